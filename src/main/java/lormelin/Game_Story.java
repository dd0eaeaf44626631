/*
 * Game mode with empty update and draw overrides: frames change and paint nothing, leaving only
 * the base constructor's work.
 */
package lormelin;

import java.awt.Graphics2D;
import java.awt.Point;

public class Game_Story extends Game {

	public Game_Story(int zacetniXIgralca, int zacetniYIgralca) {
		super(zacetniXIgralca, zacetniYIgralca);
	}

	@Override
	public void UpdateGame(long gameTime, Point mousePosition) {
	}

	@Override
	public void Draw(Graphics2D g2d, Point mousePosition) {
	}
}
