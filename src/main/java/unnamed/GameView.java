/*
 * A full-screen canvas that runs a fixed-rate game loop on its own thread. Each visible frame, the
 * current screen draws into an offscreen image, and flushGraphics has paint copy that image to the
 * display. The key codes buffered by the event thread are then passed to the screen and to
 * InputHandler, and the screen updates. hideNotify pauses the game until the next key or pointer
 * press, which also resumes the sound. Clearing running, through stop or openUrl, ends the loop
 * and destroys the MIDlet.
 */
package unnamed;

import abcd.GameMIDlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameView extends GameCanvas implements Runnable {
    /**
     * These screen references are static, so they are shared across instances and a second view
     * would replace the first view's screens.
     */
    public static Screen currentScreen = null;
    public static Screen nextScreen = null;
    public static Screen previousScreen = null;
    public Screen defaultScreen = null;
    private Thread gameThread = null;
    private Graphics screenGraphics = null;
    private GameMIDlet midlet = null;
    private int pendingKey = 0;
    private int releasedKey = 0;
    private boolean visible = false;
    private boolean paused = false;
    /**
     * Target length of one loop pass: a frame that takes 30 ms is followed by a 50 ms sleep, which
     * gives about 12 frames per second at most.
     */
    private int frameDelayMs = 80;
    private boolean running = false;
    public static int frameCount = 0;
    private Image offscreenImage = null;

    public GameView(GameMIDlet midlet) {
        // Passing false keeps the keyPressed and keyReleased callbacks in use, because this class
        // buffers keys through them.
        super(false);
        setFullScreenMode(true);
        this.midlet = midlet;
        defaultScreen = new MapScreen(this);
        GameView.currentScreen = new MenuScreen(this);
        GameView.currentScreen.reset();
        // The overridden getGraphics returns the offscreen image's Graphics, so every screen
        // render lands off screen.
        screenGraphics = getGraphics();
        // The thread starts last, after the screens and graphics exist, because run dereferences
        // both on its first frame.
        gameThread = new Thread(this);
        gameThread.start();
    }

    private void render() {
        if (!paused) {
            currentScreen.render(screenGraphics);
        }
    }

    private final void update() {
        if (!paused) {
            currentScreen.update();
        }
    }

    // Opens the URL on the platform and then ends the game loop
    private void openUrl(String url) {
        try {
            midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        running = false;
    }

    public final void openWebsite() {
        openUrl("http://go.i139.cn/gcomm1/portal/spchannel.do?url=http://gamepie.i139.cn/wap/s.do?j=3channel");
    }

    public final synchronized void keyPressed(int keyCode) {
        if (!paused) {
            // Only the latest press is kept until the loop takes it, so two presses within one
            // frame deliver only the second. Key code 0 marks an empty slot and can never be
            // delivered.
            pendingKey = keyCode;
        } else {
            // While paused, the key only resumes the game and is not passed on to the screen.
            paused = false;
            if (!GameState.blocked && GameState.soundEnabled && GameState.sound != null) {
                GameState.sound.play();
            }
        }
    }

    public final void pointerPressed(int x, int y) {
        if (!paused) {
            // Unlike key events, taps go straight to the screen on the event thread rather than
            // through the loop.
            currentScreen.pointerPressed(x, y);
        } else {
            paused = false;
            if (!GameState.blocked && GameState.soundEnabled && GameState.sound != null) {
                GameState.sound.play();
            }
        }
    }

    public final synchronized void keyReleased(int keyCode) {
        if (!paused) {
            releasedKey = keyCode;
        }
    }

    // Shows the default screen now and prepares the requested one as the next screen
    public final void switchScreen(int screenId) {
        defaultScreen.reset();
        previousScreen = currentScreen;
        currentScreen = defaultScreen;
        nextScreen = createScreen(screenId);
    }

    private Screen createScreen(int id) {
        // Ids 3 and 9 both give a new BattleScreen. Any id that is not listed, such as 2, returns
        // defaultScreen itself rather than a new instance.
        switch (id) {
            case 1:
                return new MenuScreen(this);
            case 3:
            case 9:
                return new BattleScreen(this);
            case 4:
                return new ItemScreen(this);
            case 7:
                return new ShopScreen(this);
            case 8:
                return new DialogScreen(this);
            default:
                return defaultScreen;
        }
    }

    public final void showNotify() {
        // Showing the canvas does not clear paused, so after a hide the game stays paused until
        // input arrives.
        visible = true;
    }

    public final void hideNotify() {
        visible = false;
        paused = true;
        if (!GameState.blocked && GameState.soundEnabled && GameState.sound != null) {
            GameState.sound.pause();
        }
    }

    public final void run() {
        running = true;
        while (running) {
            long frameStart = System.currentTimeMillis();
            if (visible) {
                render();
                flushGraphics();
                int key;
                // Read-and-clear happens under the same lock as keyPressed, so a press arriving
                // between the read and the reset is not lost.
                synchronized (this) {
                    key = pendingKey;
                    pendingKey = 0;
                }
                if (key != 0) {
                    currentScreen.keyPressed(key);
                    InputHandler.pressKey(key);
                }
                synchronized (this) {
                    key = releasedKey;
                    releasedKey = 0;
                }
                if (key != 0) {
                    currentScreen.keyReleased(key);
                    InputHandler.releaseKey(key);
                }
                update();
                frameCount++;
            }
            // When the canvas is hidden, the pass does no work and still sleeps for nearly the
            // whole delay.
            long elapsed = System.currentTimeMillis() - frameStart;
            if (elapsed < frameDelayMs) {
                try {
                    Thread.sleep(frameDelayMs - elapsed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        midlet.notifyDestroyed();
    }

    public final void stop() {
        running = false;
    }

    // Drawing goes to an offscreen image that paint() copies to the screen
    public final Graphics getGraphics() {
        offscreenImage = Image.createImage(Layout.width, Layout.height);
        return offscreenImage.getGraphics();
    }

    public final void flushGraphics() {
        repaint(0, 0, Layout.width, Layout.height);
        // serviceRepaints blocks until paint has copied the image, so the next render cannot draw
        // into it while it is being copied.
        serviceRepaints();
        // Restores a full clip in case the screen's render narrowed it, so the next frame can draw
        // anywhere.
        screenGraphics.setClip(0, 0, Layout.width, Layout.height);
    }

    public final void paint(Graphics graphics) {
        if (!paused) {
            graphics.setClip(0, 0, Layout.width, Layout.height);
            graphics.setColor(0);
            graphics.fillRect(0, 0, Layout.width, Layout.height);
            graphics.drawImage(offscreenImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            graphics.setClip(0, 0, Layout.width, Layout.height);
            graphics.setColor(0);
            graphics.fillRect(0, 0, Layout.width, Layout.height);
            // -1 sets every RGB bit, which gives white text on the black fill.
            graphics.setColor(-1);
            // The prompt blinks: hidden on every tenth frame
            if (frameCount % 10 != 0) {
                graphics.drawString("按任意键继续", Layout.centerX, Layout.centerY, Graphics.TOP | Graphics.HCENTER);
            }
        }
    }
}
