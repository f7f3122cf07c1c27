/*
 * byPercentage sets the query and binds the rate as a BigDecimal before get runs it. When several
 * active classes share a rate, the one with the lowest id is chosen.
 */
package px.accounts.v3.db.tax;

import com.peasx.desktop.db2.query.DbModel;

import java.math.BigDecimal;

import px.accounts.v3.models.Statutory;

// One tax class, by its rate.
public class TaxLoader {

	DbModel<Statutory> db = new DbModel<>(Statutory.class);

	public TaxLoader byPercentage(double percentage) {
		db.setQuery("SELECT * FROM STATUTORY WHERE INTEGRATED_TAX = ? AND IS_ACTIVE = 'Y' ORDER BY ID ASC FETCH FIRST 1 ROWS ONLY");
		db.bindParam(BigDecimal.valueOf(percentage));
		return this;
	}

	public Statutory get() {
		return db.get();
	}
}
