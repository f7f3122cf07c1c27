/*
 * Posts a sale invoice to the ledgers with Update_Sale on a fresh database and checks each
 * ledger's balance. It posts the invoice again after an edit, then removes the postings with
 * Delete_PosLedger. Balances are debits less credits, so the party shows a positive amount and the
 * sales, tax and charge ledgers show negative ones.
 */
package px.peasx.db.db.pos.lezer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbObjects;
import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.accounts.v3.db.ledger.LedgerBalance;
import px.peasx.db.db.xtra.vch.VoucherSetup;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherType;
import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;

class UpdateSaleTest {

    @TempDir
    Path dir;

    static final long PARTY = 900001L;
    static final double E = 1e-9;

    static double sum(String col, long masterId) {
        return new DbLoader().setQuery("SELECT SUM(" + col + ") FROM LEDGER_ACCOUNT WHERE VOUCHER_ID = ?")
                .bindParam(masterId).getSum();
    }

    @Test
    void postedSaleShowsInThePartysBalanceOnceAndIsRemovedWithTheInvoice() {
        DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();
        new DbUpdater().runQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, PARENT_GROUP_ID, CHILD_GROUP_ID) "
                + "VALUES (" + PARTY + ", 'Ravi Traders', 3, 26)");

        // a sale with the ledgers of the default sale voucher type, to the party
        InvVoucherType type = VoucherSetup.getList(1).get(0);
        InvVoucherMaster master = new InvVoucherMaster();
        master.setId(AutoIncrement.get().getId());
        master.setVchGroup(1);
        master.setVchType(type.getVoucherName());
        master.setVchNo("INV/1");
        master.setLedgerId(PARTY);
        master.setName("Ravi Traders");
        master.setAcLedger(type.getAcLedgerId());
        master.setTaxLedger(type.getTaxLedgerId());
        master.setExtraChargeLedger(type.getExtChargeLedgerId());
        master.setAdjustmentLedger(type.getAdjustmentLedgerId());
        master.setRoundOffLedger(type.getRoundOffLedgerId());
        master.setSumItemTotal(250);
        master.setTaxableValue(250);
        master.setTotalAmount(269.4);       // 250 + 19.40 tax
        // A grand total of 269 against 269.4 leaves 0.4 to round off.
        master.setGrandTotal(269);
        new DbUpdater().insert(master);

        new Update_Sale(master).updateLedger();
        // Debits of 269 to the party and 0.4 to round-off equal credits of 250 to sales and 19.4
        // to tax, 269.4 on each side.
        assertEquals(269, new LedgerBalance().getBalance(PARTY), E);
        assertEquals(-250, new LedgerBalance().getBalance(type.getAcLedgerId()), E);
        assertEquals(-19.4, new LedgerBalance().getBalance(type.getTaxLedgerId()), E);
        assertEquals(0.4, new LedgerBalance().getBalance(type.getRoundOffLedgerId()), E);
        assertEquals(sum("DEBIT", master.getId()), sum("CREDIT", master.getId()), E);
        // updateLedger writes the party row's id back into master; the reload below finds the same
        // id stored.
        assertTrue(master.getAcidParty() > 0);

        // an edited invoice is posted again over the same rows, read back with its row ids
        InvVoucherMaster edited = (InvVoucherMaster) new DbObjects(InvVoucherMaster.class).loadById(master.getId());
        assertEquals(master.getAcidParty(), edited.getAcidParty());
        edited.setSumItemTotal(300);
        edited.setTaxableValue(300);
        edited.setTotalAmount(354);
        edited.setExtraCharge(10);
        edited.setAdjustment(4);
        // 354 + 10 extra charge - 4 adjustment = 360 exactly, so round-off drops to 0.
        edited.setGrandTotal(360);
        new Update_Sale(edited).updateLedger();
        // The party shows 360, not 269 + 360, because the earlier rows are replaced. Debits of 360
        // + 4 match credits of 300 + 54 + 10.
        assertEquals(360, new LedgerBalance().getBalance(PARTY), E);
        assertEquals(-10, new LedgerBalance().getBalance(type.getExtChargeLedgerId()), E);
        assertEquals(4, new LedgerBalance().getBalance(type.getAdjustmentLedgerId()), E);
        assertEquals(0, new LedgerBalance().getBalance(type.getRoundOffLedgerId()), E);
        assertEquals(sum("DEBIT", edited.getId()), sum("CREDIT", edited.getId()), E);

        new Delete_PosLedger(edited).delete();
        assertEquals(0, new LedgerBalance().getBalance(PARTY), E);
        // Only this invoice was posted, so no LEDGER_ACCOUNT row of any voucher is left.
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT").getCount());
    }
}
