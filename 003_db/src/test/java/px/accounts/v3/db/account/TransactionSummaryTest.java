/*
 * Builds a fresh database in a temporary folder and writes six LEDGER_ACCOUNT rows for ledger 77
 * straight by SQL. It then checks LedgerBalance.getBalance and TransactionSummary.getTransactions
 * against those rows.
 */
package px.accounts.v3.db.account;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.accounts.v3.db.ledger.LedgerBalance;
import px.accounts.v3.models.Accounts;
import px.peasx.db.schema.check.PEASxTables;

// A ledger statement: the balance brought forward is what lies before the period; the lines are those inside it.
class TransactionSummaryTest {

    @TempDir
    Path dir;

    /**
     * Inserts one row by concatenated SQL. SL_NO is always 1 and the ledger always 77, so only the
     * date, the amounts and IS_ACTIVE vary.
     */
    static void line(long id, long date, double debit, double credit, String active) {
        new DbUpdater().runQuery("INSERT INTO LEDGER_ACCOUNT (ID, SL_NO, LONGDATE, LEDGER_ID, DEBIT, CREDIT, IS_ACTIVE) VALUES ("
                + id + ", 1, " + date + ", 77, " + debit + ", " + credit + ", '" + active + "')");
    }

    @Test
    void openingBalanceIsBeforeThePeriodAndLinesAreInsideItByDate() {
        DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        line(1, 100, 40, 0, "Y");    // before the period
        line(2, 150, 0, 15, "Y");    // before the period
        line(3, 120, 500, 0, "N");   // cancelled
        line(4, 300, 0, 50, "Y");    // inside, later
        line(5, 200, 210, 0, "Y");   // inside, first
        line(6, 400, 99, 0, "Y");    // after the period

        // Takes the active rows dated before 200: a 40 debit less a 15 credit gives 25. The
        // cancelled 500 is left out, and so is row 5, dated exactly 200.
        assertEquals(25, new LedgerBalance().getBalance(77, 200), 1e-9);

        // The range 200 to 399 takes rows 5 and 4 and drops row 6 at 400. Row 5 comes first by
        // date, though it was inserted after row 4.
        ArrayList<Accounts> lines = new TransactionSummary().getTransactions(77, new long[]{200, 399});
        assertEquals(2, lines.size());
        assertEquals(5, lines.get(0).getId());
        assertEquals(210, lines.get(0).getDebit(), 1e-9);
        assertEquals(50, lines.get(1).getCredit(), 1e-9);
    }
}
