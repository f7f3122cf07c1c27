/*
 * Maps one row of INVENTORY_HSN_MASTER. Each field's @Fields column name is repeated on its
 * setter's @Column, so a rename must change both. A new record has ID 0, empty code and
 * description, and is active.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryHsn;

// An HSN / SAC code with its description.
@Table(tableName = "INVENTORY_HSN_MASTER")
public class InvHSN implements T__InventoryHsn {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * Kept as a String, so leading zeros in a code survive, and no length or digit check is made.
	 */
	@Fields(column = "HSN_NO")
	private String hsnNo = "";

	@Fields(column = "HSN_DESCRIPTION")
	private String hsnDescription = "";

	/**
	 * The flag uses "Y", as in the other inventory tables.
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

	public String getHsnNo() {
		return hsnNo;
	}

	@Column(name = "HSN_NO")
	public void setHsnNo(String hsnNo) {
		this.hsnNo = hsnNo;
	}

	public String getHsnDescription() {
		return hsnDescription;
	}

	@Column(name = "HSN_DESCRIPTION")
	public void setHsnDescription(String hsnDescription) {
		this.hsnDescription = hsnDescription;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
}
