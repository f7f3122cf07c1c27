/*
 * Holds one row of the INVENTORY_VALUATION table for an item and a stock row (itemId, stockId) on
 * an integer date. It records quantity, value and price at opening and at closing, and quantity
 * and value for inward and outward movement. As in the stock model, fields are mapped to columns
 * by @Fields and setters by @Column. Every getter returns its own field except getiId, which
 * builds a key from intDate and stockId.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INVENTORY_VALUATION")
public class InvValuation {

    @Fields(column = "ID")
    long id = 0;

    @Fields(column = "ITEM_ID")
    long itemId = 0;

    @Fields(column = "STOCK_ID")
    long stockId = 0;

    /**
     * The date is kept as an int, so it compares numerically, and it forms the first part of the
     * key built by getiId.
     */
    @Fields(column = "INT_DATE")
    int intDate = 0;

    @Fields(column = "I_ID")
    String iId = "";

    @Fields(column = "OPENING_QNTY")
    double openingQnty = 0;

    @Fields(column = "OPENING_VALUE")
    double openingValue = 0;

    @Fields(column = "OPENING_PRICE")
    double openingPrice = 0;

    @Fields(column = "INWARD_QNTY")
    double inwardQnty = 0;

    /**
     * The field names inwardValu and outwardValu differ from their columns INWARD_VALUE and
     * OUTWARD_VALUE; only the annotation strings decide the column.
     */
    @Fields(column = "INWARD_VALUE")
    double inwardValu = 0;

    @Fields(column = "OUTWARD_QNTY")
    double outwardQnty = 0;

    @Fields(column = "OUTWARD_VALUE")
    double outwardValu = 0;

    @Fields(column = "CLOSING_QNTY")
    double closingQnty = 0;

    @Fields(column = "CLOSING_VALUE")
    double closingValue = 0;

    @Fields(column = "CLOSING_PRICE")
    double closingPrice = 0;

    @Fields(column = "IS_ACTIVE")
    String isActive = "Y";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "STOCK_ID")
    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    @Column(name = "INT_DATE")
    public void setIntDate(int intDate) {
        this.intDate = intDate;
    }

    @Column(name = "I_ID")
    public void setiId(String iId) {
        this.iId = iId;
    }

    @Column(name = "OPENING_QNTY")
    public void setOpeningQnty(double openingQnty) {
        this.openingQnty = openingQnty;
    }

    @Column(name = "OPENING_VALUE")
    public void setOpeningValue(double openingValue) {
        this.openingValue = openingValue;
    }

    @Column(name = "OPENING_PRICE")
    public void setOpeningPrice(double openingPrice) {
        this.openingPrice = openingPrice;
    }

    @Column(name = "INWARD_QNTY")
    public void setInwardQnty(double inwardQnty) {
        this.inwardQnty = inwardQnty;
    }

    @Column(name = "INWARD_VALUE")
    public void setInwardValu(double inwardValu) {
        this.inwardValu = inwardValu;
    }

    @Column(name = "OUTWARD_QNTY")
    public void setOutwardQnty(double outwardQnty) {
        this.outwardQnty = outwardQnty;
    }

    @Column(name = "OUTWARD_VALUE")
    public void setOutwardValu(double outwardValu) {
        this.outwardValu = outwardValu;
    }

    @Column(name = "CLOSING_QNTY")
    public void setClosingQnty(double closingQnty) {
        this.closingQnty = closingQnty;
    }

    /**
     * The parameter names clValue and clPrice differ from the field names, but the setters still
     * write closingValue and closingPrice.
     */
    @Column(name = "CLOSING_VALUE")
    public void setClosingValue(double clValue) {
        this.closingValue = clValue;
    }

    @Column(name = "CLOSING_PRICE")
    public void setClosingPrice(double clPrice) {
        this.closingPrice = clPrice;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public long getStockId() {
        return stockId;
    }

    public int getIntDate() {
        return intDate;
    }

    /**
     * Builds the key by concatenating intDate and then stockId as text, with no separator, instead
     * of returning the iId field. For intDate 7 and stockId 42 the result is "742". A value passed
     * to setiId is therefore never returned here.
     */
    public String getiId() {
        return intDate + "" + stockId;
    }

    public double getOpeningQnty() {
        return openingQnty;
    }

    public double getOpeningValue() {
        return openingValue;
    }

    public double getOpeningPrice() {
        return openingPrice;
    }

    public double getInwardQnty() {
        return inwardQnty;
    }

    public double getInwardValu() {
        return inwardValu;
    }

    public double getOutwardQnty() {
        return outwardQnty;
    }

    public double getOutwardValu() {
        return outwardValu;
    }

    public double getClosingQnty() {
        return closingQnty;
    }

    public double getClosingValue() {
        return closingValue;
    }

    public double getClosingPrice() {
        return closingPrice;
    }

    public String getIsActive() {
        return isActive;
    }
}
