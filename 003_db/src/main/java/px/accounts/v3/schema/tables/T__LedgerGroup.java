/*
 * Declares the LEDGER_GROUP table as column-name constants with SQL types; PARENT_ID is a plain
 * BIGINT with no index or foreign-key clause, and the table has no IS_ACTIVE column.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_GROUP")
public interface T__LedgerGroup {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "BIGINT") public static final String PARENT_ID = "PARENT_ID";
    @DataType(type = "VARCHAR(100)") public static final String GROUP_NAME = "GROUP_NAME";
    @DataType(type = "VARCHAR(20)") public static final String NATURE = "NATURE";
    @DataType(type = "VARCHAR(3)") public static final String HAS_ADDRESS = "HAS_ADDRESS";
    @DataType(type = "VARCHAR(3)") public static final String INTEREST = "INTEREST";
}
