package px.peasx.db.schema.check;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.schema.DbTables;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.schema.tables.gst.r1.T__R1B2BItems;
import px.peasx.db.schema.tables.gst.r1.T__R1CdnrItems;

class SchemaTest {

    @TempDir
    Path dir;

    List<String> names(Connection conn, String type) throws Exception {
        List<String> names = new ArrayList<>();
        try (ResultSet rs = conn.getMetaData().getTables(null, "APP", null, new String[] { type })) {
            while (rs.next()) {
                names.add(rs.getString("TABLE_NAME"));
            }
        }
        return names;
    }

    @Test
    void freshDatabaseGetsEveryTableAndViewOnceAndEveryViewSelects() throws Exception {
        Connection conn = DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        new PEASxViews().check();
        List<String> tables = names(conn, "TABLE");
        List<String> views = names(conn, "VIEW");
        assertTrue(tables.contains("INVENTORY_VALUATION"));
        assertTrue(views.size() >= 42, "views: " + views.size());

        new PEASxTables().check();
        new PEASxViews().check();
        assertEquals(tables, names(conn, "TABLE"));
        assertEquals(views, names(conn, "VIEW"));

        try (Statement st = conn.createStatement()) {
            for (String view : views) {
                st.executeQuery("SELECT * FROM " + view).close();
            }
        }
    }

    @Test
    void gstR1ItemsHoldTaxableValuesAsAmountsAndIntegratedTax() throws Exception {
        Connection conn = DbConnect.open(dir.resolve("db").toString());
        new DbTables().createTable(T__R1B2BItems.class);
        new DbTables().createTable(T__R1CdnrItems.class);
        try (Statement st = conn.createStatement()) {
            st.executeUpdate("INSERT INTO R1_B2B_ITEMS (ID, TXVAL, RT, IAMT) VALUES (1, 9.50, 18, 1.71), (2, 10, 18, 1.80)");
            st.executeUpdate("INSERT INTO R1_CDNR_ITEM (ID, TXVAL, RT, IAMT) VALUES (1, 100, 18, 18)");
            try (ResultSet rs = st.executeQuery("SELECT SUM(TXVAL), MAX(TXVAL), SUM(IAMT) FROM R1_B2B_ITEMS")) {
                rs.next();
                assertEquals(19.5, rs.getDouble(1), 1e-9);
                assertEquals(10, rs.getDouble(2), 1e-9);
                assertEquals(3.51, rs.getDouble(3), 1e-9);
            }
            try (ResultSet rs = st.executeQuery("SELECT IAMT FROM R1_CDNR_ITEM WHERE ID = 1")) {
                rs.next();
                assertEquals(18, rs.getDouble(1), 1e-9);
            }
        }
    }
}
