/*
 * Draws text from sprite-sheet images instead of a system font. The constructor loads orange and
 * blue sheets for letters and for digits into static fields. The static drawing methods then copy
 * one glyph column per character onto the Graphics2D. Because the sheets are loaded only in the
 * constructor, a Fonts instance must be created before any text is drawn. sirinaNapisa lets
 * callers centre a string, using the same fixed advance that the drawing loops use.
 */
package lormelin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class Fonts {
    
    /**
     * These static image fields are shared by every caller. abecedaImg and stevilkeImg are
     * reassigned on each draw call to the sheet of the requested colour.
     */
    private static BufferedImage abecedaImg;
    private static BufferedImage stevilkeImg;
    private static BufferedImage abecedaOranznaImg;
    private static BufferedImage abecedaModraImg;
    private static BufferedImage stevilkeOranzneImg;
    private static BufferedImage stevilkeModreImg;
    
    // dimenzije narisane crke
    private static final int sirinaCrke = 21;
    public static final int visinaCrke = 26;
    
    /**
     * The per-character advance is 17 px, smaller than the 21 px glyph width, so neighbouring
     * glyph rectangles overlap by 4 px.
     */
    private static int razmakMedCrkami = 17;
    
    /**
     * Fills the static sheet fields, so constructing a second instance simply reloads them. If an
     * IOException occurs, it is logged, and any sheets not yet read stay unset.
     */
    public Fonts() {      
        try {
            URL abecedaOranznaImgUrl = this.getClass().getResource("/lormelin/resources/images/alphabet_orange.png");
            abecedaOranznaImg = ImageIO.read(abecedaOranznaImgUrl);
            
            URL abecedaModraImgUrl = this.getClass().getResource("/lormelin/resources/images/alphabet_blue.png");
            abecedaModraImg = ImageIO.read(abecedaModraImgUrl);
            
            URL stevilkeOranzneImgUrl = this.getClass().getResource("/lormelin/resources/images/numbers_orange.png");
            stevilkeOranzneImg = ImageIO.read(stevilkeOranzneImgUrl);
            
            URL stevilkeModreImgUrl = this.getClass().getResource("/lormelin/resources/images/numbers_blue.png");
            stevilkeModreImg = ImageIO.read(stevilkeModreImgUrl);
            
        } catch (IOException ex) {
            Logger.getLogger(Fonts.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
         
    
    public static void napisi(String napis, Graphics2D g2d, int x, int y, int barva) {
        int stCrke;
        int sx;
        
        // Any value other than 1 falls through to the blue sheet.
        if(barva == 1)
            abecedaImg = abecedaOranznaImg;
        else
            abecedaImg = abecedaModraImg;
        
        for(int i = 0 ; i < napis.length() ; i++) {
            if(napis.charAt(i) != ' ') {                
                // Expects lowercase letters: for example 'c' - 'a' gives 2, and 'i' gives 8.
                stCrke = napis.charAt(i) - 'a' ;
                // Each glyph column is 21 px plus a 1 px separator, so index 2 starts at 2 × 21 +
                // 2 = 44 and copies source x 44 to 65.
                sx = stCrke * sirinaCrke + stCrke; // +stcrke, because of separator between letters
                                               
                g2d.drawImage(  abecedaImg, 
                                x, 
                                y, 
                                x + sirinaCrke,
                                y + visinaCrke,
                                sx, 
                                0, 
                                sx + sirinaCrke ,
                                visinaCrke,
                                null
                             );               
                
                x += razmakMedCrkami;
            } else {
                // A space draws nothing but still advances by the same 17 px, which keeps
                // sirinaNapisa accurate for strings with spaces.
                x += razmakMedCrkami;
            }
                
        }
    }
    
    public static void napisiStevilke(String stevilke, Graphics2D g2d, int x, int y, int barva) {
        int stCrke;
        int sx;
        
        if(barva == 1)
            stevilkeImg = stevilkeOranzneImg;
        else
            stevilkeImg = stevilkeModreImg;
        
        for(int i = 0 ; i < stevilke.length() ; i++) {
            if(stevilke.charAt(i) != ' ') {                
                // Digits index the number sheet directly: '2' gives 2 and therefore sx 44, and '0'
                // gives sx 0.
                stCrke = stevilke.charAt(i) - '0' ;
                sx = stCrke * sirinaCrke + stCrke; // +stcrke, because of separator between letters
                                               
                g2d.drawImage(  stevilkeImg, 
                                x, 
                                y, 
                                x + sirinaCrke,
                                y + visinaCrke,
                                sx, 
                                0, 
                                sx + sirinaCrke ,
                                visinaCrke,
                                null
                             );               
                
                x += razmakMedCrkami;
            } else {
                x += razmakMedCrkami;
            }
                
        }
    }
    
    // vrne sirino napisa v pikslih
    public static int sirinaNapisa(String napis) {
        // The width counts every character, spaces included, at 17 px each. For example, "2011"
        // gives 68, and an empty string gives 0.
        return napis.length() * razmakMedCrkami;
    }
       
}
