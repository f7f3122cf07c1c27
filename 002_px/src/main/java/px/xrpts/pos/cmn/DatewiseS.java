package px.xrpts.pos.cmn;

import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import px.peasx.db.models.pos.InvVoucherMaster;

// The invoices of a voucher group in a period, newest first, with their count and totals.
public abstract class DatewiseS extends PeriodReport<InvVoucherMaster> {

    protected final DateTimes dTime = new DateTimes();

    public DatewiseS() {
        this("DATE", "VCH NO", "PARTY", "ITEMS", "TAXABLE VALUE", "TAX", "GRAND TOTAL");
    }

    // columns: the last three are the taxable value, the tax and the grand total
    protected DatewiseS(String... columns) {
        super(columns);
        int n = columns.length;
        // The last three columns hold money and are right aligned; with the seven default columns
        // these are 4, 5 and 6.
        alignRight(n - 3, n - 2, n - 1);
        ts.autoResize();
        // This is called from the constructor, so a subclass's own field initialisers have not run
        // yet when its setTblActions executes.
        setTblActions();
    }

    public abstract void search(String keyword);

    public abstract void setTblActions();

    @Override
    protected void onSearch(String text) {
        search(text);
    }

    @Override
    protected Object[] row(InvVoucherMaster m) {
        return new Object[]{
            dTime.getStrDate(m.getLongDate()),
            m.getVchNo(),
            party(m),
            m.getItemCount(),
            Decimals.get2(m.getTaxableValue()),
            Decimals.get2(m.getTaxAmount()),
            Decimals.get2(m.getGrandTotal())
        };
    }

    // the name written on the invoice, else its ledger
    protected static String party(InvVoucherMaster m) {
        return m.getName().isEmpty() ? m.getLedgerName() : m.getName();
    }

    public void setTotal() {
        // The rows show each value rounded by Decimals.get2, but the total rounds the exact sum,
        // so it can differ by a cent from adding up the shown cells.
        double taxable = 0, tax = 0, total = 0;
        for (InvVoucherMaster m : items) {
            taxable += m.getTaxableValue();
            tax += m.getTaxAmount();
            total += m.getGrandTotal();
        }
        lTotal.setText(items.size() + " INVOICES     TAXABLE VALUE " + Decimals.get2(taxable)
                + "     TAX " + Decimals.get2(tax) + "     GRAND TOTAL " + Decimals.get2(total));
    }

    // the id of the selected invoice, 0 when none is selected
    public long getId() {
        InvVoucherMaster m = selected();
        return m == null ? 0 : m.getId();
    }

    /**
     * Like getId, this gives 0 when no invoice is selected.
     */
    public long getCustId() {
        InvVoucherMaster m = selected();
        return m == null ? 0 : m.getCustomerId();
    }
}
