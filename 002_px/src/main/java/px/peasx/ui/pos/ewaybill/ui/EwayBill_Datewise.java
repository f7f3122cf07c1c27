/*
 * Lists e-way bills in a read-only table with FROM and TO date pickers, a LOAD button and a search
 * field. The frame builds the widgets and then hands them to a Utils__EwayBillDatewise, which sets
 * up the table, the pickers and the shortcuts. It runs a first date load during construction.
 * After that, LOAD repeats the date load, and pressing Enter in the search field runs a search.
 */
package px.peasx.ui.pos.ewaybill.ui;

import com.peasx.desktop.conf.Application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.pos.ewaybill.utils.Utils__EwayBillDatewise;

// The e-way bills of a period; Utils__EwayBillDatewise sets up the table and the dates.
public class EwayBill_Datewise extends JInternalFrame {

    public EwayBill_Datewise() {
        super("E-WAY BILLS BY DATE", true, true, true, true);
        initComponents();

        // The table and pickers must be configured before the first LoadDatewise, because that
        // load fills them.
        utils = new Utils__EwayBillDatewise(this);
        utils.setupTable(table);
        utils.setupUI(pkrFrom, pkrTo, tfSearch);
        utils.addShortCuts();
        utils.LoadDatewise();

        // A JTextField fires its action listeners on Enter, so a search runs when the user presses
        // Enter, not on each keystroke.
        btnLoad.addActionListener(e -> utils.LoadDatewise());
        tfSearch.addActionListener(e -> utils.LoadSearch());
    }

    private void initComponents() {
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "DATE", "VCH NO", "PARTY", "E-WAY BILL NO",
            "VEHICLE NO", "DISTANCE", "AMOUNT"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // The pickers show and parse dates in the application-wide format.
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

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(950, 520);
    }

    Utils__EwayBillDatewise utils;
    JTable table;
    /**
     * Field initializers run before the constructor body, so the pickers, search field and button
     * already exist when initComponents lays them out.
     */
    JXDatePicker pkrFrom = new JXDatePicker();
    JXDatePicker pkrTo = new JXDatePicker();
    JTextField tfSearch = new JTextField(18);
    JButton btnLoad = new JButton("LOAD");
}
