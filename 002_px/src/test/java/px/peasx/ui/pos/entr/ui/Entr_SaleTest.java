/*
 * Tests of the Entr_Sale screen, and of a Vision sale screen, driven by direct calls in place of
 * real input. saveItem saves the SOAP item with batch B1 priced through InvPriceFactory. addLine
 * enters a line through a screen's entry panel in the modal layer, as a pick from the search
 * would. Screens are built on the event thread, and results are checked through loaders and SQL,
 * with polling where stock or ledger work runs on other threads.
 */
package px.peasx.ui.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.nio.file.Path;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.inv.price.InvPriceFactory;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.main.PEASx;
import px.peasx.ui.pos.entr.layers.Glass_ItemPicker_S;
import px.peasx.ui.pos.entr.parts.Layer_Item_Entry;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;
import px.vsn.pos.entr.ui.VsnEntr_S;

class Entr_SaleTest {

    @TempDir
    Path dir;

    @Test
    void saleEnteredOnTheScreenIsSavedWithItsItemAndTakesItFromStock() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = saveItem();       // SOAP: 18% tax, sold at 118 a piece with tax, 20 pieces in the main godown

        Entr_Sale[] screen = new Entr_Sale[1];
        SwingUtilities.invokeAndWait(() -> {
            screen[0] = new Entr_Sale();
            // the item picked from the search: its entry layer opens, 3 is typed as the quantity, SAVE is pressed
            addLine(screen[0], itemId, "3");
        });
        // Read after invokeAndWait has returned, so the save done by the SAVE click has finished.
        long masterId = screen[0].pos.getMaster().getId();

        InvVoucherMaster saved = new VchMasterLoader().byId(masterId).get();
        assertEquals(1, saved.getVchGroup());
        assertEquals("INV/1", saved.getVchNo());
        assertEquals("O", saved.getInventoryIO());
        // No party was picked, so the voucher is saved against ledger 1.
        assertEquals(1L, saved.getLedgerId());
        assertEquals(1, saved.getItemCount());
        // The 118 price includes 18% tax, so each piece has a taxable value of 100. Three pieces
        // give 300 taxable, 54 tax and a total of 354.
        assertEquals(300, saved.getTaxableValue(), 1e-4);
        assertEquals(54, saved.getTaxAmount(), 1e-4);
        assertEquals(354, saved.getGrandTotal(), 1e-4);
        // Exactly one active line, linking this voucher to the item with 3 shipped.
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? AND ITEM_ID = ? "
                + "AND QNTY_SHIPPED = 3 AND IS_ACTIVE = 'Y'").bindParam(masterId).bindParam(itemId).getCount());
        assertEquals("INV/1", screen[0].pos.getPosItems().getVoucher(0).getVchNo());     // the number its invoice is saved with
        assertEquals("354.00", screen[0].L_GrandTotal.getText());

        // the stock moves on its own thread
        double stock = 20;
        // stock starts at 20, so the loop runs at least once. It polls up to five seconds until 20
        // − 3 = 17.
        for (int i = 0; i < 50 && stock != 17; i++) {
            Thread.sleep(100);
            stock = new InventoryLoader().getInventory(itemId, 1L, "B1").getCurrentStock();
        }
        assertEquals(17, stock, 1e-9);

        // opened again from the sale list, the saved invoice shows its line and total
        SwingUtilities.invokeAndWait(() -> screen[0] = new Entr_Sale(masterId));
        assertEquals(1, screen[0].itemTable.getRowCount());
        assertEquals("354.00", screen[0].L_GrandTotal.getText());
    }

    @Test
    void visionSaleIsSavedAndTheSaleSearchListsItemsWithTheSalePicker() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = saveItem();
        VsnEntr_S[] vsn = new VsnEntr_S[1];
        Entr_Sale[] sale = new Entr_Sale[1];
        SwingUtilities.invokeAndWait(() -> {
            vsn[0] = new VsnEntr_S();
            // Two pieces at 118 on the Vision screen, checked below as a total of 236.
            addLine(vsn[0], itemId, "2");
            sale[0] = new Entr_Sale();      // a key typed in its item search lists the items found
            sale[0].tf_ItemSearch.setText("SOAP");
            // A key release in the item search runs the search, and the sale picker glass pane is
            // then shown with the items found.
            for (KeyListener l : sale[0].tf_ItemSearch.getKeyListeners())
                l.keyReleased(new KeyEvent(sale[0].tf_ItemSearch, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_P, 'P'));
        });
        InvVoucherMaster saved = new VchMasterLoader().byId(vsn[0].pos.getMaster().getId()).get();
        assertEquals(1, saved.getVchGroup());
        assertEquals(236, saved.getGrandTotal(), 1e-4);
        assertTrue(sale[0].getGlassPane() instanceof Glass_ItemPicker_S && sale[0].getGlassPane().isVisible());
    }

    @Test
    void deletingASaleThatHadNoReceiptWritesNoReceipt() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = saveItem();
        SwingUtilities.invokeAndWait(() -> {
            Entr_Sale sale = new Entr_Sale();
            addLine(sale, itemId, "3");
            // deleteInvoice is called straight on a Delete built for the saved id, without its
            // confirmation dialog.
            new Delete(sale.pos.getMaster().getId()).pos.deleteInvoice();     // as confirmed on the delete screen
        });
        // The sale had no receipt, so neither accounting table may gain a row with id 0.
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM AC_VOUCHER WHERE ID = 0").getCount());
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE ID = 0").getCount());
    }

    @Test
    void aLineEditedToALowerPriceLowersTheValueSoldFromStock() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long itemId = saveItem();
        Entr_Sale[] screen = new Entr_Sale[1];
        SwingUtilities.invokeAndWait(() -> {
            screen[0] = new Entr_Sale();
            Layer_Item_Entry layer = (Layer_Item_Entry) addLine(screen[0], itemId, "3");
            // The first line is loaded back into the layer and its price is changed. UPDATE then
            // replaces the line.
            layer.loadForEdit(0);       // the same 3 pieces at 100 instead of 118
            layer.gettf_Price().setText("100");
            layer.getUpdateButton().doClick();
        });
        // sold is the line total after the edit. value, which starts at 0, is polled from the
        // stock's outward value in godown 1 until the two agree within 1e-6 or about five seconds
        // pass.
        double sold = screen[0].pos.getPosItems().getVoucher(0).getTotalAmount(), value = 0;
        for (int i = 0; i < 50 && Math.abs(value - sold) > 1e-6; i++) {
            Thread.sleep(100);      // the stock moves on its own threads
            value = new DbLoader().setQuery("SELECT OUTWARD_VALUE FROM INVENTORY_STOCKS WHERE INV_ID = ? AND GODOWN_ID = 1")
                    .bindParam(itemId).getSum();
        }
        assertEquals(sold, value, 1e-6);
    }

    @Test
    void aNewInvoiceNumberedWithCtrlUShowsThePrefixOfTheTypePickedWithF11() throws Exception {
        PEASx.start(dir.resolve("db").toString());      // a second sale type, CASH SALE numbered CS/
        // Adds a second sale type, id 201 with prefix CS/ and not the default, along with its
        // setup row in group 1. This gives F11 a second row to pick.
        new DbUpdater().setQuery("INSERT INTO VOUCHER_MASTER (ID, PARENT_ID, PARENT_TYPE, VOUCHER_NAME, PRINT_NAME, VCH_PREFIX, "
                + "IS_DEFAULT) VALUES (201, 1, 'SALE', 'CASH SALE', 'CASH MEMO', 'CS/', 'NO')").execute();
        new DbUpdater().setQuery("INSERT INTO INV_VOUCHER_SETUP (ID, GROUP_ID, VOUCHER_ID, PARTY_LEDGER_ID, AC_LEDGER_ID, "
                + "TAX_LEDGER_ID) VALUES (201, 1, 201, 1, 2, 4)").execute();
        JDesktopPane desk = MedxEntrTest.desktop();
        Entr_Sale[] sale = new Entr_Sale[1];
        SwingUtilities.invokeAndWait(() -> {
            sale[0] = new Entr_Sale();
            desk.add(sale[0]);
            sale[0].setVisible(true);
        });
        // The number label shows INV/1 only after the screen has loaded it.
        for (int i = 0; i < 50 && !sale[0].L_VchNo.getText().equals("INV/1"); i++)
            Thread.sleep(100);      // the next number shows after a moment
        SwingUtilities.invokeAndWait(() -> {
            MedxEntrTest.press(sale[0], JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                    KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK));
            // CTRL+U opens a frame, and the first text field found in it takes the serial.
            JTextField serial = find(desk.getSelectedFrame(), JTextField.class);
            serial.setText("7");        // the unsaved invoice numbered 7 with CTRL+U, then CASH SALE picked with F11
            MedxEntrTest.enter(serial);
            MedxEntrTest.press(sale[0], JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
            JTable types = find(desk.getSelectedFrame(), JTable.class);
            // Row 1 is the second sale type, CASH SALE. The expected CS/7 shows that the typed
            // serial is kept and only the prefix changes.
            types.setRowSelectionInterval(1, 1);
            MedxEntrTest.enter(types);
        });
        assertEquals("CS/7", sale[0].L_VchNo.getText());
    }

    /**
     * Searches depth-first in component order and returns the first component of the type, or null
     * if there is none. The children of a match are not searched.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            T t = type.isInstance(k) ? type.cast(k) : k instanceof Container ? find((Container) k, type) : null;
            if (t != null)
                return t;
        }
        return null;
    }

    // the item picked from the search: the screen's entry layer takes it, the quantity is typed, SAVE is pressed
    static Pos_EntryUI addLine(RootPaneContainer screen, long itemId, String qnty) {
        Pos_EntryUI layer = (Pos_EntryUI) screen.getLayeredPane().getComponentsInLayer(JLayeredPane.MODAL_LAYER)[0];
        layer.setInventory(new InventoryLoader().getInventory(itemId, 1L, "B1"));
        layer.loadItemDetails();
        layer.getTF_Qnty().setText(qnty);
        layer.getSaveButton().doClick();
        return layer;
    }

    /**
     * Saves the item, its price and a stock of 20 in godown 1 and batch B1, each with an id from
     * AutoIncrement. The price saved is the one InvPriceFactory returns after computing cost from
     * 100 and selling price from 118, with 18% tax and an MRP of 130.
     */
    static long saveItem() {
        InvMaster item = new InvMaster();
        InvPrice price = new InvPrice();
        InvStock stock = new InvStock();
        item.setId(AutoIncrement.get().getId());
        item.setItemCode("S1");
        item.setItemName("SOAP");
        item.setGroupId(2);
        item.setCategoryId(3);
        item.setUnit("PCS");
        item.setAltUnit("PCS");
        item.setUnitConversion(1);
        price.setId(AutoIncrement.get().getId());
        price.setInvId(item.getId());
        price.setBatchNO("B1");
        price.setTaxPercentage(18);
        price.setMrp(130);
        InvPriceFactory pf = new InvPriceFactory(1, true).setPrice(price);
        pf.calculateCost(new BigDecimal("100"));
        pf.calculatePrice(new BigDecimal("118"));
        stock.setId(AutoIncrement.get().getId());
        stock.setInvId(item.getId());
        stock.setPricingId(price.getId());
        stock.setBatchNO("B1");
        stock.setGodownId(1);
        stock.setOpeningStock(20);
        stock.setClosingStock(20);
        new InventorySave().createNew(item, pf.getPrice(), stock);
        return item.getId();
    }
}
