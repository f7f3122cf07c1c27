/*
 * Each public method appends its own clauses to SELECT_MIN_LIST from Q_Inventory and hands the
 * query with its values to load, which binds them in order. SELECT_MIN_LIST must therefore end
 * where a WHERE or an ORDER BY can follow.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.db.inv.q.Q_Inventory;
import px.peasx.db.models.inv.ViewInventory;

// The items with their stock summed over all batches and godowns (VIEW_INVENTORY_MIN_LIST).
public class InvMinList implements Q_Inventory {

    public ArrayList<ViewInventory> latest() {
        // Sorting by ID descending and fetching 500 rows gives the 500 highest IDs.
        return load(SELECT_MIN_LIST + " ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY");
    }

    public ArrayList<ViewInventory> all() {
        return load(SELECT_MIN_LIST + " ORDER BY ITEM_NAME ASC");
    }

    public ArrayList<ViewInventory> search(String text) {
        // Name and salt match anywhere, but the code only as a prefix: with text "12", code "120A"
        // matches and "A120" does not. A % or _ in text acts as a wildcard, and a null text
        // becomes the word null.
        return load(SELECT_MIN_LIST + " WHERE ITEM_NAME LIKE ? OR ITEM_CODE LIKE ? OR MEDX_SALT_NAME LIKE ? ORDER BY ITEM_NAME ASC",
                "%" + text + "%", text + "%", "%" + text + "%");
    }

    public ArrayList<ViewInventory> byCategory(long catId) {
        return load(SELECT_MIN_LIST + " WHERE CATEGORY_ID = ? ORDER BY ITEM_NAME ASC", catId);
    }

    public ArrayList<ViewInventory> byGroup(long groupId) {
        return load(SELECT_MIN_LIST + " WHERE GROUP_ID = ? ORDER BY ITEM_NAME ASC", groupId);
    }

    private ArrayList<ViewInventory> load(String query, Object... params) {
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        for (Object param : params) {
            db.bindParam(param);
        }
        return db.getAll();
    }
}
