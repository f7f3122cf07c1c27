/*
 * Shows manufacturing companies in a read-only table with a search field that filters rows as keys
 * are typed and a label for the company count. The constructor first builds the widgets, then
 * hands the table, search field and label to a Utils_ListOf_Mnf_Company helper, which sets them
 * up, binds keys and loads the rows. A double click on a selected row passes that row's company id
 * to openCompanydata, which each subclass implements.
 */
package px.xrpts.inv.lists;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.TableRowFilter;

import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// The manufacturing companies with the count of their items; a subclass opens the data of one.
public abstract class ListOf_Mnf_Company extends JInternalFrame {

    public ListOf_Mnf_Company() {
        super("MANUFACTURING COMPANIES", true, true, true, true);
        // initComponents must come before the helper is built, because it creates the table and
        // model that setupTable and loadData receive; tf_Search and l_TotalCompany already exist
        // from their field initialisers.
        initComponents();

        utils = new Utils_ListOf_Mnf_Company(this);
        utils.setupTable(table);
        utils.setupUI(tf_Search, l_TotalCompany);
        utils.actionKey();
        utils.loadData();
    }

    public abstract void openCompanydata(long companyId);

    private void initComponents() {
        // Cells are read-only, so a double click opens the company instead of starting a cell
        // edit.
        model = new DefaultTableModel(new Object[]{"ID", "SL NO", "COMPANY NAME", "ITEMS"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(24);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The row check means a double click on the empty area below the rows, with
                // nothing selected, does nothing.
                if (e.getClickCount() == 2 && table.getSelectedRow() >= 0) {
                    // The id is read from the helper's TCOL_C_ID column of the selected row.
                    openCompanydata(new TableStyle(table).getLong(Utils_ListOf_Mnf_Company.TCOL_C_ID));
                }
            }
        });
        new TableRowFilter(table).filterOnKeyPress(tf_Search);
        tf_Search.setColumns(24);

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("SEARCH"));
        top.add(tf_Search);

        l_TotalCompany.setFont(new Font("Tahoma", Font.BOLD, 14));
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(new JLabel("COMPANIES:"));
        bottom.add(l_TotalCompany);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(700, 550);
    }

    Utils_ListOf_Mnf_Company utils;
    JTable table;
    DefaultTableModel model;
    JTextField tf_Search = new TextField().text();
    JLabel l_TotalCompany = new JLabel(" ");
}
