/*
 * Maps one row of INVENTORY_UNITS. The same column name sits on each field's @Fields and its
 * setter's @Column. A new unit has ID 0, an empty name, scale 0 and IS_ACTIVE "Y".
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryUnits;

// A unit of measure and the decimal places of its quantities.
@Table(tableName = "INVENTORY_UNITS")
public class InvUnits implements T__InventoryUnits {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	@Fields(column = "UNIT")
	private String unit = "";

	/**
	 * An int that starts at 0, as does InvMaster's UNIT_DECIMAL_SCALE; setUnitScale accepts
	 * negative values unchecked.
	 */
	@Fields(column = "UNIT_SCALE")
	private int unitScale = 0;

	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public String getUnit() {
		return unit;
	}

	@Column(name = "UNIT")
	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getUnitScale() {
		return unitScale;
	}

	@Column(name = "UNIT_SCALE")
	public void setUnitScale(int unitScale) {
		this.unitScale = unitScale;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
}
