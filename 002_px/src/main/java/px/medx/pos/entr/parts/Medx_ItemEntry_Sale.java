/*
 * Sale version of the item-entry row: it reads the SALE_ and INV_ preference flags plus the admin
 * access level, and enables controls the same way as the other entry types. setPrice starts from
 * the item's prices with and without tax. It swaps in the selected scheme's prices when a scheme
 * is chosen and priced above zero, and divides by the unit conversion for the alternate unit. It
 * then fills the price fields, for new entries only, and always refreshes MRP, stock, discount,
 * rack and shelf labels. setInventory must be called before the methods that read inventory.
 */
package px.medx.pos.entr.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.db.db.inv.stock.StockSave;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

public class Medx_ItemEntry_Sale extends Medx_LayerItemEntry {

    public Medx_ItemEntry_Sale(POS_Components pos, POSObserver observer) {
        super(pos, observer);
        
    }

    @Override
    public void loadConfig() {

        // Each flag is on only when its stored value is exactly "YES".
        inclTax = Preference.getValue(PreferenceNos.SALE_PRICE_IS_INCL_TAX).equals("YES");
        discountAllowed = Preference.getValue(PreferenceNos.SALE_ENABLE_ITEM_DISCOUNT).equals("YES");
        discountInPercentage = Preference.getValue(PreferenceNos.SALE_DISCOUNT_IN_PERCENTAGE).equals("YES");
        different_billed_and_shipped = Preference.getValue(PreferenceNos.SALE_DIFF_SHIPPED_N_BILLED_QNTY).equals("YES");
        allow_duplicate_entry = Preference.getValue(PreferenceNos.SALE_ALLOW_DUPLICATE_ENTRY).equals("YES");

        multipleGodowns = Preference.getValue(PreferenceNos.INV_MULTIPLE_GODOWN).equals("YES");
        enableBatch = Preference.getValue(PreferenceNos.INV_MAINTAIN_BATCH).equals("YES");

        enableItemDescr = Preference.getValue(PreferenceNos.SALE_EXTRA_DESCRIPTION).equals("YES");
        enable3rdUnit = Preference.getValue(PreferenceNos.SALE_ENABLE_THIRD_UNIT).equals("YES");

        // Admin status is true only for the exact access text "ADMIN".
        iAmAdmin = Application.ACCESS.equals("ADMIN");

        gettf_DiscP().setEnabled(discountAllowed);
        gettf_DiscA().setEnabled(discountAllowed);
        getl_DiscAmount().setEnabled(discountAllowed);

        // These calls override the two above, so only the percentage field or only the amount
        // field stays editable.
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
        if (multipleGodowns) {
            getcbox_Godown().grabFocus();
        } else {
            getTF_Qnty().grabFocus();
        }

    }

    @Override
    public void loadUnits() {
        // The list is rebuilt with the base unit at index 0 and the alternate unit added only when
        // it differs. setPrice treats any index above 0 as the alternate unit.
        if (getcbox_Unit().getItemCount() > 0) {
            getcbox_Unit().removeAllItems();
        }
        getcbox_Unit().addItem(inventory.getUnit());
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            getcbox_Unit().addItem(inventory.getAltUnit());
        }
    }

    @Override
    public void setPrice() {
        // BigDecimal keeps the unit division below in decimal arithmetic with controlled rounding.
        BigDecimal priceInclTax = new BigDecimal(inventory.getPriceWithTax());
        BigDecimal priceExclTax = new BigDecimal(inventory.getPriceWithoutTax());

        // Scheme prices replace the defaults only when a scheme is selected and its price with tax
        // is above zero. A zero scheme price falls back to the item's own prices. The price
        // without tax is taken from the scheme without a separate check.
        if (posComponent.getSchemeId() > 0) {
            if (inventory.getPriceWithTax(posComponent.getSchemeId()) > 0) {
                priceInclTax = new BigDecimal(inventory.getPriceWithTax(posComponent.getSchemeId()));
                priceExclTax = new BigDecimal(inventory.getPriceWithoutTax(posComponent.getSchemeId()));
            }
        }

        if (getcbox_Unit().getSelectedIndex() > 0) {
            // Divides to 6 places with HALF_EVEN rounding: a price of 100 with a conversion of 3
            // becomes 33.333333. A conversion of 0 makes divide throw ArithmeticException.
            priceInclTax = priceInclTax.divide(new BigDecimal(inventory.getUnitConversion()), 6, RoundingMode.HALF_EVEN);
            priceExclTax = priceExclTax.divide(new BigDecimal(inventory.getUnitConversion()), 6, RoundingMode.HALF_EVEN);
        }

        // Only a new entry gets its price fields filled. While editing, the row's existing price
        // stays.
        if (editIndex == -1) {
            String priceWTax = Decimals.get2(priceInclTax);
            String priceWOTax = Decimals.get2(priceExclTax);
            getl_Price_With_Tax().setText(priceWTax);
            getl_Price_Without_Tax().setText(priceWOTax);
            getl_TaxPercentage().setText(Decimals.get2(inventory.getTaxPercentage()));
            gettf_Price().setText(inclTax ? priceWTax : priceWOTax);
            gettf_Price().selectAll();
        }
        getl_MRP().setText(Decimals.get2(inventory.getMRP()));
        getl_Stock().setText(inventory.getStrStock());
        // The discount field is reset to the item's sale discount on every call, replacing any
        // value already typed.
        gettf_DiscP().setText(Decimals.get2(inventory.getSaleDisc()));
        // The godown id comes from the combo's currently selected index.
        new StockSave().checkIfStockExists(inventory.getItemId(), inventory.getBatchNo(),
                posComponent.getGodownId(getcbox_Godown().getSelectedIndex()));
        getl_RackNo().setText(inventory.getRackNo());
        getl_SelfNO().setText(inventory.getSelfNo());

    }

   

}
