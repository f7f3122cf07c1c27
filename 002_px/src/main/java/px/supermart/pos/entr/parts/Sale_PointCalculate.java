/*
 * Internal frame that runs the point calculation for the current customer's invoices and then
 * hands over to the redeem window. On open, a background task loads every point configuration and
 * the number of invoices still needing calculation for the master's ledger, then fills in the
 * name, the count and the configuration box. The Calculate button or F7 starts calculate on a new
 * thread. calculate applies the chosen configuration to each uncalculated invoice, updates the
 * ledger's points, reloads the master into the shared POS_Components, then opens Sale_PointRedeem
 * and closes itself. The configuration list and the combo box share positions, and that is how a
 * selected name maps back to its configuration.
 */
package px.supermart.pos.entr.parts;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.db.db.pos.points.PointCalculation;
import px.peasx.db.db.pos.points.PointConfigLoadr;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.db.pos.vchmaster.VchMaster_Point;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherPointConfig;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.tf.TextField;

public class Sale_PointCalculate extends JInternalFrame {

    public Sale_PointCalculate(POS_Components component) {
        // The master is captured before the components are built. initComponents must run before
        // loadDef, because loadDef wires and fills the widgets that initComponents creates.
        this.pos = component;
        master = pos.getMaster();
        initComponents();
        loadDef();
    }

    private void loadDef() {
        setBackground(Application.FRAME_TRANSPARENT);
        setActions();
        setData();
    }

    private void setActions() {
        // Chains focus from the name field to the point system box and then on to the Calculate
        // button.
        new TField(tf_Name).moveTo(cbx_PointSystem);
        new CBox(cbx_PointSystem).moveTo(btn_Calculate);
        AutoCompleteDecorator.decorate(cbx_PointSystem);

        WinKeysAction wKey = new WinKeysAction(this);
        // F7 does the same as the button: calculate runs on its own thread, so the window stays
        // responsive during the per-invoice loop.
        wKey.setF7(() -> {
            new Thread(() -> {
                calculate();
            }).start();

        });
    }

    private void setData() {

        // The database reads run in doInBackground. done runs afterwards on the Swing event
        // thread, so the widgets are filled only once both the configuration list and the count
        // are known.
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                configs = new PointConfigLoadr().getList();
                // Only this count is shown here; calculate fetches the invoices themselves again.
                uncalculated = new VchMaster_Point(master.getLedgerId()).requiresCalculation();
                return null;
            }

            @Override
            protected void done() {
                tf_Name.setText(master.getName());
                l_invoiceCount.setText(uncalculated + " invoice requires calculation");

                // Names are added in list order, so combo index n names configs.get(n). calculate
                // depends on this match.
                for (InvVoucherPointConfig conf : configs) {
                    cbx_PointSystem.addItem(conf.getConfigName());
                }

            }

        };
        worker.execute();

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Form-builder layout: jPanel1 holds jPanel2, whose rows are the close label, the
        // headline, a separator and the jPanel3 form.
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jSeparator2 = new JSeparator();
        l_Headline = new JLabel();
        jLabel2 = new JLabel();
        jPanel3 = new JPanel();
        jLabel19 = new JLabel();
        tf_Name = new TextField().text();
        jLabel20 = new JLabel();
        cbx_PointSystem = new JComboBox<>();
        jPanel5 = new JPanel();
        l_Message = new JLabel();
        btn_Calculate = new JButton();
        l_invoiceCount = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(500, 300));
        jPanel1.setPreferredSize(new Dimension(500, 300));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jSeparator2.setForeground(new Color(255, 0, 0));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(4, 0, 0, 0);
        jPanel2.add(jSeparator2, gridBagConstraints);

        l_Headline.setFont(new Font("Tahoma", 0, 24));
        l_Headline.setForeground(new Color(0, 102, 102));
        l_Headline.setText("CALCULATE POINTS");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 10, 0, 10);
        jPanel2.add(l_Headline, gridBagConstraints);

        // Clicking the [X] label closes the frame through its default close action.
        jLabel2.setText("[X]");
        jLabel2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", 0, 16));
        jLabel19.setText(" Customer Name");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel19, gridBagConstraints);

        tf_Name.setFont(new Font("Tahoma", 0, 16));
        tf_Name.setMinimumSize(new Dimension(120, 26));
        tf_Name.setPreferredSize(new Dimension(120, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(tf_Name, gridBagConstraints);

        jLabel20.setBackground(new Color(204, 204, 204));
        jLabel20.setFont(new Font("Tahoma", 0, 16));
        jLabel20.setText(" Point System");
        jLabel20.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel20, gridBagConstraints);

        cbx_PointSystem.setFont(new Font("Tahoma", 0, 16));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_PointSystem, gridBagConstraints);

        // jPanel5 is the bottom bar: the progress message stretches across column 0 and the
        // Calculate button sits in column 2.
        jPanel5.setBackground(new Color(255, 255, 204));
        jPanel5.setLayout(new GridBagLayout());

        l_Message.setFont(new Font("Tahoma", 0, 14));
        l_Message.setText("::");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 3, 10);
        jPanel5.add(l_Message, gridBagConstraints);

        btn_Calculate.setFont(new Font("Tahoma", 0, 14));
        btn_Calculate.setText("CALCULATE [F7]");
        btn_Calculate.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btn_Calculate.setContentAreaFilled(false);
        btn_Calculate.setOpaque(true);
        btn_Calculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_CalculateActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 0, 10, 2);
        jPanel5.add(btn_Calculate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel3.add(jPanel5, gridBagConstraints);

        l_invoiceCount.setFont(new Font("Tahoma", 0, 14));
        l_invoiceCount.setHorizontalAlignment(SwingConstants.RIGHT);
        // This text stays until the background load in setData replaces it with the real count.
        l_invoiceCount.setText("0 Invoice requires calculation");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 3, 10);
        jPanel3.add(l_invoiceCount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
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
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }
    // </editor-fold>

    private void jLabel2MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();

    }


    private void btn_CalculateActionPerformed(ActionEvent evt) {
        new Thread(() -> {
            calculate();
        }).start();
    }

    private void calculate() {
        if (cbx_PointSystem.getSelectedIndex() < 0) {
            return;     // no point system loaded or picked
        }
        btn_Calculate.setText("PLEASE WAIT");
        // The selected index picks the configuration out of configs, whose order matches the box.
        InvVoucherPointConfig conf = configs.get(cbx_PointSystem.getSelectedIndex());
        VchMaster_Point points = new VchMaster_Point(master.getLedgerId());
        // The invoice list is fetched anew here, so its size can differ from the count shown when
        // the window opened.
        ArrayList<InvVoucherMaster> uList = points.getUncalculatedInvoices();
        int total = uList.size();
        int count = 0;

        // Invoices are calculated one by one with the same configuration. The message tracks
        // progress: after the third of ten invoices it reads "3 of 10 calculated".
        for (InvVoucherMaster m : uList) {
            points.calculatePoints(m, conf);
            count++;
            l_Message.setText(count + " of " + total + " calculated");
        }
        // Once every invoice has been calculated, the ledger's points are updated in a single
        // call.
        new PointCalculation().updatePoint(master.getLedgerId());
        
        btn_Calculate.setText("DONE");
        
        // The master is reloaded by id and stored in pos, so the redeem window gets a freshly
        // loaded master rather than the copy taken when this window opened.
        master = new VchMasterLoader().byId(master.getId()).get();
        pos.setMaster(master);
       // The redeem window opens with the same POS_Components before this frame closes.
       new WindowOpener(this).OpenDown(new Sale_PointRedeem(pos));
        doDefaultCloseAction();
    }

    // Variables declaration 
    ArrayList<InvVoucherPointConfig> configs = new ArrayList<>();
    private JButton btn_Calculate;
    private JComboBox<String> cbx_PointSystem;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JSeparator jSeparator2;
    private JLabel l_Headline;
    private JLabel l_Message;
    private JLabel l_invoiceCount;
    private JTextField tf_Name;

    POS_Components pos;
    /**
     * Its ledger id selects the invoices to calculate, and calculate replaces it with a freshly
     * loaded copy.
     */
    InvVoucherMaster master;
    /**
     * The background load fills this in, and done shows it in l_invoiceCount.
     */
    int uncalculated = 0;

}
