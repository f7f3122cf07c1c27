/*
 * Holds one row of the R1_B2CS table as a mutable bean. Each private field carries @Fields naming
 * its column, and each setter carries @Column with the same name, so both sides describe one
 * sixteen-column mapping. Getters return the stored value and setters assign without checks, so
 * null strings, negative amounts or totals that do not add up pass through unchanged. Field
 * initialisers give a new instance zeros, empty strings and an IS_ACTIVE of "Y" before any setter
 * runs.
 */
package px.peasx.db.models.gst.r1;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.gst.r1.T__R1B2Cs;

@Table(tableName = "R1_B2CS")
public class R1B2Cs implements T__R1B2Cs {

    @Identity
    @Fields(column = "ID")
    private long id = 0L;
    /**
     * FYEAR and MONTH are free-form strings, and no format or range is enforced by this class.
     */
    @Fields(column = "FYEAR")
    private String fyear = "";
    @Fields(column = "MONTH")
    private String month = "";
    /**
     * The rate and amounts are doubles, so binary rounding applies: 0.1 + 0.2 gives
     * 0.30000000000000004, and summing many rows can drift by small fractions.
     */
    @Fields(column = "RT")
    private double rt = 0.0;
    @Fields(column = "TYP")
    private String typ = "";
    @Fields(column = "POS")
    private String pos = "";
    @Fields(column = "TXVAL")
    private double txval = 0.0;
    @Fields(column = "IAMT")
    private double iamt = 0.0;
    @Fields(column = "SAMT")
    private double samt = 0.0;
    @Fields(column = "CAMT")
    private double camt = 0.0;
    @Fields(column = "CSAMT")
    private double csamt = 0.0;
    /**
     * The four audit columns are plain longs with no unit fixed here, and each stays 0 until its
     * setter is called.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = 0L;
    @Fields(column = "CREATE_BY")
    private long createBy = 0L;
    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0L;
    @Fields(column = "MODIFY_BY")
    private long modifyBy = 0L;
    /**
     * Unlike the other string fields, which start empty, IS_ACTIVE starts as "Y".
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    public String getFyear() {
        return fyear;
    }

    public String getMonth() {
        return month;
    }

    public double getRt() {
        return rt;
    }

    public String getTyp() {
        return typ;
    }

    public String getPos() {
        return pos;
    }

    public double getTxval() {
        return txval;
    }

    public double getIamt() {
        return iamt;
    }

    public double getSamt() {
        return samt;
    }

    public double getCamt() {
        return camt;
    }

    public double getCsamt() {
        return csamt;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public long getModifyBy() {
        return modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "FYEAR")
    public void setFyear(String fyear) {
        this.fyear = fyear;
    }

    @Column(name = "MONTH")
    public void setMonth(String month) {
        this.month = month;
    }

    @Column(name = "RT")
    public void setRt(double rt) {
        this.rt = rt;
    }

    @Column(name = "TYP")
    public void setTyp(String typ) {
        this.typ = typ;
    }

    @Column(name = "POS")
    public void setPos(String pos) {
        this.pos = pos;
    }

    @Column(name = "TXVAL")
    public void setTxval(double txval) {
        this.txval = txval;
    }

    @Column(name = "IAMT")
    public void setIamt(double iamt) {
        this.iamt = iamt;
    }

    @Column(name = "SAMT")
    public void setSamt(double samt) {
        this.samt = samt;
    }

    @Column(name = "CAMT")
    public void setCamt(double camt) {
        this.camt = camt;
    }

    @Column(name = "CSAMT")
    public void setCsamt(double csamt) {
        this.csamt = csamt;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(long modifyBy) {
        this.modifyBy = modifyBy;
    }

    /**
     * Any string, including null, replaces the "Y" default.
     */
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
