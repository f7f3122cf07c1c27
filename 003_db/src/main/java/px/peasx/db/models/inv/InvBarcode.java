/*
 * Holds the text of one barcode label: every field is a String that starts empty, so a new label
 * reads as blank, never null.
 */
package px.peasx.db.models.inv;

// One label of the barcode print list, as typed on the barcode screen.
public class InvBarcode {

	/**
	 * No field is parsed or checked here, so a caller that needs arithmetic on mrp, price or qnty
	 * must convert the text itself; the setters store whatever they get.
	 */
	private String itemCode = "";
	private String itemName = "";
	private String mrp = "";
	private String price = "";
	private String packing = "";
	private String mnf = "";
	private String exp = "";
	private String qnty = "";

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getMrp() {
		return mrp;
	}

	public void setMrp(String mrp) {
		this.mrp = mrp;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPacking() {
		return packing;
	}

	public void setPacking(String packing) {
		this.packing = packing;
	}

	public String getMnf() {
		return mnf;
	}

	public void setMnf(String mnf) {
		this.mnf = mnf;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getQnty() {
		return qnty;
	}

	public void setQnty(String qnty) {
		this.qnty = qnty;
	}
}
