package px.peasx.ui.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

import java.awt.Component;
import java.nio.file.Path;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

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

        PEASx.start(db);
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM USERS").getCount());
        assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN WHERE USER_ID = ? AND IS_SYNCED = 'N'")
                .bindParam(Application.USER_ID).getCount());
    }

    @Test
    @Timeout(300)
    void menuOpensEveryScreenOnTheDesktop() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        SwingUtilities.invokeAndWait(() -> {
            PEASx main = new PEASx();
            main.setVisible(true);
            int opened = 0;
            for (int m = 1; m < main.menus.getMenuCount(); m++) {
                opened += clickAll(main, main.menus.getMenu(m));
            }
            assertEquals(128, opened);
            main.dispose();
        });
    }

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
