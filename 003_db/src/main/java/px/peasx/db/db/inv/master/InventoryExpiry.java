package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.db.inv.q.Q_Inventory;
import px.peasx.db.models.inv.ViewInventory;

// Batches by their expiry date, the nearest first; zero stock only when asked for.
public class InventoryExpiry implements Q_Inventory {

    // the batches that expire on or before the date, expired ones included
    public ArrayList<ViewInventory> loadExpiring(long date, boolean showZeroStock) {
        return load(EXPIRING, date, showZeroStock);
    }

    // the batches already expired at the time given
    public ArrayList<ViewInventory> loadExpired(long now, boolean showZeroStock) {
        return load(EXPIRED, now, showZeroStock);
    }

    private ArrayList<ViewInventory> load(String query, long date, boolean showZeroStock) {
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query + (showZeroStock ? "" : WITH_STOCK) + ORDER_BY_EXPIRY);
        db.bindParam(date);
        return db.getAll();
    }
}
