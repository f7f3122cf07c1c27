/*
 * Lists each batch's MRP and PTR in a read-only table filled by Utils__Price_ItemPtr, which also
 * gets the search field and the count label and sets up the keys through setActions. The
 * constructor ends with load, so the table is filled as soon as the window opens.
 */
package px.medx.inv.ui;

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

import px.medx.inv.price.Utils__Price_ItemPtr;

import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// The MRP and the price to retailer (PTR) of each batch; ENTER changes the PTR.
public class PtrList extends JInternalFrame {

	public PtrList() {
		super("PRICE TO RETAILER", true, true, true, true);
		model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "PTR"}, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table.setModel(model);
		table.setRowHeight(24);
		// The ID column is hidden from view but kept in the model, so code that reads column 0
		// still gets the item id.
		new TableStyle(table).HideColumn(0);
		tfSearch.setColumns(24);
		lCount.setFont(new Font("Tahoma", Font.BOLD, 14));

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(new JLabel("SEARCH"));
		top.add(tfSearch);
		top.add(btnAll);
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
		bottom.add(new JLabel("ITEMS"));
		bottom.add(lCount);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
		setSize(900, 600);

		utils = new Utils__Price_ItemPtr(this);
		utils.setupTable(table);
		utils.setupUI(tfSearch, lCount);
		utils.setActions();
		// A search runs on ENTER with the trimmed text, and ALL reloads every row.
		tfSearch.addActionListener(e -> utils.loadSearch(tfSearch.getText().trim()));
		btnAll.addActionListener(e -> utils.loadAll());
		utils.load();
	}

	Utils__Price_ItemPtr utils;
	JTable table = new JTable();
	DefaultTableModel model;
	JTextField tfSearch = new TextField().text();
	JLabel lCount = new JLabel("0");
	JButton btnAll = new JButton("ALL (F5)");
}
