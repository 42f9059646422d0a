/*
 * Static game state read and changed by the screens and the MIDlet. usePotion fails when there is
 * no potion; otherwise it spends one and heals 50, capped at 100, so 80 HP becomes 100.
 */
package unnamed;

public final class GameState {
    public static final int MAX_HP = 100;
    public static final int POTION_HEAL = 50;
    public static final int POTION_PRICE = 10;
    public static boolean blocked = false;
    public static boolean soundEnabled = true;
    public static SoundHandler sound = null;
    public static int hp = MAX_HP;
    public static int gold = 0;
    public static int potions = 0;
    public static int map = 0;
    // How many of the villager's tips have been heard
    public static int tips = 0;

    public static boolean usePotion() {
        if (potions == 0) {
            return false;
        }
        potions--;
        hp = Math.min(MAX_HP, hp + POTION_HEAL);
        return true;
    }
}
