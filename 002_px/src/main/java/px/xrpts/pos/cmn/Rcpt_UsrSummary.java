/*
 * Groups the loaded sale invoices by CREATE_BY into one row per user, with the invoice count,
 * invoice total, cash and bank receipts and the balance. setTableItems is overridden to build
 * these sums from items, so table rows are users rather than invoices. User names come from the
 * login users loaded once in the constructor. The total line uses Rcpt_FromSale's receipts text
 * over the individual invoices.
 */
package px.xrpts.pos.cmn;

import com.peasx.desktop.user.db.LoginHistory_Loader;
import com.peasx.desktop.user.models.UserLogin;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import px.peasx.db.models.pos.InvVoucherMaster;

import uistyle.table.style.TableStyle;

// The sales of a period summed by the user who wrote them: invoices, their total and what was received in cash and by bank.
public abstract class Rcpt_UsrSummary extends PeriodReport<InvVoucherMaster> {

    /**
     * Maps user id to user name, loaded once; an id missing from it shows as "USER " followed by
     * the id.
     */
    final Map<Long, String> userNames = new HashMap<>();

    public Rcpt_UsrSummary() {
        super("USER", "INVOICES", "INVOICE TOTAL", "CASH RECEIPT", "BANK RECEIPT", "BALANCE");
        ts.cellAlign(1, TableStyle.CELL_ALIGN_CENTER);
        alignRight(2, 3, 4, 5);
        ts.autoResize();
        for (UserLogin user : new LoginHistory_Loader().getUsers()) {
            userNames.put(user.getId(), user.getUserName());
        }
        setTableActions();
    }

    public abstract void search();

    public abstract void setTableActions();

    @Override
    protected void onSearch(String text) {
        search();
    }

    // a row per user: the invoices of the period summed by their CREATE_BY
    @Override
    public void setTableItems() {
        Map<Long, InvVoucherMaster> byUser = new LinkedHashMap<>();
        for (InvVoucherMaster m : items) {
            // The LinkedHashMap keeps users in the order their first invoice appears in items.
            // Example: invoices by users 2, 5, 2 give a row for 2 counting two invoices, then a
            // row for 5.
            InvVoucherMaster sum = byUser.computeIfAbsent(m.getCreateBy(), id -> {
                InvVoucherMaster s = new InvVoucherMaster();
                s.setCreateBy(id);
                return s;
            });
            sum.setInvoiceCount(sum.getInvoiceCount() + 1);
            sum.setGrandTotal(sum.getGrandTotal() + m.getGrandTotal());
            sum.setRcptCash(sum.getRcptCash() + m.getRcptCash());
            sum.setRcptBank(sum.getRcptBank() + m.getRcptBank());
        }
        ts.clearRows();
        for (InvVoucherMaster sum : byUser.values()) {
            model.addRow(row(sum));
        }
    }

    @Override
    protected Object[] row(InvVoucherMaster sum) {
        // The balance is the total minus cash minus bank; a total of 1000 with 600 cash and 300
        // bank gives 100.
        return new Object[]{
            userNames.getOrDefault(sum.getCreateBy(), "USER " + sum.getCreateBy()),
            sum.getInvoiceCount(),
            Decimals.get2(sum.getGrandTotal()),
            Decimals.get2(sum.getRcptCash()),
            Decimals.get2(sum.getRcptBank()),
            Decimals.get2(sum.getGrandTotal() - sum.getRcptCash() - sum.getRcptBank())
        };
    }

    public void setTotal() {
        // Counts invoices, not users, because receipts gets the raw items.
        lTotal.setText(Rcpt_FromSale.receipts(items.size() + " INVOICES", items));
    }
}
