/*
 * Tests that the sale and purchase item group summaries add up the lines of each group in the
 * period. Two categories and one item in each are inserted, then vouchers in groups 1, 3 and 9.
 * Both screens are built on the event thread, and their table rows and footer labels are read on a
 * later event-thread call.
 */
package px.peasx.ui.pos.itemR.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.xrpts.pos.cmn.VoucherSummariesTest;

class ItemGroup_SummaryTest {

    @TempDir
    Path dir;

    /**
     * Turns one table row into strings with String.valueOf, so an empty cell reads as "null" and
     * numbers are compared as text.
     */
    static String[] row(TableModel model, int row) {
        String[] cells = new String[model.getColumnCount()];
        for (int col = 0; col < cells.length; col++) {
            cells[col] = String.valueOf(model.getValueAt(row, col));
        }
        return cells;
    }

    @Test
    void salesAndPurchasesByItemGroupSumTheLinesOfEachGroupInThePeriod() throws Exception {
        VoucherSummariesTest.start(dir);
        // Categories 901 and 902 are inserted under parent 1, so the items can be put in them by
        // id.
        new DbUpdater().runQuery("INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, SUPPLY_TYPE, MAINTAIN_STOCK, CREATE_ON, CREATE_BY) "
                + "VALUES (901, 1, 'SOAPS', 'GOODS', 'YES', 0, 1), (902, 1, 'OILS', 'GOODS', 'YES', 0, 1)");
        long soap = VoucherSummariesTest.item("SOAP", 901), oil = VoucherSummariesTest.item("OIL", 902);
        // The expected SOAPS row traces this line as billed 200, discount 20, taxable 200 − 20 =
        // 180, tax 32.40, and total 180 + 32.40 = 212.40.
        VoucherSummariesTest.voucher(1, "O", "INV/1", new double[]{soap, 2, 200, 20, 32.4});
        VoucherSummariesTest.voucher(1, "O", "INV/2", new double[]{oil, 1, 100, 0, 18});
        VoucherSummariesTest.voucher(3, "I", "PUR/1", new double[]{oil, 10, 800, 0, 144});
        VoucherSummariesTest.voucher(9, "N/A", "SO/1", new double[]{soap, 1, 100, 0, 18});     // an order: neither
        Sale_ItemGroup_Summary[] sale = new Sale_ItemGroup_Summary[1];
        Purchase_ItemGroup_Summary[] purchase = new Purchase_ItemGroup_Summary[1];
        SwingUtilities.invokeAndWait(() -> {
            sale[0] = new Sale_ItemGroup_Summary();
            purchase[0] = new Purchase_ItemGroup_Summary();
        });
        SwingUtilities.invokeAndWait(() -> {
            TableModel model = sale[0].table.getModel();
            // Only the sales in group 1 count, so the order in group 9 is left out. OILS comes
            // before SOAPS.
            assertEquals(2, model.getRowCount());
            assertEquals(Arrays.asList("902", "OILS", "100.00", "0.00", "0.00", "100.00", "18.00", "118.00"), Arrays.asList(row(model, 0)));
            assertEquals(Arrays.asList("901", "SOAPS", "200.00", "0.00", "20.00", "180.00", "32.40", "212.40"), Arrays.asList(row(model, 1)));
            // The footer holds 2 groups, billed 200 + 100 = 300, discount 20, taxable 280, tax
            // 32.40 + 18 = 50.40 and total 330.40.
            assertEquals(Arrays.asList("2", "300.00", "20.00", "280.00", "50.40", "330.40"), Arrays.asList(sale[0].lGroups.getText(),
                    sale[0].lBilled.getText(), sale[0].lDisc.getText(), sale[0].lTaxable.getText(), sale[0].lTax.getText(), sale[0].lTotal.getText()));
            model = purchase[0].table.getModel();
            assertEquals(1, model.getRowCount());
            // Only PUR/1 counts as a purchase: 800 taxable plus 144 tax gives 944.00.
            assertEquals(Arrays.asList("902", "OILS", "800.00", "0.00", "0.00", "800.00", "144.00", "944.00"), Arrays.asList(row(model, 0)));
            assertEquals("944.00", purchase[0].lTotal.getText());
        });
    }
}
