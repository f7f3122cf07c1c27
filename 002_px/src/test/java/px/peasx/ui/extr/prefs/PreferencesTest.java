/*
 * Checks that changing a preference on the Preferences form stores it and publishes the new list.
 * On the event thread, the row whose id column matches the expiry-period preference is selected,
 * its value is changed from 90 to 120, and the form is saved. After that, the stored value and the
 * published list are read back.
 */
package px.peasx.ui.extr.prefs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PrefObserver;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.xtra.AppPreference;
import px.peasx.ui.main.PEASx;

class PreferencesTest {

    @TempDir
    Path dir;

    @Test
    void aValueChangedOnTheFormIsReadBackAndPublished() throws Exception {
        PEASx.start(dir.resolve("db").toString());
        List<ArrayList<AppPreference>> published = new ArrayList<>();
        // The subscription is made before the form is built so that every publication from the
        // save is captured. The later size check of 1 shows that one save publishes exactly once.
        PrefObserver.get().getPub().subscribe(published::add);

        SwingUtilities.invokeAndWait(() -> {
            Preferences form = new Preferences();
            for (int row = 0; row < form.table.getRowCount(); row++) {
                // Column 0 holds the id as a Long, so the int constant is cast to long. An Integer
                // would never equal a Long.
                if (form.table.getValueAt(row, 0).equals((long) PreferenceNos.INV_DEFAULT_EXP_PERIOD)) {
                    assertEquals("INV DEFAULT EXP PERIOD", form.table.getValueAt(row, 1));
                    form.table.setRowSelectionInterval(row, row);
                }
            }
            // Selecting the row loads its current value into the combo box, and 90 is the value
            // the new database starts with.
            assertEquals("90", form.boxValue.getSelectedItem());
            form.boxValue.setSelectedItem("120");
            form.save();
            assertEquals("120", form.table.getValueAt(form.table.getSelectedRow(), 2));
        });

        assertEquals("120", Preference.getValue(PreferenceNos.INV_DEFAULT_EXP_PERIOD));
        assertEquals(1, published.size());
        AppPreference days = published.get(0).stream()
                .filter(p -> p.getId() == PreferenceNos.INV_DEFAULT_EXP_PERIOD).findFirst().get();
        assertEquals("120", days.getConfigValue());
    }
}
