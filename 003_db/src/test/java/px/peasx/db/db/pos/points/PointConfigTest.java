package px.peasx.db.db.pos.points;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.schema.DbTables;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.models.pos.InvVoucherPointConfig;
import px.peasx.db.schema.tables.invvch.T__Point_System_Config;

class PointConfigTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void freshDatabase() {
        DbConnect.open(dir.resolve("db").toString());
        new DbTables().createTable(T__Point_System_Config.class);
        // Called twice: creating a table that already exists must not fail.
        new DbTables().createTable(T__Point_System_Config.class);
    }

    @Test
    void savedConfigLoadsBackAndUpdates() {
        InvVoucherPointConfig config = new InvVoucherPointConfig();
        config.setConfigName("Gold");
        config.setScorePoint(3);
        config.setPointPerValue(200);
        // Insert returns the new ID rather than a row count.
        long id = new PointConfigSave(config).insert();
        assertTrue(id > 0);

        InvVoucherPointConfig back = new PointConfigLoadr().getById(id);
        assertEquals("Gold", back.getConfigName());
        // The point value is derived: 3 points per 200 = 0.015.
        assertEquals(0.015, back.getPointValue(), 1e-9);
        assertEquals(200, back.getPointPerValue(), 1e-9);
        // IS_ACTIVE is never set here, so it comes from the column default.
        assertEquals("Y", back.getIsActive());

        back.setConfigName("Silver");
        assertEquals(1, new PointConfigSave(back).update());
        assertEquals("Silver", new PointConfigLoadr().getOne().getConfigName());
        // The update changed the saved row in place instead of adding a second one.
        assertEquals(1, new PointConfigLoadr().getList().size());
    }

    @Test
    void unknownIdGivesAnEmptyConfig() {
        // An unknown ID loads an empty config with ID 0 rather than null.
        assertEquals(0L, new PointConfigLoadr().getById(-1L).getId());
    }
}
