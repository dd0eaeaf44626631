/*
 * Keeps the player's ship state: position, health, shield charge and a per-direction glide that
 * lets the ship coast to a stop after a move key is released. premakni moves the ship at full
 * speed and arms that direction's glide counter, and pocasiUstavi spends the counter one call at a
 * time. premakni also sets the direction in which background objects should drift. updateScit
 * advances the shield on a fixed 0.25 s time step and plays or stops shield sounds through
 * Framework.zvok. Draw picks one of three sprites from the current A/D key state, and
 * ponastaviIgralca restores every field needed to start a new game.
 */
package lormelin;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Igralec.
 */
public class Player {
    
    /**
     * Spawn point kept so ponastaviIgralca can return the ship to it.
     */
    private int zacetniX;
    private int zacetniY;
    
    public int x;
    public int y;
    
    private int najvecjeZdravje;
    public int zdravje;
    
    public final int skodaObDotiku;
    
    private int hitrost;
    private int dolzinaUstavljanja;
    private int dolzinaUstavljanja_PrviDel;
    private int dolzinaUstavljanja_DrugiDel;
    private int hitrostUstavljanja_PrviDel;
    private int hitrostUstavljanja_DrugiDel;
    /**
     * Glide counters, one per direction: premakni sets one to dolzinaUstavljanja (9 + 21 = 30),
     * and pocasiUstavi decrements it once per call until it falls below zero.
     */
    private int ustavljanjeW;
    private int ustavljanjeS;
    private int ustavljanjeA;
    private int ustavljanjeD;

    public BufferedImage ladjaLevoImg;
    public BufferedImage ladjaDesnoImg;
    public BufferedImage ladjaImg;
 
    public int ladjaImgSirina;
    public int ladjaImgVisina;
    
    /**
     * Offsets from the sprite's top-left corner at x, y: half the image width and a third of its
     * height.
     */
    public int sredinaLadjeX;
    public int tretinaLadjeY;
    
    //Hitrost premikanja asteroidov in zvezd glede na pozicijo igralca
    private int hitrostPremikaObjektov;
 
    //Smer - pozitivno ali negativno
    public int smerHitrostPremikaObjektovX;
    /**
     * premakni sets these to the opposite sign of the player's motion, so moving right gives a
     * negative X. They keep their last value after the key is released.
     */
    public int smerHitrostPremikaObjektovY;
    
    public boolean scitPrizgan = false;
    private boolean scitSePolni = false;
    public int scitNapolnjenProcenti = 100;
    
    //******************* 0,25 s ******************************
    private long hitrostPolnjenaCas = 250000000L;
    /**
     * Nanosecond stamp of the last shield tick. A value of 0 lets the first check pass for any
     * gameTime above 0.25 s.
     */
    private long zadnjiCasPolnjenja = 0L;

    public Player(int zacetniX, int zacetniY) {
        
        this.zacetniX = zacetniX;
        this.zacetniY = zacetniY;
        
        x = zacetniX;
        y = zacetniY;
        
        najvecjeZdravje = 100;
        zdravje = najvecjeZdravje;
        
        skodaObDotiku = 10;
        
        hitrost = 7;
        hitrostPremikaObjektov = ObjectsOnScreen.hitrostPremikanja;
        
         //Pozicija, kjer zacne objekt upocasnjevati.
         dolzinaUstavljanja_PrviDel = 9;
         dolzinaUstavljanja_DrugiDel = 21;
        dolzinaUstavljanja = dolzinaUstavljanja_PrviDel+dolzinaUstavljanja_DrugiDel;
        
        // With hitrost 7, integer division gives 3 px per glide step in the first phase.
        hitrostUstavljanja_PrviDel = hitrost / 2;
        hitrostUstavljanja_DrugiDel = 1;

        ustavljanjeW = 0;
        ustavljanjeS = 0;
        ustavljanjeA = 0;
        ustavljanjeD = 0;
        
        try{
            URL ladjaImgUrl = this.getClass().getResource("/lormelin/resources/images/player_ship.png");
            ladjaImg = ImageIO.read(ladjaImgUrl);
            URL ladjaLevoImgUrl = this.getClass().getResource("/lormelin/resources/images/player_ship_left.png");
            ladjaLevoImg = ImageIO.read(ladjaLevoImgUrl);
            URL ladjaDesnoImgUrl = this.getClass().getResource("/lormelin/resources/images/player_ship_right.png");
            ladjaDesnoImg = ImageIO.read(ladjaDesnoImgUrl);
            
        } catch (Exception ex) {
            Logger.getLogger(MouseCursor.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        ladjaImgSirina = ladjaImg.getWidth();
        ladjaImgVisina = ladjaImg.getHeight();
        //Centrirani
        sredinaLadjeX = ladjaImg.getWidth()/2;
        tretinaLadjeY = ladjaImg.getHeight()/3;
    }

    /**
    *
    * Posodobi status stita, vkljucno s hitrostjo polnjenja in dodatno pregleda ce se stit polni ali ne.
    * @param gameTime: Trenutni cas v nanosekundah (na zacetku vstavljen v spremenljivko gameTime).
    */
   public void updateScit(long gameTime) {
        // At most one tick runs per 0.25 s. Charging adds 1% per tick, so 0 to 100 takes 100 ticks
        // (about 25 s). An active shield loses 2% per tick, so a full one lasts 50 ticks (about
        // 12.5 s).
        if(gameTime - zadnjiCasPolnjenja > hitrostPolnjenaCas) {
            //Polnjenje stita
            if (scitSePolni) {
                scitNapolnjenProcenti++;
                if(scitNapolnjenProcenti >= 100) {
                    scitSePolni = false;
                    Framework.zvok.predvajajZvok(Sound.ImenaZvokov.shieldReload);
                }
            } else if(scitPrizgan) { //Prizgan
                scitNapolnjenProcenti -= 2;
                if(scitNapolnjenProcenti <= 0) {
                    // Draining to zero forces the shield off and keeps it in the recharging state
                    // until it is back at 100.
                    scitSePolni = true;
                    scitPrizgan = false;
                    Framework.zvok.prekiniZvok(Sound.ImenaZvokov.shieldSound);
                }
            }
            
            // The stamp moves only when a tick runs, so calls made closer together than 0.25 s are
            // measured against the same older stamp.
            zadnjiCasPolnjenja = gameTime;
        }
    }
    
    /**
     * Ponastavi opcije igralca za novo igro.
     */
    public void ponastaviIgralca() {
        x = zacetniX;
        y = zacetniY;
        zdravje = najvecjeZdravje;
        scitPrizgan = false;
        scitSePolni = false;
        scitNapolnjenProcenti = 100;
        // A zero stamp makes the next updateScit call tick immediately.
        zadnjiCasPolnjenja = 0L;
        
        ustavljanjeW = 0;
        ustavljanjeS = 0;
        ustavljanjeA = 0;
        ustavljanjeD = 0;
    }
    
    /**
     * Each call moves 7 px and re-arms that direction's glide counter to 30, so holding a key
     * keeps the glide fully charged.
     */
    public void premakni(char smer) {
        switch(smer) {
            case 'd':
                x += hitrost;
                ustavljanjeD = dolzinaUstavljanja;
                smerHitrostPremikaObjektovX = hitrostPremikaObjektov * -1;
            break;
        
            case 'a':
                x -= hitrost;
                ustavljanjeA = dolzinaUstavljanja;
                smerHitrostPremikaObjektovX = hitrostPremikaObjektov;
            break;

            case 's':
                y += hitrost;
                ustavljanjeS = dolzinaUstavljanja;
                smerHitrostPremikaObjektovY = hitrostPremikaObjektov * -1;
            break;

            case 'w':
                y -= hitrost;
                ustavljanjeW = dolzinaUstavljanja;
                smerHitrostPremikaObjektovY = hitrostPremikaObjektov;
            break;
        }
    }
    
    
    /**
     * Worked example after premakni sets a counter to 30: counter values 30 down to 21 each move 3
     * px (10 calls), then 20 down to 0 each move 1 px (21 calls), for a 51 px glide. At -1 neither
     * branch runs.
     */
    public void pocasiUstavi(char smer) {
        switch(smer) {
            case 'd':    
                
                if(ustavljanjeD >= 0 && ustavljanjeD < dolzinaUstavljanja_DrugiDel) {
                    x += hitrostUstavljanja_DrugiDel;
                    ustavljanjeD--;
                } else if(ustavljanjeD >= dolzinaUstavljanja_DrugiDel) {
                    x += hitrostUstavljanja_PrviDel;
                    ustavljanjeD--;
                }
  
            break;

            case 'a':

                 if(ustavljanjeA >= 0 && ustavljanjeA < dolzinaUstavljanja_DrugiDel) {
                    x -= hitrostUstavljanja_DrugiDel;
                    ustavljanjeA--;
                } else if(ustavljanjeA >= dolzinaUstavljanja_DrugiDel) {
                    x -= hitrostUstavljanja_PrviDel;
                    ustavljanjeA--;
                }
            break;

            case 's':
                
                 if(ustavljanjeS >= 0 && ustavljanjeS < dolzinaUstavljanja_DrugiDel) {
                    y += hitrostUstavljanja_DrugiDel;
                    ustavljanjeS--;
                } else if(ustavljanjeS >= dolzinaUstavljanja_DrugiDel) {
                    y += hitrostUstavljanja_PrviDel;
                    ustavljanjeS--;
                }
            break;

            case 'w':
                
                if(ustavljanjeW >= 0 && ustavljanjeW < dolzinaUstavljanja_DrugiDel) {
                    y -= hitrostUstavljanja_DrugiDel;
                    ustavljanjeW--;
               } else if(ustavljanjeW >= dolzinaUstavljanja_DrugiDel) {
                    y -= hitrostUstavljanja_PrviDel;
                    ustavljanjeW--;
                }
            break;
        }
    }
    
    
    public void Draw(Graphics2D g2d) { 

        // Only A held shows the left sprite and only D held shows the right one. Both keys or
        // neither show the straight sprite.
        if(Canvas.getKeyState(KeyEvent.VK_A) == true && Canvas.getKeyState(KeyEvent.VK_D) == false) {   
            g2d.drawImage(ladjaLevoImg, x, y, null);
        } else if(Canvas.getKeyState(KeyEvent.VK_D) == true && Canvas.getKeyState(KeyEvent.VK_A) == false) {
            g2d.drawImage(ladjaDesnoImg, x, y, null);
        } else {
            g2d.drawImage(ladjaImg, x, y, null);
        }
    }
}
