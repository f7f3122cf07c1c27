/*
 * Presents a form for one InvVoucherPointConfig record and stores it through PointConfigSave. The
 * no-argument constructor starts a new entry, while the id constructor turns on edit mode, loads
 * the record with PointConfigLoadr and copies it into the components through setData. Clicking
 * SAVE runs save, which requires a config name, copies every field onto the shared cm object, and
 * then either inserts and clears the form for the next entry or updates and closes the frame. A
 * key listener on the point and per fields keeps the disabled point value field equal to their
 * quotient.
 */
package px.peasx.ui.pos.crm.points.ui;

import com.peasx.desktop.conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.db.db.pos.points.PointConfigLoadr;
import px.peasx.db.db.pos.points.PointConfigSave;
import px.peasx.db.models.pos.InvVoucherPointConfig;

import uiAction.focus.BtnKeys;
import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;

import uistyle.tf.TextField;

/**
 * A JInternalFrame, so the [x] label and a successful update both close it through
 * doDefaultCloseAction. Its state is the three fields below plus the generated component fields at
 * the end.
 */
public class Point_Config extends JInternalFrame {

    /**
     * Key of the record to edit; it stays 0 for a new entry and is read only by loadForEdit.
     */
    private long id = 0;
    /**
     * Chooses insert or update in save; it is true only when built with an id, and clearFields
     * sets it back to false after a successful insert.
     */
    boolean editMode = false;
    /**
     * The model that save writes into. In edit mode loadForEdit replaces it with the fetched
     * record, so update is handed that same object with the form values applied; after an insert
     * the same instance is reused for the next entry.
     */
    InvVoucherPointConfig cm = new InvVoucherPointConfig();

    /**
     * New-entry form: the fields keep the texts set in initComponents (point 1, per 1000, point
     * value 0, discount amount 0, max redeem 0, the others empty), and save inserts.
     */
    public Point_Config() {
        initComponents();
        loadDefault();
    }

    /**
     * Edit form for the record with this id. The order matters: components must exist before
     * loadDefault wires them and before loadForEdit writes into them, and loading last replaces
     * the generated default texts with the stored values.
     */
    public Point_Config(long id) {
        this.id = id;
        editMode = true;
        initComponents();
        loadDefault();
        loadForEdit();

    }

    /**
     * Fetches the record by id into cm and mirrors it into the components; it is called only from
     * the id constructor, after initComponents.
     */
    private void loadForEdit() {
        cm = new PointConfigLoadr().getById(id);
        setData();
    }

    /**
     * Setup shared by both constructors: sets the frame background from the application setting,
     * then registers focus movement and listeners.
     */
    private void loadDefault() {
        setBackground(Application.FRAME_TRANSPARENT);
        setAction();
    }

    /**
     * Registers the keyboard entry order name, calculation type, rounding mode, point, per,
     * discount %, discount amount, min redeem, max redeem, save. In the two-argument TField calls
     * and in BtnKeys.setUP the extra argument is the component just before it in that order;
     * TF_PointValue is left out of the chain.
     */
    private void setAction() {
        new TField(TF_ConfigName).moveToNextOnEnter();
        new CBox(Box_CalculationType)
                .moveTo(Box_RoundingMode);
        new CBox(Box_RoundingMode)
                .moveTo(TF_ScorePoint);
        new TField(TF_ScorePoint, TF_ConfigName)
                .moveTo(TF_PointPerValue);
        new TField(TF_PointPerValue, TF_ScorePoint)
                .moveTo(TF_DiscountPercentagePerPoint);
        new TField(TF_DiscountPercentagePerPoint, TF_PointPerValue)
                .moveTo(TF_DiscountAmountPerPoint);
        new TField(TF_DiscountAmountPerPoint, TF_DiscountPercentagePerPoint)
                .moveTo(TF_MinRedeemPoint);
        new TField(TF_MinRedeemPoint, TF_DiscountAmountPerPoint)
                .moveTo(TF_MaxRedeemPoint);
        new TField(TF_MaxRedeemPoint, TF_MinRedeemPoint)
                .moveTo(Btn_Save);
        new BtnKeys(Btn_Save)
                .setUP(TF_MaxRedeemPoint);

        // Both operands of the point value ratio get a listener, so a key released in either one
        // recomputes TF_PointValue.
        TF_ScorePoint.addKeyListener(new PointValue());
        TF_PointPerValue.addKeyListener(new PointValue());

        // Adds SwingX auto-completion to both combo boxes, matching typed text against their fixed
        // item lists.
        AutoCompleteDecorator.decorate(Box_CalculationType);
        AutoCompleteDecorator.decorate(Box_RoundingMode);
    }

    /**
     * Copies every cm value into the components, turning numbers into text by string
     * concatenation. The two combo boxes are given the stored strings as-is; save writes those
     * strings from the selected item's text, so values saved by this form are item texts.
     */
    private void setData() {

        TF_ConfigName.setText(cm.getConfigName());
        TF_ScorePoint.setText("" + cm.getScorePoint());
        TF_PointPerValue.setText("" + cm.getPointPerValue());
        // The stored point value is shown unchanged; it is recomputed only when a key is released
        // in the point or per field.
        TF_PointValue.setText("" + cm.getPointValue());
        TF_DiscountPercentagePerPoint.setText("" + cm.getDiscpPerPoint());
        TF_DiscountAmountPerPoint.setText("" + cm.getDiscaPerPoint());
        TF_MinRedeemPoint.setText("" + cm.getMinRedeemPoint());
        TF_MaxRedeemPoint.setText("" + cm.getMaxRedeemPoint());
        Box_CalculationType.setSelectedItem(cm.getCalculationType());
        Box_RoundingMode.setSelectedItem(cm.getRoundingMode());

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        TF_MinRedeemPoint = new TextField().decimal();
        jLabel21 = new JLabel();
        jPanel4 = new JPanel();
        L_Message = new JLabel();
        Btn_Save = new JButton();
        jSeparator2 = new JSeparator();
        jLabel23 = new JLabel();
        TF_MaxRedeemPoint = new TextField().decimal();
        jLabel22 = new JLabel();
        TF_DiscountPercentagePerPoint = new TextField().decimal();
        jLabel25 = new JLabel();
        TF_DiscountAmountPerPoint = new TextField().decimal();
        jPanel5 = new JPanel();
        jLabel13 = new JLabel();
        TF_ConfigName = new TextField().text();
        jLabel28 = new JLabel();
        Box_CalculationType = new JComboBox<>();
        jLabel15 = new JLabel();
        TF_ScorePoint = new TextField().decimal();
        jLabel20 = new JLabel();
        TF_PointPerValue = new TextField().decimal();
        jLabel26 = new JLabel();
        TF_PointValue = new TextField().decimal();
        jLabel29 = new JLabel();
        Box_RoundingMode = new JComboBox<>();

        // When the frame joins a shown component hierarchy, focus goes to the config name field,
        // so typing can start without a click.
        addAncestorListener(new AncestorListener() {
            public void ancestorMoved(AncestorEvent evt) {
            }
            public void ancestorAdded(AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            public void ancestorRemoved(AncestorEvent evt) {
            }
        });
        // Panels nest as follows: the content pane holds jPanel1 (teal backdrop), which holds
        // jPanel2 (close label, title, separator, then jPanel3). jPanel3 holds jPanel5 with the
        // main fields, a separator, the discount and redeem rows, and jPanel4 with the message and
        // save button.
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(0, 102, 102));
        // Minimum and preferred size are both 750x380, so the pack() at the end sizes the frame
        // around this panel plus the frame decorations.
        jPanel1.setMinimumSize(new Dimension(750, 380));
        jPanel1.setPreferredSize(new Dimension(750, 380));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 102, 102));
        jLabel2.setText("POINT CONFIGURATION");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The [x] label works as the close control; a mouse click runs jLabel1MouseClicked.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // Row 0, anchored EAST with weightx 1, keeps the close label at the right edge above the
        // title.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        // jPanel3 uses four columns (label, field, label, field). Only rows 0, 4, 6, 7 and 8 hold
        // components, and GridBagLayout gives unused rows no height.
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        TF_MinRedeemPoint.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_MinRedeemPoint, gridBagConstraints);

        jLabel21.setBackground(new java.awt.Color(204, 204, 204));
        jLabel21.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel21.setText(" Min Redeem Point");
        jLabel21.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel21, gridBagConstraints);

        jPanel4.setLayout(new GridBagLayout());

        L_Message.setBackground(new java.awt.Color(204, 204, 204));
        L_Message.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Starting status text; save replaces it with the empty-name warning or, after an insert,
        // the success text.
        L_Message.setText("Update Point Configuration");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(L_Message, gridBagConstraints);

        Btn_Save.setBackground(new java.awt.Color(0, 102, 102));
        Btn_Save.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("SAVE");
        Btn_Save.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        Btn_Save.setContentAreaFilled(false);
        // Clicking SAVE runs save through Btn_SaveActionPerformed.
        Btn_Save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel4.add(Btn_Save, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // jPanel4 spans all four columns and has weighty 1, so extra height in jPanel3 goes to the
        // message and save row at the bottom.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel3.add(jSeparator2, gridBagConstraints);

        jLabel23.setBackground(new java.awt.Color(204, 204, 204));
        jLabel23.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel23.setText(" Max Redeem Point");
        jLabel23.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel23, gridBagConstraints);

        TF_MaxRedeemPoint.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Max redeem starts at 0 while min redeem starts empty.
        TF_MaxRedeemPoint.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_MaxRedeemPoint, gridBagConstraints);

        jLabel22.setBackground(new java.awt.Color(204, 204, 204));
        jLabel22.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel22.setText(" Discount (%) /Point");
        jLabel22.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel22, gridBagConstraints);

        TF_DiscountPercentagePerPoint.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(TF_DiscountPercentagePerPoint, gridBagConstraints);

        jLabel25.setBackground(new java.awt.Color(204, 204, 204));
        jLabel25.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel25.setText("  Discount Amount/Point");
        jLabel25.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel25, gridBagConstraints);

        TF_DiscountAmountPerPoint.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_DiscountAmountPerPoint.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(TF_DiscountAmountPerPoint, gridBagConstraints);

        // jPanel5 uses six columns so the point row can show point, per and point value side by
        // side. The name spans columns 1 to 5, calculation type spans 1 to 3, and rounding mode
        // sits in columns 4 and 5.
        jPanel5.setLayout(new GridBagLayout());

        jLabel13.setBackground(new java.awt.Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Config Name");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel5.add(jLabel13, gridBagConstraints);

        TF_ConfigName.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel5.add(TF_ConfigName, gridBagConstraints);

        jLabel28.setBackground(new java.awt.Color(204, 204, 204));
        jLabel28.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel28.setText(" Calculation Type");
        jLabel28.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel28, gridBagConstraints);

        Box_CalculationType.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // A single item is offered, and save stores whichever item is selected by its text.
        Box_CalculationType.setModel(new DefaultComboBoxModel<>(new String[] {  "ON BILL VALUE" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(Box_CalculationType, gridBagConstraints);

        jLabel15.setBackground(new java.awt.Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" Point");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel5.add(jLabel15, gridBagConstraints);

        TF_ScorePoint.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Together with per 1000 below, this reads as 1 point per 1000 of value. PointValue would
        // turn this pair into 0.001000, but TF_PointValue starts at 0 until a key is released in
        // either field.
        TF_ScorePoint.setText("1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_ScorePoint, gridBagConstraints);

        jLabel20.setBackground(new java.awt.Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel20.setText(" Per");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel20, gridBagConstraints);

        TF_PointPerValue.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_PointPerValue.setText("1000");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(TF_PointPerValue, gridBagConstraints);

        jLabel26.setBackground(new java.awt.Color(204, 204, 204));
        jLabel26.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel26.setText(" Point Value");
        // The point value label and field are both disabled, so the value is derived rather than
        // typed.
        jLabel26.setEnabled(false);
        jLabel26.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel26, gridBagConstraints);

        TF_PointValue.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_PointValue.setText("0");
        TF_PointValue.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(TF_PointValue, gridBagConstraints);

        jLabel29.setBackground(new java.awt.Color(204, 204, 204));
        jLabel29.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel29.setText(" Rounding Mode");
        jLabel29.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel5.add(jLabel29, gridBagConstraints);

        Box_RoundingMode.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // save stores the chosen item as one of these exact strings.
        Box_RoundingMode.setModel(new DefaultComboBoxModel<>(new String[] { "NONE", "UP", "DOWN" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel5.add(Box_RoundingMode, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel3.add(jPanel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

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
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack() sizes the frame from the preferred sizes set above, so it has to run after every
        // component has been added.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs the frame's default close operation, the same call used after a successful update.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        doDefaultCloseAction();
    }//GEN-LAST:event_jLabel1MouseClicked

    private void Btn_SaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
        save();
    }//GEN-LAST:event_Btn_SaveActionPerformed

    /**
     * Called when the frame joins a shown hierarchy; grabFocus puts the caret in the name field.
     */
    private void formAncestorAdded(AncestorEvent evt) {//GEN-FIRST:event_formAncestorAdded
        TF_ConfigName.grabFocus();
    }//GEN-LAST:event_formAncestorAdded

    /**
     * Validates first; if that fails nothing is copied and cm keeps its earlier values. Otherwise
     * every field goes onto cm, and editMode picks insert or update. The name is upper-cased
     * before it is stored, so "gold" is saved as GOLD. Numbers are read through TFieldValue.
     */
    public void save() {
        if (!savable()) {
            return;
        }
        cm.setConfigName(TF_ConfigName.getText().toUpperCase());
        // Both combo models hold only strings, so toString here yields the item text.
        cm.setCalculationType(Box_CalculationType.getSelectedItem().toString());
        cm.setScorePoint(TFieldValue.getDouble(TF_ScorePoint));
        cm.setPointPerValue(TFieldValue.getDouble(TF_PointPerValue));
        cm.setRoundingMode(Box_RoundingMode.getSelectedItem().toString());
        // The derived value is read back from its disabled field rather than recomputed, so it is
        // whatever the last PointValue run or setData put there.
        cm.setPointValue(TFieldValue.getDouble(TF_PointValue));
        cm.setDiscpPerPoint(TFieldValue.getDouble(TF_DiscountPercentagePerPoint));
        cm.setDiscaPerPoint(TFieldValue.getDouble(TF_DiscountAmountPerPoint));
        cm.setMinRedeemPoint(TFieldValue.getDouble(TF_MinRedeemPoint));
        cm.setMaxRedeemPoint(TFieldValue.getDouble(TF_MaxRedeemPoint));

        // Not editing: insert and clear the form for the next entry. Editing: update and close.
        if (!editMode) {
            insert();
        } else {
            update();
        }
    }

    /**
     * Only the config name is required. An empty name sets a warning and stops save, but a name of
     * spaces is not empty and passes. On success only the message color is set to black; the text
     * changes only after a successful insert.
     */
    public boolean savable() {
        if (TF_ConfigName.getText().isEmpty()) {
            L_Message.setText("Check empty fields.");
            return false;
        }

        L_Message.setForeground(Color.BLACK);
        return true;
    }

    /**
     * A positive result from PointConfigSave.insert counts as success and clears the form. Any
     * other result leaves the entries in place with no new message.
     */
    private void insert() {
        if (new PointConfigSave(cm).insert() > 0) {
            clearFields();
        }
    }

    /**
     * A positive result from update closes the frame; otherwise it stays open with the entered
     * values.
     */
    private void update() {
        if (new PointConfigSave(cm).update() > 0) {
            doDefaultCloseAction();
        }
    }

    /**
     * Runs only after a successful insert. It blanks all eight text fields, including the defaults
     * 1 and 1000, but leaves both combo selections as they were. It then resets editMode, returns
     * focus to the name and reports success in the status line.
     */
    private void clearFields() {
        TF_ConfigName.setText("");
        TF_ScorePoint.setText("");
        TF_PointPerValue.setText("");
        TF_PointValue.setText("");
        TF_DiscountPercentagePerPoint.setText("");
        TF_DiscountAmountPerPoint.setText("");
        TF_MinRedeemPoint.setText("");
        TF_MaxRedeemPoint.setText("");
        editMode = false;
        TF_ConfigName.grabFocus();
        L_Message.setText("Data Successfully Saved");
    }

    /**
     * Key listener for the point and per fields; each instance reads both fields, so one class
     * serves both registrations.
     */
    class PointValue extends KeyAdapter {

        /**
         * Reads both fields fresh on every key release, so the result follows the last key typed.
         * Changes made without a key, such as setData or clearFields, do not trigger it. The
         * division keeps 6 decimals with HALF_EVEN: 1 per 1000 gives 0.001000, 1 per 3 gives
         * 0.333333, and 2 per 3 gives 0.666667.
         */
        @Override
        public void keyReleased(KeyEvent e) {
            BigDecimal _scorePoint = TFieldValue.getBigDecimal(TF_ScorePoint);
            BigDecimal _per = TFieldValue.getBigDecimal(TF_PointPerValue);
            // an empty or zero "per" value yields no point value instead of dividing by zero
            BigDecimal pointVal = _per.signum() == 0 ? BigDecimal.ZERO : _scorePoint.divide(_per, 6, RoundingMode.HALF_EVEN);
            // String.valueOf keeps the BigDecimal scale, so a quotient shows six decimals (1 per 2
            // gives 0.500000), while the zero case shows just 0.
            TF_PointValue.setText(String.valueOf(pointVal));

        }

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton Btn_Save;
    /**
     * Holds only ON BILL VALUE; the selected text is what save stores as the calculation type.
     */
    private JComboBox<String> Box_CalculationType;
    /**
     * Holds NONE, UP and DOWN; the selected text is stored as the rounding mode. PointValue does
     * not read it and always rounds HALF_EVEN.
     */
    private JComboBox<String> Box_RoundingMode;
    /**
     * Status line for the empty-name warning and the insert success text.
     */
    private JLabel L_Message;
    private JTextField TF_ConfigName;
    private JTextField TF_DiscountAmountPerPoint;
    private JTextField TF_DiscountPercentagePerPoint;
    private JTextField TF_MaxRedeemPoint;
    private JTextField TF_MinRedeemPoint;
    private JTextField TF_PointPerValue;
    /**
     * Disabled; filled by PointValue or setData, emptied by clearFields, and read by save.
     */
    private JTextField TF_PointValue;
    private JTextField TF_ScorePoint;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    // End of variables declaration//GEN-END:variables
}
