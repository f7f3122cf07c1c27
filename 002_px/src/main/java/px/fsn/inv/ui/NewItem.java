/*
 * Builds a form for a new inventory item, fills its combo boxes through the Utils__Inv_Master
 * helper, and on SAVE writes a master, a price and a stock record together through
 * InventorySave.createNew. The three records are linked by ids drawn from AutoIncrement: the price
 * and the stock carry the master id, and the stock also carries the price id. After saving, the
 * window opens Update_BatchDetail for the new item with batch "N/A" and then closes itself. The
 * group, category and tax read in save come from the helper's getters, so they depend on the loads
 * the constructor runs through it.
 */
package px.fsn.inv.ui;

import com.peasx.desktop.db2.query.AutoIncrement;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.models.Statutory;
import px.fsn.inv.entr.Update_BatchDetail;
import px.fsn.inv.entr.Utils__Inv_Master;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.inv.units.UnitLoader;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;
import uistyle.tf.TextField;

// A new item of the fashion store with its first batch (N/A); the batch screen then takes its prices.
public class NewItem extends JInternalFrame {

	public NewItem() {
		super("NEW ITEM", true, true, true, true);
		JPanel form = new JPanel(new GridLayout(0, 2, 6, 6));
		form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		String[] labels = {"ITEM CODE", "ITEM NAME", "ITEM TYPE", "GROUP", "CATEGORY", "HSN CODE", "UNIT", "BRAND", "TAX"};
		// The fields array is paired with labels by index, so both arrays must keep the same
		// length and order. Each pass adds a label and then its field, which fills the two-column
		// grid one row at a time.
		java.awt.Component[] fields = {tfCode, tfName, boxType, boxGroup, boxCategory, tfHsn, boxUnit, boxBrand, boxTax};
		for (int i = 0; i < labels.length; i++) {
			form.add(new JLabel(labels[i]));
			form.add(fields[i]);
		}
		JPanel bottom = new JPanel(new BorderLayout(10, 6));
		bottom.setBorder(BorderFactory.createEmptyBorder(0, 12, 12, 12));
		bottom.add(lMessage, BorderLayout.CENTER);
		bottom.add(btnSave, BorderLayout.EAST);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(form, BorderLayout.CENTER);
		panel.add(bottom, BorderLayout.SOUTH);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.NORTH);
		setSize(520, 420);

		// the helper never uses the Inv__Masters it is handed
		utils = new Utils__Inv_Master(this, null);
		// The helper is handed the boxes before any load call runs. The loads below, the group
		// listener and the group, category and tax reads in save all go through the helper rather
		// than through these fields directly.
		utils.setCBox(boxType, boxGroup, boxCategory);
		utils.setCBox(boxTax);
		utils.loadItemsTypes();
		utils.setUnits(boxUnit);
		utils.setBrands(boxBrand);
		utils.loadGroupNCategory();
		utils.LoadGroups();
		utils.loadTaxes();
		// Each change of group calls LoadCategories on the helper, so the category box is
		// refreshed whenever the selected group changes.
		boxGroup.addActionListener(e -> utils.LoadCategories());
		btnSave.addActionListener(e -> save());
		new WinKeysAction(this);
	}

	private void save() {
		// Only the name is checked before saving. An empty code or HSN is stored as an empty
		// string.
		if (tfName.getText().trim().isEmpty()) {
			lMessage.setText("Item name cannot be empty");
			return;
		}
		InvMaster master = new InvMaster();
		// Each AutoIncrement call gives its own id. The master id must be set here, before the
		// price and the stock copy it as their invId.
		master.setId(AutoIncrement.get().getId());
		master.setItemCode(tfCode.getText().trim().toUpperCase());
		master.setItemName(tfName.getText().trim().toUpperCase());
		master.setSupplyType(boxType.getSelectedItem().toString());
		master.setGroupId(utils.getSelectedGroup().getId());
		master.setCategoryId(utils.getSelectedCategory().getId());
		master.setHsnCode(tfHsn.getText().trim());
		master.setUnit(boxUnit.getSelectedItem().toString());
		// The alt unit is set to the main unit with a conversion of 1, so one unit counts as one
		// alt unit. The decimal scale is looked up from UnitLoader by that unit name.
		master.setAltUnit(master.getUnit());
		master.setUnitConversion(1);
		master.setUnitDecimalScale(UnitLoader.getUnit(master.getUnit()).getUnitScale());

		// The tax is fetched from the helper's list by the box's selected index, so the box order
		// must match getTaxList. With nothing selected the index is -1 and List.get throws.
		Statutory tax = utils.getTaxList().get(boxTax.getSelectedIndex());
		InvPrice price = new InvPrice();
		price.setId(AutoIncrement.get().getId());
		price.setInvId(master.getId());
		price.setTaxClass(tax.getId());
		price.setTaxType(tax.getTaxType());
		// The integrated tax rate becomes the price's tax percentage. The cess and reverse-charge
		// flag are copied from the same Statutory entry.
		price.setTaxPercentage(tax.getIntegratedTax());
		price.setCessPercentage(tax.getCess());
		price.setIsGSTRcm(tax.getIsReverseCharge());
		InvStock stock = new InvStock();
		stock.setId(AutoIncrement.get().getId());
		stock.setInvId(master.getId());
		// The stock is tied to both the master and the price, so the price id must exist before
		// this line.
		stock.setPricingId(price.getId());

		new InventorySave().createNew(master, price, stock);
		// The batch screen receives the new master id and batch "N/A", so the prices of that first
		// batch can be entered there.
		new WindowOpener(this).OpenDown(new Update_BatchDetail(master.getId(), "N/A", false));
		// The window closes only after createNew and the opening of the batch window have both
		// run.
		doDefaultCloseAction();
	}

	Utils__Inv_Master utils;
	JTextField tfCode = new TextField().text();
	JTextField tfName = new TextField().text();
	JTextField tfHsn = new TextField().text();
	JComboBox<Object> boxType = new JComboBox<>(), boxGroup = new JComboBox<>(), boxCategory = new JComboBox<>();
	JComboBox<Object> boxUnit = new JComboBox<>(), boxBrand = new JComboBox<>(), boxTax = new JComboBox<>();
	JLabel lMessage = new JLabel(" ");
	JButton btnSave = new JButton("SAVE");
}
