/*
 * Builds a monthly sale return summary with one table row per month from getMonths, then a total
 * row, and opens the datewise list on Enter. loadData runs the loop on a new thread. Each month's
 * from and to dates are sent to byDatewiseSummary with 2 as the third argument, and the result
 * fills row i.
 */
package px.peasx.ui.pos.saleR;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.xtra.Duration;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.util.List;
import java.util.Map;

import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.MonthlySummary;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SR_MonthlySummary extends MonthlySummary {
    @Override
    public void setTitle() {
        getLTitle().setText("SALE RETURN | MONTHLY SUMMARY");
    }

    @Override
    public void loadData() {
        new Thread(() -> loadSummary()).start();

    }

    private void loadSummary() {

        List<FYMonths.FYDates> mList = getMonths();
        for (int i = 0; i < mList.size(); i++) {
            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();

            // Each get blocks until that month returns, so rows fill strictly in month order.
            InvVoucherMaster master = new VchMasterLoader().byDatewiseSummary(first, last, 2).get();

            updateTableRow(master, i);
        }

        // The total is loaded only after all month rows are done.
        loadTotal();

    }


    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());


        tKey.onENTER(() -> {
            long[] du = getDuration();

            // The app duration is set from getDuration before SR_Datewise is created.
            Duration.setAppDuration(du[0], du[1]);
            new WindowOpener(this).OpenDown(new SR_Datewise());

        });


        tKey.onI(() -> {

        });
        tKey.onP(() -> {

        });
    }

    @Override
    public void printReport() {
        // TITLE is added to the map from getPrintMap, then the table prints through the monthly
        // summary layout in a preview window.
        Map map = getPrintMap();
        map.put(
                "TITLE",
                "MONTHLY SALES RETURN");
        String fileName = "info/print/pos_monthly_summary.jasper";
        Print_JTable PT = new Print_JTable(fileName, map, getTable());
        new WindowOpener(this).OpenDown(PT);

    }
}
