/*
 * Builds an internal frame that adds a new price batch for one inventory item and then passes the
 * reloaded item to an observer supplied by the caller. Construction lays out the form and starts a
 * background load of the item's existing price rows and a fresh copy of the item. When that load
 * finishes on the event thread, the last price row becomes the working record, and the unit combos
 * are set from it. Each key release in a cost or sale-price field works out the amounts with and
 * without tax, per unit and per sub unit, stores all four on that record and shows the counterpart
 * in the opposite field. Saving rejects a batch number already among the loaded rows, fills in
 * expiry, units, batch number and MRP, inserts the record and closes the frame on success.
 */
package px.peasx.ui.pos.entr.parts;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.price.PriceList;
import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.InvObserver;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;

import uistyle.tf.DateField;
import uistyle.tf.TextField;

/**
 * Apart from the widgets, its state is the item (master), the working price record, the loaded
 * price rows and the observer. price stays null until the background load completes, which is why
 * the cost and price handlers check it first.
 */
public class Add_Batch_On_Purchase extends JInternalFrame {

    /**
     * bno fills the batch-number field. mast must already carry the item id, tax type and tax
     * percentage, because setDef reads them before the background reload replaces the object.
     * onBatchAdd is called only after a successful insert.
     */
    public Add_Batch_On_Purchase(InvObserver.OnBatchAdd onBatchAdd,ViewInventory mast, String bno) {
        this.onBatchCreate=onBatchAdd;
        this.batchNo=bno;
        this.master = mast;
        // The components must exist before setDef, which writes into them and attaches listeners
        // to them.
        initComponents();
        setDef();

    }

    /**
     * Uses only the item passed to the constructor; the database reads happen later, inside
     * loadData.
     */
    private void setDef() {
        setBackground(Application.FRAME_TRANSPARENT);
        // Only the exact value YES sends focus from MRP to the tax-inclusive cost field; any other
        // value, including a different case, sends it to the exclusive one. The flag is read only
        // by setActions.
        isInclTax = Preference.getValue(PreferenceNos.INV_PRICE_IS_INCL_TAX).equals("YES");
        // The user may overwrite this value before saving; save and savable read the field, not
        // batchNo.
        this.tf_BatchNo.setText(this.batchNo);
        // Replaces the initial label text with the tax type and percentage joined by two colons;
        // the leading empty string makes the expression a string concatenation.
        l_Tax.setText("" + master.getTaxType() + "::" + master.getTaxPercentage());
        // Returns at once while the lookups run on a worker thread, so the key handlers may fire
        // before price is set, hence their null checks.
        loadData();
        setActions();
    }

    /**
     * Fetches the price rows and a fresh item off the event thread, then updates the UI in done,
     * which Swing runs on the event dispatch thread.
     */
    private void loadData() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                // Every price row for the item; setBatch takes the last one as the template for
                // the new batch.
                prices = new PriceList().byInv(master.getItemId()).get();
                // Replaces the caller's item with a copy looked up by id, so the units and
                // conversion used by setPriceUI and the arithmetic come from this lookup.
                master = new InventoryLoader().getInventory(master.getItemId());
                return null;
            }

            // Order matters here: setBatch must set price before setPriceUI reads its stored unit
            // indexes.
            @Override
            protected void done() {
                setBatch();
                setPriceUI();

                // setActions already ran from setDef; this call repeats the same registrations
                // after the load.
                setActions();

            }
        };
        worker.execute();

    }

    /**
     * Precondition: the item has at least one price row. With an empty list the index is -1 and
     * get throws, so price stays null, setPriceUI does not run and the key handlers keep returning
     * early.
     */
    private void setBatch() {
        L_Headline.setText("CREATE NEW BATCH");
        // The new batch is this existing object changed in place, so its tax percentage, earlier
        // costs and prices and any other fields carry over into what save passes to PriceSave
        // unless a handler or save overwrites them.
        price = prices.get(prices.size()-1);

    }

    /**
     * Refills the unit choices from the reloaded item. In each purchase and sale combo, index 0 is
     * the base unit and index 1 the alternate unit; setCost, setPrice and save all rely on that
     * meaning.
     */
    private void setPriceUI() {
        // Clearing first removes the initial NOS entry, so the lists hold only the item's own
        // units.
        cboxMRP.removeAllItems();
        cbxPPrice.removeAllItems();
        cbxSPrice.removeAllItems();
        cbxPPrice1.removeAllItems();
        cbxSPrice1.removeAllItems();

        // The MRP combo lists only the alternate unit.
        cboxMRP.addItem(master.getAltUnit());
        cbxPPrice.addItem(master.getUnit());
        cbxSPrice.addItem(master.getUnit());
        cbxPPrice1.addItem(master.getUnit());
        cbxSPrice1.addItem(master.getUnit());
        // The alternate unit is offered only when the conversion is above 1; with 1 or less each
        // combo holds a single entry.
        if (master.getUnitConversion() > 1) {
            cbxPPrice.addItem(master.getAltUnit());
            cbxSPrice.addItem(master.getAltUnit());
            cbxPPrice1.addItem(master.getAltUnit());
            cbxSPrice1.addItem(master.getAltUnit());
        }
        // Both columns start from the template row's stored indexes. A stored index of 1 when only
        // one entry exists makes setSelectedIndex throw IllegalArgumentException.
        cbxPPrice.setSelectedIndex(price.getPurchaseUnit());
        cbxSPrice.setSelectedIndex(price.getSalesUnit());
        cbxPPrice1.setSelectedIndex(price.getPurchaseUnit());
        cbxSPrice1.setSelectedIndex(price.getSalesUnit());

    }

    /**
     * Links fields through TField.moveTo so focus runs batch number, expiry, MRP, one cost field,
     * its matching price field and then Save, and the inclusive and exclusive paths never cross.
     * The key-release handlers recompute on every released key.
     */
    private void setActions() {
        new TField(tf_BatchNo).moveTo(TF_Exp);
        new TField(TF_Exp).moveTo(tf_MRP);
        // The preference read in setDef picks which side the user fills; setCost and setPrice fill
        // the other side.
        new TField(tf_MRP).moveTo(isInclTax?tf_Cost_Incl:tf_Cost_Excl);
        new TField(tf_Cost_Incl).moveTo(tf_Price_Incl);
        new TField(tf_Price_Incl).moveTo(BtnSave);
        
        new TField(tf_Cost_Excl).moveTo(tf_Price_Excl);
        new TField(tf_Price_Excl).moveTo(BtnSave);

        // Cost handlers pass the left column's purchase combo as source and its sales combo as
        // target, so the sales unit follows the purchase unit.
        new TFieldKeys(tf_Cost_Incl).onKeyRelease(() -> {
            setCost(true, cbxPPrice, cbxSPrice);
        });
        new TFieldKeys(tf_Cost_Excl).onKeyRelease(() -> {
            setCost(false, cbxPPrice, cbxSPrice);
        });
        
        // Price handlers pass the right column's combos; setPrice still decides the unit from
        // cbxSPrice.
        new TFieldKeys(tf_Price_Incl).onKeyRelease(() -> {
            setPrice(true, cbxPPrice1, cbxSPrice1);
        });
        new TFieldKeys(tf_Price_Excl).onKeyRelease(() -> {
            setPrice(false, cbxPPrice1, cbxSPrice1);
        });

    }

    /**
     * Grid of jPanel4: row 1 holds batch number and expiry, row 3 MRP with its unit combo and the
     * tax label, row 4 the two sub-headings, row 5 purchase price and row 6 sale price. Columns 0
     * to 2 are the inclusive side (label, field, unit combo) and columns 3 to 5 the exclusive
     * side, whose combos are cbxPPrice1 and cbxSPrice1. The message label and Save button sit
     * below the grid.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jSeparator1 = new JSeparator();
        L_Headline = new JLabel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        L_Batch = new JLabel();
        tf_BatchNo = new TextField().text();
        TF_Exp = new DateField().dateField();
        l_MRP = new JLabel();
        tf_Price_Incl = new TextField().decimal();
        L_Exp1 = new JLabel();
        l_MRP1 = new JLabel();
        tf_Cost_Incl = new TextField().decimal();
        l_MRP2 = new JLabel();
        tf_MRP = new TextField().decimal();
        l_MRP3 = new JLabel();
        l_MRP4 = new JLabel();
        l_Tax = new JLabel();
        tf_Price_Excl = new TextField().decimal();
        tf_Cost_Excl = new TextField().decimal();
        l_subHeadline = new JLabel();
        l_subHeadline1 = new JLabel();
        cbxPPrice = new JComboBox<>();
        cbxSPrice = new JComboBox<>();
        cbxSPrice1 = new JComboBox<>();
        cbxPPrice1 = new JComboBox<>();
        cboxMRP = new JComboBox<>();
        L_Message = new JLabel();
        BtnSave = new JButton();

        addAncestorListener(new AncestorListener() {
            public void ancestorMoved(AncestorEvent evt) {
            }
            public void ancestorAdded(AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            public void ancestorRemoved(AncestorEvent evt) {
            }
        });
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(720, 380));
        jPanel1.setPreferredSize(new Dimension(720, 380));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        L_Headline.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Headline.setText("BATCH DETAIL");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(L_Headline, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        jPanel3.setLayout(new GridBagLayout());

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setPreferredSize(new Dimension(300, 259));
        jPanel4.setLayout(new GridBagLayout());

        L_Batch.setBackground(new Color(204, 204, 204));
        L_Batch.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_Batch.setText(" Batch No.");
        L_Batch.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(L_Batch, gridBagConstraints);

        tf_BatchNo.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_BatchNo.setPreferredSize(new Dimension(180, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        jPanel4.add(tf_BatchNo, gridBagConstraints);

        TF_Exp.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel4.add(TF_Exp, gridBagConstraints);

        l_MRP.setBackground(new Color(204, 204, 204));
        l_MRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_MRP.setText(" Sale Price");
        l_MRP.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(l_MRP, gridBagConstraints);

        tf_Price_Incl.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_Price_Incl.setText("0");
        tf_Price_Incl.setMinimumSize(new Dimension(100, 26));
        tf_Price_Incl.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(tf_Price_Incl, gridBagConstraints);

        L_Exp1.setBackground(new Color(204, 204, 204));
        L_Exp1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_Exp1.setText(" Exp. Date");
        L_Exp1.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(11, 1, 1, 1);
        jPanel4.add(L_Exp1, gridBagConstraints);

        l_MRP1.setBackground(new Color(204, 204, 204));
        l_MRP1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_MRP1.setText(" Purchase Price");
        l_MRP1.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(l_MRP1, gridBagConstraints);

        tf_Cost_Incl.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_Cost_Incl.setText("0");
        tf_Cost_Incl.setMinimumSize(new Dimension(100, 26));
        tf_Cost_Incl.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(tf_Cost_Incl, gridBagConstraints);

        l_MRP2.setBackground(new Color(204, 204, 204));
        l_MRP2.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_MRP2.setText(" MRP");
        l_MRP2.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(l_MRP2, gridBagConstraints);

        tf_MRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_MRP.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(tf_MRP, gridBagConstraints);

        l_MRP3.setBackground(new Color(204, 204, 204));
        l_MRP3.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_MRP3.setText(" Sale Price");
        l_MRP3.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(l_MRP3, gridBagConstraints);

        l_MRP4.setBackground(new Color(204, 204, 204));
        l_MRP4.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_MRP4.setText(" Purchase Price");
        l_MRP4.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(l_MRP4, gridBagConstraints);

        l_Tax.setBackground(new Color(204, 204, 204));
        l_Tax.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        l_Tax.setText(" Tax: 0 % | Cess: 0 % ");
        l_Tax.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(l_Tax, gridBagConstraints);

        tf_Price_Excl.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_Price_Excl.setText("0");
        tf_Price_Excl.setMinimumSize(new Dimension(100, 26));
        tf_Price_Excl.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(tf_Price_Excl, gridBagConstraints);

        tf_Cost_Excl.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        tf_Cost_Excl.setText("0");
        tf_Cost_Excl.setMinimumSize(new Dimension(100, 26));
        tf_Cost_Excl.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(tf_Cost_Excl, gridBagConstraints);

        l_subHeadline.setBackground(new Color(204, 204, 204));
        l_subHeadline.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        l_subHeadline.setForeground(new Color(0, 102, 102));
        l_subHeadline.setText("Cost & Price (Inclusive of Tax)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(20, 10, 0, 0);
        jPanel4.add(l_subHeadline, gridBagConstraints);

        l_subHeadline1.setBackground(new Color(204, 204, 204));
        l_subHeadline1.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        l_subHeadline1.setForeground(new Color(0, 102, 102));
        l_subHeadline1.setText("Cost & Price (Exclusive of Tax)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(20, 1, 0, 0);
        jPanel4.add(l_subHeadline1, gridBagConstraints);

        // Each unit combo starts with a single NOS entry, which setPriceUI clears once the load
        // finishes; until then index 0 is the only choice.
        cbxPPrice.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxPPrice.setModel(new DefaultComboBoxModel<>(new String[]{"NOS"}));
        cbxPPrice.setMinimumSize(new Dimension(100, 26));
        cbxPPrice.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(cbxPPrice, gridBagConstraints);

        cbxSPrice.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxSPrice.setModel(new DefaultComboBoxModel<>(new String[]{"NOS"}));
        cbxSPrice.setMinimumSize(new Dimension(100, 26));
        cbxSPrice.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(cbxSPrice, gridBagConstraints);

        cbxSPrice1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxSPrice1.setModel(new DefaultComboBoxModel<>(new String[]{"NOS"}));
        cbxSPrice1.setMinimumSize(new Dimension(100, 26));
        cbxSPrice1.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(cbxSPrice1, gridBagConstraints);

        cbxPPrice1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cbxPPrice1.setModel(new DefaultComboBoxModel<>(new String[]{"NOS"}));
        cbxPPrice1.setMinimumSize(new Dimension(100, 26));
        cbxPPrice1.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(cbxPPrice1, gridBagConstraints);

        cboxMRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        cboxMRP.setModel(new DefaultComboBoxModel<>(new String[]{"NOS"}));
        cboxMRP.setMinimumSize(new Dimension(100, 26));
        cboxMRP.setPreferredSize(new Dimension(100, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(cboxMRP, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 5);
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints);

        L_Message.setBackground(new Color(204, 204, 204));
        L_Message.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_Message.setForeground(new Color(255, 51, 0));
        // save and savable overwrite this text with their error messages.
        L_Message.setText("Price is exclusive of taxes.");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(L_Message, gridBagConstraints);

        BtnSave.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        BtnSave.setText("SAVE");
        BtnSave.setBorder(BorderFactory.createLineBorder(new Color(204, 51, 0)));
        BtnSave.setContentAreaFilled(false);
        BtnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 10, 10, 10);
        jPanel2.add(BtnSave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Uses the frame's default close operation, the same call save makes after a successful
     * insert.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        doDefaultCloseAction();
    }//GEN-LAST:event_jLabel1MouseClicked

    private void BtnSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BtnSaveActionPerformed
        save();
    }//GEN-LAST:event_BtnSaveActionPerformed

    /**
     * Runs when the frame is added to a container, so typing starts at the head of the focus
     * chain.
     */
    private void formAncestorAdded(AncestorEvent evt) {//GEN-FIRST:event_formAncestorAdded
        tf_BatchNo.grabFocus();
    }//GEN-LAST:event_formAncestorAdded

    /**
     * Runs on the event thread, including the insert and the reload. The order is: duplicate
     * check, copy the fields into price, then insert. Only the left-column unit combos are stored,
     * and the cost and sale amounts are whatever the key handlers last wrote into price.
     */
    public void save() {
        if (!savable()) {
            return;
        }
        // Disabled before the insert so a second click cannot start another one; it is enabled
        // again only on failure, because success closes the frame.
        BtnSave.setEnabled(false);
        DateTimes ds = new DateTimes();
        // An empty expiry field is stored as 0; otherwise DateTimes turns the text into a long.
        long exp = this.TF_Exp.getText().isEmpty() ? 0 : ds.getLongDate(this.TF_Exp.getText());
        price.setSalesUnit(cbxSPrice.getSelectedIndex());
        price.setPurchaseUnit(cbxPPrice.getSelectedIndex());
        price.setExpDate(exp);
        // Same normalisation as savable: a blank field becomes N/A and text is upper-cased, so b12
        // is stored as B12.
        price.setBatchNO(tf_BatchNo.getText().isEmpty() ? "N/A" : tf_BatchNo.getText().toUpperCase());
        price.setMrp(TFieldValue.getDouble(tf_MRP));
        // PriceSave returns a row count, and any value above zero counts as saved.
        int row = new PriceSave(price).insert();

        if (row > 0) {
            // Reloads the item for this godown and the new batch number, so the observer receives
            // the record for the batch just created.
            master = new InventoryLoader().getInventory(master.getItemId(),master.getGodownId(),price.getBatchNO());
            // The observer is told before the frame closes.
            onBatchCreate.onBatchAdd(master);
            doDefaultCloseAction();
        } else {
            // price keeps the values already copied into it, so a retry sends them again along
            // with any new edits.
            BtnSave.setEnabled(true);
            L_Message.setText("Batch not saved. Please retry");
        }

    }

    /**
     * Checks the typed batch number only against the rows loaded for this item. The input is
     * normalised but stored numbers are compared as stored, so typing abc matches a stored ABC but
     * not a stored Abc, and a blank field matches an existing N/A row. Before the load finishes,
     * prices is the empty initial list and the check passes.
     */
    private boolean savable() {
        String bNo = tf_BatchNo.getText().isEmpty() ? "N/A" : tf_BatchNo.getText().toUpperCase();
        // price is itself in this list with its old batch number, because save sets the new number
        // only after this check; retyping that old number is reported as a duplicate.
        for (InvPrice p : prices) {
            if (p.getBatchNO().equals(bNo)) {
                L_Message.setText("Duplicate batch no.");
                return false;
            }
        }

        return true;

    }

    /**
     * Turns the number typed into one cost field into all four cost values on price, then writes
     * the counterpart into the other field. isIncl tells which field was typed into; cbx1 and cbx2
     * are only aligned, and the unit choice is read from cbxPPrice.
     */
    private void setCost(boolean isIncl, JComboBox cbx1, JComboBox cbx2) {
        if (price == null) {
            return;     // the batches are still loading
        }
        // Copies the source combo's choice onto the target on every key release.
        cbx2.setSelectedIndex(cbx1.getSelectedIndex());
        BigDecimal INPUT = isIncl ? TFieldValue.getBigDecimal(tf_Cost_Incl) : TFieldValue.getBigDecimal(tf_Cost_Excl);
        // The tax rate comes from the template price row, not from the item whose tax is shown in
        // l_Tax.
        BigDecimal taxP = new BigDecimal(price.getTaxPercentage());
        // A conversion of zero would make the per-sub-unit division below throw
        // ArithmeticException.
        BigDecimal conv = new BigDecimal(master.getUnitConversion());

        // Both per-unit and per-sub-unit figures come from the one input. With conversion 12,
        // typing 120 with index 0 gives 120 per unit and 10.000000 per sub unit; typing 10 with
        // index 1 gives 120 per unit and 10 per sub unit. The division keeps six decimals with
        // HALF_EVEN before the two-decimal rounding below.
        BigDecimal INPUT_U = BigDecimal.ZERO;
        BigDecimal INPUT_SU = BigDecimal.ZERO;

        BigDecimal COST = BigDecimal.ZERO;
        BigDecimal COST_SU = BigDecimal.ZERO;

        BigDecimal COST_WITH_TAX = BigDecimal.ZERO;
        BigDecimal COST_WITH_TAX_SU = BigDecimal.ZERO;

        // Input per unit and per sub unit, depending on the selected unit
        if (cbxPPrice.getSelectedIndex() == 0) {
            INPUT_U = INPUT;
            INPUT_SU = INPUT.divide(conv, 6, RoundingMode.HALF_EVEN);
        } else {
            INPUT_U = INPUT.multiply(conv);
            INPUT_SU = INPUT;
        }

        if (isIncl) {
            // INPUT is Gross, calculate taxable amount
            COST_WITH_TAX = INPUT_U.setScale(2, RoundingMode.HALF_EVEN);
            COST_WITH_TAX_SU = INPUT_SU.setScale(2, RoundingMode.HALF_EVEN);

            // Inclusive input: the gross figures are the rounded input, and Calculator.getTaxableA
            // works from those rounded values. For example, 100 per unit with conversion 3 gives a
            // sub-unit gross of 33.333333, rounded to 33.33 before tax is taken out.
            COST = Calculator.getTaxableA(taxP, COST_WITH_TAX).setScale(2, RoundingMode.HALF_EVEN);
            COST_SU = Calculator.getTaxableA(taxP, COST_WITH_TAX_SU).setScale(2, RoundingMode.HALF_EVEN);
        } else {
            // INPUT is Taxable, calculate gross amount
            COST = INPUT_U.setScale(2, RoundingMode.HALF_EVEN);
            // Exclusive input: the pre-tax figures are the rounded input, but Calculator.getTaxedA
            // gets the unrounded inputs, so with conversion 3 the sub-unit tax is worked out from
            // 33.333333, not 33.33.
            COST_SU = INPUT_SU.setScale(2, RoundingMode.HALF_EVEN);

            COST_WITH_TAX = Calculator.getTaxedA(taxP, INPUT_U).setScale(2, RoundingMode.HALF_EVEN);
            COST_WITH_TAX_SU = Calculator.getTaxedA(taxP, INPUT_SU).setScale(2, RoundingMode.HALF_EVEN);
        }

        // Stored as doubles on the shared record; save does not set them, so the last key release
        // decides what it passes on.
        price.setCostWithTax(COST_WITH_TAX.doubleValue());
        price.setCostWithTaxSu(COST_WITH_TAX_SU.doubleValue());
        price.setCostWithoutTax(COST.doubleValue());
        price.setCostWithoutTaxSu(COST_SU.doubleValue());

        // The counterpart is read back from the record in the unit chosen in cbxPPrice; for
        // example, exclusive input with index 1 shows the per-sub-unit cost with tax.
        String displayCost = isIncl
                // Input was inclusive: show cost without tax
                ? cbxPPrice.getSelectedIndex() == 0 ? Decimals.get2(price.getCostWithoutTax()) : Decimals.get2(price.getCostWithoutTaxSu())
                // Input was exclusive: show cost with tax
                : cbxPPrice.getSelectedIndex() == 0 ? Decimals.get2(price.getCostWithTax()) : Decimals.get2(price.getCostWithTaxSu());

        // setText does not produce key events, so the two cost handlers do not set each other off.
        if (isIncl) {
            // Display cost_without_tax in the 'excl' field
            tf_Cost_Excl.setText(displayCost);
        } else {
            // Display cost_with_tax in the 'incl' field
            tf_Cost_Incl.setText(displayCost);
        }
    }

    /**
     * Works like setCost but for the sale price: the same unit split, tax step and rounding,
     * reading tf_Price_Incl or tf_Price_Excl and storing the four price values. Units come from
     * cbxSPrice, which setCost sets to the purchase unit, so an earlier cost entry decides the
     * unit used here.
     */
    private void setPrice(boolean isIncl, JComboBox cbx1, JComboBox cbx2) {
        if (price == null) {
            return;     // the batches are still loading
        }
        // When called from the key handlers, this aligns cbxSPrice1 with cbxPPrice1.
        cbx2.setSelectedIndex(cbx1.getSelectedIndex());
        BigDecimal INPUT = isIncl ? TFieldValue.getBigDecimal(tf_Price_Incl) : TFieldValue.getBigDecimal(tf_Price_Excl);
        // Same tax source as setCost: the template row's percentage.
        BigDecimal taxP = new BigDecimal(price.getTaxPercentage());
        BigDecimal conv = new BigDecimal(master.getUnitConversion());

        // With conversion 6, a sale price of 60 with index 0 gives 60 per unit and 10.000000 per
        // sub unit; with index 1, 60 becomes 360 per unit and stays 60 per sub unit.
        BigDecimal INPUT_U = BigDecimal.ZERO;
        BigDecimal INPUT_SU = BigDecimal.ZERO;

        BigDecimal PRICE = BigDecimal.ZERO;
        BigDecimal PRICE_SU = BigDecimal.ZERO;

        BigDecimal PRICE_WITH_TAX = BigDecimal.ZERO;
        BigDecimal PRICE_WITH_TAX_SU = BigDecimal.ZERO;

        // Input per unit and per sub unit, depending on the selected unit
        if (cbxSPrice.getSelectedIndex() == 0) {
            INPUT_U = INPUT;
            INPUT_SU = INPUT.divide(conv, 6, RoundingMode.HALF_EVEN);
        } else {
            INPUT_U = INPUT.multiply(conv);
            INPUT_SU = INPUT;
        }

        if (isIncl) {
            // INPUT is Gross, calculate taxable amount
            PRICE_WITH_TAX = INPUT_U.setScale(2, RoundingMode.HALF_EVEN);
            PRICE_WITH_TAX_SU = INPUT_SU.setScale(2, RoundingMode.HALF_EVEN);

            // Inclusive input: gross values are rounded first, and Calculator.getTaxableA works
            // from those rounded values.
            PRICE = Calculator.getTaxableA(taxP, PRICE_WITH_TAX).setScale(2, RoundingMode.HALF_EVEN);
            PRICE_SU = Calculator.getTaxableA(taxP, PRICE_WITH_TAX_SU).setScale(2, RoundingMode.HALF_EVEN);
        } else {
            // INPUT is Taxable, calculate gross amount
            PRICE = INPUT_U.setScale(2, RoundingMode.HALF_EVEN);
            // Exclusive input: the taxed values come from the unrounded inputs and are rounded to
            // two decimals afterwards.
            PRICE_SU = INPUT_SU.setScale(2, RoundingMode.HALF_EVEN);

            PRICE_WITH_TAX = Calculator.getTaxedA(taxP, INPUT_U).setScale(2, RoundingMode.HALF_EVEN);
            PRICE_WITH_TAX_SU = Calculator.getTaxedA(taxP, INPUT_SU).setScale(2, RoundingMode.HALF_EVEN);
        }

        // Written to the same record as setCost, so cost and price edits build up on one object
        // until save.
        price.setPriceWithTax(PRICE_WITH_TAX.doubleValue());
        price.setPriceWithTaxSu(PRICE_WITH_TAX_SU.doubleValue());
        price.setPriceWithoutTax(PRICE.doubleValue());
        price.setPriceWithoutTaxSu(PRICE_SU.doubleValue());

        // The counterpart shown follows cbxSPrice: per unit for index 0, per sub unit for index 1.
        if (isIncl) {
            // INPUT was Incl, so update the Excl field (tf_Price_Excl)
            tf_Price_Excl.setText(cbxSPrice.getSelectedIndex() == 0 ? Decimals.get2(price.getPriceWithoutTax()) : Decimals.get2(price.getPriceWithoutTaxSu()));
        } else {
            // INPUT was Excl, so update the Incl field (tf_Price_Incl)
            tf_Price_Incl.setText(cbxSPrice.getSelectedIndex() == 0 ? Decimals.get2(price.getPriceWithTax()) : Decimals.get2(price.getPriceWithTaxSu()));
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton BtnSave;
    private JLabel L_Batch;
    private JLabel L_Exp1;
    private JLabel L_Headline;
    private JLabel L_Message;
    private JTextField TF_Exp;
    private JComboBox<String> cboxMRP;
    private JComboBox<String> cbxPPrice;
    private JComboBox<String> cbxPPrice1;
    private JComboBox<String> cbxSPrice;
    private JComboBox<String> cbxSPrice1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    private JLabel l_MRP;
    private JLabel l_MRP1;
    private JLabel l_MRP2;
    private JLabel l_MRP3;
    private JLabel l_MRP4;
    private JLabel l_Tax;
    private JLabel l_subHeadline;
    private JLabel l_subHeadline1;
    private JTextField tf_BatchNo;
    private JTextField tf_Cost_Excl;
    private JTextField tf_Cost_Incl;
    private JTextField tf_MRP;
    private JTextField tf_Price_Excl;
    private JTextField tf_Price_Incl;
    // End of variables declaration//GEN-END:variables
    boolean isInclTax;
    /**
     * Starts as the constructor's item, is replaced by the background reload, and is replaced
     * again after a successful save by the batch record passed to the observer.
     */
    ViewInventory master;
    /**
     * Null until setBatch runs; after that it is the same object as the last element of prices.
     */
    InvPrice price;
    /**
     * Used only to fill the batch-number field at startup.
     */
    String batchNo;
    /**
     * Starts empty so savable can loop before the load finishes; the background load replaces the
     * whole list.
     */
    ArrayList<InvPrice> prices = new ArrayList<>();
    /**
     * Called once, after a successful insert and before the frame closes.
     */
    InvObserver.OnBatchAdd onBatchCreate;
}
