/*
 * Saves three sales masters and opens the e-way bill list for the default period. The list must
 * show only the invoices that have an e-way bill number, with the party, the vehicle and the
 * formatted total. Text typed in the search field and fired with postActionEvent must filter the
 * same table model.
 */
package px.peasx.ui.pos.ewaybill.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.VoucherSummariesTest;

class EwayBill_DatewiseTest {

    @TempDir
    Path dir;

    /**
     * Saves a sale master in group 1 for ledger 1 with a new id from AutoIncrement. The assertion
     * needs exactly one row written.
     */
    static void sale(String vchNo, String ewayBillNo, String vehicleNo, double grandTotal) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setId(AutoIncrement.get().getId());
        m.setVchGroup(1);
        m.setVchNo(vchNo);
        m.setLedgerId(1);
        m.setEwayBillNo(ewayBillNo);
        m.setVehicleNo(vehicleNo);
        m.setGrandTotal(grandTotal);
        assertEquals(1, new DbUpdater().save(m));
    }

    @Test
    void listsTheInvoicesOfThePeriodThatCarryAnEwayBillAndTheSearchNarrowsThem() throws Exception {
        VoucherSummariesTest.start(dir);
        sale("INV/1", "EWB111", "KA01AB1234", 1180);
        sale("INV/2", "", "", 500);                    // no e-way bill
        sale("INV/3", "EWB222", "KA02CD5678", 2360);
        EwayBill_Datewise[] screen = new EwayBill_Datewise[1];
        SwingUtilities.invokeAndWait(() -> screen[0] = new EwayBill_Datewise());
        SwingUtilities.invokeAndWait(() -> {
            TableModel model = screen[0].table.getModel();
            // INV/2 is left out because its e-way bill number is empty, so 2 rows remain, in the
            // order they were saved.
            assertEquals(2, model.getRowCount());
            assertEquals("INV/1", model.getValueAt(0, 2));
            // Ledger 1 is shown by the name CASH in column 3.
            assertEquals("CASH", model.getValueAt(0, 3));
            assertEquals("EWB111", model.getValueAt(0, 4));
            assertEquals("KA01AB1234", model.getValueAt(0, 5));
            assertEquals("1180.00", model.getValueAt(0, 7));
            assertEquals("EWB222", model.getValueAt(1, 4));
            screen[0].tfSearch.setText("222");
            // postActionEvent fires the field's action listeners as ENTER would. The model held in
            // the variable is read again afterwards, so the filtering must happen in place.
            screen[0].tfSearch.postActionEvent();
            assertEquals(1, model.getRowCount());
            assertEquals("INV/3", model.getValueAt(0, 2));
        });
    }
}
