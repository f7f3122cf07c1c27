package px.peasx.ui.inv.master.entr;

// The master of an existing item, changed and saved.
public class Inventory_Updater extends Inv__Masters {

    public Inventory_Updater(long invId) {
        super(invId);
    }
}
