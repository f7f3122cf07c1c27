/*
 * Checks that the order, challan, sale-return and sale-discount report screens each show only
 * their own vouchers. Each test first calls start to open a database in its own temporary
 * directory, add the one party and set the report period to this month. It then writes rows
 * through item, voucher or MonthlySummaryTest.save and builds the screen on the Swing event
 * thread. Finally it polls with MonthlySummaryTest.await until the table or total label shows the
 * loaded figures. closeMessage reads and dismisses an option-pane dialog, so an error the screen
 * shows can be checked.
 */
package px.xrpts.pos.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.Window;
import java.nio.file.Path;
import java.text.ParseException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.medx.pos.challan.C_PartySummary;
import px.medx.pos.purchaseO.PO_PartySummary;
import px.medx.pos.saleO.SO_ItemSummary;
import px.medx.pos.saleO.SO_PartySummary;
import px.medx.pos.saleR.SR_PartySummary;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.main.PEASx;
import px.peasx.ui.pos.sale.ui.Sale_Disc_Analysis_In_Items;

public class VoucherSummariesTest {

    /**
     * JUnit hands each test its own empty directory, so every call to start opens its database in
     * a new place.
     */
    @TempDir
    Path dir;

    // a new database with the party of MonthlySummaryTest; the reports open on this month
    public static void start(Path dir) {
        PEASx.start(dir.resolve("db").toString());
        new DbUpdater().runQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, LEDGER_ALIAS, IS_ACTIVE) VALUES (" + MonthlySummaryTest.PARTY + ", 'Ravi Traders', 'RAVI', 'Y')");
        // Both ends come from thisMonth, first to last millis, so vouchers dated with the current
        // time fall inside the period the screens open with.
        Duration.setAppDuration(Duration.thisMonth()[0], Duration.thisMonth()[1]);
    }

    public static long item(String name, long groupId) {
        InvMaster item = new InvMaster();
        // AutoIncrement returns at least one more than its last id on every call, so items,
        // masters and lines never share an id within a run.
        item.setId(AutoIncrement.get().getId());
        item.setItemCode(name);
        item.setItemName(name);
        item.setGroupId(groupId);
        item.setCategoryId(3);
        assertEquals(1, new DbUpdater().save(item));
        return item.getId();
    }

    // a voucher of the party, today, with a line per item: {itemId, quantity, amount before discount, discount, tax}
    public static void voucher(int vchGroup, String io, String vchNo, double[]... lines) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setId(AutoIncrement.get().getId());
        m.setVchGroup(vchGroup);
        m.setVchNo(vchNo);
        m.setInventoryIO(io);
        m.setLedgerId(MonthlySummaryTest.PARTY);
        assertEquals(1, new DbUpdater().save(m));
        for (double[] l : lines) {
            InvVoucher v = new InvVoucher();
            v.setId(AutoIncrement.get().getId());
            v.setMasterId(m.getId());
            v.setItemId((long) l[0]);
            v.setQntyBilledd(l[1]);
            v.setQntyShipped(l[1]);
            v.setBilledAmount(l[2]);
            v.setBilledAmountExclTax(l[2]);
            v.setTotalTreadDisc(l[3]);
            v.setTotalTreadDiscExclTax(l[3]);
            v.setTotalDiscAmount(l[3]);
            // For the line {soap, 2, 200, 20, 32.4} the item total is 200 - 20 = 180 and the total
            // with tax is 180 + 32.4 = 212.40, which the item summary test expects to read back.
            v.setItemTotal(l[2] - l[3]);
            v.setItemTotalExclTax(l[2] - l[3]);
            v.setTotalTax(l[4]);
            v.setItemTotalInclTax(l[2] - l[3] + l[4]);
            assertEquals(1, new DbUpdater().save(v));
        }
    }

    @Test
    void partySummariesOfOrdersChallansAndSaleReturnsSumTheirOwnVouchers() throws Exception {
        start(dir);
        long now = System.currentTimeMillis();
        MonthlySummaryTest.save(1, 1, now, 1000, 180);     // a sale: in none of them
        MonthlySummaryTest.save(9, 2, now, 200, 36);
        MonthlySummaryTest.save(9, 3, now, 100, 18);
        MonthlySummaryTest.save(7, 4, now, 50, 0);
        MonthlySummaryTest.save(10, 5, now, 300, 54);
        MonthlySummaryTest.save(2, 6, now, 40, 7.2);
        PartySummary[] screens = new PartySummary[4];
        // The screens must be built on the event thread, and invokeAndWait returns only after all
        // four constructors have run, so the loop below never reads an empty slot.
        SwingUtilities.invokeAndWait(() -> {
            screens[0] = new SO_PartySummary();
            screens[1] = new C_PartySummary();
            screens[2] = new PO_PartySummary();
            screens[3] = new SR_PartySummary();
        });
        // The first total is the two group-9 vouchers: 200 + 100 = 300 taxable and 36 + 18 = 54
        // tax, 354 in all; the 1000 voucher of group 1 appears in none of the four screens.
        String[] totals = {"2 INVOICES     TAXABLE VALUE 300.00     TAX 54.00     GRAND TOTAL 354.00",
            "1 INVOICES     TAXABLE VALUE 50.00     TAX 0.00     GRAND TOTAL 50.00",
            "1 INVOICES     TAXABLE VALUE 300.00     TAX 54.00     GRAND TOTAL 354.00",
            "1 INVOICES     TAXABLE VALUE 40.00     TAX 7.20     GRAND TOTAL 47.20"};
        for (int i = 0; i < 4; i++) {
            // screen and total are copied into locals for each pass because the lambda given to
            // await can capture only effectively final variables, not the changing i.
            PartySummary screen = screens[i];
            String total = "1 PARTIES     " + totals[i];
            MonthlySummaryTest.await(() -> total.equals(screen.lTotal.getText()));
        }
        // Table cells are read on the event thread; row 0, column 0 holds the party name.
        SwingUtilities.invokeAndWait(() -> assertEquals("Ravi Traders", screens[0].getTable().getValueAt(0, 0)));
    }

    // the message of the dialog on show, which is closed; null while none shows
    static Object closeMessage() {
        for (Window w : Window.getWindows()) {
            // Only a visible dialog whose content pane starts with a JOptionPane counts, so other
            // open windows are passed over.
            if (w instanceof JDialog d && d.isVisible() && d.getContentPane().getComponent(0) instanceof JOptionPane pane) {
                // The dialog is disposed so that it neither blocks the rest of the run nor is
                // found again on the next poll.
                d.dispose();
                return pane.getMessage();
            }
        }
        return null;
    }

    @Test
    void saleReturnSummaryTellsWhenItCannotLoad() throws Exception {
        start(dir);
        MonthlySummaryTest.save(2, 1, System.currentTimeMillis(), 40, 7.2);
        SR_PartySummary[] screen = new SR_PartySummary[1];
        SwingUtilities.invokeAndWait(() -> screen[0] = new SR_PartySummary());
        MonthlySummaryTest.await(() -> screen[0].getTable().getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> {   // FROM emptied and Enter: a period without its first day
            screen[0].dtFrom.getEditor().setText("");
            try {
                screen[0].dtFrom.commitEdit();
            } catch (ParseException e) {
                throw new AssertionError(e);
            }
        });
        Object[] message = new Object[1];
        // The message is kept in the array inside the lambda because closeMessage disposes the
        // dialog, so a second call would return null.
        MonthlySummaryTest.await(() -> (message[0] = closeMessage()) != null);
        assertTrue(message[0].toString().startsWith("Cannot load"), message[0].toString());
    }

    @Test
    void saleOrderItemSummaryListsTheLinesOfTheOrders() throws Exception {
        start(dir);
        long soap = item("SOAP", 2);
        voucher(9, "N/A", "SO/1", new double[]{soap, 2, 200, 20, 32.4});
        voucher(1, "O", "INV/1", new double[]{soap, 5, 500, 0, 90});      // a sale: not an order
        SO_ItemSummary[] screen = new SO_ItemSummary[1];
        SwingUtilities.invokeAndWait(() -> screen[0] = new SO_ItemSummary());
        JTable table = screen[0].getTable();
        MonthlySummaryTest.await(() -> table.getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("SOAP", table.getValueAt(0, 2));
            // Column 5 holds 200 less the 20 discount, which is 180.00.
            assertEquals("180.00", table.getValueAt(0, 5));
            assertEquals("32.40", table.getValueAt(0, 6));
            // The screen is cast to Item_Summary to reach lGrandTotal, which is 180 + 32.40 =
            // 212.40.
            assertEquals("212.40", ((Item_Summary) screen[0]).lGrandTotal.getText());
        });
    }

    @Test
    void saleDiscountsInItemsListTheSaleLinesOfThePeriodWithTheirDiscounts() throws Exception {
        start(dir);
        long soap = item("SOAP", 2), oil = item("OIL", 2);
        voucher(1, "O", "INV/1", new double[]{soap, 2, 200, 20, 32.4});
        voucher(1, "O", "INV/2", new double[]{oil, 1, 100, 0, 18});
        voucher(3, "I", "PUR/1", new double[]{oil, 9, 900, 90, 0});     // a purchase: not a sale
        Sale_Disc_Analysis_In_Items[] screen = new Sale_Disc_Analysis_In_Items[1];
        SwingUtilities.invokeAndWait(() -> screen[0] = new Sale_Disc_Analysis_In_Items());
        MonthlySummaryTest.await(() -> screen[0].getTable().getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> {
            JTable table = screen[0].getTable();
            assertEquals("INV/1", table.getValueAt(0, 1));
            assertEquals("SOAP", table.getValueAt(0, 2));
            assertEquals("20.00", table.getValueAt(0, 5));
            // Column 8 is the discount as a percentage of the billed amount: 20 * 100 / 200 =
            // 10.00.
            assertEquals("10.00", table.getValueAt(0, 8));
            assertEquals("180.00", table.getValueAt(0, 9));
            assertEquals("INV/2", table.getValueAt(1, 1));
            // Only the two sales count: 200 + 100 = 300 billed and 20 discount, and 20 * 100 / 300
            // = 6.666… rounds to 6.67; the purchase is left out.
            assertEquals("2 ITEMS     BILLED 300.00     DISCOUNT 20.00 (6.67 %)", screen[0].lTotal.getText());
        });
    }
}
