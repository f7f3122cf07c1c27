package px.medx.inv.io;

import java.util.ArrayList;

import px.peasx.db.db.inv.stock.StkIOSummaryList;
import px.peasx.db.db.xtra.masters.SundryMasterLoader;
import px.peasx.db.models.pos.InvVoucher;
import px.xrpts.inv.stockio.StockIO_AllItems;

// The stock in and out of the items of one manufacturing company in a period.
public class InvIO_By_Mnf_Company extends StockIO_AllItems {

    public InvIO_By_Mnf_Company(long companyId) {
        super("STOCK IN AND OUT: " + new SundryMasterLoader().getById(companyId).getMasterName());
        this.companyId = companyId;
    }

    @Override
    protected ArrayList<InvVoucher> loadList(long[] period) {
        return new StkIOSummaryList().getItemIOSummaryOfMnfCompany(companyId, period);
    }

    long companyId;
}
