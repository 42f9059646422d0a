/*
 * Lists the menu rows with a box around the cursor row. Up and down keys move the cursor with
 * wrap-around; fire, the left soft key or a touch on a row chooses it; the right soft key opens
 * the map. Choosing shows the tips heard so far, toggles the music, opens help, items or the map,
 * shows the map name, or calls openWebsite.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends Screen {
    private static final int TOP = 60;
    private static final int ROW = 30;
    public int cursor = 0;

    public MenuScreen(GameView view) {
        super(view);
    }

    public void render(Graphics g) {
        clear(g);
        for (int i = 0; i < Strings.menuLabels.length; i++) {
            String label = Strings.menuLabels[i];
            // Row 1 is the sound toggle: it shows switchLabels[0] when sound is on and
            // switchLabels[1] when it is off.
            if (i == 1) {
                label += " " + Strings.switchLabels[GameState.soundEnabled ? 0 : 1];
            }
            if (i == cursor) {
                g.drawRect(40, TOP + i * ROW - 4, Layout.width - 80, ROW - 4);
            }
            g.drawString(label, Layout.centerX, TOP + i * ROW, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void keyPressed(int keyCode) {
        int action = action(keyCode);
        if (keyCode == SOFT_RIGHT) {
            view.switchScreen(0);
        } else if (keyCode == SOFT_LEFT || action == Canvas.FIRE) {
            choose(cursor);
        } else {
            // Adding the length before the modulo keeps the result positive, so UP on row 0 goes
            // to the last row; keys with no vertical step leave the cursor where it is.
            cursor = (cursor + dy(action) + Strings.menuLabels.length) % Strings.menuLabels.length;
        }
    }

    public void pointerPressed(int x, int y) {
        // Rows start 4 px above TOP, so y 180 gives (180 - 56) / 30 = 4. The y check is needed
        // because integer division takes y 40 to row 0.
        int row = (y - TOP + 4) / ROW;
        if (y >= TOP - 4 && row < Strings.menuLabels.length) {
            cursor = row;
            choose(row);
        }
    }

    private void choose(int row) {
        switch (row) {
            case 0:
                // Before any tip has been heard, a hint is shown in place of an empty dialog.
                if (GameState.tips == 0) {
                    showHint(Strings.switchLabels[3]);
                } else {
                    // Tips are counted beyond the number of messages, so the count is capped at
                    // the array length for the copy.
                    String[] heard = new String[Math.min(GameState.tips, Strings.tipMessages.length)];
                    System.arraycopy(Strings.tipMessages, 0, heard, 0, heard.length);
                    openDialog(heard);
                }
                break;
            case 1:
                GameState.soundEnabled = !GameState.soundEnabled;
                // While blocked, only the flag flips and the player is not touched.
                if (!GameState.blocked) {
                    if (GameState.soundEnabled) {
                        GameState.sound.play();
                    } else {
                        GameState.sound.pause();
                    }
                }
                break;
            case 2:
                openDialog(Strings.helpTexts);
                break;
            case 3:
                view.switchScreen(4);
                break;
            case 4:
                showHint(Strings.mapNames[GameState.map]);
                break;
            case 5:
                view.switchScreen(0);
                break;
            case 6:
                view.openWebsite();
                break;
        }
    }
}
