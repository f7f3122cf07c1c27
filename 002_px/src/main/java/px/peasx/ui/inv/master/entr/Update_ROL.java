/*
 * Edits an item's reorder settings: the minimum quantity, a number of days and the maximum
 * quantity. The constructor reads the item by id and shows the quantities to three places and the
 * days as a whole number. It then chains the fields in entry order, ending at SAVE. SAVE writes
 * all three values in one call and closes the frame when at least one row is updated; otherwise
 * the frame stays open with a message.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;

import uistyle.tf.TextField;

// The reorder level of an item: the least quantity to hold, the days a stock lasts, the most to hold.
public class Update_ROL extends JInternalFrame {

    public Update_ROL(long invId) {
        super("REORDER LEVEL", true, true, true, true);
        this.invId = invId;
        initComponents();

        // The item is read once here. The fields start from its stored values, so saving without
        // edits writes them back unchanged.
        ViewInventory item = new InventoryLoader().getInventory(invId);
        lItemName.setText(item.getItemCode() + "  " + item.getItemName());
        tfRolQnty.setText(Decimals.get3(item.getRolQnty()));
        tfRolDays.setText(String.valueOf(item.getRolDays()));
        tfRolMax.setText(Decimals.get3(item.getRolMaxQnty()));

        // Each field after the first is also given the field before it, so the chain runs
        // quantity, days, maximum, then SAVE.
        new TField(tfRolQnty).moveTo(tfRolDays);
        new TField(tfRolDays, tfRolQnty).moveTo(tfRolMax);
        new TField(tfRolMax, tfRolDays).moveTo(btnSave);
        btnSave.addActionListener(e -> save());
        new WinKeysAction(this);
    }

    private void save() {
        // Days are read as a BigDecimal and cut to an int, so any fraction is dropped: 7.9 becomes
        // 7.
        int rows = new InventorySave().updateRol(invId, TFieldValue.getDouble(tfRolQnty),
                TFieldValue.getBigDecimal(tfRolDays).intValue(), TFieldValue.getDouble(tfRolMax));
        if (rows > 0) {
            doDefaultCloseAction();
        } else {
            lMessage.setText("Not saved");
        }
    }

    private void initComponents() {
        lItemName.setFont(new Font("Tahoma", Font.PLAIN, 18));
        lItemName.setForeground(new Color(0, 102, 102));
        lMessage.setForeground(Color.RED);

        JPanel form = new JPanel(new GridLayout(0, 2, 6, 6));
        form.add(new JLabel("MINIMUM QUANTITY"));
        form.add(tfRolQnty);
        form.add(new JLabel("DAYS"));
        form.add(tfRolDays);
        form.add(new JLabel("MAXIMUM QUANTITY"));
        form.add(tfRolMax);

        JPanel bottom = new JPanel(new BorderLayout(10, 6));
        bottom.add(lMessage, BorderLayout.CENTER);
        bottom.add(btnSave, BorderLayout.EAST);

        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(lItemName, BorderLayout.NORTH);
        panel.add(form, BorderLayout.CENTER);
        panel.add(bottom, BorderLayout.SOUTH);
        getContentPane().add(panel, BorderLayout.NORTH);
        setSize(520, 260);
    }

    /**
     * The id that save writes against; the loaded item itself is not kept.
     */
    long invId;
    JLabel lItemName = new JLabel(" ");
    JLabel lMessage = new JLabel(" ");
    /**
     * Both quantities take decimals, while the days field is built with integerOnly() to match the
     * int that the save call takes.
     */
    JTextField tfRolQnty = new TextField().decimal();
    JTextField tfRolDays = new TextField().integerOnly();
    JTextField tfRolMax = new TextField().decimal();
    JButton btnSave = new JButton("SAVE");
}
