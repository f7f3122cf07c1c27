/*
 * Declares the SYNC_LOG table, with constants for its column names and annotations for their SQL
 * types. It repeats DB_LOG's TABLE_NAME, ROW_ID and CREATE_ON columns and adds IS_SYNCED and
 * SYNCED_ON.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "SYNC_LOG")
public interface T__SyncLog {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(100)") public static final String TABLE_NAME = "TABLE_NAME";
    @DataType(type = "BIGINT") public static final String ROW_ID = "ROW_ID";
    @DataType(type = "VARCHAR(20)") public static final String SYNC_ACTION = "SYNC_ACTION";
    /**
     * Rows inserted without IS_SYNCED get 'N'.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'N'") public static final String IS_SYNCED = "IS_SYNCED";
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String SYNCED_ON = "SYNCED_ON";
}
