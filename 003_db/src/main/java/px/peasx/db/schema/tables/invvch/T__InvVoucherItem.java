/*
 * Declares INV_VOUCHER_ITEM, the widest table here, as column-name constants with SQL types. Each
 * row carries MASTER_ID, ITEM_ID and STOCK_ID, the three indexed columns, plus the item, batch and
 * godown it draws on. Quantities, prices, discounts, taxes and line totals are stored side by side
 * as DECIMAL(30, 6), apart from TAX_PERCENTAGE and CESS_PERCENTAGE at DECIMAL(30, 2). No computed
 * column links them, so every total is saved as written. Unlike most tables here, it has no
 * CREATE_/MODIFY_ columns.
 */
package px.peasx.db.schema.tables.invvch;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INV_VOUCHER_ITEM")
public interface T__InvVoucherItem {

    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";
    @Index
    @DataType(type = "BIGINT") public static final String MASTER_ID = "MASTER_ID";
    @Index
    @DataType(type = "BIGINT") public static final String ITEM_ID = "ITEM_ID";
    @DataType(type = "BIGINT") public static final String PRICING_ID = "PRICING_ID";
    @Index
    @DataType(type = "BIGINT") public static final String STOCK_ID = "STOCK_ID";
    @DataType(type = "BIGINT") public static final String GODOWN_ID = "GODOWN_ID";
    @DataType(type = "VARCHAR(50)") public static final String BATCH_NO = "BATCH_NO";
    @DataType(type = "BIGINT") public static final String ITEM_LEDGER_ID = "ITEM_LEDGER_ID";
    @DataType(type = "VARCHAR(50)") public static final String PKGING_UNIT = "PKGING_UNIT";
    @DataType(type = "DECIMAL(30, 6)") public static final String PKGING_QNTY = "PKGING_QNTY";
    @DataType(type = "VARCHAR(50)") public static final String PKGING_STR_QNTY = "PKGING_STR_QNTY";
    /**
     * EXP_DATE is VARCHAR(20) here but BIGINT in INVENTORY_PRICING, so moving an expiry between
     * them needs a conversion, and sorting by it here orders characters.
     */
    @DataType(type = "VARCHAR(20)") public static final String EXP_DATE = "EXP_DATE";
    /**
     * The company is kept both as a BIGINT id and as a 200-character name, the same width as
     * MNF_COMPANY_NAME in INVENTORY_MASTER.
     */
    @DataType(type = "BIGINT") public static final String MNF_COMPANY_ID = "MNF_COMPANY_ID";
    @DataType(type = "VARCHAR(200)") public static final String MNF_COMPANY = "MNF_COMPANY";

    // quantities: _STR_ as keyed in the unit of UNIT, the others in the sub (alternate) unit
    @DataType(type = "DECIMAL(30, 6)") public static final String QNTY_BILLED = "QNTY_BILLED";
    @DataType(type = "DECIMAL(30, 6)") public static final String QNTY_SHIPPED = "QNTY_SHIPPED";
    @DataType(type = "DECIMAL(30, 6)") public static final String QNTY_UNBILLED = "QNTY_UNBILLED";
    @DataType(type = "VARCHAR(30)") public static final String QNTY_STR_BILLED = "QNTY_STR_BILLED";
    @DataType(type = "VARCHAR(30)") public static final String QNTY_STR_SHIPPED = "QNTY_STR_SHIPPED";
    @DataType(type = "VARCHAR(30)") public static final String QNTY_STR_UNBILLED = "QNTY_STR_UNBILLED";
    /**
     * UNIT is 20 characters, like UNIT in INVENTORY_MASTER. GST_UQC is a separate 10-character
     * column.
     */
    @DataType(type = "VARCHAR(20)") public static final String UNIT = "UNIT";
    @DataType(type = "VARCHAR(10)") public static final String GST_UQC = "GST_UQC";

    // price and discount per unit
    @DataType(type = "DECIMAL(30, 6)") public static final String MRP = "MRP";
    @DataType(type = "DECIMAL(30, 6)") public static final String PTR = "PTR";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE = "PRICE";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_INCL_TAX = "PRICE_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String PRICE_EXCL_TAX = "PRICE_EXCL_TAX";
    /**
     * IS_TREAD_DISC_IN_P is up to three characters of text, not a boolean, so readers compare its
     * stored text.
     */
    @DataType(type = "VARCHAR(3)") public static final String IS_TREAD_DISC_IN_P = "IS_TREAD_DISC_IN_P";
    /**
     * Both discount percentages keep six decimal places here, unlike the two-place TAX_PERCENTAGE,
     * so 7.5 is stored as 7.500000.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String TREAD_DISC_PERCENT = "TREAD_DISC_PERCENT";
    @DataType(type = "DECIMAL(30, 6)") public static final String TREAD_DISC_AMOUNT = "TREAD_DISC_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String CASH_DISC_PERCENT = "CASH_DISC_PERCENT";
    @DataType(type = "DECIMAL(30, 6)") public static final String CASH_DISC_AMOUNT = "CASH_DISC_AMOUNT";
    /**
     * Each discounted price comes in a plain, an INCL_TAX and an EXCL_TAX form, stored as three
     * independent values.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String TREAD_DISC_PRICE = "TREAD_DISC_PRICE";
    @DataType(type = "DECIMAL(30, 6)") public static final String TREAD_DISC_PRICE_INCL_TAX = "TREAD_DISC_PRICE_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TREAD_DISC_PRICE_EXCL_TAX = "TREAD_DISC_PRICE_EXCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String DISCOUNTED_PRICE = "DISCOUNTED_PRICE";
    @DataType(type = "DECIMAL(30, 6)") public static final String DISC_PRICE_INCL_TAX = "DISC_PRICE_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String DISC_PRICE_EXCL_TAX = "DISC_PRICE_EXCL_TAX";

    // tax per unit
    @DataType(type = "BIGINT") public static final String TAX_CLASS = "TAX_CLASS";
    @DataType(type = "VARCHAR(20)") public static final String TAX_TYPE = "TAX_TYPE";
    /**
     * Two decimal places, so a rate of 12.5 is stored as 12.50 and a third decimal cannot be kept.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String TAX_PERCENTAGE = "TAX_PERCENTAGE";
    @DataType(type = "DECIMAL(30, 2)") public static final String CESS_PERCENTAGE = "CESS_PERCENTAGE";
    @DataType(type = "DECIMAL(30, 6)") public static final String TAX_AMOUNT = "TAX_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String CESS_AMOUNT = "CESS_AMOUNT";
    @DataType(type = "VARCHAR(3)") public static final String IS_GST_RCM = "IS_GST_RCM";

    // line totals
    @DataType(type = "DECIMAL(30, 6)") public static final String MRP_TOTAL = "MRP_TOTAL";
    @DataType(type = "DECIMAL(30, 6)") public static final String BILLED_AMOUNT = "BILLED_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String SHIPPED_AMOUNT = "SHIPPED_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String UNBILLED_AMOUNT = "UNBILLED_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String BILLED_AMOUNT_EXCL_TAX = "BILLED_AMOUNT_EXCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String SHIPPED_AMOUNT_EXCL_TAX = "SHIPPED_AMOUNT_EXCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String UNBILLED_AMOUNT_EXCL_TAX = "UNBILLED_AMOUNT_EXCL_TAX";
    /**
     * The TREAD_DISC, CASH_DISC and DISC_AMOUNT totals each have a plain, an INCL_TAX and an
     * EXCL_TAX column.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_TREAD_DISC = "TOTAL_TREAD_DISC";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_TREAD_DISC_INCL_TAX = "TOTAL_TREAD_DISC_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_TREAD_DISC_EXCL_TAX = "TOTAL_TREAD_DISC_EXCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_CASH_DISC = "TOTAL_CASH_DISC";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_CASH_DISC_INCL_TAX = "TOTAL_CASH_DISC_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_CASH_DISC_EXCL_TAX = "TOTAL_CASH_DISC_EXCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_DISC_AMOUNT = "TOTAL_DISC_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_DISC_AMOUNT_INCL_TAX = "TOTAL_DISC_AMOUNT_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_DISC_AMOUNT_EXCL_TAX = "TOTAL_DISC_AMOUNT_EXCL_TAX";
    /**
     * ITEM_TOTAL and TOTAL_AMOUNT also have INCL_TAX and EXCL_TAX forms, while TOTAL_TAX_AMOUNT,
     * TOTAL_CESS_AMOUNT and TOTAL_TAX have a single column each.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String ITEM_TOTAL = "ITEM_TOTAL";
    @DataType(type = "DECIMAL(30, 6)") public static final String ITEM_TOTAL_INCL_TAX = "ITEM_TOTAL_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String ITEM_TOTAL_EXCL_TAX = "ITEM_TOTAL_EXCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_TAX_AMOUNT = "TOTAL_TAX_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_CESS_AMOUNT = "TOTAL_CESS_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_TAX = "TOTAL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_AMOUNT_INCL_TAX = "TOTAL_AMOUNT_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_AMOUNT_EXCL_TAX = "TOTAL_AMOUNT_EXCL_TAX";

    // other
    @DataType(type = "INTEGER") public static final String INT_DATE = "INT_DATE";
    @DataType(type = "VARCHAR(250)") public static final String DESCRIPTION = "DESCRIPTION";
    /**
     * HAS_ADDITIONAL_INFO and IS_STOCK_RECONCILED are three-character text flags, like IS_GST_RCM.
     */
    @DataType(type = "VARCHAR(3)") public static final String HAS_ADDITIONAL_INFO = "HAS_ADDITIONAL_INFO";
    @DataType(type = "VARCHAR(3)") public static final String IS_STOCK_RECONCILED = "IS_STOCK_RECONCILED";
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
}
