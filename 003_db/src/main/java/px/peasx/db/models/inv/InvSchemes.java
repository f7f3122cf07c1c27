/*
 * Maps one row of INVENTORY_SCHEME. Each field's @Fields name is repeated on its setter's @Column,
 * and ID is the @Identity key. A new scheme has ID 0, an empty name and IS_ACTIVE "Y".
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryScheme;

// A pricing scheme; scheme n prices an item at PRICE_WITH_TAX_n / PRICE_WITHOUT_TAX_n.
@Table(tableName = "INVENTORY_SCHEME")
public class InvSchemes implements T__InventoryScheme {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * setSchemeName stores any string, empty included, without checking it.
	 */
	@Fields(column = "SCHEME_NAME")
	private String schemeName = "";

	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public String getSchemeName() {
		return schemeName;
	}

	@Column(name = "SCHEME_NAME")
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}
}
