/*
 * loadMaxNum must run before the getters, which otherwise give 1. It takes the highest SL_NO of
 * the type between the first millis of April and the last of March of the financial year, active
 * or not, and adds one.
 */
package px.accounts.v3.db.acvoucher.loader;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.util.List;

// The next serial and number of an account voucher type in the financial year.
public class VchNoUtils {

	int nextNum = 1;

	public void loadMaxNum(String vchType) {
		List<FYMonths.FYDates> months = FYMonths.getMonths();
		long max = new DbLoader()
				.setQuery("SELECT MAX(SL_NO) FROM AC_VOUCHER WHERE VCH_TYPE = ? AND LONGDATE >= ? AND LONGDATE <= ? ")
				.bindParam(vchType)
				.bindParam(months.get(0).getDatFrom())
				.bindParam(months.get(months.size() - 1).getDatTo())
				.getLongValue(1);
		nextNum = (int) max + 1;
	}

	public int getNextNum() {
		return nextNum;
	}

	public String getVchNo() {
		return String.valueOf(nextNum);
	}
}
