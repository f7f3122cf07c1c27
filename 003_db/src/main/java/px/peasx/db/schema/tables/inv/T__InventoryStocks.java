/*
 * Declares INVENTORY_STOCKS as column-name constants with SQL types. Its rows carry INV_ID and
 * PRICING_ID, both marked @Index, with a godown, a batch, and quantity and value columns.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_STOCKS")
public interface T__InventoryStocks {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "BIGINT") public static final String INV_ID = "INV_ID";
    @Index
    @DataType(type = "BIGINT") public static final String PRICING_ID = "PRICING_ID";
    /**
     * BATCH_NO has the same VARCHAR(50) width as BATCH_NO in INVENTORY_PRICING and
     * INV_VOUCHER_ITEM.
     */
    @DataType(type = "VARCHAR(50)") public static final String BATCH_NO = "BATCH_NO";
    @DataType(type = "BIGINT") public static final String GODOWN_ID = "GODOWN_ID";
    /**
     * All quantities and values are DECIMAL(30, 6). No computed column links the four stock
     * figures or the four value figures, so each is stored exactly as written.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String OPENING_STOCK = "OPENING_STOCK";
    @DataType(type = "DECIMAL(30, 6)") public static final String INWARD_STOCK = "INWARD_STOCK";
    @DataType(type = "DECIMAL(30, 6)") public static final String OUTWARD_STOCK = "OUTWARD_STOCK";
    @DataType(type = "DECIMAL(30, 6)") public static final String CLOSING_STOCK = "CLOSING_STOCK";
    @DataType(type = "DECIMAL(30, 6)") public static final String OPENING_VALUE = "OPENING_VALUE";
    @DataType(type = "DECIMAL(30, 6)") public static final String INWARD_VALUE = "INWARD_VALUE";
    @DataType(type = "DECIMAL(30, 6)") public static final String OUTWARD_VALUE = "OUTWARD_VALUE";
    @DataType(type = "DECIMAL(30, 6)") public static final String CLOSING_VALUE = "CLOSING_VALUE";
    /**
     * LAST_VALUATION is an INTEGER, unlike the BIGINT columns below.
     */
    @DataType(type = "INTEGER") public static final String LAST_VALUATION = "LAST_VALUATION";

    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
