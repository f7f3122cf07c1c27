/*
 * Works out what to reorder per item for a number of lead days. For each item it shows the stock
 * in hand, pending orders, order level, daily demand, shortfall, quantity to order and estimated
 * value, with the total value below. The frame builds the controls; the helper receives the table
 * and total label, then the search field, lead days field and demand checkbox, and does the
 * calculation, printing and Excel export. CALCULATE, ENTER in the lead days field and the building
 * of the frame each run the full calculation.
 */
package px.peasx.ui.inv.rol.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.ui.inv.rol.utils.Utils__ReorderQnty;

import uistyle.tf.TextField;

// The items to order for the lead days, from their daily demand and stock in hand, with the estimated cost.
public class StockForecast extends JInternalFrame {

    public StockForecast() {
        super("STOCK FORECASTING", true, true, true, true);
        model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "IN HAND", "PENDING ORDER",
            "ORDER LEVEL", "DAILY DEMAND", "SHORT FALL", "TO ORDER", "ESTIMATED VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setModel(model);
        table.setRowHeight(24);
        tfSearch.setColumns(18);
        tfLeadDays.setColumns(5);
        // Starts at one lead day with the checkbox ticked, so the first calculation has inputs
        // before the user enters any.
        tfLeadDays.setText("1");
        chkPredefined.setSelected(true);
        lValue.setFont(new Font("Tahoma", Font.BOLD, 14));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tfSearch);
        top.add(new JLabel("LEAD DAYS"));
        top.add(tfLeadDays);
        top.add(chkPredefined);
        top.add(btnLoad);
        top.add(btnPrint);
        top.add(btnExcel);
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(new JLabel("ESTIMATED VALUE"));
        bottom.add(lValue);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(1100, 600);

        utils = new Utils__ReorderQnty(this);
        utils.setupUI(table, lValue);
        // Outputs (table, total) and inputs (search, lead days, checkbox) are both handed over
        // before the first loadAll below.
        utils.setupUI(tfSearch, tfLeadDays, chkPredefined);
        utils.shortCut();
        btnLoad.addActionListener(e -> utils.loadAll());
        // ENTER in the lead days field recalculates, so changing the days needs no button press.
        tfLeadDays.addActionListener(e -> utils.loadAll());
        btnPrint.addActionListener(e -> utils.print());
        btnExcel.addActionListener(e -> utils.exportToXL());
        utils.loadAll();
    }

    Utils__ReorderQnty utils;
    JTable table = new JTable();
    DefaultTableModel model;
    JTextField tfSearch = new TextField().text();
    JTextField tfLeadDays = new TextField().integerOnly();
    JCheckBox chkPredefined = new JCheckBox("PREDEFINED DEMAND");
    JLabel lValue = new JLabel("0.00");
    JButton btnLoad = new JButton("CALCULATE");
    JButton btnPrint = new JButton("PRINT");
    JButton btnExcel = new JButton("EXCEL");
}
