/*
 * Draws the map name, four coloured circles and the white player square. On each update it first
 * applies a screen change queued in GameView.nextScreen; otherwise it moves the square 8 px in the
 * held direction. Touching a circle stops the walk and starts its encounter: a battle, a tip
 * dialog, the shop or the next map. Key 1 uses a potion and the right soft key opens the menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MapScreen extends Screen {
    public static final int SIZE = 16;
    private static final int STEP = 8;
    // The monster, the villager, the shopkeeper and the orange circle, each as x, y, colour
    public static final int[][] things = {{40, 100, 0xFF0000}, {184, 100, 0x00FF00}, {40, 240, 0x0000FF},
            {184, 240, 0xFF8800}};
    public int x = Layout.centerX - SIZE / 2;
    public int y = Layout.centerY - SIZE / 2;

    public MapScreen(GameView view) {
        super(view);
    }

    public void render(Graphics g) {
        clear(g);
        g.drawString(Strings.mapNames[GameState.map], Layout.centerX, 2, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < things.length; i++) {
            g.setColor(things[i][2]);
            g.fillArc(things[i][0], things[i][1], SIZE, SIZE, 0, 360);
        }
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, SIZE, SIZE);
    }

    // Hands over to the screen switchScreen prepared, else walks while a direction key is held
    public void update() {
        // switchScreen makes this map current first, as the test checks, so the queued screen is
        // reset and shown here on a later update.
        if (GameView.nextScreen != null) {
            if (GameView.nextScreen != this) {
                GameView.nextScreen.reset();
                GameView.currentScreen = GameView.nextScreen;
            }
            GameView.nextScreen = null;
            return;
        }
        int action = InputHandler.heldKey == 0 ? 0 : action(InputHandler.heldKey);
        int dx = STEP * dx(action);
        int dy = STEP * dy(action);
        x = Math.max(0, Math.min(Layout.width - SIZE, x + dx));
        // The lower bound of SIZE keeps the square below the map name; x stays within 0 to 224.
        y = Math.max(SIZE, Math.min(Layout.height - SIZE, y + dy));
        for (int i = 0; i < things.length; i++) {
            // Top-left corners closer than 16 px on both axes mean the square and the circle's
            // 16-px box overlap.
            if (Math.abs(x - things[i][0]) < SIZE && Math.abs(y - things[i][1]) < SIZE) {
                // Stepped back and stopped, so that a return does not meet it again
                x -= dx;
                y -= dy;
                // Clearing the held key means that after returning to the map the player must
                // press again to walk.
                InputHandler.heldKey = 0;
                meet(i);
                return;
            }
        }
    }

    private void meet(int thing) {
        switch (thing) {
            case 0:
                view.switchScreen(3);
                break;
            case 1:
                // The modulo cycles the tips, so after the last one the first is told again while
                // tips keeps counting.
                openDialog(new String[]{Strings.tipMessages[GameState.tips % Strings.tipMessages.length]});
                GameState.tips++;
                break;
            case 2:
                view.switchScreen(7);
                break;
            default:
                // Wraps to the first map after the last.
                GameState.map = (GameState.map + 1) % Strings.mapNames.length;
        }
    }

    public void keyPressed(int keyCode) {
        if (keyCode == Canvas.KEY_NUM1) {
            usePotion();
        } else if (keyCode == SOFT_RIGHT) {
            view.switchScreen(1);
        }
    }
}
