/*
 * Declares the three-column PLACE_LIST table, with constants naming the columns and annotations
 * giving their SQL types.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "PLACE_LIST")
public interface T__PlaceList {
    /**
     * ID has no generated default, so inserts must supply it.
     */
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(100)") public static final String PLACE_NAME = "PLACE_NAME";
    @DataType(type = "VARCHAR(10)") public static final String STATE_CODE = "STATE_CODE";
}
