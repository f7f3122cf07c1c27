/*
 * Holds one row of the INVENTORY_STOCKS table for the desktop db2 schema mapper. The @Table
 * annotation names the table, each persisted field carries a @Fields column name, and each setter
 * carries a @Column name the mapper can use to fill an object from a result row. A stock row ties
 * an inventory item (invId) and a pricing entry to a batch and a godown. It keeps quantity and
 * value at four stages: opening, inward, outward and closing. The fields after IS_ACTIVE have no
 * @Fields annotation and are reached only through their @Column setters, so they carry item, unit,
 * group and category details read alongside the stock row. No method computes anything: every
 * getter returns its stored field and every setter overwrites it.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryStocks;

@Table(tableName = "INVENTORY_STOCKS")
public class InvStock implements T__InventoryStocks {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "INV_ID")
    private long invId = 0;

    @Fields(column = "PRICING_ID")
    private long pricingId = 0;

    /**
     * Defaults to "N/A" rather than an empty string, so an object created without a batch still
     * reports a non-empty batch number.
     */
    @Fields(column = "BATCH_NO")
    private String batchNO = "N/A";

    /**
     * Defaults to godown 1, so a new stock row points at that godown unless setGodownId is called.
     */
    @Fields(column = "GODOWN_ID")
    private long godownId = 1;

    /**
     * Quantities are doubles, so fractional stock can be held. Each of the four quantity fields
     * has a matching *_VALUE field below that holds the value for the same stage.
     */
    @Fields(column = "OPENING_STOCK")
    private double openingStock = 0;

    @Fields(column = "INWARD_STOCK")
    private double inwardStock = 0;

    @Fields(column = "OUTWARD_STOCK")
    private double outwardStock = 0;

    @Fields(column = "CLOSING_STOCK")
    private double closingStock = 0;

    @Fields(column = "OPENING_VALUE")
    private double openingValue = 0;

    @Fields(column = "INWARD_VALUE")
    private double inwardValue = 0;

    @Fields(column = "OUTWARD_VALUE")
    private double outwardValue = 0;

    @Fields(column = "CLOSING_VALUE")
    private double closingValue = 0;

    @Fields(column = "LAST_VALUATION")
    private int lastValuation = 0;

    /**
     * The creation and modification stamps and user ids are all longs defaulting to 0, so 0 is
     * what a row reports when they were never set.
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
     * The active flag is a string defaulting to "Y" rather than a boolean, so callers compare
     * text.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    private String godownName = "";
    private double productValue = 0;
    private String itemCode = "";
    private String itemName = "";
    private String itemUnit = "";
    private String itemAltUnit = "";
    /**
     * This conversion factor is paired with itemAltUnit and stays 0 when no UNIT_CONVERSION column
     * was supplied.
     */
    private double itemUnitConversion = 0;
    /**
     * Holds the unit's decimal scale, filled from UNIT_DECIMAL_SCALE, and is 0 when that column is
     * absent.
     */
    private int itemUnitScale = 0;
    private String packing = "";
    private String supplyType = "";
    private String maintainStock = "";
    private String groupName = "";
    private String categoryName = "";
    private long groupId = 0;
    private long categoryId = 0;

    public long getId() {
        return id;
    }

    public long getInvId() {
        return invId;
    }

    public long getPricingId() {
        return pricingId;
    }

    public String getBatchNO() {
        return batchNO;
    }

    public long getGodownId() {
        return godownId;
    }

    public double getOpeningStock() {
        return openingStock;
    }

    public double getInwardStock() {
        return inwardStock;
    }

    public double getOutwardStock() {
        return outwardStock;
    }

    public double getClosingStock() {
        return closingStock;
    }

    public double getOpeningValue() {
        return openingValue;
    }

    public double getInwardValue() {
        return inwardValue;
    }

    public double getOutwardValue() {
        return outwardValue;
    }

    public double getClosingValue() {
        return closingValue;
    }

    public int getLastValuation() {
        return lastValuation;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public long getModifyBy() {
        return modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getGodownName() {
        return godownName;
    }

    public double getProductValue() {
        return productValue;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getItemAltUnit() {
        return itemAltUnit;
    }

    public double getItemUnitConversion() {
        return itemUnitConversion;
    }

    public int getItemUnitScale() {
        return itemUnitScale;
    }

    public String getPacking() {
        return packing;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getMaintainStock() {
        return maintainStock;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "INV_ID")
    public void setInvId(long invId) {
        this.invId = invId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNO(String batchNO) {
        this.batchNO = batchNO;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(double openingStock) {
        this.openingStock = openingStock;
    }

    @Column(name = "INWARD_STOCK")
    public void setInwardStock(double inwardStock) {
        this.inwardStock = inwardStock;
    }

    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(double outwardStock) {
        this.outwardStock = outwardStock;
    }

    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(double closingStock) {
        this.closingStock = closingStock;
    }

    @Column(name = "OPENING_VALUE")
    public void setOpeningValue(double openingValue) {
        this.openingValue = openingValue;
    }

    @Column(name = "INWARD_VALUE")
    public void setInwardValue(double inwardValue) {
        this.inwardValue = inwardValue;
    }

    @Column(name = "OUTWARD_VALUE")
    public void setOutwardValue(double outwardValue) {
        this.outwardValue = outwardValue;
    }

    @Column(name = "CLOSING_VALUE")
    public void setClosingValue(double closingValue) {
        this.closingValue = closingValue;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(long modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    @Column(name = "PRODUCT_VALUE")
    public void setProductValue(double productValue) {
        this.productValue = productValue;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Maps the column UNIT, not ITEM_UNIT, so a result column has to be labelled UNIT to reach
     * itemUnit; the same holds for ALT_UNIT, UNIT_CONVERSION and UNIT_DECIMAL_SCALE below.
     */
    @Column(name = "UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    @Column(name = "ALT_UNIT")
    public void setItemAltUnit(String itemAltUnit) {
        this.itemAltUnit = itemAltUnit;
    }

    @Column(name = "UNIT_CONVERSION")
    public void setItemUnitConversion(double itemUnitConversion) {
        this.itemUnitConversion = itemUnitConversion;
    }

    @Column(name = "UNIT_DECIMAL_SCALE")
    public void setItemUnitScale(int itemUnitScale) {
        this.itemUnitScale = itemUnitScale;
    }

    @Column(name = "PACKING")
    public void setPacking(String packing) {
        this.packing = packing;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Column(name = "MAINTAIN_STOCK")
    public void setMaintainStock(String maintainStock) {
        this.maintainStock = maintainStock;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The LAST_VALUATION setter comes last but is mapped like the others; its int parameter
     * matches the int field.
     */
    @Column(name = "LAST_VALUATION")
    public void setLastValuation(int lastValuation) {
        this.lastValuation = lastValuation;
    }

}
