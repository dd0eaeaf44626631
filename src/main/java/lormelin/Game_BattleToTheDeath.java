/*
 * Game mode that runs the base update unchanged but first paints the background and the screen
 * objects, so they lie under the base scene.
 */
package lormelin;

import java.awt.Graphics2D;
import java.awt.Point;

public class Game_BattleToTheDeath extends Game {

	public Game_BattleToTheDeath(int zacetniXIgralca, int zacetniYIgralca) {
		super(zacetniXIgralca, zacetniYIgralca);
	}

	@Override
	public void UpdateGame(long gameTime, Point mousePosition) {
		super.UpdateGame(gameTime, mousePosition);
	}

	@Override
	public void Draw(Graphics2D g2d, Point mousePosition) {
		DrawOzadje(g2d);
		super.Draw(g2d, mousePosition);
	}
}
