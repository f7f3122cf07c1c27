/*
 * Adapts the base item entry layer for service items: the constructor turns off the separate
 * shipped quantity, godowns, batches and third unit, hides their labels and fields, and makes the
 * holder panel smaller.
 */
package px.peasx.ui.pos.entr.parts;

import java.awt.Dimension;

import javax.swing.JComponent;

import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;

// The item entry layer for services: no godown, batch, shipped or packing quantity.
public abstract class Layer_Item_Entry_Service extends Layer_Item_Entry {

    public Layer_Item_Entry_Service(POS_Components pos, POSObserver observer) {
        super(pos, observer);
        // These flags are set after super returns, so they override whatever the base constructor
        // set.
        different_billed_and_shipped = false;
        multipleGodowns = false;
        enableBatch = false;
        enable3rdUnit = false;
        for (JComponent c : new JComponent[]{l_Godown, cbox_Godown, l_BatchNo, tf_BatchNo, l_ShippedQnty,
            tf_QntyShipped, L_3rdUnit, tf_3rdQnty, L_3rdMOU}) {
            c.setVisible(false);
        }
        getHolder().setPreferredSize(new Dimension(720, 320));
    }
}
