/*
 * Lays out a read-only table of the sixteen import columns, a file field, and buttons to open a
 * file, create a sample and save the items. Reading, checking and saving are done by
 * Utils__Excel_Import, which receives the table, the message label with the progress bar, and the
 * open and save buttons together with the file field.
 */
package px.medx.inv.master.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.medx.inv.master.entr.Utils__Excel_Import;

// Items with their first batch and stock from an Excel sheet of 16 columns (SAMPLE lists the items in that form).
public class ImportItems extends JInternalFrame {

	public ImportItems() {
		super("IMPORT ITEMS FROM EXCEL", true, true, true, true);
		// The header order is the column order each imported row is shown in. The model starts
		// with 0 rows.
		model = new DefaultTableModel(new Object[]{"CODE", "ITEM NAME", "PACKING", "BATCH NO", "EXP DATE", "HSN-SAC",
			"TAX%", "GROUP", "CATEGORY", "MRP", "PURCHASE PRICE", "SALE PRICE", "UNIT", "ALT-UNIT", "UNIT CONVERSION",
			"STOCK"}, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				// No cell can be edited, so rows change only through the model.
				return false;
			}
		};
		table.setModel(model);
		table.setRowHeight(24);
		tfFile.setColumns(36);
		// The path cannot be typed in. The field is passed to the helper along with the open and
		// save buttons.
		tfFile.setEditable(false);

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(new JLabel("FILE"));
		top.add(tfFile);
		top.add(btnImport);
		top.add(btnSample);
		JPanel bottom = new JPanel(new BorderLayout(10, 6));
		bottom.add(lMessage, BorderLayout.WEST);
		bottom.add(pBar, BorderLayout.CENTER);
		bottom.add(btnSave, BorderLayout.EAST);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
		setSize(1200, 600);

		utils = new Utils__Excel_Import(this);
		utils.setupUI(table);
		utils.setupUI(lMessage, pBar);
		utils.setAction(btnImport, tfFile, btnSave);
		// SAMPLE only calls generateSample on the helper; every other action is wired inside the
		// helper.
		btnSample.addActionListener(e -> utils.generateSample());
	}

	Utils__Excel_Import utils;
	JTable table = new JTable();
	DefaultTableModel model;
	JTextField tfFile = new JTextField();
	JLabel lMessage = new JLabel("Pick an Excel file");
	JProgressBar pBar = new JProgressBar();
	JButton btnImport = new JButton("OPEN FILE");
	JButton btnSample = new JButton("SAMPLE");
	JButton btnSave = new JButton("SAVE ITEMS");
}
