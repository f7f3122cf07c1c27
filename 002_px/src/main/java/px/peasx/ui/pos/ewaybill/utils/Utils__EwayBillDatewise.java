/*
 * Fills a Swing table inside an internal frame with e-way bills for a chosen date range,
 * optionally filtered by search text. Call setupTable and setupUI first, because the load methods
 * read the date pickers, the search field, the table model and the style helper that those calls
 * store. Each load replaces the shared list and then redraws the table from it. addShortCuts binds
 * keys to the stored frame, table, search field and from-date picker.
 */
package px.peasx.ui.pos.ewaybill.utils;

import com.peasx.desktop.conf.Application;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.ewaybill.EWayBillList;
import px.peasx.db.models.pos.InvEWayBills;

import uiAction.table.TableKeys;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

public class Utils__EwayBillDatewise {

    public Utils__EwayBillDatewise(JInternalFrame frame) {
        this.frame = frame;

    }
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JTextField tfSearch;
    JLabel L_Invoice;

    TableStyle ts;

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Column 0 holds the bill id written by loadTable, so rows keep their id without showing
        // it.
        ts.HideColumn(0);
        // Column 7 is the grand total, which is right-aligned as a number.
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);

        ts.clearRows();

    }

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JTextField tfSearch) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.tfSearch = tfSearch;
        // Presets both pickers so that a load has a range even before the user picks dates.
        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);

    }

    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public void LoadDatewise() {
        // Passes empty search text, so this differs from LoadSearch only in that filter. The range
        // runs from the start of the from-day to the end of the to-day.
        list = new EWayBillList().byDate(ds.getFirstMillisOfDay(dateFrom), ds.getLastMillisOfDay(dateTo), "");
        loadTable();
    }

    public void LoadSearch() {
        list = new EWayBillList().byDate(ds.getFirstMillisOfDay(dateFrom), ds.getLastMillisOfDay(dateTo), tfSearch.getText());
        loadTable();
    }

    public void addShortCuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpen();
               

            }
        });

    }

    public void exportToXL() {
    }

    public void Print() {

        
    }

    /**
     * Clears the rows and adds one row per bill in list order. Column 6 is always blank. A total
     * of 1234.5 shows as "1234.50".
     */
    public void loadTable(){
        ts.clearRows();
        for (InvEWayBills bill : list) {
            model.addRow(new Object[]{bill.getId(), sdf.format(bill.getLongDate()), bill.getVchNo(), bill.getLedgerName(),
                bill.getEwayBillNo(), bill.getVehicleNo(), "", df.format(bill.getGrandTotal())});
        }
    }
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();

 

    /**
     * Starts empty, so loadTable before any load shows no rows. Each load call replaces it.
     */
    ArrayList<InvEWayBills> list = new ArrayList<>();

}
