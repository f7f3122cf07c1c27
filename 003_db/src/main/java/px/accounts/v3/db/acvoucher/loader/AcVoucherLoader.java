/*
 * Reads AC_VOUCHER rows into AcVoucher models through fixed queries. getByType skips inactive
 * vouchers and orders them by date, then serial, while getAccountVoucher returns the id's row
 * whatever its IS_ACTIVE.
 */
package px.accounts.v3.db.acvoucher.loader;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbModel;

import java.util.ArrayList;

import px.accounts.v3.models.AcVoucher;

// An account voucher by its id; the vouchers of a type in a period.
public class AcVoucherLoader {

	public AcVoucher getAccountVoucher(long id) {
		DbModel<AcVoucher> db = new DbModel<>(AcVoucher.class);
		db.setQuery("SELECT * FROM AC_VOUCHER WHERE ID = ? ");
		db.bindParam(id);
		return db.get();
	}

	public ArrayList<AcVoucher> getByType(String vchType, long from, long to) {
		DbList<AcVoucher> db = new DbList<>(AcVoucher.class);
		// Both bounds are inclusive, which fits the first and last millis of a month from
		// FYMonths.
		db.setQuery("SELECT * FROM AC_VOUCHER WHERE VCH_TYPE = ? AND IS_ACTIVE = 'Y' "
				+ " AND LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE ASC, SL_NO ASC");
		db.bindParam(vchType);
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}
}
