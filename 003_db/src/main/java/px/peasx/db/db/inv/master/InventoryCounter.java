package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbLoader;

// How many items the inventory master holds.
public class InventoryCounter {

    public int getItemCount() {
        return new DbLoader()
                .setQuery("SELECT COUNT(ID) FROM INVENTORY_MASTER WHERE IS_ACTIVE = 'Y' ")
                .getCount();
    }
}
