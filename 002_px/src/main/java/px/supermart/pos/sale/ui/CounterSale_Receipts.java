/*
 * The constructor builds the table, date pickers, search field and total labels, then passes them
 * to Utils__Receipt_FromCounterSale. That helper sets up the table, binds search and totals, sets
 * the dates, adds shortcuts and loads the first list. initComponents must run first, because the
 * helper receives the controls it creates. LOAD reloads for the chosen dates and EXCEL exports.
 */
package px.supermart.pos.sale.ui;

import com.peasx.desktop.conf.Application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.supermart.pos.sale.utils.Utils__Receipt_FromCounterSale;

// Counter sales of a period with the cash and bank received on each; Utils__Receipt_FromCounterSale fills it.
public class CounterSale_Receipts extends JInternalFrame {

    public CounterSale_Receipts() {
        super("RECEIPTS FROM COUNTER SALES", true, true, true, true);
        initComponents();

        utils = new Utils__Receipt_FromCounterSale(this);
        utils.setupTable(table);
        utils.setupUI(tfSearch, lInvoices, lGrandTotal, lCash, lBank);
        // The pickers are handed to the helper together with two zero arguments; loadDatewise then
        // reads the period from them.
        utils.setDate(pkrFrom, pkrTo, 0, 0);
        utils.addShortcut();
        utils.loadDatewise();

        // The buttons are wired after the first load, so the window opens with data and LOAD
        // repeats the same loadDatewise call.
        btnLoad.addActionListener(e -> utils.loadDatewise());
        btnExcel.addActionListener(e -> utils.exportXls());
    }

    private void initComponents() {
        // Cells are read-only. The columns run from the invoice id through the invoice total, cash
        // and bank receipts to the balance, and the helper fills them.
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "DATE", "VCH NO", "CUSTOMER", "PHONE NO",
            "INVOICE TOTAL", "CASH RECEIPT", "BANK RECEIPT", "BALANCE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // Both pickers show dates in the application's configured format.
        pkrFrom.setFormats(Application.DATE_FORMAT);
        pkrTo.setFormats(Application.DATE_FORMAT);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("FROM"));
        top.add(pkrFrom);
        top.add(new JLabel("TO"));
        top.add(pkrTo);
        top.add(btnLoad);
        top.add(new JLabel("   SEARCH"));
        top.add(tfSearch);
        top.add(btnExcel);

        // Three label-and-value pairs make up the six cells of the one-row grid along the bottom.
        JPanel bottom = new JPanel(new GridLayout(1, 6, 4, 0));
        bottom.add(new JLabel("INVOICE TOTAL:", JLabel.RIGHT));
        bottom.add(lGrandTotal);
        bottom.add(new JLabel("CASH RECEIPT:", JLabel.RIGHT));
        bottom.add(lCash);
        bottom.add(new JLabel("BANK RECEIPT:", JLabel.RIGHT));
        bottom.add(lBank);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(1000, 540);
    }

    Utils__Receipt_FromCounterSale utils;
    JTable table;
    JXDatePicker pkrFrom = new JXDatePicker();
    JXDatePicker pkrTo = new JXDatePicker();
    JTextField tfSearch = new JTextField(16);
    JButton btnLoad = new JButton("LOAD");
    JButton btnExcel = new JButton("EXCEL");
    JLabel lInvoices = new JLabel("0"), lGrandTotal = new JLabel("0.00"), lCash = new JLabel("0.00"), lBank = new JLabel("0.00");
}
