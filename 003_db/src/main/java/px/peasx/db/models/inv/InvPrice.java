/*
 * Maps one row of INVENTORY_PRICING, a batch linked to its item by INV_ID. Each field's @Fields
 * column matches its setter's @Column. It holds tax settings and five prices (MRP, cost with and
 * without tax, price with and without tax), each paired with a sub-unit twin and each starting at
 * 0. Batch, color and size text default to "N/A", the expiry date to 0, and the creation time and
 * user are set when the object is built.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryPricing;

// A batch of an item with its tax and prices; _Su prices are per sub (alternate) unit.
@Table(tableName = "INVENTORY_PRICING")
public class InvPrice implements T__InventoryPricing {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * INV_ID is the column that ViewInventory reads into itemId; it stays 0 here until setInvId
	 * runs.
	 */
	@Fields(column = "INV_ID")
	private long invId = 0L;

	/**
	 * The default is "N/A", whereas ViewInventory.batchNo starts as "", so unloaded objects of the
	 * two classes differ. The accessors here are spelled getBatchNO and setBatchNO.
	 */
	@Fields(column = "BATCH_NO")
	private String batchNO = "N/A";

	/**
	 * A long that stays 0 until set; nothing here formats it or compares it to a date.
	 */
	@Fields(column = "EXP_DATE")
	private long expDate = 0L;

	@Fields(column = "COLOR_NAME")
	private String colorName = "N/A";

	@Fields(column = "SIZE_NAME")
	private String sizeName = "N/A";

	/**
	 * TAX_CLASS is a long and TAX_TYPE is free text, and neither setter checks one against the
	 * other.
	 */
	@Fields(column = "TAX_CLASS")
	private long taxClass = 0L;

	@Fields(column = "TAX_TYPE")
	private String taxType = "";

	/**
	 * TAX_PERCENTAGE and CESS_PERCENTAGE are separate doubles that both start at 0, so a new batch
	 * carries no tax until they are set.
	 */
	@Fields(column = "TAX_PERCENTAGE")
	private double taxPercentage = 0d;

	@Fields(column = "CESS_PERCENTAGE")
	private double cessPercentage = 0d;

	/**
	 * Uses "N" and "Y" like IS_ACTIVE, starting at "N".
	 */
	@Fields(column = "IS_GST_RCM")
	private String isGSTRcm = "N";

	/**
	 * Each price has a _SU twin, and the setters change only one field each. Setting mrp without
	 * mrpSu, for example, leaves the pair out of step.
	 */
	@Fields(column = "MRP")
	private double mrp = 0d;

	@Fields(column = "MRP_SU")
	private double mrpSu = 0d;

	/**
	 * Cost and price come both with and without tax. No field is derived from another here, so
	 * each of the four pairs must be supplied in full.
	 */
	@Fields(column = "COST_WITH_TAX")
	private double costWithTax = 0d;

	@Fields(column = "COST_WITH_TAX_SU")
	private double costWithTaxSu = 0d;

	@Fields(column = "COST_WITHOUT_TAX")
	private double costWithoutTax = 0d;

	@Fields(column = "COST_WITHOUT_TAX_SU")
	private double costWithoutTaxSu = 0d;

	@Fields(column = "PRICE_WITH_TAX")
	private double priceWithTax = 0d;

	@Fields(column = "PRICE_WITH_TAX_SU")
	private double priceWithTaxSu = 0d;

	@Fields(column = "PRICE_WITHOUT_TAX")
	private double priceWithoutTax = 0d;

	@Fields(column = "PRICE_WITHOUT_TAX_SU")
	private double priceWithoutTaxSu = 0d;

	/**
	 * SALES_UNIT and PURCHASE_UNIT are ints that start at 0, unlike the unit names of InvMaster,
	 * which are Strings.
	 */
	@Fields(column = "SALES_UNIT")
	private int salesUnit = 0;

	@Fields(column = "PURCHASE_UNIT")
	private int purchaseUnit = 0;

	/**
	 * Set from System.currentTimeMillis() at construction, as in InvMaster.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = System.currentTimeMillis();

	/**
	 * Copies Application.PEASX_USER_ID when the object is built; later changes to that value do
	 * not reach it.
	 */
	@Fields(column = "CREATE_BY")
	private long createBy = Application.PEASX_USER_ID;

	/**
	 * Active by default with "Y".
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

	public long getInvId() {
		return invId;
	}

	@Column(name = "INV_ID")
	public void setInvId(long invId) {
		this.invId = invId;
	}

	public String getBatchNO() {
		return batchNO;
	}

	@Column(name = "BATCH_NO")
	public void setBatchNO(String batchNO) {
		this.batchNO = batchNO;
	}

	public long getExpDate() {
		return expDate;
	}

	@Column(name = "EXP_DATE")
	public void setExpDate(long expDate) {
		this.expDate = expDate;
	}

	public String getColorName() {
		return colorName;
	}

	@Column(name = "COLOR_NAME")
	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public String getSizeName() {
		return sizeName;
	}

	@Column(name = "SIZE_NAME")
	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public long getTaxClass() {
		return taxClass;
	}

	@Column(name = "TAX_CLASS")
	public void setTaxClass(long taxClass) {
		this.taxClass = taxClass;
	}

	public String getTaxType() {
		return taxType;
	}

	@Column(name = "TAX_TYPE")
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public double getTaxPercentage() {
		return taxPercentage;
	}

	@Column(name = "TAX_PERCENTAGE")
	public void setTaxPercentage(double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public double getCessPercentage() {
		return cessPercentage;
	}

	@Column(name = "CESS_PERCENTAGE")
	public void setCessPercentage(double cessPercentage) {
		this.cessPercentage = cessPercentage;
	}

	public String getIsGSTRcm() {
		return isGSTRcm;
	}

	@Column(name = "IS_GST_RCM")
	public void setIsGSTRcm(String isGSTRcm) {
		this.isGSTRcm = isGSTRcm;
	}

	public double getMrp() {
		return mrp;
	}

	@Column(name = "MRP")
	public void setMrp(double mrp) {
		this.mrp = mrp;
	}

	public double getMrpSu() {
		return mrpSu;
	}

	@Column(name = "MRP_SU")
	public void setMrpSu(double mrpSu) {
		this.mrpSu = mrpSu;
	}

	public double getCostWithTax() {
		return costWithTax;
	}

	@Column(name = "COST_WITH_TAX")
	public void setCostWithTax(double costWithTax) {
		this.costWithTax = costWithTax;
	}

	public double getCostWithTaxSu() {
		return costWithTaxSu;
	}

	@Column(name = "COST_WITH_TAX_SU")
	public void setCostWithTaxSu(double costWithTaxSu) {
		this.costWithTaxSu = costWithTaxSu;
	}

	public double getCostWithoutTax() {
		return costWithoutTax;
	}

	@Column(name = "COST_WITHOUT_TAX")
	public void setCostWithoutTax(double costWithoutTax) {
		this.costWithoutTax = costWithoutTax;
	}

	public double getCostWithoutTaxSu() {
		return costWithoutTaxSu;
	}

	@Column(name = "COST_WITHOUT_TAX_SU")
	public void setCostWithoutTaxSu(double costWithoutTaxSu) {
		this.costWithoutTaxSu = costWithoutTaxSu;
	}

	public double getPriceWithTax() {
		return priceWithTax;
	}

	@Column(name = "PRICE_WITH_TAX")
	public void setPriceWithTax(double priceWithTax) {
		this.priceWithTax = priceWithTax;
	}

	public double getPriceWithTaxSu() {
		return priceWithTaxSu;
	}

	@Column(name = "PRICE_WITH_TAX_SU")
	public void setPriceWithTaxSu(double priceWithTaxSu) {
		this.priceWithTaxSu = priceWithTaxSu;
	}

	public double getPriceWithoutTax() {
		return priceWithoutTax;
	}

	@Column(name = "PRICE_WITHOUT_TAX")
	public void setPriceWithoutTax(double priceWithoutTax) {
		this.priceWithoutTax = priceWithoutTax;
	}

	public double getPriceWithoutTaxSu() {
		return priceWithoutTaxSu;
	}

	@Column(name = "PRICE_WITHOUT_TAX_SU")
	public void setPriceWithoutTaxSu(double priceWithoutTaxSu) {
		this.priceWithoutTaxSu = priceWithoutTaxSu;
	}

	public int getSalesUnit() {
		return salesUnit;
	}

	@Column(name = "SALES_UNIT")
	public void setSalesUnit(int salesUnit) {
		this.salesUnit = salesUnit;
	}

	public int getPurchaseUnit() {
		return purchaseUnit;
	}

	@Column(name = "PURCHASE_UNIT")
	public void setPurchaseUnit(int purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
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

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
}
