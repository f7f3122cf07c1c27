package px.peasx.ui.main;

import app.http.crm.req.CRM__LoginHistory;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.user.db.LoginHistory_Save;
import com.peasx.desktop.user.models.UserLogin;

import java.sql.SQLException;

import java.awt.event.KeyEvent;
import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;
import px.peasx.ui.pos.crm.points.ui.Point_Config;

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
        exit.addActionListener(e -> System.exit(0));
        file.add(exit);

        JMenu crm = menu("CRM", KeyEvent.VK_C);
        entry(crm, "Loyalty Point Setup", Point_Config::new);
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

    /** Opens the database, creates what is missing of the schema and its data, and signs in the default user. */
    public static void start(String dbFolder) {
        DbConnect.open(dbFolder);
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();
        new DbLoader().setQuery("SELECT ID, USER_NAME, ACCESS, PEASX_USER_ID FROM USERS WHERE IS_ACTIVE = 'Y' ORDER BY ID")
                .load(rs -> {
                    try {
                        if (rs.next()) {
                            Application.USER_ID = rs.getLong(1);
                            Application.ACCESS = rs.getString(3);
                            Application.PEASX_USER_ID = rs.getLong(4);
                            UserLogin login = new UserLogin();
                            login.setUserName(rs.getString(2));
                            new LoginHistory_Save().insert(login);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                });
        Application.COMPANY_ID = new DbLoader().setQuery("SELECT MIN(ID) FROM COMPANY").getLongValue(1);
    }

    public static void main(String[] args) {
        start(DbConnect.folder());
        new CRM__LoginHistory().start();
        SwingUtilities.invokeLater(() -> {
            PEASx main = new PEASx();
            main.setLocationRelativeTo(null);
            main.setVisible(true);
        });
    }
}
