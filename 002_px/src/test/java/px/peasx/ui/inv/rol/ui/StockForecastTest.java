/*
 * Checks the reorder screens for an item whose reorder days are zero. The item helper saves an
 * item, a price and one batch that are linked by their ids. The test then sets the reorder columns
 * directly with SQL and builds ReorderLevel and StockForecast on the event thread. Once both have
 * loaded, it reads the maximum quantity and the forecast's needed, short, to-order and value
 * columns.
 */
package px.peasx.ui.inv.rol.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.xrpts.pos.cmn.MonthlySummaryTest.await;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.ui.main.PEASx;

public class StockForecastTest {

    @TempDir
    Path dir;

    // an item sold by the piece, with one batch of the stock and the cost given
    public static long item(String code, double stock, double cost) {
        InvMaster item = new InvMaster();
        InvPrice price = new InvPrice();
        InvStock batch = new InvStock();
        item.setId(AutoIncrement.get().getId());
        item.setItemCode(code);
        item.setItemName(code);
        item.setGroupId(2);
        item.setCategoryId(3);
        item.setUnit("PCS");
        item.setAltUnit("PCS");
        item.setUnitConversion(1);
        price.setId(AutoIncrement.get().getId());
        price.setInvId(item.getId());
        price.setCostWithTaxSu(cost);
        batch.setId(AutoIncrement.get().getId());
        batch.setInvId(item.getId());
        batch.setPricingId(price.getId());
        batch.setGodownId(1);
        batch.setOpeningStock(stock);
        batch.setClosingStock(stock);
        new InventorySave().createNew(item, price, batch);
        return item.getId();
    }

    @Test
    void anItemWithoutReorderDaysNeedsItsMaximumADayAndItsStockInHandCountsOnceAgainstIt() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long soap = item("SOAP", 10, 5);
        // ROL_DAYS = 0 is the case under test. The item id is joined into the SQL text rather than
        // bound as a parameter.
        new DbUpdater().runQuery("UPDATE INVENTORY_MASTER SET ROL_QNTY = 5, ROL_MAX_QNTY = 30, ROL_DAYS = 0 WHERE ID = " + soap);
        ReorderLevel[] level = new ReorderLevel[1];
        StockForecast[] forecast = new StockForecast[1];
        SwingUtilities.invokeAndWait(() -> {
            level[0] = new ReorderLevel();
            forecast[0] = new StockForecast();
        });
        // Waits for both screens together. The forecast value label reaches 100.00 only after its
        // rows are computed: 20 to order at a cost of 5 each.
        await(() -> level[0].table.getRowCount() == 1 && forecast[0].lValue.getText().equals("100.00"));
        SwingUtilities.invokeAndWait(() -> {
            // The reorder screen shows the maximum of 30 with three decimals, while the forecast
            // shows whole quantities with the unit.
            assertEquals("30.000", level[0].table.getValueAt(0, 4));
            // one lead day: 30 needed, 10 in hand, so 20 short and 20 to order at 5.00
            assertEquals(List.of("30 PCS", "20 PCS", "20 PCS", "100.00"), List.of(forecast[0].table.getValueAt(0, 6),
                    forecast[0].table.getValueAt(0, 7), forecast[0].table.getValueAt(0, 8), forecast[0].table.getValueAt(0, 9)));
        });
    }
}
