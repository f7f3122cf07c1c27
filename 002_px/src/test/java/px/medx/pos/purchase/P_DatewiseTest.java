/*
 * Checks that reloading the purchases-by-date screen leaves no extra executor threads running. The
 * test saves one purchase voucher and counts the pool threads. It then builds the screen on the
 * event thread and reloads it three times, waiting each time until the table again shows the
 * single row. Finally it allows the extra pool threads about two seconds to end before comparing
 * the count with the starting one.
 */
package px.medx.pos.purchase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.xrpts.pos.cmn.MonthlySummaryTest.await;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.VoucherSummariesTest;

class P_DatewiseTest {

    @TempDir
    Path dir;

    // the live threads of the executors that Executors makes
    static long poolThreads() {
        // The thread names are matched against the default naming of Executors' thread factory.
        // Threads with other names are not counted, so only pools created that way are checked.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getName().matches("pool-\\d+-thread-\\d+")).count();
    }

    @Test
    void eachLoadOfThePurchasesByDateLeavesNoThreadBehind() throws Exception {
        VoucherSummariesTest.start(dir);
        InvVoucherMaster purchase = new InvVoucherMaster();
        purchase.setId(AutoIncrement.get().getId());
        purchase.setVchGroup(3);
        purchase.setVchNo("P-1");
        purchase.setLedgerId(1);
        purchase.setLongDate(System.currentTimeMillis());
        assertEquals(1, new DbUpdater().save(purchase));
        // The baseline is taken after start-up and the save but before the screen exists. Only
        // threads the screen starts, or its reloads start, can raise the count.
        long before = poolThreads();
        // A one-element array lets the lambda, run on the event thread, hand the screen back to
        // the test thread.
        P_Datewise[] screen = new P_Datewise[1];
        SwingUtilities.invokeAndWait(() -> screen[0] = new P_Datewise());
        await(() -> screen[0].getTable().getRowCount() == 1);
        for (int i = 0; i < 3; i++) {
            SwingUtilities.invokeAndWait(() -> {
                screen[0].setItems(new ArrayList<>());
                screen[0].setTableItems();
                screen[0].loadData();
            });
            await(() -> screen[0].getTable().getRowCount() == 1);
        }
        // Polls at most 20 times at 100 ms, about two seconds, and stops early once the count is
        // back at the baseline.
        for (int i = 0; i < 20 && poolThreads() > before; i++) {
            Thread.sleep(100);
        }
        assertTrue(poolThreads() <= before, "threads left: " + (poolThreads() - before));
    }
}
