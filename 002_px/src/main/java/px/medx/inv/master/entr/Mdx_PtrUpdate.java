/*
 * Shows one batch of an item with its MRP and current PTR, and writes a new PTR back through
 * PriceSave.updatePtr. The constructor stores the item id and batch number before building the
 * form and starting load, because both steps use them. The query runs in a SwingWorker off the
 * event thread, and done fills the labels and the field on the event thread. Save can be started
 * by the button or by ENTER in the PTR field, and the message is chosen from the count of changed
 * rows.
 */
package px.medx.inv.master.entr;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import px.peasx.db.db.inv.godown.Godowns;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

import uistyle.tf.TextField;

// Changes the PTR (price to retailer) of one batch of a medicine.
public class Mdx_PtrUpdate extends JInternalFrame {

    public Mdx_PtrUpdate(long invId, String batchNo) {
        super("UPDATE PTR", true, true, true, true);
        this.invId = invId;
        this.batchNo = batchNo;
        initComponents();
        load();
    }

    private void initComponents() {
        JPanel form = new JPanel(new GridLayout(4, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        form.add(new JLabel("Item"));
        form.add(l_Item);
        form.add(new JLabel("Batch No"));
        form.add(l_Batch);
        form.add(new JLabel("MRP"));
        form.add(l_Mrp);
        form.add(new JLabel("PTR"));
        form.add(tf_Ptr);

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBorder(BorderFactory.createEmptyBorder(0, 12, 12, 12));
        bottom.add(l_Message, BorderLayout.CENTER);
        JPanel btns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        btns.add(btn_Save);
        bottom.add(btns, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);

        btn_Save.addActionListener(e -> save());
        // ENTER in the PTR field saves just as the button does, so a value can be typed and stored
        // without using the mouse.
        new TFieldKeys(tf_Ptr).setENTER(() -> save());
        setSize(420, 230);
    }

    private void load() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The batch is read from the first godown in Godowns.getList(). The result is kept
                // in the inventory field so that done can read it.
                inventory = new InventoryLoader().getInventory(invId, Godowns.getList().get(0).getId(), batchNo);
                return null;
            }

            @Override
            protected void done() {
                // done runs on the event thread after doInBackground, which is why the Swing
                // components are set here and not in the background.
                l_Item.setText(inventory.getItemName());
                l_Batch.setText(batchNo);
                l_Mrp.setText(Decimals.get2(inventory.getMRP()));
                tf_Ptr.setText(Decimals.get2(inventory.getPtr()));
                // Selecting the whole value and focusing the field lets a new PTR be typed
                // straight over the old one.
                tf_Ptr.selectAll();
                tf_Ptr.grabFocus();
            }
        };
        task.execute();
    }

    private void save() {
        // The PTR is written for the item id and the batch number together. rows counts the rows
        // changed, so 0 means no row matched and the message reads "not updated". The window stays
        // open in either case.
        int rows = new PriceSave().updatePtr(invId, batchNo, TFieldValue.getDouble(tf_Ptr));
        l_Message.setText(rows > 0 ? "PTR updated." : "PTR not updated.");
    }

    long invId;
    String batchNo;
    ViewInventory inventory;

    JLabel l_Item = new JLabel();
    JLabel l_Batch = new JLabel();
    JLabel l_Mrp = new JLabel();
    JLabel l_Message = new JLabel(" ");
    JTextField tf_Ptr = new TextField().decimal();
    JButton btn_Save = new JButton("SAVE");
}
