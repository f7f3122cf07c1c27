/*
 * Fills one shared itemList from VIEW_INVENTORY, read back through getList. loadAll resets the
 * list and page, then loadItems pulls 5000-row pages until one is empty; the other loaders replace
 * the list with one filtered query.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.inv.ViewInventory;

public class InventoryListLazyLoad {

    public void loadAll() {
        // Without this reset, loadItems would keep the old rows and resume from the last page
        // reached.
        itemList = new ArrayList<>();
        page = 0;
        loadItems();
    }

    public void loadByItemId(long invId) {
        String q = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ORDER BY ID DESC ";
        DbList<ViewInventory> inv = new DbList<>(ViewInventory.class);
        inv.setQuery(q);
        inv.bindParam(invId);
        itemList = inv.getAll();
    }

    public void loadByStockId(long stockId) {
        String q = "SELECT * FROM VIEW_INVENTORY WHERE ID = ? ORDER BY ID DESC ";
        DbList<ViewInventory> inv = new DbList<>(ViewInventory.class);
        inv.setQuery(q);
        inv.bindParam(stockId);
        itemList = inv.getAll();
    }

    public void loadByCode(String code) {

        // Matches an exact item code or any name containing the text, capped at 300 rows.
        String q = "SELECT * FROM VIEW_INVENTORY WHERE ITEM_CODE = ? OR ITEM_NAME LIKE ? FETCH FIRST 300 ROWS ONLY";
        DbList<ViewInventory> inv = new DbList<>(ViewInventory.class);
        inv.setQuery(q);
        inv.bindParam(code);
        inv.bindParam("%" + code + "%");
        itemList = inv.getAll();
    }

    // Keeps fetching pages of 5000 rows until an empty page comes back
    public void loadItems() {
        ArrayList<ViewInventory> tempList = getPageList();
        if (!tempList.isEmpty()) {
            itemList.addAll(tempList);
            // Each page recurses once: 12000 rows fetch pages 0, 1 and 2 (5000, 5000, 2000), then
            // stop at empty page 3. The size line prints only after the deeper calls return.
            page++;
            loadItems();
            System.out.println("item list size: " + tempList.size());
        }
    }

    private ArrayList<ViewInventory> getPageList() {
        // OFFSET is page times 5000, so page 2 skips 10000 rows.
        String q = "SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC  OFFSET " + (page * 5000) + " ROWS FETCH FIRST 5000 ROWS ONLY";
        DbList<ViewInventory> inv = new DbList<>(ViewInventory.class);
        inv.setQuery(q);
        return inv.getAll();
    }

    public ArrayList<ViewInventory> getList() {
        return itemList;
    }

    ArrayList<ViewInventory> itemList = new ArrayList<>();
    int page = 0;
}
