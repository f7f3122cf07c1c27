/*
 * An abstract customer list window with a search field, a read-only table whose ID column is
 * hidden, and a count. Loading runs in a SwingWorker: the ledger query runs off the event thread,
 * and done() refills the table on it. The constructor builds the widgets, lets the subclass bind
 * its table keys, then loads all customers. Subclasses reach the table and the selected row's ID
 * through getTable and getSelectedId.
 */
package px.peasx.ui.pos.customer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The customers (ledgers of Sundry Debtors), searched by name, alias or phone; the subclass sets the table's keys.
public abstract class CustomerList extends JInternalFrame {

    public abstract void setTableAction();

    public CustomerList() {
        super("CUSTOMERS", true, true, true, true);
        initComponents();
        // setTableAction runs from this constructor, before the subclass's own field initializers
        // and constructor body. Any field the subclass declares is therefore still null or zero at
        // this point.
        setTableAction();
        loadData("");
    }

    private void initComponents() {
        JLabel lHeadline = new JLabel("CUSTOMERS");
        lHeadline.setFont(new Font("Tahoma", Font.BOLD, 16));
        // ENTER starts a new search with the trimmed text, and blank text loads every customer
        // again.
        tfSearch.addActionListener(e -> loadData(tfSearch.getText().trim()));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 8));
        top.add(lHeadline);
        top.add(new JLabel("   SEARCH"));
        top.add(tfSearch);

        model = new DefaultTableModel(new String[]{"ID", "NAME", "ALIAS", "PHONE", "CITY", "GSTN"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // The ID column is hidden from view but stays in the model, so getSelectedId can still
        // read it from column 0.
        ts.HideColumn(TCOL_ID);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
        bottom.add(lCount);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(900, 600);

        WinKeysAction keys = new WinKeysAction(this);
        keys.setFocusOnSearch(tfSearch);
        keys.setFocusOnTable(table);
    }

    // all customers for an empty text, else those whose name, alias or phone holds it
    private void loadData(String str) {
        new SwingWorker<ArrayList<Ledgers>, Void>() {
            @Override
            protected ArrayList<Ledgers> doInBackground() throws Exception {
                // Runs off the event thread, using the str captured from the enclosing call.
                return str.isEmpty()
                        ? new LedgerList2().getDebtors()
                        : new LedgerList2().search(str, LedgerList2.SUNDRY_DEBTORS);
            }

            @Override
            protected void done() {
                try {
                    // done() runs on the event thread, so the model is changed there. If the query
                    // threw, get() rethrows the error wrapped; it is printed and the table keeps
                    // its old rows. Each ENTER starts its own worker, so whichever worker finishes
                    // last decides what is shown.
                    setTableItems(get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    private void setTableItems(ArrayList<Ledgers> list) {
        // Old rows are cleared first. With 3 ledgers, the label then reads "CUSTOMERS: 3"; it
        // stays empty until the first load ends.
        model.setRowCount(0);
        for (Ledgers l : list) {
            model.addRow(new Object[]{l.getId(), l.getLedgerName(), l.getLedgerAlias(), l.getPhoneNo(), l.getCity(), l.getGstn()});
        }
        lCount.setText("CUSTOMERS: " + list.size());
    }

    public JTable getTable() {
        return table;
    }

    public long getSelectedId() {
        return new TableStyle(table).getLong(TCOL_ID);
    }

    static final int TCOL_ID = 0;

    JTextField tfSearch = new JTextField(24);
    JLabel lCount = new JLabel();
    JTable table;
    DefaultTableModel model;
}
