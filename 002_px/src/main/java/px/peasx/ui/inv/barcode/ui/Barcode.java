/*
 * Collects the details for one barcode entry in an internal frame and passes them back to the
 * BarcodeItems object given at construction. When the user leaves the item code field, the code is
 * looked up through InventoryLoader and the result fills name, code, MRP, price, packing and the
 * two date fields. TField.moveTo links the fields in the order code, name, MRP, price, packing,
 * MNF, EXP, quantity and then the SAVE button. Pressing SAVE copies every field's text into an
 * InvBarcode, hands it to bi.onBarcodeItemAdd and closes the frame. The [x] label closes the frame
 * without passing anything back.
 */
package px.peasx.ui.inv.barcode.ui;

import com.peasx.desktop.utils.xtra.DateTimes;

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
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.inv.InvBarcode;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.barcode.utils.BarcodeItems;

import uiAction.focus.TField;

import uistyle.tf.TextField;

/**
 * As a JInternalFrame, it closes through doDefaultCloseAction, which both the [x] label and save()
 * use.
 */
public class Barcode extends javax.swing.JInternalFrame {

    /**
     * Receives the finished entry from save(); it is stored as given and used nowhere else.
     */
    BarcodeItems bi;

    /**
     * initComponents must run before loadDefault, because loadDefault focuses TF_Code and wires
     * actions onto fields that initComponents creates; in the other order those fields would still
     * be null.
     */
    public Barcode(BarcodeItems bi) {

        this.bi = bi;
        initComponents();
        loadDefault();

    }

    private void loadDefault() {

        // An alpha of 100 out of 255 makes the frame's own light-grey background partly
        // transparent; the teal jPanel1 paints its own colour over it.
        this.setBackground(new Color(240, 240, 240, 100));

        // Requests focus for the item code field so entry starts at the head of the field chain.
        TF_Code.grabFocus();

        setActions();

    }

    private void setActions() {

        // The lambda attached to the code field's move runs the lookup: the typed code and 1L go
        // to getInventory, and the returned item fills the form through loadItem.
        new TField(TF_Code).moveTo(TF_ItemName, () -> {

            ViewInventory master = new InventoryLoader().getInventory(TF_Code.getText(), 1L);

            loadItem(master);

        });
        // The remaining links follow the grid's reading order: row 2 is MRP, Price, Packing and
        // row 3 is MNF, EXP, Qnty; quantity then leads to the SAVE button.
        new TField(TF_ItemName).moveTo(TF_MRP);
        new TField(TF_MRP).moveTo(TF_Price);
        new TField(TF_Price).moveTo(TF_Packing);
        new TField(TF_Packing).moveTo(TF_Mnf);
        new TField(TF_Mnf).moveTo(TF_Exp);
        new TField(TF_Exp).moveTo(TF_Qnty);
        new TField(TF_Qnty).moveTo(btnPrint);

    }

    /**
     * Overwrites every field except quantity, including the code field itself, so it ends up
     * showing the stored item code rather than the exact text typed.
     */
    private void loadItem(ViewInventory master) {

        TF_ItemName.setText(master.getItemName());
        TF_Code.setText(master.getItemCode());
        // Both prices get two fixed decimals, so an MRP of 45.5 shows as "45.50" and a price of 7
        // as "7.00".
        TF_MRP.setText(new DecimalFormat("0.00").format(master.getMRP()));
        TF_Price.setText(new DecimalFormat("0.00").format(master.getPriceWithTax()));
        TF_Packing.setText(master.getPacking());
        // MNF is not read from the item: it is always set to today's date, formatted by
        // DateTimes.getStrDate from the current time in milliseconds.
        TF_Mnf.setText(new DateTimes().getStrDate(System.currentTimeMillis()));
        // An expiry of 0 is treated as "no expiry" and leaves the field blank instead of showing
        // the date that 0 milliseconds would format to.
        TF_Exp.setText(master.getExpDate() == 0 ? "" : new DateTimes().getStrDate(master.getExpDate()));
        
    }

    /**
     * Builds the form as nested GridBag panels: the teal jPanel1 holds jPanel2, which stacks the
     * title bar jPanel3 (close label above title) over the bordered field grid jPanel4.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        jLabel13 = new JLabel();
        // Fields come from the TextField helper: text() for code, name, packing and both dates,
        // decimal() for MRP and price, integerOnly() for quantity.
        TF_Code = new TextField().text();
        jLabel14 = new JLabel();
        TF_ItemName = new TextField().text();
        jLabel15 = new JLabel();
        TF_Price = new TextField().decimal();
        btnPrint = new JButton();
        jLabel17 = new JLabel();
        TF_Qnty = new TextField().integerOnly();
        jLabel18 = new JLabel();
        TF_Mnf = new TextField().text();
        jLabel19 = new JLabel();
        TF_Packing = new TextField().text();
        jLabel20 = new JLabel();
        TF_MRP = new TextField().decimal();
        TF_Exp = new TextField().text();
        jLabel21 = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        // Giving the same minimum and preferred size fixes the teal panel at 700 by 350 pixels,
        // which pack() then uses to size the frame.
        jPanel1.setMinimumSize(new Dimension(700, 350));
        jPanel1.setPreferredSize(new Dimension(700, 350));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("PRINT BARCODE");
        // In jPanel3 the title sits in row 1 of column 0, below the close label in row 0; a new
        // constraints object is created for each component so that settings from one do not carry
        // over to the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel3.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the [x] label closes the frame through jLabel1MouseClicked; there is no
        // keyboard path to it.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        // The EAST anchor with weightx 1 pushes the [x] label to the right edge of the title bar.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints);

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        // In jPanel4, labels occupy columns 0, 2 and 4 and fields columns 1, 3 and 5; the code and
        // name fields use gridwidth 5 to span columns 1 to 5 on their own rows.
        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Item Code");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        TF_Code.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // gridwidth 5 plus weightx 1 lets the code field stretch across all field and label
        // columns to its right.
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_Code, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" Item Name");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        TF_ItemName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_ItemName, gridBagConstraints);

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" MRP");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        TF_Price.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_Price, gridBagConstraints);

        btnPrint.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // btnPrint is labelled SAVE, and pressing it runs save(); it spans all six columns in row
        // 4 below the grid, with ipadx 100 and ipady 12 making it a wide, tall target.
        btnPrint.setText("SAVE");
        btnPrint.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnPrint.setContentAreaFilled(false);
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel4.add(btnPrint, gridBagConstraints);

        jLabel17.setBackground(new Color(204, 204, 204));
        jLabel17.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel17.setText(" Qnty");
        jLabel17.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel17, gridBagConstraints);

        TF_Qnty.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Quantity starts at "0", and loadItem never changes it, so an entry saved without editing
        // this field carries quantity "0".
        TF_Qnty.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_Qnty, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel18.setText(" MNF");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel18, gridBagConstraints);

        TF_Mnf.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_Mnf, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel19.setText(" Packing");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel19, gridBagConstraints);

        TF_Packing.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_Packing, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel20.setText(" Price");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel20, gridBagConstraints);

        TF_MRP.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_MRP, gridBagConstraints);

        TF_Exp.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(TF_Exp, gridBagConstraints);

        jLabel21.setBackground(new Color(204, 204, 204));
        jLabel21.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel21.setText(" EXP");
        jLabel21.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel21, gridBagConstraints);

        // weightx and weighty 1 with BOTH fill let the field grid take whatever space jPanel2 has
        // beyond the title bar.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel4, gridBagConstraints);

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
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The NORTH anchor with an 80-pixel top inset keeps the teal panel near the top of the
        // frame instead of centring it vertically when the frame is taller than the panel.
        gridBagConstraints.insets = new Insets(80, 10, 10, 10);
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack() sizes the frame from the preferred sizes set above, roughly 700 by 350 plus the
        // 80-pixel top inset and the side and bottom insets.
        pack();
    }

    /**
     * doDefaultCloseAction fires the internal-frame closing event and then applies the frame's
     * configured default close operation; nothing is sent to the callback on this path.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    private void btnPrintActionPerformed(ActionEvent evt) {
        save();
    }

    /**
     * Copies raw field text, so every value is a string exactly as displayed, for example MRP
     * "45.50" and quantity "0"; nothing is parsed or validated here, and empty fields are passed
     * on as empty strings.
     */
    private void save() {

        InvBarcode ib = new InvBarcode();

        ib.setItemCode(TF_Code.getText());
        ib.setItemName(TF_ItemName.getText());
        ib.setMrp(TF_MRP.getText());
        ib.setPrice(TF_Price.getText());
        ib.setPacking(TF_Packing.getText());
        ib.setMnf(TF_Mnf.getText());
        ib.setExp(TF_Exp.getText());
        ib.setQnty(TF_Qnty.getText());

        // The callback runs before the frame closes; if onBarcodeItemAdd throws,
        // doDefaultCloseAction is skipped and the frame stays open with its values intact.
        bi.onBarcodeItemAdd(ib);

        doDefaultCloseAction();

    }

    /**
     * The form fields are written by loadItem and read by save; all of them are created in
     * initComponents and must exist before setActions wires them.
     */
    private JTextField TF_Code;
    private JTextField TF_Exp;
    private JTextField TF_ItemName;
    private JTextField TF_MRP;
    private JTextField TF_Mnf;
    private JTextField TF_Packing;
    private JTextField TF_Price;
    private JTextField TF_Qnty;
    private JButton btnPrint;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;

}
