/*
 * Builds a per-item-group summary of vouchers of one type over a date range, fills a JTable with
 * it and shows the totals in labels. Both setupUI overloads must run before Load_by_Date, since
 * populateTable writes to the table model and the labels. Call setVoucherType and setVoucherName
 * before loading too. Load_by_Date fills sList, and populateTable turns it into rows and running
 * totals. Print reads those totals back, so it needs a load first. addShortCuts binds Enter to a
 * drill-down window for the selected group, Ctrl+P to printing and Ctrl+E to spreadsheet export.
 */
package px.peasx.ui.pos.itemR.utils;

import com.peasx.desktop.company.db.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;
import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.items.GroupSummaryList;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.itemR.ui.Item_Summary_Group;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Purchase__ItemGroup__Summary {

    public Purchase__ItemGroup__Summary(JInternalFrame frame) {
        this.frame = frame;
    }

    StockFactory sf = new StockFactory();

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dff = new DecimalFormat("0.000");

    /**
     * Passed to the summary query and to the drill-down window. It stays 1 unless setVoucherType
     * changes it.
     */
    int VCH_TYPE = 1;
    /**
     * Only passed on to the drill-down window.
     */
    String VCH_NAME = "";

    ArrayList<InvVoucher> sList = new ArrayList<>();
    List<Long> itemIdList = new ArrayList<>();

    DateSetter ds = new DateSetter();

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker dt_from;
    JXDatePicker dt_to;
    JLabel totalItem;
    JLabel tf_billed;
    JLabel tf_disc;
    JLabel tf_taxable;
    JLabel tf_tax;
    JLabel L_Total;
    /**
     * Running totals. They are null until the first populateTable, which recreates them from zero
     * on every load.
     */
    BigDecimal billed, disc, tax, taxable, total;

    /**
     * Column indexes must follow the value order of the rows built in populateTable. Cash discount
     * is column 3 and trade discount column 4.
     */
    short TCOL_INV_ID = 0;
    short TCOL_ITEM_NAME = 1;
    short TCOL_BILLED = 2;
    short TCOL_TDISC = 4;
    short TCOL_CDISC = 3;
    short TCOL_TAXABLE = 5;
    short TCOL_TAX = 6;
    short TCOL_TOTAL = 7;

    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(this.table);
        ts.changeHeader();
        // Column 0 keeps the group id hidden. The Enter action still reads it from there.
        ts.HideColumn(TCOL_INV_ID);
        ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TDISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_CDISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TAXABLE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
    }

    public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, JLabel totalItem, JLabel tf_billed, JLabel tf_disc, JLabel tf_taxable, JLabel tf_tax, JLabel L_Total) {
        this.dt_from = dt_from;
        this.dt_to = dt_to;
        this.totalItem = totalItem;
        this.tf_billed = tf_billed;
        this.tf_disc = tf_disc;
        this.tf_taxable = tf_taxable;
        this.tf_tax = tf_tax;
        this.L_Total = L_Total;
        // The range starts out as the first day of this month through today.
        ds.setFirstDateOfMonth(dt_from);
        ds.setDateToday(dt_to);
    }

    public void setVoucherType(int vchType) {
        VCH_TYPE = vchType;
    }

    public void setVoucherName(String vchName) {
        VCH_NAME = vchName;
    }

    /**
     * The range runs from the first millisecond of the start day to the last millisecond of the
     * end day, so both end days count in full.
     */
    public void Load_by_Date() {
        sList = new GroupSummaryList().vchItemGroupSummary(VCH_TYPE,
                new long[]{ds.getFirstMillisOfDay(dt_from), ds.getLastMillisOfDay(dt_to)});
        populateTable();
    }

    private void populateTable() {
        // Rows are cleared and totals reset, so a reload replaces the earlier result instead of
        // adding to it.
        new TableStyle(table).clearRows();

        billed = new BigDecimal("0");
        disc = new BigDecimal("0");
        tax = new BigDecimal("0");
        taxable = new BigDecimal("0");
        total = new BigDecimal("0");

        for (InvVoucher vch : sList) {

            billed = billed.add(new BigDecimal(vch.getBilledAmount()));
            // The discount total adds trade and cash discount together.
            disc = disc.add(new BigDecimal(vch.getTreadDiscAmount() + vch.getCashDiscAmount()));
            taxable = taxable.add(new BigDecimal(vch.getActualTaxable()));
            tax = tax.add(new BigDecimal(vch.getTaxAmount()));
            total = total.add(new BigDecimal(vch.getTotalAmount()));

            // The bill column is rebuilt as taxable plus both discounts, and the grand total
            // column as taxable plus tax. For example, taxable 100, trade 5, cash 2 and tax 18
            // give bill 107.00 and total 118.00.
            model.addRow(new Object[]{
                vch.getItemGroupId(),
                vch.getItemGroupName(),
                df.format((vch.getActualTaxable() + vch.getTreadDiscAmount() + vch.getCashDiscAmount())),
                df.format(vch.getCashDiscAmount()),
                df.format(vch.getTreadDiscAmount()),
                df.format(vch.getActualTaxable()),
                df.format(vch.getTaxAmount()),
                df.format(vch.getActualTaxable() + vch.getTaxAmount()),});
        }
        model.fireTableDataChanged();

        // The count is the number of groups returned, one row each.
        totalItem.setText(sList.size() + "");
        tf_billed.setText(df.format(billed.doubleValue()));
        tf_disc.setText(df.format(disc.doubleValue()));
        tf_taxable.setText(df.format(taxable.doubleValue()));
        tf_tax.setText(df.format(tax.doubleValue()));
        L_Total.setText(df.format(total.doubleValue()));

    }

    public void addShortCuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dt_from);

        // Enter reads the selected row's hidden id (column 0) and name (column 1). It opens the
        // detail window with the same range, voucher type and voucher name.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                long f = ds.getFirstMillisOfDay(dt_from);
                long t = ds.getLastMillisOfDay(dt_to);

                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                String name = table.getValueAt(table.getSelectedRow(), 1).toString();

                win.openDown(new Item_Summary_Group(f, t, id, VCH_TYPE, name, VCH_NAME), frame.getDesktopPane());
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Print();
            }

        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportToXL();
            }

        });
    }

    public void exportToXL() {

        String[] headers = {"GROUP NAME", "BILL AMOUNT", "CASH DISC", "TRADE DISC", "TAXABLE VALUE", "TAX AMOUNT", "GRAND TOTAL",};
        // Model columns 1 to 7 pair with the seven headers in order, leaving out the hidden id
        // column.
        int[] columns = new int[]{1, 2, 3, 4, 5, 6, 7};
        new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));
    }

    public void Print() {

        // Keys and values in this map go to the report template as text parameters.
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dt_from.getDate().getTime()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dt_to.getDate().getTime()));
        hm.put("PAGE_TITTLE", "SOLD ITEM GROUP SUMMARY");
        hm.put("TOTAL_ITEM", "" + table.getRowCount());
        hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(billed.doubleValue()));
        hm.put("TOTAl_TAX_AMOUNT", "" + df.format(tax.doubleValue()));
        hm.put("TOTAl_DISCOUNT_AMOUNT", "" + df.format(disc.doubleValue()));
        hm.put("TOTAl_AMOUNT", "" + df.format(total.doubleValue()));

        // Each of the table's first six column names is mapped to a "COLUMN_n" key.
        for (int col = 0; col < 6; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/001_Group_Summary.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

}
