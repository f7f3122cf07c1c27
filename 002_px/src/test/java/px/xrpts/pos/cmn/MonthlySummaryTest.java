/*
 * Tests the monthly summary screens over a fresh database. The first test saves sales in two
 * months and one purchase, and checks the monthly rows and footer. It then presses ENTER on a
 * month, which opens the datewise list for that month's period, and checks that list's rows, total
 * and selected id. The second test checks that both purchase return summaries fill the report
 * title. The await helper is public so other tests can poll a screen condition.
 */
package px.xrpts.pos.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.medx.pos.sale.S_Datewise;
import px.medx.pos.sale.S_MonthlySummary;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.main.PEASx;

import uiAction.win.WindowOpener;

public class MonthlySummaryTest {

    @TempDir
    Path dir;

    /**
     * PARTY is the id used for the inserted ledger, and DAY is one day in milliseconds, used to
     * place the vouchers within a month.
     */
    static final long PARTY = 900001L, DAY = 86400000L;

    /**
     * Saves a master with the number "S-" plus slNo and a grand total of taxable plus tax, so
     * save(1, 2, …, 200, 10) is worth 210.
     */
    static void save(int vchGroup, int slNo, long date, double taxable, double tax) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setId(AutoIncrement.get().getId());
        m.setVchGroup(vchGroup);
        m.setSlNo(slNo);
        m.setVchNo("S-" + slNo);
        m.setLedgerId(PARTY);
        m.setLongDate(date);
        m.setTaxableValue(taxable);
        m.setTaxAmount(tax);
        m.setGrandTotal(taxable + tax);
        assertEquals(1, new DbUpdater().save(m));
    }

    // waits (up to 10 s) until the check holds on the event thread
    public static void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 100; i++) {
            boolean[] ok = {false};
            SwingUtilities.invokeAndWait(() -> {
                try {
                    ok[0] = check.call();
                } catch (Exception e) {
                    ok[0] = false;
                }
            });
            if (ok[0]) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the screen did not show its rows in time");
    }

    @Test
    void monthlySummaryShowsEachMonthsSalesAndEnterListsTheSalesOfTheMonth() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        // The ledger row lets the datewise list show a party name for these sales.
        new DbUpdater().runQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, LEDGER_ALIAS, IS_ACTIVE) VALUES (" + PARTY + ", 'Ravi Traders', 'RAVI', 'Y')");
        List<FYMonths.FYDates> months = FYMonths.getMonths();
        // The first two months of the list are used, so both dates fall inside the period the
        // screen shows.
        long april = months.get(0).getDatFrom(), may = months.get(1).getDatFrom();
        save(1, 1, april + 2 * DAY, 100, 18);
        save(1, 2, may + 5 * DAY, 200, 10);
        save(1, 3, may + 9 * DAY, 50, 2.5);
        save(3, 4, may + 9 * DAY, 999, 0);         // a purchase: not a sale

        JFrame main = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        MonthlySummary[] monthly = new MonthlySummary[1];
        SwingUtilities.invokeAndWait(() -> {
            main.setContentPane(desktop);
            main.setSize(1200, 700);
            main.setVisible(true);
            monthly[0] = new S_MonthlySummary();
            new WindowOpener(desktop).OpenDown(monthly[0]);
        });
        JTable table = monthly[0].getTable();
        // The second month's total is 200 + 10 + 50 + 2.5 = 262.50, so waiting on that cell waits
        // for all the monthly rows.
        await(() -> "262.50".equals(table.getValueAt(1, 5)));

        SwingUtilities.invokeAndWait(() -> {
            // There is one row per month of the year, and months with no sales show 0 invoices and
            // 0.00.
            assertEquals(12, table.getRowCount());
            assertEquals(months.get(0).getMonth(), table.getValueAt(0, 0));
            assertEquals(1, table.getValueAt(0, 1));
            assertEquals("100.00", table.getValueAt(0, 2));
            assertEquals("118.00", table.getValueAt(0, 5));
            assertEquals(2, table.getValueAt(1, 1));
            assertEquals("250.00", table.getValueAt(1, 2));
            assertEquals("12.50", table.getValueAt(1, 3));
            assertEquals(0, table.getValueAt(2, 1));
            assertEquals("0.00", table.getValueAt(2, 5));
        });
        await(() -> monthly[0].lTotal.getText().contains("3 INVOICES"));
        // 118 + 210 + 52.50 = 380.50 over 3 invoices, and the purchase of 999 is left out.
        assertTrue(monthly[0].lTotal.getText().endsWith("GRAND TOTAL 380.50"));

        // ENTER on May hands its period to the datewise list, which shows May's two sales, newest first
        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(1, 1);
            // Calls the table's ENTER action directly with a null event, so the action must not
            // read the event.
            table.getActionMap().get("ENTER").actionPerformed(null);
        });
        S_Datewise[] datewise = new S_Datewise[1];
        // The datewise screen opened by ENTER is taken as the desktop's selected frame.
        SwingUtilities.invokeAndWait(() -> datewise[0] = (S_Datewise) desktop.getSelectedFrame());
        await(() -> datewise[0].getTable().getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> {
            long[] period = datewise[0].getPeriod();
            assertEquals(months.get(1).getDatFrom(), period[0]);
            assertEquals(months.get(1).getDatTo(), period[1]);
            JTable sales = datewise[0].getTable();
            // S-3, nine days into the month, comes before S-2, five days in. Its total is 50 + 2.5
            // = 52.50.
            assertEquals("S-3", sales.getValueAt(0, 1));
            assertEquals("Ravi Traders", sales.getValueAt(0, 2));
            assertEquals("52.50", sales.getValueAt(0, 6));
            assertEquals("S-2", sales.getValueAt(1, 1));
            assertEquals("2 INVOICES     TAXABLE VALUE 250.00     TAX 12.50     GRAND TOTAL 262.50",
                    datewise[0].lTotal.getText());
            sales.setRowSelectionInterval(1, 1);
            // getId returns the master id of the selected row, which is compared with the id
            // stored for S-2.
            assertEquals(new DbLoader().setQuery("SELECT ID FROM INV_VOUCHER_MASTER WHERE VCH_NO = 'S-2'").getLongValue(1), datewise[0].getId());
        });
        SwingUtilities.invokeAndWait(main::dispose);
    }

    @Test
    void purchaseReturnMonthlySummariesPrintUnderThePurchaseReturnTitle() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        JDesktopPane desktop = new JDesktopPane();
        // Both subclasses return this one map from getPrintMap, so printReport fills it instead of
        // a map of its own.
        Map<String, Object> printed = new HashMap<>();      // what the report is filled with
        SwingUtilities.invokeAndWait(() -> {
            for (MonthlySummary monthly : new MonthlySummary[] {
                    new px.peasx.ui.pos.purchaseR.ui.PR_MonthlySummary() {
                        @Override
                        public Map<String, Object> getPrintMap() {
                            return printed;
                        }
                    },
                    new px.medx.pos.purchaseR.PR_MonthlySummary() {
                        @Override
                        public Map<String, Object> getPrintMap() {
                            return printed;
                        }
                    } }) {
                new WindowOpener(desktop).OpenDown(monthly);
                monthly.printReport();
                // remove takes TITLE out after each check, so the second screen must put it in
                // again to pass.
                assertEquals("MONTHLY PURCHASE RETURN", printed.remove("TITLE"));
            }
        });
    }
}
