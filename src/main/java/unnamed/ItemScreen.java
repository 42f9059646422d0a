/*
 * Shows HP, gold and potions. Key 1 or fire drinks a potion, and the right soft key returns to the
 * previous screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ItemScreen extends Screen {
    public ItemScreen(GameView view) {
        super(view);
    }

    public void render(Graphics g) {
        clear(g);
        drawStock(g, 90);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == SOFT_RIGHT) {
            back();
        } else if (keyCode == Canvas.KEY_NUM1 || action(keyCode) == Canvas.FIRE) {
            usePotion();
        }
    }
}
