/*
 * Loads an image resource, printing the exception and returning null when loading fails.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {
    public static Image load(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
