/*
 * Edits the price of a single batch in one scheme. The constructor finds in invList the
 * ViewInventory whose pricingId matches. It shows that item's code, name, batch, tax rate, MRP and
 * normal price, and prefills the field with the batch's current price for the scheme. Each key
 * release recomputes the price without tax from the typed price and the item's tax percentage.
 * save() writes both values for pricingId and schemeid through PriceSave and closes the window on
 * success.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.models.inv.InvObserver;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;

import uistyle.tf.TextField;

// The price of a batch in one pricing scheme: typed with tax, kept with and without it.
public class Scheme_ItemSave extends JInternalFrame {

    public Scheme_ItemSave(ArrayList<ViewInventory> invList, long pricingId, int schemeid,
            InvObserver.OnSchemeItemUpdate observer) {
        super("SCHEME PRICE", true, true, true, true);
        this.pricingId = pricingId;
        this.schemeid = schemeid;
        initComponents();

        // The loop stops at the first match. All labels and every calculate() call read from item.
        for (ViewInventory inv : invList) {
            if (inv.getPricingId() == pricingId) {
                item = inv;
                break;
            }
        }
        lItemName.setText(item.getItemCode() + "  " + item.getItemName() + "  [" + item.getBatchNo() + "]");
        lScheme.setText("SCHEME " + schemeid + "  (TAX " + Decimals.get2(item.getTaxPercentage()) + "%)");
        lMrp.setText(Decimals.get2(item.getMRP()));
        lPrice.setText(Decimals.get2(item.getPriceWithTax()));
        // getPriceWithTax(schemeid) gives the scheme's current price, while lPrice shows the plain
        // price for comparison.
        tfPrice.setText(Decimals.get2(item.getPriceWithTax(schemeid)));
        // calculate() runs once before any key is pressed, so withTax and withoutTax match the
        // prefilled price even if SAVE is pressed untouched.
        calculate();

        new TFieldKeys(tfPrice).onKeyRelease(() -> calculate());
        new TField(tfPrice).moveTo(btnSave);
        btnSave.addActionListener(e -> save());
        new WinKeysAction(this);
    }

    private void calculate() {
        // The typed price is rounded to 2 places half-even, so 10.125 becomes 10.12 and 10.135
        // becomes 10.14. The taxable part is then kept to 6 places.
        withTax = TFieldValue.getBigDecimal(tfPrice).setScale(2, RoundingMode.HALF_EVEN);
        withoutTax = Calculator.getTaxableA(BigDecimal.valueOf(item.getTaxPercentage()), withTax)
                .setScale(6, RoundingMode.HALF_EVEN);
        // Only the without-tax label is refreshed here. It shows two decimals, while six are kept
        // for saving.
        lWithoutTax.setText(Decimals.get2(withoutTax));
    }

    private void save() {
        // Both values are saved as doubles taken from the rounded BigDecimals. When zero rows are
        // reported, the window stays open with a message.
        int rows = new PriceSave().updateSchemePrice(pricingId, schemeid, withTax.doubleValue(), withoutTax.doubleValue());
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

        JPanel form = new JPanel(new GridLayout(0, 2, 6, 6));
        form.add(new JLabel("MRP"));
        form.add(lMrp);
        form.add(new JLabel("PRICE (WITH TAX)"));
        form.add(lPrice);
        form.add(new JLabel("SCHEME PRICE (WITH TAX)"));
        form.add(tfPrice);
        form.add(new JLabel("SCHEME PRICE (WITHOUT TAX)"));
        form.add(lWithoutTax);

        JPanel head = new JPanel(new GridLayout(0, 1));
        head.add(lItemName);
        head.add(lScheme);

        JPanel bottom = new JPanel(new BorderLayout(10, 6));
        bottom.add(lMessage, BorderLayout.CENTER);
        bottom.add(btnSave, BorderLayout.EAST);

        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(head, BorderLayout.NORTH);
        panel.add(form, BorderLayout.CENTER);
        panel.add(bottom, BorderLayout.SOUTH);
        getContentPane().add(panel, BorderLayout.NORTH);
        setSize(580, 300);
    }

    long pricingId;
    int schemeid;
    ViewInventory item = new ViewInventory();
    /**
     * withTax and withoutTax start at zero and are set only by calculate(). save() writes whatever
     * its last run left in them.
     */
    BigDecimal withTax = BigDecimal.ZERO;
    BigDecimal withoutTax = BigDecimal.ZERO;
    JLabel lItemName = new JLabel(" ");
    JLabel lScheme = new JLabel(" ");
    JLabel lMrp = new JLabel(" ");
    JLabel lPrice = new JLabel(" ");
    JLabel lWithoutTax = new JLabel(" ");
    JLabel lMessage = new JLabel(" ");
    JTextField tfPrice = new TextField().decimal();
    JButton btnSave = new JButton("SAVE");
}
