/*
 * Sets up an item-entry row from the PRCH_ and INV_ preference flags, then fills it from a
 * ViewInventory record. loadConfig turns each flag on only when its stored value equals "YES", and
 * enables or disables the discount, shipped-quantity, godown and batch controls to match.
 * setInventory must run before loadUnits, setPrice and loadItemDetails, because all three read the
 * inventory field it sets. setPrice takes the cost with and without tax for the selected unit, but
 * writes the price fields only when no row is being edited.
 */
package px.medx.pos.entr.parts;

import px.peasx.db.db.inv.stock.StockSave;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

public class Medx_ItemEntry_P extends Medx_LayerItemEntry {

    public Medx_ItemEntry_P(POS_Components pos, POSObserver observer) {
        super(pos, observer);

    }

    @Override
    public void loadConfig() {
        // A flag is on only for the exact text "YES"; any other value, including "yes", turns it
        // off.
        inclTax = Preference.getValue(PreferenceNos.PRCH_PRICE_IS_INCL_TAX).equals("YES");
        discountAllowed = Preference.getValue(PreferenceNos.PRCH_ENABLE_ITEM_DISCOUNT).equals("YES");
        discountInPercentage = Preference.getValue(PreferenceNos.PRCH_DISCOUNT_IN_PERCENTAGE).equals("YES");
        different_billed_and_shipped = Preference.getValue(PreferenceNos.PRCH_DIFF_SHIPPED_N_BILLED_QNTY).equals("YES");
        allow_duplicate_entry = Preference.getValue(PreferenceNos.PRCH_ALLOW_DUPLICATE_ENTRY).equals("YES");

        multipleGodowns = Preference.getValue(PreferenceNos.INV_MULTIPLE_GODOWN).equals("YES");
        enableBatch = Preference.getValue(PreferenceNos.INV_MAINTAIN_BATCH).equals("YES");

        enableItemDescr = Preference.getValue(PreferenceNos.PRCH_EXTRA_DESCRIPTION).equals("YES");
        enable3rdUnit = Preference.getValue(PreferenceNos.PRCH_ENABLE_THIRD_UNIT).equals("YES");

        gettf_DiscP().setEnabled(discountAllowed);
        gettf_DiscA().setEnabled(discountAllowed);
        getl_DiscAmount().setEnabled(discountAllowed);

        // These two calls override the enabling just above, so at most one discount field is
        // active. For example, discountAllowed true and discountInPercentage false leaves tf_DiscP
        // disabled and tf_DiscA enabled, while the DiscAmount label follows discountAllowed alone.
        gettf_DiscP().setEnabled(discountAllowed && discountInPercentage);
        gettf_DiscA().setEnabled(discountAllowed && !discountInPercentage);

        getl_ShippedQnty().setEnabled(different_billed_and_shipped);
        gettf_QntyShipped().setEnabled(different_billed_and_shipped);

        getcbox_Godown().setEnabled(multipleGodowns);
        gettf_BatchNo().setEnabled(enableBatch);
        getl_BatchNo().setEnabled(enableBatch);

    }

    @Override
    public void setInventory(ViewInventory inv) {
        inventory = inv;
    }

    @Override
    public void loadItemDetails() {
        setItem();
        Btn_Save.setEnabled(true);
        Btn_Edit.setEnabled(false);
        // With several godowns the cursor goes to the godown choice first; otherwise it goes
        // straight to quantity.
        if (multipleGodowns) {
            getcbox_Godown().grabFocus();
        } else {
            getTF_Qnty().grabFocus();
        }

    }

    @Override
    public void loadUnits() {
        // Clearing first stops units from earlier items piling up in the list.
        if (getcbox_Unit().getItemCount() > 0) {
            getcbox_Unit().removeAllItems();
        }
        getcbox_Unit().addItem(inventory.getUnit());
        // The base unit is always index 0, and the alternate unit becomes index 1 only when it
        // differs. setPrice relies on index 0 meaning the base unit.
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            getcbox_Unit().addItem(inventory.getAltUnit());
        }
    }

    @Override
    public void setPrice() {
        // editIndex of -1 means a new entry, so a row being edited keeps its price fields as they
        // are.
        if (editIndex == -1) {
            // Index 0 uses the base-unit costs; any other index uses the ...SU cost getters.
            if (getcbox_Unit().getSelectedIndex() == 0) {
                String costWText = df.format(inventory.getCostWithTax());
                String costWOText = df.format(inventory.getCostWithoutTax());
                getl_Price_With_Tax().setText(costWText);
                getl_Price_Without_Tax().setText(costWOText);
                getl_TaxPercentage().setText(df.format(inventory.getTaxPercentage()));
                // inclTax picks which formatted cost goes into the editable price. selectAll lets
                // typing replace it at once.
                gettf_Price().setText(inclTax ? costWText : costWOText);
                gettf_Price().selectAll();
            } else {
                String costWText = df.format(inventory.getCostwithtaxSU());
                String costWOText = df.format(inventory.getCostWithoutTaxSU());
                getl_Price_With_Tax().setText(costWText);
                getl_Price_Without_Tax().setText(costWOText);
                getl_TaxPercentage().setText(df.format(inventory.getTaxPercentage()));
                gettf_Price().setText(inclTax ? costWText : costWOText);
                gettf_Price().selectAll();
            }
        }

        // The stock label and the stock check run even when a row is being edited. The godown id
        // comes from the combo's selected index.
        getl_Stock().setText(inventory.getStrStock());
        new StockSave().checkIfStockExists(inventory.getItemId(), inventory.getBatchNo(),
                posComponent.getGodownId(getcbox_Godown().getSelectedIndex()));

    }

}
