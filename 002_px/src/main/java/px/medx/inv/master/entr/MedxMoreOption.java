/*
 * Shows an internal form for one inventory record's medicine details: manufacturer company,
 * generic/salt, and four Y/N flags (narcotic, prohibited, Schedule H, Schedule H1). Construction
 * builds the widgets and wires Enter-key focus moves and autocomplete. It also schedules a
 * background load, 800 ms later, of the two sundry master lists and the InvMaster row. When that
 * load finishes, setData fills the combos and selects the stored values on the event thread. The
 * companies and generics lists stay index-aligned with their combos, each with a "--" placeholder
 * at the front, and the add dialogs' callbacks insert new entries at index 0 of both. Save copies
 * the selections into the loaded record and writes it through InventorySave. On success it closes
 * the frame, first opening the batch detail window when isNew is set.
 */
package px.medx.inv.master.entr;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbObjects;
import com.peasx.desktop.utils.xtra.KeyValue;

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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.db.xtra.masters.SundryMasterLoader;
import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.xtra.SundryMaster;
import px.peasx.ui.extr.master.MdxGeneric_Add;
import px.peasx.ui.extr.master.MnfCompany_Add;
import px.peasx.ui.extr.master.SundryMstr;
import px.peasx.ui.inv.master.entr.Update_BatchDetail2;

import uiAction.focus.CBox;
import uiAction.win.WindowOpener;

/**
 * State lives in the fields at the bottom; the background load replaces master and both lists, so
 * any code that reads them has to run after setData.
 */
public class MedxMoreOption extends JInternalFrame {

	/**
	 * Components are created before loadDef because setAction and setDbData work on the combo
	 * boxes made in initComponents; the record itself arrives later, asynchronously.
	 */
	public MedxMoreOption(long invId, boolean isNew) {
		this.invId = invId;
		this.isNew = isNew;

		initComponents();
		loadDef();
	}

	private void loadDef() {

		setBackground(Application.FRAME_TRANSPARENT);
		// Only starts the delayed load. setAction runs right after, before any data has arrived,
		// so its handlers read the lists only when Enter is pressed.
		setDbData();
		setAction();

	}

	private void setDbData() {

		// doInBackground runs off the event thread and assigns the three fields; done() is invoked
		// on the event dispatch thread, where changing the combos is allowed.
		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {

				companies = new SundryMasterLoader().getByType("MNF_COMPANY");
				generics = new SundryMasterLoader().getByType("MEDX_GENERICS");
				// Replaces the empty InvMaster from the field initializer with the stored row for
				// invId.
				master = (InvMaster) new DbObjects(InvMaster.class).loadById(invId);

				return null;
			}

			@Override
			protected void done() {
				// SwingWorker calls done() whether doInBackground returned or threw, and setData
				// then works with whatever fields were assigned before that point.
				setData();
			}
		};

		// A SwingWorker is a Runnable, so the executor's thread calls run(), which executes
		// doInBackground there after the 800 ms delay. shutdown() only refuses new tasks; under
		// the default policy an already scheduled delayed task still runs, and the thread ends
		// after it.
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		executor.schedule(task, 800, TimeUnit.MILLISECONDS);
		executor.shutdown();

	}

	private void setData() {

		// Clearing first leaves the combos holding only the entries added below.
		cbox_MnfCompany.removeAllItems();
		cbox_Generic.removeAllItems();

		// The placeholder goes to index 0 of each list, and combo items are then added in list
		// order, so combo index i refers to list entry i. The Enter handlers and the add callbacks
		// depend on that alignment.
		companies.add(0, getAMaster());
		generics.add(0, getAMaster());
		
		for (SundryMaster sm : companies) {
			cbox_MnfCompany.addItem(new KeyValue(sm.getId(), sm.getMasterName()));
		}
		
		for (SundryMaster sm : generics) {
			cbox_Generic.addItem(new KeyValue(sm.getId(), sm.getMasterName()));
		}
		
		// Selects the first entry whose id equals the stored company id. The placeholder has id 1
		// and sits first, so a stored id of 1 selects "--". With no match the selection stays on
		// the first item, because DefaultComboBoxModel selects the first element added to an empty
		// model.
		for (int i = 0; i < companies.size(); i++) {

			if (master.getMnfCompanyId() == companies.get(i).getId()) {
				cbox_MnfCompany.setSelectedIndex(i);
				break;
			}
		}
		
		// Same lookup for the generic, matched against the stored salt id.
		for (int i = 0; i < generics.size(); i++) {

			if (master.getMedxSaltId() == generics.get(i).getId()) {
				cbox_Generic.setSelectedIndex(i);
				break;
			}
		}

		// The stored flag strings are handed to the combos as they are; the models were built from
		// "Y" and "N".
		cbox_IsNarcotic.setSelectedItem(master.getMedxIsNarcotic());
		cbox_IsProhibited.setSelectedItem(master.getMedxIsProhibited());
		cbox_ScheduleH.setSelectedItem(master.getMedxIsScheduleH());
		cbox_ScheduleH1.setSelectedItem(master.getMedxIsScheduleH1());
		
		
	}

	/**
	 * Enter on each combo moves focus to the next field, in this order: company, generic,
	 * narcotic, prohibited, Schedule H, Schedule H1, then Save.
	 */
	private void setAction() {
		new CBox(cbox_MnfCompany).setENTER(() -> {
			// Reads the list entry at the combo's selected index, which is valid only because list
			// and combo indices match. save reads the combo items itself, not this field.
			company = companies.get(cbox_MnfCompany.getSelectedIndex());
			cbox_Generic.grabFocus();
		});
		new CBox(cbox_Generic).setENTER(() -> {
			generic = generics.get(cbox_Generic.getSelectedIndex());
			cbox_IsNarcotic.grabFocus();
		});
		new CBox(cbox_IsNarcotic).setENTER(()-> cbox_IsProhibited.grabFocus());
		new CBox(cbox_IsProhibited).setENTER(()-> cbox_ScheduleH.grabFocus());
		new CBox(cbox_ScheduleH).setENTER(()-> cbox_ScheduleH1.grabFocus());
		new CBox(cbox_ScheduleH1).setENTER(()-> btnSave.grabFocus());

		// The decorator makes typing in a combo complete to a matching item; all six combos get
		// it, including the Y/N ones.
		AutoCompleteDecorator.decorate(cbox_MnfCompany);
		AutoCompleteDecorator.decorate(cbox_Generic);
		AutoCompleteDecorator.decorate(cbox_IsNarcotic);
		AutoCompleteDecorator.decorate(cbox_IsProhibited);
		AutoCompleteDecorator.decorate(cbox_ScheduleH);
		AutoCompleteDecorator.decorate(cbox_ScheduleH1);

	}

	/**
	 * Builds the widget tree. jPanel1 (640 by 360) holds jPanel2, whose top row jPanel3 has the
	 * [x] close label, the title and a separator. Its second row, jPanel4, holds jPanel7, which
	 * has the company and generic rows with their ADD buttons and the nested jPanel6 flag grid.
	 * jPanel4 also holds jPanel5, with the "::" label and Save.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jPanel3 = new JPanel();
		jLabel2 = new JLabel();
		jSeparator1 = new JSeparator();
		jLabel1 = new JLabel();
		jPanel4 = new JPanel();
		jPanel7 = new JPanel();
		cbox_MnfCompany = new JComboBox<>();
		jLabel26 = new JLabel();
		jLabel28 = new JLabel();
		cbox_Generic = new JComboBox<>();
		btn_CompanyAdd = new JButton();
		btn_SaltAdd = new JButton();
		jPanel6 = new JPanel();
		jLabel29 = new JLabel();
		cbox_IsNarcotic = new JComboBox<>();
		jLabel31 = new JLabel();
		cbox_IsProhibited = new JComboBox<>();
		cbox_ScheduleH1 = new JComboBox<>();
		jLabel27 = new JLabel();
		cbox_ScheduleH = new JComboBox<>();
		jLabel25 = new JLabel();
		jPanel5 = new JPanel();
		L_TotalItems = new JLabel();
		btnSave = new JButton();

		getContentPane().setLayout(new GridBagLayout());

		jPanel1.setBackground(new Color(0, 102, 102));
		jPanel1.setMinimumSize(new Dimension(640, 360));
		jPanel1.setPreferredSize(new Dimension(640, 360));
		jPanel1.setLayout(new GridBagLayout());

		jPanel2.setLayout(new GridBagLayout());

		jPanel3.setLayout(new GridBagLayout());

		jLabel2.setFont(new Font("Tahoma", 0, 24)); // NOI18N
		jLabel2.setForeground(new Color(0, 102, 102));
		jLabel2.setText("ITEM DETAILS");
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
		jLabel1.setText("[x]");
		jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Clicking the [x] label closes the frame through jLabel1MouseClicked.
		jLabel1.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				jLabel1MouseClicked(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 1, 10);
		jPanel3.add(jLabel1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		jPanel2.add(jPanel3, gridBagConstraints);

		jPanel4.setBorder(BorderFactory.createEtchedBorder());
		jPanel4.setLayout(new GridBagLayout());

		jPanel7.setBorder(BorderFactory.createEtchedBorder());
		jPanel7.setLayout(new GridBagLayout());

		cbox_MnfCompany.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 8;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 1, 1, 1);
		jPanel7.add(cbox_MnfCompany, gridBagConstraints);

		jLabel26.setBackground(new Color(204, 204, 204));
		jLabel26.setFont(new Font("Tahoma", 0, 16)); 
		jLabel26.setText(" MNF Company");
		jLabel26.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(10, 10, 1, 1);
		jPanel7.add(jLabel26, gridBagConstraints);

		jLabel28.setBackground(new Color(204, 204, 204));
		jLabel28.setFont(new Font("Tahoma", 0, 16)); 
		jLabel28.setText(" Generic/Salt");
		jLabel28.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel7.add(jLabel28, gridBagConstraints);

		cbox_Generic.setFont(new Font("Tahoma", 0, 16)); 
		cbox_Generic.setMinimumSize(new Dimension(120, 26));
		cbox_Generic.setPreferredSize(new Dimension(120, 26));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 8;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel7.add(cbox_Generic, gridBagConstraints);

		btn_CompanyAdd.setFont(new Font("Tahoma", 0, 14)); 
		// getResource returns null when the image is not on the classpath, and ImageIcon then
		// throws NullPointerException, so building the form fails.
		btn_CompanyAdd.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/add.png"))); // NOI18N
		btn_CompanyAdd.setText("ADD");
		btn_CompanyAdd.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
		btn_CompanyAdd.setContentAreaFilled(false);
		btn_CompanyAdd.setMargin(new Insets(2, 8, 2, 8));
		btn_CompanyAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btn_CompanyAddActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 16;
		gridBagConstraints.insets = new Insets(10, 1, 1, 10);
		jPanel7.add(btn_CompanyAdd, gridBagConstraints);

		btn_SaltAdd.setFont(new Font("Tahoma", 0, 14)); 
		btn_SaltAdd.setIcon(new ImageIcon(getClass().getResource("/px/peasx/ui/imgs/add.png"))); // NOI18N
		btn_SaltAdd.setText("ADD");
		btn_SaltAdd.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
		btn_SaltAdd.setContentAreaFilled(false);
		btn_SaltAdd.setMargin(new Insets(2, 8, 2, 8));
		btn_SaltAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btn_SaltAddActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 16;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel7.add(btn_SaltAdd, gridBagConstraints);

		jPanel6.setLayout(new GridBagLayout());

		jLabel29.setBackground(new Color(204, 204, 204));
		jLabel29.setFont(new Font("Tahoma", 0, 16)); 
		jLabel29.setText(" Is Nercotic");
		jLabel29.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel6.add(jLabel29, gridBagConstraints);

		cbox_IsNarcotic.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		// "Y" is listed first, so it stays selected until setData applies the stored value; the
		// other three flag combos use the same order.
		cbox_IsNarcotic.setModel(new DefaultComboBoxModel<>(new String[] { "Y", "N" }));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 8;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel6.add(cbox_IsNarcotic, gridBagConstraints);

		jLabel31.setBackground(new Color(204, 204, 204));
		jLabel31.setFont(new Font("Tahoma", 0, 16)); 
		jLabel31.setText(" Is Prohibited");
		jLabel31.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel6.add(jLabel31, gridBagConstraints);

		cbox_IsProhibited.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		cbox_IsProhibited.setModel(new DefaultComboBoxModel<>(new String[] { "Y", "N" }));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 8;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel6.add(cbox_IsProhibited, gridBagConstraints);

		cbox_ScheduleH1.setFont(new Font("Tahoma", 0, 16)); 
		cbox_ScheduleH1.setModel(new DefaultComboBoxModel<>(new String[] { "Y", "N" }));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 8;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 10);
		jPanel6.add(cbox_ScheduleH1, gridBagConstraints);

		jLabel27.setBackground(new Color(204, 204, 204));
		jLabel27.setFont(new Font("Tahoma", 0, 16)); 
		jLabel27.setText(" Schedule H1");
		jLabel27.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 8;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel6.add(jLabel27, gridBagConstraints);

		cbox_ScheduleH.setFont(new Font("Tahoma", 0, 16)); 
		cbox_ScheduleH.setModel(new DefaultComboBoxModel<>(new String[] { "Y", "N" }));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 8;
		gridBagConstraints.ipady = 8;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel6.add(cbox_ScheduleH, gridBagConstraints);

		jLabel25.setBackground(new Color(204, 204, 204));
		jLabel25.setFont(new Font("Tahoma", 0, 16)); 
		jLabel25.setText(" Schedule H");
		jLabel25.setOpaque(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 6;
		gridBagConstraints.ipady = 8;
		gridBagConstraints.insets = new Insets(1, 10, 1, 1);
		jPanel6.add(jLabel25, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// jPanel6 sits in jPanel7's third row and spans three columns (label, combo and button),
		// so the flag grid lines up under the company and generic rows.
		jPanel7.add(jPanel6, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel4.add(jPanel7, gridBagConstraints);

		jPanel5.setLayout(new GridBagLayout());

		L_TotalItems.setBackground(new Color(204, 204, 204));
		L_TotalItems.setFont(new Font("Tahoma", 1, 16)); // NOI18N
		L_TotalItems.setForeground(new Color(0, 102, 102));
		L_TotalItems.setHorizontalAlignment(SwingConstants.LEFT);
		L_TotalItems.setText("::");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 5;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jPanel5.add(L_TotalItems, gridBagConstraints);

		btnSave.setFont(new Font("Tahoma", 0, 16)); // NOI18N
		btnSave.setText("SAVE");
		btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
		btnSave.setContentAreaFilled(false);
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSaveActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 60;
		gridBagConstraints.ipady = 12;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		// The large ipadx of 60 widens Save beyond its text; the "::" label next to it takes the
		// spare width through weightx.
		jPanel5.add(btnSave, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		jPanel4.add(jPanel5, gridBagConstraints);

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

		// pack sizes the frame to the components' preferred sizes, mainly jPanel1's 640 by 360.
		pack();

	}

	/**
	 * doDefaultCloseAction applies the frame's configured default close operation rather than
	 * disposing of the frame directly.
	 */
	private void jLabel1MouseClicked(MouseEvent evt) {

		doDefaultCloseAction();

	}

	private void btnSaveActionPerformed(ActionEvent evt) {

		save();
	}

	private void btn_CompanyAddActionPerformed(ActionEvent evt) {

		// Opens the company add dialog with type MNF_COMPANY, the same type string used to load
		// the list. The dialog also gets an OnCompAdd callback that pushes the saved entry into
		// this form.
		new WindowOpener(this).OpenDown(new MnfCompany_Add("MNF_COMPANY", new OnCompAdd()));

	}
	
	private void btn_SaltAddActionPerformed(ActionEvent evt) {

		// Same pattern for generics, using type MEDX_GENERICS and the OnSaltAdd callback.
		new WindowOpener(this).OpenDown(new MdxGeneric_Add("MEDX_GENERICS", new OnSaltAdd()));

	}
	
	/**
	 * Needs setData to have run, since before that the combos are empty and getSelectedItem
	 * returns null. If a combo is still on the placeholder, the record gets id 1 and name "--";
	 * for example, leaving the company on "--" saves MnfCompanyId 1.
	 */
	private void save() {

		KeyValue comp = (KeyValue) cbox_MnfCompany.getSelectedItem();
		KeyValue salt = (KeyValue) cbox_Generic.getSelectedItem();

		// Both the id and the display name are copied from each KeyValue, so the record keeps a
		// name next to each id.
		master.setMnfCompanyId(comp.getLong());
		master.setMnfCompanyName(comp.getString());
		master.setMedxSaltId(salt.getLong());
		master.setMedxSaltName(salt.getString());
		master.setMedxIsNarcotic(cbox_IsNarcotic.getSelectedItem().toString());
		master.setMedxIsProhibited(cbox_IsProhibited.getSelectedItem().toString());
		master.setMedxIsScheduleH(cbox_ScheduleH.getSelectedItem().toString());
		master.setMedxIsScheduleH1(cbox_ScheduleH1.getSelectedItem().toString());
		
		// Only a positive row count closes the frame; a count of 0 leaves it open without any
		// message.
		int rows = new InventorySave().updateMedxInfo(master);

		if (rows > 0) {
			// For a new item, the batch detail window for the same invId opens with "N/A" and
			// false before this frame closes, so entry continues there.
			if (isNew) {
				new WindowOpener(this).Open(new Update_BatchDetail2(invId, "N/A", false));
				doDefaultCloseAction();
			} else {
				doDefaultCloseAction();
			}
		}

	}

	/**
	 * Receives the company saved by the add dialog. Inserting at index 0 of both the list and the
	 * combo keeps their indices aligned. Existing entries shift down by one, so "--" moves from
	 * index 0 to 1.
	 */
	class OnCompAdd implements SundryMstr {
		@Override
		public void onMasterSave(SundryMaster newMaster) {

			companies.add(0, newMaster);
			cbox_MnfCompany.insertItemAt(new KeyValue(newMaster.getId(), newMaster.getMasterName()), 0);
			// Selecting and focusing the new item lets Enter move on to the generic combo at once.
			cbox_MnfCompany.setSelectedIndex(0);
			cbox_MnfCompany.grabFocus();
		}
	}

	/**
	 * Mirror of OnCompAdd for the generic list: a new salt goes to index 0 of generics and
	 * cbox_Generic together.
	 */
	class OnSaltAdd implements SundryMstr {
		@Override
		public void onMasterSave(SundryMaster newMaster) {

			generics.add(0, newMaster);
			cbox_Generic.insertItemAt(new KeyValue(newMaster.getId(), newMaster.getMasterName()), 0);
			cbox_Generic.setSelectedIndex(0);
			cbox_Generic.grabFocus();
		}
	}
	
	
	/**
	 * Builds the "--" entry shown first in both combos; its id of 1 is what save stores while it
	 * stays selected.
	 */
	private SundryMaster getAMaster() {
		SundryMaster sm = new SundryMaster();
		sm.setId(1);
		sm.setMasterName("--");
		return sm;
	}

	// Variables declaration - do not modify
	private JLabel L_TotalItems;
	private JButton btnSave;
	private JButton btn_CompanyAdd;
	private JButton btn_SaltAdd;
	private JComboBox<KeyValue> cbox_Generic;
	private JComboBox<String> cbox_IsNarcotic;
	private JComboBox<String> cbox_IsProhibited;
	private JComboBox<KeyValue> cbox_MnfCompany;
	private JComboBox<String> cbox_ScheduleH;
	private JComboBox<String> cbox_ScheduleH1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel25;
	private JLabel jLabel26;
	private JLabel jLabel27;
	private JLabel jLabel28;
	private JLabel jLabel29;
	private JLabel jLabel31;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanel5;
	private JPanel jPanel6;
	private JPanel jPanel7;
	private JSeparator jSeparator1;

	// End of variables declaration

	long invId = 0;
	/**
	 * Chooses what save does after a successful write: true opens the batch detail window before
	 * closing, false just closes.
	 */
	boolean isNew = false;
	SundryMaster company = new SundryMaster();
	SundryMaster generic = new SundryMaster();
	/**
	 * Stays empty until the background load replaces it; setData reads this instance, save writes
	 * into it, and updateMedxInfo receives it.
	 */
	InvMaster master = new InvMaster();

	/**
	 * Hold the sundry masters in combo order, placeholder included. The background load replaces
	 * them, and the add callbacks grow them at index 0.
	 */
	ArrayList<SundryMaster> companies = new ArrayList<SundryMaster>();
	ArrayList<SundryMaster> generics = new ArrayList<SundryMaster>();

}
