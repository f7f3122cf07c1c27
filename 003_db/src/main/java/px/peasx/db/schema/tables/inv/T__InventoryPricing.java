/*
 * Declares INVENTORY_PRICING as column-name constants with SQL types. Its rows carry INV_ID, the
 * only indexed column, together with batch, expiry, colour, size, tax rates and prices. Prices use
 * DECIMAL(30, 6) while the tax, cess and discount percentages use DECIMAL(30, 2), so a price keeps
 * six decimal places and a rate keeps two.
 */
package px.peasx.db.schema.tables.inv;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_PRICING")
public interface T__InventoryPricing {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "BIGINT") public static final String INV_ID = "INV_ID";
    @DataType(type = "VARCHAR(50)") public static final String BATCH_NO = "BATCH_NO";
    /**
     * EXP_DATE is BIGINT here but VARCHAR(20) in INV_VOUCHER_ITEM, so copying an expiry between
     * the two tables needs a conversion.
     */
    @DataType(type = "BIGINT") public static final String EXP_DATE = "EXP_DATE";
    @DataType(type = "VARCHAR(50)") public static final String COLOR_NAME = "COLOR_NAME";
    @DataType(type = "VARCHAR(50)") public static final String SIZE_NAME = "SIZE_NAME";

    // tax
    @DataType(type = "BIGINT") public static final String TAX_CLASS = "TAX_CLASS";
    @DataType(type = "VARCHAR(20)") public static final String TAX_TYPE = "TAX_TYPE";
    @DataType(type = "DECIMAL(30, 2)") public static final String TAX_PERCENTAGE = "TAX_PERCENTAGE";
    @DataType(type = "DECIMAL(30, 2)") public static final String CESS_PERCENTAGE = "CESS_PERCENTAGE";
    @DataType(type = "VARCHAR(3)") public static final String IS_GST_RCM = "IS_GST_RCM";

    // prices, _SU: per sub (alternate) unit
    @DataType(type = "DECIMAL(30, 6)") public static final String MRP = "MRP";
    @DataType(type = "DECIMAL(30, 6)") public static final String MRP_SU = "MRP_SU";
    @DataType(type = "DECIMAL(30, 6)") public static final String PTR = "PTR";
    /**
     * The COST_ and PRICE_ columns each come in WITH_TAX and WITHOUT_TAX forms stored side by
     * side. No computed column links them, so updating one leaves the other as it was.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String COST_WITH_TAX = "COST_WITH_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String COST_WITH_TAX_SU = "COST_WITH_TAX_SU";
    @DataType(type = "DECIMAL(30, 6)") public static final String COST_WITHOUT_TAX = "COST_WITHOUT_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String COST_WITHOUT_TAX_SU = "COST_WITHOUT_TAX_SU";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX = "PRICE_WITH_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_SU = "PRICE_WITH_TAX_SU";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX = "PRICE_WITHOUT_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_SU = "PRICE_WITHOUT_TAX_SU";
    /**
     * SALES_UNIT and PURCHASE_UNIT are INTEGER, like DEFAULT_SALE_UNIT and DEFAULT_PURCHASE_UNIT
     * in INVENTORY_MASTER.
     */
    @DataType(type = "INTEGER") public static final String SALES_UNIT = "SALES_UNIT";
    @DataType(type = "INTEGER") public static final String PURCHASE_UNIT = "PURCHASE_UNIT";
    /**
     * The discounts and MIN_MARGIN_P keep two decimal places, as the tax percentages do.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String DEFAULT_PURCHASE_DISCOUNT = "DEFAULT_PURCHASE_DISCOUNT";
    @DataType(type = "DECIMAL(30, 2)") public static final String DEFAULT_SALE_DISCOUNT = "DEFAULT_SALE_DISCOUNT";
    @DataType(type = "DECIMAL(30, 2)") public static final String MIN_MARGIN_P = "MIN_MARGIN_P";
    @DataType(type = "VARCHAR(10)") public static final String CURRENCY = "CURRENCY";
    /**
     * APPLY_FROM is BIGINT, the same type as EXP_DATE and the CREATE_ON column of this table.
     */
    @DataType(type = "BIGINT") public static final String APPLY_FROM = "APPLY_FROM";

    // scheme prices
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_1 = "PRICE_WITH_TAX_1";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_2 = "PRICE_WITH_TAX_2";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_3 = "PRICE_WITH_TAX_3";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_4 = "PRICE_WITH_TAX_4";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_5 = "PRICE_WITH_TAX_5";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_6 = "PRICE_WITH_TAX_6";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_7 = "PRICE_WITH_TAX_7";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_8 = "PRICE_WITH_TAX_8";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_9 = "PRICE_WITH_TAX_9";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITH_TAX_10 = "PRICE_WITH_TAX_10";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_1 = "PRICE_WITHOUT_TAX_1";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_2 = "PRICE_WITHOUT_TAX_2";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_3 = "PRICE_WITHOUT_TAX_3";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_4 = "PRICE_WITHOUT_TAX_4";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_5 = "PRICE_WITHOUT_TAX_5";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_6 = "PRICE_WITHOUT_TAX_6";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_7 = "PRICE_WITHOUT_TAX_7";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_8 = "PRICE_WITHOUT_TAX_8";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_9 = "PRICE_WITHOUT_TAX_9";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_WITHOUT_TAX_10 = "PRICE_WITHOUT_TAX_10";

    /**
     * This table ends with the same CREATE_/MODIFY_/IS_ACTIVE columns as INVENTORY_MASTER, and
     * IS_ACTIVE defaults to 'Y' on insert.
     */
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
