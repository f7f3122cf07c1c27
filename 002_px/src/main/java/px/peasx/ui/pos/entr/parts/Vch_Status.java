/*
 * Shows one voucher's number and lets the user pick a new status and save it. The constructor
 * builds the Swing layout, then a SwingWorker loads the voucher master by id off the event thread.
 * When the load finishes, the worker shows the voucher number and calls the abstract prepareList
 * hook. A subclass can pass status strings through setList and then call setStatusList, which
 * fills the combo and selects the voucher's current status. The button writes the chosen status
 * into the loaded master and saves it, so saving depends on the shared master field having been
 * filled by the load.
 */
package px.peasx.ui.pos.entr.parts;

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
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.db.pos.vchmaster.VchMaster_Save;
import px.peasx.db.models.pos.InvVoucherMaster;

/**
 * Abstract only because of prepareList, which decides where the status choices come from.
 */
public abstract class Vch_Status extends JInternalFrame {

    /**
     * Holds the status strings; only setStatusList fills it.
     */
    private JComboBox Cbox_Status;
    /**
     * Starts as "0" and is overwritten with the voucher number once the background load completes.
     */
    private JTextField TF_OrderNo;
    private JButton jButton8;
    private JLabel jLabel1;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    /**
     * Creates the status dialog for the voucher with the given id.
     */
    public Vch_Status(long id) {
        // The id must be assigned before LoadDefault, because the worker started there reads it.
        this.id = id;
        initComponents();
        LoadDefault();
    }

    private void LoadDefault() {
        // An alpha of 100 out of 255 makes the frame background partly transparent.
        this.setBackground(new Color(240, 240, 240, 100));
        loadMaster();
    }

    private void loadMaster() {

        // The database read runs in doInBackground on a worker thread, and done runs afterwards on
        // the event dispatch thread, so Swing components are updated only in done.
        SwingWorker<InvVoucherMaster, InvVoucherMaster> task = new SwingWorker<InvVoucherMaster, InvVoucherMaster>() {
            @Override
            protected InvVoucherMaster doInBackground() throws Exception {
                // The result is stored in the shared field as well as returned, because done,
                // setStatusList and saveStatus all read the field rather than the worker's result.
                master = new VchMasterLoader().byId(id).get();
                return master;
            }

            @Override
            protected void done() {
                // prepareList runs only after master is set, so a subclass that calls
                // setStatusList from it can read the voucher's current status.
                TF_OrderNo.setText(master.getVchNo());
                prepareList();
            }
        };
        task.execute();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        jLabel15 = new JLabel();
        TF_OrderNo = new JTextField();
        jLabel16 = new JLabel();
        jButton8 = new JButton();
        Cbox_Status = new JComboBox<>();

        // The teal 420x280 panel sits in the content pane and holds a header panel (close label,
        // title, separator) above an etched form panel (number row, status row, button).
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(420, 280));
        jPanel1.setPreferredSize(new Dimension(420, 280));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jPanel3.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("CHANGE STATUS");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel3.add(jLabel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel3.add(jSeparator1, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // The "[x]" label acts as the close control through its mouse listener, not as a button.
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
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
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints);

        // In the form panel's grid, column 0 holds the grey captions, column 1 the fields, and
        // rows 1 to 3 hold the number, the status and the button.
        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel15.setBackground(new Color(204, 204, 204));
        jLabel15.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText(" Vch No.");
        jLabel15.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Internal padding adds 8 pixels to each caption's width and height, so caption and field
        // rows line up at the same height.
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        TF_OrderNo.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        TF_OrderNo.setHorizontalAlignment(JTextField.LEFT);
        TF_OrderNo.setText("0");
        TF_OrderNo.setMinimumSize(new Dimension(130, 26));
        TF_OrderNo.setPreferredSize(new Dimension(130, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(TF_OrderNo, gridBagConstraints);

        jLabel16.setBackground(new Color(204, 204, 204));
        jLabel16.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel16.setText(" Status");
        jLabel16.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel16, gridBagConstraints);

        jButton8.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton8.setText("CHANGE STATUS");
        jButton8.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        jButton8.setContentAreaFilled(false);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 12;
        gridBagConstraints.ipady = 13;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        // The button sits in the field column on row 3, anchored to the right edge.
        jPanel4.add(jButton8, gridBagConstraints);

        Cbox_Status.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(Cbox_Status, gridBagConstraints);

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
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to the preferred sizes set above, about 420x280 plus the frame's
        // decorations.
        pack();
    }

    private void jLabel1MouseClicked(MouseEvent evt) {
      // Closes through the frame's default close operation, the same path the title-bar close
      // takes.
      doDefaultCloseAction();
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
       saveStatus();
    }

    private void saveStatus(){
        // The chosen text is written into the loaded master before the save, so the save sends the
        // new status along with that loaded record.
        master.setVchStatus(Cbox_Status.getSelectedItem().toString());
        int row = new VchMaster_Save(master).changeStatus();
        // Only a positive affected-row count counts as success; on zero the frame stays open and
        // no message is shown.
        if(row > 0){
            JOptionPane.showMessageDialog(null,"Status changed.");
            doDefaultCloseAction();
        }
    }

    /**
     * Called once from the worker's done step, after master and the voucher number are set.
     */
    public abstract void prepareList();

    public void setList(List<String> list) {
        // Replaces the reference; nothing is shown until setStatusList is called.
        this.list = list;
    }

    public void setStatusList() {
        // Clearing first keeps repeated calls from adding duplicate entries.
        Cbox_Status.removeAllItems();
        // With an empty list the combo stays empty and no selection is attempted.
        if(list.isEmpty()) return;
        for(String str : list){
            Cbox_Status.addItem(str);
        }

        // A voucher with no status yet gets the first choice selected.
        if(master.getVchStatus().isEmpty()){
            Cbox_Status.setSelectedIndex(0);
        }

        // Selects the entry equal to the current status; for statuses CLOSED and OPEN with current
        // status OPEN, index 1 is chosen. With duplicate entries the last match wins, and with no
        // match the earlier selection stays.
        for (int i = 0; i < Cbox_Status.getItemCount(); i++) {
            if(master.getVchStatus().equals(Cbox_Status.getItemAt(i).toString()))
                Cbox_Status.setSelectedIndex(i);
        }
    }

    /**
     * Starts empty, so setStatusList called before setList just clears the combo.
     */
    List<String> list = new ArrayList<>();
    /**
     * Database id of the voucher to load, fixed by the constructor.
     */
    long id = 0;
    String phoneNo = "";
    /**
     * Null until the background load assigns it; done, setStatusList and saveStatus all read it.
     */
    InvVoucherMaster master;
}
