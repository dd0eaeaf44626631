/*
 * Draws the credits screen as centred lines of bitmap text. Each line's x is the frame centre
 * minus half of Fonts.sirinaNapisa, so "credits" (7 × 17 = 119 px) starts 59 px left of
 * sredinaFrameX. Colour 2 selects the blue sheets and 1 the orange ones.
 */
package lormelin;

import java.awt.Graphics2D;

public class Credits {

    public static void DrawCredits(Graphics2D g2d) {
        // narisete credits
        Fonts.napisi("credits", g2d, Framework.sredinaFrameX-Fonts.sirinaNapisa("credits")/2, 150, 2);
        
        // These rows are placed relative to a third of the frame height, so their height on screen
        // follows the window size, unlike the fixed title row at y = 150.
        Fonts.napisi("graphics and programming", g2d, Framework.sredinaFrameX-Fonts.sirinaNapisa("graphics and programming")/2, Framework.sredinaFrameY/3+75, 2);
        Fonts.napisi("www gametutorial net", g2d, Framework.sredinaFrameX-Fonts.sirinaNapisa("www gametutorial net")/2, Framework.sredinaFrameY/3+Fonts.visinaCrke+85, 1);
        
        Fonts.napisi("sound", g2d, Framework.sredinaFrameX-Fonts.sirinaNapisa("sound")/2, Framework.sredinaFrameY/3+190, 2);
        Fonts.napisi("www freesound org", g2d, Framework.sredinaFrameX-Fonts.sirinaNapisa("www freesound org")/2, Framework.sredinaFrameY/3+Fonts.visinaCrke+200, 1);
        
        // The year goes through napisiStevilke because the letter sheet has no digits.
        Fonts.napisiStevilke("2011", g2d, Framework.sredinaFrameX-Fonts.sirinaNapisa("2011")/2, Framework.sredinaFrameY/3+Fonts.visinaCrke+315, 2);
    }
}
