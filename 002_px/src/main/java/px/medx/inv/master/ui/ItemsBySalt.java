package px.medx.inv.master.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.medx.inv.master.entr.MedxMoreOption;
import px.medx.inv.master.lists.Utils_ItemList_Salt;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;
import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// The items with their generic (salt) and stock; I opens the medical details of the item.
public class ItemsBySalt extends JInternalFrame {

	public ItemsBySalt() {
		super("ITEMS BY SALT", true, true, true, true);
		model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "SALT ID", "SALT NAME", "STOCK"}, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table.setModel(model);
		table.setRowHeight(24);
		tfSearch.setColumns(24);
		lTotal.setFont(new Font("Tahoma", Font.BOLD, 14));

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(new JLabel("SEARCH"));
		top.add(tfSearch);
		top.add(btnAll);
		top.add(btnPrint);
		top.add(btnExcel);
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
		bottom.add(new JLabel("ITEMS"));
		bottom.add(lTotal);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
		setSize(1000, 600);

		utils = new Utils_ItemList_Salt(this);
		utils.setupTable(table);
		utils.setupUI(tfSearch, lTotal);
		utils.setShortCuts();
		// The key reads a long from column 0, the ID column, and opens the item window below this
		// one through WindowOpener.OpenDown.
		new TableKeysAction(table).onI(() -> {
			long id = new TableStyle(table).getLong(0);
			new WindowOpener(this).OpenDown(new MedxMoreOption(id, false));
		});
		// A text field fires its action on ENTER, so a search runs only then, using the trimmed
		// text, and not on each key typed.
		tfSearch.addActionListener(e -> utils.LoadSearch(tfSearch.getText().trim()));
		btnAll.addActionListener(e -> utils.LoadAll());
		btnPrint.addActionListener(e -> utils.print());
		btnExcel.addActionListener(e -> utils.exportToXL());
		// The count is requested before the list is loaded. Both calls go to the helper, which
		// updates lTotal.
		utils.inventoryCount();
		utils.Load();
	}

	Utils_ItemList_Salt utils;
	JTable table = new JTable();
	DefaultTableModel model;
	JTextField tfSearch = new TextField().text();
	JLabel lTotal = new JLabel("0");
	JButton btnAll = new JButton("ALL (F5)");
	JButton btnPrint = new JButton("PRINT");
	JButton btnExcel = new JButton("EXCEL");
}
