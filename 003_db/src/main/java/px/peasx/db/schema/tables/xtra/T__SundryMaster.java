/*
 * Declares the SUNDRY_MASTER table: constants name its columns, annotations give their SQL types,
 * and MASTER_TYPE carries an index.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "SUNDRY_MASTER")
public interface T__SundryMaster {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    /**
     * This layout matches the first three columns of VSN_MASTERS, without that table's later
     * columns.
     */
    @Index
    @DataType(type = "VARCHAR(50)") public static final String MASTER_TYPE = "MASTER_TYPE";
    @DataType(type = "VARCHAR(200)") public static final String MASTER_NAME = "MASTER_NAME";
}
