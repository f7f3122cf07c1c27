/*
 * all must run before get, since it sets the query on the single DbList the instance keeps;
 * inactive classes are skipped.
 */
package px.accounts.v3.db.tax;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.Statutory;

// The tax classes, lowest rate first.
public class TaxList {

	DbList<Statutory> db = new DbList<>(Statutory.class);

	public TaxList all() {
		db.setQuery("SELECT * FROM STATUTORY WHERE IS_ACTIVE = 'Y' ORDER BY INTEGRATED_TAX ASC, ID ASC");
		return this;
	}

	public ArrayList<Statutory> get() {
		return db.getAll();
	}
}
