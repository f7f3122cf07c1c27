/*
 * Drives the screens of the Inventory menu in a running main window, over one database that every
 * test shares and that is built once before all of them. Helpers create items, creditors and
 * purchase lines directly through the data layer, open a screen by clicking its menu entry, and
 * read tables as rows of text. Screens that load on another thread are waited for through await,
 * and each check of a Swing component runs on the event thread.
 */
package px.medx.inv.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.xrpts.pos.cmn.MonthlySummaryTest.await;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.accounts.v3.db.ledger.LedgerUpdater;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.main.PEASx;

// The Inventory menu's screens on a new database with two medicines: CALPOL (salt PARACETAMOL) expiring in 30 days,
// AMOXY expired 5 days ago, both bought from ACME; BETA is a creditor with no purchase.
class InventoryMenuTest {

    /**
     * DAY is one day in millis; NOW is fixed when the class loads, so every date in the data is
     * relative to the same moment.
     */
    static final long DAY = 86400000L, NOW = System.currentTimeMillis();

    @TempDir
    static Path dir;
    static PEASx main;

    // an item with one batch (its pricing id is returned)
    static long item(String code, String name, String salt, String batch, long expDate, double stockQnty) {
        // Item, price and stock records are saved together; the item goes in group 2 and category
        // 3, and a salt id of 7 is set only when a salt name is given.
        InvMaster item = new InvMaster();
        InvPrice price = new InvPrice();
        InvStock stock = new InvStock();
        item.setId(AutoIncrement.get().getId());
        item.setItemCode(code);
        item.setItemName(name);
        item.setGroupId(2);
        item.setCategoryId(3);
        item.setUnit("PCS");
        item.setAltUnit("PCS");
        item.setUnitConversion(1);
        item.setMedxSaltId(salt.isEmpty() ? 0 : 7);
        item.setMedxSaltName(salt);
        price.setId(AutoIncrement.get().getId());
        price.setInvId(item.getId());
        price.setBatchNO(batch);
        price.setExpDate(expDate);
        price.setMrp(50);
        stock.setId(AutoIncrement.get().getId());
        stock.setInvId(item.getId());
        stock.setPricingId(price.getId());
        stock.setBatchNO(batch);
        stock.setGodownId(1);
        stock.setOpeningStock(stockQnty);
        stock.setClosingStock(stockQnty);
        new InventorySave().createNew(item, price, stock);
        // The pricing id is returned because purchase lines name a batch by it.
        return price.getId();
    }

    static long creditor(String name) {
        Ledgers ledger = new Ledgers();
        ledger.setLedgerName(name);
        new LedgerUpdater().save(ledger, 25);
        return ledger.getId();
    }

    static void purchaseLine(long masterId, long pricingId, double value) {
        InvVoucher line = new InvVoucher();
        line.setId(AutoIncrement.get().getId());
        line.setMasterId(masterId);
        // The item id is looked up from the pricing row, so the line points at the item that owns
        // the batch.
        line.setItemId(new DbLoader().setQuery("SELECT INV_ID FROM INVENTORY_PRICING WHERE ID = ?").bindParam(pricingId).getLongValue(1));
        line.setPricingId(pricingId);
        line.setItemTotalExclTax(value);
        assertEquals(1, new DbUpdater().insert(line));
    }

    @BeforeAll
    static void newDatabaseWithTwoMedicines() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        long soon = item("C1", "CALPOL 500", "PARACETAMOL", "SOON", NOW + 30 * DAY, 10);
        long old = item("A1", "AMOXY 250", "", "OLD", NOW - 5 * DAY, 4);
        InvVoucherMaster purchase = new InvVoucherMaster();
        purchase.setId(AutoIncrement.get().getId());
        purchase.setVchGroup(3);
        purchase.setVchNo("P-1");
        purchase.setLedgerId(creditor("ACME"));
        // The purchase is dated 60 days back and carries 100 for CALPOL and 40 for AMOXY; that
        // gives ACME its 140.00 over two batches in the Expiry by Party test.
        purchase.setLongDate(NOW - 60 * DAY);
        assertEquals(1, new DbUpdater().save(purchase));
        purchaseLine(purchase.getId(), soon, 100);
        purchaseLine(purchase.getId(), old, 40);
        creditor("BETA");
        // The main window is built and shown on the event thread only after the data exists.
        SwingUtilities.invokeAndWait(() -> {
            main = new PEASx();
            main.setVisible(true);
        });
    }

    @AfterAll
    static void close() throws Exception {
        SwingUtilities.invokeAndWait(main::dispose);
    }

    // opens the screen of the menu entry as a click on it does, and hands back the screen on top
    static JInternalFrame open(String entry) throws Exception {
        JInternalFrame[] screen = new JInternalFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            // The content pane is taken to be the desktop, and the screen just opened to be its
            // selected frame.
            menuItem(main.getJMenuBar(), entry).doClick();
            screen[0] = ((JDesktopPane) main.getContentPane()).getSelectedFrame();
        });
        return screen[0];
    }

    /**
     * Searches depth-first through menus and submenus; the first item whose text matches exactly
     * wins, and null means there is no entry of that name.
     */
    static JMenuItem menuItem(MenuElement menu, String name) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JMenuItem && ((JMenuItem) e).getText().equals(name)) {
                return (JMenuItem) e;
            }
            JMenuItem found = menuItem(e, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches depth-first in component order and returns the first match, so a screen with two
     * tables or two fields yields the one laid out first.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // the rows of the screen's table, a column's values joined by a space
    static List<String> rows(JTable table, int... columns) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            StringBuilder row = new StringBuilder();
            for (int c : columns) {
                // An empty cell adds nothing after its space, as in "A1 0 " for the item with no
                // salt; a null cell would add the word null.
                row.append(row.length() > 0 ? " " : "").append(table.getValueAt(r, c));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /**
     * Clicks and returns false, so inside an await condition written as "rows match || clicked" it
     * clicks again each time the rows do not match yet.
     */
    static boolean clicked(JButton button) {
        button.doClick();
        return false;
    }

    @Test
    void itemsBySaltShowEachItemsSaltAndTheSearchFindsItemsByTheirSalt() throws Exception {
        JInternalFrame screen = open("Items by Salt");
        JTable table = find(screen, JTable.class);
        SwingUtilities.invokeAndWait(() -> {
            // Sorted so the check does not depend on row order; A1 has salt id 0 and an empty
            // salt, while C1 has 7 and PARACETAMOL.
            assertEquals(List.of("A1 0 ", "C1 7 PARACETAMOL"), rows(table, 1, 3, 4).stream().sorted().toList());
            JTextField search = find(screen, JTextField.class);
            search.setText("PARACETAMOL");
            // postActionEvent fires the field's action listeners, as Enter in the field would.
            search.postActionEvent();
            assertEquals(List.of("CALPOL 500 PARACETAMOL"), rows(table, 2, 4));
        });
    }

    @Test
    void expiryScreensListTheBatchesOfTheirDaysAndSOfTheExpiredListShowsTheItemsStock() throws Exception {
        JTable near = find(open("Items Near Expiry"), JTable.class);
        // This screen fills its table later, so the test waits for both batches; the expired OLD
        // batch is listed along with SOON.
        await(() -> near.getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> assertEquals(List.of("OLD", "SOON"), rows(near, 3)));

        JInternalFrame nearList = open("Items Near Expiry (List)");
        SwingUtilities.invokeAndWait(() -> assertEquals(List.of("OLD", "SOON"), rows(find(nearList, JTable.class), 6)));

        JTable expired = find(open("Expired Items (List)"), JTable.class);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(List.of("AMOXY 250 OLD"), rows(expired, 2, 6));
            expired.setRowSelectionInterval(0, 0);
            // The table's S action works on the selected row and opens a screen whose table should
            // show the batch OLD in its second column.
            expired.getActionMap().get("S").actionPerformed(null);
        });
        JTable stock = find(((JDesktopPane) main.getContentPane()).getSelectedFrame(), JTable.class);
        await(() -> stock.getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> assertEquals("OLD", stock.getValueAt(0, 1)));
    }

    // the text of the SEARCH field, as Enter in it hands it on, and the batch numbers that are left
    static List<String> search(JInternalFrame screen, String key) throws Exception {
        // A list carries the result out of the lambda, which cannot assign a local variable.
        List<List<String>> left = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JTextField search = find(screen, JTextField.class);
            search.setText(key);
            search.postActionEvent();
            left.add(rows(find(screen, JTable.class), 6));
        });
        return left.get(0);
    }

    @Test
    void theSearchOfBothExpiryListsNarrowsThemByItemNameOrCode() throws Exception {
        JInternalFrame near = open("Items Near Expiry (List)");
        assertEquals(List.of("SOON"), search(near, "CALPOL"));
        assertEquals(List.of(), search(near, "ZZZ"));
        // An empty search brings both batches back.
        assertEquals(List.of("OLD", "SOON"), search(near, ""));

        JInternalFrame expired = open("Expired Items (List)");
        // The expired list also matches by code: A1 finds OLD, while CALPOL, which has not
        // expired, finds nothing.
        assertEquals(List.of("OLD"), search(expired, "A1"));
        assertEquals(List.of(), search(expired, "CALPOL"));
    }

    @Test
    void expiryByPartyListsTheSuppliersOfTheBatchesExpiringInThePeriodAndEveryCreditor() throws Exception {
        ExpiryByParty screen = (ExpiryByParty) open("Expiry by Party");
        SwingUtilities.invokeAndWait(() -> {
            // The period, from 10 days back to 60 days ahead, covers both expiry dates (5 days
            // back and 30 days ahead).
            screen.dpFrom.setDate(new Date(NOW - 10 * DAY));
            screen.dpTo.setDate(new Date(NOW + 60 * DAY));
        });
        // the load of the opening period may still be on its way: EXPIRY again until the period's rows show
        await(() -> rows(screen.table, 0, 1, 2).equals(List.of("ACME 2 140.00")) || clicked(screen.btnExpiry));

        SwingUtilities.invokeAndWait(() -> screen.btnCreditors.doClick());
        // With creditors shown, BETA appears after ACME with no batches and 0.00.
        await(() -> rows(screen.table, 0, 1, 2).equals(List.of("ACME 2 140.00", "BETA 0 0.00")));
    }

    @Test
    void ptrExportsTheColumnsOfItsTable() throws Exception {
        PtrList screen = (PtrList) open("Price to Retailer (PTR)");
        await(() -> screen.table.getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> {
            // The CTRL_E action opens the export screen, taken as the selected frame; its first
            // five columns are compared after sorting.
            screen.getActionMap().get("CTRL_E").actionPerformed(null);
            JTable export = find(((JDesktopPane) main.getContentPane()).getSelectedFrame(), JTable.class);
            assertEquals(List.of("A1 AMOXY 250 OLD 50.00 0.00", "C1 CALPOL 500 SOON 50.00 0.00"),
                    rows(export, 0, 1, 2, 3, 4).stream().sorted().toList());
        });
    }

    @Test
    void pricingSchemesListTheSchemesOfThePriceColumns() throws Exception {
        JTable table = find(open("Pricing Schemes"), JTable.class);
        SwingUtilities.invokeAndWait(() -> {
            // Ten schemes, the first named SCHEME 1 with Y in the next column.
            assertEquals(10, table.getRowCount());
            assertEquals("SCHEME 1 Y", rows(table, 1, 2).get(0));
        });
    }
}
