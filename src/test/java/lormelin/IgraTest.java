/*
 * End-to-end tests play the game as a user would: a real window is opened once and java.awt.Robot
 * moves the mouse, clicks, presses keys and reads screen pixels. The Framework game state is
 * static and the window is shared, so the tests run in @Order sequence and each starts in the
 * state the previous one left. For example, test 4 begins on the game-over screen reached in test
 * 3. Helpers poll a condition for up to 15 seconds, convert panel coordinates to screen
 * coordinates, and read private fields of Framework and Game through reflection.
 */
package lormelin;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageReader;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageReaderSpi;
import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Igra se kot igralec: pravo okno pod Xvfb, miska in tipke z Robotom. Stanje Frameworka je
 * staticno, zato en program za vse teste po vrsti.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class IgraTest {

    /**
     * These are the pixel colours a menu caption is expected to show when it is not under the
     * mouse and when it is; tests compare a sampled pixel with them.
     */
    private static final Color ORANZNA = new Color(0xff8c00);
    private static final Color MODRA = new Color(0x3070ff);

    private static Robot robot;
    private static Framework framework;

    @BeforeAll
    static void zazeni() throws Exception {
        // The Robot is created first because pocakaj below waits with robot.delay.
        robot = new Robot();
        // main only schedules window creation on the event thread and returns, so the frame has to
        // be looked for by polling.
        Window.main(new String[0]);
        pocakaj(() -> {
            // Every open frame is scanned; the first showing Window found supplies its content
            // pane, cast to Framework.
            for (Frame f : Frame.getFrames())
                if (f instanceof Window && f.isShowing())
                    framework = (Framework) ((JFrame) f).getContentPane();
            return framework != null;
        }, "okno");
    }

    // ------------------------------------------------------------------ pomocniki

    static void pocakaj(BooleanSupplier pogoj, String kaj) {
        // The deadline is 15 seconds from now; once it passes, the test fails with kaj in the
        // message.
        long konec = System.currentTimeMillis() + 15000;
        while (!pogoj.getAsBoolean()) {
            if (System.currentTimeMillis() > konec)
                fail("ni doseženo: " + kaj);
            robot.delay(20);
        }
    }

    static void stanje(Framework.StanjeIgre stanje) {
        // Compares the static stanjeIgre by identity, which is correct for enum constants.
        pocakaj(() -> Framework.stanjeIgre == stanje, stanje.name());
    }

    static Point naZaslonu(int x, int y) {
        // Coordinates are relative to the panel. If the panel sits at screen point (100, 50), (10,
        // 10) becomes (110, 60). The panel has to be showing, or getLocationOnScreen throws.
        Point p = framework.getLocationOnScreen();
        return new Point(p.x + x, p.y + y);
    }

    static void miska(int x, int y) {
        Point p = naZaslonu(x, y);
        robot.mouseMove(p.x, p.y);
        // The pauses give the event thread time to deliver the event and repaint before the next
        // step or pixel read.
        robot.delay(60);
    }

    static void klikni(int x, int y) {
        miska(x, y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(40);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(60);
    }

    static void tipka(int koda) {
        robot.keyPress(koda);
        robot.delay(40);
        robot.keyRelease(koda);
        robot.delay(60);
    }

    static Color barva(int x, int y) {
        Point p = naZaslonu(x, y);
        return robot.getPixelColor(p.x, p.y);
    }

    // sredina i-te vrstice glavnega menija (0 continue, 1 restart, 2 new game, 3 options, 4 credits, 5 quit)
    static int vrstica(int i) {
        // Gives the y of the centre of row i: one third of the height, plus 40 per row, plus 13.
        // With a height of 768, row 0 is at 269 and row 2 (new game) is at 349.
        return Framework.frameHeight / 3 + 40 * i + 13;
    }

    static Object polje(Object objekt, String ime) {
        try {
            // Walks up the superclass chain, so a private field declared in a parent class is
            // found too; the first field with a matching name wins.
            for (Class<?> c = objekt.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(ime)) {
                        f.setAccessible(true);
                        return f.get(objekt);
                    }
                }
            }
        } catch (IllegalAccessException ex) {
            // A reflection failure becomes an AssertionError, so the test fails instead of
            // erroring with a checked exception.
            throw new AssertionError(ex);
        }
        throw new AssertionError("ni polja " + ime);
    }

    static Game igra() {
        return (Game) polje(framework, "game");
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> seznam(String ime) {
        // Iterating a copy means test code does not walk the game's own list; null slots are
        // dropped so callers can cast every element.
        List<T> kopija = new ArrayList<>((List<T>) polje(igra(), ime));
        kopija.removeIf(o -> o == null);
        return kopija;
    }

    static void novaIgra() {
        // Starting a game requires the main menu. It clicks new game, waits for loading to finish,
        // then clicks the panel centre and waits until the state is PLAYING.
        stanje(Framework.StanjeIgre.MAIN_MENU);
        klikni(Framework.sredinaFrameX, vrstica(2));
        stanje(Framework.StanjeIgre.GAME_CONTENT_LOADING);
        pocakaj(() -> igra().isGameReady, "igra nalozena");
        klikni(Framework.sredinaFrameX, Framework.sredinaFrameY);
        stanje(Framework.StanjeIgre.PLAYING);
    }

    // nasprotnik, postavljen naravnost na ladjo igralca
    @SuppressWarnings("unchecked")
    static Enemy nasprotnikNaIgralcu(Player igralec) {
        // x and y are assigned again after construction, so the enemy sits exactly on the ship
        // whatever the constructor did with them. It is added to the game's live list, not a copy,
        // so the game loop processes it.
        Enemy nasprotnik = new Enemy(igralec.x, igralec.y, new Animation(Framework.ladjaNasprotnikImg, Enemy.ladjaImgSirina, Enemy.ladjaImgVisina, 8, 80, true, igralec.x, igralec.y));
        nasprotnik.x = igralec.x;
        nasprotnik.y = igralec.y;
        ((List<Enemy>) polje(igra(), "nasprotniki")).add(nasprotnik);
        return nasprotnik;
    }

    static void ostanePrazno(BooleanSupplier pogoj, long ms, String kaj) {
        // The opposite of pocakaj: the condition must stay false, checked every 10 ms, for the
        // whole ms window.
        long konec = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < konec) {
            assertFalse(pogoj.getAsBoolean(), kaj);
            robot.delay(10);
        }
    }

    // ------------------------------------------------------------------ opravila

    @Test
    @Order(1)
    void zagonPokazeGlavniMeniSSlikamiPisavoInZvokom() {
        stanje(Framework.StanjeIgre.MAIN_MENU);
        assertNotNull(Framework.ozadjeImg);
        assertNotNull(Framework.indikatorImg);
        // Also checks that images are loaded and the startup sound plays before the menu colours
        // are examined.
        assertEquals(2, Framework.objektiNaZaslonu.size()); // mars in sonce
        pocakaj(() -> Framework.zvok.aliPredvaja(Sound.ImenaZvokov.giggler), "zvok ob zagonu");

        int x = Framework.sredinaFrameX - 50;
        // The mouse is parked in a corner first so row 2 is not hovered. Sampling 50 px left of
        // centre lands inside the caption, for the un-hovered and then the hovered colour.
        miska(10, 10);
        pocakaj(() -> barva(x, vrstica(2)).equals(ORANZNA), "new game oranzen");
        miska(Framework.sredinaFrameX, vrstica(2));
        pocakaj(() -> barva(x, vrstica(2)).equals(MODRA), "new game pod misko moder");
    }

    @Test
    @Order(2)
    void novaIgraNalagaInSKlikomZacne() {
        // bralec slik, ki ne prebere nobene: slika, brana na drugi niti, pocaka, da se nit
        // nalaganja igre konca, zato je nalaganje vedno prvo
        ImageReaderSpi nalaganjePrvo = new ImageReaderSpi() {
            @Override
            public boolean canDecodeInput(Object vir) {
                // Joins every other live thread whose class is nested in Game, so decoding any
                // image on a different thread waits until game loading has finished. The current
                // thread is skipped so a Game thread never joins itself.
                for (Thread nit : Thread.getAllStackTraces().keySet())
                    if (nit.getClass().getEnclosingClass() == Game.class && nit != Thread.currentThread())
                        try { nit.join(); } catch (InterruptedException ex) { }
                // Returning false makes ImageIO go on to the real readers, so images still decode
                // normally after the wait.
                return false;
            }
            @Override
            public ImageReader createReaderInstance(Object razsiritev) { return null; }
            @Override
            public String getDescription(Locale jezik) { return "nalaganje prvo"; }
        };
        IIORegistry register = IIORegistry.getDefaultInstance();
        register.registerServiceProvider(nalaganjePrvo, ImageReaderSpi.class);
        // Each pairwise ordering places nalaganjePrvo ahead of every other registered reader, so
        // it is asked first.
        register.getServiceProviders(ImageReaderSpi.class, false).forEachRemaining(bralec -> {
            if (bralec != nalaganjePrvo) register.setOrdering(ImageReaderSpi.class, nalaganjePrvo, bralec);
        });
        try {
            novaIgra();
        } finally {
            // Deregistering in finally keeps the waiting reader out of the image loading of later
            // tests even when novaIgra fails.
            register.deregisterServiceProvider(nalaganjePrvo, ImageReaderSpi.class);
        }
        assertTrue(Framework.igraVTeku);
        assertNotNull(polje(igra(), "playerShield"), "scit nad igralcem");
    }

    @Test
    @Order(3)
    void bitka() {
        // Continues in the PLAYING state that test 2 left.
        Player igralec = igra().igralec;
        int zacX = igralec.x;
        int marsX = Framework.objektiNaZaslonu.get(0).x;
        int sonceX = Framework.objektiNaZaslonu.get(1).x;

        // D premika ladjo desno, mars in sonce pa levo
        miska(100, 100);
        robot.keyPress(KeyEvent.VK_D);
        pocakaj(() -> igralec.x > zacX + 50, "ladja desno");
        robot.keyRelease(KeyEvent.VK_D);
        assertTrue(Framework.objektiNaZaslonu.get(0).x < marsX);
        assertTrue(Framework.objektiNaZaslonu.get(1).x < sonceX);

        // streli letijo proti miski (levo gor od ladje)
        pocakaj(() -> seznam("izstrelki").stream().anyMatch(o -> {
            Projectile p = (Projectile) o;
            // A projectile aimed at the mouse stores (100, 100) as its target; negative speeds on
            // both axes mean it travels up and left.
            return p.smerX == 100 && p.smerY == 100 && p.hitrostX < 0 && p.hitrostY < 0;
        }), "strel proti miski");

        // nasprotniki prihajajo priblizno vsako sekundo
        pocakaj(() -> Enemy.casPrejsnegaNasprotnika >= 2 * Framework.secInNanosec, "nasprotniki");

        // dotik z nasprotnikom stane zdravje
        int zdravje = igralec.zdravje;
        // An enemy placed directly on the ship forces a collision without steering.
        Enemy nasprotnik = nasprotnikNaIgralcu(igralec);
        pocakaj(() -> igralec.zdravje < zdravje, "dotik stane zdravje");
        pocakaj(() -> nasprotnik.zdravje <= 0, "nasprotnik unicen");

        // scit (desni gumb pri polnem scitu) dotik prestreze
        robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
        pocakaj(() -> igralec.scitPrizgan, "scit");
        robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
        int zdravjeScit = igralec.zdravje;
        Enemy drugi = nasprotnikNaIgralcu(igralec);
        pocakaj(() -> drugi.zdravje <= 0, "nasprotnik ob scit");
        // With the shield up, the destroyed enemy must leave health exactly as it was.
        assertEquals(zdravjeScit, igralec.zdravje);

        // brez zdravja je igre konec
        igralec.zdravje = 0;
        stanje(Framework.StanjeIgre.GAMEOVER);
        assertFalse(Framework.igraVTeku);
    }

    @Test
    @Order(4)
    void konecIgreRestartInEsc() {
        Player igralec = igra().igralec;
        // The game-over restart caption is hit at frameHeight/3 + 73, which is 329 for a height of
        // 768, not at vrstica(1).
        Point restart = naZaslonu(Framework.sredinaFrameX, Framework.frameHeight / 3 + 60 + 13);
        robot.mouseMove(restart.x, restart.y);
        // The button stays down until PLAYING is reached and is released only afterwards.
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        stanje(Framework.StanjeIgre.PLAYING);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(100, igralec.zdravje);
        assertTrue(Framework.igraVTeku);

        igralec.zdravje = 0;
        stanje(Framework.StanjeIgre.GAMEOVER);
        tipka(KeyEvent.VK_ESCAPE);
        stanje(Framework.StanjeIgre.MAIN_MENU);
        assertFalse(Framework.igraVTeku);
    }

    @Test
    @Order(5)
    void pavzaNadaljujInZacniZnova() {
        novaIgra();
        Game igra = igra();
        Player igralec = igra.igralec;
        // The ship is moved well away from its start so a later continue, which keeps y, can be
        // told apart from a restart, which re-centres it.
        robot.keyPress(KeyEvent.VK_S);
        pocakaj(() -> igralec.y > Framework.sredinaFrameY + 50, "ladja dol");
        robot.keyRelease(KeyEvent.VK_S);
        // 800 ms lets the ship coast to a stop, so y no longer changes when it is recorded.
        robot.delay(800); // ladja se ustavi

        tipka(KeyEvent.VK_ESCAPE);
        stanje(Framework.StanjeIgre.MAIN_MENU);
        // Escape during play opens the menu while the game remains in progress.
        assertTrue(Framework.igraVTeku);
        miska(10, 10);
        pocakaj(() -> barva(Framework.sredinaFrameX - 50, vrstica(0)).equals(ORANZNA), "continue narisan");
        pocakaj(() -> barva(Framework.sredinaFrameX - 50, vrstica(1)).equals(ORANZNA), "restart narisan");
        int y = igralec.y;
        // Lowered health lets the later restart be checked by its return to 100.
        igralec.zdravje = 60;

        klikni(Framework.sredinaFrameX, vrstica(0));
        stanje(Framework.StanjeIgre.PLAYING);
        // Continue resumes the same Game object with the ship where it stood.
        assertSame(igra, igra());
        assertEquals(y, igralec.y);

        tipka(KeyEvent.VK_ESCAPE);
        stanje(Framework.StanjeIgre.MAIN_MENU);
        klikni(Framework.sredinaFrameX, vrstica(1));
        stanje(Framework.StanjeIgre.PLAYING);
        assertEquals(100, igralec.zdravje);
        // Restart puts the ship back at the frame centre.
        assertEquals(Framework.sredinaFrameX, igralec.x);
        assertEquals(Framework.sredinaFrameY, igralec.y);

        tipka(KeyEvent.VK_ESCAPE);
        // Ends in the main menu, which test 6 relies on.
        stanje(Framework.StanjeIgre.MAIN_MENU);
    }

    @Test
    @Order(6)
    void opcijePreklapljajoInVeljajoVIgri() {
        klikni(Framework.sredinaFrameX, vrstica(3));
        stanje(Framework.StanjeIgre.OPTIONS);
        // vrstice opcij: play sound, explosion sound, projectile sound, automatic shooting, show fog, back
        int prva = Framework.frameHeight / 4 + 40 + 40 + 50 + 13;

        klikni(Framework.sredinaFrameX, prva + 40);
        assertFalse(Options.playSoundExplosions);
        assertTrue(Options.playSound);
        // Each sound sub-option toggles on its own while the master playSound stays on.
        klikni(Framework.sredinaFrameX, prva + 80);
        assertFalse(Options.playSoundProjectile);
        klikni(Framework.sredinaFrameX, prva);
        assertFalse(Options.playSound);
        // A second master click switches all three sound flags back on.
        klikni(Framework.sredinaFrameX, prva);
        assertTrue(Options.playSound && Options.playSoundExplosions && Options.playSoundProjectile);
        klikni(Framework.sredinaFrameX, prva + 160);
        assertFalse(Options.clouds);
        // Show fog is toggled twice so it ends on again.
        klikni(Framework.sredinaFrameX, prva + 160);
        assertTrue(Options.clouds);
        // Automatic shooting is left off for the game started below.
        klikni(Framework.sredinaFrameX, prva + 120);
        assertFalse(Options.autoShooting);
        klikni(Framework.sredinaFrameX, prva + 160 + 40 + 50);
        stanje(Framework.StanjeIgre.MAIN_MENU);

        // brez avtomatskega streljanja ni strela, dokler ni pritisnjen levi gumb
        novaIgra();
        robot.delay(500);
        // Half a second into the new game the shot timer is expected to still be 0, meaning
        // nothing has fired without the button.
        assertEquals(0L, Projectile.casPrejsnegaIzstrelka);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        pocakaj(() -> Projectile.casPrejsnegaIzstrelka > 0, "strel z levim gumbom");
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // Restored directly so later tests have automatic shooting again.
        Options.autoShooting = true;
    }

    @Test
    @Order(7)
    void zvokiSeOglasajoInOpcijeJihUtisajo() {
        // Continues in the game test 6 started, with automatic shooting back on.
        Sound zvok = Framework.zvok;
        pocakaj(() -> zvok.aliPredvaja(Sound.ImenaZvokov.laser), "zvok strela");
        Options.playSoundProjectile = false;
        // Lets the last laser sound finish before checking for 700 ms that no new one starts.
        robot.delay(800); // zadnji zvok izzveni
        ostanePrazno(() -> zvok.aliPredvaja(Sound.ImenaZvokov.laser), 700, "strel utisan");
        Options.playSoundProjectile = true;

        Options.playSound = false;
        // With all sound off, opening the menu must not start its sound.
        tipka(KeyEvent.VK_ESCAPE);
        stanje(Framework.StanjeIgre.MAIN_MENU);
        ostanePrazno(() -> zvok.aliPredvaja(Sound.ImenaZvokov.giggler), 300, "meni utisan");
        Options.playSound = true;
        // Escape from the menu resumes the game, and the next Escape reopens the menu, this time
        // with sound on.
        tipka(KeyEvent.VK_ESCAPE);
        stanje(Framework.StanjeIgre.PLAYING);
        tipka(KeyEvent.VK_ESCAPE);
        pocakaj(() -> zvok.aliPredvaja(Sound.ImenaZvokov.giggler), "zvok menija");
    }

    @Test
    @Order(8)
    void zaslugeSeVrnejoNaKlikAliTipko() {
        stanje(Framework.StanjeIgre.MAIN_MENU);
        klikni(Framework.sredinaFrameX, vrstica(4));
        stanje(Framework.StanjeIgre.CREDITS);
        // Clicking anywhere on the credits screen, here the same row, returns to the main menu.
        klikni(Framework.sredinaFrameX, vrstica(4));
        stanje(Framework.StanjeIgre.MAIN_MENU);
        klikni(Framework.sredinaFrameX, vrstica(4));
        stanje(Framework.StanjeIgre.CREDITS);
        tipka(KeyEvent.VK_SPACE);
        stanje(Framework.StanjeIgre.MAIN_MENU);
    }
}
