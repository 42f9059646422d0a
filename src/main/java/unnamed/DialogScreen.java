/*
 * Pages through the static lines, which must be set before the dialog opens. reset wraps them into
 * rows that fit between the margins and works out the rows per page. render draws one page. Fire,
 * the left soft key or a touch turns the page, and turning past the last page goes back.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class DialogScreen extends Screen {
    private static final int MARGIN = 8;
    // The lines the next dialog shows
    public static String[] lines = {};
    public final Vector rows = new Vector();
    public int page = 0;
    private int rowsPerPage = 1;

    public DialogScreen(GameView view) {
        super(view);
    }

    public void reset() {
        Font font = Font.getDefaultFont();
        // With a 16-px font this is (320 - 16) / 16 = 19 rows a page.
        rowsPerPage = (Layout.height - 2 * MARGIN) / font.getHeight();
        rows.removeAllElements();
        page = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int start = 0;
            for (int end = start + 1; end <= line.length(); end++) {
                // The window grows one character at a time until it is too wide; the row then ends
                // one character earlier and the next row starts there. An empty line still adds
                // one empty row.
                if (font.substringWidth(line, start, end - start) > Layout.width - 2 * MARGIN) {
                    rows.addElement(line.substring(start, end - 1));
                    start = end - 1;
                }
            }
            rows.addElement(line.substring(start));
        }
    }

    public void render(Graphics g) {
        clear(g);
        int first = page * rowsPerPage;
        for (int i = first; i < rows.size() && i < first + rowsPerPage; i++) {
            g.drawString((String) rows.elementAt(i), MARGIN, MARGIN + (i - first) * g.getFont().getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    private void turnPage() {
        page++;
        // With 25 rows at 19 a page, page 1 starts at row 19 and shows; page 2 would start at 38,
        // so the dialog closes.
        if (page * rowsPerPage >= rows.size()) {
            back();
        }
    }

    public void keyPressed(int keyCode) {
        if (keyCode == SOFT_LEFT || action(keyCode) == Canvas.FIRE) {
            turnPage();
        }
    }

    public void pointerPressed(int x, int y) {
        turnPage();
    }
}
