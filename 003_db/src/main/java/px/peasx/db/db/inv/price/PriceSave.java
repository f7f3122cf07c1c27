package px.peasx.db.db.inv.price;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.db.inv.godown.Godowns;
import px.peasx.db.models.inv.InvGodown;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;

// Writes batches (prices) of items; a new batch gets an empty stock row in every active godown.
public class PriceSave {

    InvPrice price;

    public PriceSave() {
    }

    public PriceSave(InvPrice price) {
        this.price = price;
    }

    public int insert() {
        price.setId(AutoIncrement.get().getId());
        price.setIsActive("Y");
        int rows = new DbUpdater().insert(price);
        if (rows > 0) {
            for (InvGodown godown : Godowns.getList()) {
                InvStock stock = new InvStock();
                stock.setId(AutoIncrement.get().getId());
                stock.setInvId(price.getInvId());
                stock.setPricingId(price.getId());
                stock.setBatchNO(price.getBatchNO());
                stock.setGodownId(godown.getId());
                new DbUpdater().insert(stock);
            }
        }
        return rows;
    }

    public int update() {
        return new DbUpdater().update(price);
    }

    // the price to retailer of a batch of an item
    public int updatePtr(long invId, String batchNo, double ptr) {
        return new DbUpdater()
                .setQuery("UPDATE INVENTORY_PRICING SET PTR = ?, MODIFY_ON = ? WHERE INV_ID = ? AND BATCH_NO = ? ")
                .bindParam(ptr)
                .bindParam(System.currentTimeMillis())
                .bindParam(invId)
                .bindParam(batchNo)
                .execute();
    }

    // the default sale discount (%) of a batch of an item
    public int updateSaleDiscount(long invId, String batchNo, double discP) {
        return new DbUpdater()
                .setQuery("UPDATE INVENTORY_PRICING SET DEFAULT_SALE_DISCOUNT = ?, MODIFY_ON = ? WHERE INV_ID = ? AND BATCH_NO = ? ")
                .bindParam(discP)
                .bindParam(System.currentTimeMillis())
                .bindParam(invId)
                .bindParam(batchNo)
                .execute();
    }

    // the price of a pricing scheme (1 to 10) of a batch, with and without tax
    public int updateSchemePrice(long pricingId, int scheme, double withTax, double withoutTax) {
        return new DbUpdater()
                .setQuery("UPDATE INVENTORY_PRICING SET PRICE_WITH_TAX_" + scheme + " = ?, PRICE_WITHOUT_TAX_" + scheme + " = ?, "
                        + "MODIFY_ON = ? WHERE ID = ? ")
                .bindParam(withTax)
                .bindParam(withoutTax)
                .bindParam(System.currentTimeMillis())
                .bindParam(pricingId)
                .execute();
    }

    // a batch of an existing item with its (opening) stock, both with their ids set
    public void addBatch(InvPrice price, InvStock stock) {
        DbUpdater db = new DbUpdater();
        db.insert(price);
        db.insert(stock);
    }
}
