/*
 * A panel for adding or editing one line of an inventory voucher: it finds the batch in a godown,
 * takes billed and shipped quantity, unit, price and discounts, and prices the line through
 * POS_InvVoucher. The constructor builds the fields, fills the godowns from POS_Components, then
 * runs the subclass's loadConfig before binding keys, so the flags setActions reads must be set by
 * then. ENTER walks the fields in order and every key release in the number fields recomputes
 * invVch; SAVE hands it to posComponent.addItem and UPDATE to updateItem at editIndex, each after
 * the checks in isSavable. The subclass supplies units, price and the batch details shown beside.
 */
package px.medx.pos.entr.parts;

import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.inv.InvGodown;
import px.peasx.db.models.inv.InvObserver;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.entr.parts.Add_Batch_On_Purchase;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_InvVoucher;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.focus.BtnKeys;
import uiAction.focus.CBox;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.win.WindowOpener;

import uistyle.cbox.StyledBox;
import uistyle.tf.TextField;

// The item layer of the medical entry screens: godown, batch, billed and shipped quantity, price and discount,
// with the MRP, prices, tax, stock and rack of the batch shown beside.
public abstract class Medx_LayerItemEntry extends JPanel implements Pos_EntryUI, InvObserver.OnBatchAdd {

    /**
     * Row of the POS item list being edited; -1 while adding a new line, which also decides
     * whether ENTER lands on SAVE or UPDATE.
     */
    int editIndex = -1;
    POS_Components posComponent;
    POSObserver observer;
    /**
     * The batch on the layer; null when the layer is empty, which makes reloadBatch and calculator
     * do nothing.
     */
    ViewInventory inventory;
    /**
     * The line last worked out by calculator, which save and edit hand on.
     */
    InvVoucher invVch;

    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Defaults until loadConfig changes them: inclTax says whether price and total include tax,
     * discountInPercentage picks which discount field is typed and which is worked out, and
     * different_billed_and_shipped lets the shipped quantity differ from the billed one.
     */
    boolean iAmAdmin = false;
    boolean inclTax = true;
    boolean discountAllowed = true;
    boolean discountInPercentage = true;
    boolean different_billed_and_shipped = true;
    boolean allow_duplicate_entry = true;
    boolean multipleGodowns = false;
    boolean enableBatch = false;
    boolean enableItemDescr = false;
    boolean enable3rdUnit = false;

    public Medx_LayerItemEntry(POS_Components pos, POSObserver observer) {
        this.posComponent = pos;
        this.observer = observer;
        initComponents();
        loadGodowns();
        L_Headline.setText(pos.getMaster().getVchType());
        // loadConfig runs before setActions, because setActions reads enableBatch once, when it
        // binds the godown box; the ENTER handlers read their flags each time they run.
        loadConfig();
        setActions();
    }

    public abstract void loadConfig();

    public abstract void setPrice();

    public abstract void loadUnits();

    private void loadGodowns() {
        // Godowns are loaded into POS_Components once and shared; the box keeps the list order, so
        // its selected index is what getGodownId is given.
        if (posComponent.getGodowns().isEmpty()) {
            posComponent.setGodowns();
        }
        for (InvGodown g : posComponent.getGodowns()) {
            cbox_Godown.addItem(g.getGodownName());
        }
    }

    private void setActions() {
        // Leaving the godown box reloads the batch and moves to the batch field when batches are
        // on, else straight to the quantity.
        new CBox(cbox_Godown).moveTo(enableBatch ? tf_BatchNo : TF_Qnty, () -> reloadBatch());
        new TFieldKeys(tf_BatchNo).setENTER(() -> {
            reloadBatch();
            TF_Qnty.grabFocus();
        });
        new TFieldKeys(TF_Qnty).setENTER(() -> {
            // With a separate shipped quantity ENTER goes there; otherwise on to the unit or price
            // through toUnit.
            if (different_billed_and_shipped) {
                tf_QntyShipped.grabFocus();
            } else {
                toUnit();
            }
        });
        new TFieldKeys(tf_QntyShipped).setENTER(() -> toUnit());
        // A change of unit reprices through the subclass's setPrice before the line is worked out
        // again.
        new CBox(cbox_Unit).moveTo(tf_Price, () -> {
            setPrice();
            calculator();
        });
        new TFieldKeys(tf_Price).setENTER(() -> {
            if (discountAllowed) {
                // The discount typed is the percent or the amount field, as discountInPercentage
                // says; calculator fills the other one.
                JTextField disc = discountInPercentage ? tf_DiscP : tf_DiscA;
                disc.grabFocus();
                disc.selectAll();
            } else {
                saveButton().grabFocus();
            }
        });
        new TFieldKeys(tf_DiscP).setENTER(() -> saveButton().grabFocus());
        new TFieldKeys(tf_DiscA).setENTER(() -> saveButton().grabFocus());

        // Every key release in these fields works the line out again, so the total and the derived
        // discount follow the typing.
        for (JTextField tf : new JTextField[] { TF_Qnty, tf_QntyShipped, tf_Price, tf_DiscP, tf_DiscA }) {
            new TFieldKeys(tf).onKeyRelease(() -> calculator());
        }
        new BtnKeys(Btn_Save).setENTER();
        new BtnKeys(Btn_Edit).setENTER();
        Btn_Save.addActionListener(e -> save());
        Btn_Edit.addActionListener(e -> edit());
    }

    private void toUnit() {
        // The unit box is visited only when there is a choice; with one unit focus goes straight
        // to the price, its text selected so it can be typed over.
        if (cbox_Unit.getItemCount() > 1) {
            cbox_Unit.grabFocus();
        } else {
            tf_Price.grabFocus();
            tf_Price.selectAll();
        }
    }

    private JButton saveButton() {
        return editIndex >= 0 ? Btn_Edit : Btn_Save;
    }

    // the batch typed in (or the one of the item) in the godown picked
    private void reloadBatch() {
        // No item yet, so there is no batch to look up.
        if (inventory == null) {
            return;
        }
        // With batches on, the typed batch in upper case; otherwise the current item's own batch,
        // looked up in the godown now picked.
        String batch = enableBatch ? tf_BatchNo.getText().trim().toUpperCase() : inventory.getBatchNo();
        ViewInventory inv = new InventoryLoader().getInventory(inventory.getItemId(),
                posComponent.getGodownId(cbox_Godown.getSelectedIndex()), batch);
        // Batch not found: for an inward voucher (I) Add_Batch_On_Purchase opens to create it and
        // reports back through onBatchAdd; for any other voucher a message shows and the previous
        // item stays.
        if (inv.getItemId() == 0 && posComponent.getMaster().getInventoryIO().equals("I")) {
            new WindowOpener(posComponent.getFrame()).Open(new Add_Batch_On_Purchase(this, inventory, batch));
            return;
        }
        if (inv.getItemId() == 0) {
            L_Message.setText("Batch " + batch + " not found in this godown.");
            return;
        }
        inventory = inv;
        setItem();
    }

    /**
     * The batch created in Add_Batch_On_Purchase becomes the item, and focus goes to the quantity.
     */
    @Override
    public void onBatchAdd(ViewInventory inv) {
        inventory = inv;
        setItem();
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
    }

    /**
     * The quantity defaults to 1 only when empty, so a typed quantity survives a change of batch;
     * units and price are set before calculator, which needs a selected unit.
     */
    public void setItem() {
        inclTax = posComponent.isInclusiveOfTax();
        TF_ItemName.setText(inventory.getItemName());
        tf_BatchNo.setText(inventory.getBatchNo());
        if (TF_Qnty.getText().isEmpty()) {
            TF_Qnty.setText("1");
        }
        loadUnits();
        setPrice();
        calculator();
    }

    @Override
    public void loadForEdit(int index) {
        // editIndex is set first, so saveButton and isSavable treat the line as an edit.
        editIndex = index;
        InvVoucher vch = posComponent.getPosItems().getItemList().get(index);
        inventory = new InventoryLoader().getInventory(vch.getItemId(), vch.getGodownId(), vch.getBatchNo());
        TF_Qnty.setText(vch.getQntyStrBilled());
        tf_QntyShipped.setText(vch.getQntyStrShipped());
        TF_ItemName.setText(inventory.getItemName());
        tf_BatchNo.setText(inventory.getBatchNo());
        // Selects the godown whose id matches the line's.
        for (int i = 0; i < posComponent.getGodowns().size(); i++) {
            if (posComponent.getGodownId(i) == vch.getGodownId()) {
                cbox_Godown.setSelectedIndex(i);
            }
        }
        loadUnits();
        cbox_Unit.setSelectedItem(vch.getUnit());
        setPrice();
        // The saved price is written after setPrice, so it is what the field holds; inclTax picks
        // the price with or without tax, as calculator reads it.
        tf_Price.setText(df.format(inclTax ? vch.getPriceInclTax() : vch.getPriceExclTax()));
        tf_DiscP.setText(df.format(vch.getTreadDiscPercent()));
        tf_DiscA.setText(df.format(vch.getTreadDiscAmount()));
        calculator();
        // Only UPDATE works while editing; resetFields turns this back.
        Btn_Save.setEnabled(false);
        Btn_Edit.setEnabled(true);
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
    }

    private void calculator() {
        // Without an item or a unit nothing is priced, and invVch keeps its last value, null after
        // a reset.
        if (inventory == null || cbox_Unit.getSelectedItem() == null) {
            return;
        }
        // shipped beyond the billed quantity goes unbilled (free)
        BigDecimal billed = TFieldValue.getBigDecimal(TF_Qnty);
        // Billed 10 and shipped 12 give 2 unbilled; shipped 8 gives 0, never less; with the flag
        // off the shipped field is ignored.
        BigDecimal unbilled = different_billed_and_shipped
                ? TFieldValue.getBigDecimal(tf_QntyShipped).subtract(billed).max(BigDecimal.ZERO)
                : BigDecimal.ZERO;

        // Price from the batch MRP, the typed price and whether it includes tax; discounts from
        // the typed percent and amount plus the master's cash discount percentage; tax and cess
        // from the batch.
        POS_InvVoucher posInv = new POS_InvVoucher()
                .setPOS(posComponent)
                .setInv(inventory)
                .setQnty(billed.toPlainString(), unbilled.toPlainString(), cbox_Unit.getSelectedItem().toString())
                .setPrice(new BigDecimal(inventory.getMRP()), TFieldValue.getBigDecimal(tf_Price), inclTax)
                .setDiscPolicy(discountInPercentage, true)
                .setDiscounts(TFieldValue.getBigDecimal(tf_DiscP), TFieldValue.getBigDecimal(tf_DiscA),
                        new BigDecimal(posComponent.getMaster().getCashDiscPercentage()), BigDecimal.ZERO)
                .setTaxes(new BigDecimal(inventory.getTaxPercentage()), new BigDecimal(inventory.getCessPercentage()));
        posInv.calculate();

        invVch = posInv.getInvVoucher();
        // Fields the calculation does not fill: the godown picked in the box, and an empty
        // description and packaging with no additional info.
        invVch.setGodownId(posComponent.getGodownId(cbox_Godown.getSelectedIndex()));
        invVch.setDescription("");
        invVch.setPkgingQnty(0.0);
        invVch.setPkgingStrQnty("");
        invVch.setHasAdditionalInfo("N");

        l_Total.setText(Decimals.get2(inclTax ? invVch.getTotalAmountInclTax() : invVch.getTotalAmountExclTax()));
        // The discount field not being typed is refreshed from the result: the amount in percent
        // mode, otherwise the percent.
        if (discountInPercentage) {
            tf_DiscA.setText(Decimals.get2(invVch.getTreadDiscAmount()));
        } else {
            tf_DiscP.setText(Decimals.get2(invVch.getTreadDiscPercent()));
        }
    }

    private boolean isSavable() {
        // Red is set first, so each message below shows as an error.
        L_Message.setForeground(Color.RED);
        if (inventory == null || inventory.getItemId() == 0) {
            L_Message.setText("Item cannot be empty");
            return false;
        }
        // Duplicates are checked only for a new line; alreadyAdded gives the row or -1, and a
        // found row is shown selected in the list.
        if (!allow_duplicate_entry && editIndex == -1) {
            int row = posComponent.getPosItems().alreadyAdded(inventory.getId());
            if (row > -1) {
                L_Message.setText("Item already added");
                posComponent.getPosUI().showRowSelected(row);
                return false;
            }
        }
        // an expired batch is not sold
        if (posComponent.isLoadSalePrice() && inventory.getExpDate() > 0
                && inventory.getExpDate() < System.currentTimeMillis()) {
            // Reached only when sale prices are loaded and the batch has an expiry (above 0) that
            // is already past; an expiry of 0 passes.
            L_Message.setText("Item expired on : " + new DateTimes().getStrDate(inventory.getExpDate()) + ". Not allowed");
            return false;
        }
        return true;
    }

    private void save() {
        // Works the line out first, so invVch matches the fields even if no key was released since
        // the last change.
        calculator();
        if (!isSavable()) {
            return;
        }
        posComponent.addItem(invVch);
        resetFields();
    }

    private void edit() {
        calculator();
        if (!isSavable()) {
            return;
        }
        posComponent.updateItem(invVch, editIndex);
        resetFields();
    }

    /**
     * Returns the layer to adding mode: no item or line, editIndex -1, SAVE on and UPDATE off.
     */
    public void resetFields() {
        TF_ItemName.setText("");
        tf_BatchNo.setText("");
        TF_Qnty.setText("");
        tf_QntyShipped.setText("");
        tf_Price.setText("0");
        tf_DiscP.setText("0");
        tf_DiscA.setText("0");
        l_Total.setText("0.00");
        L_Message.setForeground(Color.BLACK);
        L_Message.setText("Always use ENTER to move from field to field.");
        Btn_Save.setEnabled(true);
        Btn_Edit.setEnabled(false);
        inventory = null;
        invVch = null;
        editIndex = -1;
    }

    @Override
    public void resetConfig() {
        // Only inclTax follows a change of configuration; the other flags stay as loadConfig left
        // them.
        inclTax = posComponent.isInclusiveOfTax();
    }

    private void initComponents() {
        Font font = new Font("Tahoma", 0, 15);
        for (JComponent c : new JComponent[] { TF_ItemName, cbox_Godown, tf_BatchNo, TF_Qnty, tf_QntyShipped, cbox_Unit,
                tf_Price, tf_DiscP, tf_DiscA, l_Total }) {
            c.setFont(font);
        }
        TF_ItemName.setEditable(false);
        L_Headline.setFont(new Font("Tahoma", 0, 24));
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Close.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Btn_Edit.setEnabled(false);

        // Cells are placed by put at column, row and width; rows 0 to 3 hold the entry fields and
        // rows 4 and 5 the batch details.
        JPanel fields = new JPanel(new GridBagLayout());
        fields.setBorder(BorderFactory.createEtchedBorder());
        put(fields, label(" Item Name"), 0, 0, 1);
        put(fields, TF_ItemName, 1, 0, 7);
        put(fields, l_Godown, 0, 1, 1);
        put(fields, cbox_Godown, 1, 1, 3);
        put(fields, l_BatchNo, 4, 1, 1);
        put(fields, tf_BatchNo, 5, 1, 3);
        put(fields, label(" Qnty."), 0, 2, 1);
        put(fields, TF_Qnty, 1, 2, 1);
        put(fields, l_ShippedQnty, 2, 2, 1);
        put(fields, tf_QntyShipped, 3, 2, 1);
        put(fields, label(" Unit"), 4, 2, 1);
        put(fields, cbox_Unit, 5, 2, 1);
        put(fields, label(" Price"), 6, 2, 1);
        put(fields, tf_Price, 7, 2, 1);
        put(fields, label(" Disc (%)"), 0, 3, 1);
        put(fields, tf_DiscP, 1, 3, 1);
        put(fields, l_DiscAmount, 2, 3, 1);
        put(fields, tf_DiscA, 3, 3, 1);
        put(fields, label(" Total"), 4, 3, 1);
        put(fields, l_Total, 5, 3, 3);

        put(fields, label(" MRP"), 0, 4, 1);
        put(fields, l_MRP, 1, 4, 1);
        put(fields, label(" Incl. Tax"), 2, 4, 1);
        put(fields, l_Price_With_Tax, 3, 4, 1);
        put(fields, label(" Excl. Tax"), 4, 4, 1);
        put(fields, l_Price_Without_Tax, 5, 4, 1);
        put(fields, label(" Tax %"), 6, 4, 1);
        put(fields, l_TaxPercentage, 7, 4, 1);
        put(fields, label(" Stock"), 0, 5, 1);
        put(fields, l_Stock, 1, 5, 1);
        put(fields, label(" Rack No"), 2, 5, 1);
        put(fields, l_RackNo, 3, 5, 1);
        put(fields, label(" Self No"), 4, 5, 1);
        put(fields, l_SelfNO, 5, 5, 3);

        JPanel btns = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));
        btns.add(Btn_Save);
        btns.add(Btn_Edit);
        JPanel foot = new JPanel(new BorderLayout());
        foot.add(L_Message, BorderLayout.CENTER);
        foot.add(btns, BorderLayout.EAST);

        JPanel head = new JPanel(new BorderLayout());
        head.add(L_Headline, BorderLayout.CENTER);
        head.add(L_Close, BorderLayout.EAST);

        JPanel inner = new JPanel(new BorderLayout(0, 5));
        inner.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        inner.add(head, BorderLayout.NORTH);
        inner.add(fields, BorderLayout.CENTER);
        inner.add(foot, BorderLayout.SOUTH);

        pnl_Holder.setLayout(new BorderLayout());
        pnl_Holder.setBackground(new Color(0, 102, 102));
        pnl_Holder.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        // A fixed preferred size; the outer GridBagLayout with default constraints keeps the
        // holder centred at that size.
        pnl_Holder.setPreferredSize(new java.awt.Dimension(900, 330));
        pnl_Holder.add(inner, BorderLayout.CENTER);

        // The outer panel is transparent, so only the holder shows when the panel lies over the
        // screen.
        setOpaque(false);
        setLayout(new GridBagLayout());
        add(pnl_Holder, new GridBagConstraints());
    }

    private JLabel label(String text) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", 0, 15));
        l.setBackground(new Color(204, 204, 204));
        l.setOpaque(true);
        return l;
    }

    /**
     * Each cell fills its area and takes an equal share of extra width (weightx 1), with 6 px
     * inner padding and 1 px gaps.
     */
    private void put(JPanel p, JComponent comp, int x, int y, int w) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 6;
        c.ipady = 6;
        c.weightx = 1.0;
        c.insets = new Insets(1, 1, 1, 1);
        p.add(comp, c);
    }

    public JTextField gettf_DiscP() {
        return tf_DiscP;
    }

    public JTextField gettf_DiscA() {
        return tf_DiscA;
    }

    public JLabel getl_DiscAmount() {
        return l_DiscAmount;
    }

    public JLabel getl_ShippedQnty() {
        return l_ShippedQnty;
    }

    public JTextField gettf_QntyShipped() {
        return tf_QntyShipped;
    }

    public JComboBox getcbox_Godown() {
        return cbox_Godown;
    }

    public JTextField gettf_BatchNo() {
        return tf_BatchNo;
    }

    public JLabel getl_BatchNo() {
        return l_BatchNo;
    }

    public JComboBox getcbox_Unit() {
        return cbox_Unit;
    }

    public JTextField gettf_Price() {
        return tf_Price;
    }

    public JLabel getl_Price_With_Tax() {
        return l_Price_With_Tax;
    }

    public JLabel getl_Price_Without_Tax() {
        return l_Price_Without_Tax;
    }

    public JLabel getl_TaxPercentage() {
        return l_TaxPercentage;
    }

    public JLabel getl_Stock() {
        return l_Stock;
    }

    public JLabel getl_MRP() {
        return l_MRP;
    }

    public JLabel getl_RackNo() {
        return l_RackNo;
    }

    public JLabel getl_SelfNO() {
        return l_SelfNO;
    }

    /**
     * The panel itself is what is shown over the entry screen.
     */
    @Override
    public JPanel getGlassPanel() {
        return this;
    }

    @Override
    public JTextField getTF_Qnty() {
        return TF_Qnty;
    }

    @Override
    public JButton getSaveButton() {
        return Btn_Save;
    }

    @Override
    public JButton getUpdateButton() {
        return Btn_Edit;
    }

    @Override
    public JLabel getL_LayerCloser() {
        return L_Close;
    }

    /**
     * These fields are built with the object, before the constructor runs initComponents; the
     * label() calls here use no other field.
     */
    public JButton Btn_Save = new JButton("SAVE");
    public JButton Btn_Edit = new JButton("UPDATE");
    JPanel pnl_Holder = new JPanel();
    JLabel L_Headline = new JLabel("SALE");
    JLabel L_Close = new JLabel("[x]");
    JLabel L_Message = new JLabel("Always use ENTER to move from field to field.");
    JLabel l_Godown = label(" Godown");
    JLabel l_BatchNo = label(" Batch No");
    JLabel l_ShippedQnty = label(" Shipped");
    JLabel l_DiscAmount = label(" Disc Amt");
    JLabel l_Total = new JLabel("0.00");
    JLabel l_MRP = new JLabel();
    JLabel l_Price_With_Tax = new JLabel();
    JLabel l_Price_Without_Tax = new JLabel();
    JLabel l_TaxPercentage = new JLabel();
    JLabel l_Stock = new JLabel();
    JLabel l_RackNo = new JLabel();
    JLabel l_SelfNO = new JLabel();
    JComboBox cbox_Godown = new StyledBox();
    JComboBox cbox_Unit = new StyledBox();
    JTextField TF_ItemName = new TextField().text();
    JTextField tf_BatchNo = new TextField().text();
    /**
     * TF_Qnty is a text field while the shipped quantity and money fields are decimal; calculator
     * reads them all through TFieldValue.getBigDecimal.
     */
    JTextField TF_Qnty = new TextField().text();
    JTextField tf_QntyShipped = new TextField().decimal();
    JTextField tf_Price = new TextField().decimal();
    JTextField tf_DiscP = new TextField().decimal();
    JTextField tf_DiscA = new TextField().decimal();
}
