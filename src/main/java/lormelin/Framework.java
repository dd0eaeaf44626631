/*
 * Runs the game's main loop and screen state machine on its own thread, and shares frame size,
 * timing, images and sound through static fields. The constructor starts the loop in VISUALIZING.
 * The loop waits for a real window size, then initializes objects and loads images in STARTING,
 * then moves to MAIN_MENU. On each pass the loop updates the FPS counter, performs the update for
 * the current stanjeIgre, repaints and sleeps toward 60 passes per second. Draw picks the screen
 * for the same state. Key releases and left clicks change the state, build or restart the Game,
 * and reset the gameTime clock so that time outside play is not counted.
 */
package lormelin;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Overrides Draw, keyReleasedFramework and mouseClicked from its Canvas parent, and dispatches
 * each of them on the shared stanjeIgre.
 */
public class Framework extends Canvas {
    
    //velikost fremeja igre
    public static int frameWidth;
    public static int frameHeight; 
    
    public static int sredinaFrameX;
    public static int sredinaFrameY;
    
    
    // Nanosec to sec
    public static final long secInNanosec = 1000000000L; // 1 billion and L is for suffix indicating its a long
    // Nanosec to milisec
    public static final long milisecInNanosec = 1000000L; // 1 milj
    
    
    // ---- FPS 
    // stevilo posodobitev na sekundo
    private int UPDATE_RATE = 60;
    // how long should we sleep between intervals of our update/render loop
    private long UPDATE_PERIOD = secInNanosec / UPDATE_RATE;
    
    // for counting the frames in the last second
    private int actualFPS = 0;
    /**
     * This counts loop passes since startingFPStime. UpdateFPS copies it into actualFPS once a
     * second has elapsed.
     */
    private int duringCountingFPS = 0;
    private long startingFPStime = System.nanoTime();
    
    /**
     * STARTING runs exactly once because its case moves straight on to MAIN_MENU. No loop-update
     * case exists for OPTIONS, CREDITS or DESTROYED, and Draw has no case for STARTING,
     * VISUALIZING or DESTROYED, so nothing is drawn in those states.
     */
    public static enum StanjeIgre {STARTING, VISUALIZING, GAME_CONTENT_LOADING, MAIN_MENU, SINGLE_PLAYER_MENU, OPTIONS, CREDITS, PLAYING, GAMEOVER, DESTROYED};
    public static StanjeIgre stanjeIgre; // trenutno stanje igre 

    /**
     * This grows by two characters per loop pass during loading and is reset to one character, so
     * the string cycles through lengths 1, 3 and 5.
     */
    private String indikatorLoadanjaIgre = "i"; // loading indikator
    
    // game time is time from the game begins (main meni not included)
    public static long gameTime;
    // cas prejsnje posodobitve igre
    public static long prejsniCas;
    /**
     * Time between the last PLAYING update and the pause; continueGame adds it back to prejsniCas.
     */
    public static long casZaPristetPoPavzi;
    
    /**
     * This is true once a game has been started or restarted. The main menu receives it when
     * drawing, and ESC in the main menu resumes play only when it is set.
     */
    public static boolean igraVTeku;
    
    /**
     * Initialised as a field, so the font sheets load when Framework is constructed, before the
     * loop thread starts.
     */
    private Fonts pisava = new Fonts();
    private MouseCursor mouseCursor;
    private MainMenu mainMenu;    
    private MainMenu.Napisi kerKliknenVMainMeniju;
    private SinglePlayerMenu singlePlayerMenu;
    private SinglePlayerMenu.Igre izbranaIgra;
    private GameOverMenu gameOverMenu;
    private Options optionsMeni;
    private Game game;
    
    public static BufferedImage ozadjeImg;
    public static BufferedImage marsImg;
    public static BufferedImage sonceImg;
    public static BufferedImage izstrelekImg;
    public static BufferedImage explosionImg;
    public static BufferedImage ladjaNasprotnikImg;
    public static BufferedImage indikatorOzadjeImg;
    public static BufferedImage indikatorImg;
    public static BufferedImage naslovImg;
    private BufferedImage zvezdeVelikeImg;
    
    /**
     * This list is created in Initialize and filled with the Mars and Sun objects in LoadContent.
     */
    public static ArrayList<ObjectsOnScreen> objektiNaZaslonu;
    public static Sound zvok;
    


    /**
     * Only sets the starting state and launches the loop. All heavier setup waits until the loop
     * reaches STARTING, after the window has a size.
     */
    public Framework() {
        stanjeIgre = StanjeIgre.VISUALIZING;
        
        // The loop never returns, so this thread runs for as long as the program does.
        Thread nitIgre = new Thread() {
            @Override
            public void run() {
                ZankaIgre();
            }          
        };
        
        nitIgre.start();      
    }
    
    /**
     * This must run before LoadContent, because LoadContent adds to objektiNaZaslonu, which is
     * created here.
     */
    private void Initialize() {
        igraVTeku = false;
        mouseCursor = new MouseCursor();
        mainMenu = new MainMenu();
        singlePlayerMenu = new SinglePlayerMenu();
        gameOverMenu = new GameOverMenu();
        optionsMeni = new Options();
        objektiNaZaslonu = new ArrayList<ObjectsOnScreen>();
        zvok = new Sound();
    }
    
    /**
     * Depends on frameWidth and frameHeight, which the VISUALIZING step has already set. If an
     * IOException occurs, it is logged, and the images after the failing one stay unset.
     */
    private void LoadContent() {
        try {
                URL ozadjeImgUrl = this.getClass().getResource("/lormelin/resources/images/background.jpg");
                ozadjeImg = ImageIO.read(ozadjeImgUrl);
                
                URL naslovImgUrl = this.getClass().getResource("/lormelin/resources/images/title.png");
                naslovImg = ImageIO.read(naslovImgUrl);
                
                URL zvezdeVelikeImgUrl = this.getClass().getResource("/lormelin/resources/images/big_stars.png");
                zvezdeVelikeImg = ImageIO.read(zvezdeVelikeImgUrl);
                
                URL marsImgUrl = this.getClass().getResource("/lormelin/resources/images/mars.png");
                marsImg = ImageIO.read(marsImgUrl);
                // Places Mars so that its centre sits on the bottom-left corner of the frame,
                // leaving three quarters of the image off screen.
                objektiNaZaslonu.add(new ObjectsOnScreen(0 - marsImg.getWidth()/2, frameHeight - marsImg.getHeight()/2, marsImg));
                
                URL sonceImgUrl = this.getClass().getResource("/lormelin/resources/images/sun.png");
                sonceImg = ImageIO.read(sonceImgUrl);
                // Shifts the Sun left by four fifths of its width, and up by a fifth of its width.
                // For example, a 200 px sun gets x = frameWidth - 160 and y = -40, so 40 px hang
                // off the right edge and 40 px off the top.
                objektiNaZaslonu.add(new ObjectsOnScreen(frameWidth - (sonceImg.getWidth()-sonceImg.getWidth()/5), 0 - sonceImg.getWidth()/5, sonceImg));
                
                URL izstrelekImgUrl = this.getClass().getResource("/lormelin/resources/images/projectile.png");
                izstrelekImg = ImageIO.read(izstrelekImgUrl);
                
                URL explosionImgUrl = this.getClass().getResource("/lormelin/resources/images/explosionAnimation.png");
                explosionImg = ImageIO.read(explosionImgUrl);
                
                URL ladjaNasprotnikImgUrl = this.getClass().getResource("/lormelin/resources/images/enemy_ship_animation.png");
                ladjaNasprotnikImg = ImageIO.read(ladjaNasprotnikImgUrl);
                
                URL indikatorOzadjeImgUrl = this.getClass().getResource("/lormelin/resources/images/indicator_bg.png");
                indikatorOzadjeImg = ImageIO.read(indikatorOzadjeImgUrl);
                
                URL indikatorImgUrl = this.getClass().getResource("/lormelin/resources/images/indicator.png");
                indikatorImg = ImageIO.read(indikatorImgUrl);
            } catch (IOException ex) {
                Logger.getLogger(Framework.class.getName()).log(Level.SEVERE, null, ex);
            }
        
    }
    
    /**
     * Each pass takes about one UPDATE_PERIOD (16,666,666 ns at 60 per second), and the sleep
     * fills whatever time the work did not use.
     */
    private void ZankaIgre() {
        long visualizingTime = 0;
        long lastVisualizingTime = System.nanoTime();
        long beginTime;
        long timeTaken;
        long timeLeft;
        
        while (true) {
            
            beginTime = System.nanoTime(); // starting time
            
            UpdateFPS();
            switch(stanjeIgre) {
                case PLAYING:
                    // Adds only the time since the previous PLAYING update. Because prejsniCas is
                    // reset on entering play, time spent in menus is not added.
                    gameTime += System.nanoTime() - prejsniCas;                    
                    
                    game.UpdateGame(gameTime, mousePosition());
                    
                    prejsniCas = System.nanoTime();
                    
                    break;
                case GAMEOVER:
                    // Explosions keep animating behind the game-over menu. When the menu reports a
                    // choice, the game restarts straight into PLAYING.
                    game.UpdateExplosions(); // eksplozije se animirajo naprej
                    
                    if(gameOverMenu.Update(mousePosition())) {
                        ponastaviIgro();
                    }
                    break;    
                // The window is accepted only when it is wider than 1 px and more than a second
                // has passed. Then the frame centre is fixed; for example, 800 × 600 gives (400,
                // 300).
                case VISUALIZING:
                    // pocakamo, da ima okno velikost
                    if(this.getWidth() > 1 && visualizingTime > secInNanosec) {
                        frameWidth = this.getWidth();
                        frameHeight = this.getHeight();
                        
                        sredinaFrameX = frameWidth/2;
                        sredinaFrameY = frameHeight/2;
                        
                        stanjeIgre = StanjeIgre.STARTING;
                    } else {
                        // Time is accumulated only while waiting, so the one-second check uses
                        // time spent waiting in this state.
                        visualizingTime += System.nanoTime() - lastVisualizingTime;
                        lastVisualizingTime = System.nanoTime();
                    }
                    break;
                case STARTING: 
                    // Order matters: Initialize creates objektiNaZaslonu and zvok, LoadContent
                    // fills the list, and the startup sound plays through zvok.
                    Initialize();
                    LoadContent();
                    
                    stanjeIgre = StanjeIgre.MAIN_MENU;
                    
                    zvok.predvajajZvok(Sound.ImenaZvokov.giggler);
                    break;
                case GAME_CONTENT_LOADING:
                    // Goes "i" → "iii" → "iiiii" → "iiiiiii", and the 7-character form is replaced
                    // by "i" in the same pass, so it is never shown.
                    indikatorLoadanjaIgre = indikatorLoadanjaIgre + "ii";
                    if(indikatorLoadanjaIgre.equals("iiiiiii")) indikatorLoadanjaIgre = "i";
                    break;
                case MAIN_MENU:
                    UpdateMainMenu();
                    
                    break;                     
                case SINGLE_PLAYER_MENU:
                    UpdateSinglePlayerMenu();
                    break;
            }
            
            // Repaints once per pass, so the loop's rate is also the redraw rate.
            this.repaint();
            
            timeTaken = System.nanoTime() - beginTime;
            // Integer division drops the fraction. For example, 4,000,000 ns of work leaves
            // 12,666,666 ns, which becomes a 12 ms sleep.
            timeLeft = (UPDATE_PERIOD - timeTaken) / milisecInNanosec; // in miliseconds on how long we should sleep
            
            // If the work took 7 ms or more, the computed sleep (9 ms or less) is raised to 10 ms.
            // Slow passes therefore push the rate below UPDATE_RATE rather than skipping the
            // sleep.
            if(timeLeft < 10) timeLeft = 10;  // send thread to sleep for min 10ms
            try {
                Thread.sleep(timeLeft);
            } catch (InterruptedException ex) { }
        }
        
    }
    
    @Override
    public void Draw(Graphics2D g2d) {
       
        switch(stanjeIgre) {
            case PLAYING:
                
                game.Draw(g2d, mousePosition());
              
                
                break;
            case GAMEOVER:
                game.DrawGameOver(g2d, mousePosition());
                
                gameOverMenu.NarisiText(g2d);
                
                DrawMiskinKurzorZaMenu(g2d);
                
                break;
            case GAME_CONTENT_LOADING:
                DrawOzadjeMenu(g2d);
                
                Fonts.napisi("use w a s d keys for moving", g2d, sredinaFrameX-Fonts.sirinaNapisa("use w a s d keys for moving")/2, sredinaFrameY/2, 1);
                Fonts.napisi("use mouse for shooting", g2d, sredinaFrameX-Fonts.sirinaNapisa("use mouse for shooting")/2, sredinaFrameY/2+Fonts.visinaCrke+10, 1);
                Fonts.napisi("use right mouse button for activating the shield", g2d, sredinaFrameX-Fonts.sirinaNapisa("use right mouse button for activating the shield")/2, sredinaFrameY/2+2*Fonts.visinaCrke+20, 1);
                
                
                // Shows the start prompt only once the game reports it is ready, which matches the
                // left-click check that moves into PLAYING.
                if(game.isGameReady) {
                    Fonts.napisi("click to start", g2d, sredinaFrameX-Fonts.sirinaNapisa("click to start")/2, sredinaFrameY, 1);
                } else {
                    Fonts.napisi("loading game", g2d, sredinaFrameX-Fonts.sirinaNapisa("loading game")/2, sredinaFrameY, 2);
                    Fonts.napisi(indikatorLoadanjaIgre, g2d, sredinaFrameX-Fonts.sirinaNapisa(indikatorLoadanjaIgre)/2, sredinaFrameY+Fonts.visinaCrke+20, 2);
                }
                break;
            case MAIN_MENU:
                DrawOzadjeMenu(g2d);
                
                mainMenu.NarisiText(g2d, igraVTeku);
                
                DrawMiskinKurzorZaMenu(g2d);                
                break;
            
            case SINGLE_PLAYER_MENU:
                DrawOzadjeMenu(g2d);
                
                singlePlayerMenu.NarisiText(g2d);
                
                DrawMiskinKurzorZaMenu(g2d);
                break;
            case OPTIONS:
                DrawOzadjeMenu(g2d);
                
                optionsMeni.NarisiText(g2d);
                
                DrawMiskinKurzorZaMenu(g2d);
                break;
            case CREDITS:
                DrawOzadjeMenu(g2d);
                
                Credits.DrawCredits(g2d);
                break;
        }
        
    }
    
    /**
     * For example, 30 gives 33,333,333 ns. A rate of zero would throw ArithmeticException from the
     * division.
     */
    private void ChangeUpdateRate(int updateRate) {
        this.UPDATE_RATE = updateRate;
        UPDATE_PERIOD = secInNanosec / updateRate;
    }
    
    /**
     * Called once per loop pass, so actualFPS ends up as the number of passes in the last full
     * second.
     */
    private void UpdateFPS() {
        duringCountingFPS++;
        if(System.nanoTime() - startingFPStime >= secInNanosec) {
            actualFPS = duringCountingFPS;
            duringCountingFPS = 0;
            startingFPStime = System.nanoTime();
        }
    }
    
    /**
     * Zeroes the play clock and stamps prejsniCas, so the first PLAYING update adds only the time
     * since this call.
     */
    private void novaIgra() {
        gameTime = 0;
        prejsniCas = System.nanoTime();
    }
    
    /**
     * Called from the game-over menu and from the Restart menu item. It resets the clock before
     * RestartGame and switches straight into PLAYING.
     */
    private void ponastaviIgro() {
        gameTime = 0;
        prejsniCas = System.nanoTime();
        
        game.RestartGame();
        stanjeIgre = StanjeIgre.PLAYING;
        igraVTeku = true;
    }
    
    
    @Override
    
    public void keyReleasedFramework(KeyEvent e) {
        // CREDITS returns to the main menu on release of any key. The other states react only to
        // ESC, and ESC in the main menu resumes only when a game is running.
        switch(stanjeIgre) {
            case PLAYING:
                if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    game.goToMainMenu();
                }
                break;
            case GAMEOVER:
                if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    stanjeIgre = StanjeIgre.MAIN_MENU;
                }
                break;
            case MAIN_MENU:
                if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    if(igraVTeku) {
                        game.continueGame();
                    }
                }
                break;
            case CREDITS:
                stanjeIgre = StanjeIgre.MAIN_MENU;
                break;
        }
    }
    
    
    
    @Override
    public void mouseClicked(MouseEvent e) {
        // Only the left button is handled. Other buttons do nothing here.
        if(e.getButton() == MouseEvent.BUTTON1) { // left click
            switch(stanjeIgre) {
                case GAME_CONTENT_LOADING:
                    if(game.isGameReady) {
                        // Starting the clock at the click leaves the loading time out of gameTime.
                        novaIgra(); // cas nalaganja ni cas igre
                        stanjeIgre = StanjeIgre.PLAYING;
                        igraVTeku = true;
                    }
                    break;
                case MAIN_MENU:
                    UpdateMainMenuKlik();
                    break;
                case SINGLE_PLAYER_MENU:
                    UpdateSinglePlayerMenuKlik();
                    break;
                case OPTIONS:
                    optionsMeni.UpdateOptionsMenuKlik(getMousePosition().x, getMousePosition().y);
                    break;
                case CREDITS:
                    stanjeIgre = StanjeIgre.MAIN_MENU;
                    
                    break;
            }
        }
    }
    
    /**
     * If getMousePosition returns null while the pointer is outside, .x throws
     * NullPointerException. The empty catch absorbs it, so the menu is not updated on that pass
     * and the loop keeps going.
     */
    private void UpdateMainMenu() {
        try {
            mainMenu.Update(getMousePosition().x, getMousePosition().y);
        } catch(Exception ex) { }

    }

    /**
     * The Update result gives the item under the pointer. The same empty catch covers a null
     * pointer position, so a click with no position is ignored.
     */
    private void UpdateMainMenuKlik() {
        try {
            kerKliknenVMainMeniju = mainMenu.Update(getMousePosition().x, getMousePosition().y);
            switch(kerKliknenVMainMeniju) {
                case Continue:
                    game.continueGame();
                    break;
                case Restart:
                    ponastaviIgro();
                    break;
                case SinglePlayer:
                    // The new game is centred using half of the current canvas width and height.
                    // novaIgra then resets the play clock.
                    game = new Game_BattleToTheDeath(getWidth()/2, getHeight()/2);
                    novaIgra();
                    
                    break;
                
                case Options:
                    stanjeIgre = StanjeIgre.OPTIONS;
                    break;
                case Credits:
                    stanjeIgre = StanjeIgre.CREDITS;
                    break;
                case Quit:
                    System.exit(0);
                    break;
            }
        } catch(Exception ex) { }
    }
    
    private void UpdateSinglePlayerMenu() {
        try {
           singlePlayerMenu.Update(getMousePosition().x, getMousePosition().y);
           
        } catch(Exception ex) { }
            
    }
    
    /**
     * Builds the chosen game the same way as the main-menu SinglePlayer item, or returns to the
     * main menu on Back.
     */
    private void UpdateSinglePlayerMenuKlik() {
        try {
            izbranaIgra = singlePlayerMenu.Update(getMousePosition().x, getMousePosition().y);
            switch(izbranaIgra) {
                case BattleToTheDeath:
                    game = new Game_BattleToTheDeath(getWidth()/2, getHeight()/2);
                    novaIgra();
                    
                    break;
                case Back:
                    stanjeIgre = StanjeIgre.MAIN_MENU;
                    break;
            }   
        } catch(Exception ex) { }
            
    }
    
    /**
     * Skips drawing the menu cursor when the mouse position cannot be read.
     */
    private void DrawMiskinKurzorZaMenu(Graphics2D g2d) {
        try {
            MouseCursor.narisiZaMenu(g2d, getMousePosition().x, getMousePosition().y);
        } catch(Exception ex) { }
    }
    
    /**
     * Redraws Mars and the Sun at the same offsets used for the objects created in LoadContent, so
     * the menus and the objects line up. The background is scaled to fill the whole frame.
     */
    private void DrawOzadjeMenu(Graphics2D g2d) {
        // ozadje in naslov
        g2d.drawImage(ozadjeImg, 0, 0, frameWidth, frameHeight, this);        
        g2d.drawImage(naslovImg, 100, 100, this);
        
        // mars
        g2d.drawImage(marsImg, 0 - marsImg.getWidth()/2, frameHeight - marsImg.getHeight()/2, this);
        // sonce
        g2d.drawImage(sonceImg, frameWidth - (sonceImg.getWidth()-sonceImg.getWidth()/5), 0 - sonceImg.getWidth()/5, this);
        // zvezde
        g2d.drawImage(zvezdeVelikeImg, 150, 50, this);
    }    
    
    /**
     * Gives callers a point in every case: when getMousePosition returns null or throws, it falls
     * back to (1, 1).
     */
    private Point mousePosition() {
        try {
            Point mp = this.getMousePosition();
            if(mp != null)
                return mp;
            else
                return new Point(1, 1);
        } catch (Exception e) {
            return new Point(1, 1);
            }
    }
    
}
