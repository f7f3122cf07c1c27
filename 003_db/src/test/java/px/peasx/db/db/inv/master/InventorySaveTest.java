/*
 * Works through the inventory save and load paths on a real database, built once in a static
 * temporary folder. saveItem stores an item with one batch and its stock; the tests then search,
 * load, add batches and stock, sum stock across batches and godowns, and delete. Both tests share
 * one database, and each deletes its item at its end, so the item count of 1 holds in either
 * order.
 */
package px.peasx.db.db.inv.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.db.inv.price.InvPriceFactory;
import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.db.inv.stock.StockSave;
import px.peasx.db.db.inv.stock.Stock_Updater_POS;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;

class InventorySaveTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void freshDatabase() {
        DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();
        seedIfMissing("INVENTORY_CATEGORY", 1, "INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, IS_ACTIVE) VALUES (1, 0, 'PRIMARY', 'Y')");
        seedIfMissing("INVENTORY_CATEGORY", 2, "INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, IS_ACTIVE) VALUES (2, 1, 'GENERAL', 'Y')");
        seedIfMissing("INVENTORY_CATEGORY", 3, "INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, IS_ACTIVE) VALUES (3, 2, 'GENERAL', 'Y')");
        seedIfMissing("INVENTORY_GODOWN", 1, "INSERT INTO INVENTORY_GODOWN (ID, GODOWN_NAME, IS_ACTIVE) VALUES (1, 'MAIN', 'Y')");
    }

    /**
     * Counts rows with the given ID and runs the insert only when there are none, so calling it
     * again, or from another test class, adds nothing. The table name is concatenated into the
     * SQL.
     */
    static void seedIfMissing(String table, long id, String insert) {
        if (new DbLoader().setQuery("SELECT COUNT(*) FROM " + table + " WHERE ID = ?").bindParam(id).getCount() == 0) {
            new DbUpdater().runQuery(insert);
        }
    }

    // an item of 10 strips a box, 12% tax, bought at 112 a box with tax, 50 strips in stock (as Utils__Excel_Import saves it)
    static long saveItem(String code, String name) {
        InvMaster master = new InvMaster();
        InvPrice price = new InvPrice();
        InvStock stock = new InvStock();
        // Two ids are drawn: invId for the master, and pricingId, which both the price row and the
        // stock row point at.
        long invId = AutoIncrement.get().getId();
        long pricingId = AutoIncrement.get().getId();

        master.setId(invId);
        master.setItemCode(code);
        master.setItemName(name);
        master.setGroupId(2);
        master.setCategoryId(3);
        master.setUnit("BOX");
        master.setAltUnit("STRIP");
        // 10 STRIP make one BOX; the stock and per-strip costs checked below follow from this
        // factor.
        master.setUnitConversion(10);

        price.setId(pricingId);
        price.setInvId(invId);
        price.setBatchNO("B1");
        price.setTaxPercentage(12);
        InvPriceFactory pf = new InvPriceFactory(10, true).setPrice(price);
        // With 12% tax, 112 a box with tax gives a cost of 100 without tax, or 10 a strip. The
        // price of 224 gives 200 without tax, as the assertions below check.
        pf.calculateCost(new BigDecimal("112"));
        pf.calculatePrice(new BigDecimal("224"));
        price = pf.getPrice();

        stock.setId(AutoIncrement.get().getId());
        stock.setInvId(invId);
        stock.setPricingId(pricingId);
        stock.setBatchNO("B1");
        stock.setOpeningStock(50);
        stock.setClosingStock(50);
        // createNew saves master, price and stock together; the item is then found in godown 1
        // with 50 strips.
        new InventorySave().createNew(master, price, stock);
        return invId;
    }

    @Test
    void savedItemIsFoundWithItsPricesAndClosingStock() {
        long invId = saveItem("P100", "PARACETAMOL 500");

        ArrayList<ViewInventory> found = new InventoryList().search("PARACETAMOL");
        assertEquals(1, found.size());
        ViewInventory item = found.get(0);
        assertEquals(invId, item.getItemId());
        assertEquals(50, item.getCurrentStock(), 1e-9);
        assertEquals(100, item.getCostWithoutTax(), 1e-6);
        assertEquals(10, item.getCostWithoutTaxSU(), 1e-6);
        assertEquals(200, item.getPriceWithoutTax(), 1e-6);
        assertEquals("GENERAL", item.getCategoryName());
        assertEquals(50, new InventoryLoader().getInventory("P100", 1L).getCurrentStock(), 1e-9);

        // a new batch from the purchase screen, then stock bought into a second godown
        InvPrice b2 = new InvPrice();
        b2.setInvId(invId);
        b2.setBatchNO("B2");
        // insert gives b2 its id, which the loaded batch's pricing id matches below. The new batch
        // has a godown-1 row with 0 stock.
        assertEquals(1, new PriceSave(b2).insert());
        ViewInventory batch = new InventoryLoader().getInventory(invId, 1L, "B2");
        assertEquals(b2.getId(), batch.getPricingId());
        assertEquals(0, batch.getCurrentStock(), 1e-9);

        new DbUpdater().runQuery("INSERT INTO INVENTORY_GODOWN (ID, GODOWN_NAME, IS_ACTIVE) VALUES (2, 'BACK STORE', 'Y')");
        // Called twice for the same item, batch and godown 2; the stock of 6 and the total of 56
        // below must still hold after the repeat.
        new StockSave().checkIfStockExists(invId, "B2", 2L);
        new StockSave().checkIfStockExists(invId, "B2", 2L);
        // Adds 6 strips worth 60 inward to batch B2 in godown 2; true applies the movement, as in
        // StockUpdaterTest.
        new Stock_Updater_POS(b2.getId(), 2L, 20261210).updateInward(6, 60, true);
        assertEquals(6, new InventoryLoader().getInventory(invId, 2L, "B2").getCurrentStock(), 1e-9);

        // the item list sums all batches in all godowns
        ArrayList<ViewInventory> items = new InvMinList().search("P100");
        assertEquals(1, items.size());
        // 56 = 50 of B1 in godown 1 + 0 of B2 in godown 1 + 6 of B2 in godown 2.
        assertEquals(56, items.get(0).getCurrentStock(), 1e-9);
        assertEquals(1, new InventoryCounter().getItemCount());

        assertEquals(1, new InventorySave().deleteItem(invId));
        assertEquals(0, new InventoryLoader().getInventory(invId).getId());
        assertEquals(0, new InventoryCounter().getItemCount());
    }

    /**
     * Sums an SQL expression over the item's rows of VIEW_STOCK_STATEMENT. The expression is
     * pasted into the query, as with STOCK * ITEM_VALUE.
     */
    static double statement(String sum, long invId) {
        return new DbLoader().setQuery("SELECT SUM(" + sum + ") FROM VIEW_STOCK_STATEMENT WHERE ITEM_ID = ?").bindParam(invId).getSum();
    }

    @Test
    void oversoldItemWithTwoBatchesShowsItsNegativeStockOnce() {
        long invId = saveItem("P200", "IBUPROFEN 400");
        long pricingId = new InventoryLoader().getInventory(invId, 1L, "B1").getPricingId();
        InvPrice b2 = new InvPrice();
        b2.setInvId(invId);
        b2.setBatchNO("B2");
        new PriceSave(b2).insert();
        // an opening stock row taken out of use, and a sale of 75 strips of batch B1
        new DbUpdater().runQuery("INSERT INTO INVENTORY_STOCKS (ID, INV_ID, PRICING_ID, BATCH_NO, GODOWN_ID, OPENING_STOCK, IS_ACTIVE) "
                + "VALUES (" + AutoIncrement.get().getId() + ", " + invId + ", " + pricingId + ", 'B1', 1, 20, 'N')");
        new DbUpdater().runQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME) VALUES (900200, 'CASH SALE')");
        new DbUpdater().runQuery("INSERT INTO INV_VOUCHER_MASTER (ID, VCH_GROUP, LEDGER_ID, INVENTORY_IO, LONGDATE) VALUES (900201, 1, 900200, 'O', 20261210)");
        new DbUpdater().runQuery("INSERT INTO INV_VOUCHER_ITEM (ID, MASTER_ID, ITEM_ID, PRICING_ID, QNTY_SHIPPED) "
                + "VALUES (900202, 900201, " + invId + ", " + pricingId + ", 75)");
        // With false, the outward movement of 75 strips worth 750 is applied to B1 in godown 1,
        // leaving 50 - 75 = -25.
        new Stock_Updater_POS(pricingId, 1L, 20261210).updateOutward(75, 750, false);

        // -25 counts B1 once and B2's empty row as 0. Had the inactive opening row of 20 counted,
        // this would be -5.
        assertEquals(-25, statement("STOCK", invId), 1e-9);
        // -25 strips at a cost of 10 a strip gives -250.
        assertEquals(-250, statement("STOCK * ITEM_VALUE", invId), 1e-6);
        // -25 strips at 10 a box split into -2 BOX and -5 STRIP, each part carrying the sign.
        assertEquals("-2 BOX -5 STRIP", new InventoryLoader().getInventory(invId, 1L, "B1").getStrStock());
        new InventorySave().deleteItem(invId);
    }
}
