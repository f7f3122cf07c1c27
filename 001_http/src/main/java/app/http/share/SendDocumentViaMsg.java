/*
 * Builds a Swing frame with a phone field and a Send button, and a click on the button calls the
 * subclass's sendSMS. setRemoteFile uploads the file named by pdfFile and stores the gateway's
 * answer in remoteFile. postMessage then sends remoteFile together with the phone number, so the
 * upload must come first or an empty file address is sent. The message post runs on a SwingWorker,
 * and its outcome is shown in the status label.
 */
package app.http.share;

import app.http.connect.HttpPost;
import app.http.connect.JSONParser;
import app.http.urls.CommonUrls;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.json.JSONObject;

// a screen that sends a document (saved as PDF) to a phone number through the message gateway
public abstract class SendDocumentViaMsg extends JInternalFrame implements CommonUrls {

    JTextField tf_PhoneNo = new JTextField(15);
    JButton btnSend = new JButton("Send");
    JLabel l_Status = new JLabel(" ");
    JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));

    /**
     * This is a relative path, so the PDF is read from the working folder.
     */
    String pdfFile = "document.pdf";
    String remoteFile = "";

    public SendDocumentViaMsg() {
        super("Share Document", true, true);
        form.add(new JLabel("Phone No"));
        form.add(tf_PhoneNo);
        form.add(btnSend);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(l_Status, BorderLayout.SOUTH);
        btnSend.addActionListener(e -> sendSMS());
        pack();
    }

    public abstract void sendSMS();

    public JTextField getTf_PhoneNo() {
        return tf_PhoneNo;
    }

    public void inProgress(boolean busy) {
        // Runs on the event thread through invokeLater, so it may be called from a worker thread.
        // Clearing busy re-enables the button but leaves the status text as it was set.
        SwingUtilities.invokeLater(() -> {
            btnSend.setEnabled(!busy);
            if (busy) {
                l_Status.setText("Sending...");
            }
        });
    }

    // uploads the saved PDF to the gateway and keeps the address it answers
    public void setRemoteFile() {
        // The upload runs on the calling thread. A failed or unparsable answer leaves remoteFile
        // empty, because JSONParser turns it into an empty object.
        JSONParser parser = new JSONParser(new HttpPost(MSG_UPLOAD).postFile(new File(pdfFile)));
        parser.parse();
        remoteFile = parser.getString("url");
    }

    public void postMessage(JSONObject json) {
        json.put("phoneNo", tf_PhoneNo.getText().trim());
        json.put("file", remoteFile);
        post(MSG_SEND, json);
    }

    void post(String url, JSONObject json) {
        new SwingWorker<Integer, Void>() {
            @Override
            protected Integer doInBackground() {
                JSONParser parser = new JSONParser(new HttpPost(url).postJSON(json));
                parser.parse();
                return parser.getIntSuccess();
            }

            @Override
            protected void done() {
                // Stays 0 when the worker threw, so any failure shows Not sent. done runs on the
                // event thread, so the label can be set directly.
                int sent = 0;
                try {
                    sent = get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                l_Status.setText(sent > 0 ? "Sent" : "Not sent");
                inProgress(false);
            }
        }.execute();
    }
}
