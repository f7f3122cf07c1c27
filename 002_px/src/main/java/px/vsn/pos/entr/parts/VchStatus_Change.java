/*
 * Gives the inherited status chooser for voucher posId five fixed statuses, from COLLECTED to
 * DELIVERED, then asks it to build its list.
 */
package px.vsn.pos.entr.parts;

import java.util.ArrayList;
import java.util.List;

import px.peasx.ui.pos.entr.parts.Vch_Status;

public class VchStatus_Change extends Vch_Status {
    public VchStatus_Change(long posId) {
        super(posId);
    }

    @Override
    public void prepareList() {
        list = new ArrayList<>();
        list.add("COLLECTED");
        list.add("SENT TO LAB");
        list.add("IN LAB");
        list.add("READY TO DELIVER");
        list.add("DELIVERED");

        setList(list);
        setStatusList();
    }


    List<String> list = new ArrayList<>();
    
}
