/*
 * Edits or creates one price batch of an inventory item inside an internal frame. The constructor
 * reads two preferences and builds the widgets. A background worker then loads the item's price
 * rows, its master record and the tax list. On the event thread, setTaxCbox, setBatch, setPriceUI
 * and setActions run in that order, each using fields the one before it set. The chosen InvPrice
 * object, held in price, is changed in place: typing in a cost or sale field recomputes its
 * inclusive and exclusive amounts per main unit and per alt unit, and Save hands the object to
 * PriceSave to insert or update.
 */
package px.fsn.inv.entr;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.accounts.v3.db.tax.TaxList;
import px.accounts.v3.models.Statutory;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.price.PriceList;
import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.ViewInventory;

import styles.TF;

import uiAction.focus.BtnKeys;
import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.win.AdminAccess;
import uiAction.win.WinKeysAction;

import uistyle.tf.DateField;
import uistyle.tf.TextField;

/**
 * Controls are built by initComponents, and the loaded data sits in the package-private fields
 * declared after savable(). The purchase and sale unit combos come in pairs, one under the
 * inclusive heading and one under the exclusive heading, and the code keeps each pair on the same
 * index.
 */
public class Update_BatchDetail extends JInternalFrame {

	private JButton BtnSave;
	private JLabel L_Batch;
	private JLabel L_Exp;
	private JLabel L_Exp1;
	private JLabel L_Exp2;
	private JLabel L_Headline;
	private JLabel L_Message_1;
	private JTextField TF_CessPercentage;
	private JTextField TF_TaxPercentage;
	private JComboBox<String> cboxMRP;
	private JComboBox<String> cbxColor;
	private JComboBox<String> cbxMargin;
	private JComboBox<String> cbxPPrice;
	private JComboBox<String> cbxPPrice1;
	private JComboBox<String> cbxSPrice;
	private JComboBox<String> cbxSPrice1;
	private JComboBox<String> cbxSize;
	private JComboBox<String> cbx_Tax;
	private JLabel jLabel1;
	private JLabel jLabel18;
	private JLabel jLabel19;
	private JLabel jLabel20;
	private JLabel jLabel21;
	private JLabel jLabel22;
	private JLabel jLabel23;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanel5;
	private JPanel jPanel6;
	private JSeparator jSeparator1;
	private JLabel l_MRP;
	private JLabel l_Message;
	private JLabel l_subHeadline;
	private JLabel l_subHeadline1;
	private JTextField tf_BatchNo;
	private JTextField tf_MRP;
	private JTextField tf_Margin;
	private JTextField tf_PPriceExcl;
	private JTextField tf_PPrice_Incl;
	private JTextField tf_SPriceExcl;
	private JTextField tf_SPriceIncl;

	/**
	 * Runs once from the constructor, after initComponents, so the widgets that the worker's
	 * done() fills already exist.
	 */
	private void loadDef() {
		setBackground(Application.FRAME_TRANSPARENT);
		loadData();
	}

	/**
	 * Fetching runs off the event thread in doInBackground; only done(), which Swing runs on the
	 * event thread, touches components.
	 */
	private void loadData() {

		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {
				// The three lookups run one after another, so an exception in any of them skips
				// the rest and surfaces in done().
				prices = new PriceList().byInv(invId).get();
				master = new InventoryLoader().getInventory(invId);
				tList = new TaxList().all().get();
				return null;
			}

			@Override
			protected void done() {

				// get() rethrows what doInBackground threw, wrapped in an ExecutionException. A
				// failed load therefore shows a dialog and returns before any field is filled,
				// leaving the builder defaults such as "0" in the price fields.
				try {
					get();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(null, "Cannot load the item: " + e.getMessage());
					return;
				}
				// The tax combo must be filled first, because every later tax lookup indexes tList
				// by its selected index. setPriceUI needs price from setBatch and master, and
				// setActions attaches listeners only after the fields hold loaded values.
				setTaxCbox();
				setBatch();
				setPriceUI();
				setActions();
			}
		};
		worker.execute();
	}

	/**
	 * Picks the InvPrice row the frame edits and stores it in price. A new batch and an empty
	 * batch number both take the first row of prices. Otherwise the first row whose batch number
	 * equals batchNo is used, and the loop stops at that match.
	 */
	private void setBatch() {
		if (createNew) {
			// A new batch starts from the first row's own object, so save() inserts that object
			// together with the user's edits to it.
			L_Headline.setText("CREATE NEW BATCH");
			price = prices.get(0);

			return;
		} else if (!batchNo.isEmpty()) {
			for (InvPrice p : prices)
				if (p.getBatchNO().equals(batchNo)) {
					price = p;
					tf_BatchNo.setText(price.getBatchNO());
					break;
				}
		} else {
			price = prices.get(0);
			// Prints the chosen row's id to standard output.
			System.out.println("Pricing id: " + price.getId());
		}
	}

	/**
	 * Adds tax names in tList order, so combo index x always names tList.get(x); every
	 * tList.get(cbx_Tax.getSelectedIndex()) lookup in this class depends on that alignment. If no
	 * entry matches the master's tax class, statutory is not set here, and the combo shows the
	 * first name because DefaultComboBoxModel selects the first item added to an empty model.
	 */
	private void setTaxCbox() {
		for (int x = 0; x < tList.size(); x++) {
			cbx_Tax.addItem(tList.get(x).getTaxName());
			// The loop does not break, so if several entries share the id, the last one is
			// selected.
			if (master.getTaxClass() == tList.get(x).getId()) {
				cbx_Tax.setSelectedIndex(x);
				statutory = tList.get(x);
			}
		}

	}

	/**
	 * Rebuilds the unit combos from the master record and writes the row's stored amounts into the
	 * four price fields. For each field it chooses the main-unit or alt-unit amount to match the
	 * row's stored unit index.
	 */
	private void setPriceUI() {

		// Clears the "NOS" placeholder models set in initComponents before the real unit names go
		// in.
		cboxMRP.removeAllItems();
		cbxPPrice.removeAllItems();
		cbxSPrice.removeAllItems();
		cbxPPrice1.removeAllItems();
		cbxSPrice1.removeAllItems();

		tf_MRP.setText(df.format(price.getMrp()));
		TF_TaxPercentage.setText(df.format(price.getTaxPercentage()));
		TF_CessPercentage.setText(df.format(price.getCessPercentage()));

		cboxMRP.addItem(master.getAltUnit());
		cbxPPrice.addItem(master.getUnit());
		cbxSPrice.addItem(master.getUnit());
		cbxPPrice1.addItem(master.getUnit());
		cbxSPrice1.addItem(master.getUnit());
		cbxColor.addItem(master.getColorName());
		cbxSize.addItem(master.getSizeName());

		// Index 0 of each unit combo is the main unit and index 1 the alt unit. The alt unit is
		// only added when the conversion factor exceeds 1; with a factor of 1 the combos hold one
		// entry and only index 0 is valid.
		if (master.getUnitConversion() > 1) {
			cbxPPrice.addItem(master.getAltUnit());
			cbxSPrice.addItem(master.getAltUnit());
			cbxPPrice1.addItem(master.getAltUnit());
			cbxSPrice1.addItem(master.getAltUnit());
		}

		// The stored unit index must exist in the combo: a stored 1 needs the alt unit added
		// above, or JComboBox throws IllegalArgumentException. Both combos of a pair get the same
		// index, so the inclusive and exclusive fields show the same unit.
		cbxPPrice.setSelectedIndex(price.getPurchaseUnit());
		cbxSPrice.setSelectedIndex(price.getSalesUnit());

		cbxPPrice1.setSelectedIndex(price.getPurchaseUnit());
		cbxSPrice1.setSelectedIndex(price.getSalesUnit());

		// cbxColor and cbxSize are editable, so a stored name that is not in the list still
		// becomes the shown value.
		cbxSize.setSelectedItem(price.getSizeName());
		cbxColor.setSelectedItem(price.getColorName());

		// Index 0 shows the main-unit amount and any other index shows the "Su" amount. For
		// example, a sales unit of 1 fills the sale fields from getPriceWithTaxSu and
		// getPriceWithoutTaxSu.
		String tfPriceIncl = price.getSalesUnit() == 0 ? Decimals.get2(price.getPriceWithTax())
				: Decimals.get2(price.getPriceWithTaxSu());
		String tfPriceExcl = price.getSalesUnit() == 0 ? Decimals.get2(price.getPriceWithoutTax())
				: Decimals.get2(price.getPriceWithoutTaxSu());

		String tfCostIncl = price.getPurchaseUnit() == 0 ? Decimals.get2(price.getCostWithTax())
				: Decimals.get2(price.getCostWithTaxSu());

		String tfCostExcl = price.getPurchaseUnit() == 0 ? Decimals.get2(price.getCostWithoutTax())
				: Decimals.get2(price.getCostWithoutTaxSu());

		tf_PPrice_Incl.setText(tfCostIncl);
		tf_SPriceIncl.setText(tfPriceIncl);

		tf_PPriceExcl.setText(tfCostExcl);
		tf_SPriceExcl.setText(tfPriceExcl);

		// Shows the master's minimum margin percentage when it is non-zero. Otherwise it shows
		// getMargin's value computed from the master's own cost and price, so a minimum of exactly
		// 0 counts as unset.
		tf_Margin.setText(master.getMinMarginP() == 0 ? Decimals.get6(getMargin()) : Decimals.get6(master.getMinMarginP()));

	}

	/**
	 * Returns the percentage by which the master record's tax-inclusive sale price exceeds its
	 * tax-inclusive cost. It returns 0 when either value is 0, so the divide never sees a zero
	 * cost. Example: price 118 and cost 100 give (118 − 100) / 100 = 0.180000, and times 100 that
	 * is 18.000000.
	 */
	private double getMargin() {

		if (master.getCostWithTax() == 0)
			return 0;
		if (master.getPriceWithTax() == 0)
			return 0;

		// new BigDecimal(double) keeps the exact binary value of the double, so an input like 0.1
		// carries a long fraction until the divide rounds it.
		BigDecimal sPrice = new BigDecimal(master.getPriceWithTax());
		BigDecimal pPrice = new BigDecimal(master.getCostWithTax());
		BigDecimal difference = sPrice.subtract(pPrice);
		// The ratio is rounded half-even to 6 places before scaling by 100, so the percentage is
		// kept to 4 decimals. A ratio of 1/3 becomes 0.333333 and then 33.3333.
		BigDecimal margin = difference.divide(pPrice, 6, RoundingMode.HALF_EVEN).multiply(new BigDecimal("100"));
		return margin.doubleValue();
	}

	/**
	 * Wires focus order, recalculation and access rules once data is loaded. The focus targets
	 * skip the unit combos when the item has no alt unit, because those combos then hold a single
	 * entry.
	 */
	private void setActions() {

		// When the batch preference is off, creating a batch is refused with a dialog and the
		// frame is closed.
		if (!maintainBatch && createNew) {
			JOptionPane.showMessageDialog(null, "Batch and expiry is not enabled in preference");
			doDefaultCloseAction();
		}
		if (inclusiveTax) {
			l_Message.setText("Price is inclusive of taxes");
		}
		new BtnKeys(BtnSave).setUP(tf_SPriceIncl);
		new CBox(cbxColor).moveTo(cbxSize);
		new CBox(cbxSize).moveTo(cbx_Tax);

		// From MRP the focus goes to the inclusive or the exclusive purchase field, depending on
		// the tax preference read in the constructor.
		new TField(tf_MRP).moveTo(inclusiveTax ? tf_PPrice_Incl : tf_PPriceExcl);

		new TField(tf_Margin, tf_MRP).moveTo(tf_SPriceIncl);


		if (master.getUnitConversion() > 1) {
			new TField(tf_PPrice_Incl, tf_MRP).moveTo(cbxPPrice);
			new TField(tf_SPriceIncl, tf_Margin).moveTo(cbxSPrice);
			new TField(tf_PPriceExcl, tf_MRP).moveTo(cbxPPrice1);
			new TField(tf_SPriceExcl, tf_PPriceExcl).moveTo(cbxSPrice1);
		} else {
			new TField(tf_PPrice_Incl, tf_MRP).moveTo(tf_SPriceIncl);
			new TField(tf_SPriceIncl, tf_Margin).moveTo(BtnSave);
			new TField(tf_PPriceExcl, tf_MRP).moveTo(tf_SPriceExcl);
			new TField(tf_SPriceExcl, tf_PPriceExcl).moveTo(BtnSave);
		}
		
		
		
		// A tax class change refreshes statutory, taxClass, isRCM and the two read-only percentage
		// fields. It does not recompute the stored amounts; the new rate applies at the next cost
		// or price edit, because setCost and setPrice read the tax combo again on every call.
		new CBox(cbx_Tax).moveTo(tf_MRP, () -> {
			
			statutory = tList.get(cbx_Tax.getSelectedIndex());
			taxClass = statutory.getId();
			isRCM = statutory.getIsReverseCharge();

			TF_TaxPercentage.setText(df.format(statutory.getIntegratedTax()));
			TF_CessPercentage.setText(df.format(statutory.getCess()));
		
		});
		
		//CBOX
		new CBox(cbxPPrice).moveTo(tf_SPriceIncl, () -> {
			setCost(true, cbxPPrice, cbxPPrice1);
		});

		// Each unit combo's callback copies its index to its partner and recalculates with isIncl
		// true, as all four combo callbacks do. So a unit change reinterprets the number already
		// in the inclusive field under the new unit.
		new CBox(cbxPPrice1).moveTo(tf_SPriceExcl, () -> {
			setCost(true, cbxPPrice1, cbxPPrice);
		});

		new CBox(cbxSPrice).moveTo(BtnSave, () -> {
			setPrice(true, cbxSPrice, cbxSPrice1);
		});

		new CBox(cbxSPrice1).moveTo(BtnSave, () -> {
			setPrice(true, cbxSPrice1, cbxSPrice);
		});

		//RELEASE
		new TFieldKeys(tf_PPrice_Incl).onKeyRelease(() -> {
			setCost(true, cbxPPrice, cbxPPrice1);
		});
		
		// Typing recalculates from the field being typed in: the inclusive fields pass isIncl true
		// and the exclusive ones false. The source combo is the one beside that field, so its unit
		// is copied to the other side before the math.
		new TFieldKeys(tf_PPriceExcl).onKeyRelease(() -> {
			setCost(false, cbxPPrice1, cbxPPrice);
		});
		
				
		new TFieldKeys(tf_SPriceIncl).onKeyRelease(() -> {
			setPrice(true, cbxSPrice, cbxSPrice1);
		});

		new TFieldKeys(tf_SPriceExcl).onKeyRelease(() -> {
			setPrice(false, cbxSPrice1, cbxSPrice);
		});

		// Each change to the margin re-derives the sale price through setMargin.
		new TFieldKeys(tf_Margin).onKeyRelease(() -> {
			setMargin();
		});

		// Editing an existing batch puts the Save button behind AdminAccess; new batches skip that
		// check.
		if (!createNew) {
			new AdminAccess().requires(BtnSave);
		}

		new WinKeysAction(this);

		// Adds SwingX type-ahead completion to the colour, size, tax, margin and unit combos.
		AutoCompleteDecorator.decorate(cbxColor);
		AutoCompleteDecorator.decorate(cbxSize);
		AutoCompleteDecorator.decorate(cbx_Tax);
		AutoCompleteDecorator.decorate(cbxMargin);
		AutoCompleteDecorator.decorate(cbxPPrice);
		AutoCompleteDecorator.decorate(cbxSPrice);
		AutoCompleteDecorator.decorate(cbxPPrice1);
		AutoCompleteDecorator.decorate(cbxSPrice1);

	}
	
	/**
	 * Recomputes the four cost amounts of price from one typed value, with isIncl saying which
	 * field holds the input. The typed side's unit combo is copied onto its partner first, so the
	 * unit test on cbxPPrice below reflects the user's choice even when the exclusive combo was
	 * the source. Each amount is rounded half-even to 2 places and stored as a double.
	 */
	private void setCost(boolean isIncl, JComboBox sourceCbox, JComboBox targetCbox) {
		
		// Re-reads the tax entry from the combo on every call, so a tax class change takes effect
		// here without any other bookkeeping.
		statutory = tList.get(cbx_Tax.getSelectedIndex());
		
		targetCbox.setSelectedIndex(sourceCbox.getSelectedIndex());
		
		BigDecimal INPUT = isIncl? TFieldValue.getBigDecimal(tf_PPrice_Incl)  : TFieldValue.getBigDecimal(tf_PPriceExcl);
		BigDecimal taxP = new BigDecimal(statutory.getIntegratedTax());
		// The math below treats the conversion factor as the number of alt units in one main unit:
		// a main-unit amount is divided by it and an alt-unit amount is multiplied by it.
		BigDecimal conv = new BigDecimal(master.getUnitConversion());
		
		BigDecimal INPUT_U = BigDecimal.ZERO, INPUT_SU = BigDecimal.ZERO;
		BigDecimal COST = BigDecimal.ZERO, COST_SU = BigDecimal.ZERO;
		BigDecimal COST_WITH_TAX = BigDecimal.ZERO, COST_WITH_TAX_SU = BigDecimal.ZERO;


		// With a factor of 10, typing 100 in the main unit gives INPUT_U 100 and INPUT_SU
		// 10.000000, while typing 12 in the alt unit gives INPUT_U 120 and INPUT_SU 12. With a
		// factor of 1 both are equal. A factor of 0 makes the divide throw ArithmeticException.
		if (cbxPPrice.getSelectedIndex() == 0) {
			INPUT_U = INPUT;
			INPUT_SU = INPUT.divide(conv, 6, RoundingMode.HALF_EVEN);
		} else {
			INPUT_U = INPUT.multiply(conv);
			INPUT_SU = INPUT;
		}

		// The typed side is kept as entered and only rounded. The other side comes from Calculator
		// with the tax percentage: getTaxableA from the inclusive amount and getTaxedA from the
		// exclusive one.
		if (isIncl) {
			COST_WITH_TAX = INPUT_U.setScale(2, RoundingMode.HALF_EVEN);
			COST_WITH_TAX_SU = INPUT_SU.setScale(2, RoundingMode.HALF_EVEN);

			COST = Calculator.getTaxableA(taxP, COST_WITH_TAX).setScale(2, RoundingMode.HALF_EVEN);
			COST_SU = Calculator.getTaxableA(taxP, COST_WITH_TAX_SU).setScale(2, RoundingMode.HALF_EVEN);

		} else {
			COST = INPUT_U.setScale(2, RoundingMode.HALF_EVEN);
			COST_SU = INPUT_SU.setScale(2, RoundingMode.HALF_EVEN);

			COST_WITH_TAX = Calculator.getTaxedA(taxP, INPUT_U).setScale(2, RoundingMode.HALF_EVEN);
			COST_WITH_TAX_SU = Calculator.getTaxedA(taxP, INPUT_SU).setScale(2, RoundingMode.HALF_EVEN);
		}

		// All four amounts go onto price in place; nothing reaches the database until Save.
		price.setCostWithTax(COST_WITH_TAX.doubleValue());
		price.setCostWithTaxSu(COST_WITH_TAX_SU.doubleValue());
		price.setCostWithoutTax(COST.doubleValue());
		price.setCostWithoutTaxSu(COST_SU.doubleValue());

		// Only the opposite field is rewritten, in the unit chosen on cbxPPrice, so the field the
		// user is typing in is never overwritten mid-edit.
		String displayCost = (isIncl
				? (cbxPPrice.getSelectedIndex() == 0 ? Decimals.get2(price.getCostWithoutTax()) : Decimals.get2(price.getCostWithoutTaxSu()))
				: (cbxPPrice.getSelectedIndex() == 0 ? Decimals.get2(price.getCostWithTax()) : Decimals.get2(price.getCostWithTaxSu())));

		if(isIncl)
			tf_PPriceExcl.setText(displayCost);
		else
			tf_PPrice_Incl.setText(displayCost);

	}

	/**
	 * Follows the same steps as setCost for the four sale amounts. It reads tf_SPriceIncl or
	 * tf_SPriceExcl and tests the unit on cbxSPrice, which the partner copy just before keeps in
	 * line with whichever sale combo was the source.
	 */
	private void setPrice(boolean isIncl, JComboBox sourceCbox, JComboBox targetCbox) {

		statutory = tList.get(cbx_Tax.getSelectedIndex());
		targetCbox.setSelectedIndex(sourceCbox.getSelectedIndex());
		
		BigDecimal INPUT = isIncl? TFieldValue.getBigDecimal(tf_SPriceIncl) : TFieldValue.getBigDecimal(tf_SPriceExcl);
		BigDecimal taxP = new BigDecimal(statutory.getIntegratedTax());
		BigDecimal conv = new BigDecimal(master.getUnitConversion());
		
		BigDecimal INPUT_U = BigDecimal.ZERO, INPUT_SU = BigDecimal.ZERO;
		BigDecimal PRICE = BigDecimal.ZERO, PRICE_SU = BigDecimal.ZERO;
		BigDecimal PRICE_WITH_TAX = BigDecimal.ZERO, PRICE_WITH_TAX_SU = BigDecimal.ZERO;


		// With a factor of 12, typing 240 per main unit gives INPUT_U 240 and INPUT_SU 20.000000;
		// typing 20 per alt unit gives the same pair.
		if (cbxSPrice.getSelectedIndex() == 0) {
			INPUT_U = INPUT;
			INPUT_SU = INPUT.divide(conv, 6, RoundingMode.HALF_EVEN);
		} else {
			INPUT_U = INPUT.multiply(conv);
			INPUT_SU = INPUT;
		}

		if (isIncl) {
			PRICE_WITH_TAX = INPUT_U.setScale(2, RoundingMode.HALF_EVEN);
			PRICE_WITH_TAX_SU = INPUT_SU.setScale(2, RoundingMode.HALF_EVEN);

			PRICE = Calculator.getTaxableA(taxP, PRICE_WITH_TAX).setScale(2, RoundingMode.HALF_EVEN);
			PRICE_SU = Calculator.getTaxableA(taxP, PRICE_WITH_TAX_SU).setScale(2, RoundingMode.HALF_EVEN);

		} else {
			PRICE = INPUT_U.setScale(2, RoundingMode.HALF_EVEN);
			PRICE_SU = INPUT_SU.setScale(2, RoundingMode.HALF_EVEN);

			PRICE_WITH_TAX = Calculator.getTaxedA(taxP, INPUT_U).setScale(2, RoundingMode.HALF_EVEN);
			PRICE_WITH_TAX_SU = Calculator.getTaxedA(taxP, INPUT_SU).setScale(2, RoundingMode.HALF_EVEN);
		}

		// Only the sale amounts change here; the cost amounts set by setCost are left as they are.
		price.setPriceWithTax(PRICE_WITH_TAX.doubleValue());
		price.setPriceWithTaxSu(PRICE_WITH_TAX_SU.doubleValue());
		price.setPriceWithoutTax(PRICE.doubleValue());
		price.setPriceWithoutTaxSu(PRICE_SU.doubleValue());
		
		// Mirrors setCost's display step: the field not being typed in gets the amount for the
		// unit currently on cbxSPrice.
		if (isIncl)
			tf_SPriceExcl.setText((cbxSPrice.getSelectedIndex() == 0
					? Decimals.get2(price.getPriceWithoutTax())
					: Decimals.get2(price.getPriceWithoutTaxSu())));
		else
			tf_SPriceIncl.setText((cbxSPrice.getSelectedIndex() == 0
					? Decimals.get2(price.getPriceWithTax())
					: Decimals.get2(price.getPriceWithTaxSu())));

	}

	/**
	 * Derives a sale price from the tax-inclusive purchase field and the margin percentage, as
	 * sale = cost + cost × margin × 0.01. Example: cost 200 and margin 25 add 50, so 250 is
	 * written to the inclusive sale field.
	 */
	private void setMargin() {

		BigDecimal cost = TFieldValue.getBigDecimal(tf_PPrice_Incl);
		BigDecimal marginP = TFieldValue.getBigDecimal(tf_Margin);
		BigDecimal margin = (marginP.multiply(new BigDecimal("0.01"))).multiply(cost);
		BigDecimal sPrice = margin.add(cost);
		tf_SPriceIncl.setText(Decimals.get2(sPrice));
		// Runs setPrice as if the user had typed into the inclusive sale field, filling the
		// exclusive sale field and all four sale amounts of price.
		setPrice(true, cbxSPrice, cbxSPrice1);

	}

	/**
	 * Builds the fixed layout. In the grid jPanel5, columns 0 to 2 hold the inclusive side and
	 * columns 3 to 5 the exclusive side. Row 0 is the tax class, row 1 holds MRP and margin, row 2
	 * the two headings, row 3 the purchase prices and row 4 the sale prices. In jPanel4, row 1
	 * holds colour, size and batch number.
	 */
	private void initComponents() {

		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jSeparator1 = new JSeparator();
		L_Headline = new JLabel();
		jLabel1 = new JLabel();
		jPanel3 = new JPanel();
		jPanel4 = new JPanel();
		L_Batch = new JLabel();
		L_Message_1 = new JLabel();
		L_Exp1 = new JLabel();
		jPanel5 = new JPanel();
		l_MRP = new JLabel();
		tf_MRP = new TextField().decimal();
		jLabel19 = new JLabel();
		tf_PPrice_Incl = new TextField().decimal();
		jLabel20 = new JLabel();
		tf_SPriceIncl = new TextField().decimal();
		cbxPPrice = new JComboBox<>();
		cbxSPrice = new JComboBox<>();
		cboxMRP = new JComboBox<>();
		L_Exp = new JLabel();
		cbx_Tax = new JComboBox<>();
		jLabel18 = new JLabel();
		TF_TaxPercentage = new TF().TF2();
		TF_CessPercentage = new TF().TF2();
		l_subHeadline = new JLabel();
		jLabel21 = new JLabel();
		tf_Margin = new TextField().decimal();
		cbxMargin = new JComboBox<>();
		l_subHeadline1 = new JLabel();
		jLabel22 = new JLabel();
		jLabel23 = new JLabel();
		tf_PPriceExcl = new TextField().decimal();
		tf_SPriceExcl = new TextField().decimal();
		cbxPPrice1 = new JComboBox<>();
		cbxSPrice1 = new JComboBox<>();
		L_Exp2 = new JLabel();
		tf_BatchNo = new DateField();
		cbxColor = new JComboBox<>();
		cbxSize = new JComboBox<>();
		jPanel6 = new JPanel();
		BtnSave = new JButton();
		l_Message = new JLabel();

		// When the frame is added to a shown hierarchy, formAncestorAdded sets where focus starts.
		addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent evt) {
				formAncestorAdded(evt);
			}

			public void ancestorMoved(AncestorEvent evt) {
			}

			public void ancestorRemoved(AncestorEvent evt) {
			}
		});
		getContentPane().setLayout(new GridBagLayout());

		// jPanel1 fixes the frame's content at 800 by 450 pixels.
		jPanel1.setBackground(new Color(0, 102, 102));
		jPanel1.setMinimumSize(new Dimension(800, 450));
		jPanel1.setPreferredSize(new Dimension(800, 450));
		jPanel1.setLayout(new GridBagLayout());

		jPanel2.setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel2.add(jSeparator1, gridBagConstraints);

		L_Headline.setFont(new Font("Tahoma", 0, 24)); // NOI18N #Title
		L_Headline.setForeground(new Color(0, 102, 102));
		L_Headline.setText("UPDATE BATCH AND PRICE");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 5, 10);
		jPanel2.add(L_Headline, gridBagConstraints);

		jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
		jLabel1.setText("[x]");
		jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jLabel1.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				jLabel1MouseClicked(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		jPanel2.add(jLabel1, gridBagConstraints);

		jPanel3.setLayout(new GridBagLayout());

		jPanel4.setBorder(BorderFactory.createEtchedBorder());
		jPanel4.setLayout(new GridBagLayout());

		L_Batch.setBackground(new Color(204, 204, 204));
		L_Batch.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		L_Batch.setText(" Batch No.");
		L_Batch.setEnabled(false);
		L_Batch.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel4.add(L_Batch, gridBagConstraints);

		L_Message_1.setBackground(new Color(204, 204, 204));
		L_Message_1.setFont(new Font("Tahoma", 1, 16)); // NOI18N #LABEL
		L_Message_1.setForeground(new Color(0, 102, 102));
		L_Message_1.setText("Batch Detail");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 2, 10);
		jPanel4.add(L_Message_1, gridBagConstraints);

		L_Exp1.setBackground(new Color(204, 204, 204));
		L_Exp1.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		L_Exp1.setText(" Colour");
		L_Exp1.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel4.add(L_Exp1, gridBagConstraints);

		jPanel5.setBorder(BorderFactory.createEtchedBorder());
		jPanel5.setLayout(new GridBagLayout());

		l_MRP.setBackground(new Color(204, 204, 204));
		l_MRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		l_MRP.setText(" MRP");
		l_MRP.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel5.add(l_MRP, gridBagConstraints);

		tf_MRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		tf_MRP.setMinimumSize(new Dimension(130, 26));
		tf_MRP.setPreferredSize(new Dimension(130, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(tf_MRP, gridBagConstraints);

		jLabel19.setBackground(new Color(204, 204, 204));
		jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		jLabel19.setText(" Purchase Price");
		jLabel19.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel5.add(jLabel19, gridBagConstraints);

		tf_PPrice_Incl.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		tf_PPrice_Incl.setText("0");
		tf_PPrice_Incl.setMinimumSize(new Dimension(130, 26));
		tf_PPrice_Incl.setPreferredSize(new Dimension(130, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(tf_PPrice_Incl, gridBagConstraints);

		jLabel20.setBackground(new Color(204, 204, 204));
		jLabel20.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		jLabel20.setText(" Sale Price");
		jLabel20.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel5.add(jLabel20, gridBagConstraints);

		tf_SPriceIncl.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		tf_SPriceIncl.setText("0");
		tf_SPriceIncl.setMinimumSize(new Dimension(130, 26));
		tf_SPriceIncl.setPreferredSize(new Dimension(130, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(tf_SPriceIncl, gridBagConstraints);

		// "NOS" is a placeholder that setPriceUI clears and replaces with the item's unit names.
		cbxPPrice.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cbxPPrice.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
		cbxPPrice.setMinimumSize(new Dimension(100, 26));
		cbxPPrice.setPreferredSize(new Dimension(100, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(cbxPPrice, gridBagConstraints);

		cbxSPrice.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cbxSPrice.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
		cbxSPrice.setMinimumSize(new Dimension(100, 26));
		cbxSPrice.setPreferredSize(new Dimension(100, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(cbxSPrice, gridBagConstraints);

		cboxMRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cboxMRP.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
		cboxMRP.setMinimumSize(new Dimension(100, 26));
		cboxMRP.setPreferredSize(new Dimension(100, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(cboxMRP, gridBagConstraints);

		L_Exp.setBackground(new Color(204, 204, 204));
		L_Exp.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		L_Exp.setText(" Tax Class");
		L_Exp.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel5.add(L_Exp, gridBagConstraints);

		// cbx_Tax starts empty; setTaxCbox fills it after the load.
		cbx_Tax.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(cbx_Tax, gridBagConstraints);

		jLabel18.setBackground(new Color(204, 204, 204));
		jLabel18.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		jLabel18.setText(" Tax % + Cess %");
		jLabel18.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(jLabel18, gridBagConstraints);

		// Both percentage fields are disabled and only show the rates of the loaded row or of the
		// selected tax entry.
		TF_TaxPercentage.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		TF_TaxPercentage.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(TF_TaxPercentage, gridBagConstraints);

		TF_CessPercentage.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		TF_CessPercentage.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel5.add(TF_CessPercentage, gridBagConstraints);

		l_subHeadline.setBackground(new Color(204, 204, 204));
		l_subHeadline.setFont(new Font("Tahoma", 1, 16)); // NOI18N #LABEL
		l_subHeadline.setForeground(new Color(0, 102, 102));
		l_subHeadline.setText("Cost & Price (Inclusive of Tax)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(20, 10, 0, 0);
		jPanel5.add(l_subHeadline, gridBagConstraints);

		jLabel21.setBackground(new Color(204, 204, 204));
		jLabel21.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		jLabel21.setText(" Profit Margin ");
		jLabel21.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(jLabel21, gridBagConstraints);

		tf_Margin.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		tf_Margin.setText("0");
		tf_Margin.setMinimumSize(new Dimension(130, 26));
		tf_Margin.setPreferredSize(new Dimension(130, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(tf_Margin, gridBagConstraints);

		cbxMargin.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cbxMargin.setModel(new DefaultComboBoxModel<>(new String[] { "%" }));
		cbxMargin.setMinimumSize(new Dimension(100, 26));
		cbxMargin.setPreferredSize(new Dimension(100, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel5.add(cbxMargin, gridBagConstraints);

		l_subHeadline1.setBackground(new Color(204, 204, 204));
		l_subHeadline1.setFont(new Font("Tahoma", 1, 16)); // NOI18N #LABEL
		l_subHeadline1.setForeground(new Color(0, 102, 102));
		l_subHeadline1.setText("Cost & Price (Exclusive of Tax)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(20, 10, 0, 0);
		jPanel5.add(l_subHeadline1, gridBagConstraints);

		jLabel22.setBackground(new Color(204, 204, 204));
		jLabel22.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		jLabel22.setText(" Purchase Price");
		jLabel22.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel5.add(jLabel22, gridBagConstraints);

		jLabel23.setBackground(new Color(204, 204, 204));
		jLabel23.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		jLabel23.setText(" Sale Price");
		jLabel23.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel5.add(jLabel23, gridBagConstraints);

		tf_PPriceExcl.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		tf_PPriceExcl.setText("0");
		tf_PPriceExcl.setMinimumSize(new Dimension(130, 26));
		tf_PPriceExcl.setPreferredSize(new Dimension(130, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(tf_PPriceExcl, gridBagConstraints);

		tf_SPriceExcl.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		tf_SPriceExcl.setText("0");
		tf_SPriceExcl.setMinimumSize(new Dimension(130, 26));
		tf_SPriceExcl.setPreferredSize(new Dimension(130, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel5.add(tf_SPriceExcl, gridBagConstraints);

		cbxPPrice1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cbxPPrice1.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
		cbxPPrice1.setMinimumSize(new Dimension(100, 26));
		cbxPPrice1.setPreferredSize(new Dimension(100, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel5.add(cbxPPrice1, gridBagConstraints);

		cbxSPrice1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cbxSPrice1.setModel(new DefaultComboBoxModel<>(new String[] { "NOS" }));
		cbxSPrice1.setMinimumSize(new Dimension(100, 26));
		cbxSPrice1.setPreferredSize(new Dimension(100, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel5.add(cbxSPrice1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 10, 5, 10);
		jPanel4.add(jPanel5, gridBagConstraints);

		L_Exp2.setBackground(new Color(204, 204, 204));
		L_Exp2.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		L_Exp2.setText(" Size");
		L_Exp2.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel4.add(L_Exp2, gridBagConstraints);

		// The batch number field is disabled; the stored batch number is rebuilt from colour and
		// size when saving.
		tf_BatchNo.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		tf_BatchNo.setEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel4.add(tf_BatchNo, gridBagConstraints);

		// Colour and size are editable so new names can be typed; their text, upper-cased, forms
		// the batch number.
		cbxColor.setEditable(true);
		cbxColor.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cbxColor.setModel(new DefaultComboBoxModel<>(new String[] { "N/A" }));
		cbxColor.setMinimumSize(new Dimension(100, 26));
		cbxColor.setPreferredSize(new Dimension(100, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel4.add(cbxColor, gridBagConstraints);

		cbxSize.setEditable(true);
		cbxSize.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cbxSize.setModel(new DefaultComboBoxModel<>(new String[] { "N/A" }));
		cbxSize.setMinimumSize(new Dimension(100, 26));
		cbxSize.setPreferredSize(new Dimension(100, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel4.add(cbxSize, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 10, 5);
		jPanel3.add(jPanel4, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel2.add(jPanel3, gridBagConstraints);

		jPanel6.setLayout(new GridBagLayout());

		BtnSave.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		BtnSave.setText("SAVE");
		BtnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
		BtnSave.setContentAreaFilled(false);
		// Save branches on createNew: save() inserts a new batch and update() rewrites the
		// existing one.
		BtnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				BtnSaveActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 80;
		gridBagConstraints.ipady = 10;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		jPanel6.add(BtnSave, gridBagConstraints);

		l_Message.setBackground(new Color(204, 204, 204));
		l_Message.setFont(new Font("Tahoma", 0, 16)); // NOI18N #LABEL
		l_Message.setForeground(new Color(255, 51, 0));
		// "::" is a placeholder until setActions or a save result writes a message.
		l_Message.setText("::");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		jPanel6.add(l_Message, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel2.add(jPanel6, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(15, 15, 15, 15);
		jPanel1.add(jPanel2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		getContentPane().add(jPanel1, gridBagConstraints);

		// pack sizes the frame to its components' preferred sizes, chiefly jPanel1's 800 by 450.
		pack();
	}

	/**
	 * The "[x]" label closes the frame through the standard close action.
	 */
	private void jLabel1MouseClicked(MouseEvent evt) {
		doDefaultCloseAction();
	}

	private void BtnSaveActionPerformed(ActionEvent evt) {
		if (createNew)
			save();
		else
			update();
	}

	/**
	 * Focus starts on the tax combo when the batch preference is off, and on the colour combo
	 * otherwise.
	 */
	private void formAncestorAdded(AncestorEvent evt) {
		if (!maintainBatch) {
			cbx_Tax.grabFocus();
		} else {
			cbxColor.grabFocus();
		}
	}

	/**
	 * Writes the edited row back through PriceSave.update. The cost and sale amounts are already
	 * on price from loading or from setCost and setPrice. This method copies in the selected tax
	 * entry, the unit indexes, colour, size, batch number and MRP, then closes the frame on a
	 * positive row count.
	 */
	public void update() {

		if (!savable())
			return;
		// Save stays disabled during the write so a second click cannot resend it; it is enabled
		// again only when the write fails.
		BtnSave.setEnabled(false);

		// The tax entry is taken again from the combo, so the stored tax matches what is shown
		// even if no price was edited after changing it.
		statutory = tList.get(cbx_Tax.getSelectedIndex());

		// Colour and size are stored upper-cased from the combos' current values.
		price.setColorName(cbxColor.getSelectedItem().toString().toUpperCase());
		price.setSizeName(cbxSize.getSelectedItem().toString().toUpperCase());
		price.setTaxClass(statutory.getId());
		price.setTaxType(statutory.getTaxType());
		price.setIsGSTRcm(statutory.getIsReverseCharge());
		price.setTaxPercentage(statutory.getIntegratedTax());
		price.setCessPercentage(statutory.getCess());
		price.setSalesUnit(cbxSPrice.getSelectedIndex());
		price.setPurchaseUnit(cbxPPrice.getSelectedIndex());
		// The batch number is colour and size joined by a hyphen: "red" and "xl" give "RED-XL",
		// and the default "N/A" in both gives "N/A-N/A".
		price.setBatchNO(cbxColor.getSelectedItem().toString().toUpperCase() + "-"
				+ cbxSize.getSelectedItem().toString().toUpperCase());
		// MRP is read from its field only here; typing in it triggers no recalculation.
		price.setMrp(TFieldValue.getDouble(tf_MRP));

		// A row count above zero is taken as success.
		int row = new PriceSave(price).update();

		if (row > 0) {
			l_Message.setText("Saved successfully");
			doDefaultCloseAction();
		} else {
			BtnSave.setEnabled(true);
			l_Message.setText("Batch not saved. Please retry");
		}
	}

	/**
	 * Inserts price as a new batch, filling the same fields in the same way as update(). On
	 * success the frame closes without a message; on failure Save is re-enabled with a retry
	 * message.
	 */
	public void save() {
		
		if (!savable())
			return;
		BtnSave.setEnabled(false);

		// The selected tax entry's id, type, reverse-charge flag and rates are copied onto the new
		// row.
		statutory = tList.get(cbx_Tax.getSelectedIndex());

		price.setTaxClass(statutory.getId());
		price.setTaxType(statutory.getTaxType());
		price.setIsGSTRcm(statutory.getIsReverseCharge());
		price.setTaxPercentage(statutory.getIntegratedTax());
		price.setCessPercentage(statutory.getCess());
		price.setSalesUnit(cbxSPrice.getSelectedIndex());
		price.setPurchaseUnit(cbxPPrice.getSelectedIndex());
		price.setSizeName(cbxSize.getSelectedItem().toString().toUpperCase());
		price.setColorName(cbxColor.getSelectedItem().toString().toUpperCase());
		price.setBatchNO(cbxColor.getSelectedItem().toString().toUpperCase() + "-"
				+ cbxSize.getSelectedItem().toString().toUpperCase());
		price.setMrp(TFieldValue.getDouble(tf_MRP));

		// The object was seeded from the first loaded row in setBatch, so any amount the user did
		// not edit keeps that row's value.
		int row = new PriceSave(price).insert();

		if (row > 0) {

			doDefaultCloseAction();
		} else {
			BtnSave.setEnabled(true);
			l_Message.setText("Batch not saved. Please retry");
		}
	}

	/**
	 * Returns true unconditionally, so update and save always go on to write.
	 */
	private boolean savable() {

		return true;
	}

	/**
	 * Item id whose price rows and master record loadData fetches.
	 */
	long invId = 0;
	/**
	 * Batch to edit when not creating; "" selects the first row.
	 */
	String batchNo = "N/A";
	String oldBatch = "N/A";
	/**
	 * true opens the frame to insert a new batch seeded from the first price row; false edits an
	 * existing batch.
	 */
	boolean createNew = false;
	/**
	 * Set, together with isRCM, by the tax combo callback from the chosen tax entry.
	 */
	long taxClass = 0;
	String isRCM = "N";

	/**
	 * The single row being edited; setCost, setPrice, update and save all change this one object.
	 */
	InvPrice price;
	/**
	 * Item master record; supplies unit names, conversion factor, tax class and the cost and price
	 * used by getMargin.
	 */
	ViewInventory master;
	/**
	 * Current tax entry, refreshed from the combo by setCost, setPrice, update, save and the tax
	 * callback.
	 */
	Statutory statutory;
	String Unit, SubUnit;
	double SubUnitValue = 1;
	/**
	 * Both flags are read from preferences in the constructor and are true only when the stored
	 * value is exactly "YES".
	 */
	boolean inclusiveTax = true;
	boolean maintainBatch = true;
	/**
	 * Formats MRP and the tax and cess percentages with two decimals, e.g. 18 as "18.00".
	 */
	DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * Tax entries in combo order, index-aligned with cbx_Tax.
	 */
	ArrayList<Statutory> tList;
	/**
	 * Every price row of the item as loaded; setBatch picks one of them.
	 */
	ArrayList<InvPrice> prices = new ArrayList<>();

	/**
	 * The frame shows builder defaults until the worker's done() fills it, so callers get a
	 * visible but empty form at first.
	 */
	public Update_BatchDetail(long invId, String batchNo, boolean createNew) {

		this.invId = invId;
		this.batchNo = batchNo;
		this.oldBatch = batchNo;
		this.createNew = createNew;
		inclusiveTax = Preference.getValue(PreferenceNos.INV_PRICE_IS_INCL_TAX).equals("YES");
		maintainBatch = Preference.getValue(PreferenceNos.INV_MAINTAIN_BATCH).equals("YES");
		// Widgets must exist before loadDef starts the worker, since its done() writes into them.
		initComponents();
		loadDef();
	}
}
