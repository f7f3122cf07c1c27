/*
 * Declares INV_CUSTOMERS as column-name constants with SQL types: a customer name, phone, address,
 * GSTN and a LEDGER_ID under a BIGINT key.
 */
package px.peasx.db.schema.tables.invvch;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INV_CUSTOMERS")
public interface T__InvCustomers {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @DataType(type = "BIGINT") public static final String LEDGER_ID = "LEDGER_ID";
    @DataType(type = "VARCHAR(100)") public static final String CUSTOMER_NAME = "CUSTOMER_NAME";
    /**
     * PHONE_NO is the only indexed column, and it is text. Leading zeros and signs such as + are
     * kept, and a lookup by number compares text.
     */
    @Index
    @DataType(type = "VARCHAR(50)") public static final String PHONE_NO = "PHONE_NO";
    @DataType(type = "VARCHAR(250)") public static final String ADDRESS = "ADDRESS";
    @DataType(type = "VARCHAR(50)") public static final String GSTN = "GSTN";

    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
