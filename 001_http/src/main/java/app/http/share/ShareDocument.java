/*
 * Extends the phone sharing frame with an email field and button, which are added to the inherited
 * form panel. pack runs again so the frame grows to fit, and the button calls the subclass's
 * sendEmail.
 */
package app.http.share;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.json.JSONObject;

// the sharing screen with the message balance and sending by email as well
public abstract class ShareDocument extends SendDocumentViaMsg {

    JTextField tf_Email = new JTextField(20);
    JButton btnEmail = new JButton("Email");
    JLabel l_Balance = new JLabel(" ");

    public ShareDocument() {
        form.add(new JLabel("Email"));
        form.add(tf_Email);
        form.add(btnEmail);
        form.add(l_Balance);
        btnEmail.addActionListener(e -> sendEmail());
        pack();
    }

    public abstract void sendEmail();

    public JLabel getL_Balance() {
        return l_Balance;
    }

    /**
     * Uses the same worker as postMessage, so the status label shows Sent or Not sent. remoteFile
     * must already hold the uploaded file's address.
     */
    public void postEmail() {
        JSONObject json = new JSONObject();
        json.put("email", tf_Email.getText().trim());
        json.put("file", remoteFile);
        post(MSG_EMAIL, json);
    }
}
