package px.peasx.db.schema.check;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.DbConnect;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
}
