/*
 * Runs a fight against one monster. Each direction key costs it 10 HP, and also costs the player
 * 10 when it comes from the side the monster faces. That side is picked again at random after
 * every hit the monster survives. Three hits win 20 gold and go back to the previous screen;
 * reaching 0 HP refills the player and opens the menu.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class BattleScreen extends Screen {
    public static final int MONSTER_HP = 30;
    public static final int DAMAGE = 10;
    public static final int GOLD = 20;
    private static final int[] sides = {Canvas.UP, Canvas.DOWN, Canvas.LEFT, Canvas.RIGHT};
    private static final Random random = new Random();
    public int monsterHp = MONSTER_HP;
    // The side the monster faces, as a game action; a bump from there hurts the player too
    public int facing = Canvas.UP;

    public BattleScreen(GameView view) {
        super(view);
    }

    public void reset() {
        monsterHp = MONSTER_HP;
        turn();
    }

    private void turn() {
        facing = sides[random.nextInt(sides.length)];
    }

    public void render(Graphics g) {
        clear(g);
        g.drawString("HP " + GameState.hp, 2, 2, Graphics.TOP | Graphics.LEFT);
        g.drawString("HP " + monsterHp, Layout.width - 2, 2, Graphics.TOP | Graphics.RIGHT);
        g.setColor(0xFF0000);
        g.fillRect(Layout.centerX - 20, Layout.centerY - 20, 40, 40);
        // A yellow mark on the side it faces
        g.setColor(0xFFFF00);
        // The offset is 15 px, so with centerX 120 and facing LEFT the mark starts at x 100, the
        // left edge of the red square.
        g.fillRect(Layout.centerX - 5 + 15 * dx(facing), Layout.centerY - 5 + 15 * dy(facing), 10, 10);
    }

    public void keyPressed(int keyCode) {
        int side = action(keyCode);
        // Fire and any key without a direction leave both sides untouched.
        if (dx(side) == 0 && dy(side) == 0) {
            return;
        }
        monsterHp -= DAMAGE;
        if (side == facing) {
            GameState.hp -= DAMAGE;
        }
        // The monster's HP is checked before the player's, so a killing blow from the facing side
        // ends the fight as a win.
        if (monsterHp <= 0) {
            GameState.gold += GOLD;
            back();
        } else if (GameState.hp <= 0) {
            GameState.hp = GameState.MAX_HP;
            view.switchScreen(1);
        } else {
            turn();
        }
    }
}
