/*
 * Holds the SQL for two views. One lists stock per item as rows of signed quantity movements; the
 * other lists ledger account entries with a debit-minus-credit balance. Both read only rows marked
 * IS_ACTIVE 'Y'.
 */
package px.peasx.db.schema.views;

public interface V_PNLAc {
   
    /**
     * The two SELECTs joined by UNION ALL must list the same eight columns in the same order.
     * Opening rows get IO_TYPE 'OP', VCH_GROUP 0 and LONGDATE 0. Movement quantities are signed by
     * INVENTORY_IO: for example, 5 shipped on an 'O' voucher gives IO_QNTY -5, while IO_VALUE is
     * never negated. Vouchers marked 'N/A' are left out.
     */
    public static final String V_PNLAC_STOCK_IO =
        "CREATE VIEW V_PNLAC_STOCK_IO AS " + " " +

        // --------------------
        // 1. OPENING STOCK
        // --------------------
        "SELECT STK.INV_ID AS ITEM_ID, " +

        " STK.ID AS STOCK_ID, " +

        " 'OP' AS IO_TYPE, " +

        " 0 AS VCH_GROUP, " +

        " STK.OPENING_STOCK AS IO_QNTY, " +

        "  STK.OPENING_VALUE AS IO_VALUE, " +

        " 0 AS LONGDATE, " +

        " IM.MAINTAIN_STOCK " +

        " FROM INVENTORY_STOCKS STK " +

        " INNER JOIN INVENTORY_MASTER IM " +
        "ON IM.ID = STK.INV_ID " +

        " WHERE STK.IS_ACTIVE = 'Y' " + " " +


        "UNION ALL " + " " +


        // --------------------
        // 2. INWARD + OUTWARD MOVEMENTS
        // --------------------
        "SELECT VCH.ITEM_ID AS ITEM_ID, " +

        " VCH.STOCK_ID AS STOCK_ID, " +

        " MST.INVENTORY_IO AS IO_TYPE, " +

        " MST.VCH_GROUP AS VCH_GROUP, " +

        " CASE WHEN MST.INVENTORY_IO = 'I' " +
        "THEN VCH.QNTY_SHIPPED " +
        "ELSE VCH.QNTY_SHIPPED * -1 " +
        "END AS IO_QNTY , " +

        " VCH.TOTAL_AMOUNT_EXCL_TAX AS IO_VALUE, " +

        " MST.LONGDATE, " +

        " IM.MAINTAIN_STOCK " +

        " FROM INV_VOUCHER_ITEM VCH " +

        " INNER JOIN INV_VOUCHER_MASTER MST " +
        "ON MST.ID = VCH.MASTER_ID " +

        " INNER JOIN INVENTORY_MASTER IM " +
        "ON IM.ID = VCH.ITEM_ID " +

        " WHERE VCH.IS_ACTIVE = 'Y' " +
        "AND MST.IS_ACTIVE = 'Y' " +
        "AND MST.INVENTORY_IO != 'N/A' ";
    
    /**
     * BALANCE is DEBIT minus CREDIT for each entry; for example, debit 100 and credit 40 give 60,
     * and an entry with more credit than debit goes negative. Both the entry and its ledger must
     * be active.
     */
    public static final String V_PNLAC_LEDGERS =
        "CREATE VIEW V_PNLAC_LEDGERS AS " + " " +
        
        "SELECT LA.LONGDATE, LA.CREDIT, LA.DEBIT, " + " " +
        
        "LA.DEBIT - LA.CREDIT AS BALANCE, " +
        
        "LM.LEDGER_NAME, " +
        "LM.PARENT_GROUP_ID,  " + 
        "LM.CHILD_GROUP_ID AS LEDGER_GROUP  " +

        "FROM LEDGER_ACCOUNT LA  " + " " +

        "INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID " + " " +

        "WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ";
}
