/*
 * Builds a form on a coloured holder panel for one invoice line and turns what is typed into an
 * InvVoucher through POS_InvVoucher. A line starts from a ViewInventory stock row. That row comes
 * from setInventory followed by loadItemDetails, from loadForEdit for an existing line, or from
 * onBatchAdd. setItem fills the fields from the row and calls the subclass's loadUnits and
 * setPrice. ENTER and typing in the quantity, price and discount fields recalculate the line.
 * save() adds the line, or replaces the one at editIndex, through the shared POS_Components, and
 * then resetFields clears the form.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.inv.InvGodown;
import px.peasx.db.models.inv.InvObserver;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;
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

// The item entry layer of an invoice: godown, batch, quantity (billed and shipped), unit, packing quantity, price,
// discount and description of one line; SAVE adds it to the invoice, UPDATE changes the line loaded for edit.
// A subclass reads its preferences (loadConfig), fills the units (loadUnits) and puts the price (setPrice).
public abstract class Layer_Item_Entry extends JPanel implements Pos_EntryUI, InvObserver.OnBatchAdd {

    /**
     * Database id of the line being edited, or 0 for a new line; resetFields sets it back to 0.
     */
    long id = 0;
    /**
     * -1 means a new line, so save() adds it and next() ends on SAVE; 0 or more is the index in
     * the item list being updated.
     */
    int editIndex = -1;
    POS_Components posComponent;
    POSObserver observer;
    /**
     * An empty ViewInventory stands for no item: methods check getItemId() == 0 and then do
     * nothing or refuse to save.
     */
    ViewInventory inventory = new ViewInventory();
    /**
     * Result of the last calculator() run; save() recalculates first, so the line it stores
     * matches the fields.
     */
    InvVoucher invVch;

    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Of these flags, this class itself reads only inclTax, discountInPercentage,
     * different_billed_and_shipped and allow_duplicate_entry.
     */
    boolean iAmAdmin = false;
    /**
     * Tells whether tf_Price holds a price with tax; it is read again from posComponent in setItem
     * and resetConfig.
     */
    boolean inclTax = true;
    boolean discountAllowed = true;
    boolean discountInPercentage = true;
    boolean different_billed_and_shipped = true;
    boolean allow_duplicate_entry = true;
    boolean multipleGodowns = false;
    boolean enableBatch = false;
    boolean enableItemDescr = false;
    boolean enable3rdUnit = false;

    public JButton Btn_Save = new JButton("SAVE");
    public JButton Btn_Edit = new JButton("UPDATE");

    JPanel pnl_Holder = new JPanel(new GridBagLayout());
    JLabel L_Headline = new JLabel("ITEM");
    JLabel L_Close = new JLabel("[x]");
    JLabel L_Message = new JLabel("Use ENTER to move from field to field.");
    JTextField TF_ItemName = new TextField().text();

    JLabel l_Godown = label("Godown");
    JComboBox cbox_Godown = new StyledBox();
    JLabel l_BatchNo = label("Batch No");
    JTextField tf_BatchNo = new TextField().text();
    JLabel l_Qnty = label("Qnty");
    JTextField TF_Qnty = new TextField().decimal();
    JLabel l_ShippedQnty = label("Shipped Qnty");
    JTextField tf_QntyShipped = new TextField().decimal();
    JLabel l_Unit = label("Unit");
    JComboBox cbox_Unit = new StyledBox();
    JLabel L_3rdUnit = label("Packing");
    JTextField tf_3rdQnty = new TextField().decimal();
    JLabel L_3rdMOU = new JLabel();

    JLabel l_Price = label("Price");
    JTextField tf_Price = new TextField().decimal();
    JLabel l_DiscP = label("Disc %");
    JTextField tf_DiscP = new TextField().decimal();
    JLabel l_DiscAmount = label("Disc Amt");
    JTextField tf_DiscA = new TextField().decimal();
    JLabel l_TotalHead = label("Total");
    JLabel l_Total = new JLabel("0.00", JLabel.RIGHT);
    JLabel L_Descr = label("Description");
    JTextField tf_Descr = new TextField().text();

    JLabel l_MRP = new JLabel("0.00");
    JLabel l_Stock = new JLabel("0");
    JLabel l_Price_With_Tax = new JLabel("0.00");
    JLabel l_Price_Without_Tax = new JLabel("0.00");
    JLabel l_TaxPercentage = new JLabel("0.00");

    // the order of the fields on ENTER; hidden or disabled ones are passed over
    List<JComponent> chain;

    public Layer_Item_Entry(POS_Components pos, POSObserver observer) {
        this.posComponent = pos;
        this.observer = observer;
        initComponents();
        // loadDefault calls the abstract loadConfig from this constructor, so a subclass's
        // loadConfig runs before that subclass's own field initializers and constructor body.
        loadDefault();
    }

    public abstract void loadConfig();

    public abstract void setPrice();

    public abstract void loadUnits();

    private void loadDefault() {
        setOpaque(false);
        L_Headline.setText(posComponent.getMaster().getVchType());
        loadConfig();
        loadGodowns();
        setActions();
    }

    private void loadGodowns() {
        // Godowns are loaded into posComponent on first use and shared after that; combo index i
        // matches godown i, which getGodownId relies on.
        if (posComponent.getGodowns().isEmpty()) {
            posComponent.setGodowns();
        }
        cbox_Godown.removeAllItems();
        for (InvGodown g : posComponent.getGodowns()) {
            cbox_Godown.addItem(g.getGodownName());
        }
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        pnl_Holder.setBackground(new Color(0, 102, 102));
        pnl_Holder.setPreferredSize(new Dimension(780, 340));

        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
        L_Headline.setFont(new Font("Tahoma", 0, 24));
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Close.setFont(new Font("Tahoma", 0, 14));
        L_Close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        TF_ItemName.setEditable(false);
        TF_ItemName.setFont(new Font("Tahoma", Font.BOLD, 16));
        l_Total.setFont(new Font("Tahoma", Font.BOLD, 16));
        L_Message.setForeground(new Color(0, 102, 102));

        cell(form, L_Headline, 0, 0, 5);
        cell(form, L_Close, 5, 0, 1);
        cell(form, TF_ItemName, 0, 1, 6);

        cell(form, l_Godown, 0, 2, 1);
        cell(form, l_BatchNo, 1, 2, 1);
        cell(form, l_Qnty, 2, 2, 1);
        cell(form, l_ShippedQnty, 3, 2, 1);
        cell(form, l_Unit, 4, 2, 1);
        cell(form, L_3rdUnit, 5, 2, 1);
        cell(form, cbox_Godown, 0, 3, 1);
        cell(form, tf_BatchNo, 1, 3, 1);
        cell(form, TF_Qnty, 2, 3, 1);
        cell(form, tf_QntyShipped, 3, 3, 1);
        cell(form, cbox_Unit, 4, 3, 1);
        JPanel thirdUnit = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        tf_3rdQnty.setColumns(5);
        thirdUnit.add(tf_3rdQnty);
        thirdUnit.add(L_3rdMOU);
        cell(form, thirdUnit, 5, 3, 1);

        cell(form, l_Price, 0, 4, 1);
        cell(form, l_DiscP, 1, 4, 1);
        cell(form, l_DiscAmount, 2, 4, 1);
        cell(form, l_TotalHead, 3, 4, 1);
        cell(form, L_Descr, 4, 4, 2);
        cell(form, tf_Price, 0, 5, 1);
        cell(form, tf_DiscP, 1, 5, 1);
        cell(form, tf_DiscA, 2, 5, 1);
        cell(form, l_Total, 3, 5, 1);
        cell(form, tf_Descr, 4, 5, 2);

        JPanel info = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 2));
        info.add(new JLabel("MRP:"));
        info.add(l_MRP);
        info.add(new JLabel("  Stock:"));
        info.add(l_Stock);
        info.add(new JLabel("  Price incl. tax:"));
        info.add(l_Price_With_Tax);
        info.add(new JLabel("  Price excl. tax:"));
        info.add(l_Price_Without_Tax);
        info.add(new JLabel("  Tax %:"));
        info.add(l_TaxPercentage);
        cell(form, info, 0, 6, 6);

        cell(form, L_Message, 0, 7, 4);
        cell(form, Btn_Save, 4, 7, 1);
        cell(form, Btn_Edit, 5, 7, 1);

        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        c.weighty = 1;
        c.insets = new Insets(15, 15, 15, 15);
        pnl_Holder.add(form, c);
        add(pnl_Holder, new GridBagConstraints());

        // The ENTER order follows the layout: row 3 from godown to packing, then row 5 from price
        // to description.
        chain = Arrays.asList(cbox_Godown, tf_BatchNo, TF_Qnty, tf_QntyShipped, cbox_Unit, tf_3rdQnty, tf_Price,
                tf_DiscP, tf_DiscA, tf_Descr);
    }

    private static JLabel label(String text) {
        // The leading space keeps the label text off the edge of its grey cell.
        JLabel l = new JLabel(" " + text);
        l.setOpaque(true);
        l.setBackground(new Color(204, 204, 204));
        l.setFont(new Font("Tahoma", 0, 14));
        return l;
    }

    /**
     * Every cell fills its grid slot and takes an equal share of the width; w is the number of
     * columns it spans.
     */
    private static void cell(JPanel p, Component comp, int x, int y, int w) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        c.ipady = 6;
        c.insets = new Insets(1, 1, 1, 1);
        p.add(comp, c);
    }

    public void setActions() {
        // ENTER on the godown first reloads the stock row for the chosen godown and then moves on.
        new CBox(cbox_Godown).setENTER(() -> {
            onGodown();
            next(cbox_Godown);
        });
        // The batch field moves on only through onBatch, which may open a batch window instead.
        new TFieldKeys(tf_BatchNo).setENTER(() -> onBatch());
        // A different unit can change the price, so the price is set again before the line is
        // recalculated.
        new CBox(cbox_Unit).setENTER(() -> {
            setPrice();
            calculator();
            next(cbox_Unit);
        });
        for (JTextField tf : new JTextField[]{TF_Qnty, tf_QntyShipped, tf_3rdQnty, tf_Price, tf_DiscP, tf_DiscA, tf_Descr}) {
            new TFieldKeys(tf).setENTER(() -> {
                calculator();
                next(tf);
            });
        }
        // These five fields also recalculate on every key release, so the total follows the
        // typing.
        for (JTextField tf : new JTextField[]{TF_Qnty, tf_QntyShipped, tf_Price, tf_DiscP, tf_DiscA}) {
            new TFieldKeys(tf).onKeyRelease(() -> calculator());
        }
        new BtnKeys(Btn_Save).setENTER();
        new BtnKeys(Btn_Edit).setENTER();
        Btn_Save.addActionListener(e -> save());
        // Both buttons run the same save(), and editIndex decides between adding and updating.
        Btn_Edit.addActionListener(e -> save());
    }

    // moves the focus to the field after comp, or to the button at the end
    void next(JComponent comp) {
        for (int i = chain.indexOf(comp) + 1; i < chain.size(); i++) {
            JComponent c = chain.get(i);
            // The unit box is passed over when it holds one unit or none, since there is nothing
            // to choose.
            boolean usable = c.isVisible() && c.isEnabled()
                    && (c != cbox_Unit || cbox_Unit.getItemCount() > 1);
            if (usable) {
                c.grabFocus();
                if (c instanceof JTextComponent) {
                    ((JTextComponent) c).selectAll();
                }
                return;
            }
        }
        (editIndex == -1 ? Btn_Save : Btn_Edit).grabFocus();
    }

    // the stock row of the item in the chosen godown
    private void onGodown() {
        if (inventory.getItemId() == 0) {
            return;
        }
        // setPrice runs even when the chosen godown has no stock row for the item; the previous
        // stock row is then kept.
        setPrice();
        ViewInventory v = new InventoryLoader().getInventory(inventory.getItemId(),
                posComponent.getGodownId(cbox_Godown.getSelectedIndex()), inventory.getBatchNo());
        // An id of 0 means there is no stock row for this item, godown and batch.
        if (v.getId() > 0) {
            inventory = v;
            setPrice();
        }
    }

    // another batch of the item; on an inward invoice a new batch is created with Add_Batch_On_Purchase
    private void onBatch() {
        String batch = tf_BatchNo.getText().trim().toUpperCase();
        // With no item, or an unchanged batch, the focus simply moves on.
        if (inventory.getItemId() == 0 || batch.equals(inventory.getBatchNo())) {
            next(tf_BatchNo);
            return;
        }
        ViewInventory v = new InventoryLoader().getInventory(inventory.getItemId(),
                posComponent.getGodownId(cbox_Godown.getSelectedIndex()), batch);
        if (v.getId() > 0) {
            onBatchAdd(v);
        } else if (posComponent.getMaster().getInventoryIO().equals("I")) {
            new WindowOpener(posComponent.getFrame()).Open(new Add_Batch_On_Purchase(this, inventory, batch));
        } else {
            L_Message.setForeground(Color.RED);
            L_Message.setText("Batch " + batch + " not found");
        }
    }

    @Override
    public void onBatchAdd(ViewInventory inv) {
        inventory = inv;
        setItem();
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
    }

    @Override
    public void setInventory(ViewInventory inv) {
        // This only stores the row; loadItemDetails must follow to show it.
        this.inventory = inv;
    }

    @Override
    public void loadItemDetails() {
        setItem();
        // A newly chosen item is in add mode: SAVE is enabled and UPDATE is disabled.
        Btn_Save.setEnabled(true);
        Btn_Edit.setEnabled(false);
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
    }

    public void setItem() {
        // The tax mode is read again from posComponent each time an item is set.
        inclTax = posComponent.isInclusiveOfTax();
        L_Message.setForeground(new Color(0, 102, 102));
        L_Message.setText(" ");
        TF_ItemName.setText(inventory.getItemName());
        tf_BatchNo.setText(inventory.getBatchNo());
        L_3rdMOU.setText(inventory.getPkgingUnit());
        l_MRP.setText(Decimals.get2(inventory.getMRP()));
        // The godown entry whose id matches the stock row is selected; if none matches, the
        // selection stays as it was.
        for (int i = 0; i < posComponent.getGodowns().size(); i++) {
            if (posComponent.getGodownId(i) == inventory.getGodownId()) {
                cbox_Godown.setSelectedIndex(i);
            }
        }
        // calculator reads the unit box, so the units are loaded before the price and the total.
        loadUnits();
        setPrice();
        calculator();
    }

    @Override
    public void loadForEdit(int index) {
        editIndex = index;
        InvVoucher vch = posComponent.getPosItems().getVoucher(editIndex);
        id = vch.getId();
        // The stock row is reloaded from the saved line's item, godown and batch, so the form
        // shows the row's current MRP and tax.
        inventory = new InventoryLoader().getInventory(vch.getItemId(), vch.getGodownId(), vch.getBatchNo());
        setItem();
        // The saved line's values are written after setItem, so they replace whatever setPrice
        // filled in.
        cbox_Unit.setSelectedItem(vch.getUnit());
        TF_Qnty.setText(vch.getQntyStrBilled());
        tf_QntyShipped.setText(vch.getQntyStrShipped());
        tf_3rdQnty.setText(vch.getPkgingStrQnty());
        // The price is shown in the form's tax mode, and calculator reads it back the same way.
        tf_Price.setText(df.format(inclTax ? vch.getPriceInclTax() : vch.getPriceExclTax()));
        tf_DiscP.setText(df.format(vch.getTreadDiscPercent()));
        tf_DiscA.setText(df.format(vch.getTreadDiscAmount()));
        tf_Descr.setText(vch.getDescription());
        calculator();
        Btn_Save.setEnabled(false);
        Btn_Edit.setEnabled(true);
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
    }

    // the line as typed: quantities in the chosen unit, price, discount and the item's tax
    void calculator() {
        if (inventory.getItemId() == 0) {
            return;
        }
        BigDecimal qntyB = TFieldValue.getBigDecimal(TF_Qnty);
        BigDecimal qntyU = BigDecimal.ZERO;
        if (different_billed_and_shipped && !tf_QntyShipped.getText().trim().isEmpty()) {
            // The unbilled quantity is shipped minus billed, floored at zero: shipped 12 and
            // billed 10 give 2, and shipped 8 gives 0. A blank shipped field leaves it at 0.
            qntyU = TFieldValue.getBigDecimal(tf_QntyShipped).subtract(qntyB).max(BigDecimal.ZERO);
        }
        // With no unit selected, the item's own unit is used.
        String unit = cbox_Unit.getSelectedItem() == null ? inventory.getUnit() : cbox_Unit.getSelectedItem().toString();

        POS_InvVoucher posInv = new POS_InvVoucher()
                .setPOS(posComponent)
                .setInv(inventory)
                .setQnty(qntyB.toPlainString(), qntyU.toPlainString(), unit)
                .setPrice(new BigDecimal(inventory.getMRP()), TFieldValue.getBigDecimal(tf_Price), inclTax)
                .setDiscPolicy(discountInPercentage, true)
                .setDiscounts(TFieldValue.getBigDecimal(tf_DiscP), TFieldValue.getBigDecimal(tf_DiscA),
                        new BigDecimal(posComponent.getMaster().getCashDiscPercentage()), BigDecimal.ZERO)
                .setTaxes(new BigDecimal(inventory.getTaxPercentage()), new BigDecimal(inventory.getCessPercentage()));
        posInv.calculate();
        invVch = posInv.getInvVoucher();
        // An index of -1, meaning no godown is selected, is taken as the first godown.
        invVch.setGodownId(posComponent.getGodownId(Math.max(0, cbox_Godown.getSelectedIndex())));
        invVch.setDescription(tf_Descr.getText().trim());
        // The packing quantity is kept both as a number and as the text typed.
        invVch.setPkgingQnty(TFieldValue.getDouble(tf_3rdQnty));
        invVch.setPkgingStrQnty(tf_3rdQnty.getText().trim());
        invVch.setHasAdditionalInfo("N");

        l_Total.setText(Decimals.get2(inclTax ? invVch.getTotalAmountInclTax() : invVch.getTotalAmountExclTax()));
        // The discount that was not typed is written back from the result: in percentage mode the
        // amount field gets the computed amount, otherwise the percent field gets the computed
        // percent.
        if (discountInPercentage) {
            tf_DiscA.setText(Decimals.get2(invVch.getTreadDiscAmount()));
        } else {
            tf_DiscP.setText(Decimals.get2(invVch.getTreadDiscPercent()));
        }
    }

    private void save() {
        // Recalculating first makes invVch match the fields as they stand now.
        calculator();
        if (!isSavable()) {
            return;
        }
        if (editIndex >= 0) {
            posComponent.updateItem(invVch, editIndex);
        } else {
            posComponent.addItem(invVch);
        }
        resetFields();
    }

    public boolean isSavable() {
        L_Message.setForeground(Color.RED);
        if (inventory.getItemId() == 0) {
            L_Message.setText("Item cannot be empty");
            return false;
        }
        // A quantity of zero or below is refused, and the focus goes back to the quantity field.
        if (TFieldValue.getBigDecimal(TF_Qnty).signum() <= 0) {
            L_Message.setText("Enter the quantity");
            TF_Qnty.grabFocus();
            return false;
        }
        // The duplicate check applies only to new lines, so an edited line may keep its own item;
        // the existing row is then shown selected on the invoice screen.
        if (!allow_duplicate_entry && editIndex == -1) {
            int row = posComponent.getPosItems().alreadyAdded(inventory.getId());
            if (row > -1) {
                L_Message.setText("Item already added");
                posComponent.getPosUI().showRowSelected(row);
                return false;
            }
        }
        return true;
    }

    public void resetFields() {
        // A fresh, empty ViewInventory puts the form back into the no-item state; the godown, unit
        // and batch fields keep their values.
        inventory = new ViewInventory();
        TF_ItemName.setText("");
        for (JTextField tf : new JTextField[]{TF_Qnty, tf_QntyShipped, tf_3rdQnty, tf_Price, tf_DiscP, tf_DiscA, tf_Descr}) {
            tf.setText("");
        }
        l_Total.setText("0.00");
        L_Message.setForeground(new Color(0, 102, 102));
        L_Message.setText("Use ENTER to move from field to field.");
        Btn_Save.setEnabled(true);
        Btn_Edit.setEnabled(false);
        // The form returns to add mode for the next line.
        editIndex = -1;
        id = 0;
    }

    public JTextField gettf_ItemName() {
        return TF_ItemName;
    }

    public JTextField gettf_BatchNo() {
        return tf_BatchNo;
    }

    public JLabel getl_BatchNo() {
        return l_BatchNo;
    }

    public JTextField gettf_QntyShipped() {
        return tf_QntyShipped;
    }

    public JLabel getl_ShippedQnty() {
        return l_ShippedQnty;
    }

    public JComboBox getcbox_Godown() {
        return cbox_Godown;
    }

    public JLabel getl_Godown() {
        return l_Godown;
    }

    public JComboBox getcbox_Unit() {
        return cbox_Unit;
    }

    public JLabel getL_3rdUnit() {
        return L_3rdUnit;
    }

    public JLabel getL_3rdMOU() {
        return L_3rdMOU;
    }

    public JTextField getTf_3rdQnty() {
        return tf_3rdQnty;
    }

    public JTextField gettf_Price() {
        return tf_Price;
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

    public JTextField getTf_Descr() {
        return tf_Descr;
    }

    public JLabel getL_Descr() {
        return L_Descr;
    }

    public JLabel getl_MRP() {
        return l_MRP;
    }

    public JLabel getl_Stock() {
        return l_Stock;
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

    public JPanel getHolder() {
        return pnl_Holder;
    }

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

    @Override
    public void resetConfig() {
        // Only the tax mode is refreshed here; the other flags keep their values.
        inclTax = posComponent.isInclusiveOfTax();
    }
}
