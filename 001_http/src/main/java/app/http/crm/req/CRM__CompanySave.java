/*
 * Pushes changes to the company's record in the remote CRM database over HTTP. Each method puts
 * the columns to set in one map and the row key ID in another, lets MySQLUpdater turn them into
 * request parameters for the COMPANY table, and posts them to a fixed insert or update endpoint
 * with HttpPost; the server's reply is printed, returned, or both. Most methods key the row on the
 * static Application.COMPANY_ID, so they only act on the right row after a company is set, while
 * update uses the id carried by the company passed in. The class has no fields, so any instance
 * behaves the same.
 */
package app.http.crm.req;

import app.http.connect.HttpCheck;
import app.http.connect.HttpPost;
import app.http.connect.HttpUrls;
import app.http.connect.MySQLUpdater;
import app.http.crm.tbls.T__Company;
import app.http.urls.CommonUrls;

import com.peasx.desktop.company.db.AppCompany;
import com.peasx.desktop.conf.Application;

import java.util.HashMap;
import java.util.Map;

public class CRM__CompanySave implements T__Company, CommonUrls{


    /**
     * Stamps LAST_ACTIVE with the current epoch milliseconds; it returns without sending anything
     * when no company is set (COMPANY_ID 0) or HttpCheck reports no internet.
     */
    public void updateLastLogin()
    {
    if( Application.COMPANY_ID == 0)
    return;

    if( !new HttpCheck().hasInternet())
    return;


    Map<String,Object> map = new HashMap<>();
    Map<String,Object> prm = new HashMap<>();

    map.put("LAST_ACTIVE", System.currentTimeMillis());
    prm.put("ID", Application.COMPANY_ID);

    MySQLUpdater updater = new MySQLUpdater("COMPANY")
    .setColumns(map)
    .setParams(prm);

    HttpPost post = new HttpPost()
    .setData(updater.getParams())
    .setUrl( "http://crm-db.example:8080/crm/db/update" );
 
    String response = post.getResponse();

    System.out.println("Last Login: " + response);
    }

    /**
     * Same request shape as updateLastLogin but for LAST_BACKUP; it skips only on COMPANY_ID 0 and
     * has no internet check, so an offline call still goes straight to HttpPost.
     */
    public void updateLastBackup()
    {
    if( Application.COMPANY_ID == 0)
    return;

    Map<String,Object> map = new HashMap<>();
    Map<String,Object> prm = new HashMap<>();

    map.put("LAST_BACKUP", System.currentTimeMillis());
    prm.put("ID", Application.COMPANY_ID);

    MySQLUpdater updater = new MySQLUpdater("COMPANY")
    .setColumns(map)
    .setParams(prm);

    HttpPost post = new HttpPost()
    .setData(updater.getParams())
    .setUrl( "http://crm-db.example:8080/crm/db/update");

    String response = post.getResponse();

    System.out.println("Last Login: " + response);
    }

    /**
     * Registers a new company row from the given AppCompany's fields plus locally taken
     * timestamps, and returns the raw response text without interpreting it.
     */
    public String insert(AppCompany company)
    {
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> prm = new HashMap<>();

        map.put("USER_ID", company.getUserId());
        map.put("APP_NAME", company.getAppName());
        map.put("PLAN_ID", company.getPlanId());
        map.put("PIN_NO", company.getPinNo());
        map.put("COMPANY_NAME", company.getCompanyName());
        map.put("TAG_LINE", company.getTagLine());        
        map.put("EMAIL", company.getEmail());
        map.put("PHONE_NO", company.getPhoneNo());
        map.put("GSTN", company.getGstn());
        map.put("PAN_NO", company.getPanNo());        
        map.put("TIN_NO", company.getTinNo());
        map.put("CST_NO", company.getCstNo());
        map.put("ADDRESS", company.getAddress());
        map.put("CITY", company.getCity());
        map.put("STATE", company.getState());
        map.put("ZIP", company.getZip());
        map.put("CURRENT_FYEAR", company.getCurrentFyear());
        map.put("SYNC_URL", company.getSyncUrl());
        map.put("BACKUP_URL", company.getBackUpUrl());
        map.put("ONLINE_ACCESS_URL", company.getOnlineAccessUrl());
        map.put("REGISTER_ON", System.currentTimeMillis());
        // trial validity: 30 days, 300 days in dev mode
        map.put("VALID_TILL", System.currentTimeMillis() + (HttpUrls.DEV_MODE ? (24 * 60 * 60 * 1000) * 300L : (24 * 60 * 60 * 1000) * 30L ));
        // the registration sent, kept by the caller
        company.setRegisterOn((long) map.get("REGISTER_ON"));
        // The casts unbox the Long values put just above, so the object passed in ends up holding
        // exactly the REGISTER_ON and VALID_TILL that are sent.
        company.setValidTill((long) map.get("VALID_TILL"));
        map.put("TOTAL_USERS", company.getTotalUsers());
        map.put("SERVER_NAME", company.getServerName());
        map.put("OS", company.getOs());
        map.put("PARTNER_ID", company.getPartnerId());
        map.put("SOLD_BY", company.getSoldBy());
        map.put("CONSULTANT_ID", company.getConsultantId());
        map.put("IS_LICENCED", company.getIsLicenced());
        map.put("LICENCED_DATE", company.getLicencedDate());
        // LAST_ACTIVE takes its own currentTimeMillis call, so it can differ from REGISTER_ON by a
        // few milliseconds.
        map.put("LAST_ACTIVE", System.currentTimeMillis());
        map.put("LAST_BACKUP", company.getLastBackup());
        map.put("IS_ACTIVE", company.getIsActive());

        // The insert is keyed with ID 0 rather than a company id, and the new row's id is not read
        // back from the response here.
        prm.put("ID", 0);

        MySQLUpdater updater = new MySQLUpdater("COMPANY")
        .setColumns(map)
        .setParams(prm);

        HttpPost post = new HttpPost( "http://crm-db.example:8080/crm/db/insert")
        .setData(updater.getParams());

        String response = post.getResponse();

        System.out.println("Company registration: " + response );
        return response;
    }

    /**
     * Sends only the contact, tax and address columns, leaving other stored fields as they are,
     * and picks the row by company.getId() instead of Application.COMPANY_ID.
     */
    public String update(AppCompany company)
    {
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> prm = new HashMap<>();

        map.put("PHONE_NO", company.getPhoneNo());
        map.put("GSTN", company.getGstn());
        map.put("PAN_NO", company.getPanNo());        
        map.put("TIN_NO", company.getTinNo());
        map.put("CST_NO", company.getCstNo());
        map.put("ADDRESS", company.getAddress());
        map.put("CITY", company.getCity());
        map.put("STATE", company.getState());
        map.put("ZIP", company.getZip());

        prm.put("ID",company.getId());
        MySQLUpdater updater = new MySQLUpdater("COMPANY")
        .setColumns(map)
        .setParams(prm);

        HttpPost post = new HttpPost()
        .setData(updater.getParams())
        .setUrl( "http://crm-db.example:8080/crm/db/update");

        return post.getResponse();
    }    

    /**
     * till is written to VALID_TILL as given, an epoch-millisecond value like the one insert
     * computes; there is no COMPANY_ID guard here.
     */
    public String updateSubscription(long till)
    {
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> prm = new HashMap<>();

        map.put("VALID_TILL", till);
        prm.put("ID",Application.COMPANY_ID);

        MySQLUpdater updater = new MySQLUpdater("COMPANY")
        .setColumns(map)
        .setParams(prm);

        HttpPost post = new HttpPost()
        .setData(updater.getParams())
        .setUrl( "http://crm-db.example:8080/crm/db/update" );
 
        return post.getResponse();
    }

    /**
     * Unlike the other methods this posts a whole SQL statement to the sql endpoint, so the
     * decrement runs on the server against the stored value: a balance of 10 becomes 9 after one
     * call, and nothing in this method stops it going below zero.
     */
    public String updateSMSBalance() {
        long id = Application.getCompany().getId();
        
        String query = "UPDATE COMPANY SET SMS_BALANCE = SMS_BALANCE -1 WHERE ID = " + id;
        
        HashMap<String,String> map = new HashMap<>();
        map.put("query", query);
        
        HttpPost post = new HttpPost()
                .setData(map)
                .setUrl( "http://crm-db.example:8080/crm/db/sql");
 
        String response = post.getResponse();
        
        System.out.println("Last Login: " + response);

        return response;
        
    }

    /**
     * An id of 0 is ignored; the company key is not checked, so with COMPANY_ID 0 the request is
     * still sent with ID 0.
     */
    public void updateSoldBy(long id)
    {
        if( id == 0)
            return;

        Map<String,Object> map = new HashMap<>();
        Map<String,Object> prm = new HashMap<>();

        map.put("SOLD_BY", id);
        prm.put("ID",Application.COMPANY_ID);

        MySQLUpdater updater = new MySQLUpdater("COMPANY")
        .setColumns(map)
        .setParams(prm);

        HttpPost post = new HttpPost()
        .setData(updater.getParams())
        .setUrl( "http://crm-db.example:8080/crm/db/update");

        String response = post.getResponse();

        System.out.println("Last Login: " + response);
    }
  
    
    /**
     * Both the consultant id and the company key must be non-zero before anything is sent.
     */
    public void updateConsultantId(long id)
    {
        if( id == 0)
        return;

        if( Application.COMPANY_ID == 0)
        return;

        Map<String,Object> map = new HashMap<>();
        Map<String,Object> prm = new HashMap<>();

        map.put("CONSULTANT_ID", id);
        prm.put("ID", Application.COMPANY_ID);

        MySQLUpdater updater = new MySQLUpdater("COMPANY")
        .setColumns(map)
        .setParams(prm);

        HttpPost post = new HttpPost()
        .setData(updater.getParams())
        .setUrl( "http://crm-db.example:8080/crm/db/update");

        String response = post.getResponse();

        System.out.println("Last Login: " + response);
    }

    

}
