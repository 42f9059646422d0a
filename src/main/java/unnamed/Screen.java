package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The base of the screens; each overrides what it uses
public class Screen {
    /**
     * Raw key codes, compared directly rather than through a game action.
     */
    public static final int SOFT_LEFT = -6;
    public static final int SOFT_RIGHT = -7;
    public final GameView view;
    // A message at the bottom, shown for a few frames
    public String hint = "";
    private int hintFrames = 0;

    public Screen(GameView view) {
        this.view = view;
    }

    public void reset() {
    }

    public void render(Graphics g) {
    }

    public void update() {
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public final void showHint(String text) {
        hint = text;
        // The hint lasts 20 renders; clear counts them down.
        hintFrames = 20;
    }

    // Fills the screen black and draws the hint, leaving the colour white
    protected final void clear(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Layout.width, Layout.height);
        g.setColor(0xFFFFFF);
        if (hintFrames > 0) {
            hintFrames--;
            g.drawString(hint, Layout.centerX, Layout.height - 24, Graphics.TOP | Graphics.HCENTER);
        }
    }

    // The number keys 2, 4, 5, 6 and 8 move and fire
    private static final int[] numberActions = {Canvas.UP, Canvas.LEFT, Canvas.FIRE, Canvas.RIGHT, Canvas.DOWN};

    protected final int action(int keyCode) {
        // indexOf takes the code as a character, and KEY_NUM2 to KEY_NUM8 equal the codes of '2'
        // to '8', so these keys skip the view's mapping.
        int number = "24568".indexOf(keyCode);
        return number < 0 ? view.getGameAction(keyCode) : numberActions[number];
    }

    // A direction as a step of -1, 0 or 1 across and down
    protected static int dx(int action) {
        return action == Canvas.LEFT ? -1 : action == Canvas.RIGHT ? 1 : 0;
    }

    protected static int dy(int action) {
        return action == Canvas.UP ? -1 : action == Canvas.DOWN ? 1 : 0;
    }

    protected final void back() {
        // Shows previousScreen again without a reset, so it keeps the state it had.
        GameView.currentScreen = GameView.previousScreen;
    }

    protected final void openDialog(String[] lines) {
        // The dialog reads lines in its reset, so they are set before the switch.
        DialogScreen.lines = lines;
        view.switchScreen(8);
    }

    protected static void drawStock(Graphics g, int y) {
        // Three rows 30 px apart, with the gold row at y.
        g.drawString("HP " + GameState.hp, 20, y - 30, Graphics.TOP | Graphics.LEFT);
        g.drawString("金币 " + GameState.gold, 20, y, Graphics.TOP | Graphics.LEFT);
        g.drawString("恢复药剂 " + GameState.potions, 20, y + 30, Graphics.TOP | Graphics.LEFT);
    }

    // Uses a recovery potion, or shows 物品不足 when there is none
    protected final void usePotion() {
        if (!GameState.usePotion()) {
            showHint(Strings.hintMessages[2]);
        }
    }
}
