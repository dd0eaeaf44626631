package lormelin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Plast megle, ki se vsak Update premakne za hitrost pikslov vstran in se ponavlja, da vedno
 * pokrije celo sirino frejma.
 */
public class MovingBackground {

	private BufferedImage slika;
	private int hitrost;
	private int x;
	private int y;
	
	public void Initialize(BufferedImage slika, int hitrost, int y){
		this.slika = slika;
		this.hitrost = hitrost;
		this.x = 0;
		this.y = y;
	}
	
	public void Update(){
		// x ostane med -sirina in 0, da slika vedno zacne levo od roba
		x = (x + hitrost) % slika.getWidth();
		if(x > 0)
			x -= slika.getWidth();
	}
	
	public void Draw(Graphics2D g2d){
		for(int xSlike = x; xSlike < Framework.frameWidth; xSlike += slika.getWidth())
			g2d.drawImage(slika, xSlike, y, null);
	}
}
