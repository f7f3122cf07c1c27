/*
 * Saves the given valuation by passing it to DbUpdater's save call.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvValuation;

public class ValuationSave {

    public void save(InvValuation valuation) {
        new DbUpdater().save(valuation);
    }

}
