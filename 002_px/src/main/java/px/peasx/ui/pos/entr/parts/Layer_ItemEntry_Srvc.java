/*
 * Service variant of the POS item-entry layer: it keeps the picked inventory record, then fills
 * the price field and the unit box from it. setInventory must run before setPrice or loadUnits,
 * since both read that record.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;

import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

public class Layer_ItemEntry_Srvc extends Layer_Item_Entry_Service {

    public Layer_ItemEntry_Srvc(POS_Components pos, POSObserver observer) {
        super(pos, observer);
    }

    @Override
    public void loadConfig() {
    }

    @Override
    public void setInventory(ViewInventory inv) {
        this.inventory = inv;
    }

    @Override
    public void setPrice() {
        BigDecimal priceInclTax = new BigDecimal(inventory.getPriceWithTax());
        BigDecimal priceExclTax = new BigDecimal(inventory.getPriceWithoutTax());

        // Only runs when no row is being edited (editIndex -1), so an edited row keeps the price
        // already in the field.
        if (editIndex == -1) {
            // set price with tax
            String priceWTax = Decimals.get2(priceInclTax);

            // set price without tax
            String priceWOTax = Decimals.get2(priceExclTax);
            // inclTax picks which of the two prices is shown, each rounded by Decimals.get2;
            // selecting it lets typing replace it.
            gettf_Price().setText(inclTax ? priceWTax : priceWOTax);
            gettf_Price().selectAll();
        }
    }

    @Override
    public void loadUnits() {
        // Clearing first stops units from the previous item piling up.
        if (getcbox_Unit().getItemCount() > 0) {
            getcbox_Unit().removeAllItems();
        }
        // load default unit
        getcbox_Unit().addItem(inventory.getUnit());
        // if default and alternate units are same then avoid loading again
        if (!inventory.getUnit().equals(inventory.getAltUnit())) {
            // load alternate unit 
            getcbox_Unit().addItem(inventory.getAltUnit());
        }
    }

}
