/*
 * Connects the keyboard, focus and picker behaviour of a point-of-sale entry window to one shared
 * POS_Components instance. A caller builds it with the frame, then passes in the POS components,
 * the three text fields, the item entry layer, and the item table with its tax checkbox through
 * the set and prepare methods. setActions, layerActions and prepareGlass read those stored fields,
 * so they must run after the preparers. Picker callbacks land in the two process methods: an item
 * is either added straight to the counter or opened in the entry layer, and a picked customer is
 * copied onto the voucher master. One LayerManager shows and hides the entry layer, and hiding it
 * clears the item search field and puts focus back on it.
 */
package px.medx.pos.entr.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.Ledgers;
import px.medx.pos.entr.parts.Medx_Prescription_Entry;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.layers.Glass_ItemPicker_CS;
import px.peasx.ui.pos.entr.parts.Change_InvoiceNumber;
import px.peasx.ui.pos.entr.parts.Change_VchType;
import px.peasx.ui.pos.entr.parts.Glass_CustomerPikr;
import px.peasx.ui.pos.entr.parts.OnCustomerPicked;
import px.peasx.ui.pos.entr.parts.OnItemPicked;
import px.peasx.ui.pos.entr.parts.OnLedgerPicked;
import px.peasx.ui.pos.entr.parts.SchemeSetter;
import px.peasx.ui.pos.entr.parts.XtraWin__Sale2;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Counter;
import px.peasx.ui.pos.entr.utils.POS_Print;
import px.peasx.ui.pos.entr.utils.POS_RemoveTax;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;
import px.supermart.pos.entr.parts.Add_Customer;
import px.supermart.pos.entr.parts.Sale_Receipt2;
import px.supermart.pos.sale.ui.S_Datewise;

import uiAction.focus.TField;
import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class UIAction_CS implements OnCustomerPicked, OnItemPicked, OnLedgerPicked {

	POS_Components pos;
	POSObserver observer;
	JInternalFrame frame;
	JTable partyTable;
	JPanel partyGlass;
	JPanel itemGlass;
	JPanel layerPanel;
	JTextField TF_LedgerName;
	JTextField TF_PhoneNo;
	JTextField TF_ItemSearch;
	JTextField TF_Qnty;
	JComboBox Box_Batch;
	JButton BtnSave;
	JButton BtnUpdate;

	JLabel L_LayerCloser;
	
	JLabel L_LedgerBalance;
	
	/**
	 * Mirrors pos.isInclusiveOfTax(): setupUI copies the current value in, and the listener in
	 * setActions writes each toggle back.
	 */
	JCheckBox pricePolicy;

	Pos_EntryUI itemEntry;

	JTable itemTable;

	public UIAction_CS(JInternalFrame frame) {
		this.frame = frame;
	}

	/**
	 * The lambdas registered later read pos and observer when they run, so this must be called
	 * before any of those keys or fields are used.
	 */
	public void setPosComponent(POS_Components pos, POSObserver observer) {
		this.pos = pos;
		this.observer = observer;
	}

	public void prepareTextField(JTextField TF_LedgerName, JTextField TF_PhoneNo,
			JTextField TF_ItemSearch) {
		this.TF_LedgerName = TF_LedgerName;
		this.TF_PhoneNo = TF_PhoneNo;

		this.TF_ItemSearch = TF_ItemSearch;
		// When TField moves on from the phone field to item search, the typed number is stored on
		// the voucher master; the name field below chains to the phone field in the same way,
		// storing the name.
		new TField(TF_PhoneNo).moveTo(TF_ItemSearch, () -> {
			pos.getMaster().setPhoneNo(TF_PhoneNo.getText());
		});
		
		new TField(TF_LedgerName).moveTo(TF_PhoneNo, () -> {
			pos.getMaster().setName(TF_LedgerName.getText());
		});

		
	}

	public void prepareEntryLayer(Pos_EntryUI itemEntry) {
		this.itemEntry = itemEntry;



		layerPanel = itemEntry.getGlassPanel();

		TF_Qnty = itemEntry.getTF_Qnty();
		BtnSave = itemEntry.getSaveButton();
		BtnUpdate = itemEntry.getUpdateButton();
		L_LayerCloser = itemEntry.getL_LayerCloser();

		// layerManager is used by setActions, showLayer, showlayerToEdit and hideLayer, so this
		// method has to run before any of them.
		layerManager = new LayerManager(frame).build(layerPanel, false);

	}

	/**
	 * Needs TF_LedgerName and TF_ItemSearch, so it runs after prepareTextField; it registers this
	 * object as the callback for both the customer picker and the item picker.
	 */
	public void prepareGlass() {
		Glass_CustomerPikr cPicker = new Glass_CustomerPikr(TF_LedgerName, frame);
		cPicker.AddAction(this);

		Glass_ItemPicker_CS iPicker = new Glass_ItemPicker_CS(TF_ItemSearch, frame);
		iPicker.setAction(this);
	}

	@Override
	public void process(ViewInventory vInventory) {
		// A counter sale adds the item immediately without opening the entry form; any other sale
		// opens the layer so the user can edit the item's details first.
		if (pos.isCounterSale()) {
			addToCounter(vInventory);
		} else {
			showLayer(vInventory);
		}
	}

	@Override
	public void processUi(ViewInventory vInventory) {
		showLayer(vInventory);
	}

	@Override
	public void onBlankHit(int Key, String text) {

		// Search text "-+" discards the current voucher, and "*" prints a tax invoice without a
		// preview and then starts a new voucher; any other text does nothing.
		if (text.equals("-+")) {
			pos.resetVoucher();
		}

		if (text.equals("*")) {
			new POS_Print(frame, pos).printSilent(POS_Print.TAX_INVOICE);
			pos.resetVoucher();
		}

		

	}

	@Override
	public void process(Ledgers customer) {

		// The ledger id is written as both the ledger id and the customer id of the master.
		pos.getMaster().setLedgerId(customer.getId());
		pos.getMaster().setCustomerId(customer.getId());
		pos.getMaster().setName(customer.getLedgerName());
		pos.getMaster().setPhoneNo(customer.getPhoneNo());
		pos.getMaster().setAddress(customer.getAddress());

		TF_LedgerName.setText(pos.getMaster().getName());
		TF_PhoneNo.setText(pos.getMaster().getPhoneNo());

		TF_ItemSearch.grabFocus();

		
		// The balance is loaded on a separate thread so that moving focus to item search is not
		// held up.
		new Thread(()-> {pos.showBalance();}).start();;
	}

	public void setupUI(JTable itemTable, JCheckBox pricePolicy) {
		this.itemTable = itemTable;
		this.pricePolicy = pricePolicy;

		this.pricePolicy.setSelected(pos.isInclusiveOfTax());
	}

	public void setActions() {
		WinKeysAction wKey = new WinKeysAction(frame);

		wKey.setFocusOnSearch(TF_ItemSearch);

		wKey.setCTRL_SPACE(() -> {

			// Ctrl+Space does nothing while the entry layer is open or the table is empty;
			// otherwise it selects row 0, so Enter and Delete then act on the table.
			if(layerManager.isVisible()) return;
			if(itemTable.getRowCount()==0) return;
			
			
			itemTable.requestFocus();
			itemTable.grabFocus();
			itemTable.setRowSelectionAllowed(true);
			itemTable.setRowSelectionInterval(0, 0);
			itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));

		});

		wKey.setF4(() -> {
			// The totals are recomputed before updateMaster, so the master is saved with current
			// figures.
			pos.calculateAll();
			pos.updateMaster(true, true);
		});

		wKey.setF5(() -> {
			int ans = JOptionPane.showConfirmDialog(null, "All items will be removed. Proceed?");
			if (ans != JOptionPane.YES_OPTION) {
				return;
			}
			pos.deleteItems();
		});

		wKey.setF6(() -> {
			new WindowOpener(frame).Open(new Medx_Prescription_Entry(pos));
		});

		wKey.setF8(() -> {
			new WindowOpener(frame).Open(new Sale_Receipt2(pos));
		});

		wKey.setF10(() -> {
			new WindowOpener(frame).Open(new S_Datewise());
		});

		wKey.setF11(() -> {
			new WindowOpener(frame).OpenDown(new Change_VchType(pos, observer));
		});

		wKey.setCTRL_R(() -> {

			int ans = JOptionPane.showConfirmDialog(null, "All values will be reset. Proceed?");
			if (ans == JOptionPane.YES_OPTION) {
				new POS_RemoveTax(observer, pos).remove();
			}
		});

		wKey.setCTRL_M(() -> {
			new WindowOpener(frame).Open(new XtraWin__Sale2(pos));
		});

		wKey.setCTRL_H(() -> {
			new WindowOpener(frame).Open(new SchemeSetter(pos));
		});

		wKey.setCTRL_U(() -> {
			new WindowOpener(frame).Open(new Change_InvoiceNumber(pos));
		});

		TableKeysAction tKey = new TableKeysAction(itemTable);

		// Enter opens the entry layer loaded with the selected row for editing.
		tKey.onENTER(() -> {
			showlayerToEdit(itemTable.getSelectedRow());
		});

		tKey.onDELETE(() -> {
			int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
			if (ans != JOptionPane.YES_OPTION) {
				return;
			}

			int[] rows = itemTable.getSelectedRows();
			List<Integer> sRows = new ArrayList<>();
			for (int r : rows) {
				sRows.add(r);
			}

			// delete from the bottom up so remaining indices stay valid
			Collections.sort(sRows, Collections.reverseOrder());

			// For example, the selection {1, 3} deletes row 3 and then row 1. Ascending order
			// would remove row 1 first, and index 3 would then point at what used to be row 4.
			for (int row : sRows) {
				pos.deleteItem(row);
			}

		});

		tKey.onU(() -> {

		});

		pricePolicy.addItemListener(e -> {
			if (e.getSource() == pricePolicy) {
				pos.setInclusiveOfTax(pricePolicy.isSelected());
				// The entry layer's config is reset so that items entered afterwards follow the
				// new tax mode.
				itemEntry.resetConfig();
				System.out.println("Price is inclusive of tax: " + (pos.isInclusiveOfTax() ? "YES" : "NO"));
			}
		});

		new TFieldKeys(TF_LedgerName).setCtrlN(() -> {

			// Ctrl+N in the name field opens Add_Customer and passes this controller to it.
			new WindowOpener(frame).OpenDown(new Add_Customer(this));

		});

		new TFieldKeys(TF_ItemSearch).setCtrlH(() -> {
			new WindowOpener(frame).OpenDown(new SchemeSetter(pos));
		});

	}

	public void setAction(JXDatePicker dt) {
		dt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only a commit with a non-null date is handled. The new date is saved at once
				// only for a master with a positive id; otherwise it stays on the in-memory
				// master.
				if ("datePickerCommit".equals(e.getActionCommand()) && dt.getDate() != null) {

					pos.getMaster().setLongDate(dt.getDate().getTime());

					if (pos.getMaster().getId() > 0) {
						pos.updateMaster(false, true);
					}

				}
			}
		});
	}

	private void addToCounter(ViewInventory inventory) {
		// Uses the current tax mode, then clears the search field for the next entry.
		new POS_Counter(pos, pos.isInclusiveOfTax()).setInventory(inventory).addItem();
		TF_ItemSearch.setText("");
	}

	public void layerActions() {

		// The layer can be closed in three ways: item search gaining focus, a click on the closer
		// label, or Escape.
		TF_ItemSearch.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent e) {
				hideLayer();
			}
		});

		L_LayerCloser.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e) {
				hideLayer();
			}
		});

		// With the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map, Escape works while any field inside the
		// layer has focus.
		layerPanel.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
		layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				hideLayer();
			}
		});
	}

	private void showlayerToEdit(int listIndex) {
		layerManager.showLayer(() -> {
			itemEntry.loadForEdit(listIndex);
		});

	}

	public void showLayer(ViewInventory inventory) {
		layerManager.showLayer(() -> {
			// The inventory is set before loadItemDetails, which fills the form from it.
			itemEntry.setInventory(inventory);
			itemEntry.loadItemDetails();
		});
	}

	public void hideLayer() {
		layerManager.hideLayer(() -> {
			// The name and phone fields are made unfocusable only while item search takes focus,
			// and are focusable again afterwards.
			TF_PhoneNo.setFocusable(false);
			TF_LedgerName.setFocusable(false);
			TF_ItemSearch.setText("");
			TF_ItemSearch.requestFocusInWindow();
			TF_ItemSearch.grabFocus();
			TF_PhoneNo.setFocusable(true);
			TF_LedgerName.setFocusable(true);

		});
	}

	boolean inFullScreen = false;
	JPanel p;

	LayerManager layerManager;

}
