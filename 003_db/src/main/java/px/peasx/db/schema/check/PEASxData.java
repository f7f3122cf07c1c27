/*
 * check() counts USERS rows and, only on zero, reads the seed.sql resource from this class's
 * package, strips its comment lines and runs its statements in file order.
 */
package px.peasx.db.schema.check;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The data a new database needs (seed.sql beside this class), written once, when USERS is still empty. */
public class PEASxData {

    public void check() {
        if (new DbLoader().setQuery("SELECT COUNT(*) FROM USERS").getCount() > 0) {
            return;
        }
        try (InputStream in = getClass().getResourceAsStream("seed.sql")) {
            // With (?m), ^ and $ match at each line, so only lines whose first characters are --
            // are cleared; an indented or trailing comment stays.
            String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
            // Splits on every semicolon, so seed.sql must hold none inside a literal; "A; B;"
            // gives "A", " B" and an empty tail, which the blank test skips.
            for (String statement : sql.split(";")) {
                if (!statement.isBlank()) {
                    new DbUpdater().runQuery(statement.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
