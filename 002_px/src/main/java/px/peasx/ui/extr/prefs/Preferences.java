/*
 * Lists every row of APP_PREFERENCE in a read-only table, showing its number, the names of the
 * PreferenceNos constants with that number and its stored value. Selecting a row copies its value
 * into an editable YES/NO combo box. SAVE hands that box and the row's number to SavePrefs,
 * reloads the table, publishes the reloaded list through PrefObserver and reselects the same row.
 * The table model is shared by load(), the selection listener and save(), so load() runs only
 * after initComponents() has created it.
 */
package px.peasx.ui.extr.prefs;

import com.peasx.desktop.db2.query.DbList;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.models.data.PrefObserver;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.xtra.AppPreference;

import uistyle.table.style.TableStyle;

// The preferences (APP_PREFERENCE, named after PreferenceNos); the value picked or typed is saved by SavePrefs.
public class Preferences extends JInternalFrame {

    public Preferences() {
        super("PREFERENCES", true, true, true, true);
        initComponents();
        load();
    }

    private void initComponents() {
        // No cell can be edited in the table; a value changes only through the combo box above it.
        model = new DefaultTableModel(new Object[]{"NO", "PREFERENCE", "VALUE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        new TableStyle(table).changeHeader();
        table.getColumnModel().getColumn(0).setMaxWidth(70);
        table.getSelectionModel().addListSelectionListener(e -> {
            int row = table.getSelectedRow();
            if (row >= 0) {
                // Column 2 holds the value. Because the box is editable, a value that is not YES
                // or NO still shows in it.
                boxValue.setSelectedItem(model.getValueAt(row, 2));
            }
        });
        boxValue.setEditable(true);
        btnSave.addActionListener(e -> save());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
        top.add(new JLabel("VALUE"));
        top.add(boxValue);
        top.add(btnSave);
        top.add(lMessage);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(650, 560);
    }

    /**
     * The model is emptied before it is refilled, so repeated loads do not add rows twice. The
     * list is returned so save() can publish the fresh rows.
     */
    private ArrayList<AppPreference> load() {
        DbList<AppPreference> db = new DbList<>(AppPreference.class);
        db.setQuery("SELECT * FROM APP_PREFERENCE ORDER BY ID");
        ArrayList<AppPreference> list = db.getAll();
        model.setRowCount(0);
        for (AppPreference p : list) {
            model.addRow(new Object[]{p.getId(), name(p.getId()), p.getConfigValue()});
        }
        return list;
    }

    public void save() {
        int row = table.getSelectedRow();
        if (row < 0) {
            lMessage.setText("Pick a preference.");
            return;
        }
        // The cast expects column 0 to hold the boxed long that load() put there from getId().
        long prefNo = (Long) model.getValueAt(row, 0);
        new SavePrefs().save(boxValue, (int) prefNo);
        // Observers get the list read after the write. Reloading empties the model and so drops
        // the selection. The row is then reselected by the same index, which with ORDER BY ID
        // points at the same preference while no rows are added or removed.
        PrefObserver.get().getPub().onNext(load());
        table.setRowSelectionInterval(row, row);
        lMessage.setText(prefNo + " saved.");
    }

    // the PreferenceNos constant(s) of the number, e.g. 2015 -> SALE AUTO ADD ITEM ON BARCODE
    static String name(long prefNo) {
        // Every public field of PreferenceNos is read with getInt on a null instance, so each is
        // treated as a static int. The names of several fields that share the number are joined
        // with " / ", underscores become spaces, and a number with no match gives an empty string.
        String name = "";
        for (Field f : PreferenceNos.class.getFields()) {
            try {
                if (f.getInt(null) == prefNo) {
                    name += (name.isEmpty() ? "" : " / ") + f.getName().replace('_', ' ');
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    JTable table;
    DefaultTableModel model;
    JComboBox<String> boxValue = new JComboBox<>(new String[]{"YES", "NO"});
    JButton btnSave = new JButton("SAVE");
    JLabel lMessage = new JLabel(" ");
}
