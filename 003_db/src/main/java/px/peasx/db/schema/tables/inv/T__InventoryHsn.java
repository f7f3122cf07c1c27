/*
 * Declares the INVENTORY_HSN_MASTER table as column-name constants with SQL types. HSN_NO is the
 * one column marked @Index.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_HSN_MASTER")
public interface T__InventoryHsn {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    /**
     * HSN_NO is twenty characters wide, the same as HSN_CODE in INVENTORY_MASTER, so a value taken
     * from either column fits the other.
     */
    @Index
    @DataType(type = "VARCHAR(20)") public static final String HSN_NO = "HSN_NO";
    @DataType(type = "VARCHAR(500)") public static final String HSN_DESCRIPTION = "HSN_DESCRIPTION";

    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
