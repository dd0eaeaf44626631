package lormelin;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Okno igre, ki zazene program.
 */
public class Window extends JFrame {
    
    private Window() {
        this.setTitle("lormelin");
        // meniji si postavitev izracunajo enkrat, zato velikost ostane stalna
        this.setSize(1024, 768);
        this.setResizable(false);
        this.setLocationRelativeTo(null);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setContentPane(new Framework());
        this.setVisible(true);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new Window();
            }
        });
    }
}
