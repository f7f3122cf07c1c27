/*
 * Fills the combo boxes of an inventory master form and maps their selections back to category
 * records. setCBox and setUnits store the boxes, and loadGroupNCategory fetches groups and
 * categories into lists that LoadGroups and the reload methods copy, in the same order, into the
 * boxes. getSelectedGroup and getSelectedCategory rely on that order, so box index i must be list
 * index i, and loadGroupNCategory must run before LoadGroups.
 */
package px.medx.inv.master.entr;

import com.peasx.desktop.utils.xtra.KeyValue;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;

import px.accounts.v3.models.Statutory;
import px.peasx.db.db.inv.category.CategoryList;
import px.peasx.db.db.inv.units.UnitLoader;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.InvUnits;
import px.peasx.ui.inv.master.entr.Inv__Masters;

import uistyle.dialog.ui.InfoLayer;

public class Utils__Inv_Master {

    public Utils__Inv_Master(JInternalFrame frame, Inv__Masters invMasters) {
        this.frame = frame;
        this.invMasters = invMasters;
    }

    /**
     * Must be called before the other methods that use these three boxes.
     */
    public void setCBox(JComboBox boxItemType, JComboBox boxGroup, JComboBox boxCategory) {

        this.boxItemType = boxItemType;
        this.boxGroup = boxGroup;
        this.boxCategory = boxCategory;

    }

    /**
     * Adds to whatever the box already holds, so a second call adds every type again.
     */
    public void loadItemsTypes() {
        for (String type : InvCategory.SupplyTypes.listOfTypes) {
            boxItemType.addItem(type);
        }
    }

    /**
     * Both boxes are filled from one unit list; "NOS" becomes the selection only if the list
     * contains it.
     */
    public void setUnits(JComboBox boxUnit, JComboBox boxAltUnit) {
        this.boxUnit = boxUnit;
        this.boxAltUnit = boxAltUnit;

        for (InvUnits unit : UnitLoader.getInvUnits()) {
            boxUnit.addItem(unit.getUnit());
            boxAltUnit.addItem(unit.getUnit());
        }

        boxUnit.setSelectedItem("NOS");
        boxAltUnit.setSelectedItem("NOS");
    }

    public void loadGroupNCategory() {
        groupList = new CategoryList().loadGroup().getList();
        categoryList = new CategoryList().loadCategory().getList();
    }

    /**
     * Clears both boxes first so repeated calls do not duplicate entries; each KeyValue carries
     * the record id for the lookups below.
     */
    public void LoadGroups() {

        if (boxGroup.getItemCount() > 0) {
            boxGroup.removeAllItems();
        }

        if (boxCategory.getItemCount() > 0) {
            boxCategory.removeAllItems();
        }

        for (InvCategory item : groupList) {
            boxGroup.addItem(new KeyValue(item.getId(), item.getCategoryName()));
        }

        for (InvCategory item : categoryList) {
            boxCategory.addItem(new KeyValue(item.getId(), item.getCategoryName()));
        }

    }

    /**
     * Selects the category whose id equals the selected group's id, using positions in
     * categoryList as box indexes; if none match, the selection stays as it is.
     */
    public void LoadCategories() {

        KeyValue item = (KeyValue) boxGroup.getSelectedItem();
        long id = item.getLong();

        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).getId() == id) {
                boxCategory.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Reads groups from the database again so that a newly created group shows up, keeping the
     * list and the box in the same order.
     */
    public void reloadGroup() {

        groupList = new CategoryList().loadGroup().getList();

        if (boxGroup.getItemCount() > 0) {
            boxGroup.removeAllItems();
        }

        for (InvCategory item : groupList) {
            boxGroup.addItem(new KeyValue(item.getId(), item.getCategoryName()));
        }

    }

    public void reloadCategory() {

        categoryList = new CategoryList().loadCategory().getList();

        if (boxCategory.getItemCount() > 0) {
            boxCategory.removeAllItems();
        }

        for (InvCategory item : categoryList) {
            boxCategory.addItem(new KeyValue(item.getId(), item.getCategoryName()));
        }

    }

    public void isEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public ArrayList<Statutory> getTaxList() {
        return taxList;
    }

    public ArrayList<InvCategory> getGroups() {
        return groupList;
    }

    public ArrayList<InvCategory> getCategories() {
        return categoryList;
    }

    /**
     * A linear search by id; an id with no match leaves the current selection unchanged.
     */
    public void setSelectedGroup(long groupId) {

        for (int i = 0; i < boxGroup.getItemCount(); i++) {
            KeyValue item = (KeyValue) boxGroup.getItemAt(i);
            System.out.println("GroupId: " + item.getLong());
            if (item.getLong() == groupId) {
                boxGroup.setSelectedIndex(i);
                break;
            }
        }
    }

    public void setSelectedCategory(long categoryId) {
        for (int i = 0; i < boxCategory.getItemCount(); i++) {
            KeyValue item = (KeyValue) boxCategory.getItemAt(i);
            System.out.println("CategoryId: " + item.getLong());
            if (item.getLong() == categoryId) {
                boxCategory.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Needs a selection: with nothing selected the index is -1 and get throws
     * IndexOutOfBoundsException.
     */
    public InvCategory getSelectedGroup() {
        return groupList.get(boxGroup.getSelectedIndex());
    }

    public InvCategory getSelectedCategory() {
        return categoryList.get(boxCategory.getSelectedIndex());
    }

    boolean editMode = false;

    ArrayList<InvCategory> groupList;
    ArrayList<InvCategory> categoryList;
    ArrayList<Statutory> taxList;
    InvCategory invGroup;
    InfoLayer duplicateItem;

    Inv__Masters invMasters;
    JInternalFrame frame;
    JComboBox boxItemType, boxGroup, boxCategory, boxUnit, boxAltUnit;

}
