/*
 * Looks up items whose name contains the given text in VIEW_INVENTORY_POS, capped at 30 rows,
 * keeps the rows in itemList and prints the elapsed milliseconds. getList only returns the stored
 * rows, so loadList must be called first or the initial empty list comes back.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.inv.ViewInventory;

public class InventoryPOSSearch {

    public void loadList(String itemCode) {
        long start = System.currentTimeMillis();

        String query = "SELECT * FROM VIEW_INVENTORY_POS WHERE ITEM_NAME LIKE ? "
                + "ORDER BY ITEM_NAME ASC FETCH FIRST 30 ROWS ONLY";
        DbList<ViewInventory> db = new DbList<>(ViewInventory.class);
        db.setQuery(query);
        db.bindParam("%" + itemCode + "%");
        itemList = db.getAll();

        long end = System.currentTimeMillis();
        System.out.println("time required: " + (end - start));
    }

    public ArrayList<ViewInventory> getList() {
        return itemList;
    }

    ArrayList<ViewInventory> itemList = new ArrayList<>();

}
