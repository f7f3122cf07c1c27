package uiAction.win;

import javax.swing.JComponent;

import com.peasx.desktop.conf.Application;

/** Leaves a control enabled only for an ADMIN user. */
public class AdminAccess {

    public void requires(JComponent c) {
        c.setEnabled("ADMIN".equals(Application.ACCESS));
    }
}
