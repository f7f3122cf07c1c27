package uiAction.win;

import java.awt.Dimension;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/** Opens a screen on the desktop of the main window. */
public class WindowOpener {

    JDesktopPane desktop;

    public WindowOpener(JInternalFrame frame) {
        this.desktop = frame.getDesktopPane();
    }

    public WindowOpener(JDesktopPane desktop) {
        this.desktop = desktop;
    }

    /** Opens the screen in the middle of the desktop. */
    public void Open(JInternalFrame screen) {
        Dimension d = desktop.getSize();
        Dimension s = screen.getSize().width > 0 ? screen.getSize() : screen.getPreferredSize();
        screen.setSize(s);
        screen.setLocation(Math.max(0, (d.width - s.width) / 2), Math.max(0, (d.height - s.height) / 2));
        show(screen);
    }

    /** Opens the screen over the whole desktop, from its top left corner. */
    public void OpenDown(JInternalFrame screen) {
        screen.setBounds(0, 0, Math.max(desktop.getWidth(), 200), Math.max(desktop.getHeight(), 200));
        show(screen);
    }

    void show(JInternalFrame screen) {
        desktop.add(screen);
        screen.setVisible(true);
        screen.toFront();
        try {
            screen.setSelected(true);
        } catch (PropertyVetoException e) {
            e.printStackTrace();
        }
    }
}
