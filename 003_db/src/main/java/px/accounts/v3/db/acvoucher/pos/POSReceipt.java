package px.accounts.v3.db.acvoucher.pos;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.AcVoucher;

// The receipts taken against an invoice (AC_VOUCHER rows whose AE_ID is the invoice master).
public class POSReceipt {

	public ArrayList<AcVoucher> getByPos(long masterId) {
		DbList<AcVoucher> db = new DbList<>(AcVoucher.class);
		db.setQuery("SELECT * FROM AC_VOUCHER WHERE AE_ID = ? AND IS_ACTIVE = 'Y' ORDER BY LONGDATE ASC, SL_NO ASC");
		db.bindParam(masterId);
		return db.getAll();
	}
}
