/*
 * Provides an abstract Swing panel for entering or editing one line of a point-of-sale voucher:
 * quantity, unit, MRP, price, discounts, batch, margin, sale price and total. Subclasses supply
 * configuration, the unit list and default prices through loadConfig, loadUnits and setPrice. This
 * class wires ENTER-key focus moves and key-release recalculations across the fields. A caller
 * sets the item with setInventory and then calls loadItemDetails, or calls loadForEdit for an
 * existing row. Each keystroke in a value field runs calculator, which rebuilds the InvVoucher
 * from the field texts and the shared inventory. Saving either updates the edited row, or
 * validates, optionally stores a new batch price and adds the voucher; resetFields then returns
 * the panel to new-entry mode.
 */
package px.supermart.pos.entr.parts;

import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.models.data.PrefObserver;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.xtra.AppPreference;
import px.peasx.ui.pos.entr.utils.POSObserver;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_InvVoucher;
import px.peasx.ui.pos.entr.utils.POS_ItemCalculator;
import px.peasx.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

import uistyle.cbox.StyledBox;
import uistyle.tf.TextField;

/**
 * Serves the host POS screen through Pos_EntryUI and also acts as an RxJava Observer of preference
 * lists, so configuration is re-read whenever a new list is published.
 */
public abstract class Layer_Item_Entry_P extends javax.swing.JPanel implements Pos_EntryUI,Observer<ArrayList<AppPreference>>,PreferenceNos {

    /**
     * Set from the row's id in loadForEdit and starts at 0; resetFields does not clear it.
     */
    long id = 0;
    /**
     * Row being edited in the POS item list, or -1 in new-entry mode. save, the batch focus
     * handler and resetFields all branch on this value or restore it.
     */
    int editIndex = -1;
    /**
     * Host screen state: the master voucher, tax mode, godown ids and the item list that addItem
     * and updateItem change.
     */
    POS_Components posComponent;
    POSObserver observer;
    /**
     * Item currently in the panel. setInventory, loadForEdit and reloadItem replace it, and
     * resetFields swaps in an empty ViewInventory. The handlers read it directly, so one must be
     * set before the fields are used.
     */
    ViewInventory inventory;
    /**
     * Last voucher built by calculator; save passes it to addItem or updateItem.
     */
    InvVoucher invVch;
    POS_ItemCalculator calculator;
    int windowHeight = 450;

    boolean iAmAdmin = false;

    /**
     * Two-decimal format used when loadForEdit writes stored amounts back into the fields.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dff = new DecimalFormat("0.000");

    /**
     * True when typed and shown prices include tax. setItem and resetConfig refresh it from
     * posComponent, and it decides which stored cost and which total the handlers use.
     */
    boolean inclTax = true;
    boolean discountAllowed = true;
    /**
     * Decides which discount field the user types into. With percentages, calculator rewrites the
     * amount field from the result; otherwise it rewrites the percentage field.
     */
    boolean discountInPercentage = true;
    boolean different_billed_and_shipped = true;
    /**
     * When false, isSavable rejects an item whose inventory id is already in the voucher list.
     */
    boolean allow_duplicate_entry = true;
    /**
     * When false, isSavable checks lines on outgoing vouchers against current stock.
     */
    boolean allow_negative_billing = true;
    boolean default_price_in_sale = true;
    boolean multipleGodowns = false;
    boolean enableBatch = false;
    boolean salesInAltUnit = false;
    boolean enableItemDescr = false;
    /**
     * Turns on the automatic batch number when the batch field gains focus, and through
     * resetFields decides whether that field is editable.
     */
    boolean autoBatch = false;
    boolean allowPriceChange = true;
    boolean batchChecked = false;
    /**
     * Set by the batch field's ENTER handler when the typed batch differs from the item's own.
     * save then stores a price for the new batch before adding the line; resetFields clears it.
     */
    boolean batchCreated = false;



    /**
     * Order matters here. initComponents creates every widget before loadDefault fills the
     * headline and wires the handlers. The preference subscription comes last, so a list emitted
     * on subscribe finds the fields already built. The abstract loadConfig runs from this
     * constructor, before any subclass field initializer has run.
     */
    public Layer_Item_Entry_P(POS_Components pos, POSObserver observer) {
        this.posComponent = pos;
        this.observer = observer;
        initComponents();
        loadDefault();
        PrefObserver.get().getPub().subscribe(this);
    }

    /**
     * Registers every keyboard handler. ENTER moves focus along the entry order: Qnty, Unit (only
     * if there are several), MRP, Price, a discount field, Batch, then either Profit %, Sale Price
     * and Total or straight to Total, and finally Save. Key releases keep the derived fields in
     * step.
     */
    public void setActions() {

        // Qnty to other fields
        new TFieldKeys(TF_Qnty)
                .setENTER(() -> {
                    // A single unit leaves nothing to choose, so focus skips the unit box.
                    // setPrice fills the prices here, as leaving the unit box would otherwise do.
                    if (Box_Unit.getItemCount() > 1) {
                        Box_Unit.grabFocus();
                    } else {
                        TF_Mrp.grabFocus();
                        setPrice();
                        TF_Mrp.selectAll();
                    }
                });

        // Unit to other fields
        new CBox(Box_Unit).moveTo(TF_Mrp, () -> setPrice());

            new TFieldKeys(TF_Mrp)
                    .setENTER(() -> {
                        tf_Price.grabFocus();
                    });

            new TField(tf_SalePrice).moveTo(Btn_Save);

            new TField(tf_TotalAmount).moveTo(Btn_Save);


        // empty quantity defaults to 1
        new TFieldFocus(TF_Qnty)
                .onLost(() -> {
                    if (TF_Qnty.getText().isEmpty()) {
                        TF_Qnty.setText("1");
                    }
                });

        // Automatic batch numbers apply only to new entries with autoBatch on. In edit mode the
        // batch field is locked and the row keeps its own batch.
        new TFieldFocus(tf_BatchNo)
                .onGain(() -> {
                    if (editIndex >= 0) {
                        System.out.println("Batch number will not be created...");
                        return;
                    }
                    if (!autoBatch) {
                        System.out.println("Batch number will not be created...");
                        return;
                    }
                    System.out.println("batch number will be cheked..");
                    // Picks the item's stored cost that matches the tax mode and the unit. Index 0
                    // uses the base-unit cost; any other index uses the sub-unit (SU) cost.
                    double price = inclTax ? ((Box_Unit.getSelectedIndex() == 0) ? inventory.getCostWithTax() : inventory.getCostwithtaxSU())
                            : ((Box_Unit.getSelectedIndex() == 0) ? inventory.getCostWithoutTax() : inventory.getCostWithoutTaxSU());
                    // A new batch number is made only when the typed price differs from that
                    // stored cost. For example, a stored cost of 50.00 with 55 typed gives a new
                    // batch, while 50 keeps the existing one. The new number is the current time
                    // formatted with the given date pattern.
                    if (TFieldValue.getDouble(tf_Price) != price) {
                        System.out.println("new batch number will be created.");
                        String str = new DateTimes().getStrDate(System.currentTimeMillis(), "YYDDDHHmm");
                        tf_BatchNo.setText(str);
                    }

                });

        // Price to other fields
        new TFieldKeys(tf_Price)
                .setENTER(() -> {

                    // Focus goes to the discount field that calculator treats as input, so the
                    // other discount field stays derived.
                    if (discountAllowed) {
                        if (discountInPercentage) {
                            tf_DiscP.grabFocus();
                            tf_DiscP.selectAll();

                        } else {
                            tf_DiscA.grabFocus();
                            tf_DiscA.selectAll();
                        }

                    } else {
                        tf_BatchNo.grabFocus();
                    }

                });

            new TFieldKeys(tf_BatchNo)
                    .setENTER(() -> {

                        // Only the typed text is upper-cased before comparing with the item's
                        // batch. A match skips margin and sale price. A different batch sends the
                        // user to them, so savePrice has a sale price for the new batch.
                        if (tf_BatchNo.getText().toUpperCase().equals(inventory.getBatchNo())) {
                            batchCreated = false;
                            tf_TotalAmount.grabFocus();
                        } else {
                            batchCreated = true;
                            tf_ProfitMargin.grabFocus();
                        }
                    });

            new TFieldKeys(tf_DiscP)
                    .setENTER(() -> {
                        tf_BatchNo.grabFocus();
                    });

            new TFieldKeys(tf_DiscA)
                    .setENTER(() -> {
                        tf_BatchNo.grabFocus();
                    });

            new TFieldKeys(tf_ProfitMargin)
                    .setENTER(() -> {
                        tf_SalePrice.grabFocus();
                    });

            new TFieldKeys(tf_SalePrice)
                    .setENTER(() -> {
                        tf_TotalAmount.grabFocus();
                    });

            new TFieldKeys(tf_TotalAmount)
                    .setENTER(() -> {
                        Btn_Save.grabFocus();
                    });

        // Each change to quantity, price or either discount recomputes the whole line, which
        // rewrites the total and the other discount field.
        new TFieldKeys(TF_Qnty)
                .onKeyRelease(() -> {
                    calculator();

                });

        new TFieldKeys(tf_Price)
                .onKeyRelease(() -> {
                    calculator();
                });

        new TFieldKeys(tf_DiscP)
                .onKeyRelease(() -> {
                    calculator();
                });

        new TFieldKeys(tf_DiscA)
                .onKeyRelease(() -> {
                    calculator();
                });

        // Margin and sale price update each other: typing a margin sets the sale price, and typing
        // a sale price sets the margin.
        new TFieldKeys(tf_ProfitMargin)
                .onKeyRelease(() -> {
                    setSPrice();

                });

        new TFieldKeys(tf_SalePrice)
                .onKeyRelease(() -> {
                    setMargin();

                });

        // Typing a total works backwards to the price. save still runs calculator, so the total is
        // rebuilt from that price after it has been rounded to two places.
        new TFieldKeys(tf_TotalAmount)
                .onKeyRelease(() -> {
                    setPPrice();

                });

        // Lets the user type a unit name to select it in the box.
        AutoCompleteDecorator.decorate(Box_Unit);

    }

    /**
     * Called once from the constructor. setActions must come after initComponents because it
     * attaches handlers to the built fields; loadGodowns returns at once.
     */
    private void loadDefault() {
        setOpaque(false);
        L_Headline.setText(posComponent.getMaster().getVchType());
        loadConfig();
        loadGodowns();
        setActions();
    }

    /**
     * Entry point for a freshly chosen item. setInventory must have been called first, because
     * setItem reads inventory.
     */
    @Override
    public void loadItemDetails() {
        setItem();
        Btn_Save.setEnabled(true);
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();

    }

    /**
     * inclTax is refreshed before setPrice so the filled prices follow the screen's current tax
     * mode. setPrice runs after loadUnits, and the handlers choose costs by the selected unit
     * index.
     */
    public void setItem() {
        inclTax = posComponent.isInclusiveOfTax();
        TF_ItemName.setText(inventory.getItemName());
        tf_BatchNo.setText(inventory.getBatchNo());
        loadUnits();
        setPrice();
        System.out.println("Item id: " + inventory.getItemId());
    }

    /**
     * Replaces inventory with the record for the same item in the first godown and the typed
     * batch. The batch is upper-cased to match how savePrice stores it.
     */
    private void reloadItem() {

        String batch = tf_BatchNo.getText().toUpperCase();
        inventory = new InventoryLoader().getInventory(inventory.getItemId(), posComponent.getGodownId(0), batch);
    }

    /**
     * Subclass hook for the configuration flags; onNext also runs it again on every preference
     * update.
     */
    public abstract void loadConfig();

    /**
     * Subclass hook that fills the price fields for the current item and unit. It is called when
     * Qnty or the unit box is left, and from setItem.
     */
    public abstract void setPrice();

    /**
     * Subclass hook that fills Box_Unit for the current item; setItem calls it before setPrice.
     */
    public abstract void loadUnits();

    private void loadGodowns() {
        return;
    }

    /**
     * Loads row index of the POS item list for editing. The inventory is fetched by the row's own
     * item, godown and batch, not by the first godown.
     */
    @Override
    public void loadForEdit(int index) {
        editIndex = index;
        InvVoucher vch = posComponent.getPosItems().getItemList().get(editIndex);
        id = vch.getId();
        System.out.println("Loaded id is: " + id + " " + vch.getItemId() + " " + vch.getGodownId());
        // The quantity is set before setItem, which leaves TF_Qnty untouched.
        TF_Qnty.setText("" + vch.getQntyStrBilled());
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
        inventory = new InventoryLoader().getInventory(vch.getItemId(), vch.getGodownId(), vch.getBatchNo());
        setItem();
        // setItem runs setPrice. Setting the unit and the amounts afterwards makes the stored
        // row's values the ones shown.
        Box_Unit.setSelectedItem(vch.getUnit());

        // The row keeps both tax-inclusive and tax-exclusive prices; the one matching the current
        // mode is shown.
        tf_Price.setText(inclTax
                ? df.format(vch.getPriceInclTax())
                : df.format(vch.getPriceExclTax()));

        tf_DiscP.setText(df.format(vch.getTreadDiscPercent()));
        tf_DiscA.setText(df.format(vch.getTreadDiscAmount()));
        tf_TotalAmount.setText(df.format(vch.getBilledAmount()));
        // The row's flag is passed to the host; only the exact text Y counts as true.
        posComponent.setHasAdditionalInfo(vch.getHasAdditionalInfo().equals("Y"));
        // Batch, margin and sale price are locked so an edit cannot create a new batch.
        // resetFields unlocks them again.
        tf_BatchNo.setEditable(false);
        l_Profit.setEnabled(false);
        l_SalePrice.setEnabled(false);
        tf_ProfitMargin.setEnabled(false);
        tf_SalePrice.setEnabled(false);
        Btn_Save.setEnabled(true);
    }

    /**
     * Builds the widget tree: pnl_Holder holds jPanel2, which holds the close label, headline,
     * separator and jPanel3. In jPanel3, row 0 is the item name. Row 1 holds quantity, unit, MRP,
     * price and the two discount fields. Row 2 holds batch, profit, sale price and total. Row 4
     * holds jPanel1 with the message and the save button. Value fields are built by TextField in
     * decimal mode; name, quantity and batch use text mode.
     */
    private void initComponents() {

        pnl_Holder = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        L_Headline = new javax.swing.JLabel();
        L_Close = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        tf_ProfitMargin = new TextField().decimal();
        jLabel14 = new javax.swing.JLabel();
        TF_Qnty = new TextField().text();
        Box_Unit = new StyledBox();
        tf_SalePrice = new TextField().decimal();
        l_SalePrice = new javax.swing.JLabel();
        tf_DiscA = new TextField().decimal();
        l_Profit = new javax.swing.JLabel();
        tf_TotalAmount = new TextField().decimal();
        TF_ItemName = new TextField().text();
        jLabel16 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        L_Message = new javax.swing.JLabel();
        Btn_Save = new javax.swing.JButton();
        jLabel18 = new javax.swing.JLabel();
        tf_BatchNo = new TextField().text();
        TF_Mrp = new TextField().decimal();
        jLabel15 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        tf_Price = new TextField().decimal();
        l_DiscAmount1 = new javax.swing.JLabel();
        tf_DiscP = new TextField().decimal();

        // Focus goes to quantity whenever the panel is added to a showing hierarchy, so the user
        // can type at once.
        addAncestorListener(new javax.swing.event.AncestorListener() {
            @Override
            public void ancestorMoved(javax.swing.event.AncestorEvent evt) {
            }
            @Override
            public void ancestorAdded(javax.swing.event.AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            @Override
            public void ancestorRemoved(javax.swing.event.AncestorEvent evt) {
            }
        });
        setLayout(new java.awt.GridBagLayout());

        pnl_Holder.setBackground(new java.awt.Color(0, 102, 102));
        pnl_Holder.setMinimumSize(new java.awt.Dimension(950, 280));
        pnl_Holder.setPreferredSize(new java.awt.Dimension(950, 280));
        pnl_Holder.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        L_Headline.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        L_Headline.setForeground(new java.awt.Color(0, 102, 102));
        // Placeholder text; loadDefault replaces it with the voucher type.
        L_Headline.setText("SALE");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 3, 10);
        jPanel2.add(L_Headline, gridBagConstraints);

        L_Close.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        L_Close.setText("[x]");
        L_Close.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
        jPanel2.add(L_Close, gridBagConstraints);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jLabel13.setBackground(new java.awt.Color(204, 204, 204));
        jLabel13.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Price");
        jLabel13.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        tf_ProfitMargin.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        tf_ProfitMargin.setText("0");
        tf_ProfitMargin.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_ProfitMargin.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(tf_ProfitMargin, gridBagConstraints);

        jLabel14.setBackground(new java.awt.Color(204, 204, 204));
        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Qnty.");
        jLabel14.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        TF_Qnty.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        TF_Qnty.setMinimumSize(new java.awt.Dimension(80, 26));
        TF_Qnty.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(TF_Qnty, gridBagConstraints);

        Box_Unit.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        Box_Unit.setMinimumSize(new java.awt.Dimension(80, 26));
        Box_Unit.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(Box_Unit, gridBagConstraints);

        tf_SalePrice.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        tf_SalePrice.setText("0");
        tf_SalePrice.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_SalePrice.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(tf_SalePrice, gridBagConstraints);

        l_SalePrice.setBackground(new java.awt.Color(204, 204, 204));
        l_SalePrice.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        l_SalePrice.setText(" Sale Price");
        l_SalePrice.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(l_SalePrice, gridBagConstraints);

        tf_DiscA.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        tf_DiscA.setText("0");
        tf_DiscA.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_DiscA.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        // The discount amount field has no label of its own; it sits right of the percentage field
        // under the Disc (%) heading, and its right inset of 10 closes the row.
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 10);
        jPanel3.add(tf_DiscA, gridBagConstraints);

        l_Profit.setBackground(new java.awt.Color(204, 204, 204));
        l_Profit.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        l_Profit.setText(" Profit %");
        l_Profit.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(l_Profit, gridBagConstraints);

        tf_TotalAmount.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        tf_TotalAmount.setText("0");
        tf_TotalAmount.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_TotalAmount.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 10);
        jPanel3.add(tf_TotalAmount, gridBagConstraints);

        TF_ItemName.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 9;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 10);
        jPanel3.add(TF_ItemName, gridBagConstraints);

        jLabel16.setBackground(new java.awt.Color(204, 204, 204));
        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Item Name");
        jLabel16.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 10, 1, 1);
        jPanel3.add(jLabel16, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        L_Message.setBackground(new java.awt.Color(204, 204, 204));
        L_Message.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        L_Message.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // isSavable turns this label red and reuses it for validation errors.
        L_Message.setText("Always use ENTER to move from field to field.");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_Message, gridBagConstraints);

        Btn_Save.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("SAVE");
        Btn_Save.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        Btn_Save.setContentAreaFilled(false);
        // One SAVE button covers both new lines and edits; save decides which by editIndex.
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new java.awt.Insets(10, 1, 1, 10);
        jPanel1.add(Btn_Save, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 10;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel1, gridBagConstraints);

        jLabel18.setBackground(new java.awt.Color(204, 204, 204));
        jLabel18.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel18.setText(" Batch No");
        jLabel18.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 10, 1, 1);
        jPanel3.add(jLabel18, gridBagConstraints);

        tf_BatchNo.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        tf_BatchNo.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_BatchNo.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(tf_BatchNo, gridBagConstraints);

        TF_Mrp.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        TF_Mrp.setText("0");
        TF_Mrp.setMinimumSize(new java.awt.Dimension(80, 26));
        TF_Mrp.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(TF_Mrp, gridBagConstraints);

        jLabel15.setBackground(new java.awt.Color(204, 204, 204));
        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" MRP");
        jLabel15.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jLabel15, gridBagConstraints);

        jLabel19.setBackground(new java.awt.Color(204, 204, 204));
        jLabel19.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" Total Amount");
        jLabel19.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jLabel19, gridBagConstraints);

        tf_Price.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        tf_Price.setText("0");
        tf_Price.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_Price.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(tf_Price, gridBagConstraints);

        l_DiscAmount1.setBackground(new java.awt.Color(204, 204, 204));
        l_DiscAmount1.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        l_DiscAmount1.setText(" Disc (%)");
        l_DiscAmount1.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(l_DiscAmount1, gridBagConstraints);

        tf_DiscP.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        tf_DiscP.setText("0");
        tf_DiscP.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_DiscP.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(tf_DiscP, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 15, 15, 15);
        pnl_Holder.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(pnl_Holder, gridBagConstraints);
    }

    private void formAncestorAdded(javax.swing.event.AncestorEvent evt) {
        TF_Qnty.grabFocus();

    }

    private void Btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {
        save();
    }

    /**
     * Edits skip isSavable, so the stock, duplicate and expiry checks apply only to new lines.
     */
    private void save() {
        if (editIndex >= 0) {
            // Recomputes before reading invVch, so a field changed without a key release is still
            // included.
            calculator();
            edit();
        } else {
            if (!isSavable()) {
                return;
            }
            calculator();

            // For a new batch, the price row is inserted first. The item is then reloaded by that
            // batch number, and the line is recalculated so the voucher is built from the reloaded
            // record.
            if (batchCreated) {
                savePrice();
                reloadItem();
                calculator();
            }
            posComponent.addItem(getInvVoucher());
            // Clears the panel and returns it to new-entry mode for the next item.
            resetFields();
        }

    }

    /**
     * Replaces the row at editIndex with the freshly calculated voucher. resetFields then also
     * sets editIndex back to -1.
     */
    private void edit() {
        posComponent.updateItem(getInvVoucher(), editIndex);
        resetFields();

    }

    /**
     * Margin is profit over the purchase price, as a percentage. Price 80 and sale price 100 give
     * 20 / 80 = 0.250000 at scale 6, times 100, shown as 25.00.
     */
    private void setMargin() {

        BigDecimal pPrice = TFieldValue.getBigDecimal(tf_Price);
        BigDecimal sPrice = TFieldValue.getBigDecimal(tf_SalePrice);
        BigDecimal difference = sPrice.subtract(pPrice);
        BigDecimal marginPercent = difference
                .divide(pPrice, 6, RoundingMode.HALF_EVEN)
                .multiply(new BigDecimal("100"));
        tf_ProfitMargin.setText(Decimals.get2(marginPercent));
    }

    /**
     * Inverse of setMargin: sale price = cost + cost × margin / 100. Cost 80 with margin 25 gives
     * 80 + 20 = 100.00.
     */
    private void setSPrice() {

        BigDecimal cost = TFieldValue.getBigDecimal(tf_Price);
        BigDecimal marginP = TFieldValue.getBigDecimal(tf_ProfitMargin);
        BigDecimal margin = marginP.multiply(new BigDecimal("0.01")).multiply(cost);
        BigDecimal sPrice = margin.add(cost);
        tf_SalePrice.setText(Decimals.get2(sPrice));
    }

    /**
     * Gathers the field values, the item's tax and cess, and the master's cash discount into a
     * POS_InvVoucher builder, lets it compute the line, then writes the results back. The unit
     * text comes from the selected item of Box_Unit, so a unit must be selected.
     */
    private void calculator() {
        BigDecimal mrp = TFieldValue.getBigDecimal(TF_Mrp);
        BigDecimal price = TFieldValue.getBigDecimal(tf_Price);
        BigDecimal igst = new BigDecimal(inventory.getTaxPercentage());
        BigDecimal cess = new BigDecimal(inventory.getCessPercentage());
        BigDecimal discP = TFieldValue.getBigDecimal(tf_DiscP);
        BigDecimal discA = TFieldValue.getBigDecimal(tf_DiscA);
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
        // Each line built here gets the first godown, an empty description and packaging, and N
        // for additional info.
        invVch.setGodownId(posComponent.getGodownId(0));
        invVch.setDescription("");
        invVch.setPkgingQnty(0.0);
        invVch.setPkgingStrQnty("");
        invVch.setHasAdditionalInfo("N");

        // The total field shows the amount in the same tax mode as the price.
        if (inclTax) {
            tf_TotalAmount.setText(Decimals.get2(invVch.getTotalAmountInclTax()));
        } else {
            tf_TotalAmount.setText(Decimals.get2(invVch.getTotalAmountExclTax()));
        }

        // Only the discount field the user does not type into is rewritten, so the value being
        // typed is never replaced mid-edit.
        if (discountInPercentage) {
            tf_DiscA.setText(Decimals.get2(invVch.getTreadDiscAmount()));
        } else {
            tf_DiscP.setText(Decimals.get2(invVch.getTreadDiscPercent()));
        }

    }

    /**
     * Null until calculator first runs; after that, the last computed line.
     */
    public InvVoucher getInvVoucher() {
        return invVch;
    }

    /**
     * Checks run in order and stop at the first failure, leaving its message in red in L_Message.
     * The order is: no item, not enough stock, duplicate, expired.
     */
    public boolean isSavable() {
        L_Message.setForeground(Color.RED);

        // An item id of 0 is treated as no item selected.
        if (inventory.getItemId() == 0) {
            L_Message.setText("Item cannot be empty");
            return false;
        }

        // Stock is checked only on outgoing vouchers (inventory I/O O) with negative billing off.
        // The quantity is converted to sub units: with the first unit selected, 3 at conversion 12
        // gives 36, compared with current stock. Other units compare the quantity directly.
        // intValue drops any fraction.
        if (!allow_negative_billing && posComponent.getMaster().getInventoryIO().equals("O")) {
            double ioQnty_SubUnit = (Box_Unit.getSelectedIndex() == 0)
                    ? (calculator.getQntyS().intValue() * inventory.getUnitConversion())
                    : calculator.getQntyS().intValue();

            if (ioQnty_SubUnit > inventory.getCurrentStock()) {
                L_Message.setText("Item out of stock!");
                return false;
            }
        }

        // alreadyAdded returns the row that holds this inventory id, or -1. A hit also highlights
        // that row on the host screen.
        if (!allow_duplicate_entry) {
            int row = posComponent.getPosItems().alreadyAdded(inventory.getId());
            if (row > -1) {
                L_Message.setText("Item already added");
                posComponent.getPosUI().showRowSelected(row);
                return false;
            }
        }

        // An expiry of 0 or less means none is recorded. The block applies only while the host
        // loads sale prices, and it compares against the current clock time.
        if ((inventory.getExpDate() > 0)
                && (inventory.getExpDate() < System.currentTimeMillis())
                && posComponent.isLoadSalePrice()) {
            L_Message.setText("Item expired on : "
                    + new DateTimes().getStrDate(inventory.getExpDate()) + ". Not allowed");
            return false;
        }

        return true;

    }

    /**
     * Inserts a price record for the typed batch. It fills the base-unit and sub-unit cost and
     * sale price, each with and without tax, from the two typed values and the item's tax data.
     * MRP is stored unchanged for both units.
     */
    private void savePrice() {

        BigDecimal conv = new BigDecimal(inventory.getUnitConversion());
        BigDecimal taxP = new BigDecimal(inventory.getTaxPercentage());

        InvPrice price = new InvPrice();
        price.setInvId(inventory.getItemId());
        price.setBatchNO(tf_BatchNo.getText().toUpperCase());
        price.setTaxClass(inventory.getTaxClass());
        price.setTaxPercentage(inventory.getTaxPercentage());
        price.setCessPercentage(inventory.getCessPercentage());
        price.setTaxType(inventory.getTaxType());
        price.setIsGSTRcm(inventory.getIsGSTRcm());

        price.setMrp(TFieldValue.getDouble(TF_Mrp));
        price.setMrpSu(TFieldValue.getDouble(TF_Mrp));

        BigDecimal inputC = TFieldValue.getBigDecimal(tf_Price);
        BigDecimal inputC0 = BigDecimal.ZERO;      // price for base unit
        BigDecimal inputC1 = BigDecimal.ZERO;

        BigDecimal inputP = TFieldValue.getBigDecimal(tf_SalePrice);
        BigDecimal inputP0 = BigDecimal.ZERO;      // price for base unit
        BigDecimal inputP1 = BigDecimal.ZERO;

        BigDecimal costincl = BigDecimal.ZERO;
        BigDecimal costinclsu = BigDecimal.ZERO;
        BigDecimal costexcl = BigDecimal.ZERO;
        BigDecimal costexclsu = BigDecimal.ZERO;
        BigDecimal priceincl = BigDecimal.ZERO;
        BigDecimal priceinclsu = BigDecimal.ZERO;
        BigDecimal priceexcl = BigDecimal.ZERO;
        BigDecimal priceexclsu = BigDecimal.ZERO;

        // Index 0 is the base unit, so sub-unit values are divided by the conversion: cost 60 at
        // conversion 12 gives 5.000000. Any other index is a sub unit, so base values are
        // multiplied: 5 × 12 = 60.
        if (Box_Unit.getSelectedIndex() == 0) {
            inputC0 = inputC;
            inputC1 = inputC.divide(conv, 6, RoundingMode.HALF_EVEN);
            inputP0 = inputP;
            inputP1 = inputP.divide(conv, 6, RoundingMode.HALF_EVEN);
        } else {
            inputC0 = inputC.multiply(conv);
            inputC1 = inputC;
            inputP0 = inputP.multiply(conv);
            inputP1 = inputP;
        }

        // The typed values are taken as tax-inclusive or tax-exclusive according to the host's
        // mode. The other side is derived with Calculator at the item's tax percentage and rounded
        // half-even to 2 places, while the typed values keep their own scale.
        if (posComponent.isInclusiveOfTax()) {

            costincl = inputC0;
            costinclsu = inputC1;
            priceincl = inputP0;
            priceinclsu = inputP1;

            costexcl = Calculator.getTaxableA(taxP, costincl).setScale(2, RoundingMode.HALF_EVEN);
            costexclsu = Calculator.getTaxableA(taxP, costinclsu).setScale(2, RoundingMode.HALF_EVEN);
            priceexcl = Calculator.getTaxableA(taxP, priceincl).setScale(2, RoundingMode.HALF_EVEN);
            priceexclsu = Calculator.getTaxableA(taxP, priceinclsu).setScale(2, RoundingMode.HALF_EVEN);
        } else {

            costincl = Calculator.getTaxedA(taxP, inputC0).setScale(2, RoundingMode.HALF_EVEN);
            costinclsu = Calculator.getTaxedA(taxP, inputC1).setScale(2, RoundingMode.HALF_EVEN);
            priceincl = Calculator.getTaxedA(taxP, inputP0).setScale(2, RoundingMode.HALF_EVEN);
            priceinclsu = Calculator.getTaxedA(taxP, inputP1).setScale(2, RoundingMode.HALF_EVEN);

            costexcl = inputC0;
            costexclsu = inputC1;
            priceexcl = inputP0;
            priceexclsu = inputP1;
        }

        price.setCostWithTax(costincl.doubleValue());
        price.setCostWithTaxSu(costinclsu.doubleValue());
        price.setCostWithoutTax(costexcl.doubleValue());
        price.setCostWithoutTaxSu(costexclsu.doubleValue());

        price.setPriceWithTax(priceincl.doubleValue());
        price.setPriceWithTaxSu(priceinclsu.doubleValue());
        price.setPriceWithoutTax(priceexcl.doubleValue());
        price.setPriceWithoutTaxSu(priceexclsu.doubleValue());

        new PriceSave(price).insert();

    }

    /**
     * Discounts are zeroed first so the whole total counts as price. Total 250 and quantity 2 give
     * 125.000000, shown as 125.00.
     */
    private void setPPrice() {
        tf_DiscA.setText("0");
        tf_DiscP.setText("0");

        BigDecimal tAmount = TFieldValue.getBigDecimal(tf_TotalAmount);
        BigDecimal tQnty = TFieldValue.getBigDecimal(TF_Qnty);
        BigDecimal tPrice = tAmount.divide(tQnty, 6, RoundingMode.HALF_EVEN);
        tf_Price.setText(Decimals.get2(tPrice));

    }

    /**
     * Returns the panel to new-entry mode. MRP, price, percentage discount and batch text are not
     * cleared here; the next setItem refills the batch and calls setPrice.
     */
    public void resetFields() {
        inventory = new ViewInventory();
        TF_ItemName.setText("");
        TF_Qnty.setText("");
        tf_ProfitMargin.setText("0");
        tf_SalePrice.setText("0");
        tf_DiscA.setText("0");
        Btn_Save.setEnabled(true);

        if (posComponent.hasAdditionalInfo()) {
            System.out.println("Additional information found.");
        }

        l_Profit.setEnabled(true);
        l_SalePrice.setEnabled(true);
        tf_ProfitMargin.setEnabled(true);
        tf_SalePrice.setEnabled(true);
        // Batch is editable only with autoBatch, which undoes the lock applied by loadForEdit.
        tf_BatchNo.setEditable(autoBatch);
        batchChecked = false;
        batchCreated = false;
        editIndex = -1;
    }

    /**
     * The widgets are private, so subclasses and the host reach them only through these accessors.
     */
    public javax.swing.JTextField gettf_ItemName() {
        return TF_ItemName;
    }

    public javax.swing.JTextField gettf_BatchNo() {
        return tf_BatchNo;
    }

    public javax.swing.JTextField gettf_MRP() {
        return TF_Mrp;
    }

    public javax.swing.JTextField gettf_Qnty() {
        return TF_Qnty;
    }

    public javax.swing.JTextField gettf_Price() {
        return tf_Price;
    }

    public javax.swing.JTextField gettf_DiscP() {
        return tf_DiscP;
    }

    public javax.swing.JTextField gettf_DiscA() {
        return tf_DiscA;
    }

    public javax.swing.JTextField gettf_pMargin() {
        return tf_ProfitMargin;
    }

    public javax.swing.JTextField gettf_sPrice() {
        return tf_SalePrice;
    }

    public javax.swing.JTextField gettf_BilledAmount() {
        return tf_TotalAmount;
    }

    public JComboBox getcbox_Unit() {
        return Box_Unit;
    }

    /**
     * Returns the sale-price label.
     */
    public javax.swing.JLabel getl_DiscAmount() {
        return l_SalePrice;
    }

    public javax.swing.JPanel getHolder() {
        return pnl_Holder;
    }

    @Override
    public JPanel getGlassPanel() {
        return this;
    }

    @Override
    public javax.swing.JButton getSaveButton() {
        return Btn_Save;
    }

    /**
     * Save and update share one button; save branches on editIndex.
     */
    @Override
    public javax.swing.JButton getUpdateButton() {
        return Btn_Save;
    }

    @Override
    public javax.swing.JTextField getTF_Qnty() {
        return TF_Qnty;
    }

    @Override
    public javax.swing.JLabel getL_LayerCloser() {
        return L_Close;
    }

    public javax.swing.JLabel getL_Message() {
        return L_Message;
    }

 
    /**
     * Must be called before loadItemDetails, which reads this item.
     */
    @Override
    public void setInventory(ViewInventory inv) {
        inventory = inv;
    }

    /**
     * Re-reads only the tax mode; the other flags change only through loadConfig.
     */
    @Override
    public void resetConfig() {
        inclTax = posComponent.isInclusiveOfTax();
    }

    /**
     * Btn_Save is public, unlike the other widgets, so callers can reach it directly as well as
     * through getSaveButton.
     */
    public javax.swing.JButton Btn_Save;
    private javax.swing.JComboBox Box_Unit;
    private javax.swing.JLabel L_Close;
    private javax.swing.JLabel L_Headline;
    private javax.swing.JLabel L_Message;
    private javax.swing.JTextField TF_ItemName;
    private javax.swing.JTextField TF_Mrp;
    private javax.swing.JTextField TF_Qnty;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel l_DiscAmount1;
    private javax.swing.JLabel l_Profit;
    private javax.swing.JLabel l_SalePrice;
    private javax.swing.JPanel pnl_Holder;
    private javax.swing.JTextField tf_BatchNo;
    private javax.swing.JTextField tf_DiscA;
    private javax.swing.JTextField tf_DiscP;
    private javax.swing.JTextField tf_Price;
    private javax.swing.JTextField tf_ProfitMargin;
    private javax.swing.JTextField tf_SalePrice;
    private javax.swing.JTextField tf_TotalAmount;

@Override
public void onSubscribe(Disposable d) {
    
}

/**
 * Called for each published preference list. The list itself is not read; loadConfig re-reads the
 * configuration. The handlers read the flags when they run, so changes apply from the next
 * keystroke.
 */
@Override
public void onNext(ArrayList<AppPreference> t) {
    System.out.println("Preference reloaded.. in Layer Item Entry...");
    loadConfig();
}

@Override
public void onError(Throwable e) {
  
}

@Override
public void onComplete() {
   
}

}
