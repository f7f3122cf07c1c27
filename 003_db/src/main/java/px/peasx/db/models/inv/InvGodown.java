/*
 * Maps one row of INVENTORY_GODOWN with matching @Fields and @Column names. ID is the @Identity
 * key, and a new godown starts with ID 0, an empty name and IS_ACTIVE "Y".
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryGodown;

// A godown (store room) that holds stock.
@Table(tableName = "INVENTORY_GODOWN")
public class InvGodown implements T__InventoryGodown {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * setGodownName stores its argument as given, with no blank or duplicate check.
	 */
	@Fields(column = "GODOWN_NAME")
	private String godownName = "";

	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public String getGodownName() {
		return godownName;
	}

	@Column(name = "GODOWN_NAME")
	public void setGodownName(String godownName) {
		this.godownName = godownName;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
}
