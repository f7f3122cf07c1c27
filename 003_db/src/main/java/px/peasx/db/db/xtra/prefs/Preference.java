package px.peasx.db.db.xtra.prefs;

import com.peasx.desktop.db2.query.DbModel;

import px.peasx.db.models.xtra.AppPreference;

// The value of a preference (APP_PREFERENCE, by its number in PreferenceNos); empty when there is none.
public class Preference {

    public static String getValue(int prefNo) {
        DbModel<AppPreference> db = new DbModel<>(AppPreference.class);
        db.setQuery("SELECT * FROM APP_PREFERENCE WHERE ID = ? ");
        db.bindParam(prefNo);
        return db.get().getConfigValue();
    }
}
