/*
 * Keeps a table of barcode label rows (code, name, MRP, price, packing, manufacture date, expiry
 * date and quantity) that can be exported. The constructor builds the first row from the inventory
 * item with the given id, dated today with quantity 1. It feeds that row through onBarcodeItemAdd,
 * the same method the label-entry screen calls back through BarcodeItems. F4 or the button opens
 * that screen with this frame as its listener. Delete removes the selected row, and Ctrl+E or the
 * export button hands the table to Table_XLSExport.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.inv.InvBarcode;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.barcode.utils.BarcodeItems;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

// The barcode labels to print, the item's own first; more are typed on the barcode screen; exported to Excel.
public class Barcode extends JInternalFrame implements BarcodeItems {

    public Barcode(long itemId) {
        super("BARCODE LABELS", true, true, true, true);
        // initComponents must run before the first row is added, because onBarcodeItemAdd writes
        // into the model it creates.
        initComponents();

        ViewInventory item = new InventoryLoader().getInventory(itemId);
        DateTimes dTimes = new DateTimes();
        InvBarcode ib = new InvBarcode();
        ib.setItemCode(item.getItemCode());
        ib.setItemName(item.getItemName());
        ib.setMrp(Decimals.get2(item.getMRP()));
        ib.setPrice(Decimals.get2(item.getPriceWithTax()));
        ib.setPacking(item.getPacking());
        // MNF is today's date, not a date stored for the item. An expiry of 0 is taken as "none"
        // and left blank instead of being formatted as a date.
        ib.setMnf(dTimes.getStrDate(System.currentTimeMillis()));
        ib.setExp(item.getExpDate() == 0 ? "" : dTimes.getStrDate(item.getExpDate()));
        ib.setQnty("1");
        onBarcodeItemAdd(ib);

        btnAdd.addActionListener(e -> addLabel());
        btnExport.addActionListener(e -> exportToXL());
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setFocusOnTable(table);
        wKey.setF4(() -> addLabel());
        wKey.setCTRL_E(() -> exportToXL());
        // Delete does nothing when no row is selected, since the selected row is then -1.
        new TableKeysAction(table).onDELETE(() -> {
            int row = table.getSelectedRow();
            if (row >= 0) {
                model.removeRow(row);
            }
        });
    }

    @Override
    public void onBarcodeItemAdd(InvBarcode ib) {
        // The value order must match the headers in initComponents and exportToXL: code, name,
        // MRP, price, packing, MNF, EXP, QNTY.
        model.addRow(new Object[]{ib.getItemCode(), ib.getItemName(), ib.getMrp(), ib.getPrice(), ib.getPacking(),
            ib.getMnf(), ib.getExp(), ib.getQnty()});
    }

    private void addLabel() {
        // The fully qualified class is the label-entry screen in another package, which shares
        // this class's simple name. It receives this frame so that it can call onBarcodeItemAdd.
        new WindowOpener(this).Open(new px.peasx.ui.inv.barcode.ui.Barcode(this));
    }

    public void exportToXL() {
        String[] header = {"ITEM CODE", "ITEM NAME", "MRP", "PRICE", "PACKING", "MNF", "EXP", "QNTY"};
        // All eight model columns are exported in model order, under the header above.
        int[] columns = {0, 1, 2, 3, 4, 5, 6, 7};
        new WindowOpener(this).Open(new Table_XLSExport(table, header, columns));
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[]{"ITEM CODE", "ITEM NAME", "MRP", "PRICE", "PACKING", "MNF", "EXP",
            "QNTY"}, 0);
        table = new JTable(model);
        table.setRowHeight(24);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 2, 3 and 7 are MRP, PRICE and QNTY, the numeric ones.
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

        JLabel headline = new JLabel("BARCODE LABELS");
        headline.setFont(new Font("Tahoma", Font.PLAIN, 20));
        headline.setForeground(new Color(0, 102, 102));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(headline);
        top.add(btnAdd);
        top.add(btnExport);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(900, 420);
    }

    JTable table;
    DefaultTableModel model;
    JButton btnAdd = new JButton("ADD LABEL (F4)");
    JButton btnExport = new JButton("EXPORT (CTRL+E)");
}
