/*
 * Reads item stock from VIEW_STOCK. byId prepares a query that sums an item's rows into one
 * InvStock, and get runs it, so byId must come first. listById returns the rows themselves at
 * once.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvStock;

// The stock of an item summed over its batches and godowns (VIEW_STOCK); an empty one when it has none.
public class StockLoader {

    public StockLoader byId(long itemId) {
        db = new DbModel<>(InvStock.class);
        // Rows that agree on the grouped item columns collapse into one row, with the stock and
        // value columns summed and PRODUCT_VALUE taking the highest value. An item with rows in
        // two godowns, opening 5 and 3, gives one row with an opening of 8.
        db.setQuery("SELECT INV_ID, ITEM_CODE, ITEM_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "PACKING, SUPPLY_TYPE, MAINTAIN_STOCK, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME, "
                + "SUM(OPENING_STOCK) AS OPENING_STOCK, SUM(OPENING_VALUE) AS OPENING_VALUE, "
                + "SUM(INWARD_STOCK) AS INWARD_STOCK, SUM(INWARD_VALUE) AS INWARD_VALUE, "
                + "SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
                + "SUM(CLOSING_STOCK) AS CLOSING_STOCK, SUM(CLOSING_VALUE) AS CLOSING_VALUE, "
                + "MAX(PRODUCT_VALUE) AS PRODUCT_VALUE "
                + "FROM VIEW_STOCK WHERE INV_ID = ? "
                + "GROUP BY INV_ID, ITEM_CODE, ITEM_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "PACKING, SUPPLY_TYPE, MAINTAIN_STOCK, GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME");
        db.bindParam(itemId);
        return this;
    }

    // the stock rows of an item, one per batch and godown, the oldest first
    public ArrayList<InvStock> listById(long itemId) {
        DbList<InvStock> list = new DbList<>(InvStock.class);
        list.setQuery("SELECT * FROM VIEW_STOCK WHERE INV_ID = ? ORDER BY ID ASC");
        list.bindParam(itemId);
        return list.getAll();
    }

    public InvStock get() {
        return db.get();
    }

    DbModel<InvStock> db;
}
