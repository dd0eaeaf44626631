package lormelin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * One round of play. The constructor starts a background thread that builds the lists and loads
 * the images. Callers should wait until isGameReady is true before calling update or draw.
 */
public class Game {

	/**
	 * Kept so callers can wait on or inspect the loading thread.
	 */
	public Thread threadForInitGame = null;
	/**
	 * Written by the loading thread and read by the game loop. It becomes true only after both
	 * Initialize and LoadContent have run.
	 */
	public boolean isGameReady;

	
	/*
	Main game class.
	*/
	
	//::::::::::::::::::::::::::::::::::::::::::::::::: PROMENLJIVKE :::::::::::::::::::::::::::::::::::::::::::::::::
	
	//velikost zaslona
	private Rectangle rectangleZaslona; 
	
	
	public Player igralec;	
	
	private ArrayList<Projectile> izstrelki;
	private ArrayList<Enemy> nasprotniki;
	private ArrayList<Animation> explosions;
	
	private int ubitnihNasprotnikov; //Merilnik rezultata		
	
	
	//Ozadje
	public BufferedImage clouds1Img;
	public BufferedImage clouds2Img;
		
	
	private MovingBackground clouds1;
	private MovingBackground clouds2;
	
	
	//Shield
	private Animation playerShield;
	private BufferedImage playerShieldImg;
	/**
	 * Subtracted from the player's position so the shield animation sits centred over the ship.
	 */
	private int odstejDaBoNadIgralcem_x = 33; //Ker je težišče igralca na sredini
	/**
	 * 59*0.40 is 23.6, which the cast truncates to 23.
	 */
	private int odstejDaBoNadIgralcem_y = (int)(59*0.40); //Ker je težišče igralca na sredini
	
	
	//::::::::::::::::::::::::::::::::::::::::::::::::: LOADING :::::::::::::::::::::::::::::::::::::::::::::::::
	public Game(int zacetniXIgralca, int zacetniYIgralca){
		//First set game state to loading
		Framework.stanjeIgre = Framework.StanjeIgre.GAME_CONTENT_LOADING;
		// Until the loading thread finishes, the lists, backgrounds and images may still be null.
		isGameReady = false;
		
		// The player is made before the loading thread starts, because LoadContent places the
		// shield over it.
		this.igralec = new Player(zacetniXIgralca, zacetniYIgralca);
		
		//Initialize our game
		threadForInitGame = new Thread(){
			public void run(){
				// Initialize must run first, because LoadContent calls Initialize on the cloud
				// objects it creates.
				Initialize();
				LoadContent();
				isGameReady = true;
			}			
		};
		
		threadForInitGame.start(); //Start thread
		
		//Ponastavim timere
		Projectile.casPrejsnegaIzstrelka = 0L;
		Enemy.casPrejsnegaNasprotnika = 0L;
		
		
		//Ponastavi vse objekte na zaslonu
		for(int i=0; i<Framework.objektiNaZaslonu.size();i++){
			// Screen objects are shifted by the player's movement, so each new game returns them
			// to their starting coordinates.
			Framework.objektiNaZaslonu.get(i).x = Framework.objektiNaZaslonu.get(i).zacetniX;
			Framework.objektiNaZaslonu.get(i).y = Framework.objektiNaZaslonu.get(i).zacetniY;
		}
	}
	
	private void Initialize(){ //Initialize game objects here
		rectangleZaslona = new Rectangle(Framework.frameWidth, Framework.frameHeight);
		
		this.izstrelki = new ArrayList<Projectile>();
		this.nasprotniki = new ArrayList<Enemy>();
		this.explosions = new ArrayList<Animation>();
		
		this.ubitnihNasprotnikov = 0;
		
		this.clouds1 = new MovingBackground();
		this.clouds2 = new MovingBackground();
	}
	
	private void LoadContent(){
		
		try{
			// :::::::::::::::::::::::::::::::: Clouds ::::::::::::::::::::::::::::::::
			URL clouds1ImgUrl = this.getClass().getResource("/lormelin/resources/images/clouds1.png");
			clouds1Img = ImageIO.read(clouds1ImgUrl);
			
			URL clouds2ImgUrl = this.getClass().getResource("/lormelin/resources/images/clouds2.png");
			clouds2Img = ImageIO.read(clouds2ImgUrl);
			
			
			// :::::::::::::::::::::::::::::::: Shield ::::::::::::::::::::::::::::::::
			URL playerShieldUrl = this.getClass().getResource("/lormelin/resources/images/shield.png");
            playerShieldImg = ImageIO.read(playerShieldUrl);
            // The shield animation starts at the player's position minus the centring offsets.
            playerShield= new Animation(playerShieldImg, 145, 145, 8, 110, true, igralec.x-odstejDaBoNadIgralcem_x, igralec.y-odstejDaBoNadIgralcem_y);
			
            
		} catch (Exception ex) {
            // A failed load is only logged. The method continues, and the cloud setup below then
            // uses whatever images were loaded.
            Logger.getLogger(Game.class.getName()).log(Level.SEVERE, null, ex);
        }

		
		// The back cloud layer gets -1 and y 0. The front layer gets -2 and a y that puts its
		// bottom edge on the bottom of the frame.
		clouds1.Initialize(clouds1Img, -1, 0);
        clouds2.Initialize(clouds2Img, -2, Framework.frameHeight - clouds2Img.getHeight());
	}
	
	public void RestartGame(){
		// A restart resets state in place and keeps the images and objects that were already
		// loaded.
		this.igralec.ponastaviIgralca();
		
		this.ubitnihNasprotnikov = 0;
		this.izstrelki.clear();
		Projectile.casPrejsnegaIzstrelka = 0L;
		
		this.nasprotniki.clear();
		Enemy.casPrejsnegaNasprotnika = 0L;
		
		this.explosions.clear();
		
		//Ponastavi vse objekte na zaslonu
		for(int i=0; i<Framework.objektiNaZaslonu.size();i++){
			Framework.objektiNaZaslonu.get(i).x = Framework.objektiNaZaslonu.get(i).zacetniX;
			Framework.objektiNaZaslonu.get(i).y = Framework.objektiNaZaslonu.get(i).zacetniY;
		}
	}
	
	
	//::::::::::::::::::::::::::::::::::::::::::::::::: IN-GAME ::::::::::::::::::::::::::::::::::::::::::::::::
	
	public void UpdateGame(long gameTime, Point mousePosition){
		//Če je igralec še živ
		if(igralec.zdravje <= 0){ //GAME OVER
			Framework.zvok.prekiniZvok(Sound.ImenaZvokov.heartbeat);
			
			// Health is clamped to 0 so the health bar is never drawn below its empty position.
			igralec.zdravje = 0;
			
			//Eksplozije okoli igralca
			explosions.add(new Animation(Framework.explosionImg, 134, 134, 12, 45, false, igralec.x , igralec.y));
			Framework.zvok.predvajajZvok(Sound.ImenaZvokov.explosion);
			explosions.add(new Animation(Framework.explosionImg, 134, 134, 12, 45, false, igralec.x+igralec.sredinaLadjeX, igralec.y+igralec.tretinaLadjeY));
			Framework.zvok.predvajajZvok(Sound.ImenaZvokov.explosion);
			explosions.add(new Animation(Framework.explosionImg, 134, 134, 12, 45, false, igralec.x , igralec.y+igralec.ladjaImgVisina));
			Framework.zvok.predvajajZvok(Sound.ImenaZvokov.explosion);
			explosions.add(new Animation(Framework.explosionImg, 134, 134, 12, 45, false, igralec.x+igralec.ladjaImgSirina, igralec.y+igralec.ladjaImgVisina));
			Framework.zvok.predvajajZvok(Sound.ImenaZvokov.explosion);
			Framework.stanjeIgre = Framework.StanjeIgre.GAMEOVER;
			Framework.igraVTeku = false;
			// Returns early, so after game over nothing else in the frame is moved, spawned or
			// checked.
			return;
		}
		
		// The heartbeat starts once health is 25 or less. The playing check keeps the loop
		// from being restarted every frame.
		if(igralec.zdravje <= 25)
			if(!Framework.zvok.aliPredvaja(Sound.ImenaZvokov.heartbeat))
				Framework.zvok.predvajajZvokLoop(Sound.ImenaZvokov.heartbeat); //Predvajaj zvok srčnega utripa
		
		
		//Animacija sciteka se vsak update updejta samo ko je prizgan
		if(igralec.scitPrizgan)
			playerShield.Update();
		
		// Runs every frame, whether or not the shield is on.
		igralec.updateScit(gameTime);
		
		//Prizgi ščit če je klikniš desno (desni klik miši)
		if(    Canvas.mouseButtonStat(MouseEvent.BUTTON3) 
			&& igralec.scitNapolnjenProcenti == 100){
			// The shield turns on only at a full 100 percent charge.
			igralec.scitPrizgan = true;
			Framework.zvok.predvajajZvokLoop(Sound.ImenaZvokov.shieldSound);
		}
		
		
		//Oblaki
		if(Options.clouds){
			clouds1.Update();
            clouds2.Update();
		}
		
		// ------------------------ Premikanje igralca ----------------------------
		//Premikanje gor
		if(Canvas.getKeyState(KeyEvent.VK_W)){
			// The ship may keep moving up until a third of its height is above the top edge. Past
			// that, vertical speed is zeroed.
			if(igralec.y >= -igralec.tretinaLadjeY){ //Če je igralec še na zaslonu
				igralec.premakni('w');
			}
			else{
				igralec.smerHitrostPremikaObjektovY = 0;
			}
		}
		else
			igralec.pocasiUstavi('w'); //Pocasi ustavi premik, skonca do 0
		
		//Premikanje dol
		if(Canvas.getKeyState(KeyEvent.VK_S)){
			// The same limit applies at the bottom edge, using a third of the ship's height.
			if(igralec.y <= Framework.frameHeight-igralec.tretinaLadjeY){ //Če je igralec še na zaslonu
				igralec.premakni('s');
			}
			else{
				igralec.smerHitrostPremikaObjektovY = 0;
			}
		}
		else
			igralec.pocasiUstavi('s'); //Pocasi ustavi premik, skonca do 0
		
		
		//Premikanje levo
		if(Canvas.getKeyState(KeyEvent.VK_A)){
			// Left and right movement stop once half the ship's width is past the edge.
			if(igralec.x >= -igralec.sredinaLadjeX){ //Če je igralec še na zaslonu				
				igralec.premakni('a');
			}
			else{
				igralec.smerHitrostPremikaObjektovX = 0;
			}
		}
		else
			igralec.pocasiUstavi('a'); //Pocasi ustavi premik, skonca do 0
		
		
		//Premikanje desno
		if(Canvas.getKeyState(KeyEvent.VK_D)){
			if(igralec.x <= Framework.frameWidth-igralec.sredinaLadjeX){ //Če je igralec še na zaslonu
				igralec.premakni('d');
			}
			else{
				igralec.smerHitrostPremikaObjektovX = 0;
			}
		}
		else
			igralec.pocasiUstavi('d'); //Pocasi ustavi premik, skonca do 0
		

		// Neither key held, or both held, cancels vertical speed. This overrides whatever the
		// branches above set.
		if((!Canvas.getKeyState(KeyEvent.VK_W) && !Canvas.getKeyState(KeyEvent.VK_S)) //Če ne držiš nobene (ali obe) od tipk W ali S
			|| (Canvas.getKeyState(KeyEvent.VK_W) && Canvas.getKeyState(KeyEvent.VK_S)))
			igralec.smerHitrostPremikaObjektovY = 0;

		if((!Canvas.getKeyState(KeyEvent.VK_A) && !Canvas.getKeyState(KeyEvent.VK_D)) //Če ne držiš nobene (ali obe) od tipk A ali D
			|| (Canvas.getKeyState(KeyEvent.VK_A) && Canvas.getKeyState(KeyEvent.VK_D) ))
			igralec.smerHitrostPremikaObjektovX = 0;
		
		// ---------------------- Predvajaj animacije za modri shield-------------------------
		playerShield.x = igralec.x - odstejDaBoNadIgralcem_x;
		playerShield.y = igralec.y - odstejDaBoNadIgralcem_y;
		//Update pozicije vsakega objekta na zaslonu
		updateObjekteNaZaslonu();
		
		
		//------------------------ Igralec STREL -------------------------
		if( (Options.autoShooting) //Avtomatsko streljanje
				 ||  Canvas.mouseButtonStat(MouseEvent.BUTTON1) ){ //Left mouse button klik
		
			// Fire only if at least casMedIzstrelkoma has passed since the last shot. The
			// timestamp is updated even when no shot is made off-screen.
			if(gameTime - Projectile.casPrejsnegaIzstrelka >= Projectile.casMedIzstrelkoma){
				Projectile.casPrejsnegaIzstrelka = gameTime;
												
				//Smo na zaslonu
				if(rectangleZaslona.intersects(new Rectangle(igralec.x, igralec.y, igralec.ladjaImgSirina, igralec.ladjaImgVisina))){
					//Vzamemo sredino naše ladje torej igralca za izhodišče izstrelka, ki potuje na mousePosition				
					
					izstrelki.add(new Projectile(igralec.x + igralec.sredinaLadjeX, igralec.y + igralec.tretinaLadjeY, mousePosition.x, mousePosition.y));
					// If the laser sound is still playing, the clone sound is used so rapid shots
					// can overlap.
					if(Framework.zvok.aliPredvaja(Sound.ImenaZvokov.laser))
						Framework.zvok.predvajajZvok(Sound.ImenaZvokov.laserClone);
					else
						Framework.zvok.predvajajZvok(Sound.ImenaZvokov.laser);
				}
			}
		}
		
		
		//-------------------------- IZSTRELKI -----------------------------
		premakniIzstrelke();
		collisionsIzstrelki(); //Pogleda ce je kkaj zadel!
		
		
		//------------------------- NASPROTNIKI -------------------------
		
		if(gameTime - Enemy.casPrejsnegaNasprotnika  >= Enemy.casMedNasprotnikoma){
		
			// After three spawns in a row, the next enemy is created aimed at the player's
			// position and the counter starts over.
			if(Enemy.kerTrenVZaporedju >= Enemy.kerVZaporedju){ //Ce bo ponavil ze V ZAPOREDJU 3 NASPROTNIKI, PRISILI DA NASLEDNJI STREMI PROTI IGRALCU
				Animation enemyShipAni = new Animation(Framework.ladjaNasprotnikImg, Enemy.ladjaImgSirina, Enemy.ladjaImgVisina, 8, 80, true, igralec.x, igralec.y);
				Enemy.kerTrenVZaporedju = 0;
				nasprotniki.add(new Enemy(igralec.x, igralec.y, enemyShipAni));
			}
			else{ 
				Animation enemyShipAni = new Animation(Framework.ladjaNasprotnikImg, Enemy.ladjaImgSirina, Enemy.ladjaImgVisina, 8, 80, true, igralec.x, igralec.y);
				Enemy.kerTrenVZaporedju++;
				nasprotniki.add(new Enemy(enemyShipAni));
			}
			// Spawn time is stamped only when a spawn actually happens.
			Enemy.casPrejsnegaNasprotnika = gameTime;
		}
		updateNasprotnike(); //Premika jih
		collisionsNasprotniki(); //Collisions
		
		
		//------------------------- EXPLOSIONS ------------------------
		UpdateExplosions();
	}
	
	public void goToMainMenu(){
		Framework.stanjeIgre = Framework.StanjeIgre.MAIN_MENU;
		
		// Stores how long has passed since prejsniCas. continueGame adds it back.
		Framework.casZaPristetPoPavzi = System.nanoTime() - Framework.prejsniCas; //Time which we will add to prejsniCas after we return to the game...
		
		// Stopping the sound first makes it restart from the beginning on every return to the
		// menu.
		if(Framework.zvok.aliPredvaja(Sound.ImenaZvokov.giggler))
			Framework.zvok.prekiniZvok(Sound.ImenaZvokov.giggler);
		Framework.zvok.predvajajZvok(Sound.ImenaZvokov.giggler);
	}
	
	public void continueGame(){
		// prejsniCas is set to the current time plus the stored pause interval.
		Framework.prejsniCas = System.nanoTime() + Framework.casZaPristetPoPavzi;//Predno nadaljujemo z igro moramo zato pristejati cas, ki smo ga porabili na menuju
		Framework.stanjeIgre = Framework.StanjeIgre.PLAYING;
	}
	
	/*==============================================================
	 * EKSPLOZIJE
	 ===============================================================*/
	public void UpdateExplosions(){
		for(int i=0;i<explosions.size();i++){
			explosions.get(i).Update();
			// Finished explosions are dropped from the list.
			if(!explosions.get(i).aliAktivna)
				explosions.remove(i--);
		}		
	}
	
	/*==============================================================
	 * PREMIKI OBJEKTOV NA ZASLONU Zaradi premikov igralca in relativnosti
	 ===============================================================*/
	private void updateObjekteNaZaslonu(){ 
		for(int i = 0; i<Framework.objektiNaZaslonu.size();i++){
			Framework.objektiNaZaslonu.get(i).x += igralec.smerHitrostPremikaObjektovX;
			Framework.objektiNaZaslonu.get(i).y += igralec.smerHitrostPremikaObjektovY;
		}		
	}
	
	/*==============================================================
	 * IZSTRELKI
	 ===============================================================*/
	
	private void premakniIzstrelke(){		
		for(int i=0; i<izstrelki.size(); i++){			
			//Premakne izstrelek in preveri, če je se v frame-u
			Projectile izstrelek = izstrelki.get(i);
			izstrelek.premik();
			
			if (!rectangleZaslona.intersects(new Rectangle(izstrelek.x, izstrelek.y, Framework.izstrelekImg.getWidth(), Framework.izstrelekImg.getHeight()))) 
				izstrelki.remove(i--); //Ce je izstrelek izven frejma ga das stran iz seznama			
		}		
	}
	
	/*==============================================================
	 * NASPROTNIKI *
	 ===============================================================*/
	
	private void updateNasprotnike(){		
		for(int n=0; n < nasprotniki.size(); n++){
			nasprotniki.get(n).premakni();
			nasprotniki.get(n).enemyShipAnimation.Update();
			
			//Pozicija animacije
			nasprotniki.get(n).enemyShipAnimation.x = nasprotniki.get(n).x;
			nasprotniki.get(n).enemyShipAnimation.y = nasprotniki.get(n).y;
			
			if(nasprotniki.get(n).zdravje <= 0){
				ubitnihNasprotnikov++;

				explosions.add(new Animation(Framework.explosionImg, 134, 134, 12, 45, false, nasprotniki.get(n).x, nasprotniki.get(n).y));
				Framework.zvok.predvajajZvok(Sound.ImenaZvokov.explosion);				
				// Each destroyed enemy adds one to the kill count and leaves an explosion at its
				// position.
				nasprotniki.remove(n--);
			}
		}
	}
	
	/*==============================================================
	 * IZSTRELKI COLLISIONS
	 ===============================================================*/
	
	//Preveri zadetke izstrelkov v nasprotnike
	private void collisionsIzstrelki(){ 
		Rectangle izstrelekRectangle;
		
		for(int i=0; i< izstrelki.size(); i++){			
			izstrelekRectangle = new Rectangle(izstrelki.get(i).x, izstrelki.get(i).y, Framework.izstrelekImg.getWidth(), Framework.izstrelekImg.getHeight());
			
			//Preverjanje izstrelek <===> nasprotnik
			for(int n=0; n< nasprotniki.size(); n++){				
				int x = nasprotniki.get(n).x;
				int y = nasprotniki.get(n).y;
				
				if(izstrelekRectangle.intersects(new Rectangle(x, y, Enemy.ladjaImgSirina, Enemy.ladjaImgVisina))){					
					// Each hit takes 25 health. The projectile is used up, and the break ensures
					// it can hit only one enemy.
					nasprotniki.get(n).zdravje -= Projectile.moc;
					izstrelki.remove(i--); //Dal stran izstrelek, ki je zadel!
					break;
				}				
			}
		}
	}
	
	/*==============================================================
	 * NASPROTNIKI COLLISIONS
	 ===============================================================*/
	
	//Preveri trke med igralcem in nasprotniki
	private void collisionsNasprotniki(){ 
		
		Rectangle igralecRectangle;
		
		//Preverjanje igralec <===> nasprotnik
		igralecRectangle = new Rectangle(igralec.x, igralec.y, igralec.ladjaImg.getWidth(), igralec.ladjaImg.getHeight());
		
		for(int n=0; n< nasprotniki.size(); n++){			
			int x = nasprotniki.get(n).x;
			int y = nasprotniki.get(n).y;
			
			if(igralecRectangle.intersects(new Rectangle(x, y, Enemy.ladjaImgSirina, Enemy.ladjaImgVisina))){
				
				// Each frame of contact costs 1 health per overlapping enemy, unless the shield is
				// on.
				if(!igralec.scitPrizgan) //Ščit prepreči izgubo zdravja
					igralec.zdravje--;
				
				// The enemy takes contact damage whether or not the shield is on.
				nasprotniki.get(n).zdravje -= igralec.skodaObDotiku;
			}
		}
	}
	
	public void Draw(Graphics2D g2d, Point mousePosition){ 
		//Draw game elements		
		if(Options.clouds)
			clouds1.Draw(g2d);
		
		//------------------- IZSTRELKI ------------------------
		for(int i=0; i<izstrelki.size(); i++){
            izstrelki.get(i).Draw(g2d);
        }
		
		//------------------- IGRALEC ------------------------
		igralec.Draw(g2d);
		//Scit
		if(igralec.scitPrizgan)
			playerShield.Narisi(g2d);
		
		
		//-------------------- NASPROTNIKI ---------------------
		for(int i=0; i<nasprotniki.size(); i++){
            nasprotniki.get(i).Draw(g2d);
        }
		
		//EKSPLOZIJE NA ENEMIES
		for(int i=0; i<explosions.size(); i++){
        	explosions.get(i).Narisi(g2d);
        }		
		
		
		if(Options.clouds)
			clouds2.Draw(g2d);
				
		//--------------------- indikator ---------------------
        drawIndikator(g2d);
        
        //----------------------- NARISI KURZOR -------------------
        MouseCursor.narisiZaIgro(g2d, mousePosition.x, mousePosition.y, igralec.x, igralec.y, igralec.sredinaLadjeX, igralec.tretinaLadjeY);
	}
	
	public void DrawGameOver(Graphics2D g2d, Point mousePosition){ 
		DrawOzadje(g2d);
		
		//Napis in vse eksplozije, ki so bile se, minejo in odrejo.
		g2d.drawImage(Framework.naslovImg, 100, 100, null);
		for(int i=0; i<explosions.size(); i++){
        	explosions.get(i).Narisi(g2d);
        }
		 //--------------------- indikator ---------------------
        drawIndikator(g2d);
	}
	
	private void drawIndikator(Graphics2D g2d){
        g2d.drawImage(Framework.indikatorOzadjeImg, Framework.sredinaFrameX - Framework.indikatorOzadjeImg.getWidth()/2, Framework.frameHeight - Framework.indikatorOzadjeImg.getHeight(), null);
        
        //healtpackge
        g2d.setColor(Color.green);
        // The bar is a fixed 50 pixels tall, and its top rises by half the health. For example,
        // health 100 puts the top at frameHeight-54.
        g2d.fillRect(Framework.sredinaFrameX-17, Framework.frameHeight -4 - igralec.zdravje/2, 34, 50);
        
        //shield
        g2d.setColor(Color.blue);
        // The top rises by 35 pixels times the charge fraction. At 100 percent that is 35 pixels,
        // and at 50 percent it is 17.
        g2d.fillRect(Framework.sredinaFrameX+30, Framework.frameHeight -(int)(35*((double)igralec.scitNapolnjenProcenti/100)), 15, 28);
        
        //okvir indikatorja
        g2d.drawImage(Framework.indikatorImg, Framework.sredinaFrameX - Framework.indikatorImg.getWidth()/2, Framework.frameHeight - Framework.indikatorImg.getHeight(), null);
        g2d.setColor(Color.white);
        
        //ubitnih
        if(ubitnihNasprotnikov < 10)
        	g2d.drawString(ubitnihNasprotnikov+"", Framework.sredinaFrameX - 60, Framework.frameHeight - 11);
        else if(ubitnihNasprotnikov < 100)
        	g2d.drawString(ubitnihNasprotnikov+"", Framework.sredinaFrameX - 64, Framework.frameHeight - 11);
        else
        	g2d.drawString(ubitnihNasprotnikov+"", Framework.sredinaFrameX - 68, Framework.frameHeight - 11);
        //vseh
        if(nasprotniki.size() < 10)
        	g2d.drawString(nasprotniki.size()+"", Framework.sredinaFrameX + 68, Framework.frameHeight - 11);
        else
        	g2d.drawString(nasprotniki.size()+"", Framework.sredinaFrameX + 65, Framework.frameHeight - 11);
	}
	
	public void DrawOzadje(Graphics2D g2d){
		//----------------------- OZADJE -------------------
		g2d.drawImage(Framework.ozadjeImg, 0, 0, Framework.frameWidth, Framework.frameHeight, null); //Ozadje zaslona		
		for(int i=0; i<Framework.objektiNaZaslonu.size(); i++){			
			ObjectsOnScreen objekt = Framework.objektiNaZaslonu.get(i);
			g2d.drawImage(objekt.slika, objekt.x, objekt.y, null);		
		}
	}
}
