/*
 * Adds an inventory item to a point-of-sale bill, either as a new line or by raising the quantity
 * of a line already there. setInventory must come first; calculate builds an InvVoucher into
 * invVch, which addItem then passes to POS_Components to add or update.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;

import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;

public class POS_Counter {

    public POS_Counter(POS_Components components, boolean taxIsInclusive) {
        this.components = components;
        this.taxIsInclusive = taxIsInclusive;
    }

    /**
     * Returns this so addItem can be chained; addItem reads inventory, so this must be called
     * before it.
     */
    public POS_Counter setInventory(ViewInventory inventory) {
        this.inventory = inventory;
        return this;
    }

    public void addItem() {
        // alreadyAdded gives -1 when no line exists yet for this inventory id.
        int row = components.getPosItems().alreadyAdded(inventory.getId());
        System.out.println("Item added at: " + row);
        if (row > -1) {
           // The existing line's billed quantity plus one, e.g. 2 billed gives QNTY 3.0 and
           // STR_QNTY "3".
           QNTY =  components.getPosItems().getItemList().get(row).getQntyBilledd() + 1;
            System.out.println("Qnty: "+ QNTY);
            STR_QNTY = (int) QNTY+"";
            System.out.println("STR Qnty: "+ STR_QNTY);
            calculate();
            updateItem(row);
        }else {
            // A new line uses whatever STR_QNTY currently holds, initially "1".
            calculate();
           components.addItemCS(invVch);
        }
    }

    private void updateItem(int index) {
        components.updateItemCS(invVch, index);
    }

    private void calculate() {
        // Each call replaces invVch with a fresh voucher.
        this.invVch =  new InvVoucher();
        BigDecimal mrp = new BigDecimal(inventory.getMRP());
        // The price depends on the components' inclusive-tax setting, not on the taxIsInclusive
        // field.
        BigDecimal price = components.isInclusiveOfTax()
                ? new BigDecimal(inventory.getPriceWithTaxSU())
                : new BigDecimal(inventory.getPriceWithoutTaxSU());
        BigDecimal igst = new BigDecimal(inventory.getTaxPercentage());
        BigDecimal cess = new BigDecimal(inventory.getCessPercentage());

        BigDecimal discP = new BigDecimal(inventory.getSaleDisc());
        
        // The amount discount is fixed at zero, so only the percentage and cash discounts apply.
        BigDecimal discA = new BigDecimal("0");
        BigDecimal cashDisc = new BigDecimal(components.getMaster().getCashDiscPercentage());

        POS_InvVoucher posInv = new POS_InvVoucher()
                .setPOS(components)
                .setInv(inventory)
                .setQnty(STR_QNTY, "0", inventory.getAltUnit())
                .setPrice(mrp, price, components.isInclusiveOfTax())
                .setDiscPolicy(true, true)
                .setDiscounts(discP, discA, cashDisc, BigDecimal.ZERO)
                .setTaxes(igst, cess);

        posInv.calculate();
        invVch =  posInv.getInvVoucher();

        // Godown 1 and blank description and packaging values are set after the calculation.
        invVch.setGodownId(1);
        invVch.setDescription("");
        invVch.setPkgingQnty(0);
        invVch.setPkgingStrQnty("");
    }

    /**
     * These quantity values carry over between addItem calls.
     */
    double QNTY = 1;
    String STR_QNTY = "1";

    double PRICE = 0;
    boolean taxIsInclusive = false;
    ViewInventory inventory;
    InvVoucher invVch;
    POS_Components components;
}
