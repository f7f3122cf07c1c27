/*
 * Carries one row of stock for a batch, with item, pricing, tax, reorder and group fields side by
 * side. Unlike the table classes it has no @Table or @Fields tags; only the setters carry @Column
 * names. Three methods add logic: one maps a scheme number to the matching price, one returns the
 * sub-unit cost without tax, and one hands the object to StockFactory to get the stock as a
 * String. InvObserver.OnBatchAdd passes instances of it to its listener.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;

// The stock of one batch of an item with its prices, as VIEW_INVENTORY and VIEW_INVENTORY_POS list it.
public class ViewInventory {

	/**
	 * Three IDs sit side by side: id from ID, pricingId from PRICING_ID and itemId from INV_ID.
	 * Mixing them up picks the wrong row.
	 */
	private long id = 0L;
	private long pricingId = 0L;
	/**
	 * Filled from GODOWN_ID and 0 until set.
	 */
	private long godownId = 0L;
	/**
	 * Filled from CLOSING_STOCK, not from a column named after the field.
	 */
	private double currentStock = 0d;
	/**
	 * Read from INV_ID, the column InvPrice stores as invId.
	 */
	private long itemId = 0L;
	/**
	 * Starts as "" here but as "N/A" in InvPrice, so the defaults of the two classes differ.
	 */
	private String batchNo = "";
	private long expDate = 0L;
	/**
	 * MFG_DATE has no field in InvPrice; it starts at 0 here.
	 */
	private long mfgDate = 0L;
	private String colorName = "";
	private String sizeName = "";
	private long taxClass = 0L;
	/**
	 * TAX_NAME is read only into this class; InvPrice has the class and type but no name.
	 */
	private String taxName = "";
	private String taxType = "";
	private double taxPercentage = 0d;
	private double cessPercentage = 0d;
	private String isGSTRcm = "";
	private double mrp = 0d;
	/**
	 * PTR has no counterpart in InvPrice or InvMaster.
	 */
	private double ptr = 0d;
	private double costWithTax = 0d;
	/**
	 * The lower-case spelling costwithtaxSU carries into getCostwithtaxSU and setCostwithtaxSU,
	 * unlike the other SU accessors.
	 */
	private double costwithtaxSU = 0d;
	private double costWithoutTax = 0d;
	private double costWithoutTaxSU = 0d;
	private double priceWithTax = 0d;
	private double priceWithTaxSU = 0d;
	private double priceWithoutTax = 0d;
	private double priceWithoutTaxSU = 0d;
	/**
	 * Filled from DEFAULT_SALE_DISCOUNT, not from a column named after the field.
	 */
	private double saleDisc = 0d;
	private double minMarginP = 0d;
	/**
	 * The ten scheme prices with tax have setters but no plain getters; they are read only through
	 * getPriceWithTax(int).
	 */
	private double priceWithTax1 = 0d;
	private double priceWithTax2 = 0d;
	private double priceWithTax3 = 0d;
	private double priceWithTax4 = 0d;
	private double priceWithTax5 = 0d;
	private double priceWithTax6 = 0d;
	private double priceWithTax7 = 0d;
	private double priceWithTax8 = 0d;
	private double priceWithTax9 = 0d;
	private double priceWithTax10 = 0d;
	/**
	 * The ten scheme prices without tax work the same way and are read only through
	 * getPriceWithoutTax(int).
	 */
	private double priceWithoutTax1 = 0d;
	private double priceWithoutTax2 = 0d;
	private double priceWithoutTax3 = 0d;
	private double priceWithoutTax4 = 0d;
	private double priceWithoutTax5 = 0d;
	private double priceWithoutTax6 = 0d;
	private double priceWithoutTax7 = 0d;
	private double priceWithoutTax8 = 0d;
	private double priceWithoutTax9 = 0d;
	private double priceWithoutTax10 = 0d;
	private String itemCode = "";
	private String itemName = "";
	private long groupId = 0L;
	private long categoryId = 0L;
	/**
	 * LEDGER_ID appears in this class only.
	 */
	private long ledgerId = 0L;
	private String hsnCode = "";
	private String packing = "";
	private String rackNo = "";
	/**
	 * Filled from SELF_NO, as spelled.
	 */
	private String selfNo = "";
	private String supplyType = "";
	private long mnfCompanyId = 0L;
	private String mnfCompanyName = "";
	private long medxSaltId = 0L;
	private String medxSaltName = "";
	private String unit = "";
	private String altUnit = "";
	/**
	 * Starts at 1d, as in InvMaster, so an unloaded object's two units agree.
	 */
	private double unitConversion = 1d;
	private int unitDecimalScale = 0;
	private String pkgingUnit = "";
	/**
	 * ROL_QNTY and ROL_MAX_QNTY are doubles, while ROL_DAYS is an int; all three start at 0.
	 */
	private double rolQnty = 0d;
	private int rolDays = 0;
	private double rolMaxQnty = 0d;
	private String groupName = "";
	private String categoryName = "";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public long getPricingId() {
		return pricingId;
	}

	@Column(name = "PRICING_ID")
	public void setPricingId(long pricingId) {
		this.pricingId = pricingId;
	}

	public long getGodownId() {
		return godownId;
	}

	@Column(name = "GODOWN_ID")
	public void setGodownId(long godownId) {
		this.godownId = godownId;
	}

	public double getCurrentStock() {
		return currentStock;
	}

	/**
	 * The accessors say currentStock, but the column is CLOSING_STOCK.
	 */
	@Column(name = "CLOSING_STOCK")
	public void setCurrentStock(double currentStock) {
		this.currentStock = currentStock;
	}

	public long getItemId() {
		return itemId;
	}

	/**
	 * INV_ID lands in itemId, so the accessor name and the column name differ here.
	 */
	@Column(name = "INV_ID")
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public String getBatchNo() {
		return batchNo;
	}

	@Column(name = "BATCH_NO")
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public long getExpDate() {
		return expDate;
	}

	@Column(name = "EXP_DATE")
	public void setExpDate(long expDate) {
		this.expDate = expDate;
	}

	public long getMfgDate() {
		return mfgDate;
	}

	@Column(name = "MFG_DATE")
	public void setMfgDate(long mfgDate) {
		this.mfgDate = mfgDate;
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

	public String getTaxName() {
		return taxName;
	}

	@Column(name = "TAX_NAME")
	public void setTaxName(String taxName) {
		this.taxName = taxName;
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

	/**
	 * Spelled getMRP and setMRP here, but getMrp and setMrp in InvPrice; code moving between the
	 * classes must use each class's spelling.
	 */
	public double getMRP() {
		return mrp;
	}

	@Column(name = "MRP")
	public void setMRP(double mrp) {
		this.mrp = mrp;
	}

	public double getPtr() {
		return ptr;
	}

	@Column(name = "PTR")
	public void setPtr(double ptr) {
		this.ptr = ptr;
	}

	public double getCostWithTax() {
		return costWithTax;
	}

	@Column(name = "COST_WITH_TAX")
	public void setCostWithTax(double costWithTax) {
		this.costWithTax = costWithTax;
	}

	public double getCostwithtaxSU() {
		return costwithtaxSU;
	}

	@Column(name = "COST_WITH_TAX_SU")
	public void setCostwithtaxSU(double costwithtaxSU) {
		this.costwithtaxSU = costwithtaxSU;
	}

	public double getCostWithoutTax() {
		return costWithoutTax;
	}

	@Column(name = "COST_WITHOUT_TAX")
	public void setCostWithoutTax(double costWithoutTax) {
		this.costWithoutTax = costWithoutTax;
	}

	public double getCostWithoutTaxSU() {
		return costWithoutTaxSU;
	}

	@Column(name = "COST_WITHOUT_TAX_SU")
	public void setCostWithoutTaxSU(double costWithoutTaxSU) {
		this.costWithoutTaxSU = costWithoutTaxSU;
	}

	public double getPriceWithTax() {
		return priceWithTax;
	}

	@Column(name = "PRICE_WITH_TAX")
	public void setPriceWithTax(double priceWithTax) {
		this.priceWithTax = priceWithTax;
	}

	public double getPriceWithTaxSU() {
		return priceWithTaxSU;
	}

	@Column(name = "PRICE_WITH_TAX_SU")
	public void setPriceWithTaxSU(double priceWithTaxSU) {
		this.priceWithTaxSU = priceWithTaxSU;
	}

	public double getPriceWithoutTax() {
		return priceWithoutTax;
	}

	@Column(name = "PRICE_WITHOUT_TAX")
	public void setPriceWithoutTax(double priceWithoutTax) {
		this.priceWithoutTax = priceWithoutTax;
	}

	public double getPriceWithoutTaxSU() {
		return priceWithoutTaxSU;
	}

	@Column(name = "PRICE_WITHOUT_TAX_SU")
	public void setPriceWithoutTaxSU(double priceWithoutTaxSU) {
		this.priceWithoutTaxSU = priceWithoutTaxSU;
	}

	public double getSaleDisc() {
		return saleDisc;
	}

	/**
	 * The column is DEFAULT_SALE_DISCOUNT, while the accessors are named saleDisc.
	 */
	@Column(name = "DEFAULT_SALE_DISCOUNT")
	public void setSaleDisc(double saleDisc) {
		this.saleDisc = saleDisc;
	}

	public double getMinMarginP() {
		return minMarginP;
	}

	@Column(name = "MIN_MARGIN_P")
	public void setMinMarginP(double minMarginP) {
		this.minMarginP = minMarginP;
	}

	/**
	 * Scheme setters 1 to 10 each fill one slot. A slot left unset reads 0 through
	 * getPriceWithTax(int); it does not fall back to the base price.
	 */
	@Column(name = "PRICE_WITH_TAX_1")
	public void setPriceWithTax1(double priceWithTax1) {
		this.priceWithTax1 = priceWithTax1;
	}

	@Column(name = "PRICE_WITH_TAX_2")
	public void setPriceWithTax2(double priceWithTax2) {
		this.priceWithTax2 = priceWithTax2;
	}

	@Column(name = "PRICE_WITH_TAX_3")
	public void setPriceWithTax3(double priceWithTax3) {
		this.priceWithTax3 = priceWithTax3;
	}

	@Column(name = "PRICE_WITH_TAX_4")
	public void setPriceWithTax4(double priceWithTax4) {
		this.priceWithTax4 = priceWithTax4;
	}

	@Column(name = "PRICE_WITH_TAX_5")
	public void setPriceWithTax5(double priceWithTax5) {
		this.priceWithTax5 = priceWithTax5;
	}

	@Column(name = "PRICE_WITH_TAX_6")
	public void setPriceWithTax6(double priceWithTax6) {
		this.priceWithTax6 = priceWithTax6;
	}

	@Column(name = "PRICE_WITH_TAX_7")
	public void setPriceWithTax7(double priceWithTax7) {
		this.priceWithTax7 = priceWithTax7;
	}

	@Column(name = "PRICE_WITH_TAX_8")
	public void setPriceWithTax8(double priceWithTax8) {
		this.priceWithTax8 = priceWithTax8;
	}

	@Column(name = "PRICE_WITH_TAX_9")
	public void setPriceWithTax9(double priceWithTax9) {
		this.priceWithTax9 = priceWithTax9;
	}

	@Column(name = "PRICE_WITH_TAX_10")
	public void setPriceWithTax10(double priceWithTax10) {
		this.priceWithTax10 = priceWithTax10;
	}

	@Column(name = "PRICE_WITHOUT_TAX_1")
	public void setPriceWithoutTax1(double priceWithoutTax1) {
		this.priceWithoutTax1 = priceWithoutTax1;
	}

	@Column(name = "PRICE_WITHOUT_TAX_2")
	public void setPriceWithoutTax2(double priceWithoutTax2) {
		this.priceWithoutTax2 = priceWithoutTax2;
	}

	@Column(name = "PRICE_WITHOUT_TAX_3")
	public void setPriceWithoutTax3(double priceWithoutTax3) {
		this.priceWithoutTax3 = priceWithoutTax3;
	}

	@Column(name = "PRICE_WITHOUT_TAX_4")
	public void setPriceWithoutTax4(double priceWithoutTax4) {
		this.priceWithoutTax4 = priceWithoutTax4;
	}

	@Column(name = "PRICE_WITHOUT_TAX_5")
	public void setPriceWithoutTax5(double priceWithoutTax5) {
		this.priceWithoutTax5 = priceWithoutTax5;
	}

	@Column(name = "PRICE_WITHOUT_TAX_6")
	public void setPriceWithoutTax6(double priceWithoutTax6) {
		this.priceWithoutTax6 = priceWithoutTax6;
	}

	@Column(name = "PRICE_WITHOUT_TAX_7")
	public void setPriceWithoutTax7(double priceWithoutTax7) {
		this.priceWithoutTax7 = priceWithoutTax7;
	}

	@Column(name = "PRICE_WITHOUT_TAX_8")
	public void setPriceWithoutTax8(double priceWithoutTax8) {
		this.priceWithoutTax8 = priceWithoutTax8;
	}

	@Column(name = "PRICE_WITHOUT_TAX_9")
	public void setPriceWithoutTax9(double priceWithoutTax9) {
		this.priceWithoutTax9 = priceWithoutTax9;
	}

	@Column(name = "PRICE_WITHOUT_TAX_10")
	public void setPriceWithoutTax10(double priceWithoutTax10) {
		this.priceWithoutTax10 = priceWithoutTax10;
	}

	public String getItemCode() {
		return itemCode;
	}

	@Column(name = "ITEM_CODE")
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	@Column(name = "ITEM_NAME")
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public long getGroupId() {
		return groupId;
	}

	@Column(name = "GROUP_ID")
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public long getCategoryId() {
		return categoryId;
	}

	@Column(name = "CATEGORY_ID")
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public String getHsnCode() {
		return hsnCode;
	}

	@Column(name = "HSN_CODE")
	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	public String getPacking() {
		return packing;
	}

	@Column(name = "PACKING")
	public void setPacking(String packing) {
		this.packing = packing;
	}

	public String getRackNo() {
		return rackNo;
	}

	@Column(name = "RACK_NO")
	public void setRackNo(String rackNo) {
		this.rackNo = rackNo;
	}

	public String getSelfNo() {
		return selfNo;
	}

	@Column(name = "SELF_NO")
	public void setSelfNo(String selfNo) {
		this.selfNo = selfNo;
	}

	public String getSupplyType() {
		return supplyType;
	}

	@Column(name = "SUPPLY_TYPE")
	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	public long getMnfCompanyId() {
		return mnfCompanyId;
	}

	@Column(name = "MNF_COMPANY_ID")
	public void setMnfCompanyId(long mnfCompanyId) {
		this.mnfCompanyId = mnfCompanyId;
	}

	public String getMnfCompanyName() {
		return mnfCompanyName;
	}

	@Column(name = "MNF_COMPANY_NAME")
	public void setMnfCompanyName(String mnfCompanyName) {
		this.mnfCompanyName = mnfCompanyName;
	}

	public long getMedxSaltId() {
		return medxSaltId;
	}

	@Column(name = "MEDX_SALT_ID")
	public void setMedxSaltId(long medxSaltId) {
		this.medxSaltId = medxSaltId;
	}

	public String getMedxSaltName() {
		return medxSaltName;
	}

	@Column(name = "MEDX_SALT_NAME")
	public void setMedxSaltName(String medxSaltName) {
		this.medxSaltName = medxSaltName;
	}

	public String getUnit() {
		return unit;
	}

	@Column(name = "UNIT")
	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getAltUnit() {
		return altUnit;
	}

	@Column(name = "ALT_UNIT")
	public void setAltUnit(String altUnit) {
		this.altUnit = altUnit;
	}

	public double getUnitConversion() {
		return unitConversion;
	}

	@Column(name = "UNIT_CONVERSION")
	public void setUnitConversion(double unitConversion) {
		this.unitConversion = unitConversion;
	}

	public int getUnitDecimalScale() {
		return unitDecimalScale;
	}

	@Column(name = "UNIT_DECIMAL_SCALE")
	public void setUnitDecimalScale(int unitDecimalScale) {
		this.unitDecimalScale = unitDecimalScale;
	}

	public String getPkgingUnit() {
		return pkgingUnit;
	}

	@Column(name = "PKGING_UNIT")
	public void setPkgingUnit(String pkgingUnit) {
		this.pkgingUnit = pkgingUnit;
	}

	public double getRolQnty() {
		return rolQnty;
	}

	@Column(name = "ROL_QNTY")
	public void setRolQnty(double rolQnty) {
		this.rolQnty = rolQnty;
	}

	public int getRolDays() {
		return rolDays;
	}

	@Column(name = "ROL_DAYS")
	public void setRolDays(int rolDays) {
		this.rolDays = rolDays;
	}

	public double getRolMaxQnty() {
		return rolMaxQnty;
	}

	@Column(name = "ROL_MAX_QNTY")
	public void setRolMaxQnty(double rolMaxQnty) {
		this.rolMaxQnty = rolMaxQnty;
	}

	public String getGroupName() {
		return groupName;
	}

	@Column(name = "GROUP_NAME")
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	@Column(name = "CATEGORY_NAME")
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	// the price of the pricing scheme 1 to 10
	public double getPriceWithTax(int scheme) {
		// Scheme 3 returns priceWithTax3. Scheme 0, 11 or -1 reaches the default and returns
		// priceWithTax, the same value as getPriceWithTax(). A scheme slot holding 0 is returned
		// as 0.
		switch (scheme) {
		case 1: return priceWithTax1;
		case 2: return priceWithTax2;
		case 3: return priceWithTax3;
		case 4: return priceWithTax4;
		case 5: return priceWithTax5;
		case 6: return priceWithTax6;
		case 7: return priceWithTax7;
		case 8: return priceWithTax8;
		case 9: return priceWithTax9;
		case 10: return priceWithTax10;
		default: return priceWithTax;
		}
	}

	public double getPriceWithoutTax(int scheme) {
		// Mirrors getPriceWithTax(int) case for case. If a scheme is added to one switch, the
		// other needs the same case and a new field pair.
		switch (scheme) {
		case 1: return priceWithoutTax1;
		case 2: return priceWithoutTax2;
		case 3: return priceWithoutTax3;
		case 4: return priceWithoutTax4;
		case 5: return priceWithoutTax5;
		case 6: return priceWithoutTax6;
		case 7: return priceWithoutTax7;
		case 8: return priceWithoutTax8;
		case 9: return priceWithoutTax9;
		case 10: return priceWithoutTax10;
		default: return priceWithoutTax;
		}
	}

	// the cost of one sub (alternate) unit, the value of the stock quantities
	public double getProductValue() {
		// Not multiplied by currentStock. With a stock of 10 and costWithoutTaxSU of 2.5, this
		// still returns 2.5.
		return costWithoutTaxSU;
	}

	/**
	 * Passes the whole object to StockFactory.getCurrentStock and returns its String unchanged;
	 * the text conversion of the stock is done there.
	 */
	public String getStrStock() {
		return StockFactory.getCurrentStock(this);
	}

}
