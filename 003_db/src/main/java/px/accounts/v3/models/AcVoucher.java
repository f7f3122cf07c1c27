/*
 * Holds one AC_VOUCHER row for the mapping layer: each private field names its column through
 * @Fields and each setter through @Column. A new voucher has id 0, zero amounts, empty text and
 * IS_ACTIVE 'Y'. Nothing in the class derives one field from another, so whoever fills it must
 * keep the amounts, ids and stamps consistent.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__AcVoucher;

@Table(tableName = "AC_VOUCHER")
public class AcVoucher implements T__AcVoucher {

	@Identity
	@Fields(column = "ID")
	private long id = 0;

	/**
	 * Receipts against an invoice are read by matching this column to the invoice master's id.
	 */
	@Fields(column = "AE_ID")
	private long aEid = 0;

	/**
	 * Vouchers are listed by date, then by this serial. VchNoUtils gives the next one as the
	 * highest serial of the type in the financial year plus one: with 41 the highest, the next is
	 * 42.
	 */
	@Fields(column = "SL_NO")
	private int num = 0;

	@Fields(column = "VCH_GROUP")
	private int voucherGroup = 0;

	/**
	 * Serials run per type: both getByType and VchNoUtils filter on VCH_TYPE.
	 */
	@Fields(column = "VCH_TYPE")
	private String voucherType = "";

	/**
	 * Text, so VchNoUtils.getVchNo hands the serial over as a string, 42 as "42".
	 */
	@Fields(column = "VCH_NO")
	private String voucherNo = "";

	/**
	 * Epoch millis; period queries compare it with inclusive bounds, such as a month's first and
	 * last millis from FYMonths.
	 */
	@Fields(column = "LONGDATE")
	private long logdate = 0;

	@Fields(column = "DR_LEDGER_ID")
	private long drLedgerId = 0;

	@Fields(column = "CR_LEDGER_ID")
	private long crLedgerId = 0;

	@Fields(column = "ACID_DR")
	private long acIdDr = 0;

	@Fields(column = "ACID_CR")
	private long acIdCr = 0;

	@Fields(column = "ACID_TAX")
	private long acIdTax = 0;

	/**
	 * Amounts are doubles; Decimals.get2 can show them rounded half up to two places, 12.345 as
	 * "12.35".
	 */
	@Fields(column = "AMOUNT")
	private double amount = 0;

	@Fields(column = "TAX_AMOUNT")
	private double taxAmount = 0;

	@Fields(column = "TOTAL_AMOUNT")
	private double totalAmount = 0;

	@Fields(column = "PARTICULARS")
	private String particulars = "";

	@Fields(column = "MODE")
	private String mode = "";

	@Fields(column = "INST_NO")
	private String instNo = "";

	/**
	 * Kept as text, unlike LONGDATE, which is millis.
	 */
	@Fields(column = "INST_DATE")
	private String instDate = "";

	@Fields(column = "BANK_NAME")
	private String bankName = "";

	/**
	 * The create and modify fields are epoch millis and user ids; nothing in this class sets them,
	 * so they stay 0 unless a writer fills them before saving.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = 0;

	@Fields(column = "CREATE_BY")
	private long createBy = 0;

	@Fields(column = "MODIFY_ON")
	private long modifyOn = 0;

	@Fields(column = "MODIFY_BY")
	private long modifyBy = 0;

	/**
	 * getByType and getByPos return only 'Y' rows, while getAccountVoucher reads by id whatever
	 * this value.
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

	public long getaEid() {
		return aEid;
	}

	@Column(name = "AE_ID")
	public void setaEid(long aEid) {
		this.aEid = aEid;
	}

	public int getNum() {
		return num;
	}

	@Column(name = "SL_NO")
	public void setNum(int num) {
		this.num = num;
	}

	public int getVoucherGroup() {
		return voucherGroup;
	}

	@Column(name = "VCH_GROUP")
	public void setVoucherGroup(int voucherGroup) {
		this.voucherGroup = voucherGroup;
	}

	public String getVoucherType() {
		return voucherType;
	}

	@Column(name = "VCH_TYPE")
	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	@Column(name = "VCH_NO")
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public long getLogdate() {
		return logdate;
	}

	@Column(name = "LONGDATE")
	public void setLogdate(long logdate) {
		this.logdate = logdate;
	}

	public long getDrLedgerId() {
		return drLedgerId;
	}

	@Column(name = "DR_LEDGER_ID")
	public void setDrLedgerId(long drLedgerId) {
		this.drLedgerId = drLedgerId;
	}

	public long getCrLedgerId() {
		return crLedgerId;
	}

	@Column(name = "CR_LEDGER_ID")
	public void setCrLedgerId(long crLedgerId) {
		this.crLedgerId = crLedgerId;
	}

	public long getAcIdDr() {
		return acIdDr;
	}

	@Column(name = "ACID_DR")
	public void setAcIdDr(long acIdDr) {
		this.acIdDr = acIdDr;
	}

	public long getAcIdCr() {
		return acIdCr;
	}

	@Column(name = "ACID_CR")
	public void setAcIdCr(long acIdCr) {
		this.acIdCr = acIdCr;
	}

	public long getAcIdTax() {
		return acIdTax;
	}

	@Column(name = "ACID_TAX")
	public void setAcIdTax(long acIdTax) {
		this.acIdTax = acIdTax;
	}

	public double getAmount() {
		return amount;
	}

	@Column(name = "AMOUNT")
	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	@Column(name = "TAX_AMOUNT")
	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	@Column(name = "TOTAL_AMOUNT")
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getParticulars() {
		return particulars;
	}

	@Column(name = "PARTICULARS")
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public String getMode() {
		return mode;
	}

	@Column(name = "MODE")
	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getInstNo() {
		return instNo;
	}

	@Column(name = "INST_NO")
	public void setInstNo(String instNo) {
		this.instNo = instNo;
	}

	public String getInstDate() {
		return instDate;
	}

	@Column(name = "INST_DATE")
	public void setInstDate(String instDate) {
		this.instDate = instDate;
	}

	public String getBankName() {
		return bankName;
	}

	@Column(name = "BANK_NAME")
	public void setBankName(String bankName) {
		this.bankName = bankName;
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
