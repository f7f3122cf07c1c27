/*
 * Declares the DB_LOG table, each constant a column name paired through its annotation with an SQL
 * type. No column is indexed, and ROW_ID has no foreign key, so the database does not check it
 * against any table.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "DB_LOG")
public interface T__DbLog {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(100)") public static final String TABLE_NAME = "TABLE_NAME";
    @DataType(type = "BIGINT") public static final String ROW_ID = "ROW_ID";
    @DataType(type = "VARCHAR(20)") public static final String LOG_ACTION = "LOG_ACTION";
    @DataType(type = "VARCHAR(250)") public static final String LOG_NOTE = "LOG_NOTE";
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
}
