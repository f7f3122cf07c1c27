/*
 * Builds one Accounts row through chained setters that each return this. save then stamps the
 * modify time and user and tries an update of LEDGER_ACCOUNT keyed on the id. Only when no row
 * changed does it copy that stamp into the create fields and insert the whole model. The id set
 * before save decides which row an update hits.
 */
package px.accounts.v3.db.account;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.time.Instant;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import px.accounts.v3.models.Accounts;

// One debit or credit of a ledger for a voucher (a LEDGER_ACCOUNT row): updated when its id exists, inserted when not.
public class AcUpdater {

	Accounts ac = new Accounts();

	public AcUpdater setId(long id) {
		ac.setId(id);
		return this;
	}

	public AcUpdater setVoucher(int vchGroup, long vchId, String vchType, String vchNo) {
		ac.setVoucherGroup(vchGroup);
		ac.setVoucherId(vchId);
		ac.setVoucherType(vchType);
		ac.setVoucherNo(vchNo);
		return this;
	}

	public AcUpdater setLedger(long ledgerId) {
		ac.setLedgerId(ledgerId);
		return this;
	}

	public AcUpdater setDate(long longdate) {
		ac.setLongdate(longdate);
		return this;
	}

	// withTime false: the first millis of the day of the date
	public AcUpdater setDate(long longdate, boolean withTime) {
		// Drops the time of day in the system zone: 15:30 on a day becomes that day's midnight, so
		// all entries of one day share one date.
		ac.setLongdate(withTime ? longdate
				: Instant.ofEpochMilli(longdate).atZone(ZoneId.systemDefault()).toLocalDate()
						.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
		return this;
	}

	public AcUpdater setParticulars(String particulars) {
		ac.setParticulars(particulars);
		return this;
	}

	public AcUpdater setNote(String note) {
		ac.setNote(note);
		return this;
	}

	public AcUpdater setDebit(double amount) {
		ac.setDebit(amount);
		// Zeroes the other side and sets CRDR, so the row carries one side only; whichever of
		// setDebit and setCredit runs last wins.
		ac.setCredit(0);
		ac.setCrdr("DR");
		return this;
	}

	public AcUpdater setCredit(double amount) {
		ac.setCredit(amount);
		ac.setDebit(0);
		ac.setCrdr("CR");
		return this;
	}

	public int save() {
		ac.setModifyOn(System.currentTimeMillis());
		ac.setModifyBy(Application.PEASX_USER_ID);

		// Create stamps are left out, so an update keeps the row's original creator and creation
		// time.
		Map cols = new HashMap<>();
		cols.put("LONGDATE", ac.getLongdate());
		cols.put("PARTICULARS", ac.getParticulars());
		cols.put("NOTE", ac.getNote());
		cols.put("VOUCHER_TYPE", ac.getVoucherType());
		cols.put("VOUCHER_GROUP", ac.getVoucherGroup());
		cols.put("VOUCHER_ID", ac.getVoucherId());
		cols.put("VOUCHER_NO", ac.getVoucherNo());
		cols.put("LEDGER_ID", ac.getLedgerId());
		cols.put("DEBIT", ac.getDebit());
		cols.put("CREDIT", ac.getCredit());
		cols.put("CRDR", ac.getCrdr());
		cols.put("MODIFY_ON", ac.getModifyOn());
		cols.put("MODIFY_BY", ac.getModifyBy());
		Map where = new HashMap<>();
		where.put("ID", ac.getId());

		int rows = new DbUpdater().update("LEDGER_ACCOUNT", cols, where);
		if (rows == 0) {
			ac.setCreateOn(ac.getModifyOn());
			ac.setCreateBy(ac.getModifyBy());
			rows = new DbUpdater().insert(ac);
		}
		return rows;
	}
}
