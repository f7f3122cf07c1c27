/*
 * A single static call with no state: it builds a fresh DbList each time and returns whatever
 * getAll yields.
 */
package px.peasx.db.db.inv.godown;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvGodown;

// The active godowns, the default (ID 1) first.
public class Godowns {

    public static ArrayList<InvGodown> getList() {
        DbList<InvGodown> db = new DbList<>(InvGodown.class);
        db.setQuery("SELECT * FROM INVENTORY_GODOWN WHERE IS_ACTIVE = 'Y' ORDER BY ID ASC");
        return db.getAll();
    }
}
