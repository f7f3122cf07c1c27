/*
 * Declares the LEDGER_ACCOUNT table as column-name constants with SQL types, keyed by ID. Accounts
 * implements this interface, so these constants are visible unqualified there, and its @Table
 * names the same table.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_ACCOUNT")
public interface T__LedgerAccount {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "INTEGER") public static final String SL_NO = "SL_NO";
    @Index
    @DataType(type = "BIGINT") public static final String LONGDATE = "LONGDATE";
    @DataType(type = "VARCHAR(250)") public static final String PARTICULARS = "PARTICULARS";
    @DataType(type = "VARCHAR(250)") public static final String NOTE = "NOTE";
    @DataType(type = "VARCHAR(50)") public static final String VOUCHER_TYPE = "VOUCHER_TYPE";
    @DataType(type = "INTEGER") public static final String VOUCHER_GROUP = "VOUCHER_GROUP";
    @DataType(type = "BIGINT") public static final String VOUCHER_ID = "VOUCHER_ID";
    @DataType(type = "VARCHAR(40)") public static final String VOUCHER_NO = "VOUCHER_NO";
    /**
     * REF_TYPE, REF_DUE_DATE, REF_PAID_TOTAL and REF_BALANCE_TOTAL, like SL_NO, have no matching
     * field in Accounts.
     */
    @DataType(type = "VARCHAR(20)") public static final String REF_TYPE = "REF_TYPE";
    @DataType(type = "BIGINT") public static final String REF_DUE_DATE = "REF_DUE_DATE";
    @Index
    @DataType(type = "BIGINT") public static final String LEDGER_ID = "LEDGER_ID";
    /**
     * CREDIT and DEBIT are separate DECIMAL(30, 2) columns, and no constraint ties one to the
     * other or to the three-character CRDR.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String CREDIT = "CREDIT";
    @DataType(type = "DECIMAL(30, 2)") public static final String DEBIT = "DEBIT";
    @DataType(type = "VARCHAR(3)") public static final String CRDR = "CRDR";
    @DataType(type = "DECIMAL(30, 2)") public static final String REF_PAID_TOTAL = "REF_PAID_TOTAL";
    @DataType(type = "DECIMAL(30, 2)") public static final String REF_BALANCE_TOTAL = "REF_BALANCE_TOTAL";
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    /**
     * An insert that omits IS_ACTIVE stores 'Y', the same value the Accounts field starts with.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
