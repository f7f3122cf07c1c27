/*
 * Holds one INV_VOUCHER_ITEM row as a mutable bean, plus a second block of plain fields for
 * voucher and item details. Each persisted field carries @Fields with its column name, and ID
 * alone is also marked @Identity. Each setter carries @Column with the column it stands for. So
 * the fields up to IS_ACTIVE are named twice, while those from vchGroup onward are named only on
 * their setters. No method computes or checks anything: every price, discount, tax and total is
 * kept exactly as set, so keeping them consistent with one another falls to the caller.
 */
package px.peasx.db.models.pos;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__InvVoucherItem;

// A line of an invoice (INV_VOUCHER_ITEM); the voucher and item columns come from VIEW_INV_VOUCHER / VIEW_STOCK_IO.
@Table(tableName = "INV_VOUCHER_ITEM")
public class InvVoucher implements T__InvVoucherItem {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * MASTER_ID is a plain long reference that defaults to 0. Nothing in this class checks that it
	 * names an existing header row.
	 */
	@Fields(column = "MASTER_ID")
	private long masterId = 0L;

	/**
	 * ITEM_ID, PRICING_ID and STOCK_ID follow the same rule: plain longs starting at 0, with no
	 * lookup or check here.
	 */
	@Fields(column = "ITEM_ID")
	private long itemId = 0L;

	@Fields(column = "PRICING_ID")
	private long pricingId = 0L;

	@Fields(column = "STOCK_ID")
	private long stockId = 0L;

	/**
	 * GODOWN_ID is the only ID here that defaults to 1 rather than 0. A line built without calling
	 * setGodownId therefore already carries godown 1, and a save of such a line stores 1.
	 */
	@Fields(column = "GODOWN_ID")
	private long godownId = 1L;

	/**
	 * The batch number defaults to the marker "N/A", not to an empty string. A line with no batch
	 * set reads back "N/A", so a test for an absent batch has to compare against that text.
	 */
	@Fields(column = "BATCH_NO")
	private String batchNo = "N/A";

	/**
	 * ITEM_LEDGER_ID is stored beside ITEM_ID; this class keeps no link between the two values.
	 */
	@Fields(column = "ITEM_LEDGER_ID")
	private long itemLedgerId = 0L;

	/**
	 * The packaging unit defaults to an empty string, unlike BATCH_NO, so an unset unit and an
	 * empty unit look the same.
	 */
	@Fields(column = "PKGING_UNIT")
	private String pkgingUnit = "";

	/**
	 * The packaging quantity is held twice: as a double here and as text in PKGING_STR_QNTY.
	 * Neither setter updates the other, so changing one leaves the other as it was.
	 */
	@Fields(column = "PKGING_QNTY")
	private double pkgingQnty = 0d;

	@Fields(column = "PKGING_STR_QNTY")
	private String pkgingStrQnty = "";

	/**
	 * EXP_DATE is kept as a string with an empty default. No parsing or format check happens in
	 * this class, so whatever text the caller passes is what the field holds.
	 */
	@Fields(column = "EXP_DATE")
	private String expDate = "";

	/**
	 * The manufacturer's ID and name are stored side by side. Setting one never updates the other.
	 */
	@Fields(column = "MNF_COMPANY_ID")
	private long mnfCompanyId = 0L;

	@Fields(column = "MNF_COMPANY")
	private String mnfCompany = "";

	/**
	 * The field and its accessors are spelled qntyBilledd, while the column in both annotations is
	 * QNTY_BILLED. Renaming the Java member therefore leaves the column name untouched.
	 */
	@Fields(column = "QNTY_BILLED")
	private double qntyBilledd = 0d;

	/**
	 * The shipped and unbilled quantities sit beside the billed one. None of the three is derived
	 * from the others here: with billed 10 and shipped 7, unbilled stays 0 until setQntyUnbilled
	 * is called.
	 */
	@Fields(column = "QNTY_SHIPPED")
	private double qntyShipped = 0d;

	@Fields(column = "QNTY_UNBILLED")
	private double qntyUnbilled = 0d;

	/**
	 * The three text quantity columns default to "0", not "", so a fresh line shows zero in both
	 * its numeric and its text quantity fields. The text values are not kept in step with the
	 * doubles above: setQntyBilledd(4) leaves QNTY_STR_BILLED at "0".
	 */
	@Fields(column = "QNTY_STR_BILLED")
	private String qntyStrBilled = "0";

	@Fields(column = "QNTY_STR_SHIPPED")
	private String qntyStrShipped = "0";

	@Fields(column = "QNTY_STR_UNBILLED")
	private String qntyStrUnbilled = "0";

	/**
	 * UNIT is the persisted unit of this line. It is separate from itemUnit and itemAltUnit
	 * further down, which are named only on their setters.
	 */
	@Fields(column = "UNIT")
	private String unit = "";

	/**
	 * MRP, PTR and PRICE are three independent doubles starting at 0. Nothing here derives one
	 * from another.
	 */
	@Fields(column = "MRP")
	private double mrp = 0d;

	@Fields(column = "PTR")
	private double ptr = 0d;

	@Fields(column = "PRICE")
	private double price = 0d;

	/**
	 * The price is kept in an including-tax form and an excluding-tax form as well as PRICE
	 * itself. With a price of 110 and TAX_PERCENTAGE 10, this class does not work out 100 for the
	 * excluding-tax field; the caller sets each value.
	 */
	@Fields(column = "PRICE_INCL_TAX")
	private double priceInclTax = 0d;

	@Fields(column = "PRICE_EXCL_TAX")
	private double priceExclTax = 0d;

	/**
	 * The flag is a "Y"/"N" string and defaults to "Y". Both the percentage and the amount of that
	 * discount are stored, and neither is computed from the other or from the flag.
	 */
	@Fields(column = "IS_TREAD_DISC_IN_P")
	private String isTreadDiscInP = "Y";

	@Fields(column = "TREAD_DISC_PERCENT")
	private double treadDiscPercent = 0d;

	@Fields(column = "TREAD_DISC_AMOUNT")
	private double treadDiscAmount = 0d;

	/**
	 * The cash discount also keeps its percentage and its amount as separate values. Both start at
	 * 0.
	 */
	@Fields(column = "CASH_DISC_PERCENT")
	private double cashDiscPercent = 0d;

	@Fields(column = "CASH_DISC_AMOUNT")
	private double cashDiscAmount = 0d;

	/**
	 * Price after the TREAD discount, in plain, including-tax and excluding-tax forms. All three
	 * are stored as given.
	 */
	@Fields(column = "TREAD_DISC_PRICE")
	private double treadDiscPrice = 0d;

	@Fields(column = "TREAD_DISC_PRICE_INCL_TAX")
	private double treadDiscPriceInclTax = 0d;

	@Fields(column = "TREAD_DISC_PRICE_EXCL_TAX")
	private double treadDiscPriceExclTax = 0d;

	/**
	 * Final discounted price in the same three forms. This class does not recompute it when a
	 * discount or price field changes.
	 */
	@Fields(column = "DISCOUNTED_PRICE")
	private double discountedPrice = 0d;

	@Fields(column = "DISC_PRICE_INCL_TAX")
	private double discPriceInclTax = 0d;

	@Fields(column = "DISC_PRICE_EXCL_TAX")
	private double discPriceExclTax = 0d;

	/**
	 * TAX_CLASS is a long reference and TAX_TYPE a free string. Neither is checked against
	 * TAX_PERCENTAGE.
	 */
	@Fields(column = "TAX_CLASS")
	private long taxClass = 0L;

	@Fields(column = "TAX_TYPE")
	private String taxType = "";

	/**
	 * Tax and cess rates are doubles starting at 0. Whether they hold 18 or 0.18 for eighteen
	 * percent is not fixed by this class.
	 */
	@Fields(column = "TAX_PERCENTAGE")
	private double taxPercentage = 0d;

	@Fields(column = "CESS_PERCENTAGE")
	private double cessPercentage = 0d;

	/**
	 * Per-unit tax and cess amounts. They are stored apart from the TOTAL_TAX_AMOUNT and
	 * TOTAL_CESS_AMOUNT fields below and are not multiplied out by any method here.
	 */
	@Fields(column = "TAX_AMOUNT")
	private double taxAmount = 0d;

	@Fields(column = "CESS_AMOUNT")
	private double cessAmount = 0d;

	/**
	 * IS_GST_RCM is a "Y"/"N" flag and defaults to "N", matching the other Y/N flags in this
	 * class.
	 */
	@Fields(column = "IS_GST_RCM")
	private String isGSTRcm = "N";

	/**
	 * MRP_TOTAL is stored as set; no method multiplies MRP by a quantity.
	 */
	@Fields(column = "MRP_TOTAL")
	private double mrpTotal = 0d;

	/**
	 * Billed, shipped and unbilled amounts parallel the three quantities above. Each is an
	 * independent double starting at 0.
	 */
	@Fields(column = "BILLED_AMOUNT")
	private double billedAmount = 0d;

	@Fields(column = "SHIPPED_AMOUNT")
	private double shippedAmount = 0d;

	@Fields(column = "UNBILLED_AMOUNT")
	private double unbilledAmount = 0d;

	/**
	 * Excluding-tax forms of the same three amounts. They have no including-tax counterpart in
	 * this class.
	 */
	@Fields(column = "BILLED_AMOUNT_EXCL_TAX")
	private double billedAmountExclTax = 0d;

	@Fields(column = "SHIPPED_AMOUNT_EXCL_TAX")
	private double shippedAmountExclTax = 0d;

	@Fields(column = "UNBILLED_AMOUNT_EXCL_TAX")
	private double unbilledAmountExclTax = 0d;

	/**
	 * TREAD discount totals in plain, including-tax and excluding-tax forms.
	 */
	@Fields(column = "TOTAL_TREAD_DISC")
	private double totalTreadDisc = 0d;

	@Fields(column = "TOTAL_TREAD_DISC_INCL_TAX")
	private double totalTreadDiscInclTax = 0d;

	@Fields(column = "TOTAL_TREAD_DISC_EXCL_TAX")
	private double totalTreadDiscExclTax = 0d;

	/**
	 * Cash discount totals in the same three forms.
	 */
	@Fields(column = "TOTAL_CASH_DISC")
	private double totalCashDisc = 0d;

	@Fields(column = "TOTAL_CASH_DISC_INCL_TAX")
	private double totalCashDiscInclTax = 0d;

	@Fields(column = "TOTAL_CASH_DISC_EXCL_TAX")
	private double totalCashDiscExclTax = 0d;

	/**
	 * The combined discount totals are not summed here from the TREAD and cash totals. With 5 of
	 * one and 3 of the other, TOTAL_DISC_AMOUNT reads 0 until it is set to 8.
	 */
	@Fields(column = "TOTAL_DISC_AMOUNT")
	private double totalDiscAmount = 0d;

	@Fields(column = "TOTAL_DISC_AMOUNT_INCL_TAX")
	private double totalDiscAmountInclTax = 0d;

	@Fields(column = "TOTAL_DISC_AMOUNT_EXCL_TAX")
	private double totalDiscAmountExclTax = 0d;

	/**
	 * Line total before the tax and amount totals, again in three forms, each set separately.
	 */
	@Fields(column = "ITEM_TOTAL")
	private double itemTotal = 0d;

	@Fields(column = "ITEM_TOTAL_INCL_TAX")
	private double itemTotalInclTax = 0d;

	@Fields(column = "ITEM_TOTAL_EXCL_TAX")
	private double itemTotalExclTax = 0d;

	/**
	 * TOTAL_TAX_AMOUNT, TOTAL_CESS_AMOUNT and TOTAL_TAX are three separate stored values.
	 * TOTAL_TAX is not filled from the other two by any code here.
	 */
	@Fields(column = "TOTAL_TAX_AMOUNT")
	private double totalTaxAmount = 0d;

	@Fields(column = "TOTAL_CESS_AMOUNT")
	private double totalCessAmount = 0d;

	@Fields(column = "TOTAL_TAX")
	private double totalTax = 0d;

	/**
	 * The final line amounts close the persisted money fields. Like every other amount here, they
	 * are plain doubles subject to binary rounding, and no rounding step is applied in this class.
	 */
	@Fields(column = "TOTAL_AMOUNT")
	private double totalAmount = 0d;

	@Fields(column = "TOTAL_AMOUNT_INCL_TAX")
	private double totalAmountInclTax = 0d;

	@Fields(column = "TOTAL_AMOUNT_EXCL_TAX")
	private double totalAmountExclTax = 0d;

	/**
	 * INT_DATE is an int, kept apart from the long longDate below. The two are set independently
	 * and can disagree.
	 */
	@Fields(column = "INT_DATE")
	private int intDate = 0;

	/**
	 * DESCRIPTION is free text with an empty default.
	 */
	@Fields(column = "DESCRIPTION")
	private String description = "";

	/**
	 * These three flags are "Y"/"N" strings. HAS_ADDITIONAL_INFO and IS_STOCK_RECONCILED start at
	 * "N", while IS_ACTIVE starts at "Y", so a new line counts as active before anything is set.
	 */
	@Fields(column = "HAS_ADDITIONAL_INFO")
	private String hasAdditionalInfo = "N";

	@Fields(column = "IS_STOCK_RECONCILED")
	private String isStockReconciled = "N";

	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	private int vchGroup = 0;
	private String vchType = "";
	private String vchNo = "";
	/**
	 * longDate is a long, while the persisted INT_DATE above is an int. The setter maps this one
	 * to LONGDATE.
	 */
	private long longDate = 0L;
	private long ledgerId = 0L;
	private String ledgerName = "";
	/**
	 * INVENTORY_IO and TAX_IO are free strings with empty defaults. This class reads no meaning
	 * into their values.
	 */
	private String inventoryIO = "";
	private String taxIO = "";
	private String itemCode = "";
	private String itemName = "";
	private String itemSupplyType = "";
	private String itemUnit = "";
	private String itemAltUnit = "";
	/**
	 * The unit conversion defaults to 1, not 0, so a line that never sets it still holds a factor
	 * that leaves a quantity unchanged when multiplied or divided by it.
	 */
	private double itemUnitConversion = 1d;
	/**
	 * The unit's decimal scale defaults to 0; no method here rounds any quantity with it.
	 */
	private int itemUnitScale = 0;
	private long itemGroupId = 0L;
	private String itemGroupName = "";
	private long itemCategoryId = 0L;
	private String itemCategoryName = "";
	/**
	 * actualTaxable and actualTaxAmount are not persisted fields. They are separate from
	 * TOTAL_TAX_AMOUNT and the other tax fields and are filled only through their setters.
	 */
	private double actualTaxable = 0d;
	private double actualTaxAmount = 0d;

	public long getId() {
		return id;
	}

	/**
	 * Every setter in this class only assigns its field. It performs no validation, and null is
	 * accepted for the String setters even though every String field starts non-null.
	 */
	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public long getMasterId() {
		return masterId;
	}

	@Column(name = "MASTER_ID")
	public void setMasterId(long masterId) {
		this.masterId = masterId;
	}

	public long getItemId() {
		return itemId;
	}

	@Column(name = "ITEM_ID")
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public long getPricingId() {
		return pricingId;
	}

	@Column(name = "PRICING_ID")
	public void setPricingId(long pricingId) {
		this.pricingId = pricingId;
	}

	public long getStockId() {
		return stockId;
	}

	@Column(name = "STOCK_ID")
	public void setStockId(long stockId) {
		this.stockId = stockId;
	}

	public long getGodownId() {
		return godownId;
	}

	@Column(name = "GODOWN_ID")
	public void setGodownId(long godownId) {
		this.godownId = godownId;
	}

	public String getBatchNo() {
		return batchNo;
	}

	@Column(name = "BATCH_NO")
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public long getItemLedgerId() {
		return itemLedgerId;
	}

	@Column(name = "ITEM_LEDGER_ID")
	public void setItemLedgerId(long itemLedgerId) {
		this.itemLedgerId = itemLedgerId;
	}

	public String getPkgingUnit() {
		return pkgingUnit;
	}

	@Column(name = "PKGING_UNIT")
	public void setPkgingUnit(String pkgingUnit) {
		this.pkgingUnit = pkgingUnit;
	}

	public double getPkgingQnty() {
		return pkgingQnty;
	}

	@Column(name = "PKGING_QNTY")
	public void setPkgingQnty(double pkgingQnty) {
		this.pkgingQnty = pkgingQnty;
	}

	public String getPkgingStrQnty() {
		return pkgingStrQnty;
	}

	@Column(name = "PKGING_STR_QNTY")
	public void setPkgingStrQnty(String pkgingStrQnty) {
		this.pkgingStrQnty = pkgingStrQnty;
	}

	public String getExpDate() {
		return expDate;
	}

	@Column(name = "EXP_DATE")
	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}

	public long getMnfCompanyId() {
		return mnfCompanyId;
	}

	@Column(name = "MNF_COMPANY_ID")
	public void setMnfCompanyId(long mnfCompanyId) {
		this.mnfCompanyId = mnfCompanyId;
	}

	public String getMnfCompany() {
		return mnfCompany;
	}

	@Column(name = "MNF_COMPANY")
	public void setMnfCompany(String mnfCompany) {
		this.mnfCompany = mnfCompany;
	}

	public double getQntyBilledd() {
		return qntyBilledd;
	}

	@Column(name = "QNTY_BILLED")
	public void setQntyBilledd(double qntyBilledd) {
		this.qntyBilledd = qntyBilledd;
	}

	public double getQntyShipped() {
		return qntyShipped;
	}

	@Column(name = "QNTY_SHIPPED")
	public void setQntyShipped(double qntyShipped) {
		this.qntyShipped = qntyShipped;
	}

	public double getQntyUnbilled() {
		return qntyUnbilled;
	}

	@Column(name = "QNTY_UNBILLED")
	public void setQntyUnbilled(double qntyUnbilled) {
		this.qntyUnbilled = qntyUnbilled;
	}

	public String getQntyStrBilled() {
		return qntyStrBilled;
	}

	@Column(name = "QNTY_STR_BILLED")
	public void setQntyStrBilled(String qntyStrBilled) {
		this.qntyStrBilled = qntyStrBilled;
	}

	public String getQntyStrShipped() {
		return qntyStrShipped;
	}

	@Column(name = "QNTY_STR_SHIPPED")
	public void setQntyStrShipped(String qntyStrShipped) {
		this.qntyStrShipped = qntyStrShipped;
	}

	public String getQntyStrUnbilled() {
		return qntyStrUnbilled;
	}

	@Column(name = "QNTY_STR_UNBILLED")
	public void setQntyStrUnbilled(String qntyStrUnbilled) {
		this.qntyStrUnbilled = qntyStrUnbilled;
	}

	public String getUnit() {
		return unit;
	}

	@Column(name = "UNIT")
	public void setUnit(String unit) {
		this.unit = unit;
	}

	public double getMrp() {
		return mrp;
	}

	@Column(name = "MRP")
	public void setMrp(double mrp) {
		this.mrp = mrp;
	}

	public double getPtr() {
		return ptr;
	}

	@Column(name = "PTR")
	public void setPtr(double ptr) {
		this.ptr = ptr;
	}

	public double getPrice() {
		return price;
	}

	@Column(name = "PRICE")
	public void setPrice(double price) {
		this.price = price;
	}

	public double getPriceInclTax() {
		return priceInclTax;
	}

	@Column(name = "PRICE_INCL_TAX")
	public void setPriceInclTax(double priceInclTax) {
		this.priceInclTax = priceInclTax;
	}

	public double getPriceExclTax() {
		return priceExclTax;
	}

	@Column(name = "PRICE_EXCL_TAX")
	public void setPriceExclTax(double priceExclTax) {
		this.priceExclTax = priceExclTax;
	}

	public String getIsTreadDiscInP() {
		return isTreadDiscInP;
	}

	@Column(name = "IS_TREAD_DISC_IN_P")
	public void setIsTreadDiscInP(String isTreadDiscInP) {
		this.isTreadDiscInP = isTreadDiscInP;
	}

	public double getTreadDiscPercent() {
		return treadDiscPercent;
	}

	@Column(name = "TREAD_DISC_PERCENT")
	public void setTreadDiscPercent(double treadDiscPercent) {
		this.treadDiscPercent = treadDiscPercent;
	}

	public double getTreadDiscAmount() {
		return treadDiscAmount;
	}

	@Column(name = "TREAD_DISC_AMOUNT")
	public void setTreadDiscAmount(double treadDiscAmount) {
		this.treadDiscAmount = treadDiscAmount;
	}

	public double getCashDiscPercent() {
		return cashDiscPercent;
	}

	@Column(name = "CASH_DISC_PERCENT")
	public void setCashDiscPercent(double cashDiscPercent) {
		this.cashDiscPercent = cashDiscPercent;
	}

	public double getCashDiscAmount() {
		return cashDiscAmount;
	}

	@Column(name = "CASH_DISC_AMOUNT")
	public void setCashDiscAmount(double cashDiscAmount) {
		this.cashDiscAmount = cashDiscAmount;
	}

	public double getTreadDiscPrice() {
		return treadDiscPrice;
	}

	@Column(name = "TREAD_DISC_PRICE")
	public void setTreadDiscPrice(double treadDiscPrice) {
		this.treadDiscPrice = treadDiscPrice;
	}

	public double getTreadDiscPriceInclTax() {
		return treadDiscPriceInclTax;
	}

	@Column(name = "TREAD_DISC_PRICE_INCL_TAX")
	public void setTreadDiscPriceInclTax(double treadDiscPriceInclTax) {
		this.treadDiscPriceInclTax = treadDiscPriceInclTax;
	}

	public double getTreadDiscPriceExclTax() {
		return treadDiscPriceExclTax;
	}

	@Column(name = "TREAD_DISC_PRICE_EXCL_TAX")
	public void setTreadDiscPriceExclTax(double treadDiscPriceExclTax) {
		this.treadDiscPriceExclTax = treadDiscPriceExclTax;
	}

	public double getDiscountedPrice() {
		return discountedPrice;
	}

	@Column(name = "DISCOUNTED_PRICE")
	public void setDiscountedPrice(double discountedPrice) {
		this.discountedPrice = discountedPrice;
	}

	public double getDiscPriceInclTax() {
		return discPriceInclTax;
	}

	@Column(name = "DISC_PRICE_INCL_TAX")
	public void setDiscPriceInclTax(double discPriceInclTax) {
		this.discPriceInclTax = discPriceInclTax;
	}

	public double getDiscPriceExclTax() {
		return discPriceExclTax;
	}

	@Column(name = "DISC_PRICE_EXCL_TAX")
	public void setDiscPriceExclTax(double discPriceExclTax) {
		this.discPriceExclTax = discPriceExclTax;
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

	public double getTaxAmount() {
		return taxAmount;
	}

	@Column(name = "TAX_AMOUNT")
	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public double getCessAmount() {
		return cessAmount;
	}

	@Column(name = "CESS_AMOUNT")
	public void setCessAmount(double cessAmount) {
		this.cessAmount = cessAmount;
	}

	public String getIsGSTRcm() {
		return isGSTRcm;
	}

	@Column(name = "IS_GST_RCM")
	public void setIsGSTRcm(String isGSTRcm) {
		this.isGSTRcm = isGSTRcm;
	}

	public double getMrpTotal() {
		return mrpTotal;
	}

	@Column(name = "MRP_TOTAL")
	public void setMrpTotal(double mrpTotal) {
		this.mrpTotal = mrpTotal;
	}

	public double getBilledAmount() {
		return billedAmount;
	}

	@Column(name = "BILLED_AMOUNT")
	public void setBilledAmount(double billedAmount) {
		this.billedAmount = billedAmount;
	}

	public double getShippedAmount() {
		return shippedAmount;
	}

	@Column(name = "SHIPPED_AMOUNT")
	public void setShippedAmount(double shippedAmount) {
		this.shippedAmount = shippedAmount;
	}

	public double getUnbilledAmount() {
		return unbilledAmount;
	}

	@Column(name = "UNBILLED_AMOUNT")
	public void setUnbilledAmount(double unbilledAmount) {
		this.unbilledAmount = unbilledAmount;
	}

	public double getBilledAmountExclTax() {
		return billedAmountExclTax;
	}

	@Column(name = "BILLED_AMOUNT_EXCL_TAX")
	public void setBilledAmountExclTax(double billedAmountExclTax) {
		this.billedAmountExclTax = billedAmountExclTax;
	}

	public double getShippedAmountExclTax() {
		return shippedAmountExclTax;
	}

	@Column(name = "SHIPPED_AMOUNT_EXCL_TAX")
	public void setShippedAmountExclTax(double shippedAmountExclTax) {
		this.shippedAmountExclTax = shippedAmountExclTax;
	}

	public double getUnbilledAmountExclTax() {
		return unbilledAmountExclTax;
	}

	@Column(name = "UNBILLED_AMOUNT_EXCL_TAX")
	public void setUnbilledAmountExclTax(double unbilledAmountExclTax) {
		this.unbilledAmountExclTax = unbilledAmountExclTax;
	}

	public double getTotalTreadDisc() {
		return totalTreadDisc;
	}

	@Column(name = "TOTAL_TREAD_DISC")
	public void setTotalTreadDisc(double totalTreadDisc) {
		this.totalTreadDisc = totalTreadDisc;
	}

	public double getTotalTreadDiscInclTax() {
		return totalTreadDiscInclTax;
	}

	@Column(name = "TOTAL_TREAD_DISC_INCL_TAX")
	public void setTotalTreadDiscInclTax(double totalTreadDiscInclTax) {
		this.totalTreadDiscInclTax = totalTreadDiscInclTax;
	}

	public double getTotalTreadDiscExclTax() {
		return totalTreadDiscExclTax;
	}

	@Column(name = "TOTAL_TREAD_DISC_EXCL_TAX")
	public void setTotalTreadDiscExclTax(double totalTreadDiscExclTax) {
		this.totalTreadDiscExclTax = totalTreadDiscExclTax;
	}

	public double getTotalCashDisc() {
		return totalCashDisc;
	}

	@Column(name = "TOTAL_CASH_DISC")
	public void setTotalCashDisc(double totalCashDisc) {
		this.totalCashDisc = totalCashDisc;
	}

	public double getTotalCashDiscInclTax() {
		return totalCashDiscInclTax;
	}

	@Column(name = "TOTAL_CASH_DISC_INCL_TAX")
	public void setTotalCashDiscInclTax(double totalCashDiscInclTax) {
		this.totalCashDiscInclTax = totalCashDiscInclTax;
	}

	public double getTotalCashDiscExclTax() {
		return totalCashDiscExclTax;
	}

	@Column(name = "TOTAL_CASH_DISC_EXCL_TAX")
	public void setTotalCashDiscExclTax(double totalCashDiscExclTax) {
		this.totalCashDiscExclTax = totalCashDiscExclTax;
	}

	public double getTotalDiscAmount() {
		return totalDiscAmount;
	}

	@Column(name = "TOTAL_DISC_AMOUNT")
	public void setTotalDiscAmount(double totalDiscAmount) {
		this.totalDiscAmount = totalDiscAmount;
	}

	public double getTotalDiscAmountInclTax() {
		return totalDiscAmountInclTax;
	}

	@Column(name = "TOTAL_DISC_AMOUNT_INCL_TAX")
	public void setTotalDiscAmountInclTax(double totalDiscAmountInclTax) {
		this.totalDiscAmountInclTax = totalDiscAmountInclTax;
	}

	public double getTotalDiscAmountExclTax() {
		return totalDiscAmountExclTax;
	}

	@Column(name = "TOTAL_DISC_AMOUNT_EXCL_TAX")
	public void setTotalDiscAmountExclTax(double totalDiscAmountExclTax) {
		this.totalDiscAmountExclTax = totalDiscAmountExclTax;
	}

	public double getItemTotal() {
		return itemTotal;
	}

	@Column(name = "ITEM_TOTAL")
	public void setItemTotal(double itemTotal) {
		this.itemTotal = itemTotal;
	}

	public double getItemTotalInclTax() {
		return itemTotalInclTax;
	}

	@Column(name = "ITEM_TOTAL_INCL_TAX")
	public void setItemTotalInclTax(double itemTotalInclTax) {
		this.itemTotalInclTax = itemTotalInclTax;
	}

	public double getItemTotalExclTax() {
		return itemTotalExclTax;
	}

	@Column(name = "ITEM_TOTAL_EXCL_TAX")
	public void setItemTotalExclTax(double itemTotalExclTax) {
		this.itemTotalExclTax = itemTotalExclTax;
	}

	public double getTotalTaxAmount() {
		return totalTaxAmount;
	}

	@Column(name = "TOTAL_TAX_AMOUNT")
	public void setTotalTaxAmount(double totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}

	public double getTotalCessAmount() {
		return totalCessAmount;
	}

	@Column(name = "TOTAL_CESS_AMOUNT")
	public void setTotalCessAmount(double totalCessAmount) {
		this.totalCessAmount = totalCessAmount;
	}

	public double getTotalTax() {
		return totalTax;
	}

	@Column(name = "TOTAL_TAX")
	public void setTotalTax(double totalTax) {
		this.totalTax = totalTax;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	@Column(name = "TOTAL_AMOUNT")
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotalAmountInclTax() {
		return totalAmountInclTax;
	}

	@Column(name = "TOTAL_AMOUNT_INCL_TAX")
	public void setTotalAmountInclTax(double totalAmountInclTax) {
		this.totalAmountInclTax = totalAmountInclTax;
	}

	public double getTotalAmountExclTax() {
		return totalAmountExclTax;
	}

	@Column(name = "TOTAL_AMOUNT_EXCL_TAX")
	public void setTotalAmountExclTax(double totalAmountExclTax) {
		this.totalAmountExclTax = totalAmountExclTax;
	}

	public int getIntDate() {
		return intDate;
	}

	@Column(name = "INT_DATE")
	public void setIntDate(int intDate) {
		this.intDate = intDate;
	}

	public String getDescription() {
		return description;
	}

	@Column(name = "DESCRIPTION")
	public void setDescription(String description) {
		this.description = description;
	}

	public String getHasAdditionalInfo() {
		return hasAdditionalInfo;
	}

	@Column(name = "HAS_ADDITIONAL_INFO")
	public void setHasAdditionalInfo(String hasAdditionalInfo) {
		this.hasAdditionalInfo = hasAdditionalInfo;
	}

	public String getIsStockReconciled() {
		return isStockReconciled;
	}

	@Column(name = "IS_STOCK_RECONCILED")
	public void setIsStockReconciled(String isStockReconciled) {
		this.isStockReconciled = isStockReconciled;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public int getVchGroup() {
		return vchGroup;
	}

	@Column(name = "VCH_GROUP")
	public void setVchGroup(int vchGroup) {
		this.vchGroup = vchGroup;
	}

	public String getVchType() {
		return vchType;
	}

	@Column(name = "VCH_TYPE")
	public void setVchType(String vchType) {
		this.vchType = vchType;
	}

	public String getVchNo() {
		return vchNo;
	}

	@Column(name = "VCH_NO")
	public void setVchNo(String vchNo) {
		this.vchNo = vchNo;
	}

	public long getLongDate() {
		return longDate;
	}

	/**
	 * The column is spelled LONGDATE without an underscore, unlike the field name longDate.
	 */
	@Column(name = "LONGDATE")
	public void setLongDate(long longDate) {
		this.longDate = longDate;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public String getLedgerName() {
		return ledgerName;
	}

	@Column(name = "LEDGER_NAME")
	public void setLedgerName(String ledgerName) {
		this.ledgerName = ledgerName;
	}

	public String getInventoryIO() {
		return inventoryIO;
	}

	@Column(name = "INVENTORY_IO")
	public void setInventoryIO(String inventoryIO) {
		this.inventoryIO = inventoryIO;
	}

	public String getTaxIO() {
		return taxIO;
	}

	@Column(name = "TAX_IO")
	public void setTaxIO(String taxIO) {
		this.taxIO = taxIO;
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

	public String getItemSupplyType() {
		return itemSupplyType;
	}

	@Column(name = "ITEM_SUPPLY_TYPE")
	public void setItemSupplyType(String itemSupplyType) {
		this.itemSupplyType = itemSupplyType;
	}

	public String getItemUnit() {
		return itemUnit;
	}

	@Column(name = "ITEM_UNIT")
	public void setItemUnit(String itemUnit) {
		this.itemUnit = itemUnit;
	}

	public String getItemAltUnit() {
		return itemAltUnit;
	}

	@Column(name = "ITEM_ALT_UNIT")
	public void setItemAltUnit(String itemAltUnit) {
		this.itemAltUnit = itemAltUnit;
	}

	public double getItemUnitConversion() {
		return itemUnitConversion;
	}

	/**
	 * Setter names here differ from their columns: setItemUnitConversion takes UNIT_CONVERSION and
	 * setItemUnitScale takes UNIT_DECIMAL_SCALE.
	 */
	@Column(name = "UNIT_CONVERSION")
	public void setItemUnitConversion(double itemUnitConversion) {
		this.itemUnitConversion = itemUnitConversion;
	}

	public int getItemUnitScale() {
		return itemUnitScale;
	}

	@Column(name = "UNIT_DECIMAL_SCALE")
	public void setItemUnitScale(int itemUnitScale) {
		this.itemUnitScale = itemUnitScale;
	}

	public long getItemGroupId() {
		return itemGroupId;
	}

	/**
	 * The group and category setters take the short column names GROUP_ID, GROUP_NAME, CATEGORY_ID
	 * and CATEGORY_NAME, without the ITEM_ prefix their field names carry.
	 */
	@Column(name = "GROUP_ID")
	public void setItemGroupId(long itemGroupId) {
		this.itemGroupId = itemGroupId;
	}

	public String getItemGroupName() {
		return itemGroupName;
	}

	@Column(name = "GROUP_NAME")
	public void setItemGroupName(String itemGroupName) {
		this.itemGroupName = itemGroupName;
	}

	public long getItemCategoryId() {
		return itemCategoryId;
	}

	@Column(name = "CATEGORY_ID")
	public void setItemCategoryId(long itemCategoryId) {
		this.itemCategoryId = itemCategoryId;
	}

	public String getItemCategoryName() {
		return itemCategoryName;
	}

	@Column(name = "CATEGORY_NAME")
	public void setItemCategoryName(String itemCategoryName) {
		this.itemCategoryName = itemCategoryName;
	}

	public double getActualTaxable() {
		return actualTaxable;
	}

	/**
	 * ACTUAL_TAXABLE and ACTUAL_TAX_AMOUNT appear only on these setters. A lookup for either
	 * column must match these exact strings.
	 */
	@Column(name = "ACTUAL_TAXABLE")
	public void setActualTaxable(double actualTaxable) {
		this.actualTaxable = actualTaxable;
	}

	public double getActualTaxAmount() {
		return actualTaxAmount;
	}

	@Column(name = "ACTUAL_TAX_AMOUNT")
	public void setActualTaxAmount(double actualTaxAmount) {
		this.actualTaxAmount = actualTaxAmount;
	}
}
