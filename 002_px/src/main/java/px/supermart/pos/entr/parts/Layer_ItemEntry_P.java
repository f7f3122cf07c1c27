/*
 * Sets up and fills the purchase-side item entry form for one inventory item. loadConfig reads
 * purchase and inventory preferences into inherited flags, then enables or locks form fields from
 * them. setInventory stores the item that loadUnits, setPrice and loadItemDetails then read.
 * loadUnits puts the item's own unit first in the unit box, so setPrice reads index 0 as that unit
 * and any other index as the alternate unit. setPrice fills batch, MRP, cost and selling price and
 * derives the margin, but only when editIndex is -1.
 */
package px.supermart.pos.entr.parts;

import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.tfield.TFieldValue;

public class Layer_ItemEntry_P extends Layer_Item_Entry_P {

	public Layer_ItemEntry_P(POS_Components posComponent, POSObserver obj) {
		super(posComponent, obj);
	}

	@Override
	public void loadConfig() {
		// Each flag is true only when the stored preference is exactly "YES"; any other value,
		// including a different case, leaves it false.
		inclTax = Preference.getValue(PRCH_PRICE_IS_INCL_TAX).equals("YES");
		discountAllowed = Preference.getValue(PRCH_ENABLE_ITEM_DISCOUNT).equals("YES");
		discountInPercentage = Preference.getValue(PRCH_DISCOUNT_IN_PERCENTAGE).equals("YES");
		different_billed_and_shipped = Preference.getValue(PRCH_DIFF_SHIPPED_N_BILLED_QNTY)
				.equals("YES");
		allow_duplicate_entry = Preference.getValue(PRCH_ALLOW_DUPLICATE_ENTRY).equals("YES");
		multipleGodowns = Preference.getValue(INV_MULTIPLE_GODOWN).equals("YES");
		enableBatch = Preference.getValue(INV_MAINTAIN_BATCH).equals("YES");
		enableItemDescr = Preference.getValue(PRCH_EXTRA_DESCRIPTION).equals("YES");
                autoBatch = Preference.getValue(PRCH_AUTO_CREATE_BATCH).equals("YES");

		// APPLYING CONFIGURATIONS
		gettf_DiscP().setEnabled(discountAllowed);
		gettf_DiscA().setEnabled(discountAllowed);
		getl_DiscAmount().setEnabled(discountAllowed);

		// These two calls override what the lines just above set for the two discount fields. With
		// discounts allowed, only the percentage field or only the amount field stays enabled,
		// chosen by discountInPercentage.
		gettf_DiscP().setEnabled(discountAllowed && discountInPercentage);
		gettf_DiscA().setEnabled(discountAllowed && !discountInPercentage);
                
                // With auto-batch off, batch number, MRP, margin and selling price become
                // read-only, but setPrice still fills them.
                gettf_BatchNo().setEditable(autoBatch);
                gettf_MRP().setEditable(autoBatch);
                gettf_pMargin().setEditable(autoBatch);
                gettf_sPrice().setEditable(autoBatch);

	}

	@Override
	public void setInventory(ViewInventory inv) {
		// loadUnits and setPrice read every value from this item, so it has to be set before they
		// run.
		inventory = inv;

	}

	@Override
	public void loadItemDetails() {
		// Once the inherited setItem has run, saving is enabled and focus moves to quantity so it
		// can be typed next.
		setItem();

		Btn_Save.setEnabled(true);
		getTF_Qnty().grabFocus();
	}

	@Override
	public void loadUnits() {

		// Clearing first stops units of a previously loaded item from staying in the box. The
		// alternate unit is added only when it differs from the main unit, so the box holds one or
		// two entries.
		if (getcbox_Unit().getItemCount() > 0)
			getcbox_Unit().removeAllItems();
		getcbox_Unit().addItem(inventory.getUnit());
		if (!inventory.getUnit().equals(inventory.getAltUnit())) {
			getcbox_Unit().addItem(inventory.getAltUnit());
		}
	}

	@Override
	public void setPrice() {

		// Any editIndex other than -1 leaves every field as it is, so the values of the row being
		// edited are not overwritten.
		if (editIndex == -1) {
			// BATCH NUMBER
			gettf_BatchNo().setText(inventory.getBatchNo());

			if (getcbox_Unit().getSelectedIndex() == 0) {
				String costWText = Decimals.get2(inventory.getCostWithTax());
				String costWOText = Decimals.get2(inventory.getCostWithoutTax());
                                String priceWText = Decimals.get2(inventory.getPriceWithTax());
				String priceWOText = Decimals.get2(inventory.getPriceWithoutTax());
				gettf_MRP().setText(Decimals.get2(inventory.getMRP()));
				gettf_Price().setText(inclTax ? costWText : costWOText);
                                gettf_sPrice().setText(inclTax ? priceWText : priceWOText);
			} else {

				// Any index above 0 is the alternate unit, so the per-SU cost and price getters
				// are used here; MRP is taken the same way in both branches.
				String costWText = Decimals.get2(inventory.getCostwithtaxSU());
				String costWOText = Decimals.get2(inventory.getCostWithoutTaxSU());
				String priceWText = Decimals.get2(inventory.getPriceWithTaxSU());
				String priceWOText = Decimals.get2(inventory.getPriceWithoutTaxSU());
				gettf_MRP().setText(Decimals.get2(inventory.getMRP()));
				gettf_Price().setText(inclTax ? costWText : costWOText);
                                gettf_sPrice().setText(inclTax ? priceWText : priceWOText);

			}
                        // Margin is computed from the values read back out of the fields just
                        // filled. For example, cost 80 and selling price 100 give (100 - 80) / 80
                        // = 0.250000, and times 100 that is 25.
                        BigDecimal pPrice = TFieldValue.getBigDecimal(gettf_Price());
                                BigDecimal sPrice = TFieldValue.getBigDecimal(gettf_sPrice());
                                BigDecimal diff = sPrice.subtract(pPrice);
                                // margin is undefined without a purchase price
                                BigDecimal margin = BigDecimal.ZERO;
                                if (pPrice.signum() != 0) {
                                        margin = diff.divide(pPrice, 6, RoundingMode.HALF_EVEN)
                                                        .multiply(new BigDecimal("100"));
                                }
                                gettf_pMargin().setText(Decimals.get2(margin));

		}
	}

}
