/*
 * Declares the ADDRESS_BOOK table as column-name constants with their SQL types, keyed by ID and
 * indexed on LEDGER_ID. Its contact, tax-number and loyalty column names are the ones named by the
 * setters of the Ledgers model, which does not implement this interface.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "ADDRESS_BOOK")
public interface T__AddressBook {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "BIGINT") public static final String LEDGER_ID = "LEDGER_ID";
    @DataType(type = "VARCHAR(250)") public static final String ADDRESS = "ADDRESS";
    @DataType(type = "VARCHAR(100)") public static final String CITY = "CITY";
    @DataType(type = "VARCHAR(100)") public static final String STATE = "STATE";
    @DataType(type = "VARCHAR(10)") public static final String STATE_CODE = "STATE_CODE";
    @DataType(type = "VARCHAR(20)") public static final String ZIP = "ZIP";
    @DataType(type = "VARCHAR(50)") public static final String PHONE_NO = "PHONE_NO";
    @DataType(type = "VARCHAR(100)") public static final String EMAIL = "EMAIL";
    @DataType(type = "VARCHAR(50)") public static final String GSTN = "GSTN";
    @DataType(type = "VARCHAR(50)") public static final String GST_REG_TYPE = "GST_REG_TYPE";
    @DataType(type = "VARCHAR(50)") public static final String PAN_IT_NO = "PAN_IT_NO";
    @DataType(type = "VARCHAR(50)") public static final String SALES_TAX_NO = "SALES_TAX_NO";
    @DataType(type = "VARCHAR(50)") public static final String CST_NO = "CST_NO";
    @DataType(type = "VARCHAR(50)") public static final String LICENCE_NO = "LICENCE_NO";
    /**
     * Loyalty points keep six places after the point, against two in the money columns of the
     * other tables.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String LOYALTY_POINT_COLLECTED = "LOYALTY_POINT_COLLECTED";
    @DataType(type = "DECIMAL(30, 6)") public static final String LOYALTY_POINT_REDEEMED = "LOYALTY_POINT_REDEEMED";
    /**
     * The redemption time is a BIGINT number, and this table has no IS_ACTIVE column, unlike
     * LEDGER_ACCOUNT or LEDGER_MASTER.
     */
    @DataType(type = "BIGINT") public static final String LOYALTY_POINT_REDEEMED_ON = "LOYALTY_POINT_REDEEMED_ON";
}
