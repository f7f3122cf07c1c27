/*
 * Holds the name of the COMPANY table and of its columns as string constants, so code that builds
 * queries or update maps can name columns without literal strings.
 */
package app.http.crm.tbls;

// the CRM's table of registered companies
public interface T__Company {

    /**
     * Fields of an interface are implicitly public, static and final, so these are compile-time
     * constants that any implementing class can use unqualified. TABLE is the table name and the
     * rest are column names.
     */
    public String TABLE = "COMPANY";

    /**
     * Each value is spelled exactly like its constant's name, and changing a value renames the
     * column in every query built from that constant.
     */
    public String ID = "ID";
    public String USER_ID = "USER_ID";
    public String APP_NAME = "APP_NAME";
    public String PLAN_ID = "PLAN_ID";
    public String PIN_NO = "PIN_NO";
    public String COMPANY_NAME = "COMPANY_NAME";
    public String TAG_LINE = "TAG_LINE";
    public String EMAIL = "EMAIL";
    public String PHONE_NO = "PHONE_NO";
    public String GSTN = "GSTN";
    public String PAN_NO = "PAN_NO";
    public String TIN_NO = "TIN_NO";
    public String CST_NO = "CST_NO";
    public String ADDRESS = "ADDRESS";
    public String CITY = "CITY";
    public String STATE = "STATE";
    public String ZIP = "ZIP";
    public String CURRENT_FYEAR = "CURRENT_FYEAR";
    public String SYNC_URL = "SYNC_URL";
    public String BACKUP_URL = "BACKUP_URL";
    public String ONLINE_ACCESS_URL = "ONLINE_ACCESS_URL";
    public String REGISTER_ON = "REGISTER_ON";
    public String VALID_TILL = "VALID_TILL";
    public String TOTAL_USERS = "TOTAL_USERS";
    public String SERVER_NAME = "SERVER_NAME";
    public String OS = "OS";
    public String PARTNER_ID = "PARTNER_ID";
    public String SOLD_BY = "SOLD_BY";
    public String CONSULTANT_ID = "CONSULTANT_ID";
    public String IS_LICENCED = "IS_LICENCED";
    public String LICENCED_DATE = "LICENCED_DATE";
    public String LAST_ACTIVE = "LAST_ACTIVE";
    public String LAST_BACKUP = "LAST_BACKUP";
    public String SMS_BALANCE = "SMS_BALANCE";
    public String IS_ACTIVE = "IS_ACTIVE";

}
