/*
 * Holds one voucher setup record as a mutable bean with a private field, getter and setter for
 * each value. The stored values each have a @Fields column mapping, and every setter carries a
 * @Column annotation naming the same column as the field it writes. The three name fields have no
 * @Fields mapping and are filled only through their @Column setters. Every field starts at zero,
 * "Y" or an empty string, so a new instance has no null values until a setter passes one.
 */
package px.peasx.db.models.pos;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__InvVoucherSetup;

// A voucher type of a voucher group with its default ledgers; the names come from VIEW_INV_VOUCHER_SETUP.
@Table(tableName = "INV_VOUCHER_SETUP")
public class InvVoucherType implements T__InvVoucherSetup {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * groupId is an int, while every other id in this class is a long.
	 */
	@Fields(column = "GROUP_ID")
	private int groupId = 0;

	@Fields(column = "VOUCHER_ID")
	private long voucherId = 0L;

	/**
	 * Each ledger id defaults to 0 and keeps that value until its setter is called.
	 */
	@Fields(column = "PARTY_LEDGER_ID")
	private long partyLedgerId = 0L;

	@Fields(column = "AC_LEDGER_ID")
	private long acLedgerId = 0L;

	@Fields(column = "TAX_LEDGER_ID")
	private long taxLedgerId = 0L;

	@Fields(column = "EXTRA_CHARGE_LEDGER_ID")
	private long extChargeLedgerId = 0L;

	@Fields(column = "ADJUSTMENT_LEDGER_ID")
	private long adjustmentLedgerId = 0L;

	@Fields(column = "ROUND_OFF_LEDGER_ID")
	private long roundOffLedgerId = 0L;

	/**
	 * The active flag is held as text defaulting to "Y", not as a boolean.
	 */
	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	private String voucherName = "";
	private String printName = "";
	private String vchPrefix = "";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public int getGroupId() {
		return groupId;
	}

	@Column(name = "GROUP_ID")
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public long getVoucherId() {
		return voucherId;
	}

	@Column(name = "VOUCHER_ID")
	public void setVoucherId(long voucherId) {
		this.voucherId = voucherId;
	}

	public long getPartyLedgerId() {
		return partyLedgerId;
	}

	@Column(name = "PARTY_LEDGER_ID")
	public void setPartyLedgerId(long partyLedgerId) {
		this.partyLedgerId = partyLedgerId;
	}

	public long getAcLedgerId() {
		return acLedgerId;
	}

	@Column(name = "AC_LEDGER_ID")
	public void setAcLedgerId(long acLedgerId) {
		this.acLedgerId = acLedgerId;
	}

	public long getTaxLedgerId() {
		return taxLedgerId;
	}

	@Column(name = "TAX_LEDGER_ID")
	public void setTaxLedgerId(long taxLedgerId) {
		this.taxLedgerId = taxLedgerId;
	}

	public long getExtChargeLedgerId() {
		return extChargeLedgerId;
	}

	@Column(name = "EXTRA_CHARGE_LEDGER_ID")
	public void setExtChargeLedgerId(long extChargeLedgerId) {
		this.extChargeLedgerId = extChargeLedgerId;
	}

	public long getAdjustmentLedgerId() {
		return adjustmentLedgerId;
	}

	@Column(name = "ADJUSTMENT_LEDGER_ID")
	public void setAdjustmentLedgerId(long adjustmentLedgerId) {
		this.adjustmentLedgerId = adjustmentLedgerId;
	}

	public long getRoundOffLedgerId() {
		return roundOffLedgerId;
	}

	@Column(name = "ROUND_OFF_LEDGER_ID")
	public void setRoundOffLedgerId(long roundOffLedgerId) {
		this.roundOffLedgerId = roundOffLedgerId;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		// The value is stored without any check, so null or any other text replaces the default
		// "Y".
		this.isActive = isActive;
	}

	public String getVoucherName() {
		return voucherName;
	}

	@Column(name = "VOUCHER_NAME")
	public void setVoucherName(String voucherName) {
		this.voucherName = voucherName;
	}

	public String getPrintName() {
		return printName;
	}

	@Column(name = "PRINT_NAME")
	public void setPrintName(String printName) {
		this.printName = printName;
	}

	public String getVchPrefix() {
		return vchPrefix;
	}

	@Column(name = "VCH_PREFIX")
	public void setVchPrefix(String vchPrefix) {
		this.vchPrefix = vchPrefix;
	}
}
