/*
 * Launches the real MIDlet in a headless emulator and drives it through its GameView with key and
 * pointer calls. Each check waits on GameView.frameCount, because screen changes and walking only
 * happen on later frames. The jobs run in name order and share all static state, so each one
 * starts on the screen and with the values the previous one left.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.media.Player;

import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

// The real MIDlet, headless; the jobs run in order, leaving the game last
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
    private static GameView view;

    @BeforeClass
    public static void start() {
        // The emulator runs on its own thread so this one can poll for the first screen, up to 500
        // times at 20 ms.
        new Thread(() -> Headless.main(new String[] {"--usesystemclassloader", "abcd.GameMIDlet"})).start();
        for (int i = 0; GameView.currentScreen == null && i < 500; i++) {
            sleep(20);
        }
        // The only handle to the GameView is through the screen it created.
        view = GameView.currentScreen.view;
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    // Waits until the game loop has run n more frames
    private static void frames(int n) {
        // Fails the test after 5 s without the frames, instead of hanging.
        long deadline = System.currentTimeMillis() + 5000;
        for (int end = GameView.frameCount + n; GameView.frameCount < end; sleep(5)) {
            assertTrue(System.currentTimeMillis() < deadline);
        }
    }

    private static void press(int keyCode) {
        view.keyPressed(keyCode);
        // Holding for two frames lets the map's update see the key; the two frames after release
        // let any queued screen change land.
        frames(2);
        view.keyReleased(keyCode);
        frames(2);
    }

    private static <T extends Screen> T showing(Class<T> type) {
        // Two frames allow a queued screen to be reset and made current before the check.
        frames(2);
        assertEquals(type, GameView.currentScreen.getClass());
        return type.cast(GameView.currentScreen);
    }

    private static void music(int state) {
        assertEquals(state, GameState.sound.player.getState());
    }

    @Test
    public void job01Start() {
        showing(MenuScreen.class);
        music(Player.STARTED);
        long begin = System.currentTimeMillis();
        frames(5);
        // Five frames must take at least 300 ms, so the loop runs no faster than one frame per 60
        // ms on average.
        assertTrue(System.currentTimeMillis() - begin >= 300);
    }

    @Test
    public void job02Keys() {
        MenuScreen menu = showing(MenuScreen.class);
        // Key 8 means DOWN, moving the cursor from 0 to 1; the release must clear the held key.
        press(Canvas.KEY_NUM8);
        assertEquals(1, menu.cursor);
        assertEquals(0, InputHandler.heldKey);
    }

    @Test
    public void job03Touch() {
        MenuScreen menu = showing(MenuScreen.class);
        // y 180 lands on row 4, which shows the map name as a hint.
        view.pointerPressed(0, 60 + 4 * 30);
        assertEquals(Strings.mapNames[0], menu.hint);
    }

    @Test
    public void job04SwitchScreen() {
        Screen menu = GameView.currentScreen;
        view.switchScreen(7);
        // The default screen is current right after switchScreen, and the shop appears only after
        // frames pass.
        assertSame(view.defaultScreen, GameView.currentScreen);
        showing(ShopScreen.class);
        press(Screen.SOFT_RIGHT);
        assertSame(menu, showing(MenuScreen.class));
    }

    @Test
    public void job05PauseAndResume() {
        MenuScreen menu = showing(MenuScreen.class);
        view.hideNotify();
        // Hiding stops the music, which leaves the player prefetched; showing again restarts it.
        music(Player.PREFETCHED);
        view.showNotify();
        press(Canvas.KEY_NUM8);
        // The cursor is expected to stay on row 4 from job03 despite key 8 right after showNotify.
        assertEquals(4, menu.cursor);
        music(Player.STARTED);
    }

    @Test
    public void job06Menu() {
        MenuScreen menu = showing(MenuScreen.class);
        view.pointerPressed(0, 60);
        // No tips have been heard yet, so row 0 only shows a hint.
        assertEquals(Strings.switchLabels[3], menu.hint);
        // Row 1 turns sound off; the left soft key then chooses the cursor row, row 1, again and
        // turns it back on.
        view.pointerPressed(0, 60 + 30);
        music(Player.PREFETCHED);
        press(Screen.SOFT_LEFT);
        music(Player.STARTED);
        view.pointerPressed(0, 60 + 2 * 30);
        assertSame(Strings.helpTexts, showing(DialogScreen.class).lines);
        // The dialog is bypassed by setting the screen directly, so row 5 can be touched on the
        // menu.
        GameView.currentScreen = menu;
        view.pointerPressed(0, 60 + 5 * 30);
        showing(MapScreen.class);
    }

    // Walks right into a thing on the map from next to it
    private static void walkInto(int thing) {
        // Setting the map directly skips any back step from the screen left before.
        MapScreen map = (MapScreen) (GameView.currentScreen = view.defaultScreen);
        // Starting one SIZE to the left of the thing, a step right reaches x 8 px from it, which
        // collides and is stepped back, so x is unchanged.
        int x = map.x = MapScreen.things[thing][0] - MapScreen.SIZE;
        map.y = MapScreen.things[thing][1];
        press(Canvas.KEY_NUM6);
        assertEquals(x, map.x);
    }

    @Test
    public void job07Map() {
        MapScreen map = showing(MapScreen.class);
        press(Canvas.KEY_NUM4);
        int x = map.x;
        // One step left moves the square 8 px from its start at centerX - 8.
        assertTrue(x < Layout.centerX - 8);
        frames(2);
        // After the release the square must stop moving.
        assertEquals(x, map.x);
        walkInto(1);
        assertEquals(Strings.tipMessages[0], showing(DialogScreen.class).lines[0]);
        walkInto(0);
        showing(BattleScreen.class);
        walkInto(2);
        showing(ShopScreen.class);
        walkInto(3);
        assertEquals(1, GameState.map);
        press(Canvas.KEY_NUM1);
        assertEquals(Strings.hintMessages[2], map.hint);
    }

    @Test
    public void job08Battle() {
        walkInto(0);
        BattleScreen battle = showing(BattleScreen.class);
        battle.facing = Canvas.LEFT;
        // Facing LEFT, a hit from the right takes the monster from 30 to 20 and spares the player.
        press(view.getKeyCode(Canvas.RIGHT));
        assertEquals(GameState.MAX_HP, GameState.hp);
        battle.facing = Canvas.UP;
        press(Canvas.KEY_NUM2);
        // Facing UP, key 2 hits from that side: the monster falls to 10 and the player to 90.
        assertEquals(GameState.MAX_HP - BattleScreen.DAMAGE, GameState.hp);
        press(Canvas.KEY_NUM8);
        // Key 8 ends the monster and adds 20 to the 0 gold held, then goes back to the map.
        assertEquals(BattleScreen.GOLD, GameState.gold);
        showing(MapScreen.class);
        walkInto(0);
        battle = showing(BattleScreen.class);
        GameState.hp = BattleScreen.DAMAGE;
        // With 10 HP, a hit from the facing side drops the player to 0, which refills HP and opens
        // the menu.
        press(view.getKeyCode(battle.facing));
        assertEquals(GameState.MAX_HP, GameState.hp);
        showing(MenuScreen.class);
    }

    @Test
    public void job09Items() {
        view.switchScreen(4);
        showing(ItemScreen.class);
        GameState.potions = 1;
        GameState.hp = 10;
        // Key 5 is fire, drinking the potion: 10 HP becomes 60.
        press(Canvas.KEY_NUM5);
        assertEquals(10 + GameState.POTION_HEAL, GameState.hp);
    }

    @Test
    public void job10Shop() {
        view.switchScreen(7);
        showing(ShopScreen.class);
        GameState.gold = GameState.POTION_PRICE + 5;
        press(Canvas.KEY_NUM5);
        press(Canvas.KEY_NUM5);
        // 15 gold buys one potion; the 5 left is too little for the second press.
        assertEquals(5, GameState.gold);
        assertEquals(1, GameState.potions);
    }

    @Test
    public void job11Dialog() {
        DialogScreen.lines = Strings.helpTexts;
        view.switchScreen(8);
        DialogScreen dialog = showing(DialogScreen.class);
        for (Object row : dialog.rows) {
            assertTrue(Font.getDefaultFont().stringWidth((String) row) <= Layout.width);
        }
        // Wrapping may neither lose nor add characters.
        assertEquals(String.join("", Strings.helpTexts), String.join("", dialog.rows));
        press(Canvas.KEY_NUM5);
        // The key and the touch each turn one page; the dialog is expected to close then and
        // return to the shop left by job10.
        view.pointerPressed(0, 0);
        showing(ShopScreen.class);
    }

    @Test
    public void job12Leaving() {
        StringBuffer messages = new StringBuffer();
        // Collects the emulator's messages so the test can look for the expected address text
        // after leaving.
        Message.addListener((level, title, text, throwable) -> messages.append(text));
        view.openWebsite();
        sleep(1000);
        assertTrue(messages.toString().contains("spchannel.do"));
        // Leaving must also close the game MIDlet.
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof abcd.GameMIDlet);
    }
}
