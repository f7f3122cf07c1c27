/*
 * Lists loyalty point configurations in a table, one row per configuration loaded through
 * PointConfigLoadr. setUpUI must run first because LoadAll and addShortcut both use the table, the
 * model and the label it stores. Loading happens on the calling thread, so the screen waits until
 * the query returns. Ctrl+Enter on a row opens the Point_Config window for that row's
 * configuration id. The row index is looked up directly in the list, which works because rows are
 * added in list order.
 */
package px.peasx.ui.pos.crm.points.utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.points.PointConfigLoadr;
import px.peasx.db.models.pos.InvVoucherPointConfig;
import px.peasx.ui.pos.crm.points.ui.Point_Config;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Point_Config_List {
    DecimalFormat df = new DecimalFormat("0.00");

    ArrayList<InvVoucherPointConfig> list;
    JInternalFrame frame;

    DefaultTableModel model;

    JTable table;
    JTextField tf_search;
    TableStyle ts;
    JLabel L_Total;

    JXDatePicker dateFrom;
    JXDatePicker dateTo;

    public Utils__Point_Config_List(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setUpUI(JTable table, JTextField tf_search, JLabel L_Total) {
        this.table = table;
        this.tf_search = tf_search;
        this.L_Total = L_Total;

        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 2 to 8 hold the numeric settings and are right-aligned, except column 4, the
        // rounding mode, which is centred; the id and name columns keep the default alignment.
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        // Leaves the table empty until LoadAll fills it.
        ts.clearRows();

    }

    public void LoadAll() {
        list = new PointConfigLoadr().getList();
        PopulateTable();
    }

    public void addShortcut() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tf_search);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onCtrlEnter(() -> {
            // The selected row index doubles as the list index; with no row selected,
            // getSelectedRow returns -1.
            int row = table.getSelectedRow();
            long id = list.get(row).getId();
            new WindowOpener(frame).Open(new Point_Config(id));
        });

        tKey.onDELETE(() -> {
            int row = table.getSelectedRow();
            long id = list.get(row).getId();
            JOptionPane.showConfirmDialog(null, "Config will be deleted. Proceed?");
        });

    }

    private void PopulateTable() {

        ts.clearRows();

        // The size check only guards the loop; the total label is set either way, so an empty list
        // shows 0.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                InvVoucherPointConfig lm = list.get(i);
                // Values follow the column order set up in setUpUI: the id becomes a string, and
                // the other values go in as their getters return them.
                model.addRow(new Object[] {
                        "" + lm.getId(),
                        lm.getConfigName(),
                        lm.getScorePoint(),
                        lm.getPointPerValue(),
                        lm.getRoundingMode(),
                        lm.getDiscpPerPoint(),
                        lm.getDiscaPerPoint(),
                        lm.getMinRedeemPoint(),
                        lm.getMaxRedeemPoint()
                });
            }
        }

        L_Total.setText("" + list.size());

    }

    InvVoucherPointConfig cm = new InvVoucherPointConfig();

}
