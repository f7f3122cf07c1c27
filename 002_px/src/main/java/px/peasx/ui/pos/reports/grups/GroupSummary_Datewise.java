package px.peasx.ui.pos.reports.grups;

import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.reports.cats.CatSummary_Datewise;

// Quantities and amounts of a voucher group's items in a period, a row per item group; the subclass loads them.
public abstract class GroupSummary_Datewise extends CatSummary_Datewise {

    public GroupSummary_Datewise() {
        super("GROUP");
    }

    @Override
    protected long rowId(InvVoucher v) {
        return v.getItemGroupId();
    }

    @Override
    protected String rowName(InvVoucher v) {
        return v.getItemGroupName();
    }
}
