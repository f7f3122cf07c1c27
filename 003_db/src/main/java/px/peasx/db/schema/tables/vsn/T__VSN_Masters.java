/*
 * Declares the VSN_MASTERS table: each constant is a column name for use in SQL text, its
 * annotation gives the column's SQL type, and MASTER_TYPE is marked for an index.
 */
package px.peasx.db.schema.tables.vsn;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "VSN_MASTERS")
public interface T__VSN_Masters {

    /**
     * ID has no generated default, so every insert must supply its own unique value.
     */
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "VARCHAR(50)") public static final String MASTER_TYPE = "MASTER_TYPE";
    @DataType(type = "VARCHAR(200)") public static final String MASTER_NAME = "MASTER_NAME";
    @DataType(type = "VARCHAR(250)") public static final String DESCRIPTION = "DESCRIPTION";

    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    /**
     * Rows inserted without IS_ACTIVE get 'Y'.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
