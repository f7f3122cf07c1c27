/*
 * Lists the account vouchers of one type between two dates, each with its debit and credit ledgers
 * by name, and shows a total. Subclasses pass a title and the type string. The pickers start at
 * the application's report period, and loadData runs when the frame opens and again on LOAD.
 * loadData maps ledger ids to names, clears the table and asks AcVoucherLoader for the vouchers of
 * the type in the period. It adds one row per voucher and sums the amounts into the footer.
 */
package px.accounts.v3ui.account.voucher;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import globals.DateSetter;

import px.accounts.v3.db.acvoucher.loader.AcVoucherLoader;
import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Ledgers;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// The account vouchers of one type (AC_VOUCHER.VCH_TYPE) in a period, the report period to start, with their total.
public class Vch_ViewAll extends JInternalFrame {

	/**
	 * Besides the dates, vchType is the only filter on the query; the title is used both for the
	 * frame and for the heading label.
	 */
	public Vch_ViewAll(String title, String vchType) {
		super(title, true, true, true, true);
		this.vchType = vchType;
		initComponents(title);
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				loadData();
			}
		});
	}

	private void initComponents(String title) {
		long[] period = Duration.getAppDuration();
		dtFrom.setFormats(Application.DATE_FORMAT);
		dtTo.setFormats(Application.DATE_FORMAT);
		dtFrom.setDate(new Date(period[0]));
		dtTo.setDate(new Date(period[1]));
		JLabel lHead = new JLabel(title);
		lHead.setFont(new Font("Tahoma", Font.BOLD, 16));
		JButton bLoad = new JButton("LOAD");
		bLoad.addActionListener(e -> loadData());

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(lHead);
		top.add(new JLabel("  FROM"));
		top.add(dtFrom);
		top.add(new JLabel("TO"));
		top.add(dtTo);
		top.add(bLoad);

		table.setRowHeight(26);
		TableStyle ts = new TableStyle(table);
		ts.changeHeader();
		// Column 0 holds the voucher id and is hidden; column 7, AMOUNT, is aligned right.
		ts.HideColumn(0);
		ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);

		lTotal.setFont(new Font("Tahoma", Font.BOLD, 13));
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 6));
		bottom.add(lTotal);

		setLayout(new BorderLayout());
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);

		WinKeysAction wKeys = new WinKeysAction(this);
		wKeys.setFocusOnTable(table);
		wKeys.setFocusDuration(dtFrom);
	}

	void loadData() {
		// The pickers give the {start, end} pair in milliseconds that bounds the query.
		long[] period = DatePkrs.getPeriod(dtFrom, dtTo);
		Map<Long, String> names = new HashMap<>();
		// Names come from the ledger list returned for an empty search; a voucher whose ledger id
		// is not in that list shows an empty account name.
		for (Ledgers l : new LedgerList2().search("")) {
			names.put(l.getId(), l.getLedgerName());
		}
		new TableStyle(table).clearRows();
		DateSetter ds = new DateSetter();
		// The total sums getTotalAmount over every listed voucher; vouchers of 1500 and 250.75
		// give "2 VOUCHERS" with a total of 1750.75.
		double total = 0;
		ArrayList<AcVoucher> list = new AcVoucherLoader().getByType(vchType, period[0], period[1]);
		for (AcVoucher v : list) {
			total += v.getTotalAmount();
			// DEBIT A/C and CREDIT A/C come from the voucher's debit and credit ledger ids through
			// the name map.
			model.addRow(new Object[] { v.getId(), ds.LongToStrDate(v.getLogdate()), v.getVoucherNo(),
					names.getOrDefault(v.getDrLedgerId(), ""), names.getOrDefault(v.getCrLedgerId(), ""),
					v.getParticulars(), v.getMode(), Decimals.get2(v.getTotalAmount()) });
		}
		lTotal.setText(list.size() + " VOUCHERS     TOTAL : " + Decimals.get2(total));
	}

	String vchType;
	JXDatePicker dtFrom = new JXDatePicker();
	JXDatePicker dtTo = new JXDatePicker();
	/**
	 * Every cell refuses edits; column 7 must stay AMOUNT for the alignment set in initComponents.
	 */
	DefaultTableModel model = new DefaultTableModel(new Object[] { "ID", "DATE", "VCH NO", "DEBIT A/C", "CREDIT A/C",
			"PARTICULARS", "MODE", "AMOUNT" }, 0) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	JTable table = new JTable(model);
	JLabel lTotal = new JLabel(" ");
}
