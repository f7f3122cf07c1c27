/*
 * Declares the INVENTORY_GODOWN table as constants whose values are the column names: a
 * GODOWN_NAME under a BIGINT primary key, plus the CREATE_/MODIFY_ and IS_ACTIVE columns.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_GODOWN")
public interface T__InventoryGodown {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(100)") public static final String GODOWN_NAME = "GODOWN_NAME";

    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    /**
     * The DEFAULT 'Y' in this type gives 'Y' to a row inserted without this column.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
