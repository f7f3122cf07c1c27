/*
 * Maps one row of INVENTORY_MASTER, the item record. Each field is tagged with @Fields and its
 * setter with @Column under the same column name. A new item is active goods that keep stock, with
 * all four MEDX flags "N" and both units "NOS" at conversion 1. Its creation time and user are
 * taken when the object is built, and any setter can overwrite these defaults.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryMaster;

// An item of the inventory master.
@Table(tableName = "INVENTORY_MASTER")
public class InvMaster implements T__InventoryMaster {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	@Fields(column = "ITEM_CODE")
	private String itemCode = "";

	@Fields(column = "ITEM_NAME")
	private String itemName = "";

	/**
	 * GROUP_ID and CATEGORY_ID are plain longs, both 0 until set; the setters do not check them
	 * against any table.
	 */
	@Fields(column = "GROUP_ID")
	private long groupId = 0L;

	@Fields(column = "CATEGORY_ID")
	private long categoryId = 0L;

	/**
	 * Text, like InvHSN.hsnNo, so a code keeps its leading zeros.
	 */
	@Fields(column = "HSN_CODE")
	private String hsnCode = "";

	@Fields(column = "SUPPLY_TYPE")
	private String supplyType = "GOODS";

	/**
	 * MAINTAIN_STOCK uses "YES", while the MEDX flags and IS_ACTIVE use "N" and "Y". Code that
	 * tests these flags must use each column's spelling.
	 */
	@Fields(column = "MAINTAIN_STOCK")
	private String maintainStock = "YES";

	/**
	 * The company ID and company name are separate fields, and no setter updates one from the
	 * other. A caller that changes the company must set both, and the salt pair below works the
	 * same way.
	 */
	@Fields(column = "MNF_COMPANY_ID")
	private long mnfCompanyId = 0L;

	@Fields(column = "MNF_COMPANY_NAME")
	private String mnfCompanyName = "";

	@Fields(column = "MEDX_SALT_ID")
	private long medxSaltId = 0L;

	@Fields(column = "MEDX_SALT_NAME")
	private String medxSaltName = "";

	@Fields(column = "MEDX_IS_PROHIBITED")
	private String medxIsProhibited = "N";

	@Fields(column = "MEDX_IS_NARCOTIC")
	private String medxIsNarcotic = "N";

	@Fields(column = "MEDX_SCHEDULE_H")
	private String medxIsScheduleH = "N";

	@Fields(column = "MEDX_SCHEDULE_H1")
	private String medxIsScheduleH1 = "N";

	/**
	 * UNIT and ALT_UNIT both start as "NOS" with UNIT_CONVERSION 1d, so a new item's two units
	 * agree.
	 */
	@Fields(column = "UNIT")
	private String unit = "NOS";

	@Fields(column = "ALT_UNIT")
	private String altUnit = "NOS";

	@Fields(column = "UNIT_CONVERSION")
	private double unitConversion = 1d;

	/**
	 * UNIT_DECIMAL_SCALE starts at 0, as InvUnits.unitScale does.
	 */
	@Fields(column = "UNIT_DECIMAL_SCALE")
	private int unitDecimalScale = 0;

	@Fields(column = "PKGING_UNIT")
	private String pkgingUnit = "";

	/**
	 * Taken from System.currentTimeMillis() when the object is constructed. It holds that moment,
	 * not a later one, unless setCreateOn replaces it.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = System.currentTimeMillis();

	/**
	 * Copies Application.PEASX_USER_ID at construction. Because a long is copied by value, a later
	 * change to that setting does not reach objects already built.
	 */
	@Fields(column = "CREATE_BY")
	private long createBy = Application.PEASX_USER_ID;

	/**
	 * The default "Y" makes every new item active.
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

	public String getHsnCode() {
		return hsnCode;
	}

	@Column(name = "HSN_CODE")
	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	public String getSupplyType() {
		return supplyType;
	}

	@Column(name = "SUPPLY_TYPE")
	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	public String getMaintainStock() {
		return maintainStock;
	}

	@Column(name = "MAINTAIN_STOCK")
	public void setMaintainStock(String maintainStock) {
		this.maintainStock = maintainStock;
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

	public String getMedxIsProhibited() {
		return medxIsProhibited;
	}

	@Column(name = "MEDX_IS_PROHIBITED")
	public void setMedxIsProhibited(String medxIsProhibited) {
		this.medxIsProhibited = medxIsProhibited;
	}

	public String getMedxIsNarcotic() {
		return medxIsNarcotic;
	}

	@Column(name = "MEDX_IS_NARCOTIC")
	public void setMedxIsNarcotic(String medxIsNarcotic) {
		this.medxIsNarcotic = medxIsNarcotic;
	}

	public String getMedxIsScheduleH() {
		return medxIsScheduleH;
	}

	@Column(name = "MEDX_SCHEDULE_H")
	public void setMedxIsScheduleH(String medxIsScheduleH) {
		this.medxIsScheduleH = medxIsScheduleH;
	}

	public String getMedxIsScheduleH1() {
		return medxIsScheduleH1;
	}

	@Column(name = "MEDX_SCHEDULE_H1")
	public void setMedxIsScheduleH1(String medxIsScheduleH1) {
		this.medxIsScheduleH1 = medxIsScheduleH1;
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
