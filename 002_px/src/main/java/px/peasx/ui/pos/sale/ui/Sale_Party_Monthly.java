package px.peasx.ui.pos.sale.ui;

import com.peasx.desktop.utils.xtra.Duration;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.util.List;

import px.peasx.db.db.pos.sale.Sale_Sum;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.reports.party.Party_Monthly;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Sale_Party_Monthly extends Party_Monthly {

    public Sale_Party_Monthly(long ledgerId) {
        super(ledgerId);
    }

    @Override
    public void loadData() {
        // The month queries run on a new thread, so the caller returns before any row is filled.
        new Thread(() -> loadSummary()).start();
    }

    private void loadSummary() {
        List<FYMonths.FYDates> mList = getMonths();
        for (int i = 0; i < mList.size(); i++) {
            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();

            InvVoucherMaster master = new Sale_Sum().getbyDate(getLedgerId(), first, last);

            // Row index i equals the month's position in getMonths, so table rows follow that
            // list's order.
            updateTableRow(master, i);

        }

        // The total is loaded only after every month row has been updated.
        loadTotal();
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());

        tKey.onENTER(() -> {

            String strMonth = getSelectedMonth();
            new WindowOpener(this).OpenDown(new S_Partywise_InvList(getLedgerId(), strMonth));

        });

        tKey.onI(() -> {
            String strMonth = getSelectedMonth();
            // The first and second elements are passed on as the from and to dates for that month.
            long[] duration = new Duration().getMonthDuration(strMonth);
            new WindowOpener(this).OpenDown(
                    new Sale_ItemSoldToParty_Summary(getLedgerId(), duration[0], duration[1]));

        });

    }

}
