/*
 * Recomputes loyalty points for every debtor ledger and reports progress on a Swing label. For
 * each ledger it first scores the invoices not yet calculated using the held config. It then
 * writes the collected and redeemed totals into ADDRESS_BOOK. calculateAll() needs the
 * two-argument constructor, because it writes to msgLabel.
 */
package px.peasx.db.db.pos.points;

import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.vchmaster.VchMaster_Point;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherPointConfig;

public class PointCalculation {

    JLabel msgLabel;
    InvVoucherPointConfig config;

    public PointCalculation(InvVoucherPointConfig config, JLabel msgLabel) {
        this.config = config;
        this.msgLabel = msgLabel;
    }

    public PointCalculation() {

    }

    public void calculateAll() {

        msgLabel.setText("Loading ledgers");
        list = new LedgerList2().getDebtors();

        if (list.isEmpty()) {
            msgLabel.setText("No ledgers found");
            return;
        }

        int total = list.size();
        int count = 1;
        // The invoice points are calculated before the update, so the stored totals include
        // invoices scored in this pass.
        for (Ledgers lezer : list) {

            msgLabel.setText("Calculating " + count + " of " + total);

            long ledgerId = lezer.getId();
            calculateVchPoint(ledgerId);
            updatePoint(ledgerId);
            count++;
        }

        // count starts at 1 for display, so after three ledgers it is 4 and the message reads
        // "Calculated 3 of 3".
        msgLabel.setText("Calculated " + (count - 1) + " of " + total);
    }

    public void calculateVchPoint(long ledgerId) {
        VchMaster_Point points = new VchMaster_Point(ledgerId);
        ArrayList<InvVoucherMaster> arr = points.getUncalculatedInvoices();
        for (InvVoucherMaster vch : arr) {
            points.calculatePoints(vch, config);
        }
    }

    public void updatePoint(long ledgerId) {

        VchMaster_Point point = new VchMaster_Point(ledgerId);
        double collected = point.getCollectedPoint();
        double redeemed = point.getRedeemedPoint();

        Map cols = new HashMap<>();
        Map parm = new HashMap<>();

        cols.put("LOYALTY_POINT_COLLECTED", collected);
        cols.put("LOYALTY_POINT_REDEEMED", redeemed);

        // Only the ADDRESS_BOOK row whose LEDGER_ID matches is updated with the two totals.
        parm.put("LEDGER_ID", ledgerId);

        new DbUpdater().update("ADDRESS_BOOK", cols, parm);
    }

    ArrayList<Ledgers> list = new ArrayList<>();
}
