/*
 * Records how a counter sale is paid and writes that into the bill's voucher master. The
 * constructor takes the master from the POS components, builds the form, then fills it from that
 * master. Each key release in the three amount fields recomputes the change and the balance.
 * Saving, by the button or F8, checks the bill and the amounts and copies the receipt into that
 * same master object. It then has the POS components update the master and a POS_Receipt save the
 * receipt, and closes the frame.
 */
package px.supermart.pos.entr.parts;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.KeyValue;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Receipt;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;

import uistyle.tf.TextField;

// Takes the payment of a counter sale: by cash and by bank, the cash handed over and the change given back.
public class Sale_Receipt2 extends JInternalFrame {

    public Sale_Receipt2(POS_Components pos) {
        super("RECEIPT", true, true, true, true);
        this.pos = pos;
        // The master must be set and the components built before setData runs, since setData reads
        // the bill total and any earlier receipt from the master and writes them into the fields.
        this.master = pos.getMaster();
        initComponents();
        setData();
    }

    private void initComponents() {
        // Eight rows of label and value, one row for each pair added below.
        JPanel form = new JPanel(new GridLayout(8, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        form.add(new JLabel("Bill Amount"));
        form.add(l_GrandTotal);
        form.add(new JLabel("Cash Account"));
        form.add(box_Cash);
        form.add(new JLabel("Received in Cash"));
        form.add(tf_Cash);
        form.add(new JLabel("Bank Account"));
        form.add(box_Bank);
        form.add(new JLabel("Received in Bank / Card"));
        form.add(tf_Bank);
        form.add(new JLabel("Cash from Customer"));
        form.add(tf_CashFromCustomer);
        form.add(new JLabel("Return to Customer"));
        form.add(l_Change);
        form.add(new JLabel("Balance Due"));
        form.add(l_Balance);

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBorder(BorderFactory.createEmptyBorder(0, 12, 12, 12));
        bottom.add(l_Message, BorderLayout.CENTER);
        JPanel btns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        btns.add(btn_Save);
        bottom.add(btns, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);

        // Chains the focus: each ledger box leads to its amount field, and the amounts lead from
        // cash to bank to customer cash, then to the save button.
        new TField(tf_Cash).moveTo(tf_Bank);
        new TField(tf_Bank).moveTo(tf_CashFromCustomer);
        new TField(tf_CashFromCustomer).moveTo(btn_Save);
        new CBox(box_Cash).moveTo(tf_Cash);
        new CBox(box_Bank).moveTo(tf_Bank);
        // Recomputed on every key release, so the change and balance labels follow what is typed.
        new TFieldKeys(tf_Cash).onKeyRelease(() -> showBalance());
        new TFieldKeys(tf_Bank).onKeyRelease(() -> showBalance());
        new TFieldKeys(tf_CashFromCustomer).onKeyRelease(() -> showBalance());
        new WinKeysAction(this).setF8(() -> save());
        btn_Save.addActionListener(e -> save());
        setSize(460, 360);
    }

    private void setData() {
        cashLedgers = new LedgerList2().search("", LedgerList2.CASH_IN_HAND);
        bankLedgers = new LedgerList2().search("", LedgerList2.BANK_ACCOUNTS);
        // Preselects the ledgers stored on the master. The bank list may be empty, and save allows
        // for that.
        fill(box_Cash, cashLedgers, master.getRcptCashLedgerId());
        fill(box_Bank, bankLedgers, master.getRcptBankLedgerId());

        l_GrandTotal.setText(Decimals.get2(master.getGrandTotal()));
        // A receipt total of 0 means no receipt has been taken yet, so the whole bill is offered
        // as cash. Otherwise the saved cash and bank split is shown again.
        if (master.getRcptTotal() == 0) {
            tf_Cash.setText(Decimals.get2(due()));
            tf_Bank.setText("0.00");
        } else {
            tf_Cash.setText(Decimals.get2(master.getRcptCash()));
            tf_Bank.setText(Decimals.get2(master.getRcptBank()));
        }
        tf_CashFromCustomer.setText(Decimals.get2(master.getCashFromCustomer()));
        showBalance();
        // Selecting the text lets the first keystroke replace the offered cash amount.
        tf_Cash.selectAll();
    }

    private void fill(JComboBox box, ArrayList<Ledgers> list, long selectedId) {
        for (Ledgers l : list) {
            box.addItem(new KeyValue(l.getId(), l.getLedgerName()));
            // When no ledger has the stored id, no index is set here and the box keeps the
            // selection it already has.
            if (l.getId() == selectedId) {
                box.setSelectedIndex(box.getItemCount() - 1);
            }
        }
    }

    private BigDecimal due() {
        // The grand total is rounded half up to cents, so 10.005 becomes 10.01. Both the balance
        // and the over-receipt check compare against this value.
        return BigDecimal.valueOf(master.getGrandTotal()).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal received() {
        return TFieldValue.getBigDecimal(tf_Cash).add(TFieldValue.getBigDecimal(tf_Bank));
    }

    // the cash handed over beyond the cash part of the bill goes back to the customer
    private BigDecimal change() {
        BigDecimal given = TFieldValue.getBigDecimal(tf_CashFromCustomer);
        // A zero from the customer means no cash was handed over, giving 0. Otherwise, with a cash
        // part of 450, handing over 500 gives 50, and handing over 400 gives 0 rather than -50.
        return given.signum() == 0 ? BigDecimal.ZERO : given.subtract(TFieldValue.getBigDecimal(tf_Cash)).max(BigDecimal.ZERO);
    }

    private void showBalance() {
        l_Change.setText(Decimals.get2(change()));
        // Bill less cash and bank: 450.00 less 300 and 100 shows 50.00. It turns negative when
        // more than the bill is entered, which save then refuses.
        l_Balance.setText(Decimals.get2(due().subtract(received())));
    }

    private void save() {
        // An id of 0 means the bill has not been stored yet, so there is nothing to attach a
        // receipt to.
        if (master.getId() == 0) {
            l_Message.setText("Add items to the bill first.");
            return;
        }
        // Paying less than the bill is accepted and leaves a balance due. Only paying more is
        // refused, e.g. 300 cash plus 200 bank on a bill of 450.
        if (received().compareTo(due()) > 0) {
            l_Message.setText("Received is more than the bill.");
            return;
        }
        // Voucher and account ids are assigned only while the cash voucher id is 0, so saving the
        // same bill again keeps the ids from the first save.
        if (master.getRcptCashVchId() == 0) {
            AutoIncrement ids = AutoIncrement.get();
            master.setRcptCashVchId(ids.getId());
            master.setRcptBankVchId(ids.getId());
            master.setAcidCashRcpt(ids.getId());
            master.setAcidCashRcptCr(ids.getId());
            master.setAcidBankRcpt(ids.getId());
            master.setAcidBankRcptCr(ids.getId());
        }
        master.setRcptCashLedgerId(((KeyValue) box_Cash.getSelectedItem()).getLong());
        // The bank box is empty when there are no bank ledgers, and 0 is stored then.
        master.setRcptBankLedgerId(box_Bank.getSelectedItem() == null ? 0 : ((KeyValue) box_Bank.getSelectedItem()).getLong());
        master.setRcptCash(TFieldValue.getDouble(tf_Cash));
        master.setRcptBank(TFieldValue.getDouble(tf_Bank));
        master.setRcptTotal(received().doubleValue());
        master.setCashFromCustomer(TFieldValue.getDouble(tf_CashFromCustomer));
        master.setCashToCustomer(change().doubleValue());

        // The master is written back before the receipt is saved, and the frame closes only after
        // both.
        pos.updateMaster(true, false);
        new POS_Receipt(pos).save();
        doDefaultCloseAction();
    }

    POS_Components pos;
    InvVoucherMaster master;
    ArrayList<Ledgers> cashLedgers = new ArrayList<>();
    ArrayList<Ledgers> bankLedgers = new ArrayList<>();

    JComboBox<KeyValue> box_Cash = new JComboBox<>();
    JComboBox<KeyValue> box_Bank = new JComboBox<>();
    JTextField tf_Cash = new TextField().decimal();
    JTextField tf_Bank = new TextField().decimal();
    JTextField tf_CashFromCustomer = new TextField().decimal();
    JLabel l_GrandTotal = new JLabel();
    JLabel l_Change = new JLabel();
    JLabel l_Balance = new JLabel();
    JLabel l_Message = new JLabel("F8 saves the receipt.");
    JButton btn_Save = new JButton("SAVE [F8]");
}
