/*
 * Loads inventory rows from VIEW_INVENTORY and VIEW_INVENTORY_POS into ViewInventory lists. It
 * covers the same listings as InventoryList and adds filters on medicine flag columns and a
 * per-manufacturer item count. Every public method, searchPOS included, stores its query in the
 * shared loader field and calls loadModel, which replaces the shared invList that the method then
 * returns. loader and invList are instance state and no method here is synchronized, so calls on
 * one instance need to be made one at a time.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.Result;

import java.util.ArrayList;

import px.peasx.db.db.inv.q.Q_Inventory;
import px.peasx.db.models.inv.ViewInventory;

public class MedxInventoryList implements Q_Inventory {

    /**
     * Holds the most recently built query; loadModel reads it, so it must be set before loadModel
     * runs.
     */
    DbLoader loader;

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
     * The name is matched anywhere but the code only as a prefix, e.g. "12" binds "%12%" to
     * ITEM_NAME and "12%" to ITEM_CODE.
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
     * Each flag filter binds the literal "Y", so rows whose column holds any other value,
     * including null, are left out.
     */
    public ArrayList<ViewInventory> byProhibited() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE MEDX_IS_PROHIBITED = ? ORDER BY ID DESC")
                .bindParam("Y");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byNarcotic() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE MEDX_IS_NARCOTIC = ? ORDER BY ID DESC")
                .bindParam("Y");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byScheduleH() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE MEDX_SCHEDULE_H = ? ORDER BY ID DESC")
                .bindParam("Y");
        loadModel();
        return invList;
    }

    public ArrayList<ViewInventory> byScheduleH1() {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE MEDX_SCHEDULE_H1 = ? ORDER BY ID DESC")
                .bindParam("Y");
        loadModel();
        return invList;
    }

    /**
     * Groups by manufacturer and aliases COUNT(ID) as ID. Each returned ViewInventory therefore
     * carries that company's item count in its ID column, not an item id.
     */
    public ArrayList<ViewInventory> itemCountByMnfCompany() {
        loader = new DbLoader().setQuery("SELECT COUNT(ID) AS ID, MNF_COMPANY_ID, MNF_COMPANY_NAME FROM VIEW_INVENTORY GROUP BY MNF_COMPANY_ID, MNF_COMPANY_NAME");
        loadModel();
        return invList;
    }

    /**
     * The callback replaces invList with the mapped rows. If it does not run, the previous call's
     * list is returned unchanged.
     */
    private void loadModel() {
        loader.load((rs) -> {
            Result<ViewInventory> result = new Result<>(ViewInventory.class).setResult(rs).build();
            invList = result.getList();
        });
    }

    /**
     * Uses the same four query variants as InventoryList.searchPOS: exact code capped at 100 rows,
     * or name substring or exact code capped at 200 rows. CLOSING_STOCK > 0 is added when
     * showNegative is false. Here the result passes through the shared loader and invList instead
     * of a local list.
     */
    public ArrayList<ViewInventory> searchPOS(String text, boolean withCodeOnly, boolean showNegative) {

        if (showNegative) {
            if (withCodeOnly) {
                loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_CODE = ? ORDER BY ID ASC FETCH FIRST 100 ROWS ONLY")
                        .bindParam(text);

            } else {
                loader = new DbLoader()
                        .setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC FETCH FIRST 200 ROWS ONLY")
                        .bindParam("%" + text + "%")
                        .bindParam(text);

            }
        } else {
            if (withCodeOnly) {
                loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_CODE = ? AND CLOSING_STOCK > 0 ORDER BY ID ASC FETCH FIRST 100 ROWS ONLY")
                        .bindParam(text);

            } else {
                // With the stock filter on, name results are ordered by ID, not by ITEM_NAME as in
                // the unfiltered branch.
                loader = new DbLoader()
                        .setQuery("SELECT * FROM VIEW_INVENTORY_POS WHERE CLOSING_STOCK > 0 AND ( ITEM_NAME LIKE ? OR ITEM_CODE = ? ) ORDER BY ID ASC FETCH FIRST 200 ROWS ONLY")
                        .bindParam("%" + text + "%")
                        .bindParam(text);

            }
        }

        loadModel();
        return invList;
    }

    /**
     * Starts empty so callers never get null before the first load.
     */
    ArrayList<ViewInventory> invList = new ArrayList<>();
}
