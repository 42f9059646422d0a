/*
 * Sells recovery potions. Fire buys one only when at least POTION_PRICE gold is held, and the
 * right soft key goes back.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ShopScreen extends Screen {
    public ShopScreen(GameView view) {
        super(view);
    }

    public void render(Graphics g) {
        clear(g);
        g.drawString("恢复药剂 " + GameState.POTION_PRICE + " 金币", 20, 60, Graphics.TOP | Graphics.LEFT);
        drawStock(g, 120);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == SOFT_RIGHT) {
            back();
        } else if (action(keyCode) == Canvas.FIRE && GameState.gold >= GameState.POTION_PRICE) {
            GameState.gold -= GameState.POTION_PRICE;
            GameState.potions++;
        }
    }
}
