/*
 * Runs the CRM calls end to end against a separate Java process started from stubs/CrmStub.java on
 * a free local port, with the database opened in a temporary folder. start() creates the company
 * and user-login tables, records company 77 and user 5 in Application, launches the stub and
 * points HttpPost.CRM_SERVER at it, then waits until HttpCheck reaches it. Each test starts with
 * an empty USER_LOGIN table and checks both the local IS_SYNCED flag and what the server stored,
 * which it reads back by posting SQL to the stub's /crm/db/sql path. stop() ends the process and
 * clears the property.
 */
package app.http.crm.req;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.http.connect.HttpCheck;
import app.http.connect.HttpPost;

import com.peasx.desktop.company.db.AppCompany;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.db2.schema.DbTables;
import com.peasx.desktop.user.db.LoginHistory_Loader;
import com.peasx.desktop.user.db.LoginHistory_Save;
import com.peasx.desktop.user.models.UserLogin;
import com.peasx.desktop.user.tables.T__UserLogin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.schema.tables.xtra.T__Company;

// the CRM calls against the stand-in stubs/CrmStub.java, started here on a free port
class CrmSyncTest {

    /**
     * JUnit fills this static field with one temporary folder before start() runs; it holds the
     * database and the stub's log.
     */
    @TempDir
    static Path dir;
    /**
     * The stub process, ended in stop().
     */
    static Process stub;
    /**
     * Base address of the running stub, built on the loopback address and the port picked in
     * start(); the server-down test restores the property to it.
     */
    static String server;

    @BeforeAll
    static void start() throws Exception {
        // The database and both tables must exist before any loader or saver below runs.
        DbConnect.open(dir.resolve("db").toString());
        new DbTables().createTable(T__Company.class);
        new DbTables().createTable(T__UserLogin.class);

        // Company 77 gives the server a name to find, and the login test expects COMPANY_ID 77 in
        // the server row.
        AppCompany company = new AppCompany();
        company.setId(77L);
        company.setCompanyName("Test Shop");
        new DbUpdater().insert(company);
        Application.COMPANY_ID = 77L;
        Application.PEASX_USER_ID = 5L;

        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the
        // stub can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The source is looked for from the working folder, first in it and then in its parent, so
        // the test can run from the project folder or from the one above.
        Path source = Path.of("stubs", "CrmStub.java");
        if (!Files.exists(source)) {
            source = Path.of("..", "stubs", "CrmStub.java");
        }
        // Launches the single source file with the same JDK's java launcher, passing the port as
        // its only argument; output and errors both go to stub.log in the temporary folder.
        stub = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                source.toString(), String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(dir.resolve("stub.log").toFile())
                .start();
        server = "http://127.0.0.1:" + port;
        // Points the CRM calls made in this JVM at the stub through the HttpPost.CRM_SERVER
        // property.
        System.setProperty(HttpPost.CRM_SERVER, server);
        // Polls up to 100 times at 200 ms, about 20 seconds, until the stub answers; the assert
        // below fails the whole class if it never does.
        for (int i = 0; i < 100 && !new HttpCheck().hasInternet(); i++) {
            Thread.sleep(200);
        }
        assertTrue(new HttpCheck().hasInternet(), "the CRM stand-in did not start");
    }

    @AfterAll
    static void stop() {
        stub.destroy();
        System.clearProperty(HttpPost.CRM_SERVER);
    }

    @BeforeEach
    void noLogins() {
        // Each test relies on its own login being the only row, so load_Unsynced finds the one it
        // just made.
        new DbUpdater().runQuery("DELETE FROM USER_LOGIN");
    }

    /**
     * Saves a login for the user and returns the id that LoginHistory_Save.insert gives back.
     */
    long login(String user) {
        UserLogin login = new UserLogin();
        login.setUserName(user);
        return new LoginHistory_Save().insert(login);
    }

    /**
     * Reads IS_SYNCED of one login row; the one-element array lets the lambda hand the value out,
     * and an id with no row fails inside the lambda and surfaces as IllegalStateException.
     */
    String synced(long id) {
        String[] flag = {""};
        new DbLoader().setQuery("SELECT IS_SYNCED FROM USER_LOGIN WHERE ID = ?").bindParam(id).load(rs -> {
            try {
                rs.next();
                flag[0] = rs.getString(1);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return flag[0];
    }

    void syncOnce(CRM__LoginHistory crm) throws Exception {
        // setAccessible lets syncHistory be called even when it is not public; an exception it
        // throws comes back wrapped in InvocationTargetException.
        Method sync = CRM__LoginHistory.class.getDeclaredMethod("syncHistory");
        sync.setAccessible(true);
        sync.invoke(crm);
    }

    /**
     * Posts the SQL to the stub and returns the rows array of its JSON answer; an answer that is
     * not JSON fails with JSONException.
     */
    JSONArray serverRows(String query) {
        JSONObject answer = new JSONObject(new HttpPost(server + "/crm/db/sql").setData(Map.of("query", query)).getResponse());
        return answer.getJSONArray("rows");
    }

    @Test
    void loginHistorySyncMarksTheRowSynced() throws Exception {
        // Before the sync the new login is the one unsynced row; after it the row is flagged Y,
        // load_Unsynced gives a login with id 0, and the server holds exactly one matching row.
        long id = login("admin");
        assertEquals(id, new LoginHistory_Loader().load_Unsynced().getId());

        syncOnce(new CRM__LoginHistory());

        assertEquals("Y", synced(id));
        assertEquals(0L, new LoginHistory_Loader().load_Unsynced().getId());
        // The server row is matched on its LOGIN_AT against the local LOGIN_FROM value.
        JSONArray rows = serverRows("SELECT * FROM SOFT_LOGIN_HISTORY WHERE LOGIN_AT = " + loginAt(id));
        assertEquals(1, rows.length());
        assertEquals("admin", rows.getJSONObject(0).getString("USER_NAME"));
        assertEquals(77, rows.getJSONObject(0).getLong("COMPANY_ID"));
        // The company name only has to appear somewhere in the JSON text of LOGHISTORY.
        assertTrue(serverRows("SELECT * FROM LOGHISTORY").toString().contains("Test Shop"));
    }

    long loginAt(long id) {
        return new DbLoader().setQuery("SELECT LOGIN_FROM FROM USER_LOGIN WHERE ID = ?").bindParam(id).getLongValue(1);
    }

    @Test
    void withTheServerDownNothingIsMarked() throws Exception {
        long id = login("admin");
        // A port that was free and is closed again, so calls to it are refused and HttpCheck
        // reports no connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(HttpPost.CRM_SERVER, "http://127.0.0.1:" + socket.getLocalPort());
        }
        // finally restores the stub address even when the assert or the sync fails, so the later
        // tests still reach the stub.
        try {
            assertFalse(new HttpCheck().hasInternet());
            syncOnce(new CRM__LoginHistory());
        } finally {
            System.setProperty(HttpPost.CRM_SERVER, server);
        }
        // A sync that cannot reach the server leaves the row at N and still returned as unsynced.
        assertEquals("N", synced(id));
        assertEquals(id, new LoginHistory_Loader().load_Unsynced().getId());
    }

    @Test
    void companyInsertAndUpdateReachTheServer() {
        AppCompany company = new AppCompany();
        company.setCompanyName("Ravi Stores");
        company.setPhoneNo("111");
        company.setCity("Pune");

        CRM__CompanySave crm = new CRM__CompanySave();
        long before = System.currentTimeMillis();
        // insert answers JSON with success 1 and the id the server gave the company; update then
        // sends that id back.
        JSONObject inserted = new JSONObject(crm.insert(company));
        assertEquals(1, inserted.getInt("success"));
        long id = inserted.getLong("id");

        company.setId(id);
        company.setPhoneNo("222");
        company.setGstn("27ABCDE1234F1Z5");
        assertEquals(1, new JSONObject(crm.update(company)).getInt("success"));

        JSONArray rows = serverRows("SELECT * FROM COMPANY WHERE ID = " + id);
        assertEquals(1, rows.length());
        JSONObject row = rows.getJSONObject(0);
        assertEquals("Ravi Stores", row.getString("COMPANY_NAME"));
        assertEquals("222", row.getString("PHONE_NO"));
        assertEquals("27ABCDE1234F1Z5", row.getString("GSTN"));
        assertEquals("Pune", row.getString("CITY"));
        // The server must set a 30-day validity from registration, 30*24*60*60*1000 = 2 592 000
        // 000 ms, allowed to be 1000 ms off, and REGISTER_ON must not be earlier than the time
        // taken before insert.
        long trial = row.getLong("VALID_TILL") - row.getLong("REGISTER_ON");
        assertEquals(30L * 24 * 60 * 60 * 1000, trial, 1000);
        assertTrue(row.getLong("REGISTER_ON") >= before);
    }
}
