package unnamed;

// Which key is held down now, 0 for none
public final class InputHandler {
    public static int heldKey = 0;

    public static void pressKey(int keyCode) {
        heldKey = keyCode;
    }

    /**
     * Releasing any other key leaves the newer held key in place.
     */
    public static void releaseKey(int keyCode) {
        if (heldKey == keyCode) {
            heldKey = 0;
        }
    }
}
