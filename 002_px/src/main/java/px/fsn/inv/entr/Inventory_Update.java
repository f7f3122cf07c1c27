/*
 * Edits one inventory item's master record: code, name, group, category, HSN code, supply type,
 * main and alternate units, and the conversion between them. The constructor builds the form and
 * starts load. load reads the item, the group and category lists and the units off the event
 * thread with a SwingWorker, whose done then calls setData to fill the combo boxes and fields.
 * save writes the edited values back into the same InvMaster object, updates it through
 * InventorySave and reports the result in the message label. Focus moves control by control down
 * the form to the SAVE button.
 */
package px.fsn.inv.entr;

import com.peasx.desktop.db2.query.DbObjects;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import px.peasx.db.db.inv.category.CategoryList;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.inv.units.UnitLoader;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvUnits;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;

import uistyle.tf.TextField;

// Edits the master of an item of the fashion list: code, name, group, category, HSN, supply type and units.
public class Inventory_Update extends JInternalFrame {

    public Inventory_Update(long invId) {
        super("UPDATE ITEM", true, true, true, true);
        this.invId = invId;
        initComponents();
        load();
    }

    private void initComponents() {
        // Nine rows of label and control; adding a field means raising this row count and linking
        // it into the focus chain below.
        JPanel form = new JPanel(new GridLayout(9, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        form.add(new JLabel("Item Code"));
        form.add(tf_Code);
        form.add(new JLabel("Item Name"));
        form.add(tf_Name);
        form.add(new JLabel("Group"));
        form.add(box_Group);
        form.add(new JLabel("Category"));
        form.add(box_Category);
        form.add(new JLabel("HSN Code"));
        form.add(tf_Hsn);
        form.add(new JLabel("Supply Type"));
        form.add(box_Type);
        form.add(new JLabel("Unit"));
        form.add(box_Unit);
        form.add(new JLabel("Alt. Unit"));
        form.add(box_AltUnit);
        form.add(new JLabel("Alt. Units in a Unit"));
        form.add(tf_Conversion);

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBorder(BorderFactory.createEmptyBorder(0, 12, 12, 12));
        bottom.add(l_Message, BorderLayout.CENTER);
        JPanel btns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        btns.add(btn_Save);
        bottom.add(btns, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);

        // Each line links one control to the next in form order through moveTo, ending at SAVE;
        // inserting a control means relinking the controls on both sides of it.
        new TField(tf_Code).moveTo(tf_Name);
        new TField(tf_Name).moveTo(box_Group);
        new CBox(box_Group).moveTo(box_Category);
        new CBox(box_Category).moveTo(tf_Hsn);
        new TField(tf_Hsn).moveTo(box_Type);
        new CBox(box_Type).moveTo(box_Unit);
        new CBox(box_Unit).moveTo(box_AltUnit);
        new CBox(box_AltUnit).moveTo(tf_Conversion);
        new TField(tf_Conversion).moveTo(btn_Save);
        btn_Save.addActionListener(e -> save());
        setSize(460, 420);
    }

    private void load() {
        // The database reads run in doInBackground, off the event thread; only done, which
        // SwingWorker runs on the event thread after the background work ends, touches the
        // components.
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // These four fields are written in the background and first read in setData, after
                // doInBackground has returned.
                master = (InvMaster) new DbObjects(InvMaster.class).loadById(invId);
                groups = new CategoryList().loadGroup().getList();
                categories = new CategoryList().loadCategory().getList();
                units = UnitLoader.getInvUnits();
                return null;
            }

            @Override
            protected void done() {
                setData();
            }
        };
        task.execute();
    }

    private void setData() {
        // Groups and categories go in as id–name pairs, and the item's current one is selected as
        // it is added.
        fill(box_Group, groups, master.getGroupId());
        fill(box_Category, categories, master.getCategoryId());
        for (String type : InvCategory.SupplyTypes.listOfTypes) {
            box_Type.addItem(type);
        }
        // For a supply type that is not in the list, setSelectedItem on this non-editable box
        // leaves the first type selected.
        box_Type.setSelectedItem(master.getSupplyType());
        for (InvUnits u : units) {
            box_Unit.addItem(u.getUnit());
            box_AltUnit.addItem(u.getUnit());
        }
        // Both units go through select, so an item whose unit is missing from the unit list still
        // shows its own unit.
        select(box_Unit, master.getUnit());
        select(box_AltUnit, master.getAltUnit());

        tf_Code.setText(master.getItemCode());
        tf_Name.setText(master.getItemName());
        tf_Hsn.setText(master.getHsnCode());
        tf_Conversion.setText(Decimals.get2(master.getUnitConversion()));
        tf_Name.grabFocus();
    }

    // a unit of the item that is not in the list of units stays the item's
    private void select(JComboBox<String> box, String unit) {
        // For an item in "BOX" when the list holds only "PCS" and "KG", the first try leaves "PCS"
        // selected, the equals check fails, and "BOX" is added as a third entry and selected; the
        // match is exact, including case.
        box.setSelectedItem(unit);
        if (!unit.equals(box.getSelectedItem())) {
            box.addItem(unit);
            box.setSelectedItem(unit);
        }
    }

    /**
     * When an id appears more than once, the last match is selected; when none matches, the first
     * item added stays selected.
     */
    private void fill(JComboBox box, ArrayList<InvCategory> list, long selectedId) {
        for (InvCategory c : list) {
            box.addItem(new KeyValue(c.getId(), c.getCategoryName()));
            if (c.getId() == selectedId) {
                box.setSelectedIndex(box.getItemCount() - 1);
            }
        }
    }

    private void save() {
        // Only the name is checked; the other fields are saved as they stand.
        if (tf_Name.getText().trim().isEmpty()) {
            l_Message.setText("Item name cannot be empty.");
            return;
        }
        // The units are read before master changes; toString gives the unit text that was added to
        // the box.
        String unit = box_Unit.getSelectedItem().toString();
        String altUnit = box_AltUnit.getSelectedItem().toString();
        master.setItemCode(tf_Code.getText().trim().toUpperCase());
        master.setItemName(tf_Name.getText().trim().toUpperCase());
        master.setGroupId(((KeyValue) box_Group.getSelectedItem()).getLong());
        master.setCategoryId(((KeyValue) box_Category.getSelectedItem()).getLong());
        master.setHsnCode(tf_Hsn.getText().trim());
        master.setSupplyType(box_Type.getSelectedItem().toString());
        master.setUnit(unit);
        master.setAltUnit(altUnit);
        // one unit is one alt. unit when both are the same
        master.setUnitConversion(unit.equals(altUnit) ? 1 : TFieldValue.getDouble(tf_Conversion));
        // The decimal scale comes from the main unit's record in UnitLoader, never from the
        // alternate unit.
        master.setUnitDecimalScale(UnitLoader.getUnit(unit).getUnitScale());

        int rows = new InventorySave().update(master);
        // The form stays open either way, and master keeps the edited values even when no row was
        // updated.
        l_Message.setText(rows > 0 ? "Item updated." : "Item not updated.");
    }

    long invId;
    /**
     * Filled by the background load and edited in place by save; the same object is passed to the
     * update.
     */
    InvMaster master;
    ArrayList<InvCategory> groups = new ArrayList<>();
    ArrayList<InvCategory> categories = new ArrayList<>();
    ArrayList<InvUnits> units = new ArrayList<>();

    JTextField tf_Code = new TextField().text();
    JTextField tf_Name = new TextField().text();
    JTextField tf_Hsn = new TextField().text();
    JTextField tf_Conversion = new TextField().decimal();
    JComboBox<KeyValue> box_Group = new JComboBox<>();
    JComboBox<KeyValue> box_Category = new JComboBox<>();
    JComboBox<String> box_Type = new JComboBox<>();
    JComboBox<String> box_Unit = new JComboBox<>();
    JComboBox<String> box_AltUnit = new JComboBox<>();
    JLabel l_Message = new JLabel(" ");
    JButton btn_Save = new JButton("SAVE");
}
