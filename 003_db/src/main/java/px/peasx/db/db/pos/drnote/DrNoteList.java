package px.peasx.db.db.pos.drnote;

import px.peasx.db.db.pos.VchMasterList;

// Debit notes (voucher group 28) from VIEW_DR_NOTE.
public class DrNoteList extends VchMasterList {

	public DrNoteList() {
		super("VIEW_DR_NOTE");
	}
}
