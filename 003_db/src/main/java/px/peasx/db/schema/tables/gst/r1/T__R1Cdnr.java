/*
 * Declares the R1_CDNR table as column-name constants whose @DataType text gives each column's SQL
 * type. No column here is marked @Index, so lookups other than by ID have no declared index.
 */
package px.peasx.db.schema.tables.gst.r1;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "R1_CDNR")
public interface T__R1Cdnr {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(20)") public static final String FYEAR = "FYEAR";
    @DataType(type = "VARCHAR(20)") public static final String MONTH = "MONTH";
    @DataType(type = "VARCHAR(50)") public static final String INV_NUM = "INV_NUM";
    /**
     * INV_DT is text of up to 20 characters, not a BIGINT like CREATE_ON and MODIFY_ON, so
     * ordering by it sorts characters.
     */
    @DataType(type = "VARCHAR(20)") public static final String INV_DT = "INV_DT";
    @DataType(type = "VARCHAR(3)") public static final String NTTY = "NTTY";
    /**
     * VAL is the only amount column and keeps two decimal places.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String VAL = "VAL";
    @DataType(type = "VARCHAR(10)") public static final String POS = "POS";
    @DataType(type = "VARCHAR(3)") public static final String RCHRG = "RCHRG";
    @DataType(type = "VARCHAR(10)") public static final String INV_TYP = "INV_TYP";

    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
