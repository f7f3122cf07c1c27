/*
 * Shows party, batch count and value in a read-only table filled by
 * Utils__Items_Expiry_Party_Summary. The date range starts on the first day of the current month
 * and ends today. The helper is given the period before each loadExpiry call, both when the window
 * opens and on EXPIRY. ALL CREDITORS loads without setting a new period.
 */
package px.medx.inv.ui;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.medx.inv.expiry.Utils__Items_Expiry_Party_Summary;

import uistyle.dtPiker.DatePkrs;

// The expiring stock summed up by party over a period, or all the creditors.
public class ExpiryByParty extends JInternalFrame {

	public ExpiryByParty() {
		super("EXPIRY BY PARTY", true, true, true, true);
		model = new DefaultTableModel(new Object[]{"PARTY", "BATCHES", "VALUE"}, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table.setModel(model);
		table.setRowHeight(24);
		// The range defaults to the first of this month through today.
		new DateSetter().setFirstDateOfMonth(dpFrom);
		new DateSetter().setDateToday(dpTo);

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(new JLabel("FROM"));
		top.add(dpFrom);
		top.add(new JLabel("TO"));
		top.add(dpTo);
		top.add(btnExpiry);
		top.add(btnCreditors);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		setSize(800, 500);

		utils = new Utils__Items_Expiry_Party_Summary(this);
		utils.setupTable(table);
		utils.setActions();
		// The period is read from the pickers again on each click, so changed dates take effect.
		// setDuration must run before loadExpiry.
		btnExpiry.addActionListener(e -> {
			utils.setDuration(DatePkrs.getPeriod(dpFrom, dpTo));
			utils.loadExpiry();
		});
		btnCreditors.addActionListener(e -> utils.loadAllCreditors());
		// The same two steps run at startup, so the window opens showing the default range.
		utils.setDuration(DatePkrs.getPeriod(dpFrom, dpTo));
		utils.loadExpiry();
	}

	Utils__Items_Expiry_Party_Summary utils;
	JTable table = new JTable();
	DefaultTableModel model;
	JXDatePicker dpFrom = new JXDatePicker();
	JXDatePicker dpTo = new JXDatePicker();
	JButton btnExpiry = new JButton("EXPIRY");
	JButton btnCreditors = new JButton("ALL CREDITORS");
}
