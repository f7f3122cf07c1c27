/*
 * A frame listing inventory batches with their expiry, stock, MRP and stock value, filled by a
 * subclass. On first opening it binds its keys, lets the subclass bind its own through
 * setActions2, and calls loadAll; the subclass loads its rows, hands them over with setList and
 * shows them with setTableItems. The day window starts from the INV_DEFAULT_EXP_PERIOD preference,
 * and the ExpiryDays layer, opened by F4 or SET DAYS, changes it and reloads through
 * loadWithPeriod, with getDuration turning the days into a last expiry time.
 */
package px.medx.inv.expiry;

import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.win.LayerManager;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// Batches by their expiry date; a subclass loads them (expired, or expiring within the days set).
public abstract class Items_Expiry extends JInternalFrame {

	/**
	 * Model column indexes: ID is hidden, and the three numeric columns are right-aligned.
	 */
	public static final int TCOL_ID = 0;
	public static final int TCOL_STOCK = 6;
	public static final int TCOL_MRP = 7;
	public static final int TCOL_VALUE = 8;

	public Items_Expiry() {
		super("ITEMS BY EXPIRY", true, true, true, true);
		// The preference must hold a whole number, with spaces around it allowed; text such as "30
		// days" makes parseInt throw and the frame is not built.
		days = Integer.parseInt(Preference.getValue(PreferenceNos.INV_DEFAULT_EXP_PERIOD).trim());
		initComponents();
		addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameOpened(InternalFrameEvent e) {
				setActions();
				setActions2();
				loadAll();
			}
		});
	}

	// the batches expired at the time the frame is loaded
	public abstract void loadAll();

	// the batches expiring on or before getDuration()
	public abstract void loadWithPeriod();

	public abstract void loadByParty();

	// keys of the subclass
	public abstract void setActions2();

	// the last expiry date to list: now and the days set (INV_DEFAULT_EXP_PERIOD at first)
	public long getDuration() {
		// The 24L makes the product long, so the count cannot overflow int: 30 days adds 2 592 000
		// 000 ms, beyond the int range.
		return System.currentTimeMillis() + days * 24L * 60 * 60 * 1000;
	}

	public boolean showZeroStock() {
		return chkZeroStock.isSelected();
	}

	public void setList(ArrayList<ViewInventory> list) {
		this.list = list;
	}

	/**
	 * Clears the rows and rebuilds them from the last list set; each batch's value is stock times
	 * product value, and the bottom line counts the batches and sums those values, so an empty
	 * list shows 0 batches and a zero total.
	 */
	public void setTableItems() {
		tStyle.clearRows();
		double total = 0;
		for (ViewInventory item : list) {
			double value = item.getCurrentStock() * item.getProductValue();
			total += value;
			// The cells must follow the column order, with stock, MRP and value at TCOL_STOCK 6,
			// TCOL_MRP 7 and TCOL_VALUE 8.
			tModel.addRow(new Object[]{
				String.valueOf(item.getId()),
				item.getItemCode(),
				item.getItemName(),
				item.getBatchNo(),
				dTimes.getStrDate(item.getExpDate()),
				item.getMnfCompanyName(),
				item.getStrStock(),
				Decimals.get2(item.getMRP()),
				Decimals.get2(value)
			});
		}
		lTotal.setText("BATCHES: " + list.size() + "    STOCK VALUE: " + Decimals.get2(total));
	}

	public JTable getTable() {
		return table;
	}

	private void initComponents() {
		tModel = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "EXPIRY",
			"MNF COMPANY", "STOCK", "MRP", "VALUE"}, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				// Cells are read-only; only code changes the rows.
				return false;
			}
		};
		table = new JTable(tModel);
		table.setRowHeight(24);
		tStyle = new TableStyle(table);
		tStyle.changeHeader();
		// The id stays in the model at column 0, so it can be read from a row while it is not
		// shown.
		tStyle.HideColumn(TCOL_ID);
		tStyle.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.cellAlign(TCOL_MRP, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.cellAlign(TCOL_VALUE, TableStyle.CELL_ALIGN_RIGHT);
		tStyle.autoResize();

		lDays.setText(daysText());
		btnPeriod.addActionListener(e -> showDays());
		// The EXPIRED button and F5 both reload the expired batches.
		btnExpired.addActionListener(e -> loadAll());

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 6));
		top.add(btnExpired);
		top.add(btnPeriod);
		top.add(lDays);
		top.add(chkZeroStock);

		lTotal.setFont(new Font("Tahoma", Font.BOLD, 14));
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 6));
		bottom.add(lTotal);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);

		// the days layer: ExpiryDays in the middle of the frame
		daySetter = new ExpiryDays(d -> {
			// The new day count is stored and shown before loadWithPeriod runs, so getDuration
			// already uses it.
			days = d;
			lDays.setText(daysText());
			loadWithPeriod();
		});
		dayLayer.setOpaque(false);
		dayLayer.add(daySetter);
		// When ExpiryDays hides itself, the whole layer goes with it and focus returns to the
		// table.
		daySetter.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentHidden(ComponentEvent e) {
				dayLayer.setVisible(false);
				table.grabFocus();
			}
		});
		layer = new LayerManager(this).build(dayLayer, false);
		setSize(1000, 600);
	}

	private void setActions() {
		WinKeysAction wKey = new WinKeysAction(this);
		wKey.setFocusOnTable(table);
		wKey.setF4(() -> showDays());
		wKey.setF5(() -> loadAll());
	}

	private void showDays() {
		daySetter.setVisible(true);
		// Once the layer shows, focus goes to the first text field inside ExpiryDays.
		layer.showLayer(() -> focusField(daySetter));
	}

	/**
	 * Depth-first search of the children for the first JTextField; true once one got focus, which
	 * stops the search, and false when there is none.
	 */
	private boolean focusField(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTextField) {
				((JTextField) child).grabFocus();
				return true;
			}
			if (child instanceof Container && focusField((Container) child)) {
				return true;
			}
		}
		return false;
	}

	private String daysText() {
		return "EXPIRING WITHIN " + days + " DAYS";
	}

	/**
	 * The day window; set from the preference in the constructor and changed only through
	 * ExpiryDays.
	 */
	int days;
	/**
	 * Starts empty, so setTableItems before any setList shows no rows.
	 */
	ArrayList<ViewInventory> list = new ArrayList<>();
	DateTimes dTimes = new DateTimes();

	JTable table;
	DefaultTableModel tModel;
	TableStyle tStyle;
	JLabel lDays = new JLabel();
	JLabel lTotal = new JLabel(" ");
	JCheckBox chkZeroStock = new JCheckBox("SHOW ZERO STOCK");
	JButton btnExpired = new JButton("EXPIRED (F5)");
	JButton btnPeriod = new JButton("SET DAYS (F4)");
	ExpiryDays daySetter;
	JPanel dayLayer = new JPanel(new GridBagLayout());
	LayerManager layer;
}
