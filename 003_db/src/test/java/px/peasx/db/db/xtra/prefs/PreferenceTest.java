package px.peasx.db.db.xtra.prefs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peasx.desktop.db2.query.DbConnect;
import com.peasx.desktop.db2.query.DbUpdater;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.schema.check.PEASxData;
import px.peasx.db.schema.check.PEASxTables;
import px.peasx.db.schema.check.PEASxViews;

class PreferenceTest {

    @TempDir
    Path dir;

    // the preference numbers that the screens read
    static final int[] READ = { 1003, 1004, 1010, 1019, 2001, 2002, 2005, 2006, 2008, 2010, 2012, 2013, 2014, 2015,
            2016, 3001, 3002, 3005, 3007, 3008, 3010, 3011, 3012 };

    @Test
    void aFreshDatabaseAnswersEveryPreferenceTheScreensReadAndASavedValueIsReadBack() {
        DbConnect.open(dir.resolve("db").toString());
        new PEASxTables().check();
        new PEASxViews().check();
        new PEASxData().check();

        for (int prefNo : READ) {
            String value = Preference.getValue(prefNo);
            assertTrue(value.equals("YES") || value.equals("NO") || prefNo == PreferenceNos.INV_DEFAULT_EXP_PERIOD, prefNo + ": " + value);
        }
        assertEquals("90", Preference.getValue(PreferenceNos.INV_DEFAULT_EXP_PERIOD));
        assertEquals("YES", Preference.getValue(PreferenceNos.SALE_AUTO_ADD_ITEM_ON_BARCODE));

        // as SavePrefs writes it
        new DbUpdater().runQuery("UPDATE APP_PREFERENCE SET CONFIG_VALUE = 'NO' WHERE ID = 2015");
        assertEquals("NO", Preference.getValue(PreferenceNos.SALE_AUTO_ADD_ITEM_ON_BARCODE));
        assertEquals("", Preference.getValue(9999));
    }
}
