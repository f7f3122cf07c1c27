package px.accounts.v3.db.acvoucher.loader;

import com.peasx.desktop.db2.query.DbModel;

import px.accounts.v3.models.AcVoucher;

// An account voucher by its id.
public class AcVoucherLoader {

	public AcVoucher getAccountVoucher(long id) {
		DbModel<AcVoucher> db = new DbModel<>(AcVoucher.class);
		db.setQuery("SELECT * FROM AC_VOUCHER WHERE ID = ? ");
		db.bindParam(id);
		return db.get();
	}
}
