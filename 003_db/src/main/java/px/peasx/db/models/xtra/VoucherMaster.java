/*
 * Maps one row of the VOUCHER_MASTER table, a voucher-type definition with a parent link, names,
 * numbering settings and yes/no flags, onto a bean that implements T__VoucherMaster. Column names
 * appear twice, on each field's @Fields and on each setter's @Column, and a rename must change
 * both. All getters come first, then all setters, each a direct read or write of one field with no
 * checks.
 */
package px.peasx.db.models.xtra;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__VoucherMaster;

@Table(tableName = "VOUCHER_MASTER")
public class VoucherMaster implements T__VoucherMaster {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * parentId and parentType default to 0 and "", so a new voucher type has no parent until both
	 * are set.
	 */
	@Fields(column = "PARENT_ID")
	private long parentId = 0L;

	@Fields(column = "PARENT_TYPE")
	private String parentType = "";

	@Fields(column = "VOUCHER_NAME")
	private String voucherName = "";

	@Fields(column = "PRINT_NAME")
	private String printName = "";

	@Fields(column = "DESCRIPTION")
	private String description = "";

	/**
	 * Numbering and flag fields use the strings "YES" as their default values, unlike isActive,
	 * which uses "Y"; code that compares these values must match each field's own convention.
	 */
	@Fields(column = "AUTO_NUM")
	private String autoNum = "YES";

	/**
	 * The starting number defaults to 0 and is an int, not a long like the id.
	 */
	@Fields(column = "START_NUM")
	private int startNum = 0;

	@Fields(column = "ADD_FY")
	private String addFY = "YES";

	/**
	 * The prefix defaults to an empty string, so an unset prefix adds no characters.
	 */
	@Fields(column = "VCH_PREFIX")
	private String vchPrefix = "";

	@Fields(column = "IS_DEFAULT")
	private String isDefault = "YES";

	/**
	 * affectLedger and affectStock both default to "YES", so a new voucher type is flagged for
	 * both unless they are set otherwise.
	 */
	@Fields(column = "AFFECT_LEDGER")
	private String affectLedger = "YES";

	@Fields(column = "AFFECT_STOCK")
	private String affectStock = "YES";

	/**
	 * Uses the single letter "Y", the same form as the active flag in InvVoucherPointConfig.
	 */
	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	public long getId() {
		return id;
	}

	public long getParentId() {
		return parentId;
	}

	public String getParentType() {
		return parentType;
	}

	public String getVoucherName() {
		return voucherName;
	}

	public String getPrintName() {
		return printName;
	}

	public String getDescription() {
		return description;
	}

	public String getAutoNum() {
		return autoNum;
	}

	public int getStartNum() {
		return startNum;
	}

	public String getAddFY() {
		return addFY;
	}

	public String getVchPrefix() {
		return vchPrefix;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public String getAffectLedger() {
		return affectLedger;
	}

	public String getAffectStock() {
		return affectStock;
	}

	public String getIsActive() {
		return isActive;
	}

	/**
	 * Each setter stores its argument as given, so null or any other string is accepted without a
	 * check.
	 */
	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "PARENT_ID")
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	@Column(name = "PARENT_TYPE")
	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	@Column(name = "VOUCHER_NAME")
	public void setVoucherName(String voucherName) {
		this.voucherName = voucherName;
	}

	@Column(name = "PRINT_NAME")
	public void setPrintName(String printName) {
		this.printName = printName;
	}

	@Column(name = "DESCRIPTION")
	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "AUTO_NUM")
	public void setAutoNum(String autoNum) {
		this.autoNum = autoNum;
	}

	@Column(name = "START_NUM")
	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

	@Column(name = "ADD_FY")
	public void setAddFY(String addFY) {
		this.addFY = addFY;
	}

	@Column(name = "VCH_PREFIX")
	public void setVchPrefix(String vchPrefix) {
		this.vchPrefix = vchPrefix;
	}

	@Column(name = "IS_DEFAULT")
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	@Column(name = "AFFECT_LEDGER")
	public void setAffectLedger(String affectLedger) {
		this.affectLedger = affectLedger;
	}

	@Column(name = "AFFECT_STOCK")
	public void setAffectStock(String affectStock) {
		this.affectStock = affectStock;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

}
