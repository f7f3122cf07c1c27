package px.xrpts.pos.cmn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.DbUpdater;
import com.peasx.desktop.utils.xtra.Duration;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.medx.pos.challan.C_PartySummary;
import px.medx.pos.purchaseO.PO_PartySummary;
import px.medx.pos.saleO.SO_PartySummary;
import px.medx.pos.saleR.SR_PartySummary;
import px.peasx.ui.main.PEASx;

public class VoucherSummariesTest {

    @TempDir
    Path dir;

    // a new database with the party of MonthlySummaryTest; the reports open on this month
    public static void start(Path dir) {
        PEASx.start(dir.resolve("db").toString());
        new DbUpdater().runQuery("INSERT INTO LEDGER_MASTER (ID, LEDGER_NAME, LEDGER_ALIAS, IS_ACTIVE) VALUES (" + MonthlySummaryTest.PARTY + ", 'Ravi Traders', 'RAVI', 'Y')");
        Duration.setAppDuration(Duration.thisMonth()[0], Duration.thisMonth()[1]);
    }

    @Test
    void partySummariesOfOrdersChallansAndSaleReturnsSumTheirOwnVouchers() throws Exception {
        start(dir);
        long now = System.currentTimeMillis();
        MonthlySummaryTest.save(1, 1, now, 1000, 180);     // a sale: in none of them
        MonthlySummaryTest.save(9, 2, now, 200, 36);
        MonthlySummaryTest.save(9, 3, now, 100, 18);
        MonthlySummaryTest.save(7, 4, now, 50, 0);
        MonthlySummaryTest.save(10, 5, now, 300, 54);
        MonthlySummaryTest.save(2, 6, now, 40, 7.2);
        PartySummary[] screens = new PartySummary[4];
        SwingUtilities.invokeAndWait(() -> {
            screens[0] = new SO_PartySummary();
            screens[1] = new C_PartySummary();
            screens[2] = new PO_PartySummary();
            screens[3] = new SR_PartySummary();
        });
        String[] totals = {"2 INVOICES     TAXABLE VALUE 300.00     TAX 54.00     GRAND TOTAL 354.00",
            "1 INVOICES     TAXABLE VALUE 50.00     TAX 0.00     GRAND TOTAL 50.00",
            "1 INVOICES     TAXABLE VALUE 300.00     TAX 54.00     GRAND TOTAL 354.00",
            "1 INVOICES     TAXABLE VALUE 40.00     TAX 7.20     GRAND TOTAL 47.20"};
        for (int i = 0; i < 4; i++) {
            PartySummary screen = screens[i];
            String total = "1 PARTIES     " + totals[i];
            MonthlySummaryTest.await(() -> total.equals(screen.lTotal.getText()));
        }
        SwingUtilities.invokeAndWait(() -> assertEquals("Ravi Traders", screens[0].getTable().getValueAt(0, 0)));
    }
}
