/*
 * Maps one APP_PREFERENCE row to a plain object whose annotated fields name the ID and
 * CONFIG_VALUE columns. Each setter repeats its column name, so renaming a column means changing
 * both places. There is no key column besides ID.
 */
package px.peasx.db.models.xtra;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.xtra.T__AppPreference;

@Table(tableName = "APP_PREFERENCE")
public class AppPreference implements T__AppPreference {

	@Identity
	@Fields(column = "ID")
	private long id = 0;

	@Fields(column = "CONFIG_VALUE")
	private String configValue = "";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public String getConfigValue() {
		return configValue;
	}

	@Column(name = "CONFIG_VALUE")
	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

}
