/*
 * A DaySetter dialog titled for expiry days and prefilled from the stored default expiry period
 * preference, read at the moment setDefValue is called.
 */
package px.medx.inv.expiry;

import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;

import uistyle.glass.ui.DaySetter;
import uistyle.glass.util.OnDaySet;

public class ExpiryDays extends DaySetter {

	public ExpiryDays(OnDaySet onSelect) {
		super(onSelect);
	}

	public void setTitlE() {
		setHeadlinE("SET EXPIRY DAYS");
	}

	public void setDefValue() {
		setTfieldVal(Preference.getValue(PreferenceNos.INV_DEFAULT_EXP_PERIOD));
	}

}
