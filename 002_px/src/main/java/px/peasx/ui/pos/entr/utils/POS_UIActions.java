/*
 * Wires the keyboard, mouse and focus behaviour of the POS entry window, and receives item and
 * ledger picks through the picker callbacks. Setup needs an order: setPosComponent,
 * prepareTextField and prepareEntryLayer store the components and build the LayerManager. After
 * that, setupUI, setActions and layerActions attach the handlers that use them. A picked item
 * opens the entry layer. A picked ledger fills the party fields, starts a balance lookup on a new
 * thread and, in edit mode, saves the master.
 */
package px.peasx.ui.pos.entr.utils;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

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

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.db.ledger.LedgerList__POS;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.layers.Glass_ItemPicker_P;
import px.peasx.ui.pos.entr.parts.Add_Party;
import px.peasx.ui.pos.entr.parts.Change_InvoiceNumber;
import px.peasx.ui.pos.entr.parts.Change_VchType;
import px.peasx.ui.pos.entr.parts.Glass_LedgerPicker;
import px.peasx.ui.pos.entr.parts.OnItemPicked;
import px.peasx.ui.pos.entr.parts.OnLedgerPicked;
import px.peasx.ui.pos.entr.parts.XtraWin__Purchase;
import px.peasx.ui.pos.entr.parts.XtraWin__Sale;

import uiAction.focus.TField;
import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class POS_UIActions implements OnItemPicked, OnLedgerPicked {

	POS_Components pos;
	POSObserver observer;
	JInternalFrame frame;
	JPanel layerPanel;
	JTextField TF_LedgerName, TF_Address, TF_PhoneNo, TF_ItemSearch, TF_Qnty;
	JComboBox Box_Batch;
	JButton BtnSave, BtnUpdate;

	JLabel L_LayerCloser;
	JLabel L_LedgerBalance;
	JCheckBox pricePolicy;
	Pos_EntryUI itemEntry;
	JTable itemTable;

	public POS_UIActions(JInternalFrame frame) {
		this.frame = frame;
	}

	public void setPosComponent(POS_Components pos, POSObserver observer) {
		this.pos = pos;
		this.observer = observer;
	}

	public void prepareTextField(JTextField TF_LedgerName, JTextField TF_Address, JTextField TF_PhoneNo,
			JTextField TF_ItemSearch) {

		this.TF_LedgerName = TF_LedgerName;
		this.TF_Address = TF_Address;
		this.TF_PhoneNo = TF_PhoneNo;
		this.TF_ItemSearch = TF_ItemSearch;

		// Links the party fields in the order name, address, phone, item search, and each later
		// TField also receives the field before it.
		new TField(TF_LedgerName).moveTo(TF_Address);
		new TField(TF_Address, TF_LedgerName).moveTo(TF_PhoneNo);
		new TField(TF_PhoneNo, TF_Address).moveTo(TF_ItemSearch);

		new TField(TF_ItemSearch).remember(TF_PhoneNo);

	}

	public void prepareEntryLayer(Pos_EntryUI itemEntry) {
		this.itemEntry = itemEntry;
		this.layerPanel = itemEntry.getGlassPanel();
		TF_Qnty = itemEntry.getTF_Qnty();
		BtnSave = itemEntry.getSaveButton();
		BtnUpdate = itemEntry.getUpdateButton();
		L_LayerCloser = itemEntry.getL_LayerCloser();

		// The entry layer exists only after this call; setActions and the show and hide methods
		// dereference layerManager.
		layerManager = new LayerManager(frame).build(layerPanel, false);

	}

	public void setItemPicker() {
		Glass_ItemPicker_P iPicker = new Glass_ItemPicker_P(TF_ItemSearch, frame);
		iPicker.setAction(this);
	}

	public void setLezerPicker() {

		Glass_LedgerPicker ledger = new Glass_LedgerPicker(TF_LedgerName, frame);
		ledger.AddAction(this);

	}

	/**
	 * Loads the ledger by id and fills the party fields, without moving focus or saving the master
	 * as process(Ledgers) does.
	 */
	public void loadLedger(long ledgerId) {
		Ledgers ledger = new LedgerList__POS().LoadDataById(ledgerId);
		TF_LedgerName.setText(ledger.getLedgerName());
		TF_Address.setText(ledger.getAddress());
		TF_PhoneNo.setText(ledger.getPhoneNo());
		pos.setLedger(ledger);
		// The balance lookup runs on its own thread so that it does not hold up the caller.
		new Thread(() -> pos.showBalance()).start();
	}

	@Override
	public void process(ViewInventory vInventory) {
		showLayer(vInventory);
	}

	@Override
	public void processUi(ViewInventory vInventory) {
		showLayer(vInventory);
	}

	@Override
	public void onBlankHit(int Key, String text) {

	}

	/**
	 * In edit mode the master is persisted at once with updateMaster(true, true) after the new
	 * party is set.
	 */
	@Override
	public void process(Ledgers ledger) {
		pos.setLedger(ledger);
		TF_LedgerName.setText(ledger.getLedgerName());
		TF_Address.setText(ledger.getAddress());
		TF_PhoneNo.setText(ledger.getPhoneNo());
		TF_ItemSearch.grabFocus();
		new Thread(() -> pos.showBalance()).start();
		if (pos.isEditMode) {
			pos.updateMaster(true, true);
		}
	}

	public void setupUI(JTable itemTable, JCheckBox pricePolicy) {
		this.itemTable = itemTable;
		this.pricePolicy = pricePolicy;
		this.pricePolicy.setSelected(pos.isInclusiveOfTax());
	}

	public void setActions() {
		// POS WINDOW KEYS
		WinKeysAction wKey = new WinKeysAction(frame);
		wKey.setFocusOnSearch(TF_ItemSearch);

		// OPEN TABLE
		wKey.setCTRL_SPACE(() -> {

			// Ignored while the entry layer is open or the table is empty, because row 0 must
			// exist before it can be selected.
			if (layerManager.isVisible()) {
				return;
			}

			if (itemTable.getRowCount() == 0) {
				return;
			}

			itemTable.requestFocus();
			itemTable.grabFocus();

			itemTable.setRowSelectionAllowed(true);
			itemTable.setRowSelectionInterval(0, 0);
			itemTable.scrollRectToVisible(itemTable.getCellRect(0, 0, true));
		});

		// CHANGE VOUCHER TYPE
		wKey.setF11(() -> {
			new WindowOpener(frame).OpenDown(new Change_VchType(pos, observer));
		});

		wKey.setCTRL_R(() -> {
		});

		wKey.setCTRL_M(() -> {
			openXtra(pos.getMaster().getVchGroup());
		});

		wKey.setCTRL_U(() -> {
			new WindowOpener(frame).Open(new Change_InvoiceNumber(pos));
		});

		// TABLE KEYS
		TableKeysAction tKey = new TableKeysAction(itemTable);

		tKey.onENTER(() -> {
			showlayerToEdit(itemTable.getSelectedRow());
		});

		tKey.onDELETE(() -> {
			// Only YES (0) removes the item. No, Cancel or closing the dialog return a non-zero
			// answer and abort.
			int ans = JOptionPane.showConfirmDialog(null, "Item will be removed. Proceed? ");
			if (ans != 0) {
				return;
			}

			pos.deleteItem(itemTable.getSelectedRow());
		});

		new TFieldKeys(TF_LedgerName).setCtrlN(() -> {
			// Voucher groups 3, 4, 5 and 10 open the new-party window with group id 25; every
			// other group uses sundry debtors.
			long lezerGroup = LedgerList2.SUNDRY_DEBTORS;
			if (pos.getMaster().getVchGroup() == 3 || pos.getMaster().getVchGroup() == 5
					|| pos.getMaster().getVchGroup() == 10 || pos.getMaster().getVchGroup() == 4) {
				lezerGroup = 25;
			}

			new WindowOpener(frame).Open(new Add_Party(lezerGroup, observer));
		});

		new TFieldKeys(TF_ItemSearch).setCtrlN(() -> {
		});

		// Toggling the tax-inclusive flag resets the entry layer's config so that later entries
		// use the new price basis.
		pricePolicy.addItemListener(e -> {
			if (e.getSource() == pricePolicy) {
				pos.setInclusiveOfTax(pricePolicy.isSelected());
				itemEntry.resetConfig();

				System.out.println("Price is inclusive of tax: " + (pos.isInclusiveOfTax() ? "YES" : "NO"));

			}
		});

	}

	public void setAction(JXDatePicker dt) {

		dt.addActionListener((e) -> {

			// Only a committed, non-null date is applied. The master is written only when it
			// already has an id, so an unsaved voucher keeps the date in memory alone.
			if ("datePickerCommit".equals(e.getActionCommand()) && dt.getDate() != null) {
				pos.getMaster().setLongDate(dt.getDate().getTime());
				if (pos.getMaster().getId() > 0) {
					pos.updateMaster(false, true);

				}
			}
		});

	}

	public void layerActions() {

		// Focus on quantity hides the frame's glass pane, and focus back on item search closes the
		// entry layer.
		new TFieldFocus(TF_Qnty).onGain(() -> {
			hideGlass();
		});

		new TFieldFocus(TF_ItemSearch).onGain(() -> {
			hideLayer();
		});

		L_LayerCloser.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				hideLayer();
			}
		});

		// Escape closes the layer while focus is anywhere inside layerPanel.
		layerPanel.getInputMap(JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
		layerPanel.getActionMap().put("ESCAPE", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				hideLayer();
			}
		});

	}

	/**
	 * Group 1 opens the sale extras window and groups 2, 3 and 5 open the purchase one. Any other
	 * group opens nothing.
	 */
	private void openXtra(int vchGroup) {

		switch (vchGroup) {
		case 1:
			new WindowOpener(frame).Open(new XtraWin__Sale(pos));
			break;

		case 2:
			new WindowOpener(frame).Open(new XtraWin__Purchase(pos));
			break;

		case 3:
			new WindowOpener(frame).Open(new XtraWin__Purchase(pos));
			break;

		case 5:
			new WindowOpener(frame).Open(new XtraWin__Purchase(pos));
			break;

		}

	}

	private void showlayerToEdit(int listIndex) {
		layerManager.showLayer(() -> {
			itemEntry.loadForEdit(listIndex);
		});

	}

	public void showLayer(ViewInventory inventory) {
		layerManager.showLayer(() -> {
			itemEntry.setInventory(inventory);
			itemEntry.loadItemDetails();
		});

	}

	/**
	 * Closing clears the search text and returns focus there for the next item.
	 */
	public void hideLayer() {
		layerManager.hideLayer(() -> {
			TF_ItemSearch.setText("");
			TF_ItemSearch.grabFocus();
		});
	}

	private void hideGlass() {

		if (frame.getGlassPane().isVisible()) {
			frame.getGlassPane().setVisible(false);
		}

	}

	boolean inFullScreen = false;
	JPanel p;
	/**
	 * Created in prepareEntryLayer and null until then.
	 */
	LayerManager layerManager;

}
