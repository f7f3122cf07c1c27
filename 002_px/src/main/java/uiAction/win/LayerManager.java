package uiAction.win;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/** Shows and hides a panel laid over the whole of a frame, above its content. */
public class LayerManager {

    JInternalFrame frame;
    JPanel layer;

    public LayerManager(JInternalFrame frame) {
        this.frame = frame;
    }

    public LayerManager build(JPanel layer, boolean visible) {
        this.layer = layer;
        JLayeredPane lp = frame.getLayeredPane();
        lp.add(layer, JLayeredPane.MODAL_LAYER);
        fit();
        lp.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                fit();
            }
        });
        layer.setVisible(visible);
        return this;
    }

    public boolean isVisible() {
        return layer.isVisible();
    }

    /** Shows the layer, then runs the action (which may fill it and focus a field in it). */
    public void showLayer(Runnable r) {
        fit();
        layer.setVisible(true);
        r.run();
    }

    /** Hides the layer, then runs the action. */
    public void hideLayer(Runnable r) {
        layer.setVisible(false);
        r.run();
    }

    void fit() {
        JLayeredPane lp = frame.getLayeredPane();
        layer.setBounds(0, 0, lp.getWidth(), lp.getHeight());
        layer.revalidate();
    }
}
