/*
 * Checks that a search matching no customer empties PointSummary's table and shows a count of 0. A
 * debtor is saved first so the list starts with rows. The test waits for those rows before
 * searching, because they appear only after the screen is built.
 */
package px.peasx.ui.pos.crm.points.ui;

import static px.xrpts.pos.cmn.MonthlySummaryTest.await;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;
import px.peasx.ui.main.PEASx;

class PointSummaryTest {

    @TempDir
    Path dir;

    @Test
    void aSearchThatMatchesNoCustomerEmptiesTheListAndItsCount() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        Ledgers party = new Ledgers();
        party.setLedgerName("RAVI TRADERS");
        new LedgerUpdater().save(party, LedgerList2.SUNDRY_DEBTORS);
        PointSummary[] screen = new PointSummary[1];
        SwingUtilities.invokeAndWait(() -> screen[0] = new PointSummary());
        await(() -> screen[0].table.getRowCount() > 0);

        // what a key released in SEARCH does
        SwingUtilities.invokeAndWait(() -> {
            screen[0].tfSearch.setText("ZZZ");
            // Calls the search the key listener would run, instead of sending a key event to the
            // field.
            screen[0].utils.search();
        });
        // Both conditions must hold in the same check, so a cleared table with a stale count still
        // fails.
        await(() -> screen[0].table.getRowCount() == 0 && screen[0].lTotal.getText().equals("0"));
    }
}
