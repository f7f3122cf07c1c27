package px.supermart.pos.sale.ui;

import com.peasx.desktop.utils.xtra.Duration;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.util.List;

import px.peasx.db.db.pos.sale.Sale_Sum;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.customer.Customer_Monthly;
import px.peasx.ui.pos.sale.ui.Sale_ItemSoldToParty_Summary;
import px.peasx.ui.pos.sale.ui.Sale_Party_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_Customer_Monthly extends Customer_Monthly {

    public S_Customer_Monthly(long ledgerId) {
        super(ledgerId);
    }

    @Override
    public void loadData() {
        new Thread(() -> {
            loadSummary();
        }).start();
    }

    private void loadSummary() {
        List<FYMonths.FYDates> mList = getMonths();
        for (int i = 0; i < mList.size(); i++) {
            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();
            InvVoucherMaster master = new Sale_Sum().getbyDate(getLedgerId(), first, last);
            // Row i takes month i of mList, so the table rows must follow the order of getMonths.
            updateTableRow(master, i);
        }
        loadTotal();
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            String strMonth = getSelectedMonth();
            new WindowOpener(this).OpenDown(new Sale_Party_Detail(getLedgerId(), strMonth));
        });
        tKey.onI(() -> {
            String strMonth = getSelectedMonth();
            // duration[0] and duration[1] are the start and end of the selected month, passed on
            // as the from and to bounds.
            long[] duration = new Duration().getMonthDuration(strMonth);
            new WindowOpener(this).OpenDown(new Sale_ItemSoldToParty_Summary(getLedgerId(), duration[0], duration[1]));
        });
    }
}
