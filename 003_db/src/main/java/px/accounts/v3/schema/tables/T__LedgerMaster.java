/*
 * Declares the LEDGER_MASTER table as column-name constants with SQL types. The Ledgers model
 * implements it and maps ID, LEDGER_NAME, LEDGER_ALIAS and MAINTAIN_OUTSTANDING. The other
 * columns, such as the group ids, flags, rates and totals, have no field in that model.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_MASTER")
public interface T__LedgerMaster {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(200)") public static final String LEDGER_NAME = "LEDGER_NAME";
    @DataType(type = "VARCHAR(100)") public static final String LEDGER_ALIAS = "LEDGER_ALIAS";
    /**
     * Of the two group ids only CHILD_GROUP_ID is indexed, and neither carries a foreign-key
     * clause.
     */
    @DataType(type = "BIGINT") public static final String PARENT_GROUP_ID = "PARENT_GROUP_ID";
    @Index
    @DataType(type = "BIGINT") public static final String CHILD_GROUP_ID = "CHILD_GROUP_ID";
    @DataType(type = "VARCHAR(50)") public static final String LEDGER_TYPE = "LEDGER_TYPE";
    /**
     * The VARCHAR(3) columns from here have no default, so an insert that omits one leaves it
     * NULL.
     */
    @DataType(type = "VARCHAR(3)") public static final String IS_VISIBLE = "IS_VISIBLE";
    @DataType(type = "VARCHAR(3)") public static final String INVENTORY_VALUE = "INVENTORY_VALUE";
    @DataType(type = "VARCHAR(3)") public static final String GST_APPLICABLE = "GST_APPLICABLE";
    @DataType(type = "VARCHAR(3)") public static final String COST_CENTER = "COST_CENTER";
    /**
     * TAX_RATE, INTEREST_RATE and CREDIT_LIMIT keep two places after the point.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String TAX_RATE = "TAX_RATE";
    @DataType(type = "DECIMAL(30, 2)") public static final String INTEREST_RATE = "INTEREST_RATE";
    @DataType(type = "DECIMAL(30, 2)") public static final String CREDIT_LIMIT = "CREDIT_LIMIT";
    @DataType(type = "VARCHAR(3)") public static final String CAN_EDIT_FROM_LEDGER_MASTER = "CAN_EDIT_FROM_LEDGER_MASTER";
    @DataType(type = "VARCHAR(3)") public static final String SHOW_IN_LEDGER_MASTER = "SHOW_IN_LEDGER_MASTER";
    @DataType(type = "VARCHAR(3)") public static final String MAINTAIN_OUTSTANDING = "MAINTAIN_OUTSTANDING";
    @DataType(type = "VARCHAR(3)") public static final String SHOW_IN_SALE = "SHOW_IN_SALE";
    /**
     * TOTAL_DEBIT, TOTAL_CREDIT and BALANCE are stored columns, and nothing in the schema derives
     * BALANCE from the two totals.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String TOTAL_DEBIT = "TOTAL_DEBIT";
    @DataType(type = "DECIMAL(30, 2)") public static final String TOTAL_CREDIT = "TOTAL_CREDIT";
    @DataType(type = "DECIMAL(30, 2)") public static final String BALANCE = "BALANCE";
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    /**
     * Omitting IS_ACTIVE on insert stores 'Y'.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
