/*
 * Names the columns of the item table R1_CDNR_ITEM, column for column the same as R1_B2B_ITEMS.
 * Each constant holds the SQL column name and @DataType its type.
 */
package px.peasx.db.schema.tables.gst.r1;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

/**
 * The table name is singular, R1_CDNR_ITEM, though the interface name ends in Items; SQL written
 * by hand must use the table name.
 */
@Table(tableName = "R1_CDNR_ITEM")
public interface T__R1CdnrItems {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "BIGINT") public static final String INV_ID = "INV_ID";
    @DataType(type = "VARCHAR(20)") public static final String FYEAR = "FYEAR";
    @DataType(type = "VARCHAR(20)") public static final String MONTH = "MONTH";
    @DataType(type = "VARCHAR(20)") public static final String NUM = "NUM";
    @DataType(type = "DECIMAL(30, 2)") public static final String TXVAL = "TXVAL";
    @DataType(type = "DECIMAL(30, 2)") public static final String RT = "RT";
    @DataType(type = "DECIMAL(30, 2)") public static final String IAMT = "IAMT";
    @DataType(type = "DECIMAL(30, 2)") public static final String CAMT = "CAMT";
    @DataType(type = "DECIMAL(30, 2)") public static final String SAMT = "SAMT";
    @DataType(type = "DECIMAL(30, 2)") public static final String CSAMT = "CSAMT";

    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
