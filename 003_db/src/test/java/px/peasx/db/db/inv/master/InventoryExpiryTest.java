/*
 * Saves one item through InventorySaveTest.saveItem and adds four batches with expiry dates set
 * relative to the current time. It then checks which batches InventoryExpiry lists as expiring or
 * expired, and in what order. The database is built once for the class in a static temporary
 * folder, with the categories and godown that saveItem needs.
 */
package px.peasx.db.db.inv.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbConnect;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;

class InventoryExpiryTest {

    /**
     * One day in milliseconds, 86,400,000; the 24L keeps the product in long arithmetic.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    @TempDir
    static Path dir;

    @BeforeAll
    static void freshDatabase() {
        DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();
        // seedIfMissing inserts only when no row has that ID, so a row already present is left
        // alone.
        InventorySaveTest.seedIfMissing("INVENTORY_CATEGORY", 1, "INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, IS_ACTIVE) VALUES (1, 0, 'PRIMARY', 'Y')");
        InventorySaveTest.seedIfMissing("INVENTORY_CATEGORY", 2, "INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, IS_ACTIVE) VALUES (2, 1, 'GENERAL', 'Y')");
        InventorySaveTest.seedIfMissing("INVENTORY_CATEGORY", 3, "INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, IS_ACTIVE) VALUES (3, 2, 'GENERAL', 'Y')");
        InventorySaveTest.seedIfMissing("INVENTORY_GODOWN", 1, "INSERT INTO INVENTORY_GODOWN (ID, GODOWN_NAME, IS_ACTIVE) VALUES (1, 'MAIN', 'Y')");
    }

    // a further batch of the item, with its expiry date and stock
    static void addBatch(long invId, String batchNo, long expDate, double stockQnty) {
        InvPrice price = new InvPrice();
        // Price and stock get their own ids. The stock row points at the price through
        // setPricingId and repeats the batch number.
        price.setId(AutoIncrement.get().getId());
        price.setInvId(invId);
        price.setBatchNO(batchNo);
        price.setExpDate(expDate);
        InvStock stock = new InvStock();
        stock.setId(AutoIncrement.get().getId());
        stock.setInvId(invId);
        stock.setPricingId(price.getId());
        stock.setBatchNO(batchNo);
        // Opening and closing stock are both set, so the batch starts with stockQnty in hand.
        stock.setOpeningStock(stockQnty);
        stock.setClosingStock(stockQnty);
        new PriceSave().addBatch(price, stock);
    }

    static List<String> batches(ArrayList<ViewInventory> list) {
        return list.stream().map(ViewInventory::getBatchNo).collect(Collectors.toList());
    }

    @Test
    void batchesExpiringWithinTheDaysAreListedNearestFirst() {
        long now = System.currentTimeMillis();
        long invId = InventorySaveTest.saveItem("A200", "AMOXY 250");  // batch B1, no expiry date, 50 in stock
        addBatch(invId, "OLD", now - 5 * DAY, 4);
        addBatch(invId, "SOON", now + 10 * DAY, 3);
        addBatch(invId, "EMPTY", now + 8 * DAY, 0);
        addBatch(invId, "LATER", now + 60 * DAY, 2);

        long in30Days = now + 30 * DAY;
        // With a 30-day limit and false, only OLD (5 days past, 4 in stock) and SOON (10 days
        // ahead, 3 in stock) are listed. EMPTY has no stock, LATER is 60 days off, and B1 has no
        // expiry date.
        assertEquals(List.of("OLD", "SOON"), batches(new InventoryExpiry().loadExpiring(in30Days, false)));
        // With true, the zero-stock EMPTY, 8 days off, is listed too, between OLD and SOON by
        // expiry date.
        assertEquals(List.of("OLD", "EMPTY", "SOON"), batches(new InventoryExpiry().loadExpiring(in30Days, true)));
        assertEquals(List.of("OLD"), batches(new InventoryExpiry().loadExpired(now, false)));
    }
}
