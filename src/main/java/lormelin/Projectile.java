package lormelin;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Izstrelek.
 */
public class Projectile {
    
    //Kdaj se lahko izstreli naslednji izstrelek
    public static long casMedIzstrelkoma = 142857142L;
    public static long casPrejsnegaIzstrelka = 0L;
    
    //Zacetni X in Y koordinati iz katerih izstrelek zacne
    public final int zacetniX;
    public final int zacetniY;
    
    public int x;
    public int y;
    
    //Smer X in Y koordinati - Destinacija izstrelka
    public final int smerX;
    public final int smerY;
    
    public static final int moc = 25;
    private static final int hitrostIzstrelka = 60;
    
    //Delta X + Y
    public int hitrostX; 
    public int hitrostY;
    
    //Kot izstrelka (v radianih)
    public double alfaKotRadians;

    public Projectile(int x, int y, int smerX, int smerY) {
        zacetniX = x;
        zacetniY = y;
        this.x = x;
        this.y = y;
        this.smerX = smerX;
        this.smerY = smerY;
        
        //Tg(alfa) = (x - x1)/(y - y1)
        //Kot v radianih
        double a = zacetniX - smerX;
        double b = zacetniY - smerY;
        // When b is 0 the double division gives plus or minus infinity, and atan gives plus or
        // minus pi/2, so a purely horizontal shot still gets an angle.
        double ab = a/b;

        alfaKotRadians = Math.atan(ab);
        // Negated because screen Y grows downward, which flips the rotation sense.
        alfaKotRadians *= -1.0;

        //Kot v stopinjah
        double alfaKotDegrees = Math.toDegrees(alfaKotRadians);

        hitrost(a, b, alfaKotDegrees);
        
        kvadrant();
    }
    
    /**
     * The axis with the larger offset moves 60 px per step, and the other axis is scaled to keep
     * the line. For a=120, b=60 the angle is about 63 degrees, so hitrostX=60, there are 2 steps,
     * and hitrostY=30. The zero guard keeps the division finite.
     */
    private void hitrost(double a, double b, double alfaKotDegrees) {
        //Pretvori negativne koordinate v pozitivne
        if(a < 0) {a *= -1;}
        if(b < 0) {b *= -1;}
        
        if(alfaKotDegrees < -45.0 || alfaKotDegrees > 45.0) {
            hitrostX = hitrostIzstrelka;         
            double stPremikov = a/hitrostX;
            if(stPremikov == 0) {stPremikov = 1;}
            hitrostY = (int)(b/stPremikov);      
        } else {
            hitrostY = hitrostIzstrelka;
            double stPremikov = b/hitrostY;
            if(stPremikov == 0) {stPremikov = 1;}
            hitrostX = (int)(a/stPremikov);
        }
    }
    
    //Kateri kvadrant
    @SuppressWarnings("empty-statement")
    private void kvadrant() {
        //Leva stran?
        if(smerX <= zacetniX) {
            if(smerY <= zacetniY) {
                hitrostY *= -1; //Drugi
            } else {
                ; //Tretji
            }
            hitrostX *= -1;
        //Desna stran
        } else {
             //Zgornja polovica?
            if(smerY <= zacetniY) {
                hitrostY *= -1; //Prvi
            } else {
                ; //Cetrti
            }
        }
    }
    
    public void premik() {
         x += hitrostX;
         y += hitrostY;
    }
    
    public void Draw(Graphics2D g2d) {
        // The original transform is saved so it can be restored at the end. Without this, the
        // rotation would carry over to everything drawn later.
        AffineTransform origXform = g2d.getTransform();
        
        AffineTransform newXform = (AffineTransform)(origXform.clone());
        // Rotates about the projectile's own position, and the image is centred horizontally on x.
        newXform.rotate(alfaKotRadians, x, y);
        g2d.setTransform(newXform);
        
        g2d.drawImage(Framework.izstrelekImg, x - (Framework.izstrelekImg.getWidth()/2), y, null);
        
        g2d.setTransform(origXform);
    }
}
