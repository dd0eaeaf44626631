package lormelin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws one frame at a time from a horizontal strip of equally wide frames, switching frames on a
 * wall-clock timer.
 */
public class Animation {

    private BufferedImage slika;
    
    private int sirinaOkvirja; // sirina enega okvirja animacije
    private int visinaOkvirja; // visina enega okvirja animacije
    private int stOkvirjev; // koliko okvirjev vsebuje animacija
    /**
     * Time a frame stays on screen, in milliseconds, compared against System.currentTimeMillis().
     */
    private long casOkvirja; 
    private long zacetniCas;
    private int stTrenutnegaOkvirja;
    private boolean zanka; // ali se bo np. eksplozija ponavljala v zanki
    public int x;
    public int y;
    private int xTrenOkvirjaSlikeZac; // x trenutnega okvirja slike (ker so na enem listu) zacetna
    private int xTrenOkvirjaSlikeKonc; // x trenutnega okvirja slike (ker so na enem listu) koncna
    
    public boolean aliAktivna; // ali animacija se tece
     

    public Animation(BufferedImage slika, int sirinaOkvirja, int visinaOkvirja, int stOkvirjev, long casOkvirja, boolean zanka, int x, int y) {
        this.slika = slika;
        this.sirinaOkvirja = sirinaOkvirja;
        this.visinaOkvirja = visinaOkvirja;
        this.stOkvirjev = stOkvirjev;
        this.casOkvirja = casOkvirja;
        this.zanka = zanka;
        this.x = x;
        this.y = y;
        
        xTrenOkvirjaSlikeZac = 0;
        xTrenOkvirjaSlikeKonc = sirinaOkvirja;
        
        zacetniCas = System.currentTimeMillis();
        stTrenutnegaOkvirja = 0;
        aliAktivna = true;
    } 
    
    public void Update() {        
        // Advances at most one frame per call, so if calls come slower than casOkvirja, frames are
        // shown late rather than skipped.
        if(zacetniCas + casOkvirja <= System.currentTimeMillis()) {
            stTrenutnegaOkvirja++;
            // After the last frame the index wraps to 0; a non-looping animation is marked
            // inactive but still points at frame 0.
            if(stTrenutnegaOkvirja == stOkvirjev) {
                stTrenutnegaOkvirja = 0;
                if(zanka == false) aliAktivna = false;
            }  
            
            // Source x range in the strip, e.g. frame 2 of 64-pixel frames covers 128 to 192.
            xTrenOkvirjaSlikeZac = stTrenutnegaOkvirja * sirinaOkvirja;
            xTrenOkvirjaSlikeKonc = xTrenOkvirjaSlikeZac + sirinaOkvirja;
            
            // The timer restarts from now, not from the due time, so lateness accumulates.
            zacetniCas = System.currentTimeMillis();
        }  
    }
    
    /**
     * Copies the current frame's source rectangle onto an equally sized rectangle at x, y, with no
     * scaling.
     */
    public void Narisi(Graphics2D g2d) {               
        g2d.drawImage(  slika,
                        x, y, x + sirinaOkvirja, y + visinaOkvirja,
                        xTrenOkvirjaSlikeZac, 0, xTrenOkvirjaSlikeKonc, visinaOkvirja, 
                        null );
    }
    
}
