package px.peasx.ui.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

import java.nio.file.Path;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.ui.pos.crm.points.ui.Point_Config;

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
    void menuOpensEachScreenOnTheDesktop() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        SwingUtilities.invokeAndWait(() -> {
            PEASx main = new PEASx();
            main.setVisible(true);
            JMenuItem points = (JMenuItem) main.menus.getMenu(1).getMenuComponent(0);
            points.doClick();
            assertEquals(Point_Config.class, main.desktop.getSelectedFrame().getClass());
            main.dispose();
        });
    }
}
