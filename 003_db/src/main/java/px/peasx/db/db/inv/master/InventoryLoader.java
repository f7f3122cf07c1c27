/*
 * Three overloads each build a fresh DbModel over SELECT_INVENTORY from Q_Inventory. Each narrows
 * the rows by item id, by item code with godown, or by item, godown and batch, then returns the
 * model's single result.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbModel;

import px.peasx.db.db.inv.q.Q_Inventory;
import px.peasx.db.models.inv.ViewInventory;

// One stock row of VIEW_INVENTORY (the latest when several match); an empty one when none does.
public class InventoryLoader implements Q_Inventory {

    public ViewInventory getInventory(long invId) {
        DbModel<ViewInventory> db = new DbModel<>(ViewInventory.class);
        // ID DESC with FETCH FIRST 1 ROWS keeps only the row with the highest ID, so a newer row
        // hides older ones for the same item.
        db.setQuery(SELECT_INVENTORY + " WHERE INV_ID = ? ORDER BY ID DESC FETCH FIRST 1 ROWS ONLY");
        db.bindParam(invId);
        return db.get();
    }

    public ViewInventory getInventory(String itemCode, long godownId) {
        DbModel<ViewInventory> db = new DbModel<>(ViewInventory.class);
        db.setQuery(SELECT_INVENTORY + " WHERE ITEM_CODE = ? AND GODOWN_ID = ? ORDER BY ID DESC FETCH FIRST 1 ROWS ONLY");
        db.bindParam(itemCode);
        db.bindParam(godownId);
        return db.get();
    }

    public ViewInventory getInventory(long invId, long godownId, String batchNo) {
        DbModel<ViewInventory> db = new DbModel<>(ViewInventory.class);
        db.setQuery(SELECT_INVENTORY + " WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ORDER BY ID DESC FETCH FIRST 1 ROWS ONLY");
        // The binding order must follow the placeholders: item id, then godown, then batch.
        db.bindParam(invId);
        db.bindParam(godownId);
        db.bindParam(batchNo);
        return db.get();
    }
}
