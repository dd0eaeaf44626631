package lormelin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Cursor images are static and are loaded only by the constructor. One MouseCursor must be created
 * before the static draw methods are used.
 */
public class MouseCursor {
    private static BufferedImage mouseCursorMenuImg;
    private static BufferedImage mouseCursorImg;
    private static BufferedImage mouseCursorOkolImg;
    private static final double PRAVI_KOT_RADIANI = Math.PI / 2;

    
    public MouseCursor(){
        try {
            //nalozim sliko
            URL mouseCursorMenuImgUrl = this.getClass().getResource
                    ("/lormelin/resources/images/mouse_cursor_menu.png");
            mouseCursorMenuImg = ImageIO.read(mouseCursorMenuImgUrl);
            URL cursorImgUrl = this.getClass().getResource
                    ("/lormelin/resources/images/mouse_cursor.png");
            mouseCursorImg = ImageIO.read(cursorImgUrl);
            URL cursorImgOkolUrl = this.getClass().getResource
                    ("/lormelin/resources/images/mouse_cursor_okol.png");
            mouseCursorOkolImg = ImageIO.read(cursorImgOkolUrl);
              
        } catch (IOException ex) {
            // On a read error, the error is logged and the image fields stay as they were,
            // possibly null.
            Logger.getLogger(MouseCursor.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    
    
    /**
     * The offsets (-5, -4) move the image so that its tip sits on the mouse point.
     */
    public static void narisiZaMenu(Graphics2D g2d, int mouseX, int mouseY){
        //narisem miskin kurzor
        g2d.drawImage(mouseCursorMenuImg,
                mouseX-5, mouseY-4, null);
    }

    
    public static void narisiZaIgro(Graphics2D g2d, int mouseX, int mouseY,
            int playerX, int playerY, int sredinaLadjeX, int tretinaLadjeY){
        //da je kurzor vedno v smeri strelov obrnem ga glede na mesto
        //miske glede na sredino ladje (kjer so puscice)
        int a = playerX + sredinaLadjeX - mouseX;
        // a and b are the offsets from the mouse to the ship's horizontal centre and upper third.
        // In Java, a / b with b = 0 gives an infinity, and atan of that is ±PI/2.
        int b = playerY + tretinaLadjeY - mouseY;
        //tan alfa je privzet kot ab
        double ab = (double) a / b;
        double alfaKotRadians = Math.atan(ab);
        alfaKotRadians = alfaKotRadians - PRAVI_KOT_RADIANI;
        // Together with the previous line, the angle becomes PI - atan(a/b). For example, a = b
        // gives PI - PI/4 = 3PI/4.
        alfaKotRadians = PRAVI_KOT_RADIANI - alfaKotRadians;
                
        //obracanje slike za kot
        AffineTransform origXform = g2d.getTransform();
        // The rotation is applied to a copy. The original transform is restored after drawing, so
        // later drawing is not rotated.
        AffineTransform newXform = (AffineTransform)(origXform.clone());
        newXform.rotate(alfaKotRadians, mouseX, mouseY);       
        g2d.setTransform(newXform);

        //narisem kurzor glede na to, ali je miska nad ali pod ladjo
        if(mouseY<=playerY + tretinaLadjeY){
            g2d.drawImage(mouseCursorOkolImg,
                    mouseX - mouseCursorImg.getWidth()/2, mouseY - mouseCursorImg.getHeight() + 4, null);
        }
        else{
            g2d.drawImage(mouseCursorImg,
                    mouseX - mouseCursorImg.getWidth()/2, mouseY - 4, null);
        }
        g2d.setTransform(origXform);

    }//end of metoda

    
    /**
     * This is a debug aid. It draws a tiny red oval at the exact mouse point, to check where the
     * cursor tip lands.
     */
    public static void preveriNatancnostMiske(Graphics2D g2d, int mouseX, int mouseY){
        //narisem rdec krog okrog miske da preverim natancnost vrha 
        //miskinega kurzorja
            g2d.setColor(Color.red);
            g2d.drawOval(mouseX, mouseY, 1, 1);

    }

} //konec razreda
