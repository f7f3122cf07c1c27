package px.peasx.db.db.xtra.vch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherType;
import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;

class VchNoUtilsTest {

    @TempDir
    Path dir;

    static void saveMaster(int group, String fYear, int slNo) {
        InvVoucherMaster master = new InvVoucherMaster();
        master.setId(AutoIncrement.get().getId());
        master.setVchGroup(group);
        master.setfYear(fYear);
        master.setSlNo(slNo);
        master.setLedgerId(1);
        assertEquals(1, new DbUpdater().insert(master));
    }

    @Test
    void nextNumberFollowsTheHighestSerialOfTheGroupInTheYear() {
        DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();

        // every voucher group that the screens open has a voucher type with its ledgers
        for (int group : new int[] { 1, 2, 3, 4, 5, 7, 8, 9, 10, 13, 14, 25, 28, 29, 30 }) {
            assertEquals(1, VoucherSetup.getList(group).size(), "group " + group);
        }
        InvVoucherType sale = VoucherSetup.getList(1).get(0);
        assertEquals(1, sale.getGroupId());
        assertEquals("SALE", sale.getVoucherName());
        assertEquals(1, sale.getPartyLedgerId());

        VchNoUtils utils = new VchNoUtils();
        utils.loadMaxNum(1);
        assertEquals(1, utils.getNextNum());
        assertEquals(sale.getVchPrefix() + "1", utils.getVchNo());

        saveMaster(1, Application.FISCAL_YEAR, 1);
        saveMaster(1, Application.FISCAL_YEAR, 7);
        saveMaster(1, "2000-2001", 40);
        saveMaster(3, Application.FISCAL_YEAR, 12);

        utils.loadMaxNum(1);
        assertEquals(8, utils.getNextNum());
        assertEquals(sale.getVchPrefix() + "8", utils.getVchNo());
        utils.loadMaxNum(3);
        assertEquals(13, utils.getNextNum());
        utils.loadMaxNum(2);
        assertEquals(1, utils.getNextNum());
    }
}
