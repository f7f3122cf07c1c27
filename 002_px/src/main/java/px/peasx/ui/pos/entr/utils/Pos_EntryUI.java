package px.peasx.ui.pos.entr.utils;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.models.inv.ViewInventory;

// The item entry layer that an entry screen lays over itself.
public interface Pos_EntryUI {

    JPanel getGlassPanel();

    JTextField getTF_Qnty();

    JButton getSaveButton();

    JButton getUpdateButton();

    JLabel getL_LayerCloser();

    void setInventory(ViewInventory inventory);

    void loadItemDetails();

    void loadForEdit(int index);

    void resetConfig();
}
