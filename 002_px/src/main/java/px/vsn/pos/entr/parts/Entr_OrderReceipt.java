/*
 * Records or edits a cash/bank receipt against the invoice master held by the POS components.
 * Loading is a chain: the cash and bank ledgers are fetched first. In edit mode the existing
 * account voucher is fetched only after that, so the ledgers are set before the voucher is shown.
 * save fills acVoucher from the form and the master, then either inserts it with fresh ids and a
 * voucher number or updates it. Only when a row is written does it refresh the master's total paid
 * and post a credit and a debit ledger entry.
 */
package px.vsn.pos.entr.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.db.acvoucher.loader.AcVoucherLoader;
import px.accounts.v3.db.acvoucher.loader.VchNoUtils;
import px.accounts.v3.db.ledger.LedgerList2;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Ledgers;
import px.accounts.v3ui.account.voucher.pos.POS_ReceiptEntry;
import px.accounts.v3ui.account.voucher.pos.POS_ReceiptObserver;
import px.peasx.db.db.pos.vchmaster.VchMaster_Updater;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;

public class Entr_OrderReceipt extends POS_ReceiptEntry {

    /**
     * New-receipt mode: posId stays 0 and isEditMode stays false.
     */
    public Entr_OrderReceipt(POS_Components posComp) {
        this.posComp = posComp;
        master = posComp.getMaster();
    }

    /**
     * Edit mode: posId is the key passed to AcVoucherLoader to fetch the voucher being edited.
     */
    public Entr_OrderReceipt(POS_Components posComp, long posId) {
        this.posId = posId;
        this.posComp = posComp;
        master = posComp.getMaster();
        isEditMode = true;
    }

    public void loadData() {
        new LedgerLoader().execute();

    }

    class LedgerLoader extends SwingWorker<Void, Void> {

        @Override
        protected Void doInBackground() throws Exception {
            ledgers = new LedgerList2().getCashNBank();
            return null;
        }

        @Override
        protected void done() {
            setLedgers(ledgers);
            // Started here, not in loadData, so the edit load always follows the ledger list.
            if (isEditMode) {
                new Load4Edit().execute();
            }
        }

    }

    class Load4Edit extends SwingWorker<Void, Void> {

        @Override
        protected Void doInBackground() throws Exception {
            acVoucher = new AcVoucherLoader().getAccountVoucher(posId);
            return null;
        }

        @Override
        protected void done() {
            // acVoucher is replaced by the loaded object, so a later save updates it with its
            // stored ids.
            setAcVoucher(acVoucher);
        }

    }

    public void save() {
        // The credit side is the master's ledger and the debit side is the chosen cash/bank
        // ledger. Amount and total are the same form amount, and tax is zero.
        acVoucher.setaEid(master.getId());
        acVoucher.setLogdate(getVchDate());
        acVoucher.setVoucherType(VOUCHER_TYPE);
        acVoucher.setCrLedgerId(master.getLedgerId());
        acVoucher.setDrLedgerId(getCashBankLedger());
        acVoucher.setAmount(getAmount());
        acVoucher.setTaxAmount(0);
        acVoucher.setTotalAmount(getAmount());
        acVoucher.setParticulars("RECEIVED AGAINST " + master.getVchType() + " / No. " + master.getVchNo());
        acVoucher.setMode(getMode());
        acVoucher.setInstNo(getInstNo());
        acVoucher.setInstDate(getInstDate());
        acVoucher.setBankName(getSrcBank());

        if (!isEditMode) {

            // Four separate ids: one for the voucher, and one each for its credit, debit and tax
            // account rows.
            acVoucher.setId(AutoIncrement.get().getId());
            acVoucher.setAcIdCr(AutoIncrement.get().getId());
            acVoucher.setAcIdDr(AutoIncrement.get().getId());
            acVoucher.setAcIdTax(AutoIncrement.get().getId());

            acVoucher.setCreateOn(System.currentTimeMillis());
            acVoucher.setCreateBy(Application.PEASX_USER_ID);

            // The number is set before insert so it is stored and shown in the form.
            setVoucherNo();
            int rows = insert(acVoucher);

            // New mode keeps the window open for another receipt after clearing. Edit mode closes
            // it.
            if (rows > 0) {
                updateTotalPaid();
                updateLedgers();
                clearFields();
            }

        } else {
            acVoucher.setModifyOn(System.currentTimeMillis());
            acVoucher.setModifyBy(Application.PEASX_USER_ID);

            int rows = update(acVoucher);
            if (rows > 0) {
                updateTotalPaid();
                updateLedgers();
                clearFields();
                doDefaultCloseAction();
            }

        }

    }

    private void updateLedgers() {
        // For example, mode "cheque" with instrument number 123 and no date gives "RECEIVED BY
        // CHEQUE | INST. NO. : 123". The mode must not be null, because toUpperCase is called on
        // it.
        StringBuilder bldr = new StringBuilder("RECEIVED BY " + acVoucher.getMode().toUpperCase());
        if (!acVoucher.getInstNo().isEmpty()) {
            bldr.append(" | INST. NO. : ").append(acVoucher.getInstNo());
        }

        if (!acVoucher.getInstDate().isEmpty()) {
            bldr.append(" | DT.: ").append(acVoucher.getInstDate());
        }

        // CREDIT
        new AcUpdater()
                .setId(acVoucher.getAcIdCr())
                .setVoucher(27, acVoucher.getId(), acVoucher.getVoucherType(), acVoucher.getVoucherNo())
                .setLedger(acVoucher.getCrLedgerId())
                .setDate(acVoucher.getLogdate())
                .setParticulars(bldr.toString())
                .setNote(acVoucher.getParticulars())
                .setCredit(acVoucher.getTotalAmount())
                .save();

        // DEBIT
        StringBuilder bldr2 = new StringBuilder(master.getName());
        // Debit particulars start with the master's name and add only the parts that are not
        // empty. For example, mode "cash" adds " | BY CASH".
        bldr2.append(acVoucher.getMode().isEmpty() ? "" : " | BY " + acVoucher.getMode().toUpperCase());
        bldr2.append(acVoucher.getInstNo().isEmpty() ? "" : " | INST. NO. : " + acVoucher.getInstNo());
        bldr2.append(acVoucher.getInstDate().isEmpty() ? "" : " | DT.: " + acVoucher.getInstDate());

        // Shares the voucher id, type, number, date and note with the credit entry. getAmount()
        // equals the credited total, since save set both from it.
        new AcUpdater()
                .setId(acVoucher.getAcIdDr())
                .setVoucher(27, acVoucher.getId(), acVoucher.getVoucherType(), acVoucher.getVoucherNo())
                .setLedger(acVoucher.getDrLedgerId())
                .setDate(acVoucher.getLogdate())
                .setParticulars(bldr2.toString())
                .setNote(acVoucher.getParticulars())
                .setDebit(getAmount())
                .save();

    }

    private void updateTotalPaid() {
        // Called only after the voucher row was written, so the master is refreshed after the
        // change.
        new VchMaster_Updater().updateTotalPaid(master.getId());
    }

    private void setVoucherNo() {
        // The next number is taken from the highest number stored for this voucher type.
        VchNoUtils vchNoUtils = new VchNoUtils();
        vchNoUtils.loadMaxNum(acVoucher.getVoucherType());
        acVoucher.setVoucherNo(vchNoUtils.getVchNo());
        acVoucher.setNum(vchNoUtils.getNextNum());
        setVchNo(acVoucher.getVoucherNo());

    }

    long posId = 0;
    ArrayList<Ledgers> ledgers = new ArrayList<>();
    InvVoucherMaster master;
    POS_Components posComp;
    POS_ReceiptObserver rcptObserver;
    boolean isEditMode = false;
    /**
     * Used both as the stored voucher type and as the key for the number series.
     */
    String VOUCHER_TYPE = "VCH-RECEIPT";
    AcVoucher acVoucher = new AcVoucher();
}
