/*
 * Checks that a credit sale to a debtor posts to the party's ledger and shows in its statement.
 * Inside a visible frame's desktop, the party is picked with key events and three pieces at 118
 * are sold. The test waits for the balance to reach 354 and opens the statement through
 * LedgerStatement0's selection. It finds the table and the totals label by their BorderLayout
 * positions and checks them once the closing figure appears.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.nio.file.Path;

import javax.swing.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.accounts.v3.db.ledger.LedgerBalance;
import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;
import px.peasx.ui.acc.ledger.LedgerStatement0;
import px.peasx.ui.acc.stmts.StatementOfLedger;
import px.peasx.ui.main.PEASx;

class Entr_SaleLedgerTest {

    @TempDir
    Path dir;

    @Test
    void creditSaleToAPartyShowsInItsLedgerStatementWithTheBalance() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = Entr_SaleTest.saveItem();     // SOAP at 118 with 18% tax
        Ledgers party = new Ledgers();
        party.setLedgerName("RAVI TRADERS");
        party.setState("West Bengal");
        new LedgerUpdater().save(party, LedgerList2.SUNDRY_DEBTORS);
        new LedgerUpdater().saveAddress(party);
        // A desktop in a shown frame, because the statement is reached as the desktop's selected
        // frame after the selection.
        JDesktopPane desk = new JDesktopPane();
        SwingUtilities.invokeAndWait(() -> {
            JFrame f = new JFrame();
            f.setContentPane(desk);
            f.setSize(1200, 800);
            f.setVisible(true);
            Entr_Sale sale = new Entr_Sale();
            desk.add(sale);
            sale.setVisible(true);
            sale.tf_LedgerName.setText("RAVI");     // typed, the party picked from the list with ENTER
            // Every listener gets the key release before any gets ENTER, so the list is filled
            // before the pick.
            for (var l : sale.tf_LedgerName.getKeyListeners())
                l.keyReleased(new KeyEvent(sale.tf_LedgerName, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_I, 'I'));
            for (var l : sale.tf_LedgerName.getKeyListeners())
                l.keyPressed(new KeyEvent(sale.tf_LedgerName, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            Entr_SaleTest.addLine(sale, itemId, "3");
        });
        // Polls up to five seconds for the posted balance of 3 × 118 = 354.
        for (int i = 0; i < 50 && new LedgerBalance().getBalance(party.getId()) != 354; i++)
            Thread.sleep(100);      // the ledger is posted on its own thread
        JInternalFrame[] stmt = new JInternalFrame[1];     // the party's statement over the financial year
        SwingUtilities.invokeAndWait(() -> {
            LedgerStatement0 select = new LedgerStatement0();
            desk.add(select);
            // get(0) takes the first ledger matching RAVI, which here is the only one.
            select.onSelect(new LedgerList2().search("RAVI").get(0));
            stmt[0] = (StatementOfLedger) desk.getSelectedFrame();
        });
        // The table is the view of the scroll pane in the CENTER area, and the totals label is the
        // first component of the SOUTH panel. A change to the statement's layout breaks these
        // casts.
        BorderLayout layout = (BorderLayout) stmt[0].getContentPane().getLayout();
        JTable table = (JTable) ((JScrollPane) layout.getLayoutComponent(BorderLayout.CENTER)).getViewport().getView();
        JLabel total = (JLabel) ((JPanel) layout.getLayoutComponent(BorderLayout.SOUTH)).getComponent(0);
        // The label contains CLOSING only after the rows and totals are loaded.
        for (int i = 0; i < 50 && !total.getText().contains("CLOSING"); i++)
            Thread.sleep(100);      // loaded on its own thread
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(2, table.getRowCount());       // the opening balance and the sale
            assertEquals("INV/1", table.getValueAt(1, 3));
            // The sale's row shows the running balance 354.00, marked Dr because the debtor owes
            // it.
            assertEquals("354.00 Dr", table.getValueAt(1, 6));
            assertEquals("OPENING: 0.00 Dr    DEBIT: 354.00    CREDIT: 0.00    CLOSING: 354.00 Dr", total.getText());
        });
    }
}
