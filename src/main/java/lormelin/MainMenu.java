/*
 * Lays out the main menu as a centred column of text items, draws it, and tests the mouse against
 * the same boxes. Positions are computed once, in the field initializers, from the Framework frame
 * size and the Fonts label widths, so those values must be ready before a MainMenu is created.
 * Update stores the item under the mouse in kjeVMeniju and returns it. NarisiText then draws that
 * item with style 2 and the others with style 1, so calling Update before drawing makes the
 * highlight follow the cursor. Continue and Restart are drawn only while a game is in progress.
 */
package lormelin;

import java.awt.Graphics2D;

public class MainMenu {

    public enum Napisi { Continue, Restart, SinglePlayer, Options, Credits, Quit, NiIzbran }
    /**
     * Item currently under the mouse. It is null until the first Update, and while it is null
     * every item is drawn with style 1.
     */
    private Napisi kjeVMeniju;

    /**
     * Vertical step in pixels from one item's top edge to the next. With a frameHeight of 600,
     * Continue sits at 200, Restart at 240 and Quit at 400.
     */
    private int razmakMedVrsticami = 40;

    private int sirinaNapisa_Continue = Fonts.sirinaNapisa("continue");
    /**
     * Centres the label on sredinaFrameX. A 120-pixel-wide label on a frame centred at 400 starts
     * at 340, and its hit box spans x values 341 to 459.
     */
    private int zacNapisaX_Continue = Framework.sredinaFrameX - sirinaNapisa_Continue / 2;
    private int zacNapisaY_Continue = Framework.frameHeight / 3;

    private int sirinaNapisa_Restart = Fonts.sirinaNapisa("restart");
    private int zacNapisaX_Restart = Framework.sredinaFrameX - sirinaNapisa_Restart / 2;
    private int zacNapisaY_Restart = zacNapisaY_Continue + razmakMedVrsticami;

    private int sirinaNapisa_SinglePlayer = Fonts.sirinaNapisa("new game");
    private int zacNapisaX_SinglePlayer = Framework.sredinaFrameX - sirinaNapisa_SinglePlayer / 2;
    private int zacNapisaY_SinglePlayer = zacNapisaY_Restart + razmakMedVrsticami;

    private int sirinaNapisa_Options = Fonts.sirinaNapisa("options");
    private int zacNapisaX_Options = Framework.sredinaFrameX - sirinaNapisa_Options / 2;
    private int zacNapisaY_Options = zacNapisaY_SinglePlayer + razmakMedVrsticami;

    private int sirinaNapisa_Credits = Fonts.sirinaNapisa("credits");
    private int zacNapisaX_Credits = Framework.sredinaFrameX - sirinaNapisa_Credits / 2;
    private int zacNapisaY_Credits = zacNapisaY_Options + razmakMedVrsticami;

    private int sirinaNapisa_Quit = Fonts.sirinaNapisa("quit");
    private int zacNapisaX_Quit = Framework.sredinaFrameX - sirinaNapisa_Quit / 2;
    private int zacNapisaY_Quit = zacNapisaY_Credits + razmakMedVrsticami;


    public void NarisiText(Graphics2D g2d, boolean igraVTeku){
        //narisem menu
        if(igraVTeku){
            // Every item follows the same pattern: style 2 when it matches kjeVMeniju, otherwise
            // style 1.
            if(kjeVMeniju==Napisi.Continue){
                Fonts.napisi("continue", g2d, zacNapisaX_Continue, zacNapisaY_Continue, 2);
            }
            else{
                Fonts.napisi("continue", g2d, zacNapisaX_Continue, zacNapisaY_Continue, 1);
            }

            if(kjeVMeniju==Napisi.Restart){
                Fonts.napisi("restart", g2d, zacNapisaX_Restart, zacNapisaY_Restart, 2);
            }
            else{
                Fonts.napisi("restart", g2d, zacNapisaX_Restart, zacNapisaY_Restart, 1);
            }
        }
        if(kjeVMeniju==Napisi.SinglePlayer){
            Fonts.napisi("new game", g2d, zacNapisaX_SinglePlayer, zacNapisaY_SinglePlayer, 2);
        }
        else{
            Fonts.napisi("new game", g2d, zacNapisaX_SinglePlayer, zacNapisaY_SinglePlayer, 1);
        }
        
        if(kjeVMeniju==Napisi.Options){
            Fonts.napisi("options", g2d, zacNapisaX_Options, zacNapisaY_Options, 2);
        }
        else{
            Fonts.napisi("options", g2d, zacNapisaX_Options, zacNapisaY_Options, 1);
        }
        
        if(kjeVMeniju==Napisi.Credits){
            Fonts.napisi("credits", g2d, zacNapisaX_Credits, zacNapisaY_Credits, 2);
        }
        else{
            Fonts.napisi("credits", g2d, zacNapisaX_Credits, zacNapisaY_Credits, 1);
        }

        if(kjeVMeniju==Napisi.Quit){
            Fonts.napisi("quit", g2d, zacNapisaX_Quit, zacNapisaY_Quit, 2);
        }
        else{
            Fonts.napisi("quit", g2d, zacNapisaX_Quit, zacNapisaY_Quit, 1);
        }
    }


    /**
     * Tests each item's box in drawing order and returns at the first match. A box runs from the
     * item's start X across its measured width, and from its Y down by Fonts.visinaCrke. All edges
     * are exclusive, so a pointer exactly on an edge counts as outside.
     */
    public Napisi Update(int mouseX, int mouseY){

        if(mouseX>zacNapisaX_Continue && mouseX<zacNapisaX_Continue+sirinaNapisa_Continue
            && mouseY>zacNapisaY_Continue && mouseY<(zacNapisaY_Continue+Fonts.visinaCrke)){
            kjeVMeniju = Napisi.Continue;
            return kjeVMeniju;
        }

        if(mouseX>zacNapisaX_Restart && mouseX<zacNapisaX_Restart+sirinaNapisa_Restart
            && mouseY>zacNapisaY_Restart && mouseY<(zacNapisaY_Restart+Fonts.visinaCrke)){
            kjeVMeniju = Napisi.Restart;
            return kjeVMeniju;
        }

        if(mouseX>zacNapisaX_SinglePlayer && mouseX<zacNapisaX_SinglePlayer+sirinaNapisa_SinglePlayer
            && mouseY>zacNapisaY_SinglePlayer && mouseY<(zacNapisaY_SinglePlayer+Fonts.visinaCrke)){
            kjeVMeniju = Napisi.SinglePlayer;
            return kjeVMeniju;
        }

        if(mouseX>zacNapisaX_Options && mouseX<zacNapisaX_Options+sirinaNapisa_Options
            && mouseY>zacNapisaY_Options && mouseY<(zacNapisaY_Options+Fonts.visinaCrke)){
            kjeVMeniju = Napisi.Options;
            return kjeVMeniju;
        }
        
        if(mouseX>zacNapisaX_Credits && mouseX<zacNapisaX_Credits+sirinaNapisa_Credits
            && mouseY>zacNapisaY_Credits && mouseY<(zacNapisaY_Credits+Fonts.visinaCrke)){
            kjeVMeniju = Napisi.Credits;
            return kjeVMeniju;
        }
        
        if(mouseX>zacNapisaX_Quit && mouseX<zacNapisaX_Quit+sirinaNapisa_Quit
            && mouseY>zacNapisaY_Quit && mouseY<(zacNapisaY_Quit+Fonts.visinaCrke)){
            kjeVMeniju = Napisi.Quit;
            return kjeVMeniju;
        }

        // Reached when no box contains the pointer. It clears the highlight, so NarisiText draws
        // every item in style 1.
        kjeVMeniju = Napisi.NiIzbran;
        return Napisi.NiIzbran;
    }
}
