/*
 * Builds a form for an item master and saves it either as an update of an existing item or as a
 * new item. The invId passed to the protected constructor decides which. Above zero, the InvMaster
 * is loaded by id, the fields are filled and the tax box is disabled; at zero, a blank master is
 * used. Utils__Inv_Master fills and tracks the item type, group, category and unit boxes, while
 * the taxes list read from TaxList backs boxTax by index. A new item is written together with a
 * price row carrying the chosen tax and a stock row linked to that price. The batch screen for
 * batch "N/A" then opens.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.db.tax.TaxList;
import px.accounts.v3.models.Statutory;
import px.medx.inv.master.entr.Utils__Inv_Master;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.inv.units.UnitLoader;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

// The master of an item: a new one gets its first batch (N/A) and the batch screen for its prices.
public class Inv__Masters extends JInternalFrame {

    public Inv__Masters() {
        this(0);
    }

    // an existing item when invId > 0
    protected Inv__Masters(long invId) {
        // invId is stored before initComponents, which reads it for the headline just as the title
        // does here.
        super(invId > 0 ? "UPDATE ITEM" : "NEW ITEM", true, true, true, true);
        this.invId = invId;
        initComponents();

        // utils is created after initComponents, so the combo boxes handed to it already exist.
        utils = new Utils__Inv_Master(this, this);
        utils.setCBox(boxItemType, boxGroup, boxCategory);
        utils.loadItemsTypes();
        utils.setUnits(boxUnit, boxAltUnit);
        utils.loadGroupNCategory();
        utils.LoadGroups();
        utils.isEditMode(invId > 0);

        // boxTax gets its items in the same order as taxes, so the box's selected index is also an
        // index into taxes in save().
        taxes = new TaxList().all().get();
        for (Statutory tax : taxes) {
            boxTax.addItem(tax.getTaxName());
        }

        // loadItem runs before setActions, so for an update boxTax is already disabled when the
        // packing field chooses its next focus target.
        if (invId > 0) {
            loadItem();
        }
        setActions();
    }

    private void loadItem() {
        // The loaded master replaces the blank one and keeps its id. save() later changes its
        // fields and updates it.
        master = (InvMaster) new DbObjects(InvMaster.class).loadById(invId);
        tfCode.setText(master.getItemCode());
        tfName.setText(master.getItemName());
        boxItemType.setSelectedItem(master.getSupplyType());
        utils.setSelectedGroup(master.getGroupId());
        utils.setSelectedCategory(master.getCategoryId());
        tfHsn.setText(master.getHsnCode());
        boxUnit.setSelectedItem(master.getUnit());
        boxAltUnit.setSelectedItem(master.getAltUnit());
        tfConversion.setText(String.valueOf(master.getUnitConversion()));
        tfPacking.setText(master.getPkgingUnit());
        // the tax belongs to the batches, set on the batch screen
        boxTax.setEnabled(false);
    }

    private void save() {
        if (tfName.getText().trim().isEmpty()) {
            lMessage.setText("Item name cannot be empty");
            tfName.grabFocus();
            return;
        }
        // The conversion is the number of alternate units in one main unit; zero or a negative
        // value is rejected.
        double conversion = TFieldValue.getDouble(tfConversion);
        if (conversion <= 0) {
            lMessage.setText("Conversion must be 1 or more");
            tfConversion.grabFocus();
            return;
        }

        // Code and name are stored upper-cased. Group and category ids come from the current
        // selections held by utils.
        master.setItemCode(tfCode.getText().trim().toUpperCase());
        master.setItemName(tfName.getText().trim().toUpperCase());
        master.setSupplyType(boxItemType.getSelectedItem().toString());
        master.setGroupId(utils.getSelectedGroup().getId());
        master.setCategoryId(utils.getSelectedCategory().getId());
        master.setHsnCode(tfHsn.getText().trim());
        master.setUnit(boxUnit.getSelectedItem().toString());
        master.setAltUnit(boxAltUnit.getSelectedItem().toString());
        master.setUnitConversion(conversion);
        // The decimal scale stored is that of the alternate unit, looked up by its name.
        master.setUnitDecimalScale(UnitLoader.getUnit(master.getAltUnit()).getUnitScale());
        master.setPkgingUnit(tfPacking.getText().trim());

        // An update rewrites only the master and leaves prices and stock as they are. If it fails,
        // the window stays open with a message.
        if (invId > 0) {
            if (new InventorySave().update(master) > 0) {
                doDefaultCloseAction();
            } else {
                lMessage.setText("Not saved");
            }
            return;
        }

        // On the new-item path the button is disabled and not re-enabled, since this path ends by
        // closing the window.
        btnSave.setEnabled(false);
        long newId = AutoIncrement.get().getId();
        master.setId(newId);

        // The selected index picks the matching Statutory because both lists were filled in the
        // same order. The price copies the tax's id, type, integrated rate, cess and
        // reverse-charge flag.
        Statutory tax = taxes.get(boxTax.getSelectedIndex());
        InvPrice price = new InvPrice();
        price.setId(AutoIncrement.get().getId());
        price.setInvId(newId);
        price.setTaxClass(tax.getId());
        price.setTaxType(tax.getTaxType());
        price.setTaxPercentage(tax.getIntegratedTax());
        price.setCessPercentage(tax.getCess());
        price.setIsGSTRcm(tax.getIsReverseCharge());

        InvStock stock = new InvStock();
        // Master, price and stock each get their own id. The stock row points to the item through
        // invId and to the price through pricingId.
        stock.setId(AutoIncrement.get().getId());
        stock.setInvId(newId);
        stock.setPricingId(price.getId());

        new InventorySave().createNew(master, price, stock);
        // The batch screen opens for the new id and batch "N/A" before this window closes.
        new WindowOpener(this).OpenDown(new Update_BatchDetail2(newId, "N/A", false));
        doDefaultCloseAction();
    }

    private void setActions() {
        new TField(tfCode).moveTo(tfName);
        new TField(tfName, tfCode).moveTo(boxItemType);
        new CBox(boxItemType).moveTo(boxGroup);
        new CBox(boxGroup).moveTo(boxCategory);
        new CBox(boxCategory).moveTo(tfHsn);
        new TField(tfHsn, boxCategory).moveTo(boxUnit);
        new CBox(boxUnit).moveTo(boxAltUnit);
        new CBox(boxAltUnit).moveTo(tfConversion);
        new TField(tfConversion, boxAltUnit).moveTo(tfPacking);
        // The packing field moves to the tax box only when that box is enabled, which means a new
        // item; for an update it goes straight to SAVE.
        new TField(tfPacking, tfConversion).moveTo(boxTax.isEnabled() ? boxTax : btnSave);
        new CBox(boxTax).moveTo(btnSave);
        btnSave.addActionListener(e -> save());
        new WinKeysAction(this);
    }

    private void initComponents() {
        tfConversion.setText("1");
        // Four columns hold two label-and-field pairs per row. add() places each label before its
        // field, so the call order sets the layout.
        JPanel form = new JPanel(new GridLayout(0, 4, 6, 6));
        add(form, "ITEM CODE", tfCode);
        add(form, "ITEM NAME", tfName);
        add(form, "ITEM TYPE", boxItemType);
        add(form, "GROUP", boxGroup);
        add(form, "CATEGORY", boxCategory);
        add(form, "HSN CODE", tfHsn);
        add(form, "UNIT", boxUnit);
        add(form, "ALT UNIT", boxAltUnit);
        add(form, "ALT UNITS IN A UNIT", tfConversion);
        add(form, "PACKING", tfPacking);
        add(form, "TAX", boxTax);

        JLabel headline = new JLabel(invId > 0 ? "UPDATE ITEM" : "NEW ITEM");
        headline.setFont(new Font("Tahoma", Font.PLAIN, 22));
        headline.setForeground(new Color(0, 102, 102));
        lMessage.setForeground(Color.RED);

        JPanel bottom = new JPanel(new BorderLayout(10, 6));
        bottom.add(lMessage, BorderLayout.CENTER);
        bottom.add(btnSave, BorderLayout.EAST);

        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(headline, BorderLayout.NORTH);
        panel.add(form, BorderLayout.CENTER);
        panel.add(bottom, BorderLayout.SOUTH);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.NORTH);
        setSize(820, 360);
    }

    /**
     * Each call adds one grey label cell and then one field cell to the grid, and gives the field
     * a 15-point font.
     */
    private void add(JPanel form, String label, JComponent field) {
        JLabel l = new JLabel(" " + label);
        l.setOpaque(true);
        l.setBackground(new Color(204, 204, 204));
        field.setFont(new Font("Tahoma", Font.PLAIN, 15));
        form.add(l);
        form.add(field);
    }

    long invId;
    InvMaster master = new InvMaster();
    ArrayList<Statutory> taxes = new ArrayList<>();
    Utils__Inv_Master utils;

    JTextField tfCode = new TextField().text();
    JTextField tfName = new TextField().text();
    JTextField tfHsn = new TextField().text();
    JTextField tfConversion = new TextField().decimal();
    JTextField tfPacking = new TextField().text();
    JComboBox<String> boxItemType = new JComboBox<>();
    JComboBox<Object> boxGroup = new JComboBox<>();
    JComboBox<Object> boxCategory = new JComboBox<>();
    JComboBox<String> boxUnit = new JComboBox<>();
    JComboBox<String> boxAltUnit = new JComboBox<>();
    JComboBox<String> boxTax = new JComboBox<>();
    JButton btnSave = new JButton("SAVE");
    JLabel lMessage = new JLabel(" ");
}
