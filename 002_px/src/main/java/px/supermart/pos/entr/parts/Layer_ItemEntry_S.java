/*
 * Sets up and fills the sale-side item entry form for one inventory item. loadConfig reads sale
 * and inventory preferences plus the application's access level into inherited flags, then sets
 * which discount field is enabled. setInventory stores the item that loadUnits and setPrice read.
 * loadUnits preselects the alternate unit when the item has one. setPrice then takes the item or
 * scheme price, divides it by the unit conversion for that unit, and shows it for a new entry.
 */
package px.supermart.pos.entr.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JButton;

import px.peasx.db.db.inv.stock.StockSave;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

public class Layer_ItemEntry_S extends Layer_Item_Entry_S {

    public Layer_ItemEntry_S(POS_Components posComponent, POSObserver obj) {
        super(posComponent, obj);
    }

    @Override
    public void loadConfig() {
        inclTax = Preference.getValue(SALE_PRICE_IS_INCL_TAX).equals("YES");
        discountAllowed = Preference.getValue(SALE_ENABLE_ITEM_DISCOUNT).equals("YES");
        discountInPercentage = Preference.getValue(SALE_DISCOUNT_IN_PERCENTAGE).equals("YES");
        different_billed_and_shipped = Preference.getValue(SALE_DIFF_SHIPPED_N_BILLED_QNTY).equals("YES");
        allow_duplicate_entry = Preference.getValue(SALE_ALLOW_DUPLICATE_ENTRY).equals("YES");
        multipleGodowns = Preference.getValue(INV_MULTIPLE_GODOWN).equals("YES");
        enableBatch = Preference.getValue(INV_MAINTAIN_BATCH).equals("YES");
        enableItemDescr = Preference.getValue(SALE_EXTRA_DESCRIPTION).equals("YES");
        enable3rdUnit = Preference.getValue(SALE_ENABLE_THIRD_UNIT).equals("YES");
        allowPriceChange = Preference.getValue(SALE_ALLOW_PRICE_CHANGE).equals("YES");
        // iAmAdmin is true only when the access level is exactly "ADMIN".
        iAmAdmin = Application.ACCESS.equals("ADMIN");
        

        // APPLYING CONFIGURATIONS
        gettf_DiscP().setEnabled(discountAllowed);
        gettf_DiscA().setEnabled(discountAllowed);
        getl_DiscAmount().setEnabled(discountAllowed);

        // These override what the lines just above set: with discounts allowed, only the
        // percentage field or only the amount field stays enabled.
        gettf_DiscP().setEnabled(discountAllowed && discountInPercentage);
        gettf_DiscA().setEnabled(discountAllowed && !discountInPercentage);

    }

    @Override
    public void setInventory(ViewInventory inv) {
        inventory = inv;

    }

    @Override
    public void loadItemDetails() {
        setItem();

        Btn_Save.setEnabled(true);
        getTF_Qnty().grabFocus();
    }

    @Override
    public void loadUnits() {

        if (getcbox_Unit().getItemCount() > 0) {
            getcbox_Unit().removeAllItems();
        }

        getcbox_Unit().addItem(inventory.getUnit());

        // When the item has a distinct alternate unit it is also selected, so setPrice computes a
        // per-alternate-unit price by default.
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            getcbox_Unit().addItem(inventory.getAltUnit());
            getcbox_Unit().setSelectedIndex(1);
        }

    }

    @Override
    public void setPrice() {

        // Base prices come from the item. A scheme price replaces both only when a scheme is
        // chosen (id above 0) and its price including tax is above 0; otherwise the base prices
        // stay.
        BigDecimal priceInclTax = new BigDecimal(inventory.getPriceWithTax());
        BigDecimal priceExclTax = new BigDecimal(inventory.getPriceWithoutTax());

        if (posComponent.getSchemeId() > 0) {
            System.out.println("Scheme id : "+posComponent.getSchemeId());
            System.out.println("Scheme Price : "+inventory.getPriceWithTax(posComponent.getSchemeId()));
            if (inventory.getPriceWithTax(posComponent.getSchemeId()) > 0) {
                priceInclTax = new BigDecimal(inventory.getPriceWithTax(posComponent.getSchemeId()));
                priceExclTax = new BigDecimal(inventory.getPriceWithoutTax(posComponent.getSchemeId()));
            }
        }

        // For the alternate unit both prices are divided by the conversion, at scale 6 with
        // half-even rounding. For example, 120 with a conversion of 12 gives 10.000000.
        if (getcbox_Unit().getSelectedIndex() > 0) { // IF ALT UNIT
            priceInclTax = priceInclTax.divide(new BigDecimal(inventory.getUnitConversion()), 6, RoundingMode.HALF_EVEN);
            priceExclTax = priceExclTax.divide(new BigDecimal(inventory.getUnitConversion()), 6, RoundingMode.HALF_EVEN);
        }

        // Only a new entry (editIndex -1) gets discount, MRP and price filled. The price text is
        // selected so that typing replaces it.
        if (editIndex == -1) {
            String priceWTax = Decimals.get2(priceInclTax);
            String priceWOTax = Decimals.get2(priceExclTax);
            gettf_DiscP().setText(Decimals.get2(inventory.getSaleDisc()));
            gettf_MRP().setText(Decimals.get2(inventory.getMRP()));
            gettf_Price().setText(inclTax ? priceWTax : priceWOTax);
            gettf_Price().selectAll();
        }
        // The stock check runs for new and edited entries alike, for the item's batch in the
        // godown returned for index 0.
        new StockSave().checkIfStockExists(inventory.getItemId(), inventory.getBatchNo(), posComponent.getGodownId(0));
    }

    @Override
    public JButton getUpdateButton() {
        // Each call returns a new button that is not placed on any form.
        return new JButton();
    }

}
