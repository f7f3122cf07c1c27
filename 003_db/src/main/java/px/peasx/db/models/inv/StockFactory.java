/*
 * Formats an item quantity as display text in its main unit and, when the item has a unit
 * conversion, splits it into whole main units plus a remainder in the alternate unit. Every
 * wrapper reads the quantity, conversion, decimal scale and both unit names from an inventory row
 * or voucher line and passes them to the shared formatter.
 */
package px.peasx.db.models.inv;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.db.models.pos.InvVoucher;

public class StockFactory {

    /**
     * Expects stock in alternate units, so conversion is the number of alternate units per main
     * unit; a conversion of 0 makes the remainder NaN, which BigDecimal rejects with
     * NumberFormatException.
     */
    public static String getStrStock(double stock, double conversion,
            int scale, String unit, String altUnit) {

        // Zero is returned in the main unit without applying scale.
        if (stock == 0) {
            return "0 " + unit;
        }

        StringBuilder builder = new StringBuilder("");

        if (conversion == 1) {
            // new BigDecimal(double) takes the exact binary value, then rounds half-even to scale
            // decimals.
            BigDecimal qnty = new BigDecimal(stock).setScale(scale, RoundingMode.HALF_EVEN);
            builder.append(qnty).append(" ").append(unit);
        } else {
            // Example: stock 25, conversion 12, scale 0 gives 2 whole units and remainder 1, shown
            // as "2 unit 1 altUnit".
            double unitStock = stock / conversion;
            double subUnitStock = stock % conversion;

            // The cast truncates toward zero, and % keeps the dividend's sign, so -25 with
            // conversion 12 gives -2 and -1.
            int wholeUnits = (int) unitStock;
            BigDecimal subUnits = new BigDecimal(subUnitStock).setScale(scale, RoundingMode.HALF_EVEN);

            // A zero part is left out, but the separating space is always appended.
            builder.append(wholeUnits != 0 ? wholeUnits + " " + unit : "")
                    .append(" ")
                    .append(subUnits.signum() != 0 ? subUnits + " " + altUnit : "");
        }

        return builder.toString();
    }

    public static String getCurrentStock(ViewInventory stk) {
        return getStrStock(stk.getCurrentStock(), stk.getUnitConversion(), stk.getUnitDecimalScale(), stk.getUnit(),
                stk.getAltUnit());
    }

    public static String getOpeningStock(InvStock stk) {
        return getStrStock(stk.getOpeningStock(), stk.getItemUnitConversion(), stk.getItemUnitScale(),
                stk.getItemUnit(), stk.getItemAltUnit());
    }

    public static String getClosingStock(InvStock stk) {
        return getStrStock(stk.getClosingStock(), stk.getItemUnitConversion(), stk.getItemUnitScale(),
                stk.getItemUnit(), stk.getItemAltUnit());
    }

    public static String getInwardStock(InvStock stk) {
        return getStrStock(stk.getInwardStock(), stk.getItemUnitConversion(), stk.getItemUnitScale(), stk.getItemUnit(),
                stk.getItemAltUnit());
    }

    public static String getOutwardStock(InvStock stk) {
        return getStrStock(stk.getOutwardStock(), stk.getItemUnitConversion(), stk.getItemUnitScale(),
                stk.getItemUnit(), stk.getItemAltUnit());
    }

    public static String getBilledQnty(InvVoucher vch) {
        return getStrStock(vch.getQntyBilledd(), vch.getItemUnitConversion(), vch.getItemUnitScale(), vch.getItemUnit(),
                vch.getItemAltUnit());
    }

    public static String getShippedQnty(InvVoucher vch) {
        return getStrStock(vch.getQntyShipped(), vch.getItemUnitConversion(), vch.getItemUnitScale(), vch.getItemUnit(),
                vch.getItemAltUnit());
    }

    public static String getUnbilledQnty(InvVoucher vch) {
        return getStrStock(vch.getQntyUnbilled(), vch.getItemUnitConversion(), vch.getItemUnitScale(),
                vch.getItemUnit(), vch.getItemAltUnit());
    }

    /**
     * Formats an arbitrary quantity using the item's unit settings rather than a stored stock
     * field.
     */
    public static String getStrStock(ViewInventory inv, double qnty) {
        return getStrStock(qnty, inv.getUnitConversion(), inv.getUnitDecimalScale(), inv.getUnit(), inv.getAltUnit());
    }
}
