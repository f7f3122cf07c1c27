/*
 * Holds one row of the LEDGER_ACCOUNT table as a mutable bean. Each private field carries a
 * @Fields column name and each setter a matching @Column name. By implementing T__LedgerAccount,
 * the class inherits that interface's column-name constants. Every getter and setter only reads or
 * writes its own field, so no value is checked or derived here.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerAccount;

/**
 * Both this annotation and the one on T__LedgerAccount name LEDGER_ACCOUNT, but SL_NO, REF_TYPE,
 * REF_DUE_DATE, REF_PAID_TOTAL and REF_BALANCE_TOTAL from the interface have no field in this
 * class.
 */
@Table(tableName = "LEDGER_ACCOUNT")
public class Accounts implements T__LedgerAccount {

	@Identity
	@Fields(column = "ID")
	private long id = 0;

	/**
	 * Dates are held as plain long numbers to match the BIGINT columns, not as date objects, and
	 * stay 0 until set.
	 */
	@Fields(column = "LONGDATE")
	private long longdate = 0;

	/**
	 * String fields start as empty strings rather than null, so a new instance never returns null,
	 * though the setters store a null they are given.
	 */
	@Fields(column = "PARTICULARS")
	private String particulars = "";

	@Fields(column = "NOTE")
	private String note = "";

	@Fields(column = "VOUCHER_TYPE")
	private String voucherType = "";

	@Fields(column = "VOUCHER_GROUP")
	private int voucherGroup = 0;

	@Fields(column = "VOUCHER_ID")
	private long voucherId = 0;

	@Fields(column = "VOUCHER_NO")
	private String voucherNo = "";

	@Fields(column = "LEDGER_ID")
	private long ledgerId = 0;

	/**
	 * Credit and debit are doubles while the columns are DECIMAL(30, 2), so a value like 0.1 has
	 * no exact double form and the column keeps only two places after the point.
	 */
	@Fields(column = "CREDIT")
	private double credit = 0;

	@Fields(column = "DEBIT")
	private double debit = 0;

	/**
	 * CRDR is VARCHAR(3), and nothing here keeps it in step with credit or debit.
	 */
	@Fields(column = "CRDR")
	private String crdr = "";

	@Fields(column = "CREATE_ON")
	private long createOn = 0;

	@Fields(column = "CREATE_BY")
	private long createBy = 0;

	@Fields(column = "MODIFY_ON")
	private long modifyOn = 0;

	@Fields(column = "MODIFY_BY")
	private long modifyBy = 0;

	/**
	 * Defaults to "Y" like the column's DEFAULT 'Y'; the column is VARCHAR(1).
	 */
	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public long getLongdate() {
		return longdate;
	}

	@Column(name = "LONGDATE")
	public void setLongdate(long longdate) {
		this.longdate = longdate;
	}

	public String getParticulars() {
		return particulars;
	}

	@Column(name = "PARTICULARS")
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public String getNote() {
		return note;
	}

	@Column(name = "NOTE")
	public void setNote(String note) {
		this.note = note;
	}

	public String getVoucherType() {
		return voucherType;
	}

	@Column(name = "VOUCHER_TYPE")
	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}

	public int getVoucherGroup() {
		return voucherGroup;
	}

	@Column(name = "VOUCHER_GROUP")
	public void setVoucherGroup(int voucherGroup) {
		this.voucherGroup = voucherGroup;
	}

	public long getVoucherId() {
		return voucherId;
	}

	@Column(name = "VOUCHER_ID")
	public void setVoucherId(long voucherId) {
		this.voucherId = voucherId;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	@Column(name = "VOUCHER_NO")
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public double getCredit() {
		return credit;
	}

	@Column(name = "CREDIT")
	public void setCredit(double credit) {
		this.credit = credit;
	}

	public double getDebit() {
		return debit;
	}

	@Column(name = "DEBIT")
	public void setDebit(double debit) {
		this.debit = debit;
	}

	public String getCrdr() {
		return crdr;
	}

	@Column(name = "CRDR")
	public void setCrdr(String crdr) {
		this.crdr = crdr;
	}

	public long getCreateOn() {
		return createOn;
	}

	@Column(name = "CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}

	public long getCreateBy() {
		return createBy;
	}

	@Column(name = "CREATE_BY")
	public void setCreateBy(long createBy) {
		this.createBy = createBy;
	}

	public long getModifyOn() {
		return modifyOn;
	}

	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}

	public long getModifyBy() {
		return modifyBy;
	}

	@Column(name = "MODIFY_BY")
	public void setModifyBy(long modifyBy) {
		this.modifyBy = modifyBy;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

}
