/*
 * Declares the STATUTORY table as column-name constants with SQL types, keyed by ID; the Statutory
 * model implements it and maps every column except IS_ACTIVE.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "STATUTORY")
public interface T__Statutory {
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "VARCHAR(100)") public static final String TAX_NAME = "TAX_NAME";
    @DataType(type = "VARCHAR(20)") public static final String TAX_TYPE = "TAX_TYPE";
    @DataType(type = "DECIMAL(30, 2)") public static final String INTEGRATED_TAX = "INTEGRATED_TAX";
    @DataType(type = "DECIMAL(30, 2)") public static final String CESS = "CESS";
    /**
     * IS_REVERSE_CHARGE has no column default, unlike IS_ACTIVE below.
     */
    @DataType(type = "VARCHAR(3)") public static final String IS_REVERSE_CHARGE = "IS_REVERSE_CHARGE";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
