/*
 * Loads every row of INVENTORY_SCHEME in id order as InvSchemes, with no filter on being active.
 */
package px.peasx.db.db.inv.price;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvSchemes;

// The pricing schemes, active or not.
public class SchemeLoader {

    public ArrayList<InvSchemes> getMasters() {
        DbList<InvSchemes> db = new DbList<>(InvSchemes.class);
        db.setQuery("SELECT * FROM INVENTORY_SCHEME ORDER BY ID ASC");
        return db.getAll();
    }
}
