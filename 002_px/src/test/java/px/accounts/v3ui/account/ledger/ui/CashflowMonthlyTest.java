/*
 * Posts cash and bank entries around the first two months of the financial year and checks the
 * monthly cash flow screen. It expects one row per month with opening, in, out and closing, each
 * month opening with the previous closing. It also checks a totals label and the period of a
 * selected row.
 */
package px.accounts.v3ui.account.ledger.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.nio.file.Path;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.accounts.v3.db.account.AcUpdater;
import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;
import px.peasx.ui.acc.ledger.CashFlow_Monthly;

class CashflowMonthlyTest {

    @TempDir
    Path dir;

    /**
     * Saves one ledger entry under a new id; a positive debit makes it a debit, otherwise the
     * credit amount is used, and save must report one row.
     */
    static void post(long ledgerId, long date, double debit, double credit) {
        AcUpdater ac = new AcUpdater().setId(AutoIncrement.get().getId()).setVoucher(0, 1, "TEST", "1")
                .setLedger(ledgerId).setDate(date).setParticulars("").setNote("");
        assertEquals(1, (debit > 0 ? ac.setDebit(debit) : ac.setCredit(credit)).save());
    }

    @Test
    void eachMonthOpensWithTheClosingOfTheMonthBefore() throws Exception {
        DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();

        List<FYMonths.FYDates> months = FYMonths.getMonths();
        long april = months.get(0).getDatFrom();
        long may = months.get(1).getDatFrom();
        // Worked through: 500 before April opens April; April closes at 500 + 1000 = 1500; May
        // opens at 1500 and closes at 1500 - 300 = 1200, which every later month carries
        // unchanged.
        post(1, april - 1000, 500, 0);      // CASH (cash in hand) before the year: brought forward
        post(1, april + 5000, 1000, 0);     // CASH in, April
        post(1, may + 5000, 0, 300);        // CASH out, May
        post(8, may + 5000, 200, 0);        // BANK: not cash in hand

        Cashflow_Monthly[] screen = new Cashflow_Monthly[1];
        // The screen is built and loaded on the event thread; the one-element array carries it out
        // of the lambda.
        SwingUtilities.invokeAndWait(() -> {
            screen[0] = new CashFlow_Monthly();
            screen[0].loadData();
        });
        Cashflow_Monthly cf = screen[0];
        assertEquals(12, cf.model.getRowCount());
        assertArrayEquals(new Object[] { months.get(0).getMonth(), "500.00", "1000.00", "0.00", "1500.00" }, row(cf, 0));
        assertArrayEquals(new Object[] { months.get(1).getMonth(), "1500.00", "0.00", "300.00", "1200.00" }, row(cf, 1));
        assertArrayEquals(new Object[] { months.get(11).getMonth(), "1200.00", "0.00", "0.00", "1200.00" }, row(cf, 11));
        // The totals count only movements inside the year, so the 500 brought forward is not part
        // of IN.
        assertEquals("IN : 1000.00     OUT : 300.00     CLOSING : 1200.00", cf.lTotal.getText());

        // Selecting the May row makes getPeriod return May's first and last millis.
        cf.table.setRowSelectionInterval(1, 1);
        assertArrayEquals(new long[] { may, months.get(1).getDatTo() }, cf.getPeriod());
    }

    static Object[] row(Cashflow_Monthly cf, int row) {
        Object[] values = new Object[5];
        for (int i = 0; i < 5; i++) {
            values[i] = cf.model.getValueAt(row, i);
        }
        return values;
    }
}
