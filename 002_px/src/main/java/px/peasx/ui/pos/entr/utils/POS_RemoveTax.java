/*
 * Recalculates every item line of the current sale with tax and cess percentages of zero, and
 * writes each result back into the shared POS components. remove() reads the
 * discount-in-percentage preference, marks the bill as inclusive of tax, then walks the item list
 * by index. For each index, getInvVoucher reloads the line's inventory row and rebuilds the line
 * through POS_InvVoucher, and updateItem stores it back at the same index.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;

public class POS_RemoveTax {

    public POS_RemoveTax(POSObserver observer, POS_Components pos) {
        this.observer = observer;
        this.pos = pos;
    }

    boolean taxIsInclusive = true;
    boolean isSale = true; // we are selling
    boolean discountInP = false;

    ViewInventory inventory;
    POS_Components pos;
    POSObserver observer;

    public void remove() {

        discountInP = Preference.getValue(PreferenceNos.SALE_DISCOUNT_IN_PERCENTAGE).equals("YES");
        // Set before the loop because getInvVoucher reads pos.isInclusiveOfTax() when it prices
        // each line.
        pos.setInclusiveOfTax(taxIsInclusive);

        for (int i = 0; i < pos.getPosItems().getItemList().size(); i++) {
            InvVoucher vch = pos.getPosItems().getVoucher(i);
            pos.updateItem(getInvVoucher(vch), i);
        }

    }

    private InvVoucher getInvVoucher(InvVoucher v) {

        // Loaded per line by item id, godown and batch, and used for the MRP.
        inventory = new InventoryLoader().getInventory(v.getItemId(), v.getGodownId(), v.getBatchNo());

        // values
        BigDecimal itemDiscP = new BigDecimal(v.getTreadDiscPercent());
        BigDecimal itemDiscA = new BigDecimal(v.getTreadDiscAmount());
        BigDecimal cashDiscP = new BigDecimal(v.getCashDiscPercent());
        // Both rates stay zero, so the rebuilt line carries no tax or cess. The discounts and
        // price are copied unchanged from the old voucher.
        BigDecimal taxP = BigDecimal.ZERO;
        BigDecimal cesP = BigDecimal.ZERO;

        BigDecimal mrp = new BigDecimal(inventory.getMRP());
        BigDecimal price = new BigDecimal(v.getPrice());

        POS_InvVoucher posInv = new POS_InvVoucher()
                .setPOS(pos)
                .setInv(inventory)
                .setQnty(v.getQntyStrBilled(), v.getQntyStrUnbilled(), v.getUnit())
                .setPrice(mrp, price, pos.isInclusiveOfTax())
                .setDiscPolicy(discountInP, true)
                .setDiscounts(itemDiscP, itemDiscA, cashDiscP, BigDecimal.ZERO)
                .setTaxes(taxP, cesP);
        // The builder is calculated before its voucher is read.
        posInv.calculate();

        return posInv.getInvVoucher();

    }

}
