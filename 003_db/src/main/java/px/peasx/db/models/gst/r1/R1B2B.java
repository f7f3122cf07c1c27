/*
 * Maps one row of table R1_B2B to a Java object through the db2 schema annotations. Each field
 * carries @Fields with its column name, each setter carries @Column with the same name, and the
 * getters return the fields unchanged. Fields start as empty strings or zeros, and IS_ACTIVE
 * starts as "Y", so an object that was never filled holds no nulls.
 */
package px.peasx.db.models.gst.r1;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.gst.r1.T__R1B2B;

@Table(tableName = "R1_B2B")
public class R1B2B implements T__R1B2B {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "FYEAR")
    private String fyear = "";

    @Fields(column = "MONTH")
    private String month = "";

    @Fields(column = "INUM")
    private String inum = "";

    /**
     * IDT is kept as a String, not a date type, so it is stored and returned exactly as the text
     * given.
     */
    @Fields(column = "IDT")
    private String idt = "";

    /**
     * VAL is the only floating-point column. Every other value is a String or a long.
     */
    @Fields(column = "VAL")
    private double val = 0;

    @Fields(column = "POS")
    private String pos = "";

    @Fields(column = "RCHRG")
    private String rchrg = "";

    @Fields(column = "INV_TYP")
    private String invTyp = "";

    /**
     * The four audit columns are plain long numbers with 0 as the unset value, and nothing in this
     * class fills them in.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = 0;

    @Fields(column = "CREATE_BY")
    private long createBy = 0;

    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0;

    @Fields(column = "MODIFY_BY")
    private long modifyBy = 0;

    /**
     * New objects default to "Y", so any other state must be set explicitly through setIsActive.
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

    public String getInum() {
        return inum;
    }

    public String getIdt() {
        return idt;
    }

    public double getVal() {
        return val;
    }

    public String getPos() {
        return pos;
    }

    public String getRchrg() {
        return rchrg;
    }

    public String getInvTyp() {
        return invTyp;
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

    @Column(name = "INUM")
    public void setInum(String inum) {
        this.inum = inum;
    }

    @Column(name = "IDT")
    public void setIdt(String idt) {
        this.idt = idt;
    }

    @Column(name = "VAL")
    public void setVal(double val) {
        this.val = val;
    }

    @Column(name = "POS")
    public void setPos(String pos) {
        this.pos = pos;
    }

    @Column(name = "RCHRG")
    public void setRchrg(String rchrg) {
        this.rchrg = rchrg;
    }

    @Column(name = "INV_TYP")
    public void setInvTyp(String invTyp) {
        this.invTyp = invTyp;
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

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
