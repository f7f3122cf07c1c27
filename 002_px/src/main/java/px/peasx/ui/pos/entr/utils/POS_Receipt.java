/*
 * Writes the receipt side of a voucher as two account vouchers, one cash and one bank, plus the
 * credit and debit ledger entries for each. The amounts, ledgers, ids and numbers all come from
 * the voucher master captured in the constructor. Both save and delete call setAcVch first to
 * build the two vouchers, store them, and then post entries through updateCash and updateBank.
 * Delete writes the same records again with zero amounts and an inactive flag.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.db2.query.DbUpdater;

import px.accounts.v3.db.account.AcUpdater;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3.models.Accounts;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_Receipt {

    /**
     * The master is read from the components once, at construction, and later calls use that same
     * object.
     */
    public POS_Receipt(POS_Components pos) {
        this.pos = pos;
        this.master = pos.getMaster();
    }
    /**
     * The same voucher type string goes on both receipts and on all four ledger entries.
     */
    String VOUCHER_TYPE = "VCH-RECEIPT";
    /**
     * Both fields are null until setAcVch runs, so save and delete must build them before they use
     * them.
     */
    AcVoucher cashRcpt, bankRcpt;

    Accounts acCash, acBank, acCashCr, acBankCr;

    InvVoucherMaster master;
    POS_Components pos;

    /**
     * Always writes both receipts, even when one of the cash or bank amounts is zero. The ledger
     * updates run after the saves, so they read each receipt's id as it stands once it has been
     * saved.
     */
    public void save() {
        setAcVch();
        new DbUpdater().save(cashRcpt);
        new DbUpdater().save(bankRcpt);
        updateCash();
        updateBank();
    }

    /**
     * Only the cash receipt id is checked, and a zero id is taken to mean that neither receipt
     * exists.
     */
    public void delete() {
        if (master.getRcptCashVchId() == 0) {
            return;     // no receipt was saved with the invoice
        }
        // The receipts are rebuilt with the ids stored on the master, so the saves and ledger
        // entries below target those same records.
        setAcVch();
        
        // Both amount and total are zeroed because updateCash and updateBank post getTotalAmount;
        // with zero, the debit and credit entries become zero.
        cashRcpt.setAmount(0.00f);
        cashRcpt.setTotalAmount(0.00f);
        cashRcpt.setIsActive("N");
        
        bankRcpt.setAmount(0.00f);
        bankRcpt.setTotalAmount(0.00f);
        bankRcpt.setIsActive("N");
        new DbUpdater().save(cashRcpt);
        new DbUpdater().save(bankRcpt);
        updateCash();
        updateBank();
    }

    /**
     * Builds both receipts the same way, each debiting its own cash or bank ledger and crediting
     * the party ledger, master.getLedgerId(). Amount and total are both set to that payment's
     * share; for example, a cash share of 500 gives amount 500 and total 500 on the cash receipt.
     */
    private void setAcVch() {
        cashRcpt = new AcVoucher();
        cashRcpt.setId(master.getRcptCashVchId());
        cashRcpt.setaEid(master.getId());
        cashRcpt.setNum(master.getSlNo());
        cashRcpt.setVoucherGroup(27);
        cashRcpt.setVoucherType(VOUCHER_TYPE);
        cashRcpt.setVoucherNo(master.getVchNo());
        cashRcpt.setLogdate(master.getLongDate());
        // The cash ledger is debited and the party ledger is credited, which matches the setDebit
        // and setCredit postings in updateCash.
        cashRcpt.setDrLedgerId(master.getRcptCashLedgerId());
        cashRcpt.setCrLedgerId(master.getLedgerId());
        cashRcpt.setAcIdDr(master.getAcidCashRcpt());
        cashRcpt.setAcIdCr(master.getAcidCashRcptCr());
        cashRcpt.setAmount(master.getRcptCash());
        cashRcpt.setTotalAmount(master.getRcptCash());
        cashRcpt.setParticulars("RECEIVED AGAINST " + master.getVchType() + " / No. " + master.getVchNo());

        cashRcpt.setMode("CASH");

        bankRcpt = new AcVoucher();
        bankRcpt.setId(master.getRcptBankVchId());
        bankRcpt.setaEid(master.getId());
        bankRcpt.setNum(master.getSlNo());
        bankRcpt.setVoucherGroup(27);
        bankRcpt.setVoucherType(VOUCHER_TYPE);
        bankRcpt.setVoucherNo(master.getVchNo());
        bankRcpt.setLogdate(master.getLongDate());
        // The bank receipt mirrors the cash one, with the bank ledger and the bank amount and
        // account ids.
        bankRcpt.setDrLedgerId(master.getRcptBankLedgerId());
        bankRcpt.setCrLedgerId(master.getLedgerId());
        bankRcpt.setAcIdDr(master.getAcidBankRcpt());
        bankRcpt.setAcIdCr(master.getAcidBankRcptCr());
        bankRcpt.setAmount(master.getRcptBank());
        bankRcpt.setTotalAmount(master.getRcptBank());
        bankRcpt.setParticulars("RECEIVED AGAINST " + master.getVchType() + " / No. " + master.getVchNo());

        bankRcpt.setMode("BANK");

    }

    /**
     * Posts two entries of the same total, so the debit and credit stay equal: a credit on the
     * party ledger and a debit on the cash ledger, each updating the account row with the id
     * stored on the master.
     */
    private void updateCash() {
        new AcUpdater().setId(cashRcpt.getAcIdCr())
                .setVoucher(27, cashRcpt.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(cashRcpt.getCrLedgerId())
                .setDate(cashRcpt.getLogdate(), true)
                .setParticulars("RECEIVED BY CASH " + "AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setCredit(cashRcpt.getTotalAmount())
                .save();

        new AcUpdater().setId(cashRcpt.getAcIdDr())
                .setVoucher(27, cashRcpt.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(cashRcpt.getDrLedgerId())
                .setDate(cashRcpt.getLogdate(), true)
                .setParticulars("RECEIVED CASH FROM " + master.getName())
                .setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setDebit(cashRcpt.getTotalAmount())
                .save();
    }

    /**
     * Same two postings as updateCash, using the bank receipt's ledgers, account ids and total.
     */
    private void updateBank() {
        new AcUpdater().setId(bankRcpt.getAcIdCr())
                .setVoucher(27, bankRcpt.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(bankRcpt.getCrLedgerId())
                .setDate(bankRcpt.getLogdate(), true)
                .setParticulars("RECEIVED BY CASH " + "AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setCredit(bankRcpt.getTotalAmount())
                .save();

        new AcUpdater().setId(bankRcpt.getAcIdDr())
                .setVoucher(27, bankRcpt.getId(), VOUCHER_TYPE, master.getVchNo())
                .setLedger(bankRcpt.getDrLedgerId())
                .setDate(bankRcpt.getLogdate(), true)
                .setParticulars("RECEIVED CASH FROM " + master.getName())
                .setNote("AGAINST " + master.getVchType() + " / NO. " + master.getVchNo())
                .setDebit(bankRcpt.getTotalAmount())
                .save();
    }

}
