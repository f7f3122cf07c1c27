package px.peasx.db.db.pos.jobs;

import px.peasx.db.db.pos.VchMasterList;

// Job orders (voucher group 30) from VIEW_JOB_ORDER.
public class JobList extends VchMasterList {

	public JobList() {
		super("VIEW_JOB_ORDER");
	}
}
