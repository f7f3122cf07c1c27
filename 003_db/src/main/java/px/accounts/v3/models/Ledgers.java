/*
 * Holds one ledger as a mutable bean. ID, name, alias and the outstanding flag are tied to
 * LEDGER_MASTER columns through both @Fields and @Column, while the contact, tax-number and
 * loyalty fields name a column only on their setters. Every getter and setter just reads or writes
 * its own field, and all fields start as empty strings or zero.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerMaster;

/**
 * It implements T__LedgerMaster for its column constants, but of that table's columns only ID,
 * LEDGER_NAME, LEDGER_ALIAS and MAINTAIN_OUTSTANDING have a field here.
 */
@Table(tableName = "LEDGER_MASTER")
public class Ledgers implements T__LedgerMaster {

	@Identity
	@Fields(column = "ID")
	private long id = 0;

	@Fields(column = "LEDGER_NAME")
	private String ledgerName = "";

	@Fields(column = "LEDGER_ALIAS")
	private String ledgerAlias = "";

	/**
	 * The schema types MAINTAIN_OUTSTANDING as VARCHAR(3) with no default, and this field starts
	 * as an empty string.
	 */
	@Fields(column = "MAINTAIN_OUTSTANDING")
	private String maintainOutstanding = "";

	private String address = "";

	private String city = "";

	private String state = "";

	private String stateCode = "";

	private String zip = "";

	private String phoneNo = "";

	private String email = "";

	/**
	 * Tax and licence numbers are strings, matching the VARCHAR(50) columns of T__AddressBook, so
	 * leading zeros and letters are kept.
	 */
	private String gstn = "";

	private String panItNo = "";

	private String salesTaxNo = "";

	private String cstNo = "";

	private String licenceNo = "";

	/**
	 * Loyalty points are doubles, while the ADDRESS_BOOK columns are DECIMAL(30, 6) and keep six
	 * places after the point rather than the two of the money columns.
	 */
	private double loyaltyPointCollected = 0;

	private double loyaltyPointRedeemed = 0;

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public String getLedgerName() {
		return ledgerName;
	}

	@Column(name = "LEDGER_NAME")
	public void setLedgerName(String ledgerName) {
		this.ledgerName = ledgerName;
	}

	public String getLedgerAlias() {
		return ledgerAlias;
	}

	@Column(name = "LEDGER_ALIAS")
	public void setLedgerAlias(String ledgerAlias) {
		this.ledgerAlias = ledgerAlias;
	}

	public String getMaintainOutstanding() {
		return maintainOutstanding;
	}

	@Column(name = "MAINTAIN_OUTSTANDING")
	public void setMaintainOutstanding(String maintainOutstanding) {
		this.maintainOutstanding = maintainOutstanding;
	}

	public String getAddress() {
		return address;
	}

	@Column(name = "ADDRESS")
	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	@Column(name = "CITY")
	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	@Column(name = "STATE")
	public void setState(String state) {
		this.state = state;
	}

	public String getStateCode() {
		return stateCode;
	}

	@Column(name = "STATE_CODE")
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getZip() {
		return zip;
	}

	@Column(name = "ZIP")
	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	@Column(name = "PHONE_NO")
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getEmail() {
		return email;
	}

	@Column(name = "EMAIL")
	public void setEmail(String email) {
		this.email = email;
	}

	public String getGstn() {
		return gstn;
	}

	@Column(name = "GSTN")
	public void setGstn(String gstn) {
		this.gstn = gstn;
	}

	public String getPanItNo() {
		return panItNo;
	}

	@Column(name = "PAN_IT_NO")
	public void setPanItNo(String panItNo) {
		this.panItNo = panItNo;
	}

	public String getSalesTaxNo() {
		return salesTaxNo;
	}

	@Column(name = "SALES_TAX_NO")
	public void setSalesTaxNo(String salesTaxNo) {
		this.salesTaxNo = salesTaxNo;
	}

	public String getCstNo() {
		return cstNo;
	}

	@Column(name = "CST_NO")
	public void setCstNo(String cstNo) {
		this.cstNo = cstNo;
	}

	public String getLicenceNo() {
		return licenceNo;
	}

	@Column(name = "LICENCE_NO")
	public void setLicenceNo(String licenceNo) {
		this.licenceNo = licenceNo;
	}

	public double getLoyaltyPointCollected() {
		return loyaltyPointCollected;
	}

	@Column(name = "LOYALTY_POINT_COLLECTED")
	public void setLoyaltyPointCollected(double loyaltyPointCollected) {
		this.loyaltyPointCollected = loyaltyPointCollected;
	}

	public double getLoyaltyPointRedeemed() {
		return loyaltyPointRedeemed;
	}

	@Column(name = "LOYALTY_POINT_REDEEMED")
	public void setLoyaltyPointRedeemed(double loyaltyPointRedeemed) {
		this.loyaltyPointRedeemed = loyaltyPointRedeemed;
	}

}
