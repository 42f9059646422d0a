/*
 * Wraps one MIDI player built from the /music.mid resource. play and pause start and stop it,
 * printing any exception instead of throwing.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundHandler {
    public Player player = null;

    public SoundHandler() {
        try {
            player = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
            // A loop count of -1 repeats the music endlessly.
            player.setLoopCount(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play() {
        try {
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        try {
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
