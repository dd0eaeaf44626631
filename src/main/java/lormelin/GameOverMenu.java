/*
 * Draws the two-line game-over screen and reports whether restart was clicked. Update tests the
 * mouse against the restart text's box and sets the hover flag that NarisiText reads to draw that
 * line in style 2 instead of 1, so the highlight follows the latest Update call.
 */
package lormelin;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;

public class GameOverMenu {
	
	/*
	This is the Game over menu.
	*/
	
	
	private boolean aliNadRestartom = false;
	
	//Razmak med vrsticami
	private int razmakMedVrsticami = 60;
	
	/**
	 * Positions are worked out once, when the menu is built, centring each word on the frame; the
	 * restart line sits 60 pixels below the title.
	 */
	private int sirinaNapisa_GameOver = Fonts.sirinaNapisa("game over");
	private int zacNapisaX_GameOver = Framework.sredinaFrameX - sirinaNapisa_GameOver/2;
	private int zacNapisaY_GameOver = Framework.frameHeight/3;
	
	
	private int sirinaNapisa_Restart = Fonts.sirinaNapisa("restart");
	private int zacNapisaX_Restart = Framework.sredinaFrameX - sirinaNapisa_Restart/2;
	private int zacNapisaY_Restart = zacNapisaY_GameOver + razmakMedVrsticami;
	
	public void NarisiText(Graphics2D g2d){
		//Narisi vrstico za vrstico
		Fonts.napisi("game over", g2d, zacNapisaX_GameOver, zacNapisaY_GameOver, 2);
		
		//Naredi, da je vpisano osvetljeno
		if(aliNadRestartom)
			Fonts.napisi("restart", g2d, zacNapisaX_Restart, zacNapisaY_Restart, 2);			
		else
			Fonts.napisi("restart", g2d, zacNapisaX_Restart, zacNapisaY_Restart, 1);
	}
	
	//Vrne true, ce je kliknjen restart
	public boolean Update(Point mousePosition){
        
        // The comparisons are strict, so a pointer exactly on the text's edge counts as outside.
        if(       mousePosition.x > zacNapisaX_Restart 
        	   && mousePosition.x < zacNapisaX_Restart + sirinaNapisa_Restart
        	   && mousePosition.y > zacNapisaY_Restart 
        	   && mousePosition.y < zacNapisaY_Restart + Fonts.visinaCrke ){ //Približno
            aliNadRestartom = true;
            
            //Pritisnjen LPM?
            if(Canvas.mouseButtonStat(MouseEvent.BUTTON1))
            	return true;
        }
        else
        	aliNadRestartom = false;
               
        return false;        
    }
}
