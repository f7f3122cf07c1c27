/*
 * Declares the AC_VCH_REF table as column-name constants, each equal to its own identifier and
 * paired with its SQL type through @DataType; VCH_ID is the one indexed column.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "AC_VCH_REF")
public interface T__AcVchRef {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "BIGINT") public static final String VCH_ID = "VCH_ID";
    @DataType(type = "BIGINT") public static final String LEDGER_ID = "LEDGER_ID";
    @DataType(type = "BIGINT") public static final String REF_ACID = "REF_ACID";
    @DataType(type = "VARCHAR(20)") public static final String REF_TYPE = "REF_TYPE";
    @DataType(type = "VARCHAR(50)") public static final String REF_NO = "REF_NO";
    /**
     * AMOUNT keeps two places after the point, and LONGDATE is a BIGINT number rather than a SQL
     * date.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String AMOUNT = "AMOUNT";
    @DataType(type = "BIGINT") public static final String LONGDATE = "LONGDATE";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
