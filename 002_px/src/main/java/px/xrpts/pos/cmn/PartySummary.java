/*
 * Lists one row per party for a period, each with its invoice count, taxable value, tax and grand
 * total. Searching is passed on to the subclass's search, and setTotal writes the sums of the
 * loaded rows into the total label.
 */
package px.xrpts.pos.cmn;

import com.peasx.desktop.utils.xtra.Decimals;

import px.peasx.db.models.pos.InvVoucherMaster;

import uistyle.table.style.TableStyle;

// The invoices of a period summed by party: a row per party with its invoice count and totals.
public abstract class PartySummary extends PeriodReport<InvVoucherMaster> {

    public PartySummary() {
        super("PARTY", "INVOICES", "TAXABLE VALUE", "TAX", "GRAND TOTAL");
        ts.cellAlign(1, TableStyle.CELL_ALIGN_CENTER);
        alignRight(2, 3, 4);
        ts.autoResize();
        // Called from this constructor, so a subclass's setTblActions runs before that subclass's
        // own field initialisers.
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
            m.getLedgerName(),
            m.getInvoiceCount(),
            Decimals.get2(m.getTaxableValue()),
            Decimals.get2(m.getTaxAmount()),
            Decimals.get2(m.getGrandTotal())
        };
    }

    public void setTotal() {
        int invoices = 0;
        double taxable = 0, tax = 0, total = 0;
        for (InvVoucherMaster m : items) {
            // Invoice counts are summed rather than the rows counted: two parties with 3 and 5
            // invoices give "2 PARTIES 8 INVOICES".
            invoices += m.getInvoiceCount();
            taxable += m.getTaxableValue();
            tax += m.getTaxAmount();
            total += m.getGrandTotal();
        }
        lTotal.setText(items.size() + " PARTIES     " + invoices + " INVOICES     TAXABLE VALUE " + Decimals.get2(taxable)
                + "     TAX " + Decimals.get2(tax) + "     GRAND TOTAL " + Decimals.get2(total));
    }
}
