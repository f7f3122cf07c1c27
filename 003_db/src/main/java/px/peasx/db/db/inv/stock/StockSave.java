package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvStock;

// Makes sure a batch of an item has its stock row in a godown before an invoice moves stock there.
public class StockSave {

    public void checkIfStockExists(long itemId, String batchNo, long godownId) {
        int rows = new DbLoader()
                .setQuery("SELECT COUNT(ID) FROM INVENTORY_STOCKS "
                        + "WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? AND IS_ACTIVE = 'Y' ")
                .bindParam(itemId).bindParam(batchNo).bindParam(godownId)
                .getCount();
        if (rows > 0) {
            return;
        }

        long pricingId = new DbLoader()
                .setQuery("SELECT ID FROM INVENTORY_PRICING WHERE INV_ID = ? AND BATCH_NO = ? AND IS_ACTIVE = 'Y' ORDER BY ID DESC")
                .bindParam(itemId).bindParam(batchNo)
                .getLongValue(1);
        if (pricingId == 0) {
            return;
        }

        InvStock stock = new InvStock();
        stock.setId(AutoIncrement.get().getId());
        stock.setInvId(itemId);
        stock.setPricingId(pricingId);
        stock.setBatchNO(batchNo);
        stock.setGodownId(godownId);
        new DbUpdater().insert(stock);
    }

    // the opening stock of a stock row and its value; the closing stock follows with Stock_Reconciler
    public int updateOpening(long stockId, double openingStock, double openingValue) {
        return new DbUpdater()
                .setQuery("UPDATE INVENTORY_STOCKS SET OPENING_STOCK = ?, OPENING_VALUE = ?, MODIFY_ON = ? WHERE ID = ? ")
                .bindParam(openingStock)
                .bindParam(openingValue)
                .bindParam(System.currentTimeMillis())
                .bindParam(stockId)
                .execute();
    }
}
