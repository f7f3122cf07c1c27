/*
 * Backs a date-range view of one item's vouchers: it configures the table, binds labels and date
 * pickers, loads data in the background, and wires keys for printing, exporting and opening a
 * voucher. The owning frame must call setupTable and both setUI methods before loadByDate, since
 * the load's completion writes to the table model and the labels. loadByDate reads the period from
 * the pickers and fetches the item's stock record and voucher list. It then fills one row per
 * voucher and shows opening, inward, outward and closing totals. inventory stays null until a load
 * succeeds, so Print needs a finished load.
 */
package px.peasx.ui.inv.stcokio.utils;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.inv.stock.StockIO_Sum;
import px.peasx.db.db.inv.stock.StockLoader;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.entr.ui.Entr_Sale;
import px.peasx.ui.pos.entr.ui.Purchase;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__ItemIO_ByDate {

    /**
     * frame parents the dialogs and windows opened from here; itemId selects the item for every
     * query.
     */
    public Utils__ItemIO_ByDate(JInternalFrame frame, long itemId) {
        this.frame = frame;
        this.itemId = itemId;
    }

    /**
     * Hides the id, master id and voucher group columns, which stay in the model for the Enter
     * action, and right-aligns the four quantity and value columns.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.HideColumn(ID);
        ts.HideColumn(MASTER_ID);
        ts.HideColumn(VCH_GROUP);
        ts.cellAlign(INWARD, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(INWARD_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(OUTWARD, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(OUTWARD_VALUE, TableStyle.CELL_ALIGN_RIGHT);
        ts.clearRows();
        ts.autoResize();
    }

    public void setUI(JLabel L_itemName, JLabel L_ItemOpening, JLabel L_ItemClosing,
            JLabel L_ItemInward, JLabel L_ItemOutward) {
        this.L_itemName = L_itemName;
        this.L_ItemOpening = L_ItemOpening;
        this.L_ItemClosing = L_ItemClosing;
        this.L_ItemInward = L_ItemInward;
        this.L_ItemOutward = L_ItemOutward;
    }

    /**
     * period holds the start and end in epoch milliseconds. Only the pickers, not the array,
     * supply the range on later loads.
     */
    public void setUI(JXDatePicker dtFrom, JXDatePicker dtTo, long[] period) {
        this.pkrFrom = dtFrom;
        this.pkrTo = dtTo;
        this.pkrFrom.setDate(new java.util.Date(period[0]));
        this.pkrTo.setDate(new java.util.Date(period[1]));
    }

    public void loadByDate() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The period is read from the pickers at load time, so each reload uses whatever
                // dates are currently chosen.
                long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
                inventory = new StockLoader().byId(itemId).get();
                list = new VchItemLoader().stockIoByItem(itemId, period).getList();
                return null;
            }

            @Override
            protected void done() {
                // get rethrows any failure from the background work. On failure a message is shown
                // and the table and labels keep their previous contents.
                try {
                    get();
                } catch (InterruptedException | ExecutionException e) {
                    JOptionPane.showMessageDialog(frame, "Cannot load the item: " + e.getMessage());
                    return;
                }
                // All three run on the Swing thread after inventory and list have been set.
                setTableItems();
                loadItemDetail();
                setIO();
            }
        };
        task.execute();
    }

    private void loadItemDetail() {
        L_itemName.setText(inventory.getItemName());

        // The product value is spread over the unit conversion at ten decimal places, e.g. 120
        // over 12 gives 10; a conversion of zero makes divide throw ArithmeticException.
        BigDecimal value = new BigDecimal(inventory.getProductValue());
        BigDecimal conversion = new BigDecimal(inventory.getItemUnitConversion());
        valuInSubUnit = value.divide(conversion, 10, RoundingMode.HALF_EVEN);
    }

    private void setIO() {

        double opening = inventory.getOpeningStock();
        double inward = 0, outward = 0, closing = 0;

        for (InvVoucher item : list) {
            if (item.getInventoryIO().equals("I")) {
                inward += item.getQntyShipped();
            } else {
                outward += item.getQntyShipped();
            }
        }

        L_ItemInward.setText(StockFactory.getStrStock(inward, inventory.getItemUnitConversion(), inventory.getItemUnitScale(),
                inventory.getItemUnit(), inventory.getItemAltUnit()));
        L_ItemOutward.setText(StockFactory.getStrStock(outward, inventory.getItemUnitConversion(), inventory.getItemUnitScale(),
                inventory.getItemUnit(), inventory.getItemAltUnit()));

        // Opening is the stored opening plus the total getTotalIO reports up to one millisecond
        // before the period start. For example, stored 50 with a reported 10 gives 60, and with 20
        // inward and 15 outward the closing is 65.
        long[] period = DatePkrs.getPeriod(pkrFrom, pkrTo);
        double opIO = new StockIO_Sum().getTotalIO(itemId, 0, period[0] - 1);
        opening += opIO;

        closing = opening + inward - outward;

        L_ItemOpening.setText(StockFactory.getStrStock(opening, inventory.getItemUnitConversion(), inventory.getItemUnitScale(),
                inventory.getItemUnit(), inventory.getItemAltUnit()));
        L_ItemClosing.setText(StockFactory.getStrStock(closing, inventory.getItemUnitConversion(), inventory.getItemUnitScale(),
                inventory.getItemUnit(), inventory.getItemAltUnit()));
    }

    public void actions() {
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);
        wKey.setFocusDuration(pkrFrom);
        wKey.setCTRL_P(() -> {
            Print();
        });
        wKey.setCTRL_E(() -> {
            exportToXL();
        });
        
        // Enter opens the selected row's voucher by its group: 1 opens a sale entry and 3 a
        // purchase entry, each for the row's master id; any other group opens nothing.
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> {
            long masterId = ts.getLong(MASTER_ID);
            long vchGroup = ts.getLong(VCH_GROUP);
            WindowOpener win = new WindowOpener(frame);
            if (vchGroup == 1) {
                win.OpenDown(new Entr_Sale(masterId));
            }
            if (vchGroup == 3) {
                win.OpenDown(new Purchase(masterId));
            }
        });
    }

    public void Print() {
        // Parameters for the report template: title, item name and date range, plus each column's
        // header name mapped to COLUMN_ followed by its index.
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("PAGE_TITTLE", "INVENTORY INWARD AND OUTWARD DETAIL");
        hm.put("ITEM_NAME", "" + inventory.getItemName());
        hm.put("DATE_FROM", "" + DatePkrs.getStrDate(pkrFrom));
        hm.put("DATE_TO", "" + DatePkrs.getStrDate(pkrTo));
        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/inv_stockio_item.jasper";
        Print_JTable PT = new Print_JTable("ITEM REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    public void exportToXL() {
        String[] header = {"DATE", "PARTY NAME", "VCH TYPE", "VCH NO", "INWARD QNTY",
            "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE"};
        // Exports columns 2, 3 and 5 to 10 in that order under the eight headers, leaving out the
        // hidden id, master id and group columns.
        int[] columns = {2, 3, 5, 6, 7, 8, 9, 10};
        new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
    }

    public void setTableItems() {

        // Rows are cleared first, so an empty list leaves an empty table.
        ts.clearRows();
        if (list.isEmpty()) {
            return;
        }

        for (InvVoucher item : list) {

            String IO_QNTY = StockFactory.getBilledQnty(item).toUpperCase();

            // Inward rows fill the inward quantity and value columns and leave the outward ones
            // blank, and outward rows the reverse; amounts are shown with two decimals.
            if (item.getInventoryIO().equals("I")) {
                model.addRow(new Object[]{
                    item.getId(),
                    item.getMasterId(),
                    dTimes.getStrDate(item.getLongDate()),
                    item.getLedgerName(),
                    item.getVchGroup(),
                    item.getVchType(),
                    item.getVchNo(),
                    IO_QNTY,
                    Decimals.get2(item.getTotalAmount()),
                    "",
                    ""
                });
            }

            if (item.getInventoryIO().equals("O")) {
                model.addRow(new Object[]{
                    item.getId(),
                    item.getMasterId(),
                    dTimes.getStrDate(item.getLongDate()),
                    item.getLedgerName(),
                    item.getVchGroup(),
                    item.getVchType(),
                    item.getVchNo(),
                    "",
                    "",
                    IO_QNTY,
                    Decimals.get2(item.getTotalAmount())
                });
            }

        }

    }

    /**
     * Filled by loadByDate's background task and read by setTableItems and setIO.
     */
    ArrayList<InvVoucher> list = new ArrayList<>();
    InvStock inventory;

    DateTimes dTimes = new DateTimes();

    JInternalFrame frame;

    JXDatePicker pkrFrom, pkrTo;
    JTable table;
    TableStyle ts;
    DefaultTableModel model;

    long itemId = 0;
    /**
     * Set by loadItemDetail from the product value and unit conversion; starts at zero.
     */
    BigDecimal valuInSubUnit = new BigDecimal("0");

    JLabel L_itemName;
    JLabel L_ItemOpening;
    JLabel L_ItemClosing;
    JLabel L_ItemInward;
    JLabel L_ItemOutward;

    /**
     * Column indices of the table model, in the same order as the row arrays built in
     * setTableItems.
     */
    private static final int ID = 0;
    private static final int MASTER_ID = 1;
    private static final int DATE = 2;
    private static final int LEDGER_AC = 3;
    private static final int VCH_GROUP = 4;
    private static final int VCH_TYPE = 5;
    private static final int VCH_NO = 6;
    private static final int INWARD = 7;
    private static final int INWARD_VALUE = 8;
    private static final int OUTWARD = 9;
    private static final int OUTWARD_VALUE = 10;

}
