package px.peasx.db.db.xtra.vch;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherType;

// The next serial of a voucher group in the financial year, and its voucher number: the prefix of the group's
// default voucher type followed by the serial.
public class VchNoUtils {

    int nextNum = 1;
    String prefix = "";

    public void loadMaxNum(int vchGroup) {
        long max = new DbLoader()
                .setQuery("SELECT MAX(SL_NO) FROM INV_VOUCHER_MASTER WHERE VCH_GROUP = ? AND FYEAR = ? ")
                .bindParam(vchGroup)
                .bindParam(Application.FISCAL_YEAR)
                .getLongValue(1);
        nextNum = (int) max + 1;

        ArrayList<InvVoucherType> types = VoucherSetup.getList(vchGroup);
        prefix = types.isEmpty() ? "" : types.get(0).getVchPrefix();
    }

    public int getNextNum() {
        return nextNum;
    }

    public String getVchNo() {
        return prefix + nextNum;
    }

    // true when another active voucher of the group in the financial year has the serial
    public boolean isUsed(int vchGroup, int slNo, long exceptId) {
        return new DbLoader()
                .setQuery("SELECT COUNT(ID) FROM INV_VOUCHER_MASTER WHERE VCH_GROUP = ? AND FYEAR = ? AND SL_NO = ? "
                        + "AND ID <> ? AND IS_ACTIVE = 'Y' ")
                .bindParam(vchGroup)
                .bindParam(Application.FISCAL_YEAR)
                .bindParam(slNo)
                .bindParam(exceptId)
                .getCount() > 0;
    }
}
