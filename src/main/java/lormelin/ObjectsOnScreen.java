package lormelin;

import java.awt.image.BufferedImage;

/**
 * This is a base holder for anything drawn on screen. It keeps the start position, the current
 * position and the image.
 */
public class ObjectsOnScreen {
 
    public static int hitrostPremikanja;
    public int zacetniX, zacetniY; //od kje objekt zacne
    public int x,y; //koordinate objekta
    public BufferedImage slika; //slika objekta
    
    public ObjectsOnScreen(int x, int y, BufferedImage slika){
        // The speed is static, so every new object resets it to 1 for all objects.
        hitrostPremikanja = 1;
        this.zacetniX = x;
        this.zacetniY = y;
        this.x = x;
        this.y = y;
        this.slika = slika;
    }

} //konec razreda
