/*
 * Loads each sound effect once at construction into an open javax.sound Clip and keys it by an
 * ImenaZvokov constant. predvajajZvok rewinds and restarts the stored clip, or starts a throwaway
 * copy when the stored one is still playing, so rapid repeats overlap. A copy closes itself
 * through a line listener when it stops. A load failure switches the whole class into a silent
 * mode that every public method checks first.
 */
package lormelin;

import java.io.IOException;
import java.net.URL;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Rokovanje z zvoki.
 */
public class Sound {
    
    /**
     * Each constant's name must match a key in imenaDatotek exactly, because lookups go through
     * valueOf and toString.
     */
    public static enum ImenaZvokov {laser, laserClone, explosion, giggler, heartbeat, shieldReload, shieldSound};    
    private boolean isSoundOk;
    
    //Lokacija map (Netbeans build folder?)!!!
    private final String potDoMape = "/lormelin/resources/sound/";
    
    /**
     * Maps a constant's name to its file name under potDoMape.
     */
    private final HashMap<String, String> imenaDatotek;
    private EnumMap<ImenaZvokov, Clip> zvoki;
    
    public Sound() {
        
        isSoundOk = true;
        
        zvoki = new EnumMap<>(ImenaZvokov.class);
        
        //Glej ImeZvoka:.ekstenzija!!!
        imenaDatotek = new HashMap<>(); 
        imenaDatotek.put("laser", "laser_projectile.wav");
        // laser and laserClone point to the same file but are loaded as two separate Clip objects.
        imenaDatotek.put("laserClone", "laser_projectile.wav");
        imenaDatotek.put("explosion", "explosion.wav");
        imenaDatotek.put("giggler", "giggler.wav");
        imenaDatotek.put("heartbeat", "heartbeat.wav");
        imenaDatotek.put("shieldSound", "shield_sound.wav");
        imenaDatotek.put("shieldReload", "shield_reload.wav");
        
        naloziZvoke();
    }
    
    private void naloziZvoke() {
        for(String keyIme : imenaDatotek.keySet()) {
            URL zvokUrl = this.getClass().getResource(potDoMape + imenaDatotek.get(keyIme));
            
            AudioInputStream ais = null;
             try {
                ais = AudioSystem.getAudioInputStream(zvokUrl);
                AudioFormat format = ais.getFormat(); 
                DataLine.Info info = new DataLine.Info(Clip.class, format); //Castencje
                Clip zvok = (Clip)AudioSystem.getLine(info);
                zvok.open(ais);
                // valueOf throws IllegalArgumentException for a key with no matching constant. The
                // general catch handles it, which disables all sound.
                zvoki.put(ImenaZvokov.valueOf(keyIme), zvok);

            } catch (UnsupportedAudioFileException ex) {
                Logger.getLogger(Sound.class.getName()).log(Level.SEVERE, null, ex);
                // Any failure stops loading and disables all sound. Every public method checks
                // isSoundOk first, which keeps them from looking up clips that were never loaded.
                // The clips already opened are closed so they give their audio lines back.
                isSoundOk = false;
                for(Clip zvok : zvoki.values()) zvok.close();
                return;
            } catch (IOException ex) {
                Logger.getLogger(Sound.class.getName()).log(Level.SEVERE, null, ex);
                isSoundOk = false;
                for(Clip zvok : zvoki.values()) zvok.close();
                return;
            } catch (Exception ex) {
                Logger.getLogger(Sound.class.getName()).log(Level.SEVERE, null, ex);
                isSoundOk = false;
                for(Clip zvok : zvoki.values()) zvok.close();
                return;
            } finally  {
                // Clip.open reads the audio data into the clip, so the stream is closed here
                // whether loading succeeded or not.
                try {
                    if(ais!=null) {
                        ais.close();
                    }
                } catch (IOException ex) {
                    Logger.getLogger(Sound.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
    
    //******************************************************************************
    //Ali se predvaja
    public boolean aliPredvaja(ImenaZvokov ime) {    
        if(isSoundOk == false) {return false;}
        return zvoki.get(ime).isRunning();
    }
    
    //******************************************************************************
    //Predvaja
    public void predvajajZvok(ImenaZvokov ime) {
        
         // The global option is checked first, then the per-type options for explosions and both
         // laser names.
         if(isSoundOk == false) {return;}
         if(Options.playSound == false) {return;}
         if(Options.playSoundExplosions == false && ime == ImenaZvokov.explosion) {return;}  
         if(Options.playSoundProjectile == false && (ime == ImenaZvokov.laser || ime == ImenaZvokov.laserClone)) {return;}  

         Clip zvok = zvoki.get(ime);
         // A clip still running cannot restart without cutting itself off, so a fresh copy plays
         // instead. An idle clip may be parked at its last frame, so it is stopped and rewound
         // before starting.
         if(zvok.isRunning()) {
             predvajajClone(ime);
         } else {
             zvok.stop();
             zvok.setFramePosition(0);
             zvok.start();    
         }
      
    }
    
    /**
     * Loops check only the global option and ignore the explosion and projectile options.
     */
    public void predvajajZvokLoop(ImenaZvokov ime) {
        
        if(isSoundOk == false) {return;}
        if(Options.playSound == false) {return;}
  
            zvoki.get(ime).stop();
            zvoki.get(ime).setFramePosition(0);
            zvoki.get(ime).loop(Clip.LOOP_CONTINUOUSLY);       
        
      
    }
    
    /**
     * Stops only the stored clip, not copies started by predvajajClone. It does not rewind, but
     * predvajajZvok rewinds before every play.
     */
    public void prekiniZvok(ImenaZvokov ime) {
        
         if(isSoundOk == false) {return;}
        
        if(zvoki.get(ime).isRunning()) {
            zvoki.get(ime).stop();
        } 
    }
    
    //Za primer, ce je streljanje prehitro kreira se nova kopija zvoka
    private void predvajajClone(ImenaZvokov ime) {
        
        // Re-reads the file on every call and opens a new line. The clip is not kept in zvoki, so
        // only its listener ever releases it.
        if(isSoundOk == false) {return;}
        
        URL zvokUrl = this.getClass().getResource(potDoMape + imenaDatotek.get(ime.toString()));
 
        AudioInputStream ais = null;
         try {
            ais = AudioSystem.getAudioInputStream(zvokUrl);
            AudioFormat format = ais.getFormat(); 
            DataLine.Info info = new DataLine.Info(Clip.class, format); //Castencje
            Clip zvok = (Clip)AudioSystem.getLine(info);
            zvok.open(ais);
            // Closing on stop returns the copy's audio line once playback ends.
            zvok.addLineListener(zapriZvok);
            zvok.start();

        } catch (UnsupportedAudioFileException ex) {
            Logger.getLogger(Sound.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Sound.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Sound.class.getName()).log(Level.SEVERE, null, ex);
        } finally  {
            try {
                if(ais!=null) {
                    ais.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(Sound.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    
    }
    
    private LineListener zapriZvok = new LineListener() {
        @Override
        public void update(LineEvent event) {
            // A STOP event's type prints as "Stop", so only stop events close the line.
            if(event.getType().toString().equalsIgnoreCase("Stop"))
                event.getLine().close();

        }
    };
}
