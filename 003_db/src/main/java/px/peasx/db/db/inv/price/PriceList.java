package px.peasx.db.db.inv.price;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvPrice;

// The batches (prices) of an item, the oldest first.
public class PriceList {

    public PriceList byInv(long invId) {
        db = new DbList<>(InvPrice.class);
        db.setQuery("SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? AND IS_ACTIVE = 'Y' ORDER BY ID ASC");
        db.bindParam(invId);
        return this;
    }

    public ArrayList<InvPrice> get() {
        return db.getAll();
    }

    // the batches of all active items for the reorder estimate; the newest batch of an item comes last
    public ArrayList<InvPrice> getForRol() {
        DbList<InvPrice> rol = new DbList<>(InvPrice.class);
        rol.setQuery("SELECT IP.* FROM INVENTORY_PRICING IP "
                + "INNER JOIN INVENTORY_MASTER IM ON IM.ID = IP.INV_ID "
                + "WHERE IP.IS_ACTIVE = 'Y' AND IM.IS_ACTIVE = 'Y' "
                + "ORDER BY IP.INV_ID ASC, IP.ID ASC");
        return rol.getAll();
    }

    DbList<InvPrice> db;
}
