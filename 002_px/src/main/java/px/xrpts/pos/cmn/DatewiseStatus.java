/*
 * Lays out order rows for the DatewiseS period table in seven columns, with the voucher status
 * placed after the party. It also adds a two-argument print.
 */
package px.xrpts.pos.cmn;

import com.peasx.desktop.utils.xtra.Decimals;

import px.peasx.db.models.pos.InvVoucherMaster;

// The orders of a period with their status.
public abstract class DatewiseStatus extends DatewiseS {

    public DatewiseStatus() {
        super("DATE", "VCH NO", "PARTY", "STATUS", "TAXABLE VALUE", "TAX", "GRAND TOTAL");
    }

    @Override
    protected Object[] row(InvVoucherMaster m) {
        return new Object[]{
            dTime.getStrDate(m.getLongDate()),
            m.getVchNo(),
            party(m),
            m.getVchStatus(),
            Decimals.get2(m.getTaxableValue()),
            Decimals.get2(m.getTaxAmount()),
            Decimals.get2(m.getGrandTotal())
        };
    }

    public void print(String title, String fileName) {
        // The middle argument is passed as an empty string.
        print(title, "", fileName);
    }
}
