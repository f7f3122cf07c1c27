package px.peasx.ui.main;

import com.peasx.desktop.db2.query.DbConnect;

import java.awt.event.KeyEvent;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import uiAction.win.WindowOpener;

/** The start: opens the database in the folder of the setting peasx.db, creates the schema, shows the main window. */
public class PEASx extends JFrame {

    final JDesktopPane desktop = new JDesktopPane();
    final JMenuBar menus = new JMenuBar();

    public PEASx() {
        super("PEASx");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setContentPane(desktop);
        setJMenuBar(menus);
        setSize(1280, 800);

        JMenu file = menu("File", KeyEvent.VK_F);
        JMenuItem exit = new JMenuItem("Exit");
        exit.addActionListener(e -> dispose());
        file.add(exit);
    }

    JMenu menu(String name, int mnemonic) {
        JMenu menu = new JMenu(name);
        menu.setMnemonic(mnemonic);
        menus.add(menu);
        return menu;
    }

    /** A menu entry that opens a new screen over the desktop. */
    void entry(JMenu menu, String name, Supplier<JInternalFrame> screen) {
        JMenuItem item = new JMenuItem(name);
        item.addActionListener(e -> new WindowOpener(desktop).OpenDown(screen.get()));
        menu.add(item);
    }

    public static void start(String dbFolder) {
        DbConnect.open(dbFolder);
    }

    public static void main(String[] args) {
        start(DbConnect.folder());
        SwingUtilities.invokeLater(() -> {
            PEASx main = new PEASx();
            main.setLocationRelativeTo(null);
            main.setVisible(true);
        });
    }
}
