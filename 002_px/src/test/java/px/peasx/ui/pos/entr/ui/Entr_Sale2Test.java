/*
 * Drives the Entr_Sale2 counter-sale screen through its key bindings. One test sells three pieces
 * to a debtor under a scheme of one point per 100 and checks the points credited to the customer.
 * The other removes the bank ledger, enters a sale and pays it in cash through the receipt screen.
 * Screens sit on a desktop from MedxEntrTest and are driven on the event thread, and work the
 * screens do on other threads is awaited by polling.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Path;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.points.PointConfigSave;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherPointConfig;
import px.peasx.ui.main.PEASx;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;
import px.supermart.pos.entr.parts.Sale_PointCalculate;
import px.supermart.pos.entr.parts.Sale_Receipt2;
import px.supermart.pos.entr.ui.Entr_Sale2;

class Entr_Sale2Test {

    @TempDir
    Path dir;

    @Test
    void pointsCalculatedWithCtrlJShowInTheCustomersLoyaltyPoints() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = Entr_SaleTest.saveItem();     // SOAP at 118 with 18% tax
        Ledgers party = new Ledgers();
        party.setLedgerName("RAVI TRADERS");
        new LedgerUpdater().save(party, LedgerList2.SUNDRY_DEBTORS);
        new LedgerUpdater().saveAddress(party);
        InvVoucherPointConfig conf = new InvVoucherPointConfig();       // a point for each 100 of the bill
        conf.setConfigName("ONE PER HUNDRED");
        conf.setScorePoint(1);
        conf.setPointPerValue(100);
        new PointConfigSave(conf).insert();
        JDesktopPane desk = MedxEntrTest.desktop();
        SwingUtilities.invokeAndWait(() -> {
            Entr_Sale2 sale = new Entr_Sale2();
            desk.add(sale);
            sale.setVisible(true);
            sale.tf_LedgerName.setText("RAVI");     // the customer picked from the list with ENTER
            // The listeners are called directly. The key release runs the name search on the text
            // already set, and ENTER picks the match.
            for (KeyListener l : sale.tf_LedgerName.getKeyListeners()) {
                l.keyReleased(new KeyEvent(sale.tf_LedgerName, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_I, 'I'));
                l.keyPressed(new KeyEvent(sale.tf_LedgerName, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
            Entr_SaleTest.addLine(sale, itemId, "3");        // 354.00
            MedxEntrTest.press(sale, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                    KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.CTRL_DOWN_MASK));
        });
        // CTRL+J leaves the point calculation frame selected on the desktop. It is read after
        // invokeAndWait has returned, so the frame already exists.
        Sale_PointCalculate calc = (Sale_PointCalculate) desk.getSelectedFrame();
        // Polls up to 50 times at 100 ms, about five seconds, for the prompt text that appears
        // once the point systems are loaded.
        for (int i = 0; i < 50 && !MedxEntrTest.shows(calc, " invoice requires calculation"); i++)
            Thread.sleep(100);      // the point systems load on their own thread
        SwingUtilities.invokeAndWait(() -> MedxEntrTest.press(calc, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0)));      // CALCULATE
        double collected = 0;
        // The loop ends as soon as any points are recorded or after about five seconds, whichever
        // comes first.
        for (int i = 0; i < 50 && collected == 0; i++) {
            Thread.sleep(100);      // calculated on its own thread; the customer's totals are what the summary shows
            // get(0) takes the first debtor, which here is the one party saved.
            collected = new LedgerList2().getDebtors().get(0).getLoyaltyPointCollected();
        }
        // 354 / 100 × 1 point = 3.54. The points are prorated on the bill value and not counted in
        // whole hundreds.
        assertEquals(3.54, collected, 1e-9);
    }

    @Test
    void cashReceiptOfACounterSaleIsSavedWhenNoBankLedgerExists() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = Entr_SaleTest.saveItem();
        new DbUpdater().setQuery("DELETE FROM LEDGER_MASTER WHERE ID = 8").execute();     // the shop's only bank ledger
        JDesktopPane desk = MedxEntrTest.desktop();
        Entr_Sale2[] sale = new Entr_Sale2[1];
        SwingUtilities.invokeAndWait(() -> {
            sale[0] = new Entr_Sale2();
            desk.add(sale[0]);
            sale[0].setVisible(true);
            Pos_EntryUI layer = Entr_SaleTest.addLine(sale[0], itemId, "3");        // 354.00
            layer.getSaveButton().doClick();        // pressed again on the cleared layer: nothing is added
            // The count stays at 1, which shows that the second click on SAVE added no line.
            assertEquals(1, sale[0].pos.getPosItems().getItemList().size());
            // F8 on the sale opens the receipt frame, which becomes the selected frame. F8 pressed
            // again on the receipt saves it.
            MedxEntrTest.press(sale[0], JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
            Sale_Receipt2 receipt = (Sale_Receipt2) desk.getSelectedFrame();
            MedxEntrTest.press(receipt, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
        });
        // The whole total of 3 × 118 = 354 is stored as cash received, with no bank ledger
        // present.
        assertEquals(354, new VchMasterLoader().byId(sale[0].pos.getMaster().getId()).get().getRcptCash(), 1e-9);
    }
}
