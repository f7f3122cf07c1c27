/*
 * Posts point-of-sale stock movements to Stock_Updater_POS, keyed by the voucher's pricing id,
 * godown and date. A voucher flagged "I" goes through updateInward and one flagged "O" through
 * updateOutward; any other flag posts nothing. An instance built from one voucher serves onAdd,
 * onUpdate and onDelete. An instance built from a list serves onAddAll and onDeleteAll, which
 * point the voucher field at each entry in turn. For the same direction, add and delete pass
 * opposite boolean flags.
 */
package px.peasx.ui.pos.entr.utils;

import java.util.ArrayList;

import px.peasx.db.db.inv.stock.Stock_Updater_POS;
import px.peasx.db.models.pos.InvVoucher;

public class POS_Stock {

    ArrayList<InvVoucher> vchList;
    InvVoucher voucher;
    InvVoucher oldVoucher;

    /**
     * Matched against getInventoryIO() with equals. No branch tests ADJUSTMENT or NOT_APPLICABLE.
     */
    private final static String INWARD = "I";
    private final static String OUTWARD = "O";
    private final static String ADJUSTMENT = "A";
    private final static String NOT_APPLICABLE = "N/A";

    public POS_Stock(InvVoucher voucher) {
        this.voucher = voucher;
    }

    public POS_Stock(ArrayList<InvVoucher> vchList) {
        this.vchList = vchList;
    }

    public synchronized void onAdd() {

        if (voucher.getInventoryIO().equals(INWARD)) {
            new Stock_Updater_POS(
                    voucher.getPricingId(),
                    voucher.getGodownId(),
                    voucher.getIntDate())
                    .updateInward(voucher.getQntyShipped(),
                            voucher.getTotalAmount(),
                            true);
        }

        if (voucher.getInventoryIO().equals(OUTWARD)) {
            new Stock_Updater_POS(
                    voucher.getPricingId(),
                    voucher.getGodownId(),
                    voucher.getIntDate())
                    .updateOutward(voucher.getQntyShipped(),
                            voucher.getTotalAmount(),
                            false);
        }

    }

    /**
     * The voucher field holds the new state and eVch the earlier one, and only the difference is
     * posted. Example: old qty 5 and value 50, new qty 8 and value 80. Then q = -3, qnty = 3, d =
     * -30 and value = 30. Inward gets flag true and outward gets false, the same flags onAdd uses.
     * If the quantity is unchanged, q is 0, so qnty is 0 and the value difference keeps its raw
     * sign.
     */
    public synchronized void onUpdate(InvVoucher eVch) {

        double nStock = voucher.getQntyShipped();
        double nValue = voucher.getTotalAmount();

        double oStock = eVch.getQntyShipped();
        double oValue = eVch.getTotalAmount();

        double q = oStock - nStock;
        double qnty = q < 0 ?                   // absolute value
                q * -1 : q;
        double d = oValue - nValue;

        double value = q < 0 ?                  // the change of value, signed the way the quantity moves
                d * -1 : d;

        if (voucher.getInventoryIO().equals(INWARD)) {

            new Stock_Updater_POS(
                    voucher.getPricingId(),
                    voucher.getGodownId(),
                    voucher.getIntDate())
                    .updateInward(qnty, value, q < 0);

        }

        if (voucher.getInventoryIO().equals(OUTWARD)) {
            new Stock_Updater_POS(
                    voucher.getPricingId(),
                    voucher.getGodownId(),
                    voucher.getIntDate())
                    .updateOutward(qnty, value, q >= 0);
        }

    }

    public synchronized void onDelete() {

        if (voucher.getInventoryIO().equals(INWARD)) {
            new Stock_Updater_POS(
                    voucher.getPricingId(),
                    voucher.getGodownId(),
                    voucher.getIntDate())
                    .updateInward(voucher.getQntyShipped(),
                            voucher.getTotalAmount(),
                            false);
        }

        if (voucher.getInventoryIO().equals(OUTWARD)) {
            new Stock_Updater_POS(
                    voucher.getPricingId(),
                    voucher.getGodownId(),
                    voucher.getIntDate())
                    .updateOutward(voucher.getQntyShipped(),
                            voucher.getTotalAmount(),
                            true);
        }

    }

    public synchronized void onAddAll() {
        // Overwrites the shared voucher field, so after the loop it holds the last list entry.
        for (InvVoucher vch : vchList) {
            voucher = vch;
            onAdd();
        }
    }

    public synchronized void onDeleteAll() {
        for (InvVoucher vch : vchList) {
            voucher = vch;
            onDelete();
        }
    }

}
