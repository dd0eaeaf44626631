/*
 * Holds the game's option flags as static booleans and draws the options screen that toggles them.
 * The constructor measures each label with Fonts and fixes its centred position below two
 * instruction lines. NarisiText draws each option label in the style that reflects its flag, and
 * UpdateOptionsMenuKlik uses the same positions and widths to decide which label a click hit. A
 * click on the back label sets Framework.stanjeIgre to MAIN_MENU, which is the only place this
 * class leaves the screen. Because the flags are static, every instance and any code reading
 * Options sees the same values.
 */
package lormelin;

import java.awt.Graphics2D;

//in this class I draw the options screen
//to the screen and allow the user to toggle the options
public class Options {
    //custom game options
    //opcije so staticne, da so dostopne brez get/set metod
    public static boolean playSound         = true;
    /**
     * Sub-switch for explosion sounds. Toggling playSound overwrites it with playSound's new
     * value.
     */
    public static boolean playSoundExplosions  = true;
    public static boolean playSoundProjectile  = true;
    public static boolean autoShooting = true;
    public static boolean clouds = true;
    
    public enum Napisi { playSound, playSoundExplosions, playSoundProjectile, autoShooting,
                        clouds, back, NiIzbran }
    
    /**
     * Set to 40 in the constructor. The two larger gaps, before the first option and before back,
     * add 50 on top of it.
     */
    private int razmakMedVrsticami; //koliko pixlov naj bo razmaka med napisi 
    
    /**
     * The instruction lines are drawn but never hit-tested, so clicking them does nothing.
     */
    private String napis_navodila_1 = "if text is orange then option is on";
    private int sirinaNapisa_navodila_1;
    private int zacNapisaX_navodila_1;
    private int zacNapisaY_navodila_1;
    
    private String napis_navodila_2  = "if text is blue then option is off";
    private int sirinaNapisa_navodila_2;
    private int zacNapisaX_navodila_2;
    private int zacNapisaY_navodila_2;

    private String napis_playSound = "play sound";
    private int sirinaNapisa_playSound;
    private int zacNapisaX_playSound;
    private int zacNapisaY_playSound;
    
    private String napis_playSoundExplosions = "play explosion sound";
    private int sirinaNapisa_playSoundExplosions;
    private int zacNapisaX_playSoundExplosions;
    private int zacNapisaY_playSoundExplosions;
        
    private String napis_playSoundProjectile = "play projectile sound";
    private int sirinaNapisa_playSoundProjectile;
    private int zacNapisaX_playSoundProjectile;
    private int zacNapisaY_playSoundProjectile;
    
    private String napis_autoShooting = "automatic shooting";
    private int sirinaNapisa_autoShooting;
    private int zacNapisaX_autoShooting;
    private int zacNapisaY_autoShooting;
    
    private String napis_clouds = "show fog";
    private int sirinaNapisa_clouds;
    private int zacNapisaX_clouds;
    private int zacNapisaY_clouds;
    
    private String napis_Back = "back";
    private int sirinaNapisa_Back;
    private int zacNapisaX_Back;
    private int zacNapisaY_Back;
    
    
    /**
     * Each Y builds on the previous one, so the order of these assignments matters, and reordering
     * the labels means rechaining them. With a frameHeight of 600, the instructions land at 150
     * and 190, the options at 280, 320, 360, 400 and 440, and back at 530.
     */
    public Options(){
        //izracun sirin in polozajev napisov menu-ja
        //getting widths of the menu options
        razmakMedVrsticami = 40;
        
        this.sirinaNapisa_navodila_1 = Fonts.sirinaNapisa(this.napis_navodila_1);
        this.zacNapisaX_navodila_1 = Framework.sredinaFrameX - sirinaNapisa_navodila_1/2; //sredinaFrameX-sirinaNapisa/2
        this.zacNapisaY_navodila_1 = Framework.frameHeight/4;
        
        this.sirinaNapisa_navodila_2 = Fonts.sirinaNapisa(this.napis_navodila_2);
        this.zacNapisaX_navodila_2 = Framework.sredinaFrameX - sirinaNapisa_navodila_2/2;
        this.zacNapisaY_navodila_2 = this.zacNapisaY_navodila_1 + this.razmakMedVrsticami;
              
        this.sirinaNapisa_playSound = Fonts.sirinaNapisa(this.napis_playSound);
        this.zacNapisaX_playSound = Framework.sredinaFrameX - sirinaNapisa_playSound/2;
        // The extra 50 pixels separate the instructions from the toggleable options.
        this.zacNapisaY_playSound = this.zacNapisaY_navodila_2 + this.razmakMedVrsticami + 50;
        
        this.sirinaNapisa_playSoundExplosions = Fonts.sirinaNapisa(this.napis_playSoundExplosions);
        this.zacNapisaX_playSoundExplosions = Framework.sredinaFrameX - sirinaNapisa_playSoundExplosions/2;
        this.zacNapisaY_playSoundExplosions = this.zacNapisaY_playSound + this.razmakMedVrsticami;
        
        this.sirinaNapisa_playSoundProjectile = Fonts.sirinaNapisa(this.napis_playSoundProjectile);
        this.zacNapisaX_playSoundProjectile = Framework.sredinaFrameX - sirinaNapisa_playSoundProjectile/2;
        this.zacNapisaY_playSoundProjectile = this.zacNapisaY_playSoundExplosions + this.razmakMedVrsticami;
        
        this.sirinaNapisa_autoShooting = Fonts.sirinaNapisa(this.napis_autoShooting);
        this.zacNapisaX_autoShooting = Framework.sredinaFrameX - sirinaNapisa_autoShooting/2;
        this.zacNapisaY_autoShooting = this.zacNapisaY_playSoundProjectile + this.razmakMedVrsticami;
        
        this.sirinaNapisa_clouds = Fonts.sirinaNapisa(this.napis_clouds);
        this.zacNapisaX_clouds = Framework.sredinaFrameX - sirinaNapisa_clouds/2;
        this.zacNapisaY_clouds = this.zacNapisaY_autoShooting + this.razmakMedVrsticami;
        
        this.sirinaNapisa_Back = Fonts.sirinaNapisa(this.napis_Back);
        this.zacNapisaX_Back = Framework.sredinaFrameX - sirinaNapisa_Back/2;
        // The extra 50 pixels set back apart from the options above it.
        this.zacNapisaY_Back = this.zacNapisaY_clouds + this.razmakMedVrsticami + 50;
    }
    
    
    /**
     * Draws every row on each call. The instruction lines and back always use style 1. Each option
     * uses style 1 when its flag is true and style 2 when it is false, the pairing the two
     * instruction lines describe to the player. The flags are read at draw time, so a toggle made
     * by UpdateOptionsMenuKlik shows on the next draw.
     */
    public void NarisiText(Graphics2D g2d){
       
        Fonts.napisi(this.napis_navodila_1, g2d,
                this.zacNapisaX_navodila_1, this.zacNapisaY_navodila_1, 1);
        
        Fonts.napisi(this.napis_navodila_2, g2d,
                this.zacNapisaX_navodila_2, this.zacNapisaY_navodila_2, 1);
        
        if(playSound){
           Fonts.napisi(this.napis_playSound, g2d,
                this.zacNapisaX_playSound, this.zacNapisaY_playSound, 1);
        }
        else{
            Fonts.napisi(this.napis_playSound, g2d,
                this.zacNapisaX_playSound, this.zacNapisaY_playSound, 2);
        }
        
        if(playSoundExplosions){
           Fonts.napisi(this.napis_playSoundExplosions, g2d,
                this.zacNapisaX_playSoundExplosions, this.zacNapisaY_playSoundExplosions, 1);
        }  
        else{
            Fonts.napisi(this.napis_playSoundExplosions, g2d,
                this.zacNapisaX_playSoundExplosions, this.zacNapisaY_playSoundExplosions, 2);
        }
        
        if(playSoundProjectile){
           Fonts.napisi(this.napis_playSoundProjectile, g2d,
                this.zacNapisaX_playSoundProjectile, this.zacNapisaY_playSoundProjectile, 1); 
        } 
        else{
           Fonts.napisi(this.napis_playSoundProjectile, g2d,
                this.zacNapisaX_playSoundProjectile, this.zacNapisaY_playSoundProjectile, 2);  
        }
        
        if(autoShooting){
           Fonts.napisi(this.napis_autoShooting, g2d,
                this.zacNapisaX_autoShooting, this.zacNapisaY_autoShooting, 1); 
        }
        else{
           Fonts.napisi(this.napis_autoShooting, g2d,
                this.zacNapisaX_autoShooting, this.zacNapisaY_autoShooting, 2);  
        }
        
        if(clouds){
           Fonts.napisi(this.napis_clouds, g2d,
                this.zacNapisaX_clouds, this.zacNapisaY_clouds, 1); 
        }      
        else{
           Fonts.napisi(this.napis_clouds, g2d,
                this.zacNapisaX_clouds, this.zacNapisaY_clouds, 2);  
        }
        
        Fonts.napisi(this.napis_Back, g2d,
                this.zacNapisaX_Back, this.zacNapisaY_Back, 1);
    }//end of metoda
    
    
    /**
     * Checks the labels from top to bottom in an else-if chain, so at most one action runs per
     * click. A point counts as inside only if it lies strictly between a label's left and right
     * edges and strictly between its Y and Y plus Fonts.visinaCrke. A click on no label, including
     * one on the instruction lines, changes nothing. Each call flips a flag, so calling it twice
     * for one click returns the flag to where it was.
     */
    public void UpdateOptionsMenuKlik(int mouseX, int mouseY){
        if(mouseX>this.zacNapisaX_playSound && mouseX<this.zacNapisaX_playSound+this.sirinaNapisa_playSound
        && mouseY>this.zacNapisaY_playSound && mouseY<(this.zacNapisaY_playSound+Fonts.visinaCrke)){
            // Acts as a master switch: both sound sub-options take playSound's new value, and
            // their own earlier settings are lost. For example, with explosions off, turning
            // playSound off and then on again leaves both explosion and projectile sounds on.
            playSound = !playSound;
            playSoundExplosions = playSound;
            playSoundProjectile = playSound;

        }else 
        if(mouseX>this.zacNapisaX_playSoundExplosions && mouseX<this.zacNapisaX_playSoundExplosions+this.sirinaNapisa_playSoundExplosions
        && mouseY>this.zacNapisaY_playSoundExplosions && mouseY<(this.zacNapisaY_playSoundExplosions+Fonts.visinaCrke)){
            // Toggling a sub-option leaves playSound unchanged, so playSound can stay true while
            // both sub-options are off.
            playSoundExplosions = !playSoundExplosions;

        }else                         
        if(mouseX>this.zacNapisaX_playSoundProjectile && mouseX<this.zacNapisaX_playSoundProjectile+this.sirinaNapisa_playSoundProjectile
        && mouseY>this.zacNapisaY_playSoundProjectile && mouseY<(this.zacNapisaY_playSoundProjectile+Fonts.visinaCrke)){
            playSoundProjectile = !playSoundProjectile;

        }else                         
        if(mouseX>this.zacNapisaX_autoShooting && mouseX<this.zacNapisaX_autoShooting+this.sirinaNapisa_autoShooting
        && mouseY>this.zacNapisaY_autoShooting && mouseY<(this.zacNapisaY_autoShooting+Fonts.visinaCrke)){
            autoShooting = !autoShooting;

        }else                         
        if(mouseX>this.zacNapisaX_clouds && mouseX<this.zacNapisaX_clouds+this.sirinaNapisa_clouds
        && mouseY>this.zacNapisaY_clouds && mouseY<(this.zacNapisaY_clouds+Fonts.visinaCrke)){
            clouds = !clouds;

        }else                         
        if(mouseX>this.zacNapisaX_Back && mouseX<this.zacNapisaX_Back+this.sirinaNapisa_Back
        && mouseY>this.zacNapisaY_Back && mouseY<(this.zacNapisaY_Back+Fonts.visinaCrke)){
            //če je miška na napisu back, se vrnem v glavni meni
            Framework.stanjeIgre = Framework.StanjeIgre.MAIN_MENU;
        }
    }//end of metoda

} //end of class
