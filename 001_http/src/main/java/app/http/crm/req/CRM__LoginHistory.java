/*
 * Uploads the app's local login history to the CRM server in the background and keeps the remote
 * last-activity stamps fresh. start schedules one delayed company last-login update and then
 * begins a repeating sync; each sync run loads one unsynced login record, reports it as JSON to
 * the log-history service and as a SOFT_LOGIN_HISTORY insert, and, if the insert reports success,
 * marks the record synced locally and stamps the user's LAST_ACTIVE. The userLogin field carries
 * the loaded record from syncHistory to updateLogInLocal, so that method relies on a sync having
 * loaded it first.
 */
package app.http.crm.req;

import app.http.connect.HttpCheck;
import app.http.connect.HttpPost;
import app.http.connect.HttpUrls;
import app.http.connect.JSONParser;
import app.http.connect.MySQLUpdater;
import app.http.urls.CommonUrls;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.user.db.LoginHistory_Loader;
import com.peasx.desktop.user.db.LoginHistory_Save;
import com.peasx.desktop.user.models.UserLogin;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CRM__LoginHistory implements CommonUrls{

    UserLogin userLogin;
    ScheduledExecutorService logHist;

    /**
     * The one-shot scheduler is shut down right after scheduling; by default a scheduled executor
     * still runs delayed tasks already queued at shutdown, so the last-login update fires after 40
     * seconds and the thread then ends.
     */
    public void start()
    {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

        scheduler.schedule(()->{
        new CRM__CompanySave().updateLastLogin();    
        }, 40, TimeUnit.SECONDS);
        scheduler.shutdown();

    startHistorySync();
    }

    public void startHistorySync() {
    Runnable syncTask = () -> {

    if (!new HttpCheck().hasInternet()) {
        System.out.println("No internet detected. Sync aborted.");
        return;
    }

    syncHistory();
    };

    logHist = Executors.newSingleThreadScheduledExecutor();
    // First run after 20 seconds, then every 300 seconds; an exception escaping a run cancels all
    // later runs of this schedule.
    logHist.scheduleAtFixedRate(syncTask, 20, 300, TimeUnit.SECONDS);
    }

    
    /**
     * Handles one record per run, so three pending logins are sent at about 20, 320 and 620
     * seconds after the sync starts.
     */
    private void syncHistory() {

        userLogin = new LoginHistory_Loader().load_Unsynced();

        // Id 0 means no unsynced record; despite the message, only this run ends and the executor
        // keeps its schedule.
        if( userLogin.getId() == 0)
        {
            System.out.println("Log History synchronizer is shuting down. No Login History");
            return;
        }

        JSONObject json = new JSONObject();
        json.put("companyId", Application.COMPANY_ID);
        json.put("companyName", Application.getCompany().getCompanyName());
        json.put("clientId", Application.PEASX_USER_ID);
        json.put("clientName", userLogin.getUserName());
        json.put("systemName", userLogin.getSystemName());
        json.put("loginAt", userLogin.getLoginFrom());
        json.put("appVersion", Application.APP_VERSION);

        JSONObject j = new JSONObject();
        j.put("data", json);

        // The reply to this JSON post is not used; only the database insert below decides whether
        // the record counts as synced.
        new HttpPost(HttpUrls.CRM_LOG_HISTORY).postJSON(j);

        Map<String, Object> data = new HashMap<>();
        data.put("COMPANY_ID", Application.COMPANY_ID);
        data.put("CONTACT_ID", Application.PEASX_USER_ID);
        data.put("USER_NAME", userLogin.getUserName());
        data.put("SYSTEM_NAME", userLogin.getSystemName());
        data.put("LOGIN_AT", userLogin.getLoginFrom());
        data.put("APP_VERSION", Application.APP_VERSION);

        MySQLUpdater updater = new MySQLUpdater("SOFT_LOGIN_HISTORY")
                .setColumns(data);

        HttpPost post = new HttpPost()
                .setUrl("http://crm-db.example:8080/crm/db/insert")
                .setData(updater.getParams());

        String response = post.getResponse();
        updateLogInLocal(response);
    }

    /**
     * Updates the SOFT_USERS row matching both the company and contact ids; it is called only
     * after a successful history insert.
     */
    private void updateMyLogin() {

    if( Application.COMPANY_ID == 0)
    return;

    Map<String,Object> cols = new HashMap<>();
    cols.put("LAST_ACTIVE",System.currentTimeMillis());

    Map<String,Object> params = new HashMap<>();
    params.put("COMPANY_ID",Application.COMPANY_ID);
    params.put("CONTACT_ID",Application.PEASX_USER_ID);

    MySQLUpdater updater = new MySQLUpdater("SOFT_USERS")
    .setColumns(cols)
    .setParams(params);

    HttpPost post = new HttpPost()
    .setUrl("http://crm-db.example:8080/crm/db/update")
    .setData(updater.getParams());

    String json = post.getResponse();

    System.out.println("My Login: " + json);
    
    }    

    /**
     * Marks the record loaded by the last syncHistory run as synced only when the parsed success
     * count is above zero, so a failed insert leaves it unsynced locally.
     */
    public void updateLogInLocal(String jsonStr)
    {
        JSONParser parser = new JSONParser(jsonStr);
        parser.parse();

        if( parser.getIntSuccess() > 0)
        {
        System.out.println("Log History updated: " + parser.getIntSuccess());

        new LoginHistory_Save().dataSyncedToServer(userLogin.getId());

        updateMyLogin();
        }
        else
        System.out.println("Log History not updated");
    }
}
