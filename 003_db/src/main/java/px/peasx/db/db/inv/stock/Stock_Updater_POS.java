/*
 * Updates one INVENTORY_STOCKS row, chosen by the pricing ID and godown ID fixed at construction,
 * so that its inward, outward and closing totals track a posted or reversed stock movement. Each
 * call builds one UPDATE statement as text, stamps LAST_VALUATION with the stored valuation date,
 * adjusts two flow columns and the two closing columns by the given quantity and value, and runs
 * it through DbUpdater. The numbers are appended as double text, so 5 appears as 5.0.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.ViewInventory;

public class Stock_Updater_POS {

    String QUERY = "UPDATE INVENTORY_STOCKS SET ";
    long priceId = 0;
    long godownId = 0;
    int valuationDate = 0;

    boolean success = true;

    ViewInventory batch;

    /**
     * The three values stay fixed for the instance and are written into every statement it builds.
     */
    public Stock_Updater_POS(long pricingId, long godownId, int valuationDate) {

        this.priceId = pricingId;
        this.godownId = godownId;
        this.valuationDate = valuationDate;

    }

    /**
     * With isAdd true, inward and closing stock and value all rise by qnty and valu; with false,
     * all four fall by the same amounts.
     */
    public synchronized void updateInward(double qnty, double valu, boolean isAdd) {
        String where = " WHERE PRICING_ID = " + priceId
                + " AND GODOWN_ID = " + godownId;

        StringBuilder qB = new StringBuilder(QUERY)
                .append("LAST_VALUATION = ")
                .append(valuationDate)
                .append(", ");
        if (isAdd) {

            qB = qB.append("INWARD_STOCK = INWARD_STOCK + ").append(qnty)
                    .append(" , ");

            qB = qB.append("INWARD_VALUE = INWARD_VALUE + ").append(valu)
                    .append(" , ");

            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK + ").append(qnty)
                    .append(" , ");

            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE + ").append(valu)
                    .append(where);

            new DbUpdater().runQuery(qB.toString());
        } else {

            qB = qB.append("INWARD_STOCK = INWARD_STOCK - ").append(qnty)
                    .append(" , ");

            qB = qB.append("INWARD_VALUE = INWARD_VALUE - ").append(valu)
                    .append(" , ");

            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK - ").append(qnty)
                    .append(" , ");

            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE - ").append(valu)
                    .append(where);

            new DbUpdater().runQuery(qB.toString());
        }

    }

    /**
     * With isAdd false, outward stock and value rise and closing falls; for example
     * updateOutward(5, 50, false) adds 5 to OUTWARD_STOCK and subtracts 5 from CLOSING_STOCK. With
     * isAdd true, every one of these movements is reversed.
     */
    public void updateOutward(double qnty, double valu, boolean isAdd) {

        String where = " WHERE PRICING_ID = " + priceId
                + " AND GODOWN_ID = " + godownId;

        StringBuilder qB = new StringBuilder(QUERY)
                .append("LAST_VALUATION = ")
                .append(valuationDate)
                .append(", ");

        if (isAdd) {

            qB = qB.append("OUTWARD_STOCK = OUTWARD_STOCK - ").append(qnty)
                    .append(" , ");

            qB = qB.append("OUTWARD_VALUE = OUTWARD_VALUE - ").append(valu)
                    .append(" , ");

            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK + ").append(qnty)
                    .append(" , ");

            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE + ").append(valu)
                    .append(where);

            // runQuery returns the number of rows changed, which is printed along with the
            // quantity.
            int row = new DbUpdater().runQuery(qB.toString());
            System.out.println("Updated: " + row + " row. Qnty" + qnty);

        } else {

            qB = qB.append("OUTWARD_STOCK = OUTWARD_STOCK + ").append(qnty)
                    .append(" , ");

            qB = qB.append("OUTWARD_VALUE = OUTWARD_VALUE + ").append(valu)
                    .append(" , ");

            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK - ").append(qnty)
                    .append(" , ");

            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE - ").append(valu)
                    .append(where);

            int row = new DbUpdater().runQuery(qB.toString());
            System.out.println("Updated: " + row + " row. Qnty" + qnty);
        }

    }

}
