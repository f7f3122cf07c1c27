/*
 * The constructor builds the table, search field, group and category combos and ALL button. On the
 * first opening it sets the headline, fills the combos and wires their listeners, installs the
 * subclass's table keys and loads the latest items. Subclass loaders store their result with
 * setList, and setTableItems redraws the rows and count from it. deleteItem removes an item from
 * the store and then from the model and list, keeping the count in step. The hidden ID column is
 * how getSelectedId identifies an item.
 */
package px.xrpts.inv.lists;

import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.category.CategoryList;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// The items with their stock; a subclass loads them and opens the screens of an item.
public abstract class ListOfAllItems extends JInternalFrame {

	/**
	 * These indices match the model's column order: the hidden ID column first and the
	 * right-aligned STOCK column last.
	 */
	public static final int TCOL_ID = 0;
	public static final int TCOL_STOCK = 5;

	public ListOfAllItems() {
		super("ITEMS", true, true, true, true);
		initComponents();
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				// The combos are filled and their listeners attached before loadLatest, and
				// setHeadLine and setTableAction also run only at this point.
				setHeadLine();
				setActions();
				setTableAction();
				loadLatest();
			}
		});
	}

	public abstract void loadAll();

	public abstract void loadLatest();

	public abstract void loadByCategory(long catId);

	public abstract void loadByGroup(long grpId);

	public abstract void loadSearch(String text);

	public abstract void setTableAction();

	// the screens of an item
	public abstract void openingStock(long itemId);

	public abstract void changePrice(long itemId);

	public abstract void updateItem(long itemId);

	public abstract void newBatch(long itemId);

	public abstract void setHeadLine();

	public void setTitlE(String title) {
		setTitle(title);
		lHeadline.setText(title);
	}

	public void setList(ArrayList<ViewInventory> list) {
		this.list = list;
	}

	public void setTableItems() {
		// Rows are cleared first so each load replaces the table. The count is taken from list,
		// not from the model.
		tStyle.clearRows();
		for (ViewInventory item : list) {
			// The id is stored as text in the hidden column and read back as a long by
			// getSelectedId.
			model.addRow(new Object[]{
				String.valueOf(item.getItemId()),
				item.getItemCode(),
				item.getItemName(),
				item.getGroupName(),
				item.getCategoryName(),
				item.getStrStock()
			});
		}
		lTotal.setText("ITEMS: " + list.size());
	}

	public JTable getTable() {
		return table;
	}

	public long getSelectedId() {
		return tStyle.getLong(TCOL_ID);
	}

	// marks the selected item inactive, after asking
	public void deleteItem() {
		// With no selected row nothing is asked or deleted.
		int row = table.getSelectedRow();
		if (row < 0) {
			return;
		}
		long id = getSelectedId();
		int answer = JOptionPane.showConfirmDialog(this, "Item will be deleted. Proceed?");
		// Only YES proceeds, and the row is removed only when the store reports at least one
		// changed record.
		if (answer == JOptionPane.YES_OPTION && new InventorySave().deleteItem(id) > 0) {
			// The view row is converted to the model row, so removal stays correct if the view
			// order ever differs from the model.
			model.removeRow(table.convertRowIndexToModel(row));
			// The item is removed from list by id as well, so a later setTableItems or count does
			// not bring it back.
			list.removeIf(item -> item.getItemId() == id);
			lTotal.setText("ITEMS: " + list.size());
		}
	}

	private void setActions() {
		for (InvCategory c : new CategoryList().loadGroup().getList()) {
			cbGroup.addItem(new KeyValue(c.getId(), c.getCategoryName()));
		}
		for (InvCategory c : new CategoryList().loadCategory().getList()) {
			cbCategory.addItem(new KeyValue(c.getId(), c.getCategoryName()));
		}
		// Adding the first item to each combo selects it, so the selection is cleared here. The
		// listeners are added only afterwards, so filling the combos triggers no load.
		cbGroup.setSelectedIndex(-1);
		cbCategory.setSelectedIndex(-1);
		cbGroup.addActionListener(e -> {
			// With the selection at -1 the selected item is null, so the null check prevents a
			// cast failure.
			if (cbGroup.getSelectedItem() != null) {
				loadByGroup(((KeyValue) cbGroup.getSelectedItem()).getLong());
			}
		});
		cbCategory.addActionListener(e -> {
			if (cbCategory.getSelectedItem() != null) {
				loadByCategory(((KeyValue) cbCategory.getSelectedItem()).getLong());
			}
		});
		// The search runs when Enter is pressed in the field, using the trimmed text.
		tfSearch.addActionListener(e -> loadSearch(tfSearch.getText().trim()));
		btnAll.addActionListener(e -> loadAll());

		WinKeysAction wKey = new WinKeysAction(this);
		wKey.setFocusOnTable(table);
		wKey.setFocusOnSearch(tfSearch);
		wKey.setF5(() -> loadAll());
	}

	private void initComponents() {
		model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "GROUP", "CATEGORY", "STOCK"}, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table = new JTable(model);
		table.setRowHeight(24);
		tStyle = new TableStyle(table);
		tStyle.changeHeader();
		tStyle.HideColumn(TCOL_ID);
		// Only STOCK is right-aligned; the text columns keep the default alignment.
		tStyle.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.autoResize();

		lHeadline.setFont(new Font("Tahoma", Font.PLAIN, 20));
		lHeadline.setForeground(new Color(0, 102, 102));
		tfSearch.setColumns(20);

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(lHeadline);
		top.add(new JLabel("   SEARCH"));
		top.add(tfSearch);
		top.add(new JLabel("GROUP"));
		top.add(cbGroup);
		top.add(new JLabel("CATEGORY"));
		top.add(cbCategory);
		top.add(btnAll);

		lTotal.setFont(new Font("Tahoma", Font.BOLD, 14));
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
		bottom.add(lTotal);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
		setSize(1000, 600);
	}

	ArrayList<ViewInventory> list = new ArrayList<>();
	JTable table;
	DefaultTableModel model;
	TableStyle tStyle;
	JLabel lHeadline = new JLabel("ITEMS");
	JLabel lTotal = new JLabel(" ");
	JTextField tfSearch = new TextField().text();
	JComboBox<KeyValue> cbGroup = new JComboBox<>();
	JComboBox<KeyValue> cbCategory = new JComboBox<>();
	JButton btnAll = new JButton("ALL (F5)");
}
