/*
 * Shows a one-line form for a sundry master's name and inserts a SundryMaster of the type given at
 * construction when the user presses Enter in the field or clicks SAVE. The saved master is passed
 * to the SundryMstr callback and the window closes. The protected constructor takes the headline,
 * so a subclass reuses the whole form under another title. masterType and onSave are kept in
 * fields for save() to read.
 */
package px.peasx.ui.extr.master;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.models.xtra.SundryMaster;

import uiAction.win.WinKeysAction;

import uistyle.tf.TextField;

// Adds a sundry master of a type (a manufacturing company) and hands it to the screen that asked.
public class MnfCompany_Add extends JInternalFrame {

    public MnfCompany_Add(String masterType, SundryMstr onSave) {
        this(masterType, onSave, "NEW MANUFACTURING COMPANY");
    }

    /**
     * masterType and onSave are set here, before the listeners that call save() are wired further
     * down, so save() finds them already in place.
     */
    protected MnfCompany_Add(String masterType, SundryMstr onSave, String headline) {
        super(headline, true, true, true, true);
        this.masterType = masterType;
        this.onSave = onSave;

        JLabel lHeadline = new JLabel(headline);
        lHeadline.setFont(new Font("Tahoma", Font.PLAIN, 20));
        lHeadline.setForeground(new Color(0, 102, 102));
        tfName.setFont(new Font("Tahoma", Font.PLAIN, 16));
        lMessage.setForeground(Color.RED);

        JPanel row = new JPanel(new BorderLayout(6, 6));
        row.add(new JLabel("NAME "), BorderLayout.WEST);
        row.add(tfName, BorderLayout.CENTER);
        row.add(btnSave, BorderLayout.EAST);

        JPanel panel = new JPanel(new BorderLayout(8, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(lHeadline, BorderLayout.NORTH);
        panel.add(row, BorderLayout.CENTER);
        panel.add(lMessage, BorderLayout.SOUTH);
        getContentPane().add(panel, BorderLayout.NORTH);
        setSize(520, 170);

        // Enter in the name field and the button both run the same save(), so the empty-name check
        // covers either path.
        tfName.addActionListener(e -> save());
        btnSave.addActionListener(e -> save());
        new WinKeysAction(this);
    }

    private void save() {
        // The name is trimmed and upper-cased before the check, so a name of only spaces counts as
        // empty, and " abc " is stored as "ABC".
        String name = tfName.getText().trim().toUpperCase();
        if (name.isEmpty()) {
            lMessage.setText("Enter the name");
            tfName.grabFocus();
            return;
        }
        SundryMaster sm = new SundryMaster();
        // The id is taken before the insert. The callback and the close run only when the insert
        // reports more than zero rows. Otherwise the form stays open with its text so the user can
        // try again.
        sm.setId(AutoIncrement.get().getId());
        sm.setMasterType(masterType);
        sm.setMasterName(name);
        if (new DbUpdater().insert(sm) > 0) {
            onSave.onMasterSave(sm);
            doDefaultCloseAction();
        } else {
            lMessage.setText("Not saved");
        }
    }

    String masterType;
    SundryMstr onSave;
    JTextField tfName = new TextField().text();
    JButton btnSave = new JButton("SAVE");
    JLabel lMessage = new JLabel(" ");
}
