/*
 * Callback contract for a picked inventory item, plus a hook for a blank-row hit.
 */
package px.peasx.ui.pos.entr.parts;

import px.peasx.db.models.inv.ViewInventory;

public interface OnItemPicked {

    public void process(ViewInventory viewInv);
    
    public void processUi(ViewInventory viewInv);

    public void onBlankHit(int rowDex, String qrText);

}
