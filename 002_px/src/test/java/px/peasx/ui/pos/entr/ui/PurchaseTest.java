/*
 * Tests the purchase screens end to end over a fresh database. The first test enters a supplier
 * and one line of 5 pieces on Purchase, then checks the saved master, the line row, the stock and
 * ledger balances, and the voucher opened again by its id. The second test, with batches typed in,
 * enters two supermart lines with different discounts and checks that editing and clicking SAVE
 * again leave both intact. Stock and ledger updates run on other threads, so the first test polls
 * for them.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Path;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.accounts.v3.db.ledger.LedgerBalance;
import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.main.PEASx;
import px.supermart.pos.entr.parts.Layer_Item_Entry_P;
import px.supermart.pos.entr.ui.RStudio_Entr_P;

class PurchaseTest {

    @TempDir
    Path dir;

    @Test
    void purchaseFromASupplierIsSavedTakesTheItemIntoStockAndCreditsTheSupplier() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = Entr_SaleTest.saveItem();     // SOAP: 18% tax, cost 100 a piece with tax, 20 pieces in stock
        Ledgers supplier = new Ledgers();
        supplier.setLedgerName("ACME SUPPLIERS");
        // Saves the supplier ledger under group 25, so that supplier.getId() is set when the
        // master is checked.
        new LedgerUpdater().save(supplier, 25);     // under SUNDRY CREDITORS
        JFrame window = new JFrame();
        Purchase[] screen = new Purchase[1];
        SwingUtilities.invokeAndWait(() -> {
            screen[0] = new Purchase();
            window.setContentPane(new JDesktopPane());
            window.getContentPane().add(screen[0]);
            window.setSize(1100, 700);
            screen[0].setVisible(true);
            window.setVisible(true);
            // the supplier typed in the party field and picked with ENTER from its list
            screen[0].tf_LedgerName.setText("ACME");
            // Calls each key listener directly. The key release on E fills the match list from
            // "ACME", and the key press of ENTER then picks the first match.
            for (KeyListener l : screen[0].tf_LedgerName.getKeyListeners()) {
                l.keyReleased(new KeyEvent(screen[0].tf_LedgerName, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_E, 'E'));
                l.keyPressed(new KeyEvent(screen[0].tf_LedgerName, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
            // the item: its layer shows the cost without tax (84.75), 5 is typed as the quantity, SAVE is pressed
            Entr_SaleTest.addLine(screen[0], itemId, "5");
        });
        // The master id is set by the save done on the event thread, so it is read only after
        // invokeAndWait has returned.
        long masterId = screen[0].pos.getMaster().getId();
        InvVoucherMaster saved = new VchMasterLoader().byId(masterId).get();
        assertEquals("PUR/1", saved.getVchNo());
        assertEquals(3, saved.getVchGroup());
        assertEquals("I", saved.getInventoryIO());
        assertEquals(supplier.getId(), saved.getLedgerId());
        // Taxable value is 5 × 84.75 = 423.75, and the grand total is 5 × 100 with tax = 500. The
        // voucher number PUR/1 is the first of group 3.
        assertEquals(423.75, saved.getTaxableValue(), 1e-4);
        assertEquals(500, saved.getGrandTotal(), 1e-4);
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND ITEM_ID = ? "
                + "AND QNTY_SHIPPED = 5 AND IS_ACTIVE = 'Y'").bindParam(masterId).bindParam(itemId).getCount());
        // the stock and the ledgers move on their own threads: 5 pieces in, the supplier credited, PURCHASE (3) debited
        double stock = 20, owed = 0;
        // Polls every 100 ms for up to 5 s, until stock reaches 20 + 5 = 25 and the supplier
        // balance reaches −500. A credit shows as a negative balance.
        for (int i = 0; i < 50 && (stock != 25 || owed != -500); i++) {
            Thread.sleep(100);
            stock = new InventoryLoader().getInventory(itemId, 1L, "B1").getCurrentStock();
            owed = new LedgerBalance().getBalance(supplier.getId());
        }
        assertEquals(25, stock, 1e-9);
        assertEquals(-500, owed, 1e-9);
        assertEquals(423.75, new LedgerBalance().getBalance(3L), 1e-9);
        // opened again from the purchase list, it shows its supplier, line and total
        SwingUtilities.invokeAndWait(() -> screen[0] = new Purchase(masterId));
        assertEquals("ACME SUPPLIERS", screen[0].tf_LedgerName.getText());
        assertEquals(1, screen[0].itemTable.getRowCount());
        assertEquals("500.00", screen[0].L_GrandTotal.getText());
        window.dispose();
    }

    @Test
    void supermartPurchaseLineOpenedAgainKeepsItsDiscountAndTheNextItemsGetABatch() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = Entr_SaleTest.saveItem();
        new DbUpdater().setQuery("UPDATE APP_PREFERENCE SET CONFIG_VALUE = 'YES' WHERE ID = 3008").execute();   // batches typed in
        RStudio_Entr_P[] screen = new RStudio_Entr_P[1];
        SwingUtilities.invokeAndWait(() -> {
            screen[0] = new RStudio_Entr_P();
            Layer_Item_Entry_P layer = (Layer_Item_Entry_P) screen[0].getLayeredPane().getComponentsInLayer(JLayeredPane.MODAL_LAYER)[0];
            for (String discP : new String[] {"10", "0"}) {     // 5 pieces at 10% off, then 5 without discount
                layer.setInventory(new InventoryLoader().getInventory(itemId, 1L, "B1"));
                layer.loadItemDetails();
                layer.getTF_Qnty().setText("5");
                layer.gettf_DiscP().setText(discP);
                layer.getSaveButton().doClick();
            }
            layer.loadForEdit(0);       // the first line opened and saved as it is
            layer.getSaveButton().doClick();
            // With preference 3008 set, the batch field must be editable again after the edit is
            // saved.
            assertTrue(layer.gettf_BatchNo().isEditable());
            layer.getSaveButton().doClick();        // pressed again on the cleared layer: nothing is added
        });
        assertEquals(2, screen[0].pos.getPosItems().getItemList().size());
        assertEquals(10, screen[0].pos.getPosItems().getVoucher(0).getTreadDiscPercent(), 1e-9);
        assertEquals(0, screen[0].pos.getPosItems().getVoucher(1).getTreadDiscPercent(), 1e-9);
    }
}
