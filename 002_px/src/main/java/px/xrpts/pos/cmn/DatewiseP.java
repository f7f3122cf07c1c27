/*
 * Lays out purchase invoice rows for the DatewiseS period table in eight columns, adding the
 * supplier's bill number and bill date to the voucher date, number, party and the three amounts.
 */
package px.xrpts.pos.cmn;

import com.peasx.desktop.utils.xtra.Decimals;

import px.peasx.db.models.pos.InvVoucherMaster;

// The purchase invoices of a period, with the supplier's bill number and date.
public abstract class DatewiseP extends DatewiseS {

    public DatewiseP() {
        super("DATE", "VCH NO", "BILL NO", "BILL DATE", "SUPPLIER", "TAXABLE VALUE", "TAX", "GRAND TOTAL");
    }

    @Override
    protected Object[] row(InvVoucherMaster m) {
        // The order of values must match the eight column names passed to super.
        return new Object[]{
            dTime.getStrDate(m.getLongDate()),
            m.getVchNo(),
            m.getBillNo(),
            m.getBillDate(),
            party(m),
            Decimals.get2(m.getTaxableValue()),
            Decimals.get2(m.getTaxAmount()),
            Decimals.get2(m.getGrandTotal())
        };
    }
}
