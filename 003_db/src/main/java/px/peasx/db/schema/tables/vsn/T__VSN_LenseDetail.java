/*
 * Declares VSN_LENSE_DETAIL as column-name constants with SQL types. Each row carries MASTER_ID,
 * the only indexed column, a LEDGER_ID and LONGDATE, twenty R_ and L_ measurement columns, lens
 * and frame names, a note, and the CREATE_/MODIFY_/IS_ACTIVE columns.
 */
package px.peasx.db.schema.tables.vsn;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "VSN_LENSE_DETAIL")
public interface T__VSN_LenseDetail {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "BIGINT") public static final String MASTER_ID = "MASTER_ID";
    @DataType(type = "BIGINT") public static final String LEDGER_ID = "LEDGER_ID";
    /**
     * LONGDATE is BIGINT, the same type as CREATE_ON and MODIFY_ON below.
     */
    @DataType(type = "BIGINT") public static final String LONGDATE = "LONGDATE";

    // eye test: right (R_) and left (L_) eye, distance (DV) and near (NV) vision
    @DataType(type = "VARCHAR(10)") public static final String R_DV_SPH = "R_DV_SPH";
    @DataType(type = "VARCHAR(10)") public static final String R_DV_CYL = "R_DV_CYL";
    @DataType(type = "VARCHAR(10)") public static final String R_DV_AXIS = "R_DV_AXIS";
    @DataType(type = "VARCHAR(10)") public static final String R_DV_VA = "R_DV_VA";
    @DataType(type = "VARCHAR(10)") public static final String R_NV_SPH = "R_NV_SPH";
    @DataType(type = "VARCHAR(10)") public static final String R_NV_CYL = "R_NV_CYL";
    @DataType(type = "VARCHAR(10)") public static final String R_NV_AXIS = "R_NV_AXIS";
    @DataType(type = "VARCHAR(10)") public static final String R_NV_VA = "R_NV_VA";
    /**
     * R_ADD, R_PD and their L_ twins have no DV or NV part in the name, so there is one column of
     * each per eye.
     */
    @DataType(type = "VARCHAR(10)") public static final String R_ADD = "R_ADD";
    @DataType(type = "VARCHAR(10)") public static final String R_PD = "R_PD";
    @DataType(type = "VARCHAR(10)") public static final String L_DV_SPH = "L_DV_SPH";
    @DataType(type = "VARCHAR(10)") public static final String L_DV_CYL = "L_DV_CYL";
    @DataType(type = "VARCHAR(10)") public static final String L_DV_AXIS = "L_DV_AXIS";
    @DataType(type = "VARCHAR(10)") public static final String L_DV_VA = "L_DV_VA";
    @DataType(type = "VARCHAR(10)") public static final String L_NV_SPH = "L_NV_SPH";
    @DataType(type = "VARCHAR(10)") public static final String L_NV_CYL = "L_NV_CYL";
    @DataType(type = "VARCHAR(10)") public static final String L_NV_AXIS = "L_NV_AXIS";
    @DataType(type = "VARCHAR(10)") public static final String L_NV_VA = "L_NV_VA";
    @DataType(type = "VARCHAR(10)") public static final String L_ADD = "L_ADD";
    @DataType(type = "VARCHAR(10)") public static final String L_PD = "L_PD";

    /**
     * LENSE_TYPE allows 100 characters, while LENSE_NAME and FRAME_NAME allow 200 and NOTE allows
     * 250.
     */
    @DataType(type = "VARCHAR(100)") public static final String LENSE_TYPE = "LENSE_TYPE";
    @DataType(type = "VARCHAR(200)") public static final String LENSE_NAME = "LENSE_NAME";
    @DataType(type = "VARCHAR(200)") public static final String FRAME_NAME = "FRAME_NAME";
    @DataType(type = "VARCHAR(250)") public static final String NOTE = "NOTE";

    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
