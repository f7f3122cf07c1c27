/*
 * The constructor takes the bill master from the POS components and builds the form. A SwingWorker
 * then loads the point systems and the customer's collected and redeemed totals off the event
 * thread and fills the labels in done. On every key release in the points field, showDiscount
 * recomputes the discount for the chosen system and shows the checkRedeem message. redeem replaces
 * the discount of the points the bill had redeemed with the discount of the new points inside the
 * bill's adjustment, stores the points on the master, has pos recalculate and update the bill,
 * recalculates the ledger's points and closes. The button stays disabled until at least one point
 * system has loaded.
 */
package px.supermart.pos.entr.parts;

import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.points.PointCalculation;
import px.peasx.db.db.pos.points.PointConfigLoadr;
import px.peasx.db.db.pos.vchmaster.VchMaster_Point;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.db.models.pos.InvVoucherPointConfig;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.focus.CBox;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;

import uistyle.tf.TextField;

// Redeems loyalty points of the customer on the sale: the points become a discount (the adjustment of the bill).
public class Sale_PointRedeem extends JInternalFrame {

    public Sale_PointRedeem(POS_Components pos) {
        super("REDEEM POINTS", true, true, true, true);
        this.pos = pos;
        this.master = pos.getMaster();
        initComponents();
        load();
    }

    // why the points cannot be redeemed, "" when they can; 0 points takes back what this bill redeemed
    static String checkRedeem(double points, double available, InvVoucherPointConfig conf) {
        // Checks run in this order: negative, zero (always accepted, as it clears this bill's
        // redemption), availability, then the system's minimum and maximum, where a limit of 0
        // means none. Example with 50 available, minimum 10 and maximum 40: 5 fails the minimum,
        // 45 fails the maximum and 60 fails availability.
        if (points < 0) {
            return "Points cannot be negative.";
        }
        if (points == 0) {
            return "";
        }
        if (points > available) {
            return "Only " + Decimals.get2(available) + " points are available.";
        }
        if (conf.getMinRedeemPoint() > 0 && points < conf.getMinRedeemPoint()) {
            return "At least " + Decimals.get2(conf.getMinRedeemPoint()) + " points are redeemed at a time.";
        }
        if (conf.getMaxRedeemPoint() > 0 && points > conf.getMaxRedeemPoint()) {
            return "At most " + Decimals.get2(conf.getMaxRedeemPoint()) + " points are redeemed at a time.";
        }
        return "";
    }

    // an amount and a percentage of the bill per point, never more than the bill
    static BigDecimal discountFor(double points, InvVoucherPointConfig conf, double billAmount) {
        // Example: 10 points at 0.5 per point and 0.1 percent per point on a 1000 bill gives 5 +
        // 1000*10*0.1/100 = 5 + 10 = 15.00. The percentage part is divided at 6 decimals, and the
        // sum is capped at the bill and then rounded to 2 places HALF_UP, so a sum of 1200 on a
        // 1000 bill gives 1000.00.
        BigDecimal p = BigDecimal.valueOf(points);
        BigDecimal bill = BigDecimal.valueOf(billAmount);
        BigDecimal byAmount = p.multiply(BigDecimal.valueOf(conf.getDiscaPerPoint()));
        BigDecimal byPercent = bill.multiply(p).multiply(BigDecimal.valueOf(conf.getDiscpPerPoint()))
                .divide(new BigDecimal("100"), 6, RoundingMode.HALF_UP);
        return byAmount.add(byPercent).min(bill).setScale(2, RoundingMode.HALF_UP);
    }

    private void initComponents() {
        JPanel form = new JPanel(new GridLayout(7, 2, 6, 6));
        form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        form.add(new JLabel("Customer"));
        form.add(l_Name);
        form.add(new JLabel("Points Collected"));
        form.add(l_Collected);
        form.add(new JLabel("Points Redeemed"));
        form.add(l_Redeemed);
        form.add(new JLabel("Points Available"));
        form.add(l_Available);
        form.add(new JLabel("Point System"));
        form.add(box_Config);
        form.add(new JLabel("Points to Redeem"));
        form.add(tf_Points);
        form.add(new JLabel("Discount"));
        form.add(l_Discount);

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBorder(BorderFactory.createEmptyBorder(0, 12, 12, 12));
        bottom.add(l_Message, BorderLayout.CENTER);
        JPanel btns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        btns.add(btn_Redeem);
        bottom.add(btns, BorderLayout.EAST);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);

        // showDiscount is tied both to the combo and to each key release in the points field, so
        // the discount and message follow the input as it changes.
        new CBox(box_Config).moveTo(tf_Points, () -> showDiscount());
        new TFieldKeys(tf_Points).onKeyRelease(() -> showDiscount());
        new TFieldKeys(tf_Points).setENTER(() -> redeem());
        new WinKeysAction(this).setF7(() -> redeem());
        btn_Redeem.addActionListener(e -> redeem());
        // The button starts disabled. Because redeem checks isEnabled, the ENTER and F7 paths are
        // blocked until load finds a point system.
        btn_Redeem.setEnabled(false);
        setSize(460, 330);
    }

    private void load() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The database reads run on the worker thread; done uses the fields they set only
                // after doInBackground has returned.
                configs = new PointConfigLoadr().getList();
                VchMaster_Point point = new VchMaster_Point(master.getLedgerId());
                collected = point.getCollectedPoint();
                redeemed = point.getRedeemedPoint();
                return null;
            }

            @Override
            protected void done() {
                // what this bill redeemed already is free to redeem again
                available = collected - redeemed + master.getPointRedeemed();
                l_Name.setText(master.getName());
                l_Collected.setText(Decimals.get2(collected));
                l_Redeemed.setText(Decimals.get2(redeemed));
                l_Available.setText(Decimals.get2(available));
                for (InvVoucherPointConfig c : configs) {
                    box_Config.addItem(c.getConfigName());
                }
                // The combo is filled before this check, and returning here leaves the button
                // disabled and skips showDiscount. That keeps config() from indexing an empty
                // list.
                if (configs.isEmpty()) {
                    l_Message.setText("No point system is set up.");
                    return;
                }
                // The field starts at this bill's current redemption, so redeeming without a
                // change gives back the same discount.
                tf_Points.setText(Decimals.get2(master.getPointRedeemed()));
                btn_Redeem.setEnabled(true);
                showDiscount();
                tf_Points.selectAll();
                tf_Points.grabFocus();
            }
        };
        task.execute();
    }

    private InvVoucherPointConfig config() {
        // Combo items were added in the same order as configs, so the selected index matches the
        // list position. Adding the first item to an empty JComboBox selects it.
        return configs.get(box_Config.getSelectedIndex());
    }

    private void showDiscount() {
        if (configs.isEmpty()) {
            return;
        }
        InvVoucherPointConfig conf = config();
        l_Discount.setText(Decimals.get2(discountFor(TFieldValue.getDouble(tf_Points), conf, master.getTotalAmount())));
        l_Message.setText(checkRedeem(TFieldValue.getDouble(tf_Points), available, conf));
    }

    private void redeem() {
        if (!btn_Redeem.isEnabled()) {
            return;
        }
        // An id of 0 means the bill has not been stored yet, so there is no master to attach
        // points to.
        if (master.getId() == 0) {
            l_Message.setText("Add items to the bill first.");
            return;
        }
        InvVoucherPointConfig conf = config();
        double points = TFieldValue.getDouble(tf_Points);
        String why = checkRedeem(points, available, conf);
        if (!why.isEmpty()) {
            l_Message.setText(why);
            return;
        }

        // Both discounts are worked out on the current bill total with the selected system.
        // Example: an adjustment of 30, of which 15 came from 10 points, with 20 points now worth
        // 30, gives 30 - 15 + 30 = 45. The result is held at zero or above.
        BigDecimal oldDisc = discountFor(master.getPointRedeemed(), conf, master.getTotalAmount());
        BigDecimal newDisc = discountFor(points, conf, master.getTotalAmount());
        BigDecimal adjustment = BigDecimal.valueOf(master.getAdjustment()).subtract(oldDisc).add(newDisc);

        master.setAdjustment(adjustment.max(BigDecimal.ZERO).doubleValue());
        master.setPointRedeemed(points);
        // The bill is recalculated with the new adjustment before updateMaster, and the ledger's
        // points are recalculated only after that.
        pos.calculateMaster();
        pos.updateMaster(true, true);
        new PointCalculation().updatePoint(master.getLedgerId());
        doDefaultCloseAction();
    }

    POS_Components pos;
    InvVoucherMaster master;
    ArrayList<InvVoucherPointConfig> configs = new ArrayList<>();
    /**
     * collected and redeemed come from the ledger's point totals, and available adds back what
     * this bill already redeemed.
     */
    double collected = 0, redeemed = 0, available = 0;

    JLabel l_Name = new JLabel();
    JLabel l_Collected = new JLabel();
    JLabel l_Redeemed = new JLabel();
    JLabel l_Available = new JLabel();
    JLabel l_Discount = new JLabel();
    JComboBox<String> box_Config = new JComboBox<>();
    JTextField tf_Points = new TextField().decimal();
    JLabel l_Message = new JLabel(" ");
    JButton btn_Redeem = new JButton("REDEEM [F7]");
}
