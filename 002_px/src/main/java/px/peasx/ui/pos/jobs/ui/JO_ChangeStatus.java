/*
 * Overrides prepareList so the inherited Vch_Status code gets three fixed job statuses; the
 * constructor passes its id unchanged to the parent.
 */
package px.peasx.ui.pos.jobs.ui;

import java.util.ArrayList;
import java.util.List;

import px.peasx.ui.pos.entr.parts.Vch_Status;

public class JO_ChangeStatus extends Vch_Status {

	public JO_ChangeStatus(long invId) {
		super(invId);
	}

	@Override
	public void prepareList() {
		List<String> list = new ArrayList<>();
		list.add("N/A");
		list.add("IN-PROGRESS");
		list.add("DELIVERED");
		this.setList(list);
		setStatusList();
	}

}
