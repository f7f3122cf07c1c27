/*
 * Edits the doctor, patient and prescription details of the invoice master held by the POS
 * components. The constructor takes the master from pos, builds the form, and then copies the
 * master's values into the fields. Save writes the trimmed text back into that same master object.
 * When the invoice already has an id, it also updates those six columns through VchMaster_Updater,
 * and then the window closes. ENTER moves focus from field to field down to the SAVE button.
 */
package px.medx.pos.entr.parts;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.db.pos.vchmaster.VchMaster_Updater;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.focus.TField;

import uistyle.tf.TextField;

// The prescription of a medical sale: doctor, patient, prescription no and date, kept on the invoice.
public class Medx_Prescription_Entry extends JInternalFrame {

    public Medx_Prescription_Entry(POS_Components pos) {
        super("PRESCRIPTION", true, true, true, true);
        this.pos = pos;
        // save writes into the object that getMaster returned here, so the values set there land
        // on that invoice master.
        this.master = pos.getMaster();
        initComponents();
        setData();
    }

    private void initComponents() {
        JPanel form = new JPanel(new GridLayout(6, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        form.add(new JLabel("Doctor Name"));
        form.add(tf_DocName);
        form.add(new JLabel("Doctor Phone No"));
        form.add(tf_DocPhone);
        form.add(new JLabel("Patient Name"));
        form.add(tf_PatientName);
        form.add(new JLabel("Patient Phone No"));
        form.add(tf_PatientPhone);
        form.add(new JLabel("Prescription No"));
        form.add(tf_RxNo);
        form.add(new JLabel("Prescription Date"));
        form.add(tf_RxDate);

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBorder(BorderFactory.createEmptyBorder(0, 12, 12, 12));
        bottom.add(l_Message, BorderLayout.CENTER);
        JPanel btns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        btns.add(btn_Save);
        bottom.add(btns, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);

        // Each TField link moves focus to the next field in form order, ending at SAVE, so the
        // whole form can be filled from the keyboard.
        new TField(tf_DocName).moveTo(tf_DocPhone);
        new TField(tf_DocPhone).moveTo(tf_PatientName);
        new TField(tf_PatientName).moveTo(tf_PatientPhone);
        new TField(tf_PatientPhone).moveTo(tf_RxNo);
        new TField(tf_RxNo).moveTo(tf_RxDate);
        new TField(tf_RxDate).moveTo(btn_Save);
        btn_Save.addActionListener(e -> save());
        setSize(460, 300);
    }

    private void setData() {
        tf_DocName.setText(master.getMdxDoctorName());
        tf_DocPhone.setText(master.getMdxDoctorPhone());
        // When no patient name is stored yet, the invoice's party name is offered instead, and the
        // phone works the same way. For example, an empty patient name on an invoice for party
        // "ABC" shows "ABC". These isEmpty calls need the getters to return non-null strings.
        tf_PatientName.setText(master.getMdxPatientName().isEmpty() ? master.getName() : master.getMdxPatientName());
        tf_PatientPhone.setText(master.getMdxPatientPhone().isEmpty() ? master.getPhoneNo() : master.getMdxPatientPhone());
        tf_RxNo.setText(master.getMdxPrescriptionNo());
        tf_RxDate.setText(master.getMdxPrescriptionDt());
    }

    private void save() {
        // Names and the prescription number are stored in upper case. Phones and the date are only
        // trimmed, and the date text is kept as typed without being parsed.
        master.setMdxDoctorName(tf_DocName.getText().trim().toUpperCase());
        master.setMdxDoctorPhone(tf_DocPhone.getText().trim());
        master.setMdxPatientName(tf_PatientName.getText().trim().toUpperCase());
        master.setMdxPatientPhone(tf_PatientPhone.getText().trim());
        master.setMdxPrescriptionNo(tf_RxNo.getText().trim().toUpperCase());
        master.setMdxPrescriptionDt(tf_RxDate.getText().trim());

        // an invoice not saved yet takes them with its first item
        if (master.getId() > 0) {
            // The map keys are the column names and the values are the ones just set on master, so
            // the stored row matches the object.
            Map cols = new HashMap<>();
            cols.put("MDX_DOC_NAME", master.getMdxDoctorName());
            cols.put("MDX_DOC_PHONE", master.getMdxDoctorPhone());
            cols.put("MDX_PATIENT_NAME", master.getMdxPatientName());
            cols.put("MDX_PATIENT_PHONE", master.getMdxPatientPhone());
            cols.put("MDX_PRESCRIPTION_NO", master.getMdxPrescriptionNo());
            cols.put("MDX_PRESCRIPTION_DT", master.getMdxPrescriptionDt());
            // The update targets only the row whose id is the master's id.
            new VchMaster_Updater().update(cols, master.getId());
        }
        // The window closes whether or not the database was updated.
        doDefaultCloseAction();
    }

    POS_Components pos;
    InvVoucherMaster master;

    JTextField tf_DocName = new TextField().text();
    JTextField tf_DocPhone = new TextField().text();
    JTextField tf_PatientName = new TextField().text();
    JTextField tf_PatientPhone = new TextField().text();
    JTextField tf_RxNo = new TextField().text();
    JTextField tf_RxDate = new TextField().text();
    JLabel l_Message = new JLabel("Doctor and patient of this invoice.");
    JButton btn_Save = new JButton("SAVE");
}
