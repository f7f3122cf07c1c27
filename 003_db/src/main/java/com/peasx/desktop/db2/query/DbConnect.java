/*
 * Holds one shared Connection in a static field, opened lazily by get and replaced by open. All
 * methods are synchronized on the class, so opening, closing and fetching cannot interleave across
 * threads.
 */
package com.peasx.desktop.db2.query;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/** The one connection to the embedded Derby database, in the folder named by the setting peasx.db. */
public class DbConnect {

    public static final String DB_FOLDER = "peasx.db";

    static Connection conn;

    public static String folder() {
        String env = System.getenv("PEASX_DB");
        // Lookup order: the system property peasx.db, then the environment variable PEASX_DB, then
        // a peasx/db folder under the user's home directory.
        String def = env != null ? env : System.getProperty("user.home") + File.separator + "peasx" + File.separator + "db";
        return System.getProperty(DB_FOLDER, def);
    }

    public static synchronized Connection open(String folder) {
        // The previous connection is closed first, so any statements still using it stop working.
        close();
        try {
            // ";create=true" makes Derby create the database when the folder holds none.
            conn = DriverManager.getConnection("jdbc:derby:" + new File(folder).getAbsolutePath() + ";create=true");
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot open the database in " + folder, e);
        }
        return conn;
    }

    public static synchronized Connection get() {
        return conn != null ? conn : open(folder());
    }

    public static synchronized void close() {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Cleared even when close threw, so the next get opens a fresh connection.
        conn = null;
    }
}
