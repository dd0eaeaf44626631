/*
 * Starts the game as a separate JVM, using the running JVM's java binary and classpath, and clicks
 * the Quit row until that process exits. It then asserts exit code 0. The child is destroyed
 * forcibly in finally.
 */
package lormelin;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Quit v glavnem meniju konca program, zagnan kot samostojen proces.
 */
public class IzhodTest {

    @Test
    void klikNaQuitKoncaProgram() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process program = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "lormelin.Window")
                .inheritIO().start();
        try {
            // okno je na sredini zaslona; quit je sesta vrstica menija
            Dimension zaslon = Toolkit.getDefaultToolkit().getScreenSize();
            // The window is centred on screen, so x is the panel centre 512 and y is 256 + 200 +
            // 13 = 469 below its top. For a 1280x1024 screen that is (768, 597).
            int x = (zaslon.width - 1024) / 2 + 512;
            int y = (zaslon.height - 768) / 2 + 768 / 3 + 5 * 40 + 13;
            Robot robot = new Robot();
            long konec = System.currentTimeMillis() + 30000;
            // The clicks repeat because the window may not be up yet; the loop stops when the
            // process exits or after 30 seconds.
            while (program.isAlive() && System.currentTimeMillis() < konec) {
                robot.mouseMove(x, y);
                robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
                robot.delay(40);
                robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
                // waitFor returns as soon as the process exits, so the loop ends without waiting
                // out the 500 ms.
                program.waitFor(500, TimeUnit.MILLISECONDS);
            }
            assertFalse(program.isAlive(), "program tece naprej");
            assertEquals(0, program.exitValue());
        } finally {
            // Ensures a process that never quit does not outlive the test.
            program.destroyForcibly();
        }
    }
}
