/*
 * Drives the pharmacy purchase entry and challan screens inside a real desktop pane over a fresh
 * database in a temporary folder. Each test builds the screen on the event thread and reaches the
 * item entry layer through the modal layer of the frame. It presses ENTER through key bindings,
 * waits on the test thread while batches or lines load in the background, and then checks the
 * voucher lines or the frame that got selected. The static helpers desktop, enter, press and shows
 * are shared with other tests.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Path;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.medx.pos.challan.C_ItemDetail;
import px.medx.pos.entr.parts.Medx_LayerItemEntry;
import px.medx.pos.entr.ui.MedxEntr_C;
import px.medx.pos.entr.ui.MedxEntr_P;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.ui.main.PEASx;
import px.peasx.ui.pos.entr.parts.Add_Batch_On_Purchase;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.win.WindowOpener;

class MedxEntrTest {

    @TempDir
    Path dir;

    @Test
    void newBatchTypedOnAPurchaseIsCreatedAndBoughtWithEnterOnSaveAndNotAddedTwice() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = Entr_SaleTest.saveItem();     // SOAP, batch B1
        // Sets preference 3007 to NO before any screen is built, so the screens read it while they
        // are being constructed.
        new DbUpdater().setQuery("UPDATE APP_PREFERENCE SET CONFIG_VALUE = 'NO' WHERE ID = 3007").execute();
        JDesktopPane desk = desktop();
        // One-element arrays carry the screen and layer out of the invokeAndWait lambdas, because
        // a lambda cannot assign to a local variable.
        MedxEntr_P[] screen = new MedxEntr_P[1];
        Medx_LayerItemEntry[] layer = new Medx_LayerItemEntry[1];
        SwingUtilities.invokeAndWait(() -> {
            screen[0] = new MedxEntr_P();
            desk.add(screen[0]);
            screen[0].setVisible(true);
            // The item entry layer is assumed to be the first component in MODAL_LAYER. The cast
            // fails if another component comes first.
            layer[0] = (Medx_LayerItemEntry) screen[0].getLayeredPane().getComponentsInLayer(JLayeredPane.MODAL_LAYER)[0];
            layer[0].setInventory(new InventoryLoader().getInventory(itemId, 1L, "B1"));
            layer[0].loadItemDetails();
            layer[0].gettf_BatchNo().setText("B2");     // a batch not bought yet, ENTER
            // ENTER on a batch number the item does not have opens an Add_Batch_On_Purchase frame,
            // which becomes the selected frame of the desktop.
            enter(layer[0].gettf_BatchNo());
        });
        Add_Batch_On_Purchase add = (Add_Batch_On_Purchase) desk.getSelectedFrame();
        // Polls every 100 ms, 50 times at most, so it waits about 5 s before going on without the
        // label.
        for (int i = 0; i < 50 && !shows(add, "CREATE NEW BATCH"); i++)
            Thread.sleep(100);      // the batches of the item load on their own thread
        SwingUtilities.invokeAndWait(() -> {
            // Saving the new batch writes B2 back into the layer's batch field, which the next
            // assertion checks.
            add.save();
            assertEquals("B2", layer[0].gettf_BatchNo().getText());
            layer[0].getTF_Qnty().setText("5");
            enter(layer[0].getSaveButton());
            // The second SAVE with the same batch and quantity must not add another line, so the
            // list stays at one line of 5 pieces.
            layer[0].getTF_Qnty().setText("5");     // the same batch again
            enter(layer[0].getSaveButton());
        });
        assertEquals(1, screen[0].pos.getPosItems().getItemList().size());
        assertEquals("B2", screen[0].pos.getPosItems().getVoucher(0).getBatchNo());
        assertEquals(5, screen[0].pos.getPosItems().getVoucher(0).getQntyShipped(), 1e-9);
    }

    @Test
    void batchLeftEmptyOnAPurchaseIsCreatedOnceAsNAAndLoadedIntoTheItemLayer() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = Entr_SaleTest.saveItem();     // SOAP, batch B1 only
        new DbUpdater().setQuery("UPDATE APP_PREFERENCE SET CONFIG_VALUE = 'NO' WHERE ID = 3007").execute();
        JDesktopPane desk = desktop();
        Medx_LayerItemEntry[] layer = new Medx_LayerItemEntry[1];
        SwingUtilities.invokeAndWait(() -> {
            MedxEntr_P screen = new MedxEntr_P();
            desk.add(screen);
            screen.setVisible(true);
            layer[0] = (Medx_LayerItemEntry) screen.getLayeredPane().getComponentsInLayer(JLayeredPane.MODAL_LAYER)[0];
            layer[0].setInventory(new InventoryLoader().getInventory(itemId, 1L, "B1"));
            layer[0].loadItemDetails();
        });
        // On the first pass the empty batch creates N/A. On the second pass the dialog is saved
        // again while N/A already exists.
        for (int n = 0; n < 2; n++) {       // twice: the second time N/A is there already
            SwingUtilities.invokeAndWait(() -> {
                layer[0].gettf_BatchNo().setText("");
                enter(layer[0].gettf_BatchNo());
            });
            Add_Batch_On_Purchase add = (Add_Batch_On_Purchase) desk.getSelectedFrame();
            for (int i = 0; i < 50 && !shows(add, "CREATE NEW BATCH"); i++)
                Thread.sleep(100);
            // Saves on the event thread, as the dialog was built there. The batch-field check runs
            // only after the first pass.
            SwingUtilities.invokeAndWait(() -> add.save());
            if (n == 0)
                assertEquals("N/A", layer[0].gettf_BatchNo().getText());
        }
        // Exactly one N/A pricing row after two saves shows that the second save did not insert a
        // duplicate.
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM INVENTORY_PRICING WHERE INV_ID = ? AND BATCH_NO = 'N/A'")
                .bindParam(itemId).getCount());
    }

    @Test
    void enterOnALineOfTheChallanItemDetailOpensTheChallan() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = Entr_SaleTest.saveItem();
        JDesktopPane desk = desktop();
        C_ItemDetail[] detail = new C_ItemDetail[1];
        SwingUtilities.invokeAndWait(() -> {
            MedxEntr_C challan = new MedxEntr_C();      // a challan of 2 pieces
            Pos_EntryUI layer = Entr_SaleTest.addLine(challan, itemId, "2");
            // After a line is saved the layer is cleared, so clicking SAVE again must leave the
            // challan at one line.
            layer.getSaveButton().doClick();        // pressed again on the cleared layer: nothing more is added
            assertEquals(1, challan.pos.getPosItems().getItemList().size());
            // The third argument is the current time plus 86_400_000 ms, one day ahead, so the
            // challan saved just now falls before it.
            detail[0] = new C_ItemDetail(itemId, 0, System.currentTimeMillis() + 86_400_000L);
            new WindowOpener(desk).OpenDown(detail[0]);
        });
        // Waits up to 5 s, 50 polls of 100 ms, for the detail table to get its first row.
        for (int i = 0; i < 50 && detail[0].getTable().getRowCount() == 0; i++)
            Thread.sleep(100);      // the lines load on their own thread
        SwingUtilities.invokeAndWait(() -> {
            detail[0].getTable().setRowSelectionInterval(0, 0);
            enter(detail[0].getTable());
        });
        // ENTER on the selected row must open a MedxEntr_C and make it the desktop's selected
        // frame.
        assertTrue(desk.getSelectedFrame() instanceof MedxEntr_C);
    }

    /**
     * Makes a visible 1200 by 800 frame whose content pane is a new desktop pane, built on the
     * event thread. Internal frames opened there can then become the selected frame.
     */
    static JDesktopPane desktop() throws Exception {
        JDesktopPane desk = new JDesktopPane();
        SwingUtilities.invokeAndWait(() -> {
            JFrame f = new JFrame();
            f.setContentPane(desk);
            f.setSize(1200, 800);
            f.setVisible(true);
        });
        return desk;
    }

    /**
     * Sends ENTER through the component's WHEN_FOCUSED binding without needing real keyboard
     * focus.
     */
    static void enter(JComponent c) {
        press(c, JComponent.WHEN_FOCUSED, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    // a key pressed on a component, through its key binding
    static void press(JComponent c, int condition, KeyStroke key) {
        // Looks up the action name bound to the key, then its action, and calls it directly. A
        // missing binding gives a null lookup and a NullPointerException.
        c.getActionMap().get(c.getInputMap(condition).get(key)).actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, null));
    }

    // a label in the container shows the text
    static boolean shows(Container c, String text) {
        for (Component k : c.getComponents()) {
            // Searches recursively and depth first. A JLabel is checked by its text, and any other
            // Container is searched through its children. A null label text throws.
            if (k instanceof JLabel ? ((JLabel) k).getText().contains(text) : k instanceof Container && shows((Container) k, text))
                return true;
        }
        return false;
    }
}
