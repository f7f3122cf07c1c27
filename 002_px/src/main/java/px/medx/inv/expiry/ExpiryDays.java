package px.medx.inv.expiry;

import px.peasx.db.db.xtra.prefs.Preference;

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
		// preference 1019 holds the expiry days
		String val = Preference.getValue(1019);
		setTfieldVal(val);
	}

}
