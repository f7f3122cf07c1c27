package px.peasx.ui.extr.master;

import px.peasx.db.models.xtra.SundryMaster;

// Told of a sundry master (company, generic) saved on an add screen.
public interface SundryMstr {

    void onMasterSave(SundryMaster newMaster);
}
