/*
 * Holds one tax definition from the STATUTORY table as a mutable bean whose fields and setters
 * name the same columns as T__Statutory, which it implements for its constants. Getters and
 * setters only read and write their own field.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__Statutory;

@Table(tableName = "STATUTORY")
public class Statutory implements T__Statutory {

	@Identity
	@Fields(column = "ID")
	private long id = 0;

	@Fields(column = "TAX_NAME")
	private String taxName = "";

	@Fields(column = "TAX_TYPE")
	private String taxType = "";

	/**
	 * Rates are doubles, but the DECIMAL(30, 2) columns keep two places after the point, so 12.345
	 * cannot be stored as given.
	 */
	@Fields(column = "INTEGRATED_TAX")
	private double integratedTax = 0;

	@Fields(column = "CESS")
	private double cess = 0;

	/**
	 * Defaults to "N", although the VARCHAR(3) column has no default of its own; IS_ACTIVE from
	 * T__Statutory has no field in this class.
	 */
	@Fields(column = "IS_REVERSE_CHARGE")
	private String isReverseCharge = "N";

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public String getTaxName() {
		return taxName;
	}

	@Column(name = "TAX_NAME")
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public String getTaxType() {
		return taxType;
	}

	@Column(name = "TAX_TYPE")
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public double getIntegratedTax() {
		return integratedTax;
	}

	@Column(name = "INTEGRATED_TAX")
	public void setIntegratedTax(double integratedTax) {
		this.integratedTax = integratedTax;
	}

	public double getCess() {
		return cess;
	}

	@Column(name = "CESS")
	public void setCess(double cess) {
		this.cess = cess;
	}

	public String getIsReverseCharge() {
		return isReverseCharge;
	}

	@Column(name = "IS_REVERSE_CHARGE")
	public void setIsReverseCharge(String isReverseCharge) {
		this.isReverseCharge = isReverseCharge;
	}

}
