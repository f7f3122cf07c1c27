/*
 * Lists pricing schemes in a table and maps keys to scheme actions. loadAll pulls the master
 * schemes from SchemeLoader and rebuilds every row, so setupTable must run first to set the model.
 * Enter opens the items of the selected scheme. Delete only shows a message, so no scheme is
 * removed from here.
 */
package px.peasx.ui.inv.pricing;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.price.SchemeLoader;
import px.peasx.db.models.inv.InvObserver;
import px.peasx.db.models.inv.InvSchemes;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Pricing_Scheme {

    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    ArrayList<InvSchemes> list = new ArrayList<>();

    public Utils__Pricing_Scheme(JInternalFrame frame, InvObserver.OnInvSchemeUpdate observer) {
        this.frame = frame;
        this.observer = observer;
    }

    InvObserver.OnInvSchemeUpdate observer;

    public void loadAll() {
        list = new SchemeLoader().getMasters();
        PopulateTable();
    }

    TableStyle ts;

    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) this.table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(ID);
        ts.autoResize();
    }

    public void setupUI(JTextField tf_ItemSearch) {
        this.tf_ItemSearch = tf_ItemSearch;
    }

    /**
     * Clears through a fresh TableStyle on the same table before adding rows, so reloading with F5
     * replaces rows rather than appending them.
     */
    private void PopulateTable() {
        new TableStyle(table).clearRows();
        for (InvSchemes price : list) {
            model.addRow(new Object[]{price.getId(), price.getSchemeName(), price.getIsActive()});
        }

    }

    /**
     * Column indexes follow the row order built in PopulateTable; ID is hidden in setupTable but
     * still read by the Enter shortcut.
     */
    int ID = 0;
    int SCHEME_NAME = 1;
    int IS_ACTIVE = 2;

    public void setShortCuts() {
        WinKeysAction act = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);
        act.setF5(() -> {
            loadAll();
        });
        // The scheme id is read as an int and handed to Pricing_SchemeItems, which opens from the
        // current frame.
        tKey.onENTER(() -> {
            int schemeId = ts.getInt(table.getSelectedRow(), ID);
            new WindowOpener(frame).OpenDown(new Pricing_SchemeItems(schemeId));
        });
        tKey.onCtrlEnter(() -> {
            long schemeId = ts.getLong(table.getSelectedRow(), ID);

        });
        tKey.onDELETE(() -> {
            JOptionPane.showMessageDialog(null, "Delete not allowed. You can edit the name and alter the pricing.");
        });
    }

}
