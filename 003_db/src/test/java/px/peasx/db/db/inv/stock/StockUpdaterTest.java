/*
 * Creates only the INVENTORY_STOCKS table and inserts one stock row for pricing id 7 in godown 1.
 * It checks that Stock_Updater_POS moves the row's inward, outward and closing columns, and then
 * takes them back.
 */
package px.peasx.db.db.inv.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.db2.schema.DbTables;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.models.inv.InvStock;
import px.peasx.db.schema.tables.inv.T__InventoryStocks;

class StockUpdaterTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void freshDatabase() {
        DbConnect.open(dir.resolve("db").toString());
        new DbTables().createTable(T__InventoryStocks.class);
    }

    /**
     * Reads the first row with the pricing id; get(0) throws if no row exists.
     */
    InvStock stock(long pricingId) {
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery("SELECT * FROM INVENTORY_STOCKS WHERE PRICING_ID = ?");
        db.bindParam(pricingId);
        return db.getAll().get(0);
    }

    @Test
    void inwardAndOutwardMoveTheClosingStockBothWays() {
        InvStock row = new InvStock();
        row.setId(11);
        row.setPricingId(7);
        row.setGodownId(1);
        new DbUpdater().insert(row);

        // The updater is bound to pricing id 7 and godown 1; its third argument is stored as the
        // last valuation.
        Stock_Updater_POS updater = new Stock_Updater_POS(7, 1, 20261210);
        updater.updateInward(10, 100, true);
        updater.updateOutward(4, 40, false);
        InvStock after = stock(7);
        assertEquals(10, after.getInwardStock(), 1e-9);
        assertEquals(4, after.getOutwardStock(), 1e-9);
        // Closing stock is 10 - 4 = 6 and closing value is 100 - 40 = 60.
        assertEquals(6, after.getClosingStock(), 1e-9);
        assertEquals(60, after.getClosingValue(), 1e-9);
        assertEquals(20261210, after.getLastValuation());

        // an edited invoice takes its quantities back
        updater.updateOutward(4, 40, true);
        updater.updateInward(10, 100, false);
        assertEquals(0, stock(7).getClosingStock(), 1e-9);
        assertEquals(0, stock(7).getOutwardStock(), 1e-9);
    }
}
