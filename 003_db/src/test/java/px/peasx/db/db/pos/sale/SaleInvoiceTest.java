package px.peasx.db.db.pos.sale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.db.pos.vchitems.VchItem_Save;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.db.pos.vchmaster.VchMaster_Save;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;

class SaleInvoiceTest {

    @TempDir
    static Path dir;

    /**
     * Fixed IDs for the rows seeded below, so the tests can refer to them directly.
     */
    static final long PARTY = 900001L, OTHER = 900002L, ITEM = 900031L, GODOWN = 900011L;
    static final long JAN = 1767225600000L;          // 2026-01-01 00:00 UTC
    static final long FEB = 1769904000000L;          // 2026-02-01 00:00 UTC
    static final long DAY = 86400000L;
    static final double E = 1e-4;                    // amounts are stored as DECIMAL(30, 6)

    @BeforeAll
    static void freshDatabase() {
        DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();
        // the rows the views join: parties, a godown, an item with its group and category
        DbUpdater db = new DbUpdater();
        db.runQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, LEDGER_ALIAS, IS_ACTIVE) VALUES (" + PARTY + ", 'Ravi Traders', 'RAVI', 'Y')");
        db.runQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, LEDGER_ALIAS, IS_ACTIVE) VALUES (" + OTHER + ", 'Mitra Stores', 'MITRA', 'Y')");
        db.runQuery("INSERT INTO INVENTORY_GODOWN (ID, GODOWN_NAME, IS_ACTIVE) VALUES (" + GODOWN + ", 'Shop', 'Y')");
        db.runQuery("INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, IS_ACTIVE) VALUES (900021, 0, 'Grocery', 'Y')");
        db.runQuery("INSERT INTO INVENTORY_CATEGORY (ID, P_ID, CATEGORY_NAME, IS_ACTIVE) VALUES (900022, 900021, 'Rice', 'Y')");
        db.runQuery("INSERT INTO INVENTORY_MASTER (ID, ITEM_CODE, ITEM_NAME, GROUP_ID, CATEGORY_ID, UNIT, UNIT_CONVERSION, IS_ACTIVE) "
                + "VALUES (" + ITEM + ", 'R1', 'Basmati Rice', 900021, 900022, 'KG', 1, 'Y')");
    }

    // a sale invoice written as POS_toDb writes it: the master row, then its lines, then the master again with its totals
    static InvVoucherMaster saveInvoice(long ledgerId, long date, int slNo, double[][] lines) {
        InvVoucherMaster master = new InvVoucherMaster();
        master.setId(AutoIncrement.get().getId());
        master.setVchGroup(1);
        master.setVchType("SALE");
        master.setInventoryIO("O");
        master.setTaxIO("O");
        master.setLedgerId(ledgerId);
        master.setLongDate(date);
        // The first save writes the master so the lines can refer to its ID. The second save below
        // must update that same row, not insert another.
        new DbUpdater().save(master);

        double taxable = 0, tax = 0;
        for (double[] l : lines) {          // quantity, price excluding tax, tax %
            InvVoucher vch = new InvVoucher();
            vch.setId(AutoIncrement.get().getId());
            vch.setMasterId(master.getId());
            vch.setLongDate(master.getLongDate());
            vch.setVchNo(master.getVchNo());
            vch.setVchType(master.getVchType());
            vch.setInventoryIO(master.getInventoryIO());
            vch.setTaxIO(master.getTaxIO());
            vch.setIsStockReconciled("N");
            vch.setItemId(ITEM);
            vch.setGodownId(GODOWN);
            vch.setQntyBilledd(l[0]);
            vch.setQntyShipped(l[0]);
            vch.setPriceExclTax(l[1]);
            vch.setTaxPercentage(l[2]);
            // Worked example for {2, 100, 5}: 200 excluding tax, 10 tax, 210 total.
            vch.setItemTotalExclTax(l[0] * l[1]);
            vch.setTotalTax(l[0] * l[1] * l[2] / 100);
            vch.setTotalAmount(l[0] * l[1] * (1 + l[2] / 100));
            assertEquals(1, new DbUpdater().insert(vch));
            taxable += vch.getItemTotalExclTax();
            tax += vch.getTotalTax();
        }
        master.setSlNo(slNo);
        master.setVchNo("S-" + slNo);
        master.setSumItemTotal(taxable + tax);
        master.setTaxableValue(taxable);
        master.setTaxAmount(tax);
        master.setTotalAmount(taxable + tax);
        // Each invoice is rounded on its own: 269 stays 269, and 157.5 rounds to 158.
        master.setGrandTotal(Math.round(taxable + tax));
        assertEquals(1, new DbUpdater().save(master));
        return master;
    }

    @Test
    void savedSaleIsListedByDateAndPartyWithItsTotalsAndItems() {
        InvVoucherMaster first = saveInvoice(PARTY, JAN + 2 * DAY, 1, new double[][] { { 2, 100, 5 }, { 1, 50, 18 } });
        InvVoucherMaster second = saveInvoice(PARTY, JAN + 9 * DAY, 2, new double[][] { { 3, 50, 5 } });
        saveInvoice(OTHER, JAN + 9 * DAY, 3, new double[][] { { 1, 10, 0 } });
        saveInvoice(PARTY, FEB + DAY, 4, new double[][] { { 1, 10, 0 } });

        // FEB − 1 is the last millisecond of January; the end is inclusive, so the February
        // invoice is left out.
        ArrayList<InvVoucherMaster> january = new SalesList().byDate(JAN, FEB - 1).get();
        assertEquals(3, january.size());
        // Ordered by serial, newest first, so get(2) is invoice S-1.
        assertEquals("S-3", january.get(0).getVchNo());           // newest serial first
        assertEquals("Ravi Traders", january.get(2).getLedgerName());
        assertEquals(269, january.get(2).getTotalAmount(), E);   // 200 + 10 tax, 50 + 9 tax
        assertEquals(269, january.get(2).getGrandTotal(), E);

        ArrayList<InvVoucherMaster> ravi = new SalesList().byParty(PARTY, JAN, FEB - 1).get();
        assertEquals(2, ravi.size());
        // Second invoice: 3 × 50 = 150 + 7.5 tax = 157.5.
        assertEquals(157.5 + 269, ravi.get(0).getTotalAmount() + ravi.get(1).getTotalAmount(), E);

        ArrayList<InvVoucherMaster> parties = new SalesList().partySummary(JAN, FEB - 1).get();
        InvVoucherMaster sum = parties.stream().filter(p -> p.getLedgerId() == PARTY).findFirst().get();
        // Only the two parties with January sales appear.
        assertEquals(2, parties.size());
        assertEquals(2, sum.getInvoiceCount());
        assertEquals(250 + 150, sum.getTaxableValue(), E);
        assertEquals(19 + 7.5, sum.getTaxAmount(), E);
        // Sum of the rounded grand totals: 269 + 158 = 427, not the 426.5 of the unrounded
        // amounts.
        assertEquals(269 + 158, sum.getGrandTotal(), E);

        ArrayList<InvVoucher> items = new VchItemLoader().byMasterId(first.getId()).getList();
        assertEquals(2, items.size());
        assertEquals("Basmati Rice", items.get(0).getItemName());
        assertEquals("Rice", items.get(0).getItemCategoryName());
        assertEquals(210, items.get(0).getTotalAmount(), E);
        assertEquals(59, items.get(1).getTotalAmount(), E);
        assertEquals(2, new VchItemLoader().byJMasterId(first.getId()).length());
        assertEquals("Ravi Traders", new VchMasterLoader().byId(first.getId()).get().getLedgerName());

        // deleting the invoice as POS_toDb does takes it and its lines out of the lists
        assertEquals(1, new VchItem_Save().deleteByMaster(second.getId()));
        assertEquals(1, new VchMaster_Save(second).delete());
        assertEquals(1, new SalesList().byParty(PARTY, JAN, FEB - 1).get().size());
        assertTrue(new VchItemLoader().byMasterId(second.getId()).getList().isEmpty());
        // After the delete, only S-1 remains for this party in January.
        assertEquals(269, new Sale_Sum().getbyDate(PARTY, JAN, FEB - 1).getGrandTotal(), E);
        assertEquals(1, new Sale_Sum().getbyDate(PARTY, JAN, FEB - 1).getInvoiceCount());
        // The February invoice falls only in the February range.
        assertEquals(1, new Sale_Sum().getbyDate(PARTY, FEB, FEB + 27 * DAY).getInvoiceCount());
    }
}
