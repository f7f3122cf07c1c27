/*
 * Builds the database's reporting views by passing a view name and its CREATE VIEW statement to
 * DbTables.CreateTable, all from one method that uses a single DbTables instance. The views
 * flatten stock, pricing, item, category, godown, voucher, ledger, address and HSN tables into
 * joined rows, and most of them keep only rows whose IS_ACTIVE flag is 'Y'. Some views select from
 * views made earlier in the same method, so the call order matters. VIEW_STOCK_IO must come before
 * VIEW_STOCK_STATEMENT, VIEW_INV_VOUCHER before VIEW_INV_VOUCHER_HSN_SUMMARY, and
 * VIEW_LEDGER_GROUP before VIEW_LEDGER_LIST and VIEW_LEDGER_ACCOUNT.
 */
package px.peasx.db.schema.check;

import com.peasx.desktop.db2.schema.DbTables;

/**
 * Has no fields, and all of its work is in check(), so an instance is needed only to make that
 * call. Nearly every view uses INNER JOIN, so a row drops out of a view when any joined table has
 * no matching id. For example, an item whose GROUP_ID or CATEGORY_ID matches no INVENTORY_CATEGORY
 * row is missing from VIEW_INVENTORY and VIEW_STOCK. VIEW_INV_CATEGORY and VIEW_LEDGER_GROUP join
 * a table to itself, so a row whose parent id matches no row is left out. VIEW_LEDGER_MASTER uses
 * a LEFT JOIN to ADDRESS_BOOK, so ledgers without an address stay in, with null address columns.
 */
public class PEASxViews {

    /**
     * Creates the views in sequence, and each statement is a single concatenated string. In
     * VIEW_STOCK, CLOSING_VALUE prices the closing stock at the weighted average cost of opening
     * plus inward. With opening 10 units worth 100 and inward 30 units worth 500, the average is
     * 600 / 40 = 15, so a closing stock of 25 gives 375. The CASE returns 0 when opening plus
     * inward is not positive, which prevents a division by zero. In VIEW_INVENTORY,
     * CLOSING_STOCK_VALUE is COST_WITHOUT_TAX_SU times CLOSING_STOCK.
     */
    public  void check(){
        // This one instance is shared by every CreateTable call below. VIEW_STOCK_STATEMENT,
        // VIEW_INV_VALUATION and V_PNLAC_STOCK_IO stack opening-stock rows (IO_TYPE 'OP', LONGDATE
        // 0) on top of voucher movements with UNION ALL. A movement whose INVENTORY_IO is 'I' adds
        // its quantity, and any other value subtracts it: opening 10, an 'I' line of 5 and another
        // line of 3 sum to 12. In VIEW_INV_VOUCHER_TAX, lines are grouped by tax rate, and
        // IGST_TOTAL is the summed amount times the percentage times 0.01, so 1000 at 18 gives
        // 180. The ledger views derive BALANCE as DEBIT minus CREDIT.
        DbTables tbls = new DbTables();

        // VIEW INVENTORY CATEGORY
        tbls.CreateTable("VIEW_INV_CATEGORY", " CREATE VIEW VIEW_INV_CATEGORY AS " +
                " SELECT IC_2.ID, " +
                " IC_2.P_ID AS GROUP_ID , " +
                " IC_1.CATEGORY_NAME AS GROUP_NAME, " +
                " IC_2.CATEGORY_NAME, " +
                " IC_2.IS_ACTIVE " +
                " FROM INVENTORY_CATEGORY AS IC_2 " +
                " INNER JOIN INVENTORY_CATEGORY AS IC_1 ON IC_2.P_ID = IC_1.ID " +
                " WHERE IC_2.IS_ACTIVE = 'Y' ");

        // VIEW INVENTORY
        tbls.CreateTable("VIEW_INVENTORY", "CREATE VIEW VIEW_INVENTORY AS SELECT " +
                " STK.ID, STK.PRICING_ID, STK.GODOWN_ID, GOD.GODOWN_NAME, " +
                " STK.CLOSING_STOCK, " +
                " IP.INV_ID, IP.BATCH_NO, IP.EXP_DATE, IP.COLOR_NAME, IP.SIZE_NAME, " +
                " IP.TAX_CLASS, IP.TAX_TYPE, IP.TAX_PERCENTAGE, IP.CESS_PERCENTAGE, IP.IS_GST_RCM, " +
                " IP.MRP, IP.MRP_SU, IP.PTR, " +
                " IP.COST_WITH_TAX, IP.COST_WITH_TAX_SU, IP.COST_WITHOUT_TAX, IP.COST_WITHOUT_TAX_SU, "
                + "IP.PRICE_WITH_TAX, IP.PRICE_WITH_TAX_SU, IP.PRICE_WITHOUT_TAX, IP.PRICE_WITHOUT_TAX_SU, " +
                " IP.COST_WITHOUT_TAX_SU * STK.CLOSING_STOCK AS CLOSING_STOCK_VALUE, " +
                " IP.DEFAULT_PURCHASE_DISCOUNT, IP.DEFAULT_SALE_DISCOUNT, IP.MIN_MARGIN_P, IP.CURRENCY, IP.APPLY_FROM, " +
                " IP.PRICE_WITH_TAX_1, IP.PRICE_WITH_TAX_2, IP.PRICE_WITH_TAX_3, IP.PRICE_WITH_TAX_4, IP.PRICE_WITH_TAX_5, "
                + " IP.PRICE_WITH_TAX_6, IP.PRICE_WITH_TAX_7, IP.PRICE_WITH_TAX_8, IP.PRICE_WITH_TAX_9, IP.PRICE_WITH_TAX_10, "
                + " IP.PRICE_WITHOUT_TAX_1, IP.PRICE_WITHOUT_TAX_2, IP.PRICE_WITHOUT_TAX_3, IP.PRICE_WITHOUT_TAX_4, IP.PRICE_WITHOUT_TAX_5, "
                + " IP.PRICE_WITHOUT_TAX_6, IP.PRICE_WITHOUT_TAX_7, IP.PRICE_WITHOUT_TAX_8, IP.PRICE_WITHOUT_TAX_9, IP.PRICE_WITHOUT_TAX_10, "
                + " IM.ITEM_CODE, IM.ITEM_NAME, IM.PART_NO, IM.GROUP_ID, " +
                " IM.CATEGORY_ID, IM.LEDGER_ID, IM.HSN_CODE, IM.RACK_NO, IM.SELF_NO, IM.DESCRIPTION, " +
                " IM.SUPPLY_TYPE, IM.BILL_SUNDRY_IS_INCOME, IM.MAINTAIN_STOCK, IM.MAINTAIN_BATCH, IM.ENABLE_TAX, IM.INV_STATUS, " +
                " IM.HAS_COLOR, IM.HAS_SIZE, IM.WEIGHT, IM.WEIGHT_UNIT, " +
                " IM.MNF_COMPANY_ID, IM.MNF_COMPANY_NAME , " +
                " IM.MEDX_SALT_ID, IM.MEDX_SALT_NAME, IM.MEDX_IS_PROHIBITED, IM.MEDX_IS_NARCOTIC, IM.MEDX_SCHEDULE_H, IM.MEDX_SCHEDULE_H1, " +
                " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, " +
                " IM.DEFAULT_SALE_UNIT, IM.DEFAULT_PURCHASE_UNIT, IM.PKGING_UNIT, " +
                " IM.ROL_QNTY, IM.ROL_DAYS, IM.ROL_MAX_QNTY, " +
                " IM.IS_ACTIVE, " +
                " GRP.CATEGORY_NAME AS GROUP_NAME, CAT.CATEGORY_NAME AS CATEGORY_NAME " +
                "FROM APP.INVENTORY_STOCKS STK " +
                " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID" +
                " INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID " +
                " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID " +
                " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID " +
                " INNER JOIN INVENTORY_GODOWN GOD ON GOD.ID = STK.GODOWN_ID " +
                " WHERE IM.IS_ACTIVE = 'Y' AND IP.IS_ACTIVE = 'Y' AND STK.IS_ACTIVE = 'Y' ");

        // VIEW INVENTORY POS
        tbls.CreateTable("VIEW_INVENTORY_POS", "CREATE VIEW VIEW_INVENTORY_POS AS SELECT " +
                " STK.ID, STK.PRICING_ID, STK.GODOWN_ID, " +
                " STK.CLOSING_STOCK, " +
                " IP.INV_ID, IP.BATCH_NO, IP.EXP_DATE, IP.TAX_CLASS, IP.TAX_TYPE, IP.TAX_PERCENTAGE, IP.CESS_PERCENTAGE, IP.IS_GST_RCM, " +
                " IP.MRP, IP.MRP_SU, IP.PTR, " +
                " IP.COST_WITH_TAX, IP.COST_WITH_TAX_SU, IP.COST_WITHOUT_TAX, IP.COST_WITHOUT_TAX_SU, "
                + "IP.PRICE_WITH_TAX, IP.PRICE_WITH_TAX_SU, IP.PRICE_WITHOUT_TAX, IP.PRICE_WITHOUT_TAX_SU, " +
                " IP.DEFAULT_PURCHASE_DISCOUNT, IP.DEFAULT_SALE_DISCOUNT, IP.MIN_MARGIN_P, IP.CURRENCY, IP.APPLY_FROM, " +
                " IP.PRICE_WITH_TAX_1, IP.PRICE_WITH_TAX_2, IP.PRICE_WITH_TAX_3, IP.PRICE_WITH_TAX_4, IP.PRICE_WITH_TAX_5, "
                + " IP.PRICE_WITH_TAX_6, IP.PRICE_WITH_TAX_7, IP.PRICE_WITH_TAX_8, IP.PRICE_WITH_TAX_9, IP.PRICE_WITH_TAX_10, "
                + " IP.PRICE_WITHOUT_TAX_1, IP.PRICE_WITHOUT_TAX_2, IP.PRICE_WITHOUT_TAX_3, IP.PRICE_WITHOUT_TAX_4, IP.PRICE_WITHOUT_TAX_5, "
                + " IP.PRICE_WITHOUT_TAX_6, IP.PRICE_WITHOUT_TAX_7, IP.PRICE_WITHOUT_TAX_8, IP.PRICE_WITHOUT_TAX_9, IP.PRICE_WITHOUT_TAX_10, "
                + " IM.ITEM_CODE, IM.ITEM_NAME, IM.PART_NO, IM.GROUP_ID, " +
                " IM.CATEGORY_ID, IM.LEDGER_ID, IM.HSN_CODE, IM.PACKING, IM.RACK_NO, IM.SELF_NO, IM.DESCRIPTION, " +
                " IM.SUPPLY_TYPE, IM.BILL_SUNDRY_IS_INCOME, IM.MAINTAIN_STOCK, IM.MAINTAIN_BATCH, IM.ENABLE_TAX, IM.INV_STATUS, " +
                " IM.MNF_COMPANY_ID, IM.MNF_COMPANY_NAME , " +
                " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, " +
                " IM.DEFAULT_SALE_UNIT, IM.DEFAULT_PURCHASE_UNIT, IM.PKGING_UNIT, " +
                " IM.ROL_QNTY, IM.ROL_DAYS, IM.ROL_MAX_QNTY, " +
                " IM.IS_ACTIVE " +
                " FROM APP.INVENTORY_STOCKS STK " +
                " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID" +
                " INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID " +
                " WHERE IM.IS_ACTIVE = 'Y' AND IP.IS_ACTIVE = 'Y' AND STK.IS_ACTIVE = 'Y' ");

        // VIEW INVENTORY MIN LIST
        tbls.CreateTable("VIEW_INVENTORY_MIN_LIST", "CREATE VIEW" + " VIEW_INVENTORY_MIN_LIST AS SELECT" +
                " SUM(STK.CLOSING_STOCK) AS CLOSING_STOCK, " +
                " STK.INV_ID AS ID, STK.INV_ID, IM.ITEM_CODE, IM.ITEM_NAME, IM.PKGING_UNIT, IM.CATEGORY_ID, IM.GROUP_ID, "
                + "IM.MEDX_SALT_ID, IM.MEDX_SALT_NAME, IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, " +
                " IM.ROL_QNTY, IM.ROL_DAYS, IM.ROL_MAX_QNTY, " +
                " GRP.CATEGORY_NAME AS GROUP_NAME, CAT.CATEGORY_NAME AS CATEGORY_NAME " +
                " FROM APP.INVENTORY_STOCKS STK" +
                " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID" +
                " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID " +
                " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID " +
                " WHERE IM.IS_ACTIVE = 'Y' " +
                " GROUP BY " +
                " STK.INV_ID, IM.ITEM_CODE, IM.ITEM_NAME, IM.PKGING_UNIT, IM.CATEGORY_ID, IM.GROUP_ID, "
                + "IM.MEDX_SALT_ID, IM.MEDX_SALT_NAME, IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, " +
                " IM.ROL_QNTY, IM.ROL_DAYS, IM.ROL_MAX_QNTY, " +
                " GRP.CATEGORY_NAME, CAT.CATEGORY_NAME");

        // VIEW STOCKS
        tbls.CreateTable("VIEW_STOCK", "CREATE VIEW VIEW_STOCK AS SELECT\n"
                + " STK.ID, STK.PRICING_ID, STK.INV_ID, STK.BATCH_NO, STK.GODOWN_ID, GOD.GODOWN_NAME, \n"
                + " STK.OPENING_STOCK, \n"
                + " STK.OPENING_VALUE, \n"
                + " STK.INWARD_STOCK, STK.INWARD_VALUE, \n"
                + " STK.OUTWARD_STOCK, STK.OUTWARD_VALUE, \n"
                + " STK.CLOSING_STOCK, \n"
                + " CASE WHEN (OPENING_STOCK + INWARD_STOCK) > 0 THEN ((STK.OPENING_VALUE + STK.INWARD_VALUE ) / ( STK.OPENING_STOCK + STK.INWARD_STOCK )) * STK.CLOSING_STOCK \n"
                + " ELSE 0 END AS CLOSING_VALUE, \n"
                + " PRICE.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS PRODUCT_VALUE, \n"
                + " STK.CREATE_ON, STK.CREATE_BY, STK.MODIFY_ON, STK.MODIFY_BY, \n"
                + " IM.ITEM_CODE, IM.ITEM_NAME, \n"
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, \n"
                + " IM.PACKING, IM.SUPPLY_TYPE, IM.MAINTAIN_STOCK, \n"
                + " IM.GROUP_ID, IC.CATEGORY_NAME AS GROUP_NAME, \n"
                + " IM.CATEGORY_ID, ICC.CATEGORY_NAME AS CATEGORY_NAME \n"
                + " FROM INVENTORY_STOCKS STK\n"
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID \n"
                + " INNER JOIN INVENTORY_CATEGORY IC ON IC.ID = IM.GROUP_ID \n"
                + " INNER JOIN INVENTORY_CATEGORY ICC ON ICC.ID = IM.CATEGORY_ID \n"
                + " INNER JOIN INVENTORY_GODOWN GOD ON GOD.ID = STK.GODOWN_ID\n"
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.ID = STK.PRICING_ID"
                + " WHERE IM.IS_ACTIVE = 'Y' ");

        // VIEW STOCK IO
        tbls.CreateTable("VIEW_STOCK_IO", "CREATE VIEW VIEW_STOCK_IO AS SELECT VCH.*, "
                + "MASTER.INVENTORY_IO, MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO,  "
                + " MASTER.LONGDATE, MASTER.LEDGER_ID, \n"
                + " LM.LEDGER_NAME, \n"
                + " IM.ITEM_CODE, \n"
                + " IM.ITEM_NAME, IM.PART_NO, IM.HSN_CODE, IM.PACKING, \n"
                + " IM.UNIT AS ITEM_UNIT, IM.ALT_UNIT AS ITEM_ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE,\n"
                + " GRP.ID AS GROUP_ID, \n"
                + " CAT.ID AS CATEGORY_ID, \n"
                + " GRP.CATEGORY_NAME AS GROUP_NAME, CAT.CATEGORY_NAME AS CATEGORY_NAME \n"
                + " FROM APP.INV_VOUCHER_ITEM VCH \n"
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID \n"
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID \n"
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID \n"
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID \n"
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'Y' AND MASTER.INVENTORY_IO != 'N/A' ");

        // VIEW STOCK STATEMENT
        tbls.CreateTable("VIEW_STOCK_STATEMENT", "CREATE VIEW VIEW_STOCK_STATEMENT AS SELECT \n"
                + " STK.INV_ID AS ITEM_ID ,"
                + " IP.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS ITEM_VALUE ,"
                + " 'OP' AS IO_TYPE ,"
                + " STK.OPENING_STOCK AS STOCK ,"
                + " 0 AS LONGDATE "
                + " FROM INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " WHERE STK.IS_ACTIVE = 'Y' "
                + " UNION ALL "
                + " SELECT IO.ITEM_ID AS ITEM_ID , "
                + " IP.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS ITEM_VALUE, "
                + " IO.INVENTORY_IO AS IO_TYPE , "
                + " CASE WHEN IO.INVENTORY_IO = 'I' THEN IO.QNTY_SHIPPED ELSE IO.QNTY_SHIPPED * -1 END AS STOCK , "
                + " LONGDATE AS LONGDATE "
                + " FROM VIEW_STOCK_IO IO "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.ID = IO.PRICING_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IO.ITEM_ID");

        // VIEW INVOICE SETUP
        tbls.CreateTable("VIEW_INV_VOUCHER_SETUP", "CREATE VIEW VIEW_INV_VOUCHER_SETUP AS SELECT \n"
                + " IVS.ID, IVS.GROUP_ID, IVS.VOUCHER_ID, \n"
                + " IVS.PARTY_LEDGER_ID, IVS.AC_LEDGER_ID, \n"
                + " IVS.TAX_LEDGER_ID, IVS.EXTRA_CHARGE_LEDGER_ID, \n"
                + " IVS.ADJUSTMENT_LEDGER_ID, IVS.ROUND_OFF_LEDGER_ID, \n"
                + " IVS.IS_ACTIVE, \n"
                + " VM.PARENT_ID, VM.PARENT_TYPE, VM.VOUCHER_NAME, \n"
                + " VM.PRINT_NAME, VM.DESCRIPTION, VM.AUTO_NUM, VM.START_NUM, \n"
                + " VM.ADD_FY, VM.VCH_PREFIX, VM.IS_DEFAULT, VM.AFFECT_LEDGER, VM.AFFECT_STOCK \n"
                + " FROM APP.INV_VOUCHER_SETUP IVS \n"
                + " INNER JOIN VOUCHER_MASTER VM ON VM.ID = IVS.VOUCHER_ID WHERE IVS.IS_ACTIVE = 'Y' ");

        // POINTER TO INVOICE VIEW
        tbls.CreateTable("VIEW_INV_VOUCHER", "CREATE VIEW VIEW_INV_VOUCHER AS SELECT \n"
                + " VCH.* , \n"
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LONGDATE, MASTER.LEDGER_ID, LM.LEDGER_NAME,  \n"
                + " MASTER.INVENTORY_IO, MASTER.TAX_IO, MASTER.IS_INTERSTATE, \n"
                + " GDN.GODOWN_NAME, \n"
                + " INV.ITEM_CODE, \n"
                + " INV.ITEM_NAME, \n"
                + " INV.HSN_CODE, \n"
                + " INV.PACKING, \n"
                + " INV.SUPPLY_TYPE AS ITEM_SUPPLY_TYPE, \n"
                + " INV.MEDX_SCHEDULE_H, \n"
                + " INV.MEDX_SCHEDULE_H1, \n"
                + " INV.MEDX_IS_PROHIBITED, \n"
                + " INV.MEDX_IS_NARCOTIC, \n"
                + " GRP.ID AS GROUP_ID, GRP.CATEGORY_NAME AS GROUP_NAME, CAT.ID AS CATEGORY_ID, CAT.CATEGORY_NAME AS CATEGORY_NAME, \n"
                + " INV.UNIT AS ITEM_UNIT, \n"
                + " INV.ALT_UNIT AS ITEM_ALT_UNIT, \n"
                + " INV.UNIT_CONVERSION, \n"
                + " INV.UNIT_DECIMAL_SCALE \n"
                + " FROM APP.INV_VOUCHER_ITEM VCH \n"
                + " INNER JOIN INVENTORY_MASTER INV ON INV.ID = VCH.ITEM_ID \n"
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = INV.GROUP_ID \n"
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = INV.CATEGORY_ID \n"
                + " INNER JOIN INVENTORY_GODOWN GDN ON GDN.ID = VCH.GODOWN_ID \n"
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID \n"
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'Y' ");

        // POINTER TO TAX VOUCHER VIEW
        tbls.CreateTable("VIEW_INV_VOUCHER_TAX", " CREATE VIEW VIEW_INV_VOUCHER_TAX AS " +
                " SELECT VCH.MASTER_ID, VCH.TAX_CLASS , "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " SUM(VCH.ITEM_TOTAL_EXCL_TAX) AS TOTAL_AMOUNT, "
                + " 0 AS CASH_DISC_PERCENTAGE, "
                + " 0 AS DISCOUNT, "
                + " SUM(VCH.ITEM_TOTAL_EXCL_TAX) AS TAXABLE, "
                + " (SUM(VCH.ITEM_TOTAL_EXCL_TAX)) * (VCH.TAX_PERCENTAGE * 0.01) AS IGST_TOTAL, "
                + " (SUM(VCH.ITEM_TOTAL_EXCL_TAX)) * (VCH.CESS_PERCENTAGE * 0.01) AS CESS_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " WHERE VCH.IS_ACTIVE = 'Y' "
                + " GROUP BY VCH.MASTER_ID, VCH.TAX_CLASS, VCH.TAX_TYPE, "
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE");

        // POINTER TO TAX VOUCHER HSN VIEW
        tbls.CreateTable("VIEW_INV_VOUCHER_HSN_SUMMARY", "CREATE VIEW VIEW_INV_VOUCHER_HSN_SUMMARY AS \n"
                + " SELECT VCH.MASTER_ID, VCH.HSN_CODE, VCH.UNIT, HSN.HSN_DESCRIPTION, \n"
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, VCH.LONGDATE, VCH.IS_INTERSTATE, \n"
                + " SUM(VCH.QNTY_BILLED) AS QNTY_BILLED, \n"
                + " SUM(VCH.TOTAL_AMOUNT_EXCL_TAX) AS TAXABLE, \n"
                + " SUM(VCH.TOTAL_TAX_AMOUNT) AS IGST_TOTAL, \n"
                + " SUM(VCH.TOTAL_CESS_AMOUNT) AS CESS_TOTAL,  \n"
                + " SUM(VCH.TOTAL_TAX) AS TAX_TOTAL  \n"
                + " FROM VIEW_INV_VOUCHER VCH \n"
                + " LEFT JOIN INVENTORY_HSN_MASTER HSN ON HSN.HSN_NO = VCH.HSN_CODE "
                + " GROUP BY VCH.MASTER_ID, VCH.HSN_CODE, VCH.UNIT, HSN.HSN_DESCRIPTION, " +
                " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, VCH.LONGDATE, VCH.IS_INTERSTATE");

        // TAX VOUCHER LINES WITH HSN AND PARTY DETAILS
        tbls.CreateTable("VIEW_INV_VOUCHER_HSN", " CREATE VIEW VIEW_INV_VOUCHER_HSN AS " +
                " SELECT VCH.MASTER_ID, VCH.TAX_CLASS, INV.HSN_CODE, HSN.HSN_DESCRIPTION, VCH.QNTY_BILLED, VCH.UNIT, VCH.GST_UQC, "
                + " LEZER.LEDGER_NAME, ADDR.STATE_CODE, ADDR.STATE, ADDR.GSTN, ADDR.GST_REG_TYPE, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS TAXABLE, VCH.TOTAL_TAX_AMOUNT AS IGST_TOTAL, VCH.TOTAL_CESS_AMOUNT AS CESS_TOTAL, "
                + " VCH.IS_GST_RCM, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LEDGER_ID, MASTER.LONGDATE, MASTER.GRAND_TOTAL, "
                + " 0 AS VAT_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LEZER ON LEZER.ID = MASTER.LEDGER_ID "
                + " INNER JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = MASTER.LEDGER_ID "
                + " INNER JOIN INVENTORY_MASTER INV ON INV.ID = VCH.ITEM_ID"
                + " LEFT JOIN INVENTORY_HSN_MASTER HSN ON HSN.HSN_NO = INV.HSN_CODE WHERE VCH.IS_ACTIVE = 'Y' ");

        // POINTER TO GST VIEW
        tbls.CreateTable("VIEW_INV_VOUCHER_GST", " CREATE VIEW VIEW_INV_VOUCHER_GST AS " +
                " SELECT VCH.MASTER_ID, VCH.TAX_CLASS , "
                + " LEZER.LEDGER_NAME, ADDR.STATE_CODE, ADDR.STATE, ADDR.GSTN, ADDR.PAN_IT_NO, ADDR.SALES_TAX_NO, ADDR.GST_REG_TYPE, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS TAXABLE, VCH.TOTAL_TAX_AMOUNT AS IGST_TOTAL, VCH.TOTAL_CESS_AMOUNT AS CESS_TOTAL, "
                + " VCH.IS_GST_RCM, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LEDGER_ID, MASTER.LONGDATE, MASTER.GRAND_TOTAL, "
                + " 0 AS VAT_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LEZER ON LEZER.ID = MASTER.LEDGER_ID "
                + " INNER JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = MASTER.LEDGER_ID WHERE VCH.IS_ACTIVE = 'Y' ");

        // INVOICE VIEW
        tbls.CreateTable("VIEW_INV_VOUCHER_MASTER", "CREATE VIEW VIEW_INV_VOUCHER_MASTER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' ");

        // SALE INVOICE VIEW
        tbls.CreateTable("VIEW_SALE_MASTER", "CREATE VIEW VIEW_SALE_MASTER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 1");

        // PURCHASE INVOICE VIEW
        tbls.CreateTable("VIEW_PURCHASE_MASTER", "CREATE VIEW VIEW_PURCHASE_MASTER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 3");

        // SALE RETURN VIEW
        tbls.CreateTable("VIEW_SALE_RETURN_MASTER", "CREATE VIEW VIEW_SALE_RETURN_MASTER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 2");

        // PURCHASE RETURN VIEW
        tbls.CreateTable("VIEW_PURCHASE_RETURN_MASTER", "CREATE VIEW VIEW_PURCHASE_RETURN_MASTER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 5");

        // SALE ORDER VIEW
        tbls.CreateTable("VIEW_SALE_ORDER", "CREATE VIEW VIEW_SALE_ORDER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 9");

        // PURCHASE ORDER VIEW
        tbls.CreateTable("VIEW_PURCHASE_ORDER", "CREATE VIEW VIEW_PURCHASE_ORDER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 10");

        // CHALLAN VIEW
        tbls.CreateTable("VIEW_CHALLAN", "CREATE VIEW VIEW_CHALLAN AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 7");

        // GRN VIEW
        tbls.CreateTable("VIEW_GRN_MASTER", "CREATE VIEW VIEW_GRN_MASTER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 4");

        // PROFORMA VIEW
        tbls.CreateTable("VIEW_PROFORMA", "CREATE VIEW VIEW_PROFORMA AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 8 ");

        // QUOTATION VIEW
        tbls.CreateTable("VIEW_QUOTATION", "CREATE VIEW VIEW_QUOTATION AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 25 ");

        // DEBIT NOTE VIEW
        tbls.CreateTable("VIEW_DR_NOTE", "CREATE VIEW VIEW_DR_NOTE AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 28 ");

        // CREDIT NOTE VIEW
        tbls.CreateTable("VIEW_CR_NOTE", "CREATE VIEW VIEW_CR_NOTE AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 29 ");

        // STOCK JOURNAL VIEW
        tbls.CreateTable("VIEW_STOCK_JOURNAL", "CREATE VIEW VIEW_STOCK_JOURNAL AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND ( IVM.VCH_GROUP = 13 OR IVM.VCH_GROUP = 14 ) ");

        // JOB ORDER VIEW
        tbls.CreateTable("VIEW_JOB_ORDER", "CREATE VIEW VIEW_JOB_ORDER AS SELECT \n"
                + " IVM.*, LM.LEDGER_ALIAS, LM.LEDGER_NAME  \n"
                + " FROM INV_VOUCHER_MASTER IVM \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID \n"
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 30 ");

        // INVENTORY VALUATION: OPENING STOCK PLUS SIGNED VOUCHER MOVEMENTS
        tbls.CreateTable("VIEW_INV_VALUATION",
                "CREATE VIEW VIEW_INV_VALUATION AS \n"
                + " SELECT STK.INV_ID AS ITEM_ID, \n"
                + " STK.ID AS STOCK_ID, \n"
                + " 'OP' AS IO_TYPE, \n"
                + " 0 AS VCH_GROUP, \n"
                + " STK.OPENING_STOCK AS IO_QNTY,  \n"
                + " STK.OPENING_VALUE AS IO_VALUE, \n"
                + " 0 AS LONGDATE, \n"
                + " IM.MAINTAIN_STOCK \n"
                + " FROM INVENTORY_STOCKS STK \n"
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID \n"
                + " WHERE STK.IS_ACTIVE = 'Y' \n"
                + " UNION ALL \n"
                + " SELECT VCH.ITEM_ID AS ITEM_ID, \n"
                + " VCH.STOCK_ID AS STOCK_ID, \n"
                + " MST.INVENTORY_IO AS IO_TYPE, \n"
                + " MST.VCH_GROUP AS VCH_GROUP, \n"
                + " CASE WHEN MST.INVENTORY_IO = 'I' THEN VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED * -1 END AS IO_QNTY , \n"
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS IO_VALUE, \n"
                + " MST.LONGDATE, \n"
                + " IM.MAINTAIN_STOCK \n"
                + " FROM INV_VOUCHER_ITEM VCH \n"
                + " INNER JOIN INV_VOUCHER_MASTER MST ON MST.ID = VCH.MASTER_ID \n"
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID \n"
                + " WHERE VCH.IS_ACTIVE = 'Y' AND MST.IS_ACTIVE = 'Y' AND MST.INVENTORY_IO != 'N/A' ");

        // VIEW LEDGER GROUP
        tbls.CreateTable("VIEW_LEDGER_GROUP", " CREATE VIEW VIEW_LEDGER_GROUP AS " +
                " SELECT LG_2.ID, " +
                " LG_2.PARENT_ID , " +
                " LG_1.GROUP_NAME AS PARENT_GROUP_NAME, " +
                " LG_2.GROUP_NAME, " +
                " LG_2.NATURE, " +
                " LG_2.HAS_ADDRESS, " +
                " LG_2.INTEREST FROM LEDGER_GROUP AS LG_2 " +
                " INNER JOIN LEDGER_GROUP AS LG_1 ON LG_2.PARENT_ID = LG_1.ID ");

        // VIEW LEDGER MASTER
        tbls.CreateTable("VIEW_LEDGER_MASTER", " CREATE VIEW VIEW_LEDGER_MASTER AS " +
                " SELECT " +
                " LM.ID, LM.LEDGER_NAME, LM.LEDGER_ALIAS, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID "
                + "AS LEDGER_GROUP, " +
                " LM.CREATE_ON, LM.CREATE_BY, LM.MODIFY_ON, LM.MODIFY_BY, LM.IS_ACTIVE, "
                + "LM.IS_VISIBLE, LM.INVENTORY_VALUE, LM.LEDGER_TYPE, LM.GST_APPLICABLE, "
                + "LM.COST_CENTER, LM.TAX_RATE, LM.INTEREST_RATE, LM.CREDIT_LIMIT, "
                + "LM.CAN_EDIT_FROM_LEDGER_MASTER, LM.SHOW_IN_LEDGER_MASTER, LM.MAINTAIN_OUTSTANDING, LM.SHOW_IN_SALE, LM.TOTAL_DEBIT, LM.TOTAL_CREDIT, LM.BALANCE, "
                + " LG.NATURE, LG.GROUP_NAME, " +
                " A.ADDRESS, A.STATE, A.STATE_CODE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, "
                + "A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO, A.LICENCE_NO, "
                + "A.LOYALTY_POINT_COLLECTED, A.LOYALTY_POINT_REDEEMED, A.LOYALTY_POINT_REDEEMED_ON " +
                " FROM LEDGER_MASTER LM " +
                " INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID " +
                " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID " +
                " WHERE LM.IS_ACTIVE = 'Y' ");

        // VIEW LEDGER LIST
        tbls.CreateTable("VIEW_LEDGER_LIST", " CREATE VIEW VIEW_LEDGER_LIST AS " +
                " SELECT " +
                " LA.LEDGER_ID AS ID, " +
                " LM.LEDGER_NAME, " +
                " LM.PARENT_GROUP_ID, " +
                " LM.CHILD_GROUP_ID AS LEDGER_GROUP, " +
                " LG.GROUP_NAME, " +
                " LG.NATURE, " +
                " SUM(LA.CREDIT) AS CREDIT, " +
                " SUM(LA.DEBIT) AS DEBIT " +
                " FROM LEDGER_ACCOUNT LA " +
                " LEFT JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID " +
                " LEFT JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID " +
                " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' " +
                " GROUP BY LA.LEDGER_ID, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID, "
                + "LG.GROUP_NAME, LG.NATURE");

        // VIEW LEDGER ACCOUNT
        tbls.CreateTable("VIEW_LEDGER_ACCOUNT", "CREATE VIEW VIEW_LEDGER_ACCOUNT AS " +
                " SELECT " +
                " LA.ID, LA.SL_NO, LA.LONGDATE, LA.PARTICULARS, LA.NOTE, " +
                " LA.VOUCHER_TYPE, LA.VOUCHER_GROUP, LA.VOUCHER_NO, LA.REF_TYPE, LA.REF_DUE_DATE, " +
                " LA.LEDGER_ID, " +
                " LA.CREDIT, " +
                " LA.DEBIT, " +
                " LA.CRDR, " +
                " LA.DEBIT - LA.CREDIT AS BALANCE,  " +
                " LA.REF_PAID_TOTAL, LA.REF_BALANCE_TOTAL, " +
                " LM.LEDGER_NAME, " +
                " LM.LEDGER_ALIAS, " +
                " LM.PARENT_GROUP_ID, " +
                " LM.CHILD_GROUP_ID AS LEDGER_GROUP, " +
                " LM.IS_ACTIVE AS ACTIVE_LEDGER, " +
                " LG.GROUP_NAME, " +
                " LG.PARENT_GROUP_NAME, " +
                " LG.NATURE, " +
                " LA.CREATE_ON, " +
                " LA.CREATE_BY, " +
                " LA.MODIFY_ON, " +
                " LA.MODIFY_BY, " +
                " LA.IS_ACTIVE " +
                " FROM LEDGER_ACCOUNT LA " +
                " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID " +
                " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID " +
                " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ");

        // AC VOUCHER
        tbls.CreateTable("VIEW_AC_VOUCHER", " CREATE VIEW VIEW_AC_VOUCHER AS " +
                " SELECT VCH.*, " +
                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " +
                " FROM AC_VOUCHER VCH " +
                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                " WHERE VCH.IS_ACTIVE = 'Y' ");

        // PAYMENT VOUCHER
        tbls.CreateTable("PAYMENT", " CREATE VIEW PAYMENT AS " +
                " SELECT VCH.*, " +
                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " +
                " FROM AC_VOUCHER VCH " +
                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                " WHERE VCH.VCH_TYPE = 'PAYMENT' AND VCH.IS_ACTIVE = 'Y' ");

        // RECEIPT VOUCHER
        tbls.CreateTable("RECEIPT", " CREATE VIEW RECEIPT AS " +
                " SELECT VCH.*, " +
                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " +
                " FROM AC_VOUCHER VCH " +
                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                " WHERE VCH.VCH_TYPE = 'RECEIPT' AND VCH.IS_ACTIVE = 'Y' ");

        // JOURNAL VOUCHER
        tbls.CreateTable("JOURNAL", " CREATE VIEW JOURNAL AS " +
                " SELECT VCH.*, " +
                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " +
                " FROM AC_VOUCHER VCH " +
                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                " WHERE VCH.VCH_TYPE = 'JOURNAL' AND VCH.IS_ACTIVE = 'Y' ");

        // CR NOTE
        tbls.CreateTable("CR_NOTE", " CREATE VIEW CR_NOTE AS " +
                " SELECT VCH.*, " +
                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " +
                " FROM AC_VOUCHER VCH " +
                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                " WHERE VCH.VCH_TYPE = 'CREDIT NOTE' AND VCH.IS_ACTIVE = 'Y' ");

        // DR NOTE
        tbls.CreateTable("DR_NOTE", " CREATE VIEW DR_NOTE AS " +
                " SELECT VCH.*, " +
                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " +
                " FROM AC_VOUCHER VCH " +
                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                " WHERE VCH.VCH_TYPE = 'DEBIT NOTE' AND VCH.IS_ACTIVE = 'Y' ");

        // CONTRA
        tbls.CreateTable("CONTRA", " CREATE VIEW CONTRA AS " +
                " SELECT VCH.*, " +
                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " +
                " FROM AC_VOUCHER VCH " +
                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                " WHERE VCH.VCH_TYPE = 'CONTRA' AND VCH.IS_ACTIVE = 'Y' ");

        // RECEIPT
        tbls.CreateTable("VCH_RECEIPT", " CREATE VIEW VCH_RECEIPT AS " +
                " SELECT VCH.*, " +
                " LM.LEDGER_NAME AS DR_LEDGER_NAME, " +
                " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, " +
                " LM2.LEDGER_NAME AS CR_LEDGER_NAME, " +
                " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP " +
                " FROM AC_VOUCHER VCH " +
                " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID " +
                " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID " +
                " WHERE VCH.VCH_TYPE = 'VCH-RECEIPT' AND VCH.IS_ACTIVE = 'Y' ");

        // STOCK IO PNLAC

        tbls.CreateTable("V_PNLAC_STOCK_IO",
                "CREATE VIEW V_PNLAC_STOCK_IO AS \n"
                + " SELECT STK.INV_ID AS ITEM_ID, \n"
                + " STK.ID AS STOCK_ID, \n"
                + " 'OP' AS IO_TYPE, \n"
                + " 0 AS VCH_GROUP, \n"
                + " STK.OPENING_STOCK AS IO_QNTY,  \n"
                + " STK.OPENING_VALUE AS IO_VALUE, \n"
                + " 0 AS LONGDATE, \n"
                + " IM.MAINTAIN_STOCK \n"
                + " FROM INVENTORY_STOCKS STK \n"
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID \n"
                + " WHERE STK.IS_ACTIVE = 'Y' \n"
                + " UNION ALL \n"
                + " SELECT VCH.ITEM_ID AS ITEM_ID, \n"
                + " VCH.STOCK_ID AS STOCK_ID, \n"
                + " MST.INVENTORY_IO AS IO_TYPE, \n"
                + " MST.VCH_GROUP AS VCH_GROUP, \n"
                + " CASE WHEN MST.INVENTORY_IO = 'I' THEN VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED * -1 END AS IO_QNTY , \n"
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS IO_VALUE, \n"
                + " MST.LONGDATE, \n"
                + " IM.MAINTAIN_STOCK \n"
                + " FROM INV_VOUCHER_ITEM VCH \n"
                + " INNER JOIN INV_VOUCHER_MASTER MST ON MST.ID = VCH.MASTER_ID \n"
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID \n"
                + " WHERE VCH.IS_ACTIVE = 'Y' AND MST.IS_ACTIVE = 'Y' AND MST.INVENTORY_IO != 'N/A' ");

        // LEDGER ACCOUNTS PNLAC
        tbls.CreateTable("V_PNLAC_LEDGERS",
                        "CREATE VIEW V_PNLAC_LEDGERS AS \n"
                + " SELECT LA.LONGDATE, LA.CREDIT, LA.DEBIT, \n"
                 + " LA.DEBIT - LA.CREDIT AS BALANCE, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, \n"
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP \n"
                + " FROM LEDGER_ACCOUNT LA  \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID \n"
                 + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ");
        
        // Voucher Points

        tbls.CreateTable("INV_VOUCHER_POINT_CONFIG",
                        "CREATE VIEW V_PNLAC_LEDGERS AS \n"
                + " SELECT LA.LONGDATE, LA.CREDIT, LA.DEBIT, \n"
                 + " LA.DEBIT - LA.CREDIT AS BALANCE, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, \n"
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP \n"
                + " FROM LEDGER_ACCOUNT LA  \n"
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID \n"
                 + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ");
    }

}
