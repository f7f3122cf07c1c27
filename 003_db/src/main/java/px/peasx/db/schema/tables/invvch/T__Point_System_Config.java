/*
 * Declares the INV_VOUCHER_POINT_CONFIG table in the same annotated-constant form: each constant's
 * value is its column name, and its @DataType gives the SQL type. ID is the primary key, IS_ACTIVE
 * defaults to 'Y', and no @Index is declared.
 */
package px.peasx.db.schema.tables.invvch;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INV_VOUCHER_POINT_CONFIG")
public interface T__Point_System_Config {
    
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(100)") public static final String CONFIG_NAME = "CONFIG_NAME";
    @DataType(type = "VARCHAR(50)") public static final String CALCULATION_TYPE = "CALCULATION_TYPE";
    @DataType(type = "DECIMAL(30, 2)") public static final String SCORE_POINT = "SCORE_POINT";
    @DataType(type = "DECIMAL(30, 2)") public static final String POINT_PER_VALUE = "POINT_PER_VALUE";
    @DataType(type = "VARCHAR(10)") public static final String ROUNDING_MODE = "ROUNDING_MODE";
    /**
     * Only POINT_VALUE keeps six decimal places; the other numeric columns here keep two, so a
     * value such as 0.0125 is held exactly only in this column.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String POINT_VALUE = "POINT_VALUE";
    @DataType(type = "DECIMAL(30, 2)") public static final String DISCP_PER_POINT = "DISCP_PER_POINT";
    @DataType(type = "DECIMAL(30, 2)") public static final String DISCA_PER_POINT = "DISCA_PER_POINT";
    /**
     * MAX_REDEEM_POINT and MIN_REDEEM_POINT are separate columns, and no check is declared that
     * the minimum stays at or below the maximum.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String MAX_REDEEM_POINT = "MAX_REDEEM_POINT";
    @DataType(type = "DECIMAL(30, 2)") public static final String MIN_REDEEM_POINT = "MIN_REDEEM_POINT";
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y' ") public static final String IS_ACTIVE = "IS_ACTIVE";
    
    
}
