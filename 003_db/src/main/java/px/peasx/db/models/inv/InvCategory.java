/*
 * Maps one row of INVENTORY_CATEGORY onto an object. Each field names its column through @Fields,
 * and its setter repeats the same name through @Column. A new category starts with ID and P_ID at
 * 0, as goods that keep stock, and active.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryCategory;

// A group or a category of items; P_ID is its parent.
@Table(tableName = "INVENTORY_CATEGORY")
public class InvCategory implements T__InventoryCategory {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * setPid stores any long; it does not check that the value names another row or differs from
	 * ID.
	 */
	@Fields(column = "P_ID")
	private long pid = 0L;

	@Fields(column = "CATEGORY_NAME")
	private String categoryName = "";

	/**
	 * The default "GOODS" is index 0 of SupplyTypes.listOfTypes, but setSupplyType accepts strings
	 * outside that list.
	 */
	@Fields(column = "SUPPLY_TYPE")
	private String supplyType = "GOODS";

	/**
	 * MAINTAIN_STOCK is spelled "YES", while IS_ACTIVE uses "Y", so each compare must use that
	 * flag's own spelling.
	 */
	@Fields(column = "MAINTAIN_STOCK")
	private String maintainStock = "YES";

	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public long getPid() {
		return pid;
	}

	@Column(name = "P_ID")
	public void setPid(long pid) {
		this.pid = pid;
	}

	public String getCategoryName() {
		return categoryName;
	}

	@Column(name = "CATEGORY_NAME")
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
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

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	/**
	 * Holds the choices for SUPPLY_TYPE.
	 */
	public static class SupplyTypes {
		public static final String[] listOfTypes = { "GOODS", "SERVICE" };
	}

}
