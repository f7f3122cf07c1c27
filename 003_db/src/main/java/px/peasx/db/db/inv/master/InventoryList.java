/*
 * Loads inventory rows from the VIEW_INVENTORY and VIEW_INVENTORY_POS database views into lists of
 * ViewInventory. The general listing methods each put a query into the shared loader field and
 * then call loadModel, which maps the result set and replaces the shared invList that they return.
 * Each call overwrites the state the previous call left, so these methods should run one after
 * another on one instance. The searchPOS overloads instead build their own DbList for each call
 * and return its rows directly.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.Result;

import java.util.ArrayList;

import px.peasx.db.db.inv.q.Q_Inventory;
import px.peasx.db.models.inv.ViewInventory;

public class InventoryList implements Q_Inventory {

    /**
     * Caps the result at the newest 500 rows by descending ID, unlike all(), which returns every
     * row in the same order.
     */
    public ArrayList<ViewInventory> latest() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> all() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC");
        loadModel();
        return invList;
    }

    /**
     * The name is matched anywhere in the text, but the code only as a prefix: text "12" binds
     * "%12%" to ITEM_NAME and "12%" to ITEM_CODE. So code "A12" matches only if the item's name
     * contains "12".
     */
    public ArrayList<ViewInventory> search(String text) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE ITEM_NAME LIKE ? OR ITEM_CODE LIKE ? ORDER BY ITEM_NAME ASC")
                .bindParam(1, "%" + text + "%")
                .bindParam(2, text + "%");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byCategory(long catId) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY ID DESC").bindParam(catId);
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byGroup(long groupId) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC").bindParam(groupId);
        loadModel();
        return invList;
    }

    /**
     * invList is replaced only inside the callback passed to load. If that callback never runs,
     * callers get the list from the previous call, or the initial empty list.
     */
    private void loadModel() {
        loader.load((rs) -> {
            Result<ViewInventory> result = new Result<>(ViewInventory.class).setResult(rs).build();
            invList = result.getList();
        });
    }

    /**
     * Code-only mode matches ITEM_CODE exactly and caps the result at 100 rows. Otherwise the name
     * is matched as a substring or the code exactly, capped at 200 rows. When showNegative is
     * false, CLOSING_STOCK > 0 is added, and name results are then ordered by ID instead of
     * ITEM_NAME.
     */
    public synchronized ArrayList<ViewInventory> searchPOS(String text, boolean withCodeOnly, boolean showNegative) {

        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);

        if (showNegative) {
            if (withCodeOnly) {
                db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_CODE = ? ORDER BY ID ASC FETCH FIRST 100 ROWS ONLY");
                db.bindParam(text);
            } else {
                db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 200 ROWS ONLY");
                db.bindParam("%" + text + "%");
                db.bindParam(text);
            }
        } else {
            if (withCodeOnly) {
                db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_CODE = ? AND CLOSING_STOCK > 0 ORDER BY ID ASC FETCH FIRST 100 ROWS ONLY");
                db.bindParam(text);
            } else {
                db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE CLOSING_STOCK > 0 AND ( ITEM_NAME LIKE ? OR ITEM_CODE = ? ) ORDER BY ID ASC FETCH FIRST 200 ROWS ONLY");
                db.bindParam("%" + text + "%");
                db.bindParam(text);
            }
        }
        return db.getAll();
    }

    /**
     * Same queries as the three-argument form called with withCodeOnly false.
     */
    public synchronized ArrayList<ViewInventory> searchPOS(String text, boolean showNegative) {

        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);

        if (showNegative) {
            db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 200 ROWS ONLY");
            db.bindParam("%" + text + "%");
            db.bindParam(text);
        } else {
            db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE CLOSING_STOCK > 0 AND ( ITEM_NAME LIKE ? OR ITEM_CODE = ? ) ORDER BY ID ASC FETCH FIRST 200 ROWS ONLY");
            db.bindParam("%" + text + "%");
            db.bindParam(text);
        }
        return db.getAll();
    }

    /**
     * Runs the name-substring or exact-code search with no stock filter, so items whose stock is
     * zero or negative are included.
     */
    public synchronized ArrayList<ViewInventory> searchPOS(String text) {

        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);

        db.setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 200 ROWS ONLY");
        db.bindParam("%" + text + "%");
        db.bindParam(text);

        return db.getAll();
    }

    int page = 1;
    /**
     * Each listing method sets this just before loadModel reads it.
     */
    DbLoader loader;
    /**
     * Starts empty, so a caller gets an empty list rather than null before any load has filled it.
     */
    ArrayList<ViewInventory> invList = new ArrayList<>();
}
