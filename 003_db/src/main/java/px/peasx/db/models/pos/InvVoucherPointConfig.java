/*
 * Maps one row of the INV_VOUCHER_POINT_CONFIG table to a plain bean, which ties a loyalty-point
 * configuration to the T__Point_System_Config schema type. Each field carries a @Fields column
 * name and each setter a matching @Column name, so a field and its setter must use the same column
 * string. The audit fields take the clock and the current user when the object is built, not when
 * it is saved. The getter for the point value is the only one that computes its result; every
 * other getter returns its field unchanged.
 */
package px.peasx.db.models.pos;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__Point_System_Config;

@Table(tableName = "INV_VOUCHER_POINT_CONFIG")
public class InvVoucherPointConfig implements T__Point_System_Config {

	@Identity
	@Fields(column = "ID")
	private long id = 0L;

	/**
	 * Defaults to an empty string rather than null, so string getters return "" on a new object.
	 */
	@Fields(column = "CONFIG_NAME")
	private String configName = "";

	@Fields(column = "CALCULATION_TYPE")
	private String calculationType = "";

	/**
	 * Together with pointPerValue, this feeds the ratio that getPointValue computes.
	 */
	@Fields(column = "SCORE_POINT")
	private double scorePoint = 0d;

	@Fields(column = "POINT_PER_VALUE")
	private double pointPerValue = 0d;

	@Fields(column = "ROUNDING_MODE")
	private String roundingMode = "";

	/**
	 * Written only by setPointValue; no getter in this class reads it back.
	 */
	@Fields(column = "POINT_VALUE")
	private double pointValue = 0d;

	/**
	 * Like the other numeric settings, this starts at 0d, so an unset config yields zero from its
	 * getter.
	 */
	@Fields(column = "DISCP_PER_POINT")
	private double discpPerPoint = 0d;

	@Fields(column = "DISCA_PER_POINT")
	private double discaPerPoint = 0d;

	@Fields(column = "MAX_REDEEM_POINT")
	private double maxRedeemPoint = 0d;

	@Fields(column = "MIN_REDEEM_POINT")
	private double minRedeemPoint = 0d;

	/**
	 * Active flag as the string "Y" by default, not a boolean.
	 */
	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";

	/**
	 * Initialised once per object from System.currentTimeMillis(), so an object built well before
	 * it is stored keeps its build time.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = System.currentTimeMillis();

	/**
	 * Copies Application.USER_ID when the object is constructed; a later change to that value does
	 * not reach an existing object, and the setter must be used instead.
	 */
	@Fields(column = "CREATE_BY")
	private long createBy = Application.USER_ID;

	@Fields(column = "MODIFY_BY")
	private long modifyBy = Application.USER_ID;

	/**
	 * Like createOn, this holds the construction time and changes only through setModifyOn.
	 */
	@Fields(column = "MODIFY_ON")
	private long modifyOn = System.currentTimeMillis();

	public long getId() {
		return id;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	public String getConfigName() {
		return configName;
	}

	@Column(name = "CONFIG_NAME")
	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public String getCalculationType() {
		return calculationType;
	}

	@Column(name = "CALCULATION_TYPE")
	public void setCalculationType(String calculationType) {
		this.calculationType = calculationType;
	}

	public double getScorePoint() {
		return scorePoint;
	}

	@Column(name = "SCORE_POINT")
	public void setScorePoint(double scorePoint) {
		this.scorePoint = scorePoint;
	}

	public double getPointPerValue() {
		return pointPerValue;
	}

	@Column(name = "POINT_PER_VALUE")
	public void setPointPerValue(double pointPerValue) {
		this.pointPerValue = pointPerValue;
	}

	public String getRoundingMode() {
		return roundingMode;
	}

	@Column(name = "ROUNDING_MODE")
	public void setRoundingMode(String roundingMode) {
		this.roundingMode = roundingMode;
	}

	/**
	 * Returns scorePoint divided by pointPerValue instead of the stored pointValue field, and
	 * returns 0 when pointPerValue is zero so the division never yields Infinity or NaN; for
	 * example, scorePoint 10 and pointPerValue 100 give 0.1, while pointPerValue 0 gives 0.
	 */
	public double getPointValue() {
		if (pointPerValue == 0)
			return 0d;
		else
			return scorePoint / pointPerValue;
	}

	/**
	 * Stores into pointValue, but getPointValue recomputes its result from scorePoint and
	 * pointPerValue, so the value set here is not what that getter returns.
	 */
	@Column(name = "POINT_VALUE")
	public void setPointValue(double pointValue) {
		this.pointValue = pointValue;
	}

	public double getDiscpPerPoint() {
		return discpPerPoint;
	}

	@Column(name = "DISCP_PER_POINT")
	public void setDiscpPerPoint(double discpPerPoint) {
		this.discpPerPoint = discpPerPoint;
	}

	public double getDiscaPerPoint() {
		return discaPerPoint;
	}

	@Column(name = "DISCA_PER_POINT")
	public void setDiscaPerPoint(double discaPerPoint) {
		this.discaPerPoint = discaPerPoint;
	}

	public double getMaxRedeemPoint() {
		return maxRedeemPoint;
	}

	@Column(name = "MAX_REDEEM_POINT")
	public void setMaxRedeemPoint(double maxRedeemPoint) {
		this.maxRedeemPoint = maxRedeemPoint;
	}

	public double getMinRedeemPoint() {
		return minRedeemPoint;
	}

	@Column(name = "MIN_REDEEM_POINT")
	public void setMinRedeemPoint(double minRedeemPoint) {
		this.minRedeemPoint = minRedeemPoint;
	}

	public long getCreateOn() {
		return createOn;
	}

	@Column(name = "CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}

	public long getCreateBy() {
		return createBy;
	}

	@Column(name = "CREATE_BY")
	public void setCreateBy(long createBy) {
		this.createBy = createBy;
	}

	public long getModifyBy() {
		return modifyBy;
	}

	@Column(name = "MODIFY_BY")
	public void setModifyBy(long modifyBy) {
		this.modifyBy = modifyBy;
	}

	public long getModifyOn() {
		return modifyOn;
	}

	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

}
