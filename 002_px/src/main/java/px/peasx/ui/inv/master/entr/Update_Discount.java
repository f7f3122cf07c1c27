/*
 * Shows one batch of an item with its price with tax, takes a discount percent and keeps the
 * discount amount and sale price beside it up to date each time a key is released. The constructor
 * loads the item's batches, picks one, fills the labels and only then adds the listeners, so
 * calculate always finds a chosen batch. SAVE writes the percent for that item and batch, and
 * closes the frame once at least one row is updated.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.db.inv.master.InventoryListLazyLoad;
import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;

import uistyle.tf.TextField;

// The default sale discount (%) of a batch of an item, with the sale price it leaves.
public class Update_Discount extends JInternalFrame {

    public Update_Discount(long itemId, String batchNo) {
        super("SALE DISCOUNT", true, true, true, true);
        this.itemId = itemId;
        initComponents();

        InventoryListLazyLoad loader = new InventoryListLazyLoad();
        loader.loadByItemId(itemId);
        // The first batch loaded is taken at once and is then replaced by any batch whose number
        // equals batchNo. A match wins, the last one if several match. With no match, the first
        // batch loaded stays selected.
        for (ViewInventory stk : loader.getList()) {
            if (item == null || stk.getBatchNo().equals(batchNo)) {
                item = stk;
            }
        }
        // With no batch at all, returning here skips calculate and every listener, since all of
        // them read item; SAVE stays disabled.
        if (item == null) {
            lMessage.setText("No batch of the item");
            btnSave.setEnabled(false);
            return;
        }
        lItemName.setText(item.getItemCode() + "  " + item.getItemName() + "  [" + item.getBatchNo() + "]");
        lPrice.setText(Decimals.get2(item.getPriceWithTax()));
        tfDiscP.setText(Decimals.get2(item.getSaleDisc()));
        // Run once so the discount and sale price show before any key is pressed.
        calculate();

        new TFieldKeys(tfDiscP).onKeyRelease(() -> calculate());
        new TField(tfDiscP).moveTo(btnSave);
        btnSave.addActionListener(e -> save());
        new WinKeysAction(this);
    }

    private void calculate() {
        BigDecimal price = BigDecimal.valueOf(item.getPriceWithTax());
        // The sale price is the price less whatever amount getDiscA returns: for a price of 110.00
        // and an amount of 10.00, the sale price shown is 100.00.
        BigDecimal discA = Calculator.getDiscA(TFieldValue.getBigDecimal(tfDiscP), price);
        lDiscA.setText(Decimals.get2(discA));
        lSalePrice.setText(Decimals.get2(price.subtract(discA)));
    }

    private void save() {
        // Saves under the selected batch's number, which is not the batchNo passed in when no
        // batch matched it.
        int rows = new PriceSave().updateSaleDiscount(itemId, item.getBatchNo(), TFieldValue.getDouble(tfDiscP));
        // A count of zero leaves the frame open with a message, so the user can try again.
        if (rows > 0) {
            doDefaultCloseAction();
        } else {
            lMessage.setText("Not saved");
        }
    }

    private void initComponents() {
        lItemName.setFont(new Font("Tahoma", Font.PLAIN, 18));
        lItemName.setForeground(new Color(0, 102, 102));
        lMessage.setForeground(Color.RED);

        // Zero rows with two columns lets GridLayout add rows as needed, one label and value pair
        // per row.
        JPanel form = new JPanel(new GridLayout(0, 2, 6, 6));
        form.add(new JLabel("PRICE (WITH TAX)"));
        form.add(lPrice);
        form.add(new JLabel("DISCOUNT %"));
        form.add(tfDiscP);
        form.add(new JLabel("DISCOUNT"));
        form.add(lDiscA);
        form.add(new JLabel("SALE PRICE"));
        form.add(lSalePrice);

        JPanel bottom = new JPanel(new BorderLayout(10, 6));
        bottom.add(lMessage, BorderLayout.CENTER);
        bottom.add(btnSave, BorderLayout.EAST);

        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(lItemName, BorderLayout.NORTH);
        panel.add(form, BorderLayout.CENTER);
        panel.add(bottom, BorderLayout.SOUTH);
        // At NORTH the panel keeps its preferred height rather than stretching with the frame.
        getContentPane().add(panel, BorderLayout.NORTH);
        setSize(560, 280);
    }

    long itemId;
    /**
     * Null until the constructor's search, and still null when the item has no batches.
     */
    ViewInventory item;
    /**
     * A single space rather than empty text keeps each label's height while it has nothing to
     * show.
     */
    JLabel lItemName = new JLabel(" ");
    JLabel lPrice = new JLabel(" ");
    JLabel lDiscA = new JLabel(" ");
    JLabel lSalePrice = new JLabel(" ");
    JLabel lMessage = new JLabel(" ");
    JTextField tfDiscP = new TextField().decimal();
    JButton btnSave = new JButton("SAVE");
}
