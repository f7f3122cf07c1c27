/*
 * Declares constant CRM endpoint addresses and a development mode flag.
 */
package app.http.connect;

public interface HttpUrls {

    public boolean DEV_MODE = false;

    public String CRM_BASE_URLS = "https://crm-functions.example/bizcrm";

    /**
     * Built by appending to the base, so it follows changes there.
     */
    public String CRM_LOG_HISTORY = CRM_BASE_URLS + "/soft/comp/loghistory";

}
