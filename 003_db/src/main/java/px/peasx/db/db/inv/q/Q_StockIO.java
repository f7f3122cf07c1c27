package px.peasx.db.db.inv.q;

// Sums of the stock moved by the invoices (VIEW_STOCK_IO: quantity shipped, value before tax).
public interface Q_StockIO {

    String STOCK_IO_WITH_VALUE = "SELECT COALESCE(SUM(QNTY_SHIPPED), 0), COALESCE(SUM(TOTAL_AMOUNT_EXCL_TAX), 0) "
            + "FROM VIEW_STOCK_IO "
            + "WHERE ITEM_ID = ? AND INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";

    String TOTAL_IO = "SELECT COALESCE(SUM(CASE WHEN INVENTORY_IO = 'I' THEN QNTY_SHIPPED ELSE QNTY_SHIPPED * -1 END), 0) "
            + "FROM VIEW_STOCK_IO "
            + "WHERE ITEM_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
}
