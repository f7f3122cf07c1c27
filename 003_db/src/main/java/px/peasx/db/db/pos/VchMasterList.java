package px.peasx.db.db.pos;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.Result;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherMaster;

// The invoice masters of one voucher view, by date or by a searched party or number; each list names its view.
public class VchMasterList {

	String view;
	protected DbLoader loader;

	public VchMasterList(String view) {
		this.view = view;
	}

	public VchMasterList byDate(long f, long t) {

		loader = new DbLoader()
				.setQuery("SELECT * FROM " + view
						+ FILTER_DATE
						+ ORDER_SL_NO_DESC)
				.bindParam(1, f)
				.bindParam(2, t);
		return this;
	}

	public VchMasterList search(String str) {

		loader = new DbLoader()
				.setQuery("SELECT * FROM " + view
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
