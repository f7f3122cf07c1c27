package px.peasx.db.db.pos.challan;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.Result;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherMaster;

// Delivery challans (voucher group 7) from VIEW_CHALLAN.
public class ChallanList {

	DbLoader loader;

	public ChallanList byDate(long f, long t) {

		loader = new DbLoader()
				.setQuery("SELECT * FROM VIEW_CHALLAN "
						+ FILTER_DATE
						+ ORDER_SL_NO_DESC)
				.bindParam(1, f)
				.bindParam(2, t);
		return this;
	}

	public ChallanList search(String str) {

		loader = new DbLoader()
				.setQuery("SELECT * FROM VIEW_CHALLAN "
						+ FILTER_SEARCH
						+ ORDER_SL_NO_DESC)
				.bindParam(1, "%" + str + "%")
				.bindParam(2, "%" + str + "%")
				.bindParam(3, "%" + str + "%");
		return this;
	}

	public ArrayList<InvVoucherMaster> get() {
		loader.load(rs -> {
			Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class).setResult(rs).build();
			sList = res.getList();
		});
		return sList;
	}

	String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
	String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? OR LEDGER_ALIAS LIKE ?";
	String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";

	ArrayList<InvVoucherMaster> sList = new ArrayList<>();

}
