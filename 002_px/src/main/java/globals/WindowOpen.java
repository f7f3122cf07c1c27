package globals;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import uiAction.win.WindowOpener;

/** Opens a screen on a desktop. */
public class WindowOpen {

    /** Opens the screen over the whole desktop, from its top left corner. */
    public void openDown(JInternalFrame screen, JDesktopPane desktop) {
        new WindowOpener(desktop).OpenDown(screen);
    }
}
