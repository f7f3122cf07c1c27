/*
 * Holds one INV_VOUCHER_MASTER row as a mutable bean. It covers the header's numbering and tax
 * flags, ledger references, parent, child and return links, receipt split, buyer and delivery
 * text, summed amounts, audit stamps and MDX_ text, plus two unpersisted fields. As with the line
 * bean, each persisted field carries @Fields with its column name, ID is the one @Identity, and
 * each setter carries @Column with its column. Several setter names differ from their columns,
 * such as setName for BUYER_NAME. Nothing is computed or validated: sums, grand total and payable
 * amount stay as set, while the date and user stamps are filled when the object is constructed.
 */
package px.peasx.db.models.pos;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__InvVoucherMaster;

// An invoice or other inventory voucher (INV_VOUCHER_MASTER); LEDGER_NAME and INVOICE_COUNT come from its views and sums.
@Table(tableName = "INV_VOUCHER_MASTER")
public class InvVoucherMaster implements T__InvVoucherMaster {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * VCH_GROUP is an int and VCH_TYPE a string. Both have neutral defaults, so a new header
	 * belongs to no particular group or type until they are set.
	 */
	@Fields(column = "VCH_GROUP")
	private int vchGroup = 0;

	@Fields(column = "VCH_TYPE")
	private String vchType = "";

	/**
	 * FYEAR is held as a string. Its accessors are getfYear and setfYear with a lowercase f,
	 * matching the field name, so a lookup by accessor name has to use that exact spelling.
	 */
	@Fields(column = "FYEAR")
	private String fYear = "";

	/**
	 * SL_NO, PREFIX and VCH_NO are stored separately, and no code here builds VCH_NO from the
	 * other two. With prefix "S" and slNo 12, vchNo still reads "" until it is set, so the three
	 * have to be changed together.
	 */
	@Fields(column = "SL_NO")
	private int slNo = 0;

	@Fields(column = "PREFIX")
	private String prefix = "";

	@Fields(column = "VCH_NO")
	private String vchNo = "";

	/**
	 * PRINT_NAME is free text with an empty default.
	 */
	@Fields(column = "PRINT_NAME")
	private String printName = "";

	/**
	 * INVENTORY_IO and TAX_IO are free strings defaulting to "". The line bean has fields of the
	 * same names, but this class copies nothing to or from it.
	 */
	@Fields(column = "INVENTORY_IO")
	private String inventoryIO = "";

	@Fields(column = "TAX_IO")
	private String taxIO = "";

	/**
	 * IS_INTERSTATE uses the "Y"/"N" spelling and defaults to "N".
	 */
	@Fields(column = "IS_INTERSTATE")
	private String isInterstate = "N";

	/**
	 * CREDIT_TERM is an int and DUE_DATE a long, both starting at 0. DUE_DATE is not worked out
	 * from the term and LONGDATE; with a term of 30 it stays 0 until setDueDate is called.
	 */
	@Fields(column = "CREDIT_TERM")
	private int creditTerm = 0;

	@Fields(column = "DUE_DATE")
	private long dueDate = 0L;

	/**
	 * Unlike the "Y"/"N" flags, IS_INCLUSIVE_OF_TAX and IS_DISC_IN_PERCENTAGE default to "YES". A
	 * comparison against "Y" would not match these defaults.
	 */
	@Fields(column = "IS_INCLUSIVE_OF_TAX")
	private String isInclusiveOfTax = "YES";

	@Fields(column = "IS_DISC_IN_PERCENTAGE")
	private String isDiscountInPercentage = "YES";

	/**
	 * IS_GST_REGISTERED is back to the "Y"/"N" spelling and defaults to "N".
	 */
	@Fields(column = "IS_GST_REGISTERED")
	private String isGSTRegistered = "N";

	/**
	 * E-way bill number and date are both plain strings. The date is not parsed or checked here.
	 */
	@Fields(column = "EWAY_BILL_NO")
	private String ewayBillNo = "";

	@Fields(column = "EWAY_BILL_DATE")
	private String ewayBillDate = "";

	/**
	 * The field is named transporter, but its setter and annotation use TRANSPORTER_NAME.
	 */
	@Fields(column = "TRANSPORTER_NAME")
	private String transporter = "";

	@Fields(column = "VEHICLE_NO")
	private String vehicleNo = "";

	/**
	 * LONGDATE defaults to System.currentTimeMillis(), milliseconds since the epoch, read when the
	 * object is constructed. An instance built at 10:00 and saved at 10:05 therefore keeps the
	 * 10:00 value unless setLongDate is called.
	 */
	@Fields(column = "LONGDATE")
	private long longDate = System.currentTimeMillis();

	/**
	 * CUSTOMER_ID and LEDGER_ID are separate long references starting at 0. Setting one does not
	 * touch the other, nor the ledgerName field below.
	 */
	@Fields(column = "CUSTOMER_ID")
	private long customerId = 0L;

	@Fields(column = "LEDGER_ID")
	private long ledgerId = 0L;

	/**
	 * The account, tax, extra charge, adjustment and round-off ledger references are plain longs
	 * defaulting to 0. None is checked against the amounts they sit beside.
	 */
	@Fields(column = "AC_LEDGER")
	private long acLedger = 0L;

	@Fields(column = "TAX_LEDGER")
	private long taxLedger = 0L;

	@Fields(column = "EXTRA_CHARGE_LEDGER")
	private long extraChargeLedger = 0L;

	@Fields(column = "ADJUSTMENT_LEDGER")
	private long adjustmentLedger = 0L;

	@Fields(column = "ROUND_OFF_LEDGER")
	private long roundOffLedger = 0L;

	/**
	 * The ACID_ columns are a further set of long references, all starting at 0. This class keeps
	 * no link between them and the ledger fields above.
	 */
	@Fields(column = "ACID_PARTY")
	private long acidParty = 0L;

	@Fields(column = "ACID_ACCOUNT")
	private long acidAccount = 0L;

	@Fields(column = "ACID_TAX")
	private long acidTax = 0L;

	@Fields(column = "ACID_EXT_CHARGE")
	private long acidExtCharge = 0L;

	@Fields(column = "ACID_ADJUSTMENT")
	private long acidAdjustment = 0L;

	@Fields(column = "ACID_ROFF")
	private long acidRoff = 0L;

	@Fields(column = "ACID_CASH_RCPT")
	private long acidCashRcpt = 0L;

	@Fields(column = "ACID_BANK_RCPT")
	private long acidBankRcpt = 0L;

	@Fields(column = "ACID_CASH_RCPT_CR")
	private long acidCashRcptCr = 0L;

	@Fields(column = "ACID_BANK_RCPT_CR")
	private long acidBankRcptCr = 0L;

	/**
	 * A parent link is kept as ID, type and voucher number together. All three are set
	 * independently, so an ID of 7 can sit beside an empty type until each is filled.
	 */
	@Fields(column = "PARENT_ID")
	private long parentId = 0L;

	@Fields(column = "PARENT_TYPE")
	private String parentType = "";

	@Fields(column = "PARENT_VCH_NO")
	private String parentVchNo = "";

	/**
	 * The child link has the same three-part shape as the parent link, with the same independent
	 * defaults.
	 */
	@Fields(column = "CHILD_ID")
	private long childId = 0L;

	@Fields(column = "CHILD_TYPE")
	private String childType = "";

	@Fields(column = "CHILD_VCH_NO")
	private String childVchNo = "";

	/**
	 * The return link adds an amount to the ID, type and number. RETURN_VCH_AMOUNT is a double
	 * starting at 0.
	 */
	@Fields(column = "RETURN_VCH_ID")
	private long returnVchId = 0L;

	@Fields(column = "RETURN_VCH_TYPE")
	private String returnVchType = "";

	@Fields(column = "RETURN_VCH_NO")
	private String returnVchNo = "";

	@Fields(column = "RETURN_VCH_AMOUNT")
	private double returnVchAmount = 0d;

	/**
	 * RETURN_ADJUSTED_BY and RETURN_ADJUSTED_ON are longs starting at 0. Unlike CREATE_ON, the
	 * date is not taken from the clock at construction.
	 */
	@Fields(column = "RETURN_ADJUSTED_BY")
	private long returnAdjustedBy = 0L;

	@Fields(column = "RETURN_ADJUSTED_ON")
	private long returnAdjustedOn = 0L;

	/**
	 * These are the cash and bank ledger and voucher IDs for a receipt. The field names use rcpt
	 * while the columns spell out RECEIPT_.
	 */
	@Fields(column = "RECEIPT_CASH_LEDGER_ID")
	private long rcptCashLedgerId = 0L;

	@Fields(column = "RECEIPT_BANK_LEDGER_ID")
	private long rcptBankLedgerId = 0L;

	@Fields(column = "RECEIPT_CASH_VCH_ID")
	private long rcptCashVchId = 0L;

	@Fields(column = "RECEIPT_BANK_VCH_ID")
	private long rcptBankVchId = 0L;

	/**
	 * The cash and bank receipt amounts and their total are stored separately. With 300 in cash
	 * and 200 to bank, RECEIPT_TOTAL reads 0 until it is set to 500.
	 */
	@Fields(column = "RECEIPT_TO_CASH")
	private double rcptCash = 0d;

	@Fields(column = "RECEIPT_TO_BANK")
	private double rcptBank = 0d;

	@Fields(column = "RECEIPT_TOTAL")
	private double rcptTotal = 0d;

	/**
	 * Cash from and to the customer are two separate doubles. Neither is derived from
	 * PAYABLE_AMOUNT or from the receipt fields.
	 */
	@Fields(column = "CASH_FROM_CUSTOMER")
	private double cashFromCustomer = 0d;

	@Fields(column = "CASH_TO_CUSTOMER")
	private double cashToCustomer = 0d;

	/**
	 * CALCULATE_POINT uses the "YES"/"NO" spelling and defaults to "NO". POINT_REDEEMED is stored
	 * as a double, independent of that flag.
	 */
	@Fields(column = "CALCULATE_POINT")
	private String calculatePoint = "NO";

	@Fields(column = "POINT_REDEEMED")
	private double pointRedeemed = 0d;

	/**
	 * Bill and order numbers and dates are free strings. None of the dates is parsed here.
	 */
	@Fields(column = "BILL_NO")
	private String billNo = "";

	@Fields(column = "BILL_DATE")
	private String billDate = "";

	@Fields(column = "ORDER_NO")
	private String orderNo = "";

	@Fields(column = "ORDER_DATE")
	private String orderDate = "";

	/**
	 * Two challan slots, each with a number and a date string. A third challan has no field in
	 * this class.
	 */
	@Fields(column = "CHALLAN_NO1")
	private String challanNo1 = "";

	@Fields(column = "CHALLAN_DATE1")
	private String challanDate1 = "";

	@Fields(column = "CHALLAN_NO2")
	private String challanNo2 = "";

	@Fields(column = "CHALLAN_DATE2")
	private String challanDate2 = "";

	/**
	 * Buyer details use short field names (name, address, phoneNo) but BUYER_ column names. The
	 * setters carry the BUYER_ names.
	 */
	@Fields(column = "BUYER_NAME")
	private String name = "";

	@Fields(column = "BUYER_ADDRESS")
	private String address = "";

	@Fields(column = "BUYER_PHONE_NO")
	private String phoneNo = "";

	@Fields(column = "BUYER_GSTN")
	private String buyerGSTN = "";

	/**
	 * Delivery mode, address and note, plus OTHER_NOTE, are free text with empty defaults.
	 */
	@Fields(column = "DELIVERY_MODE")
	private String deliveryMode = "";

	@Fields(column = "DELIVERY_ADDRESS")
	private String deliveryAddr = "";

	@Fields(column = "DELIVERY_NOTE")
	private String deliveryNote = "";

	@Fields(column = "OTHER_NOTE")
	private String otherNote = "";

	/**
	 * EXTRA_CHARGE_HEAD holds the label text. The amount sits in EXTRA_CHARGE and the ledger in
	 * EXTRA_CHARGE_LEDGER, and the three are set separately.
	 */
	@Fields(column = "EXTRA_CHARGE_HEAD")
	private String extraChargeHead = "";

	/**
	 * ITEM_COUNT and PKT_COUNT are ints that are not counted from any line list here.
	 */
	@Fields(column = "ITEM_COUNT")
	private int itemCount = 0;

	@Fields(column = "PKT_COUNT")
	private int pktCount = 0;

	/**
	 * TOTAL_WEIGHT is kept as text, not as a number, so no arithmetic is done on it in this class.
	 */
	@Fields(column = "TOTAL_WEIGHT")
	private String totalWeight = "";

	/**
	 * TOTAL_QNTY is an int, so it holds whole numbers only, unlike the double quantity fields of
	 * the line bean.
	 */
	@Fields(column = "TOTAL_QNTY")
	private int totalQnty = 0;

	/**
	 * SUM_MRP and the billed sums are stored totals. No method adds them up from line rows.
	 */
	@Fields(column = "SUM_MRP")
	private double sumMRP = 0d;

	@Fields(column = "SUM_BILLED_AMOUNT")
	private double sumBilledAmount = 0d;

	@Fields(column = "SUM_BILLED_AMOUNT_INCL_TAX")
	private double sumBilledAmountInclTax = 0d;

	/**
	 * The TREAD discount sums come in plain and including-tax forms; there is no excluding-tax
	 * form here.
	 */
	@Fields(column = "SUM_TREAD_DISCOUNT")
	private double sumTreadDiscount = 0d;

	@Fields(column = "SUM_TREAD_DISCOUNT_INCL_TAX")
	private double sumTreadDiscountInclTax = 0d;

	/**
	 * The header keeps its own cash discount percentage and amounts. They are independent of the
	 * per-line cash discount fields.
	 */
	@Fields(column = "CASH_DISC_PERCENTAGE")
	private double cashDiscPercentage = 0d;

	@Fields(column = "CASH_DISC_AMOUNT")
	private double cashDiscAmount = 0d;

	@Fields(column = "CASH_DISC_AMOUNT_INCL_TAX")
	private double cashDiscAmountInclTax = 0d;

	/**
	 * The combined discount totals are not summed here from the TREAD and cash discount values.
	 */
	@Fields(column = "TOTAL_DISC_AMOUNT")
	private double totalDiscAmount = 0d;

	@Fields(column = "TOTAL_DISC_AMOUNT_INCL_TAX")
	private double totalDiscAmountInclTax = 0d;

	/**
	 * SUM_ITEM_TOTAL and SUM_BILL_SUNDRY are two stored sums starting at 0.
	 */
	@Fields(column = "SUM_ITEM_TOTAL")
	private double sumItemTotal = 0d;

	@Fields(column = "SUM_BILL_SUNDRY")
	private double sumBillSundry = 0d;

	/**
	 * TAXABLE_VALUE and TAX_AMOUNT are stored as given. TAX_AMOUNT is not calculated from
	 * TAXABLE_VALUE by any code here.
	 */
	@Fields(column = "TAXABLE_VALUE")
	private double taxableValue = 0d;

	@Fields(column = "TAX_AMOUNT")
	private double taxAmount = 0d;

	/**
	 * TOTAL_AMOUNT is a stored double, set separately from the sums above.
	 */
	@Fields(column = "TOTAL_AMOUNT")
	private double totalAmount = 0d;

	/**
	 * EXTRA_CHARGE, ADJUSTMENT and ROUND_OFF are the amounts beside the matching ledger
	 * references. Each is a double starting at 0.
	 */
	@Fields(column = "EXTRA_CHARGE")
	private double extraCharge = 0d;

	@Fields(column = "ADJUSTMENT")
	private double adjustment = 0d;

	@Fields(column = "ROUND_OFF")
	private double roundOff = 0d;

	/**
	 * GRAND_TOTAL is not derived from the fields above. With a total of 1000, an extra charge of
	 * 50 and a round-off of 0.4, it stays 0 until setGrandTotal is called.
	 */
	@Fields(column = "GRAND_TOTAL")
	private double grandTotal = 0d;

	/**
	 * PAYABLE_AMOUNT is likewise stored as set, separate from GRAND_TOTAL and the receipt amounts.
	 */
	@Fields(column = "PAYABLE_AMOUNT")
	private double payableAmount = 0d;

	/**
	 * CREATE_ON and MODIFY_ON each call System.currentTimeMillis() on their own. On a new object
	 * the two can differ by a millisecond, and both reflect when the object was built, not when it
	 * was saved.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = System.currentTimeMillis();

	/**
	 * CREATE_BY copies the value of Application.PEASX_USER_ID at construction. A later change to
	 * that value does not reach instances that already exist.
	 */
	@Fields(column = "CREATE_BY")
	private long createBy = Application.PEASX_USER_ID;

	/**
	 * MODIFY_ON starts at construction time like CREATE_ON. A later edit keeps the old stamp
	 * unless setModifyOn is called.
	 */
	@Fields(column = "MODIFY_ON")
	private long modifyOn = System.currentTimeMillis();

	/**
	 * MODIFY_BY copies Application.PEASX_USER_ID at construction, the same way CREATE_BY does.
	 */
	@Fields(column = "MODIFY_BY")
	private long modifyBy = Application.PEASX_USER_ID;

	/**
	 * IS_ACTIVE uses "Y"/"N" and starts at "Y", so a new header counts as active.
	 */
	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	/**
	 * The reference link is an ID, a REF_BY string, a number and a date string. All four are set
	 * independently.
	 */
	@Fields(column = "REF_ID")
	private long refId = 0L;

	@Fields(column = "REF_BY")
	private String refBy = "";

	@Fields(column = "REF_NO")
	private String refNo = "";

	@Fields(column = "REF_DATE")
	private String refDate = "";

	/**
	 * VCH_STATUS defaults to an empty string. This class gives its values no fixed set.
	 */
	@Fields(column = "VCH_STATUS")
	private String vchStatus = "";

	/**
	 * The MDX_ fields are an ID and text for the doctor, patient and prescription. Only the doctor
	 * has a numeric ID, and the prescription date is kept as text.
	 */
	@Fields(column = "MDX_DOC_ID")
	private long mdxDoctorId = 0L;

	@Fields(column = "MDX_DOC_NAME")
	private String mdxDoctorName = "";

	@Fields(column = "MDX_DOC_PHONE")
	private String mdxDoctorPhone = "";

	@Fields(column = "MDX_PATIENT_NAME")
	private String mdxPatientName = "";

	@Fields(column = "MDX_PATIENT_PHONE")
	private String mdxPatientPhone = "";

	@Fields(column = "MDX_PRESCRIPTION_NO")
	private String mdxPrescriptionNo = "";

	@Fields(column = "MDX_PRESCRIPTION_DT")
	private String mdxPrescriptionDt = "";

	private String ledgerName = "";
	private int invoiceCount = 0;

	public long getId() {
		return id;
	}

	/**
	 * Every setter here only assigns its field. There is no validation, and String setters accept
	 * null even though every String field starts non-null.
	 */
	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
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

	public String getfYear() {
		return fYear;
	}

	/**
	 * The setter keeps the lowercase f of the field, setfYear, while its column is FYEAR.
	 */
	@Column(name = "FYEAR")
	public void setfYear(String fYear) {
		this.fYear = fYear;
	}

	public int getSlNo() {
		return slNo;
	}

	@Column(name = "SL_NO")
	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	public String getPrefix() {
		return prefix;
	}

	@Column(name = "PREFIX")
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getVchNo() {
		return vchNo;
	}

	@Column(name = "VCH_NO")
	public void setVchNo(String vchNo) {
		this.vchNo = vchNo;
	}

	public String getPrintName() {
		return printName;
	}

	@Column(name = "PRINT_NAME")
	public void setPrintName(String printName) {
		this.printName = printName;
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

	public String getIsInterstate() {
		return isInterstate;
	}

	@Column(name = "IS_INTERSTATE")
	public void setIsInterstate(String isInterstate) {
		this.isInterstate = isInterstate;
	}

	public int getCreditTerm() {
		return creditTerm;
	}

	@Column(name = "CREDIT_TERM")
	public void setCreditTerm(int creditTerm) {
		this.creditTerm = creditTerm;
	}

	public long getDueDate() {
		return dueDate;
	}

	@Column(name = "DUE_DATE")
	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}

	public String getIsInclusiveOfTax() {
		return isInclusiveOfTax;
	}

	/**
	 * The setter stores any string. Nothing maps "Y" to "YES", so the spelling a caller passes is
	 * the spelling kept.
	 */
	@Column(name = "IS_INCLUSIVE_OF_TAX")
	public void setIsInclusiveOfTax(String isInclusiveOfTax) {
		this.isInclusiveOfTax = isInclusiveOfTax;
	}

	public String getIsDiscountInPercentage() {
		return isDiscountInPercentage;
	}

	@Column(name = "IS_DISC_IN_PERCENTAGE")
	public void setIsDiscountInPercentage(String isDiscountInPercentage) {
		this.isDiscountInPercentage = isDiscountInPercentage;
	}

	public String getIsGSTRegistered() {
		return isGSTRegistered;
	}

	@Column(name = "IS_GST_REGISTERED")
	public void setIsGSTRegistered(String isGSTRegistered) {
		this.isGSTRegistered = isGSTRegistered;
	}

	public String getEwayBillNo() {
		return ewayBillNo;
	}

	@Column(name = "EWAY_BILL_NO")
	public void setEwayBillNo(String ewayBillNo) {
		this.ewayBillNo = ewayBillNo;
	}

	public String getEwayBillDate() {
		return ewayBillDate;
	}

	@Column(name = "EWAY_BILL_DATE")
	public void setEwayBillDate(String ewayBillDate) {
		this.ewayBillDate = ewayBillDate;
	}

	public String getTransporter() {
		return transporter;
	}

	/**
	 * setTransporter is the setter for the TRANSPORTER_NAME column.
	 */
	@Column(name = "TRANSPORTER_NAME")
	public void setTransporter(String transporter) {
		this.transporter = transporter;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	@Column(name = "VEHICLE_NO")
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public long getLongDate() {
		return longDate;
	}

	/**
	 * Calling this replaces the clock value taken at construction; loading a stored date depends
	 * on this setter being called.
	 */
	@Column(name = "LONGDATE")
	public void setLongDate(long longDate) {
		this.longDate = longDate;
	}

	public long getCustomerId() {
		return customerId;
	}

	@Column(name = "CUSTOMER_ID")
	public void setCustomerId(long customerId) {
		this.customerId = customerId;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public long getAcLedger() {
		return acLedger;
	}

	@Column(name = "AC_LEDGER")
	public void setAcLedger(long acLedger) {
		this.acLedger = acLedger;
	}

	public long getTaxLedger() {
		return taxLedger;
	}

	@Column(name = "TAX_LEDGER")
	public void setTaxLedger(long taxLedger) {
		this.taxLedger = taxLedger;
	}

	public long getExtraChargeLedger() {
		return extraChargeLedger;
	}

	@Column(name = "EXTRA_CHARGE_LEDGER")
	public void setExtraChargeLedger(long extraChargeLedger) {
		this.extraChargeLedger = extraChargeLedger;
	}

	public long getAdjustmentLedger() {
		return adjustmentLedger;
	}

	@Column(name = "ADJUSTMENT_LEDGER")
	public void setAdjustmentLedger(long adjustmentLedger) {
		this.adjustmentLedger = adjustmentLedger;
	}

	public long getRoundOffLedger() {
		return roundOffLedger;
	}

	@Column(name = "ROUND_OFF_LEDGER")
	public void setRoundOffLedger(long roundOffLedger) {
		this.roundOffLedger = roundOffLedger;
	}

	public long getAcidParty() {
		return acidParty;
	}

	@Column(name = "ACID_PARTY")
	public void setAcidParty(long acidParty) {
		this.acidParty = acidParty;
	}

	public long getAcidAccount() {
		return acidAccount;
	}

	@Column(name = "ACID_ACCOUNT")
	public void setAcidAccount(long acidAccount) {
		this.acidAccount = acidAccount;
	}

	public long getAcidTax() {
		return acidTax;
	}

	@Column(name = "ACID_TAX")
	public void setAcidTax(long acidTax) {
		this.acidTax = acidTax;
	}

	public long getAcidExtCharge() {
		return acidExtCharge;
	}

	@Column(name = "ACID_EXT_CHARGE")
	public void setAcidExtCharge(long acidExtCharge) {
		this.acidExtCharge = acidExtCharge;
	}

	public long getAcidAdjustment() {
		return acidAdjustment;
	}

	@Column(name = "ACID_ADJUSTMENT")
	public void setAcidAdjustment(long acidAdjustment) {
		this.acidAdjustment = acidAdjustment;
	}

	public long getAcidRoff() {
		return acidRoff;
	}

	@Column(name = "ACID_ROFF")
	public void setAcidRoff(long acidRoff) {
		this.acidRoff = acidRoff;
	}

	public long getAcidCashRcpt() {
		return acidCashRcpt;
	}

	@Column(name = "ACID_CASH_RCPT")
	public void setAcidCashRcpt(long acidCashRcpt) {
		this.acidCashRcpt = acidCashRcpt;
	}

	public long getAcidBankRcpt() {
		return acidBankRcpt;
	}

	@Column(name = "ACID_BANK_RCPT")
	public void setAcidBankRcpt(long acidBankRcpt) {
		this.acidBankRcpt = acidBankRcpt;
	}

	public long getAcidCashRcptCr() {
		return acidCashRcptCr;
	}

	@Column(name = "ACID_CASH_RCPT_CR")
	public void setAcidCashRcptCr(long acidCashRcptCr) {
		this.acidCashRcptCr = acidCashRcptCr;
	}

	public long getAcidBankRcptCr() {
		return acidBankRcptCr;
	}

	@Column(name = "ACID_BANK_RCPT_CR")
	public void setAcidBankRcptCr(long acidBankRcptCr) {
		this.acidBankRcptCr = acidBankRcptCr;
	}

	public long getParentId() {
		return parentId;
	}

	@Column(name = "PARENT_ID")
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public String getParentType() {
		return parentType;
	}

	@Column(name = "PARENT_TYPE")
	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public String getParentVchNo() {
		return parentVchNo;
	}

	@Column(name = "PARENT_VCH_NO")
	public void setParentVchNo(String parentVchNo) {
		this.parentVchNo = parentVchNo;
	}

	public long getChildId() {
		return childId;
	}

	@Column(name = "CHILD_ID")
	public void setChildId(long childId) {
		this.childId = childId;
	}

	public String getChildType() {
		return childType;
	}

	@Column(name = "CHILD_TYPE")
	public void setChildType(String childType) {
		this.childType = childType;
	}

	public String getChildVchNo() {
		return childVchNo;
	}

	@Column(name = "CHILD_VCH_NO")
	public void setChildVchNo(String childVchNo) {
		this.childVchNo = childVchNo;
	}

	public long getReturnVchId() {
		return returnVchId;
	}

	@Column(name = "RETURN_VCH_ID")
	public void setReturnVchId(long returnVchId) {
		this.returnVchId = returnVchId;
	}

	public String getReturnVchType() {
		return returnVchType;
	}

	@Column(name = "RETURN_VCH_TYPE")
	public void setReturnVchType(String returnVchType) {
		this.returnVchType = returnVchType;
	}

	public String getReturnVchNo() {
		return returnVchNo;
	}

	@Column(name = "RETURN_VCH_NO")
	public void setReturnVchNo(String returnVchNo) {
		this.returnVchNo = returnVchNo;
	}

	public double getReturnVchAmount() {
		return returnVchAmount;
	}

	@Column(name = "RETURN_VCH_AMOUNT")
	public void setReturnVchAmount(double returnVchAmount) {
		this.returnVchAmount = returnVchAmount;
	}

	public long getReturnAdjustedBy() {
		return returnAdjustedBy;
	}

	@Column(name = "RETURN_ADJUSTED_BY")
	public void setReturnAdjustedBy(long returnAdjustedBy) {
		this.returnAdjustedBy = returnAdjustedBy;
	}

	public long getReturnAdjustedOn() {
		return returnAdjustedOn;
	}

	@Column(name = "RETURN_ADJUSTED_ON")
	public void setReturnAdjustedOn(long returnAdjustedOn) {
		this.returnAdjustedOn = returnAdjustedOn;
	}

	public long getRcptCashLedgerId() {
		return rcptCashLedgerId;
	}

	@Column(name = "RECEIPT_CASH_LEDGER_ID")
	public void setRcptCashLedgerId(long rcptCashLedgerId) {
		this.rcptCashLedgerId = rcptCashLedgerId;
	}

	public long getRcptBankLedgerId() {
		return rcptBankLedgerId;
	}

	@Column(name = "RECEIPT_BANK_LEDGER_ID")
	public void setRcptBankLedgerId(long rcptBankLedgerId) {
		this.rcptBankLedgerId = rcptBankLedgerId;
	}

	public long getRcptCashVchId() {
		return rcptCashVchId;
	}

	@Column(name = "RECEIPT_CASH_VCH_ID")
	public void setRcptCashVchId(long rcptCashVchId) {
		this.rcptCashVchId = rcptCashVchId;
	}

	public long getRcptBankVchId() {
		return rcptBankVchId;
	}

	@Column(name = "RECEIPT_BANK_VCH_ID")
	public void setRcptBankVchId(long rcptBankVchId) {
		this.rcptBankVchId = rcptBankVchId;
	}

	public double getRcptCash() {
		return rcptCash;
	}

	/**
	 * The receipt setters use short names (setRcptCash, setRcptBank, setRcptTotal) for
	 * RECEIPT_TO_CASH, RECEIPT_TO_BANK and RECEIPT_TOTAL.
	 */
	@Column(name = "RECEIPT_TO_CASH")
	public void setRcptCash(double rcptCash) {
		this.rcptCash = rcptCash;
	}

	public double getRcptBank() {
		return rcptBank;
	}

	@Column(name = "RECEIPT_TO_BANK")
	public void setRcptBank(double rcptBank) {
		this.rcptBank = rcptBank;
	}

	public double getRcptTotal() {
		return rcptTotal;
	}

	@Column(name = "RECEIPT_TOTAL")
	public void setRcptTotal(double rcptTotal) {
		this.rcptTotal = rcptTotal;
	}

	public double getCashFromCustomer() {
		return cashFromCustomer;
	}

	@Column(name = "CASH_FROM_CUSTOMER")
	public void setCashFromCustomer(double cashFromCustomer) {
		this.cashFromCustomer = cashFromCustomer;
	}

	public double getCashToCustomer() {
		return cashToCustomer;
	}

	@Column(name = "CASH_TO_CUSTOMER")
	public void setCashToCustomer(double cashToCustomer) {
		this.cashToCustomer = cashToCustomer;
	}

	public String getCalculatePoint() {
		return calculatePoint;
	}

	@Column(name = "CALCULATE_POINT")
	public void setCalculatePoint(String calculatePoint) {
		this.calculatePoint = calculatePoint;
	}

	public double getPointRedeemed() {
		return pointRedeemed;
	}

	@Column(name = "POINT_REDEEMED")
	public void setPointRedeemed(double pointRedeemed) {
		this.pointRedeemed = pointRedeemed;
	}

	public String getBillNo() {
		return billNo;
	}

	@Column(name = "BILL_NO")
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBillDate() {
		return billDate;
	}

	@Column(name = "BILL_DATE")
	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	@Column(name = "ORDER_NO")
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	@Column(name = "ORDER_DATE")
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getChallanNo1() {
		return challanNo1;
	}

	@Column(name = "CHALLAN_NO1")
	public void setChallanNo1(String challanNo1) {
		this.challanNo1 = challanNo1;
	}

	public String getChallanDate1() {
		return challanDate1;
	}

	@Column(name = "CHALLAN_DATE1")
	public void setChallanDate1(String challanDate1) {
		this.challanDate1 = challanDate1;
	}

	public String getChallanNo2() {
		return challanNo2;
	}

	@Column(name = "CHALLAN_NO2")
	public void setChallanNo2(String challanNo2) {
		this.challanNo2 = challanNo2;
	}

	public String getChallanDate2() {
		return challanDate2;
	}

	@Column(name = "CHALLAN_DATE2")
	public void setChallanDate2(String challanDate2) {
		this.challanDate2 = challanDate2;
	}

	public String getName() {
		return name;
	}

	/**
	 * setName, setAddress and setPhoneNo take the BUYER_NAME, BUYER_ADDRESS and BUYER_PHONE_NO
	 * columns.
	 */
	@Column(name = "BUYER_NAME")
	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	@Column(name = "BUYER_ADDRESS")
	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	@Column(name = "BUYER_PHONE_NO")
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getBuyerGSTN() {
		return buyerGSTN;
	}

	@Column(name = "BUYER_GSTN")
	public void setBuyerGSTN(String buyerGSTN) {
		this.buyerGSTN = buyerGSTN;
	}

	public String getDeliveryMode() {
		return deliveryMode;
	}

	@Column(name = "DELIVERY_MODE")
	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public String getDeliveryAddr() {
		return deliveryAddr;
	}

	@Column(name = "DELIVERY_ADDRESS")
	public void setDeliveryAddr(String deliveryAddr) {
		this.deliveryAddr = deliveryAddr;
	}

	public String getDeliveryNote() {
		return deliveryNote;
	}

	@Column(name = "DELIVERY_NOTE")
	public void setDeliveryNote(String deliveryNote) {
		this.deliveryNote = deliveryNote;
	}

	public String getOtherNote() {
		return otherNote;
	}

	@Column(name = "OTHER_NOTE")
	public void setOtherNote(String otherNote) {
		this.otherNote = otherNote;
	}

	public String getExtraChargeHead() {
		return extraChargeHead;
	}

	@Column(name = "EXTRA_CHARGE_HEAD")
	public void setExtraChargeHead(String extraChargeHead) {
		this.extraChargeHead = extraChargeHead;
	}

	public int getItemCount() {
		return itemCount;
	}

	@Column(name = "ITEM_COUNT")
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public int getPktCount() {
		return pktCount;
	}

	@Column(name = "PKT_COUNT")
	public void setPktCount(int pktCount) {
		this.pktCount = pktCount;
	}

	public String getTotalWeight() {
		return totalWeight;
	}

	@Column(name = "TOTAL_WEIGHT")
	public void setTotalWeight(String totalWeight) {
		this.totalWeight = totalWeight;
	}

	public int getTotalQnty() {
		return totalQnty;
	}

	@Column(name = "TOTAL_QNTY")
	public void setTotalQnty(int totalQnty) {
		this.totalQnty = totalQnty;
	}

	public double getSumMRP() {
		return sumMRP;
	}

	/**
	 * The setter is spelled setSumMRP with capital letters, to match the field sumMRP.
	 */
	@Column(name = "SUM_MRP")
	public void setSumMRP(double sumMRP) {
		this.sumMRP = sumMRP;
	}

	public double getSumBilledAmount() {
		return sumBilledAmount;
	}

	@Column(name = "SUM_BILLED_AMOUNT")
	public void setSumBilledAmount(double sumBilledAmount) {
		this.sumBilledAmount = sumBilledAmount;
	}

	public double getSumBilledAmountInclTax() {
		return sumBilledAmountInclTax;
	}

	@Column(name = "SUM_BILLED_AMOUNT_INCL_TAX")
	public void setSumBilledAmountInclTax(double sumBilledAmountInclTax) {
		this.sumBilledAmountInclTax = sumBilledAmountInclTax;
	}

	public double getSumTreadDiscount() {
		return sumTreadDiscount;
	}

	@Column(name = "SUM_TREAD_DISCOUNT")
	public void setSumTreadDiscount(double sumTreadDiscount) {
		this.sumTreadDiscount = sumTreadDiscount;
	}

	public double getSumTreadDiscountInclTax() {
		return sumTreadDiscountInclTax;
	}

	@Column(name = "SUM_TREAD_DISCOUNT_INCL_TAX")
	public void setSumTreadDiscountInclTax(double sumTreadDiscountInclTax) {
		this.sumTreadDiscountInclTax = sumTreadDiscountInclTax;
	}

	public double getCashDiscPercentage() {
		return cashDiscPercentage;
	}

	@Column(name = "CASH_DISC_PERCENTAGE")
	public void setCashDiscPercentage(double cashDiscPercentage) {
		this.cashDiscPercentage = cashDiscPercentage;
	}

	public double getCashDiscAmount() {
		return cashDiscAmount;
	}

	@Column(name = "CASH_DISC_AMOUNT")
	public void setCashDiscAmount(double cashDiscAmount) {
		this.cashDiscAmount = cashDiscAmount;
	}

	public double getCashDiscAmountInclTax() {
		return cashDiscAmountInclTax;
	}

	@Column(name = "CASH_DISC_AMOUNT_INCL_TAX")
	public void setCashDiscAmountInclTax(double cashDiscAmountInclTax) {
		this.cashDiscAmountInclTax = cashDiscAmountInclTax;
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

	public double getSumItemTotal() {
		return sumItemTotal;
	}

	@Column(name = "SUM_ITEM_TOTAL")
	public void setSumItemTotal(double sumItemTotal) {
		this.sumItemTotal = sumItemTotal;
	}

	public double getSumBillSundry() {
		return sumBillSundry;
	}

	@Column(name = "SUM_BILL_SUNDRY")
	public void setSumBillSundry(double sumBillSundry) {
		this.sumBillSundry = sumBillSundry;
	}

	public double getTaxableValue() {
		return taxableValue;
	}

	@Column(name = "TAXABLE_VALUE")
	public void setTaxableValue(double taxableValue) {
		this.taxableValue = taxableValue;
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

	public double getExtraCharge() {
		return extraCharge;
	}

	@Column(name = "EXTRA_CHARGE")
	public void setExtraCharge(double extraCharge) {
		this.extraCharge = extraCharge;
	}

	public double getAdjustment() {
		return adjustment;
	}

	@Column(name = "ADJUSTMENT")
	public void setAdjustment(double adjustment) {
		this.adjustment = adjustment;
	}

	public double getRoundOff() {
		return roundOff;
	}

	@Column(name = "ROUND_OFF")
	public void setRoundOff(double roundOff) {
		this.roundOff = roundOff;
	}

	public double getGrandTotal() {
		return grandTotal;
	}

	@Column(name = "GRAND_TOTAL")
	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}

	public double getPayableAmount() {
		return payableAmount;
	}

	@Column(name = "PAYABLE_AMOUNT")
	public void setPayableAmount(double payableAmount) {
		this.payableAmount = payableAmount;
	}

	public long getCreateOn() {
		return createOn;
	}

	/**
	 * Without this call, CREATE_ON keeps the construction-time clock value, even when the object
	 * stands for an older row.
	 */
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

	public long getRefId() {
		return refId;
	}

	@Column(name = "REF_ID")
	public void setRefId(long refId) {
		this.refId = refId;
	}

	public String getRefBy() {
		return refBy;
	}

	@Column(name = "REF_BY")
	public void setRefBy(String refBy) {
		this.refBy = refBy;
	}

	public String getRefNo() {
		return refNo;
	}

	@Column(name = "REF_NO")
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getRefDate() {
		return refDate;
	}

	@Column(name = "REF_DATE")
	public void setRefDate(String refDate) {
		this.refDate = refDate;
	}

	public String getVchStatus() {
		return vchStatus;
	}

	@Column(name = "VCH_STATUS")
	public void setVchStatus(String vchStatus) {
		this.vchStatus = vchStatus;
	}

	public long getMdxDoctorId() {
		return mdxDoctorId;
	}

	/**
	 * The doctor setters use full words (Doctor) while the columns use MDX_DOC_.
	 */
	@Column(name = "MDX_DOC_ID")
	public void setMdxDoctorId(long mdxDoctorId) {
		this.mdxDoctorId = mdxDoctorId;
	}

	public String getMdxDoctorName() {
		return mdxDoctorName;
	}

	@Column(name = "MDX_DOC_NAME")
	public void setMdxDoctorName(String mdxDoctorName) {
		this.mdxDoctorName = mdxDoctorName;
	}

	public String getMdxDoctorPhone() {
		return mdxDoctorPhone;
	}

	@Column(name = "MDX_DOC_PHONE")
	public void setMdxDoctorPhone(String mdxDoctorPhone) {
		this.mdxDoctorPhone = mdxDoctorPhone;
	}

	public String getMdxPatientName() {
		return mdxPatientName;
	}

	@Column(name = "MDX_PATIENT_NAME")
	public void setMdxPatientName(String mdxPatientName) {
		this.mdxPatientName = mdxPatientName;
	}

	public String getMdxPatientPhone() {
		return mdxPatientPhone;
	}

	@Column(name = "MDX_PATIENT_PHONE")
	public void setMdxPatientPhone(String mdxPatientPhone) {
		this.mdxPatientPhone = mdxPatientPhone;
	}

	public String getMdxPrescriptionNo() {
		return mdxPrescriptionNo;
	}

	@Column(name = "MDX_PRESCRIPTION_NO")
	public void setMdxPrescriptionNo(String mdxPrescriptionNo) {
		this.mdxPrescriptionNo = mdxPrescriptionNo;
	}

	public String getMdxPrescriptionDt() {
		return mdxPrescriptionDt;
	}

	@Column(name = "MDX_PRESCRIPTION_DT")
	public void setMdxPrescriptionDt(String mdxPrescriptionDt) {
		this.mdxPrescriptionDt = mdxPrescriptionDt;
	}

	public String getLedgerName() {
		return ledgerName;
	}

	/**
	 * LEDGER_NAME is not updated when setLedgerId is called. The two can disagree until both are
	 * set.
	 */
	@Column(name = "LEDGER_NAME")
	public void setLedgerName(String ledgerName) {
		this.ledgerName = ledgerName;
	}

	public int getInvoiceCount() {
		return invoiceCount;
	}

	/**
	 * INVOICE_COUNT starts at 0. Nothing in this class counts anything to fill it.
	 */
	@Column(name = "INVOICE_COUNT")
	public void setInvoiceCount(int invoiceCount) {
		this.invoiceCount = invoiceCount;
	}
}
