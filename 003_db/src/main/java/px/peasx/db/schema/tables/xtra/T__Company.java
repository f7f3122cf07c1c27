/*
 * Declares the COMPANY table as one name constant per column, each annotated with its SQL type,
 * while the Table annotation carries the table name. Code building SQL can use these constants in
 * place of literal column names. Unlike several sibling tables, it marks no column with Index.
 * Defaults fill TOTAL_USERS, IS_LICENCED, SMS_BALANCE and IS_ACTIVE when an insert leaves them
 * out.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "COMPANY")
public interface T__Company {

    /**
     * As in the other tables here, ID has no generated default, so each insert must supply its own
     * unique value.
     */
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "BIGINT") public static final String USER_ID = "USER_ID";
    @DataType(type = "VARCHAR(50)") public static final String APP_NAME = "APP_NAME";
    @DataType(type = "BIGINT") public static final String PLAN_ID = "PLAN_ID";
    @DataType(type = "VARCHAR(20)") public static final String PIN_NO = "PIN_NO";
    @DataType(type = "VARCHAR(200)") public static final String COMPANY_NAME = "COMPANY_NAME";
    @DataType(type = "VARCHAR(200)") public static final String TAG_LINE = "TAG_LINE";
    @DataType(type = "VARCHAR(100)") public static final String EMAIL = "EMAIL";
    @DataType(type = "VARCHAR(50)") public static final String PHONE_NO = "PHONE_NO";
    @DataType(type = "VARCHAR(20)") public static final String GSTN = "GSTN";
    @DataType(type = "VARCHAR(20)") public static final String PAN_NO = "PAN_NO";
    @DataType(type = "VARCHAR(20)") public static final String TIN_NO = "TIN_NO";
    @DataType(type = "VARCHAR(20)") public static final String CST_NO = "CST_NO";
    @DataType(type = "VARCHAR(500)") public static final String ADDRESS = "ADDRESS";
    @DataType(type = "VARCHAR(100)") public static final String CITY = "CITY";
    @DataType(type = "VARCHAR(100)") public static final String STATE = "STATE";
    @DataType(type = "VARCHAR(10)") public static final String ZIP = "ZIP";
    @DataType(type = "VARCHAR(10)") public static final String CURRENT_FYEAR = "CURRENT_FYEAR";
    @DataType(type = "VARCHAR(250)") public static final String SYNC_URL = "SYNC_URL";
    @DataType(type = "VARCHAR(250)") public static final String BACKUP_URL = "BACKUP_URL";
    @DataType(type = "VARCHAR(250)") public static final String ONLINE_ACCESS_URL = "ONLINE_ACCESS_URL";
    /**
     * These columns, like the later _ON, _DATE and LAST_ columns, are BIGINT, so the table stores
     * plain numbers and any meaning as time is left to the code that writes and reads them.
     */
    @DataType(type = "BIGINT") public static final String REGISTER_ON = "REGISTER_ON";
    @DataType(type = "BIGINT") public static final String VALID_TILL = "VALID_TILL";
    /**
     * An insert that omits TOTAL_USERS stores 1, and one that omits SMS_BALANCE stores 0.
     */
    @DataType(type = "INTEGER DEFAULT 1") public static final String TOTAL_USERS = "TOTAL_USERS";
    @DataType(type = "VARCHAR(100)") public static final String SERVER_NAME = "SERVER_NAME";
    @DataType(type = "VARCHAR(50)") public static final String OS = "OS";
    @DataType(type = "BIGINT") public static final String PARTNER_ID = "PARTNER_ID";
    @DataType(type = "BIGINT") public static final String SOLD_BY = "SOLD_BY";
    @DataType(type = "BIGINT") public static final String CONSULTANT_ID = "CONSULTANT_ID";
    /**
     * IS_LICENCED is a one-character flag that defaults to 'N', while IS_ACTIVE below defaults to
     * 'Y'. A company inserted without either column is therefore active but unlicensed.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'N'") public static final String IS_LICENCED = "IS_LICENCED";
    @DataType(type = "BIGINT") public static final String LICENCED_DATE = "LICENCED_DATE";
    @DataType(type = "BIGINT") public static final String LAST_ACTIVE = "LAST_ACTIVE";
    @DataType(type = "BIGINT") public static final String LAST_BACKUP = "LAST_BACKUP";
    @DataType(type = "INTEGER DEFAULT 0") public static final String SMS_BALANCE = "SMS_BALANCE";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";

}
