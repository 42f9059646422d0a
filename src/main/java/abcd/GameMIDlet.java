/*
 * Starts the game: the first startApp creates the shared sound handler, plays music only when
 * sound is on and not blocked, and builds the view; every startApp then shows that view.
 */
package abcd;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameState;
import unnamed.GameView;
import unnamed.SoundHandler;

public final class GameMIDlet extends MIDlet {
    private GameView view = null;

    protected void startApp() {
        if (view == null) {
            GameState.sound = new SoundHandler();
            if (GameState.soundEnabled && !GameState.blocked) {
                GameState.sound.play();
            }
            view = new GameView(this);
        }
        Display.getDisplay(this).setCurrent(view);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        view.stop();
    }
}
