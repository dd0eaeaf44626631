package lormelin;

import java.awt.Graphics2D;
import java.util.Random;

/**
 * An enemy ship that enters from just off one screen edge and wanders between random target
 * points.
 */
public class Enemy {

    // casovni razmik 
    public static long casMedNasprotnikoma = Framework.secInNanosec;
    public static long casPrejsnegaNasprotnika = 0L; // absolutni cas kdaj se je pojavil predhodni enemy
    public static int kerTrenVZaporedju = 0;
    public static final int kerVZaporedju = 3; // koliko jih je v vzorcu vecih nasprotnikov
    private static Random rand = new Random();
    
    public int x;
    public int y;
    private int smerX; // ciljni x
    private int smerY; // ciljni y
    private boolean smerXRabiNovo = false;
    private boolean smerYRabiNovo = false;
    
    public Animation enemyShipAnimation;
    public static int ladjaImgSirina = 84, ladjaImgVisina = 102;
    
    private static final int hitrost = 4; // trenutno samo ena hitrost
    /**
     * Per-axis speeds are set to 0 when that axis reaches its target, so the ship stops on that
     * axis until both axes arrive.
     */
    private int hitrostX = hitrost, hitrostY = hitrost;
    
    public static final int skodaObDotiku = 1;
    public int zdravje;

    public Enemy(Animation enemyShipAnimation) {
        this.enemyShipAnimation = enemyShipAnimation;
        zacetnaPozicija(); // zacne izven zaslona
        smer(); // izbere nakljucen cilj
        zdravje = 100;
    }
    
    /**
     * This constructor's x and y are the first target, not the start position, which is still
     * random off-screen.
     */
    public Enemy(int x, int y, Animation enemyShipAnimation) {
        this.enemyShipAnimation = enemyShipAnimation;
        zacetnaPozicija();
        
        smerX = x;
        smerY = y;
        zdravje = 100;
    }

    /**
     * Uses Framework.frameWidth and frameHeight, so they must be set (positive) before any Enemy
     * is built, or nextInt throws.
     */
    private void zacetnaPozicija() {
        switch(rand.nextInt(4)) {
            case 0: //levo
                x = 0 - ladjaImgSirina;
                y = rand.nextInt(Framework.frameHeight);
                break;
            case 1: //desno
                x = Framework.frameWidth + ladjaImgSirina;
                y = rand.nextInt(Framework.frameHeight);
                break;
            case 2: //gor
                x = rand.nextInt(Framework.frameWidth);
                y = 0 - ladjaImgVisina;
                break;
            default: //spodaj
                x = rand.nextInt(Framework.frameWidth);
                y = Framework.frameHeight + ladjaImgVisina; //malo pod zaslonom
                break;
        }
    }

    private void smer() {
        smerX = rand.nextInt(Framework.frameWidth);
        smerY = rand.nextInt(Framework.frameHeight);
    }
    
    public void premakni() {
        // ali je cilj dosezen po posamezni osi
        if(x > smerX-5 && x < smerX+5) {
            smerXRabiNovo = true;
            hitrostX = 0;
        }
        if(y > smerY-5 && y < smerY+5) {
            smerYRabiNovo = true;
            hitrostY = 0;
        }
        
        // če sm dosegl cilj
        if(smerXRabiNovo && smerYRabiNovo) {
            smer(); // spet izbereš nov smerX/Y point
            
            smerXRabiNovo = false;
            smerYRabiNovo = false;
            
            // in dodes spet gibanje
            hitrostX = hitrost;
            hitrostY = hitrost;
        }
        
        // in zdaj še premakni proti cilju
        if(x < smerX) x += hitrostX;
        else x -= hitrostX;
        
        if(y < smerY) y += hitrostY;
        else y -= hitrostY;
    }

    public void Draw(Graphics2D g2d) {
        // Draws the animation at its own x, y; the caller must copy the ship position into it.
        enemyShipAnimation.Narisi(g2d);
    }
        
    
}
