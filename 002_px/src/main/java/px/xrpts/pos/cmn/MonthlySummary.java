/*
 * Shows one pre-filled row per financial-year month from FYMonths and fills in each row's invoice
 * count and amounts as subclasses report them. Subclasses load the data, possibly off the event
 * thread, and call updateTableRow with each month's index. The sums are also kept in an array, so
 * loadTotal can build the year's total line, and getPrintMap passes that line on for printing.
 * getDuration turns the selected row back into its month's date range.
 */
package px.xrpts.pos.cmn;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.models.pos.InvVoucherMaster;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The twelve months of the financial year, a row each with the count and totals of its invoices, and the year's total.
public abstract class MonthlySummary extends JInternalFrame {

    /**
     * Row i of the table, months.get(i) and sums[i] all refer to the same month, which is why the
     * array is sized from the months list.
     */
    final List<FYMonths.FYDates> months = FYMonths.getMonths();
    /**
     * An entry stays null until updateTableRow stores that month; loadTotal skips nulls.
     */
    final InvVoucherMaster[] sums = new InvVoucherMaster[months.size()];
    final JLabel lTitle = new JLabel();
    final JLabel lTotal = new JLabel(" ");
    final DefaultTableModel model = new DefaultTableModel(
            new String[]{"MONTH", "INVOICES", "TAXABLE VALUE", "TAX", "DISCOUNT", "GRAND TOTAL"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    final JTable table = new JTable(model);

    public MonthlySummary() {
        super("MONTHLY SUMMARY " + Application.FISCAL_YEAR, true, true, true, true);
        for (FYMonths.FYDates month : months) {
            // Every month row exists before any load, so updateTableRow can set cells by index
            // without adding rows.
            model.addRow(new Object[]{month.getMonth(), "", "", "", "", ""});
        }
        table.setRowHeight(26);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(1, TableStyle.CELL_ALIGN_CENTER);
        for (int col = 2; col < model.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        ts.autoResize();

        lTitle.setFont(lTitle.getFont().deriveFont(Font.BOLD, 15f));
        lTitle.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
        lTotal.setFont(lTotal.getFont().deriveFont(Font.BOLD));
        lTotal.setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));
        setLayout(new BorderLayout());
        add(lTitle, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(lTotal, BorderLayout.SOUTH);
        setSize(900, 520);

        WinKeysAction keys = new WinKeysAction(this);
        keys.setFocusOnTable(table);
        keys.setCTRL_P(this::printReport);

        // The abstract setTitle() fills lTitle, then the frame title is copied from it. That call,
        // setTableKeys and loadData all run inside this constructor, before subclass field
        // initialisers.
        setTitle();
        setTitle(lTitle.getText());
        setTableKeys();
        loadData();
    }

    public abstract void setTitle();

    public abstract void loadData();

    public abstract void setTableKeys();

    public abstract void printReport();

    public JLabel getLTitle() {
        return lTitle;
    }

    public JTable getTable() {
        return table;
    }

    public List<FYMonths.FYDates> getMonths() {
        return months;
    }

    // shows the count and totals of the month of row index (may be called off the event thread)
    public void updateTableRow(InvVoucherMaster sum, int index) {
        // The sum is stored at once on the calling thread, while the cells are set later on the
        // event thread. A loadTotal called after the last update on the same thread therefore sees
        // every stored sum. index must be in 0..11 for twelve months, or the array store throws.
        sums[index] = sum;
        SwingUtilities.invokeLater(() -> {
            model.setValueAt(sum.getInvoiceCount(), index, 1);
            model.setValueAt(Decimals.get2(sum.getTaxableValue()), index, 2);
            model.setValueAt(Decimals.get2(sum.getTaxAmount()), index, 3);
            model.setValueAt(Decimals.get2(sum.getTotalDiscAmount()), index, 4);
            model.setValueAt(Decimals.get2(sum.getGrandTotal()), index, 5);
        });
    }

    // the year's total of the months loaded
    public void loadTotal() {
        // Sums four values over the stored months; the discount is shown per month but left out of
        // the year line. Example: two loaded months with 3 and 5 invoices and grand totals 100 and
        // 250 give 8 INVOICES and a grand total of 350.
        int invoices = 0;
        double taxable = 0, tax = 0, total = 0;
        for (InvVoucherMaster sum : sums) {
            if (sum != null) {
                invoices += sum.getInvoiceCount();
                taxable += sum.getTaxableValue();
                tax += sum.getTaxAmount();
                total += sum.getGrandTotal();
            }
        }
        String text = "YEAR " + Application.FISCAL_YEAR + "     " + invoices + " INVOICES     TAXABLE VALUE "
                + Decimals.get2(taxable) + "     TAX " + Decimals.get2(tax) + "     GRAND TOTAL " + Decimals.get2(total);
        // The text is built on the calling thread; only the label update goes to the event thread.
        SwingUtilities.invokeLater(() -> lTotal.setText(text));
    }

    // the first and last millis of the month of the selected row (the first month when none is selected)
    public long[] getDuration() {
        // Math.max maps "no selection" (-1) to row 0.
        FYMonths.FYDates month = months.get(Math.max(table.getSelectedRow(), 0));
        return new long[]{month.getDatFrom(), month.getDatTo()};
    }

    // the report parameters: the company, the financial year and the year's total
    public Map<String, Object> getPrintMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("COMPANY_NAME", Application.getCompany().getCompanyName());
        map.put("FISCAL_YEAR", Application.FISCAL_YEAR);
        // TOTAL is whatever lTotal shows at the moment, so it stays blank until loadTotal's queued
        // update has run.
        map.put("TOTAL", lTotal.getText());
        return map;
    }
}
