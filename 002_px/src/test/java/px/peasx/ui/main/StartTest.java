/*
 * Exercises application start-up: creating the database and signing in the default user,
 * registering the company with a CRM server, and opening every menu screen. start is called
 * several times on the same directory to check that a repeated start reuses the existing data.
 * register is tried first while nothing listens on the CRM port, then against a stub server run as
 * a separate Java process. The menu test walks the menus recursively on the event thread, clicking
 * each item and closing the screen it opens.
 */
package px.peasx.ui.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.http.connect.HttpCheck;
import app.http.connect.HttpPost;
import app.http.crm.req.CRM__CompanySave;

import com.peasx.desktop.company.db.AppCompany;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

import java.awt.Component;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    Path dir;

    @Test
    void startCreatesTheDatabaseSignsInTheDefaultUserAndRecordsEachLogin() {
        String db = dir.resolve("db").toString();
        PEASx.start(db);
        assertEquals("ADMIN", Application.ACCESS);
        assertEquals(1L, Application.COMPANY_ID);
        assertEquals("My Shop", Application.getCompany().getCompanyName());

        // A second start on the same database still finds one user but adds a second unsynced
        // login row, one for each start.
        PEASx.start(db);
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM USERS").getCount());
        assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN WHERE USER_ID = ? AND IS_SYNCED = 'N'")
                .bindParam(Application.USER_ID).getCount());
    }

    @Test
    void aStartThatReachesTheCrmRegistersTheCompanyOnce() throws Exception {
        String db = dir.resolve("db").toString();
        int port;
        // Binding port 0 gets a free port, and the socket is closed at once. Nothing listens there
        // until the stub starts, which makes the first register fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String server = "http://127.0.0.1:" + port;
        // Points HttpPost at the local port. The property is cleared in the finally block so later
        // tests go back to the default server.
        System.setProperty(HttpPost.CRM_SERVER, server);
        PEASx.start(db);
        PEASx.register();                               // the CRM is down: nothing registered
        assertEquals(0L, Application.getCompany().getRegisterOn());

        // Runs the stub's source file with the java launcher of the running JVM. The path is
        // resolved from the working directory.
        Process stub = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                Path.of("..", "stubs", "CrmStub.java").toString(), String.valueOf(port)).start();
        try {
            // Polls up to 100 times at 200 ms, about 20 seconds, until HttpCheck reports a
            // connection, so the stub has time to start listening.
            for (int i = 0; i < 100 && !new HttpCheck().hasInternet(); i++) {
                Thread.sleep(200);
            }
            new CRM__CompanySave().insert(new AppCompany());  // another shop registered before: the CRM's id 1
            // Two start-and-register rounds. The later query finding one row named My Shop shows
            // that the second round does not register the company again.
            PEASx.start(db);
            PEASx.register();
            PEASx.start(db);
            PEASx.register();

            JSONArray rows = new JSONObject(new HttpPost(server + "/crm/db/sql")
                    .setData(Map.of("query", "SELECT * FROM COMPANY WHERE COMPANY_NAME = 'My Shop'")).getResponse()).getJSONArray("rows");
            assertEquals(1, rows.length());
            JSONObject row = rows.getJSONObject(0);
            // After registering, the local company id is the CRM's id. That id is 2, because the
            // earlier insert took id 1.
            assertEquals(row.getLong("ID"), Application.COMPANY_ID);
            assertEquals(2L, Application.COMPANY_ID);
            // The validity period is 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 =
            // 2,592,000,000, added to REGISTER_ON.
            assertEquals(row.getLong("REGISTER_ON") + 30L * 24 * 60 * 60 * 1000, row.getLong("VALID_TILL"));
            assertEquals(row.getLong("VALID_TILL"), Application.getCompany().getValidTill());

            // The 5 ms pause makes the next last-login timestamp strictly greater than the one
            // already stored.
            Thread.sleep(5);
            new CRM__CompanySave().updateLastLogin();
            JSONArray after = new JSONObject(new HttpPost(server + "/crm/db/sql")
                    .setData(Map.of("query", "SELECT * FROM COMPANY WHERE ID = 2")).getResponse()).getJSONArray("rows");
            assertTrue(after.getJSONObject(0).getLong("LAST_ACTIVE") > row.getLong("LAST_ACTIVE"));
        } finally {
            stub.destroy();
            System.clearProperty(HttpPost.CRM_SERVER);
        }
    }

    @Test
    @Timeout(300)
    void menuOpensEveryScreenOnTheDesktop() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        SwingUtilities.invokeAndWait(() -> {
            PEASx main = new PEASx();
            main.setVisible(true);
            int opened = 0;
            // Starts at index 1, so the first menu is not clicked.
            for (int m = 1; m < main.menus.getMenuCount(); m++) {
                opened += clickAll(main, main.menus.getMenu(m));
            }
            // 128 is the number of leaf items reached under menus 1 onwards. Adding or removing a
            // menu item changes it.
            assertEquals(128, opened);
            main.dispose();
        });
    }

    /**
     * Recurses into submenus and clicks every other component as a menu item. The frame selected
     * after a click is taken as the screen that click opened. Disposing it and removing it from
     * the desktop keeps it from satisfying the check for the next item. The item's text is the
     * failure message, so a failure names the menu entry that opened nothing.
     */
    int clickAll(PEASx main, JMenu menu) {
        int opened = 0;
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu) {
                opened += clickAll(main, (JMenu) c);
            } else {
                ((JMenuItem) c).doClick();
                JInternalFrame screen = main.desktop.getSelectedFrame();
                assertNotNull(screen, ((JMenuItem) c).getText());
                screen.dispose();
                main.desktop.remove(screen);
                opened++;
            }
        }
        return opened;
    }
}
