/*
 * Declares the two-column APP_PREFERENCE table, each constant naming a column whose SQL type its
 * annotation gives.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "APP_PREFERENCE")
public interface T__AppPreference {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(250)") public static final String CONFIG_VALUE = "CONFIG_VALUE";
}
