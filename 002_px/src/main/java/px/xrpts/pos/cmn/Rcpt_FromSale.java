package px.xrpts.pos.cmn;

import com.peasx.desktop.user.db.LoginHistory_Loader;
import com.peasx.desktop.user.models.UserLogin;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import px.peasx.db.models.pos.InvVoucherMaster;

// The sales of a period with what was received on them in cash and by bank, of all users or of the user picked.
public abstract class Rcpt_FromSale extends PeriodReport<InvVoucherMaster> {

    final DateTimes dTime = new DateTimes();
    final ArrayList<UserLogin> users = new ArrayList<>();
    final JComboBox<String> cbUser = new JComboBox<>();

    public Rcpt_FromSale() {
        super("DATE", "VCH NO", "CUSTOMER", "PHONE NO", "INVOICE TOTAL", "CASH RECEIPT", "BANK RECEIPT", "BALANCE");
        alignRight(4, 5, 6, 7);
        ts.autoResize();

        users.add(new UserLogin());         // id 0: all users
        cbUser.addItem("ALL USERS");
        for (UserLogin user : new LoginHistory_Loader().getUsers()) {
            users.add(user);
            cbUser.addItem(user.getUserName());
        }
        cbUser.addActionListener(e -> loadData());
        JButton bSummary = new JButton("USER SUMMARY");
        bSummary.addActionListener(e -> viewSummary());
        top.add(new JLabel("  USER"));
        top.add(cbUser);
        top.add(bSummary);
        setTableActions();
    }

    public abstract void search();

    public abstract void viewSummary();

    public abstract void setTableActions();

    @Override
    protected void onSearch(String text) {
        search();
    }

    // the user picked; its id (0 for all users) is the CREATE_BY of the invoices
    public UserLogin getUser() {
        return users.get(Math.max(cbUser.getSelectedIndex(), 0));
    }

    @Override
    protected Object[] row(InvVoucherMaster m) {
        return new Object[]{
            dTime.getStrDate(m.getLongDate()),
            m.getVchNo(),
            m.getName().isEmpty() ? m.getLedgerName() : m.getName(),
            m.getPhoneNo(),
            Decimals.get2(m.getGrandTotal()),
            Decimals.get2(m.getRcptCash()),
            Decimals.get2(m.getRcptBank()),
            Decimals.get2(m.getGrandTotal() - m.getRcptCash() - m.getRcptBank())
        };
    }

    public void setTotal() {
        lTotal.setText(receipts(items.size() + " INVOICES", items));
    }

    // "INVOICE TOTAL .. CASH .. BANK .. BALANCE .." of the invoices, after the head
    static String receipts(String head, ArrayList<InvVoucherMaster> list) {
        double total = 0, cash = 0, bank = 0;
        for (InvVoucherMaster m : list) {
            total += m.getGrandTotal();
            cash += m.getRcptCash();
            bank += m.getRcptBank();
        }
        return head + "     INVOICE TOTAL " + Decimals.get2(total) + "     CASH " + Decimals.get2(cash)
                + "     BANK " + Decimals.get2(bank) + "     BALANCE " + Decimals.get2(total - cash - bank);
    }

    // the id of the selected invoice, 0 when none is selected
    public long getId() {
        InvVoucherMaster m = selected();
        return m == null ? 0 : m.getId();
    }
}
