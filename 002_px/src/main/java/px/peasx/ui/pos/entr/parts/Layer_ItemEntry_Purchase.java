/*
 * Configures the purchase item-entry panel from purchase-side preferences and fills its unit,
 * price and stock fields from the selected inventory row. loadConfig turns YES/NO preference
 * strings into inherited flags, then enables, shows or hides controls and resizes the holder to
 * match. setInventory stores the row that loadUnits and setPrice read, so it has to be called
 * before them. loadUnits puts the base unit at index 0 and setPrice keys on that index, and
 * loadItemDetails hands the row to setItem and moves focus to the first field to fill.
 */
package px.peasx.ui.pos.entr.parts;

import java.awt.Dimension;

import px.peasx.db.db.inv.stock.StockSave;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

public class Layer_ItemEntry_Purchase extends Layer_Item_Entry {

    public Layer_ItemEntry_Purchase(POS_Components pos, POSObserver observer) {
        super(pos, observer);
    }

    @Override
    public void loadConfig() {
        // Each flag is true only when the stored value is exactly "YES"; any other text, including
        // a different case, leaves the feature off.
        inclTax = Preference.getValue(PreferenceNos.PRCH_PRICE_IS_INCL_TAX).equals("YES");
        discountAllowed = Preference.getValue(PreferenceNos.PRCH_ENABLE_ITEM_DISCOUNT).equals("YES");
        discountInPercentage = Preference.getValue(PreferenceNos.PRCH_DISCOUNT_IN_PERCENTAGE).equals("YES");
        different_billed_and_shipped = Preference.getValue(PreferenceNos.PRCH_DIFF_SHIPPED_N_BILLED_QNTY).equals("YES");
        allow_duplicate_entry = Preference.getValue(PreferenceNos.PRCH_ALLOW_DUPLICATE_ENTRY).equals("YES");
        multipleGodowns = Preference.getValue(PreferenceNos.INV_MULTIPLE_GODOWN).equals("YES");
        enableBatch = Preference.getValue(PreferenceNos.INV_MAINTAIN_BATCH).equals("YES");
        enableItemDescr = Preference.getValue(PreferenceNos.PRCH_EXTRA_DESCRIPTION).equals("YES");
        enable3rdUnit = Preference.getValue(PreferenceNos.PRCH_ENABLE_THIRD_UNIT).equals("YES");

        // True only when batch tracking and multiple godowns are both off; the godown and batch
        // controls are then hidden below, not just disabled.
        boolean removeBatch = (!enableBatch && !multipleGodowns);

        gettf_DiscP().setEnabled(discountAllowed);
        gettf_DiscA().setEnabled(discountAllowed);
        getl_DiscAmount().setEnabled(discountAllowed);
        gettf_DiscP().setEnabled(discountAllowed && discountInPercentage);
        gettf_DiscA().setEnabled(discountAllowed && !discountInPercentage);
        getl_ShippedQnty().setEnabled(different_billed_and_shipped);
        gettf_QntyShipped().setEnabled(different_billed_and_shipped);
        getcbox_Godown().setEnabled(multipleGodowns);
        getl_Godown().setEnabled(multipleGodowns);
        gettf_BatchNo().setEnabled(enableBatch);
        getl_BatchNo().setEnabled(enableBatch);
        getL_3rdUnit().setEnabled(enable3rdUnit);
        getL_3rdMOU().setEnabled(enable3rdUnit);
        getTf_3rdQnty().setEnabled(enable3rdUnit);

        // Third-unit controls are hidden as well as disabled when the feature is off, so they take
        // no room in the layout.
        getL_3rdUnit().setVisible(enable3rdUnit);
        getL_3rdMOU().setVisible(enable3rdUnit);
        getTf_3rdQnty().setVisible(enable3rdUnit);

        getTf_Descr().setEnabled(enableItemDescr);
        getL_Descr().setEnabled(enableItemDescr);
        getTf_Descr().setVisible(enableItemDescr);
        getL_Descr().setVisible(enableItemDescr);

        // Base size 780×340, grown 30 in each direction per optional row. With description and
        // third unit both on and batch/godown removed: 780+30+30−30 = 810 wide, 340+30+30 = 400
        // high.
        int width = 780;
        int height = 340;

        height = height + (enableItemDescr ? 30 : 0);
        height = height + (enable3rdUnit ? 30 : 0);
        width = width + (enableItemDescr ? 30 : 0);
        width = width + (enable3rdUnit ? 30 : 0);

        if (removeBatch) {

            getl_Godown().setVisible(false);
            getcbox_Godown().setVisible(false);
            getl_BatchNo().setVisible(false);
            gettf_BatchNo().setVisible(false);

            width = width - 30;

        }

        // The holder gets the new preferred size, then both the holder and this panel are
        // revalidated and repainted so that hidden controls and the new size take effect together.
        getHolder().setPreferredSize(new Dimension(width, height));
        getHolder().revalidate();
        getHolder().repaint();
        this.revalidate();
        this.repaint();
    }

    @Override
    public void setInventory(ViewInventory inv) {
        this.inventory = inv;
    }

    @Override
    public void loadItemDetails() {
        setItem();
        Btn_Save.setEnabled(true);
        Btn_Edit.setEnabled(false);

        // With several godowns the user picks a location first; otherwise the cursor goes straight
        // to quantity.
        if (multipleGodowns) {
            getcbox_Godown().grabFocus();
        } else {
            getTF_Qnty().grabFocus();
        }
    }

    @Override
    public void loadUnits() {
        // Clearing first keeps units from the previously chosen item out of the list. After this,
        // index 0 is always the base unit, and index 1 exists only when the alternate unit differs
        // from it.
        if (getcbox_Unit().getItemCount() > 0) {
            getcbox_Unit().removeAllItems();
        }
        // load default unit
        getcbox_Unit().addItem(inventory.getUnit());
        // if default and alternate units are same then avoid loading again
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            // load alternate unit 
            getcbox_Unit().addItem(inventory.getAltUnit());
        }
    }

    @Override
    public void setPrice() {
        // Price fields are filled only when editIndex is -1; for any other value the entered price
        // is kept, while the stock label and stock check below still run.
        if (editIndex == -1) {
            // base unit selected
            if (getcbox_Unit().getSelectedIndex() == 0) {

                String costWText = df.format(inventory.getCostWithTax());
                String costWOText = df.format(inventory.getCostWithoutTax());
                getl_Price_With_Tax().setText(costWText);
                getl_Price_Without_Tax().setText(costWOText);
                getl_TaxPercentage().setText(df.format(inventory.getTaxPercentage()));
                // The editable price follows the purchase "price includes tax" setting, and
                // selectAll lets the next keystroke replace it.
                gettf_Price().setText(inclTax ? costWText : costWOText);
                gettf_Price().selectAll();
            } else {

                // Any index other than 0, meaning the alternate unit, uses the item's SU cost pair
                // instead of the base-unit costs.
                String costWText = df.format(inventory.getCostwithtaxSU());
                String costWOText = df.format(inventory.getCostWithoutTaxSU());
                getl_Price_With_Tax().setText(costWText);
                getl_Price_Without_Tax().setText(costWOText);
                getl_TaxPercentage().setText(df.format(inventory.getTaxPercentage()));
                gettf_Price().setText(inclTax ? costWText : costWOText);
                gettf_Price().selectAll();
            }
        }

        getl_Stock().setText(inventory.getStrStock());

        // The stock lookup uses the item id, its batch number and the godown id that posComponent
        // maps from the godown combo's selected index.
        new StockSave().checkIfStockExists(inventory.getItemId(),
                inventory.getBatchNo(),
                posComponent.getGodownId(getcbox_Godown().getSelectedIndex())
        );

    }

}
