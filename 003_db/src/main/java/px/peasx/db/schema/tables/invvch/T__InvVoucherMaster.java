/*
 * Declares the INV_VOUCHER_MASTER table as string constants on an annotated interface. @Table
 * gives the SQL table name, and @DataType on each constant gives that column's SQL type text,
 * sometimes with a constraint or default appended. Each constant's value equals its own name, so
 * code can use it both as a Java identifier and as the literal column name in SQL. Only ID,
 * LONGDATE and LEDGER_ID carry key or @Index markings, and no foreign keys or checks between
 * columns are declared.
 */
package px.peasx.db.schema.tables.invvch;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Index;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INV_VOUCHER_MASTER")
public interface T__InvVoucherMaster {
    /**
     * The type string carries the PRIMARY KEY constraint as well as the type, so the annotation
     * text is a column definition fragment rather than a bare type name; ID is the only key column
     * in this table.
     */
    @DataType(type = "BIGINT PRIMARY KEY") public static final String ID = "ID";

    // =====================================================
    // 1. CORE VOUCHER IDENTITY
    // =====================================================
    @DataType(type = "INTEGER") public static final String VCH_GROUP = "VCH_GROUP";
    @DataType(type = "VARCHAR(50)") public static final String VCH_TYPE = "VCH_TYPE";
    @DataType(type = "VARCHAR(20)") public static final String FYEAR = "FYEAR";                      // Financial year
    @DataType(type = "INTEGER") public static final String SL_NO = "SL_NO";
    @DataType(type = "VARCHAR(30)") public static final String PREFIX = "PREFIX";
    /**
     * VCH_NO is text, so ordering by it compares characters, and '10' sorts before '9'; SL_NO is
     * an INTEGER and gives numeric order.
     */
    @DataType(type = "VARCHAR(40)") public static final String VCH_NO = "VCH_NO";
    @DataType(type = "VARCHAR(40)") public static final String PRINT_NAME = "PRINT_NAME";
    @DataType(type = "VARCHAR(20)") public static final String INVENTORY_IO = "INVENTORY_IO";
    @DataType(type = "VARCHAR(20)") public static final String TAX_IO = "TAX_IO";
    /**
     * The IS_ flag columns here are three-character text rather than booleans, while IS_ACTIVE
     * further down is one character wide, so any value written must fit its own column's width.
     */
    @DataType(type = "VARCHAR(3)") public static final String IS_INTERSTATE = "IS_INTERSTATE";

    @DataType(type = "INTEGER") public static final String CREDIT_TERM = "CREDIT_TERM";
    /**
     * DUE_DATE is a BIGINT like LONGDATE and the audit times, whereas EWAY_BILL_DATE, BILL_DATE,
     * ORDER_DATE and the challan dates are text, so only the BIGINT dates compare numerically in
     * queries.
     */
    @DataType(type = "BIGINT") public static final String DUE_DATE = "DUE_DATE";
    @DataType(type = "VARCHAR(3)") public static final String IS_INCLUSIVE_OF_TAX = "IS_INCLUSIVE_OF_TAX";
    @DataType(type = "VARCHAR(3)") public static final String IS_DISC_IN_PERCENTAGE = "IS_DISC_IN_PERCENTAGE";

    @DataType(type = "VARCHAR(3)") public static final String IS_GST_REGISTERED = "IS_GST_REGISTERED";
    @DataType(type = "VARCHAR(3)") public static final String IS_GST_RCM = "IS_GST_RCM";              // GST Reverse Charge Mechanism
    @DataType(type = "VARCHAR(100)") public static final String GST_PLACE_OF_SUPPLY = "GST_PLACE_OF_SUPPLY";

    @DataType(type = "VARCHAR(100)") public static final String EWAY_BILL_NO = "EWAY_BILL_NO";
    @DataType(type = "VARCHAR(50)") public static final String EWAY_BILL_DATE = "EWAY_BILL_DATE";
    @DataType(type = "VARCHAR(50)") public static final String TRANSPORTER_NAME = "TRANSPORTER_NAME";
    @DataType(type = "VARCHAR(50)") public static final String VEHICLE_NO = "VEHICLE_NO";
    // =====================================================
    // 2. DATE / TIME / LINKS
    // =====================================================
    @Index
    @DataType(type = "BIGINT") public static final String LONGDATE = "LONGDATE";
    @DataType(type = "BIGINT") public static final String CUSTOMER_ID = "CUSTOMER_ID";

    // =====================================================
    // 3. LEDGERS
    // =====================================================
    @Index
    @DataType(type = "BIGINT") public static final String LEDGER_ID = "LEDGER_ID";
    /**
     * Each ledger column in this section has a like-named ACID_ column in the next section, such
     * as AC_LEDGER with ACID_ACCOUNT and ROUND_OFF_LEDGER with ACID_ROFF. Both sides are BIGINT,
     * and nothing declared here ties a pair together, so keeping a pair consistent is left to the
     * code that writes them.
     */
    @DataType(type = "BIGINT") public static final String AC_LEDGER = "AC_LEDGER";
    @DataType(type = "BIGINT") public static final String TAX_LEDGER = "TAX_LEDGER";               // Tax Ledger
    @DataType(type = "BIGINT") public static final String EXTRA_CHARGE_LEDGER = "EXTRA_CHARGE_LEDGER";
    @DataType(type = "BIGINT") public static final String ADJUSTMENT_LEDGER = "ADJUSTMENT_LEDGER";
    @DataType(type = "BIGINT") public static final String ROUND_OFF_LEDGER = "ROUND_OFF_LEDGER";

    // =====================================================
    // 4. ACCOUNTING IDS
    // =====================================================
    @DataType(type = "BIGINT") public static final String ACID_PARTY = "ACID_PARTY";
    @DataType(type = "BIGINT") public static final String ACID_ACCOUNT = "ACID_ACCOUNT";
    @DataType(type = "BIGINT") public static final String ACID_TAX = "ACID_TAX";
    @DataType(type = "BIGINT") public static final String ACID_EXT_CHARGE = "ACID_EXT_CHARGE";
    @DataType(type = "BIGINT") public static final String ACID_ADJUSTMENT = "ACID_ADJUSTMENT";
    @DataType(type = "BIGINT") public static final String ACID_ROFF = "ACID_ROFF";
    @DataType(type = "BIGINT") public static final String ACID_CASH_RCPT = "ACID_CASH_RCPT";
    @DataType(type = "BIGINT") public static final String ACID_BANK_RCPT = "ACID_BANK_RCPT";

    /**
     * The _CR columns are separate BIGINTs beside ACID_CASH_RCPT and ACID_BANK_RCPT, so one row
     * can hold two ids for each receipt kind.
     */
    @DataType(type = "BIGINT") public static final String ACID_CASH_RCPT_CR = "ACID_CASH_RCPT_CR";
    @DataType(type = "BIGINT") public static final String ACID_BANK_RCPT_CR = "ACID_BANK_RCPT_CR";

    // =====================================================
    // 5. REFERENCE LINKS (INVOICE CHAIN)
    // =====================================================
    // Parent voucher
    @DataType(type = "BIGINT") public static final String PARENT_ID = "PARENT_ID";
    /**
     * Each link is a triple of a BIGINT id plus type and number text, and the row has one slot per
     * link kind, so a voucher records at most one parent, one child and one return voucher. The
     * type and number sit beside the id and are not joined from it.
     */
    @DataType(type = "VARCHAR(50)") public static final String PARENT_TYPE = "PARENT_TYPE";
    @DataType(type = "VARCHAR(50)") public static final String PARENT_VCH_NO = "PARENT_VCH_NO";
    // Child voucher
    @DataType(type = "BIGINT") public static final String CHILD_ID = "CHILD_ID";
    @DataType(type = "VARCHAR(50)") public static final String CHILD_TYPE = "CHILD_TYPE";
    @DataType(type = "VARCHAR(50)") public static final String CHILD_VCH_NO = "CHILD_VCH_NO";

    // Return voucher linked to this voucher

    @DataType(type = "BIGINT") public static final String RETURN_VCH_ID = "RETURN_VCH_ID";
    @DataType(type = "VARCHAR(50)") public static final String RETURN_VCH_TYPE = "RETURN_VCH_TYPE";
    @DataType(type = "VARCHAR(50)") public static final String RETURN_VCH_NO = "RETURN_VCH_NO";
    /**
     * RETURN_VCH_AMOUNT keeps six decimal places, matching the summary amounts, while the receipt
     * amounts below keep two; DECIMAL(30, 6) allows 24 digits before the point and DECIMAL(30, 2)
     * allows 28.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String RETURN_VCH_AMOUNT = "RETURN_VCH_AMOUNT";
    @DataType(type = "BIGINT") public static final String RETURN_ADJUSTED_BY = "RETURN_ADJUSTED_BY";
    /**
     * RETURN_ADJUSTED_BY and RETURN_ADJUSTED_ON use the same BIGINT forms as CREATE_BY and
     * CREATE_ON in the audit section.
     */
    @DataType(type = "BIGINT") public static final String RETURN_ADJUSTED_ON = "RETURN_ADJUSTED_ON";


    // =====================================================
    // 6. RECEIPT CASH / BANK
    // =====================================================
    @DataType(type = "BIGINT") public static final String RECEIPT_CASH_LEDGER_ID = "RECEIPT_CASH_LEDGER_ID";
    @DataType(type = "BIGINT") public static final String RECEIPT_BANK_LEDGER_ID = "RECEIPT_BANK_LEDGER_ID";
    @DataType(type = "BIGINT") public static final String RECEIPT_CASH_VCH_ID = "RECEIPT_CASH_VCH_ID";
    @DataType(type = "BIGINT") public static final String RECEIPT_BANK_VCH_ID = "RECEIPT_BANK_VCH_ID";
    @DataType(type = "DECIMAL(30, 2)") public static final String RECEIPT_TO_CASH = "RECEIPT_TO_CASH";
    @DataType(type = "DECIMAL(30, 2)") public static final String RECEIPT_TO_BANK = "RECEIPT_TO_BANK";
    /**
     * RECEIPT_TOTAL is stored apart from RECEIPT_TO_CASH and RECEIPT_TO_BANK, and nothing in the
     * schema derives it from them or checks it against them.
     */
    @DataType(type = "DECIMAL(30, 2)") public static final String RECEIPT_TOTAL = "RECEIPT_TOTAL";
    @DataType(type = "DECIMAL(30, 2)") public static final String CASH_FROM_CUSTOMER = "CASH_FROM_CUSTOMER";
    @DataType(type = "DECIMAL(30, 2)") public static final String CASH_TO_CUSTOMER = "CASH_TO_CUSTOMER";


    // =====================================================
    // 7. POINT SYSTEM
    // =====================================================
    @DataType(type = "VARCHAR(3)") public static final String CALCULATE_POINT = "CALCULATE_POINT";
    /**
     * POINT_CONFIG_ID has the same BIGINT type as the ID of INV_VOUCHER_POINT_CONFIG, but no
     * foreign key is declared, so a voucher row can hold an id with no matching config row.
     */
    @DataType(type = "BIGINT") public static final String POINT_CONFIG_ID = "POINT_CONFIG_ID";
    /**
     * Points are DECIMAL(30, 6), so a fractional value such as 12.345678 is stored exactly, while
     * the config table's SCORE_POINT and redeem limits keep only two places.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String POINT_COLLECTED = "POINT_COLLECTED";
    @DataType(type = "DECIMAL(30, 6)") public static final String POINT_REDEEMED = "POINT_REDEEMED";

    // =====================================================
    // 8. INVOICE EXTRA INFO (DISPLAY / PRINT)
    // =====================================================
    @DataType(type = "VARCHAR(50)") public static final String BILL_NO = "BILL_NO";
    @DataType(type = "VARCHAR(30)") public static final String BILL_DATE = "BILL_DATE";            // String Date
    @DataType(type = "VARCHAR(100)") public static final String ORDER_NO = "ORDER_NO";
    @DataType(type = "VARCHAR(20)") public static final String ORDER_DATE = "ORDER_DATE";          // String Date
    @DataType(type = "VARCHAR(100)") public static final String CHALLAN_NO1 = "CHALLAN_NO1";
    @DataType(type = "VARCHAR(20)") public static final String CHALLAN_DATE1 = "CHALLAN_DATE1";
    @DataType(type = "VARCHAR(100)") public static final String CHALLAN_NO2 = "CHALLAN_NO2";
    @DataType(type = "VARCHAR(20)") public static final String CHALLAN_DATE2 = "CHALLAN_DATE2";

    /**
     * The buyer name, address, phone and GST number are stored as text on the voucher itself, next
     * to CUSTOMER_ID; nothing declared here links these fields to that id.
     */
    @DataType(type = "VARCHAR(100)") public static final String BUYER_NAME = "BUYER_NAME";
    @DataType(type = "VARCHAR(250)") public static final String BUYER_ADDRESS = "BUYER_ADDRESS";
    @DataType(type = "VARCHAR(50)") public static final String BUYER_PHONE_NO = "BUYER_PHONE_NO";
    @DataType(type = "VARCHAR(50)") public static final String BUYER_GSTN = "BUYER_GSTN";

    @DataType(type = "VARCHAR(50)") public static final String DELIVERY_MODE = "DELIVERY_MODE";
    @DataType(type = "VARCHAR(250)") public static final String DELIVERY_ADDRESS = "DELIVERY_ADDRESS";
    @DataType(type = "VARCHAR(250)") public static final String DELIVERY_NOTE = "DELIVERY_NOTE";
    @DataType(type = "VARCHAR(250)") public static final String OTHER_NOTE = "OTHER_NOTE";
    @DataType(type = "VARCHAR(250)") public static final String EXTRA_CHARGE_HEAD = "EXTRA_CHARGE_HEAD";

    // =====================================================
    // 9. SUMMARY FIELDS (PRINT / REPORT)
    // =====================================================

    @DataType(type = "INTEGER") public static final String ITEM_COUNT = "ITEM_COUNT";
    @DataType(type = "INTEGER") public static final String PKT_COUNT = "PKT_COUNT";
    /**
     * TOTAL_WEIGHT is text, unlike the INTEGER counts around it, so adding weights across vouchers
     * needs parsing. TOTAL_QNTY is INTEGER and holds whole numbers only.
     */
    @DataType(type = "VARCHAR(50)") public static final String TOTAL_WEIGHT = "TOTAL_WEIGHT";
    @DataType(type = "INTEGER") public static final String TOTAL_QNTY = "TOTAL_QNTY";

    @DataType(type = "DECIMAL(30, 6)") public static final String SUM_MRP = "SUM_MRP";
    @DataType(type = "DECIMAL(30, 6)") public static final String SUM_BILLED_AMOUNT = "SUM_BILLED_AMOUNT";
    /**
     * Amounts come in pairs excluding and including tax, such as SUM_BILLED_AMOUNT with
     * SUM_BILLED_AMOUNT_INCL_TAX. Both sides are stored rather than computed, so the schema leaves
     * keeping them in step to the writer.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String SUM_BILLED_AMOUNT_INCL_TAX = "SUM_BILLED_AMOUNT_INCL_TAX";
    @DataType(type = "DECIMAL(30, 6)") public static final String SUM_TREAD_DISCOUNT = "SUM_TREAD_DISCOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String SUM_TREAD_DISCOUNT_INCL_TAX = "SUM_TREAD_DISCOUNT_INCL_TAX";
    /**
     * CASH_DISC_PERCENTAGE and CASH_DISC_AMOUNT are both stored; the IS_DISC_IN_PERCENTAGE flag in
     * the identity section is a separate text column.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String CASH_DISC_PERCENTAGE = "CASH_DISC_PERCENTAGE";
    @DataType(type = "DECIMAL(30, 6)") public static final String CASH_DISC_AMOUNT = "CASH_DISC_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String CASH_DISC_AMOUNT_INCL_TAX = "CASH_DISC_AMOUNT_INCL_TAX";

    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_DISC_AMOUNT = "TOTAL_DISC_AMOUNT";// EXCL TAX
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_DISC_AMOUNT_INCL_TAX = "TOTAL_DISC_AMOUNT_INCL_TAX";// INCL TAX

    @DataType(type = "DECIMAL(30, 6)") public static final String SUM_ITEM_TOTAL = "SUM_ITEM_TOTAL"; // INVOICE TOTAL OF ALL ITEM LINES
    @DataType(type = "DECIMAL(30, 6)") public static final String SUM_BILL_SUNDRY = "SUM_BILL_SUNDRY";

    /**
     * TAXABLE_VALUE, TAX_AMOUNT, TOTAL_AMOUNT, EXTRA_CHARGE, ADJUSTMENT, ROUND_OFF, GRAND_TOTAL
     * and PAYABLE_AMOUNT are independent stored columns; no computed column or check relates them.
     */
    @DataType(type = "DECIMAL(30, 6)") public static final String TAXABLE_VALUE = "TAXABLE_VALUE";
    @DataType(type = "DECIMAL(30, 6)") public static final String TAX_AMOUNT = "TAX_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";
    @DataType(type = "DECIMAL(30, 6)") public static final String EXTRA_CHARGE = "EXTRA_CHARGE";
    @DataType(type = "DECIMAL(30, 6)") public static final String ADJUSTMENT = "ADJUSTMENT";
    @DataType(type = "DECIMAL(30, 6)") public static final String ROUND_OFF = "ROUND_OFF";
    @DataType(type = "DECIMAL(30, 6)") public static final String GRAND_TOTAL = "GRAND_TOTAL";
    @DataType(type = "DECIMAL(30, 6)") public static final String PAYABLE_AMOUNT = "PAYABLE_AMOUNT";


    // =====================================================
    // 10. METADATA / AUDIT
    // =====================================================
    @DataType(type = "BIGINT") public static final String CREATE_ON = "CREATE_ON";
    /**
     * CREATE_BY and MODIFY_BY are BIGINT ids, and CREATE_ON and MODIFY_ON are BIGINT times, the
     * same forms used in INV_VOUCHER_POINT_CONFIG.
     */
    @DataType(type = "BIGINT") public static final String CREATE_BY = "CREATE_BY";
    @DataType(type = "BIGINT") public static final String MODIFY_ON = "MODIFY_ON";
    @DataType(type = "BIGINT") public static final String MODIFY_BY = "MODIFY_BY";
    /**
     * IS_ACTIVE is the only column here with a declared DEFAULT, so an insert that omits it stores
     * 'Y'.
     */
    @DataType(type = "VARCHAR(1) DEFAULT 'Y'") public static final String IS_ACTIVE = "IS_ACTIVE";
    @DataType(type = "BIGINT") public static final String REF_ID = "REF_ID";
    @DataType(type = "VARCHAR(200)") public static final String REF_BY = "REF_BY";
    @DataType(type = "VARCHAR(50)") public static final String REF_NO = "REF_NO";
    /**
     * REF_DATE is text like the other display dates, while REF_ID is a BIGINT with no declared
     * link to any table.
     */
    @DataType(type = "VARCHAR(50)") public static final String REF_DATE = "REF_DATE";
    @DataType(type = "VARCHAR(50)") public static final String VCH_STATUS = "VCH_STATUS";
    
    
    
    // MDX (OPTIONAL) Additional Data - Hospital/Medical
    @DataType(type = "BIGINT")         public static final String MDX_DOC_ID = "MDX_DOC_ID";
    /**
     * The MDX_ columns have no default or NOT NULL constraint, so rows written without this data
     * leave them null. MDX_DOC_ID is a BIGINT with no declared link.
     */
    @DataType(type = "VARCHAR(200)")   public static final String MDX_DOC_NAME = "MDX_DOC_NAME";
    @DataType(type = "VARCHAR(40)")    public static final String MDX_DOC_PHONE = "MDX_DOC_PHONE";

    @DataType(type = "VARCHAR(200)")   public static final String MDX_PATIENT_NAME = "MDX_PATIENT_NAME";
    @DataType(type = "VARCHAR(40)")    public static final String MDX_PATIENT_PHONE = "MDX_PATIENT_PHONE";
    
    @DataType(type = "VARCHAR(50)")    public static final String MDX_PRESCRIPTION_NO = "MDX_PRESCRIPTION_NO";
    /**
     * MDX_PRESCRIPTION_DT is text, so it sorts and compares as characters, like BILL_DATE.
     */
    @DataType(type = "VARCHAR(50)")    public static final String MDX_PRESCRIPTION_DT = "MDX_PRESCRIPTION_DT";

    
}
