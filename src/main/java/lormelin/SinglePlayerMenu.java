/*
 * Lays out and hit-tests the four entries of the single-player game-selection menu. The
 * constructor measures each label with Fonts and centres it horizontally, stacking the rows
 * downward from a third of the frame height. Update compares the mouse position with each label's
 * box, remembers the row under the cursor and returns it. NarisiText then draws that row in the
 * hover style, so calling Update before drawing keeps the highlight current.
 */
package lormelin;

import java.awt.Graphics2D;

/**
 *
* Menu izbire igre.
 */
public class SinglePlayerMenu {
    
    /**
     * NiIzbran is what Update returns when the cursor is over no label.
     */
    public enum Igre {Story, BattleToTheDeath, DefendTheSpaceStation, Back, NiIzbran}
    
    //Kje vaš kurzor stoji
    private Igre kjeVMeniju;

    /**
     * Vertical step between rows, also used as the gap from frameHeight/3 to the first row.
     */
    private int razmakMedVrsticami = 40;
    
    private int sirinaNapisa_Story;
    private int zacNapisaX_Story;
    private int zacNapisaY_Story;
    
    private int sirinaNapisa_BattleToTheDeath;
    private int zacNapisaX_BattleToTheDeath;
    private int zacNapisaY_BattleToTheDeath;
    
    private int sirinaNapisa_DefendTheSpaceStation;
    private int zacNapisaX_DefendTheSpaceStation;
    private int zacNapisaY_DefendTheSpaceStation;
    
    private int sirinaNapisa_Back;
    private int zacNapisaX_Back;
    private int zacNapisaY_Back;
    
    /**
     * Worked example with frameHeight 600: story sits at y 240, battle at 280, defend at 320 and
     * back at 410. Each x is sredinaFrameX minus half the label's measured width.
     */
    public SinglePlayerMenu() {
        sirinaNapisa_Story = Fonts.sirinaNapisa("story");
        zacNapisaX_Story = Framework.sredinaFrameX - sirinaNapisa_Story/2;
        zacNapisaY_Story = Framework.frameHeight/3 + razmakMedVrsticami;
        
        sirinaNapisa_BattleToTheDeath = Fonts.sirinaNapisa("battle to the death");
        zacNapisaX_BattleToTheDeath = Framework.sredinaFrameX - sirinaNapisa_BattleToTheDeath/2;
        zacNapisaY_BattleToTheDeath = zacNapisaY_Story + razmakMedVrsticami;
        
        sirinaNapisa_DefendTheSpaceStation = Fonts.sirinaNapisa("defend the space station");
        zacNapisaX_DefendTheSpaceStation = Framework.sredinaFrameX - sirinaNapisa_DefendTheSpaceStation/2;
        zacNapisaY_DefendTheSpaceStation = zacNapisaY_BattleToTheDeath + razmakMedVrsticami;
        
        sirinaNapisa_Back = Fonts.sirinaNapisa("back");
        zacNapisaX_Back = Framework.sredinaFrameX - sirinaNapisa_Back/2;
        // Back gets an extra 50 px so it stands apart from the three game modes.
        zacNapisaY_Back = zacNapisaY_DefendTheSpaceStation + razmakMedVrsticami + 50;
    }
 
    /**
    *
    * Narise izbire
    * @param g2d: Objekt klice
    */
    public void NarisiText(Graphics2D g2d) {
        //******************* Vrsta 1 ********************************        
        if(kjeVMeniju == Igre.Story) {
            // Style 2 draws the hovered look and style 1 the plain one. Before the first Update,
            // kjeVMeniju is null, so every row draws plain.
            Fonts.napisi("story", g2d, zacNapisaX_Story, zacNapisaY_Story, 2); //Prelet cez
        } else {
            Fonts.napisi("story", g2d, zacNapisaX_Story, zacNapisaY_Story, 1); //Brez preleta
        }
      
        //******************* Vrsta 2 ********************************  
         if(kjeVMeniju == Igre.BattleToTheDeath) {
            Fonts.napisi("battle to the death", g2d, zacNapisaX_BattleToTheDeath, zacNapisaY_BattleToTheDeath, 2);
        } else {
            Fonts.napisi("battle to the death", g2d, zacNapisaX_BattleToTheDeath, zacNapisaY_BattleToTheDeath, 1);
        }
        
        //******************* Vrsta 3 ********************************    
         if(kjeVMeniju == Igre.DefendTheSpaceStation) {
            Fonts.napisi("defend the space station", g2d, zacNapisaX_DefendTheSpaceStation, zacNapisaY_DefendTheSpaceStation, 2);
        } else {
            Fonts.napisi("defend the space station", g2d, zacNapisaX_DefendTheSpaceStation, zacNapisaY_DefendTheSpaceStation, 1);
        }
        
        //******************* Vrsta 4 ********************************  
        if(kjeVMeniju == Igre.Back) {
            Fonts.napisi("back", g2d, zacNapisaX_Back, zacNapisaY_Back, 2);
        } else {
            Fonts.napisi("back", g2d, zacNapisaX_Back, zacNapisaY_Back, 1);
        }
    }
    
    /**
     * Each box runs from zacNapisaX to zacNapisaX plus the label width, and from zacNapisaY down
     * by Fonts.visinaCrke. Bounds are strict, so a cursor exactly on an edge misses. Rows are
     * tested top to bottom, and the first match wins if boxes overlap, which happens only when
     * visinaCrke exceeds 40.
     */
    public Igre Update(int mouseX, int mouseY) {
        //******************* Story ******************************** 
        if(mouseX > zacNapisaX_Story && mouseX < zacNapisaX_Story + sirinaNapisa_Story && //Sirina
                mouseY > zacNapisaY_Story && mouseY < zacNapisaY_Story + Fonts.visinaCrke) //Visina fonta
        {
            kjeVMeniju = Igre.Story; 
            return kjeVMeniju;
        }
        //******************* Battle To The Death ******************************** 
        else if(mouseX > zacNapisaX_BattleToTheDeath && mouseX < zacNapisaX_BattleToTheDeath + sirinaNapisa_BattleToTheDeath && //Sirina
                mouseY > zacNapisaY_BattleToTheDeath && mouseY < zacNapisaY_BattleToTheDeath + Fonts.visinaCrke) //Visina fonta
        {
            kjeVMeniju = Igre.BattleToTheDeath; 
            return kjeVMeniju;
        }   
         //******************* Defend The Space Station ******************************** 
         else if(mouseX > zacNapisaX_DefendTheSpaceStation && mouseX < zacNapisaX_DefendTheSpaceStation + sirinaNapisa_DefendTheSpaceStation && //Sirina
                mouseY > zacNapisaY_DefendTheSpaceStation && mouseY < zacNapisaY_DefendTheSpaceStation + Fonts.visinaCrke) //Visina fonta
        {
            kjeVMeniju = Igre.DefendTheSpaceStation; 
            return kjeVMeniju;
        }  
         //******************* Back ******************************** 
        else if(mouseX > zacNapisaX_Back && mouseX < zacNapisaX_Back + sirinaNapisa_Back && //Sirina
                mouseY > zacNapisaY_Back && mouseY < zacNapisaY_Back + Fonts.visinaCrke) //Visina fonta
        {
            kjeVMeniju = Igre.Back; 
            return kjeVMeniju;
        }
        //******************* Ni izbran ******************************** 
        else {
            // NiIzbran is stored as well, so leaving every label clears the highlight on the next
            // draw.
            kjeVMeniju = Igre.NiIzbran;
            return kjeVMeniju;
        }
    }
}
