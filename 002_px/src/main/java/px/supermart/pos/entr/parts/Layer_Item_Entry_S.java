/*
 * An overlay panel for entering one item line of a sale. It shows the picked item and takes
 * quantity, unit, price and discount. On each key release it recomputes the line through
 * POS_InvVoucher. Subclasses supply loadConfig to fill the preference flags, setPrice for the
 * item's price, and loadUnits for the unit list. The constructor builds the widgets, loads the
 * config, wires the keys, and subscribes to preference updates so that loadConfig runs again on
 * each change. Save either replaces the line at editIndex or, after the isSavable checks, adds a
 * new line to POS_Components. In both cases the fields reset for the next item.
 */
package px.supermart.pos.entr.parts;

import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.data.PrefObserver;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.xtra.AppPreference;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_InvVoucher;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.focus.CBox;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

import uistyle.cbox.StyledBox;
import uistyle.tf.TextField;

// The item layer of the supermart sale: quantity, unit, price and discount of the picked item (twin of Layer_Item_Entry_P).
public abstract class Layer_Item_Entry_S extends JPanel implements Pos_EntryUI, Observer<ArrayList<AppPreference>>, PreferenceNos {

    /**
     * The id of the line last opened by loadForEdit.
     */
    long id = 0;
    /**
     * -1 means the next save adds a new line. Any other value is the index in the item list that
     * save replaces.
     */
    int editIndex = -1;
    POS_Components posComponent;
    POSObserver observer;
    ViewInventory inventory;
    /**
     * The line from the last full calculator run. It is null before the first run and after
     * resetFields.
     */
    InvVoucher invVch;

    /**
     * When true, the price field stays editable even if allowPriceChange is false.
     */
    boolean iAmAdmin = false;

    /**
     * These defaults hold until the subclass's loadConfig sets them. inclTax is also refreshed
     * from posComponent in setItem and resetConfig.
     */
    boolean inclTax = true;
    boolean discountAllowed = true;
    boolean discountInPercentage = true;
    boolean different_billed_and_shipped = true;
    boolean allow_duplicate_entry = true;
    boolean allow_negative_billing = true;
    boolean multipleGodowns = false;
    boolean enableBatch = false;
    boolean enableItemDescr = false;
    boolean enable3rdUnit = false;
    boolean allowPriceChange = true;

    /**
     * The widgets must exist before loadDefault sets the headline and attaches listeners. Because
     * loadConfig is called from here, the subclass's version runs before that subclass's field
     * initialisers.
     */
    public Layer_Item_Entry_S(POS_Components pos, POSObserver observer) {
        this.posComponent = pos;
        this.observer = observer;
        initComponents();
        loadDefault();
        // Subscribes last, so a preference update can only reach a fully wired panel.
        PrefObserver.get().getPub().subscribe(this);
    }

    public void setActions() {

        new TFieldKeys(TF_Qnty).setENTER(() -> {
            // Stops at the unit box only when there is more than one unit to choose from.
            // Otherwise ENTER goes straight to the price with its text selected.
            if (Box_Unit.getItemCount() > 1) {
                Box_Unit.grabFocus();
            } else {
                tf_Price.grabFocus();
                tf_Price.selectAll();
            }
        });

        // Leaving the unit box reprices before recalculating, because setPrice can depend on the
        // chosen unit.
        new CBox(Box_Unit).moveTo(tf_Price, () -> {
            setPrice();
            calculator();
        });

        new TFieldKeys(tf_Price).setENTER(() -> {
            if (discountAllowed) {
                // ENTER moves to whichever discount field matches the discount mode.
                JTextField disc = discountInPercentage ? tf_DiscP : tf_DiscA;
                disc.grabFocus();
                disc.selectAll();
            } else {
                Btn_Save.grabFocus();
            }
        });

        new TFieldKeys(tf_DiscP).setENTER(() -> Btn_Save.grabFocus());
        new TFieldKeys(tf_DiscA).setENTER(() -> Btn_Save.grabFocus());
        new TFieldKeys(tf_TotalAmount).setENTER(() -> Btn_Save.grabFocus());

        // empty quantity defaults to 1
        new TFieldFocus(TF_Qnty).onLost(() -> {
            if (TF_Qnty.getText().isEmpty()) {
                TF_Qnty.setText("1");
            }
        });

        // Every key release in quantity, price or either discount field recomputes the whole line,
        // so the total field stays current.
        new TFieldKeys(TF_Qnty).onKeyRelease(() -> calculator());
        new TFieldKeys(tf_Price).onKeyRelease(() -> calculator());
        new TFieldKeys(tf_DiscP).onKeyRelease(() -> calculator());
        new TFieldKeys(tf_DiscA).onKeyRelease(() -> calculator());
        // Typing a total works the other way round and derives the price from it.
        new TFieldKeys(tf_TotalAmount).onKeyRelease(() -> setPrice_FromTotal());

        Btn_Save.addActionListener(e -> save());
        AutoCompleteDecorator.decorate(Box_Unit);
    }

    private void loadDefault() {
        setOpaque(false);
        // The headline is the master's voucher type as it is at construction.
        L_Headline.setText(posComponent.getMaster().getVchType());
        loadConfig();
        setActions();
    }

    @Override
    public void loadItemDetails() {
        setItem();
        Btn_Save.setEnabled(true);
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
    }

    /**
     * Expects setInventory to have been called, since it reads the item name from inventory.
     */
    public void setItem() {
        inclTax = posComponent.isInclusiveOfTax();
        TF_ItemName.setText(inventory.getItemName());
        tf_Price.setEditable(allowPriceChange || iAmAdmin);
        // Keeps a quantity typed before the item was picked, and falls back to 1 only when the
        // field is empty.
        if (TF_Qnty.getText().isEmpty()) {
            TF_Qnty.setText("1");
        }
        // Units are loaded before setPrice, and both run before calculator, which reads the
        // selected unit.
        loadUnits();
        setPrice();
        calculator();
    }

    public abstract void loadConfig();

    public abstract void setPrice();

    public abstract void loadUnits();

    @Override
    public void loadForEdit(int index) {
        editIndex = index;
        InvVoucher vch = posComponent.getPosItems().getItemList().get(editIndex);
        id = vch.getId();
        TF_Qnty.setText(vch.getQntyStrBilled());
        // Reloads the inventory row by item, godown and batch, so the stock, expiry and tax rates
        // come from that exact stock row.
        inventory = new InventoryLoader().getInventory(vch.getItemId(), vch.getGodownId(), vch.getBatchNo());
        TF_ItemName.setText(inventory.getItemName());
        tf_Price.setEditable(allowPriceChange || iAmAdmin);
        loadUnits();
        Box_Unit.setSelectedItem(vch.getUnit());
        // setPrice first fills the item's current price. The lines below then overwrite it with
        // the values saved on the line, so the saved price is what shows.
        setPrice();

        // Shows the price in the same tax mode as the bill, either tax-inclusive or tax-exclusive.
        tf_Price.setText(Decimals.get2(inclTax ? vch.getPriceInclTax() : vch.getPriceExclTax()));
        tf_DiscP.setText(Decimals.get2(vch.getTreadDiscPercent()));
        tf_DiscA.setText(Decimals.get2(vch.getTreadDiscAmount()));
        tf_TotalAmount.setText(Decimals.get2(inclTax ? vch.getTotalAmountInclTax() : vch.getTotalAmountExclTax()));
        // Only "Y" marks the line as having additional info.
        posComponent.setHasAdditionalInfo(vch.getHasAdditionalInfo().equals("Y"));
        Btn_Save.setEnabled(true);
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
    }

    private void save() {
        // Recomputes first, so the saved line matches what the fields show at the moment of
        // clicking.
        calculator();
        if (editIndex >= 0) {
            // An edited line replaces its row without going through the isSavable checks.
            posComponent.updateItem(getInvVoucher(), editIndex);
            resetFields();
            return;
        }
        if (!isSavable()) {
            return;
        }
        posComponent.addItem(getInvVoucher());
        resetFields();
    }

    private void calculator() {
        // Without an item or a unit there is nothing to compute, and invVch keeps its previous
        // value.
        if (inventory == null || Box_Unit.getSelectedItem() == null) {
            return;
        }
        BigDecimal mrp = TFieldValue.getBigDecimal(TF_Mrp);
        BigDecimal price = TFieldValue.getBigDecimal(tf_Price);
        BigDecimal igst = new BigDecimal(inventory.getTaxPercentage());
        BigDecimal cess = new BigDecimal(inventory.getCessPercentage());
        BigDecimal discP = TFieldValue.getBigDecimal(tf_DiscP);
        BigDecimal discA = TFieldValue.getBigDecimal(tf_DiscA);
        // The bill-wide cash discount percentage from the master, which XtraWin_Discount edits. It
        // is applied to every line.
        BigDecimal cashDisc = new BigDecimal(posComponent.getMaster().getCashDiscPercentage());

        POS_InvVoucher posInv = new POS_InvVoucher()
                .setPOS(posComponent)
                .setInv(inventory)
                .setQnty(TF_Qnty.getText(), "", Box_Unit.getSelectedItem().toString())
                .setPrice(mrp, price, inclTax)
                .setDiscPolicy(discountInPercentage, true)
                .setDiscounts(discP, discA, cashDisc, BigDecimal.ZERO)
                .setTaxes(igst, cess);

        posInv.calculate();
        invVch = posInv.getInvVoucher();
        // Every line from this layer goes to godown index 0, with an empty description, zero
        // packaging and no additional info.
        invVch.setGodownId(posComponent.getGodownId(0));
        invVch.setDescription("");
        invVch.setPkgingQnty(0.0);
        invVch.setPkgingStrQnty("");
        invVch.setHasAdditionalInfo("N");

        tf_TotalAmount.setText(Decimals.get2(inclTax ? invVch.getTotalAmountInclTax() : invVch.getTotalAmountExclTax()));
        // Whichever discount field the mode says is typed, the other is filled from the result. In
        // percentage mode the amount is shown, and in amount mode the percentage.
        if (discountInPercentage) {
            tf_DiscA.setText(Decimals.get2(invVch.getTreadDiscAmount()));
        } else {
            tf_DiscP.setText(Decimals.get2(invVch.getTreadDiscPercent()));
        }
    }

    public InvVoucher getInvVoucher() {
        return invVch;
    }

    public boolean isSavable() {
        // Red is set up front for any failure message; resetFields turns it back to black.
        L_Message.setForeground(Color.RED);

        // An item id of 0 is treated as no item picked.
        if (inventory.getItemId() == 0) {
            L_Message.setText("Item cannot be empty");
            return false;
        }

        // the voucher quantity is in the smaller unit, as the stock is
        if (!allow_negative_billing && posComponent.getMaster().getInventoryIO().equals("O")
                && invVch.getQntyShipped() > inventory.getCurrentStock()) {
            // Reached only when negative billing is off and the voucher takes stock out. For
            // example, 5 shipped against a current stock of 3 is refused.
            L_Message.setText("Item out of stock!");
            return false;
        }

        if (!allow_duplicate_entry) {
            // alreadyAdded returns the row index, or -1 when absent. It matches on the inventory
            // row id, not the item id.
            int row = posComponent.getPosItems().alreadyAdded(inventory.getId());
            if (row > -1) {
                L_Message.setText("Item already added");
                // Highlights the existing row so the user can find it.
                posComponent.getPosUI().showRowSelected(row);
                return false;
            }
        }

        // An expiry of 0 or less means no expiry date; only a past date blocks the line.
        if ((inventory.getExpDate() > 0) && (inventory.getExpDate() < System.currentTimeMillis())) {
            L_Message.setText("Item expired on : " + new DateTimes().getStrDate(inventory.getExpDate()) + ". Not allowed");
            return false;
        }

        return true;
    }

    // the price that gives the total typed in, without discount
    private void setPrice_FromTotal() {
        BigDecimal tQnty = TFieldValue.getBigDecimal(TF_Qnty);
        // A zero quantity returns early, because BigDecimal division by zero throws an
        // ArithmeticException.
        if (tQnty.signum() == 0) {
            return;
        }
        // Both discounts are zeroed so the typed total maps straight to a price.
        tf_DiscA.setText("0");
        tf_DiscP.setText("0");
        BigDecimal tAmount = TFieldValue.getBigDecimal(tf_TotalAmount);
        // For example, a total of 250 over a quantity of 3 gives 83.333333 at six places before
        // Decimals.get2 formats it for the price field.
        tf_Price.setText(Decimals.get2(tAmount.divide(tQnty, 6, RoundingMode.HALF_EVEN)));
    }

    public void resetFields() {
        // Replaces inventory with an empty one rather than null, so the item-id check in isSavable
        // still has an object to read.
        inventory = new ViewInventory();
        TF_ItemName.setText("");
        TF_Qnty.setText("");
        TF_Mrp.setText("0");
        tf_Price.setText("0");
        tf_DiscP.setText("0");
        tf_DiscA.setText("0");
        tf_TotalAmount.setText("0");
        L_Message.setForeground(Color.BLACK);
        L_Message.setText("Always use ENTER to move from field to field.");
        Btn_Save.setEnabled(true);
        // Drops the last line and leaves edit mode, so the next save adds a new line.
        invVch = null;
        editIndex = -1;
    }

    private void initComponents() {
        Font font = new Font("Tahoma", 0, 16);
        for (JComponent c : new JComponent[] { TF_ItemName, TF_Qnty, Box_Unit, TF_Mrp, tf_Price, tf_DiscP, tf_DiscA, tf_TotalAmount }) {
            c.setFont(font);
        }
        // Item name and MRP are filled by code only. calculator reads MRP back from its field.
        TF_ItemName.setEditable(false);
        TF_Mrp.setEditable(false);
        L_Headline.setFont(new Font("Tahoma", 0, 24));
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Close.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Btn_Save.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        Btn_Save.setContentAreaFilled(false);

        JPanel fields = new JPanel(new GridBagLayout());
        fields.setBorder(BorderFactory.createEtchedBorder());
        // Each call places a component at a column, a row and a column span in the grid.
        put(fields, label(" Item Name"), 0, 0, 1);
        put(fields, TF_ItemName, 1, 0, 7);
        put(fields, label(" Qnty."), 0, 1, 1);
        put(fields, TF_Qnty, 1, 1, 1);
        put(fields, Box_Unit, 2, 1, 1);
        put(fields, label(" MRP"), 3, 1, 1);
        put(fields, TF_Mrp, 4, 1, 1);
        put(fields, label(" Price"), 5, 1, 1);
        put(fields, tf_Price, 6, 1, 2);
        put(fields, l_DiscP, 0, 2, 1);
        put(fields, tf_DiscP, 1, 2, 1);
        put(fields, l_DiscAmount, 2, 2, 1);
        put(fields, tf_DiscA, 3, 2, 2);
        put(fields, label(" Total Amount"), 5, 2, 1);
        put(fields, tf_TotalAmount, 6, 2, 2);
        put(fields, L_Message, 0, 3, 6);
        put(fields, Btn_Save, 6, 3, 2);

        JPanel head = new JPanel(new java.awt.BorderLayout());
        head.add(L_Headline, java.awt.BorderLayout.CENTER);
        head.add(L_Close, java.awt.BorderLayout.EAST);

        JPanel inner = new JPanel(new java.awt.BorderLayout(0, 5));
        inner.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        inner.add(head, java.awt.BorderLayout.NORTH);
        inner.add(fields, java.awt.BorderLayout.CENTER);

        pnl_Holder.setLayout(new GridBagLayout());
        pnl_Holder.setBackground(new Color(0, 102, 102));
        // The coloured holder gives the fields a fixed frame of 950 by 240 inside the transparent
        // outer panel.
        pnl_Holder.setPreferredSize(new java.awt.Dimension(950, 240));
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(15, 15, 15, 15);
        pnl_Holder.add(inner, c);

        setLayout(new GridBagLayout());
        add(pnl_Holder, new GridBagConstraints());

        // Each time the layer is added to a shown hierarchy, focus goes to the quantity field.
        addAncestorListener(new javax.swing.event.AncestorListener() {
            @Override
            public void ancestorAdded(javax.swing.event.AncestorEvent evt) {
                TF_Qnty.grabFocus();
            }

            @Override
            public void ancestorMoved(javax.swing.event.AncestorEvent evt) {
            }

            @Override
            public void ancestorRemoved(javax.swing.event.AncestorEvent evt) {
            }
        });
    }

    private JLabel label(String text) {
        JLabel l = new JLabel(text);
        l.setFont(new Font("Tahoma", 0, 16));
        l.setBackground(new Color(204, 204, 204));
        l.setOpaque(true);
        return l;
    }

    /**
     * Each cell fills its grid slot, stretches across the width, and gets small padding and a
     * one-pixel gap.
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

    /**
     * These getters expose the fields so subclasses and callers can fill prices, units and
     * messages.
     */
    public JTextField gettf_ItemName() {
        return TF_ItemName;
    }

    public JTextField gettf_MRP() {
        return TF_Mrp;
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

    public JTextField gettf_BilledAmount() {
        return tf_TotalAmount;
    }

    public JComboBox getcbox_Unit() {
        return Box_Unit;
    }

    public JLabel getl_DiscAmount() {
        return l_DiscAmount;
    }

    public JLabel getL_Message() {
        return L_Message;
    }

    public JPanel getHolder() {
        return pnl_Holder;
    }

    @Override
    public JPanel getGlassPanel() {
        // The panel itself is the glass layer that the entry screen lays over itself.
        return this;
    }

    @Override
    public JButton getSaveButton() {
        return Btn_Save;
    }

    @Override
    public JButton getUpdateButton() {
        // Save and update share one button. save tells them apart by editIndex.
        return Btn_Save;
    }

    @Override
    public JTextField getTF_Qnty() {
        return TF_Qnty;
    }

    @Override
    public JLabel getL_LayerCloser() {
        return L_Close;
    }

    @Override
    public void setInventory(ViewInventory inv) {
        inventory = inv;
    }

    @Override
    public void resetConfig() {
        // Refreshes only the tax mode from posComponent, for example after the price-inclusive
        // policy changes.
        inclTax = posComponent.isInclusiveOfTax();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Each published preference list reruns the subclass's loadConfig. The other Observer
     * callbacks do nothing.
     */
    @Override
    public void onNext(ArrayList<AppPreference> t) {
        loadConfig();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public JButton Btn_Save = new JButton("SAVE");
    JComboBox Box_Unit = new StyledBox();
    JLabel L_Close = new JLabel("[x]");
    JLabel L_Headline = new JLabel("SALE");
    JLabel L_Message = new JLabel("Always use ENTER to move from field to field.");
    JLabel l_DiscP = label(" Disc (%)");
    JLabel l_DiscAmount = label(" Disc Amount");
    JPanel pnl_Holder = new JPanel();
    JTextField TF_ItemName = new TextField().text();
    JTextField TF_Mrp = new TextField().decimal();
    /**
     * A plain text field whose string goes to POS_InvVoucher.setQnty exactly as typed.
     */
    JTextField TF_Qnty = new TextField().text();
    JTextField tf_Price = new TextField().decimal();
    JTextField tf_DiscP = new TextField().decimal();
    JTextField tf_DiscA = new TextField().decimal();
    JTextField tf_TotalAmount = new TextField().decimal();
}
