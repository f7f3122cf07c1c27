/*
 * Checks the static rules of Sale_PointRedeem against one point configuration: 10 to 100 points,
 * 0.50 off per point and 0.1% of the bill per point. An empty message from checkRedeem means the
 * request is accepted, and discountFor returns a BigDecimal with two decimals.
 */
package px.supermart.pos.entr.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import px.peasx.db.models.pos.InvVoucherPointConfig;

class Sale_PointRedeemTest {

    // 10 to 100 points at a time, each point 0.50 off plus 0.1% of the bill
    @Test
    void redeemsWithinTheLimitsAndTheBill() {
        InvVoucherPointConfig conf = new InvVoucherPointConfig();
        conf.setMinRedeemPoint(10);
        conf.setMaxRedeemPoint(100);
        conf.setDiscaPerPoint(0.5);
        conf.setDiscpPerPoint(0.1);

        // 50 of 80 points lies within the limits, and 0 points is accepted, as no points are used.
        assertEquals("", Sale_PointRedeem.checkRedeem(50, 80, conf));
        assertEquals("", Sale_PointRedeem.checkRedeem(0, 80, conf));
        // Asking for 90 points with 80 available fails first on the balance, then 5 fails the
        // minimum and 120 fails the maximum even with 500 available.
        assertTrue(Sale_PointRedeem.checkRedeem(90, 80, conf).startsWith("Only 80.00"));
        assertTrue(Sale_PointRedeem.checkRedeem(5, 80, conf).startsWith("At least 10.00"));
        assertTrue(Sale_PointRedeem.checkRedeem(120, 500, conf).startsWith("At most 100.00"));

        // 50 x 0.50 = 25.00, and 50 x 0.1% of 1000 = 50.00
        assertEquals(new BigDecimal("75.00"), Sale_PointRedeem.discountFor(50, conf, 1000));
        // never more than the bill
        assertEquals(new BigDecimal("40.00"), Sale_PointRedeem.discountFor(100, conf, 40));
    }
}
