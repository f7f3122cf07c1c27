/*
 * Maps one SUNDRY_MASTER row, a type and a name under an ID, to a plain object. Each field's
 * @Fields column and its setter's @Column name spell the same column, so the two must stay the
 * same text.
 */
package px.peasx.db.models.xtra;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.xtra.T__SundryMaster;

@Table(tableName = "SUNDRY_MASTER")
public class SundryMaster implements T__SundryMaster {

	@Identity
	@Fields(column = "ID")
	private long id = 0;

	/**
	 * Starts as an empty string, as masterName does, so the getters return null only after a
	 * setter has been given null.
	 */
	@Fields(column = "MASTER_TYPE")
	private String masterType = "";

	@Fields(column = "MASTER_NAME")
	private String masterName = "";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public String getMasterType() {
		return masterType;
	}

	@Column(name = "MASTER_TYPE")
	public void setMasterType(String masterType) {
		this.masterType = masterType;
	}

	public String getMasterName() {
		return masterName;
	}

	@Column(name = "MASTER_NAME")
	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

}
