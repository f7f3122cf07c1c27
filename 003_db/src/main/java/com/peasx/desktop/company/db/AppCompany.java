/*
 * Model of one row of the COMPANY table, used in both directions by the db2 layer. DbUpdater reads
 * the private @Fields fields directly by reflection to build INSERT and UPDATE statements. Result
 * fills a new instance by calling the public setters whose @Column name matches a result set
 * column label, compared in upper case. The getters play no part in either path. A @Fields column
 * and its @Column setter name must spell the same column: if they differ, the value is still
 * written but is silently never read back.
 */
package com.peasx.desktop.company.db;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.xtra.T__Company;

// the company that the program keeps its books for (table COMPANY); its id is the CRM's company id
@Table(tableName = "COMPANY")
public class AppCompany implements T__Company {

    @Identity
    @Fields(column = "ID")
    private long id = 0L;

    @Fields(column = "USER_ID")
    private long userId = 0L;

    /**
     * Strings start as "" rather than null, so inserting a new company writes empty text, not
     * NULL. Result.value turns a NULL column back into "", so loaded strings are never null
     * either.
     */
    @Fields(column = "APP_NAME")
    private String appName = "";

    @Fields(column = "PLAN_ID")
    private long planId = 0L;

    @Fields(column = "PIN_NO")
    private String pinNo = "";

    @Fields(column = "COMPANY_NAME")
    private String companyName = "";

    @Fields(column = "TAG_LINE")
    private String tagLine = "";

    @Fields(column = "EMAIL")
    private String email = "";

    @Fields(column = "PHONE_NO")
    private String phoneNo = "";

    @Fields(column = "GSTN")
    private String gstn = "";

    @Fields(column = "PAN_NO")
    private String panNo = "";

    @Fields(column = "TIN_NO")
    private String tinNo = "";

    @Fields(column = "CST_NO")
    private String cstNo = "";

    @Fields(column = "ADDRESS")
    private String address = "";

    @Fields(column = "CITY")
    private String city = "";

    @Fields(column = "STATE")
    private String state = "";

    @Fields(column = "ZIP")
    private String zip = "";

    /**
     * Application.FISCAL_YEAR is computed once when Application is loaded, April to March. A
     * program started on 10 February 2026 gives "2025-2026" to every AppCompany built later,
     * including the empty one returned when no row matches.
     */
    @Fields(column = "CURRENT_FYEAR")
    private String currentFyear = Application.FISCAL_YEAR;

    @Fields(column = "SYNC_URL")
    private String syncUrl = "";

    @Fields(column = "BACKUP_URL")
    private String backUpUrl = "";

    @Fields(column = "ONLINE_ACCESS_URL")
    private String onlineAccessUrl = "";

    @Fields(column = "REGISTER_ON")
    private long registerOn = 0L;

    @Fields(column = "VALID_TILL")
    private long validTill = 0L;

    /**
     * Starts at 1 rather than 0, so an insert of a fresh instance records one user.
     */
    @Fields(column = "TOTAL_USERS")
    private int totalUsers = 1;

    @Fields(column = "SERVER_NAME")
    private String serverName = "";

    /**
     * Filled from the running JVM at construction. When a row is loaded, the OS column overwrites
     * it through setOs; when no row is found, the empty model keeps the local value.
     */
    @Fields(column = "OS")
    private String os = System.getProperty("os.name");

    @Fields(column = "PARTNER_ID")
    private long partnerId = 0L;

    @Fields(column = "SOLD_BY")
    private long soldBy = 0L;

    @Fields(column = "CONSULTANT_ID")
    private long consultantId = 0L;

    /**
     * A "Y"/"N" flag kept as text. Through a String setter Result only trims it and never converts
     * it to a boolean.
     */
    @Fields(column = "IS_LICENCED")
    private String isLicenced = "N";

    @Fields(column = "LICENCED_DATE")
    private long licencedDate = 0L;

    /**
     * Like the other long fields without a stated unit, this holds whatever number the caller
     * stores. Result turns a NULL or non-numeric column into 0.
     */
    @Fields(column = "LAST_BACKUP")
    private long lastBackup = 0L;

    @Fields(column = "SMS_BALANCE")
    private int smsBalance = 0;

    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    /**
     * The name here is the lookup key Result uses for the ID column. A setter is used only if it
     * has exactly one parameter, whose type (long here) picks the conversion in Result.value.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    @Column(name = "USER_ID")
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAppName() {
        return appName;
    }

    @Column(name = "APP_NAME")
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getPlanId() {
        return planId;
    }

    @Column(name = "PLAN_ID")
    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public String getPinNo() {
        return pinNo;
    }

    @Column(name = "PIN_NO")
    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTagLine() {
        return tagLine;
    }

    @Column(name = "TAG_LINE")
    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getGstn() {
        return gstn;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getPanNo() {
        return panNo;
    }

    @Column(name = "PAN_NO")
    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getTinNo() {
        return tinNo;
    }

    @Column(name = "TIN_NO")
    public void setTinNo(String tinNo) {
        this.tinNo = tinNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    @Column(name = "CST_NO")
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCurrentFyear() {
        return currentFyear;
    }

    @Column(name = "CURRENT_FYEAR")
    public void setCurrentFyear(String currentFyear) {
        this.currentFyear = currentFyear;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    @Column(name = "SYNC_URL")
    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public String getBackUpUrl() {
        return backUpUrl;
    }

    @Column(name = "BACKUP_URL")
    public void setBackUpUrl(String backUpUrl) {
        this.backUpUrl = backUpUrl;
    }

    public String getOnlineAccessUrl() {
        return onlineAccessUrl;
    }

    @Column(name = "ONLINE_ACCESS_URL")
    public void setOnlineAccessUrl(String onlineAccessUrl) {
        this.onlineAccessUrl = onlineAccessUrl;
    }

    /**
     * An int setter gets Number.intValue of the column, or 0 when the column is NULL.
     */
    public int getTotalUsers() {
        return totalUsers;
    }

    @Column(name = "TOTAL_USERS")
    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    public String getServerName() {
        return serverName;
    }

    @Column(name = "SERVER_NAME")
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getOs() {
        return os;
    }

    @Column(name = "OS")
    public void setOs(String os) {
        this.os = os;
    }

    public long getPartnerId() {
        return partnerId;
    }

    @Column(name = "PARTNER_ID")
    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    public long getSoldBy() {
        return soldBy;
    }

    @Column(name = "SOLD_BY")
    public void setSoldBy(long soldBy) {
        this.soldBy = soldBy;
    }

    public long getConsultantId() {
        return consultantId;
    }

    @Column(name = "CONSULTANT_ID")
    public void setConsultantId(long consultantId) {
        this.consultantId = consultantId;
    }

    public String getIsLicenced() {
        return isLicenced;
    }

    /**
     * Whatever text is stored here is kept as it is, apart from trimming on load.
     */
    @Column(name = "IS_LICENCED")
    public void setIsLicenced(String isLicenced) {
        this.isLicenced = isLicenced;
    }

    public long getRegisterOn() {
        return registerOn;
    }

    @Column(name = "REGISTER_ON")
    public void setRegisterOn(long registerOn) {
        this.registerOn = registerOn;
    }

    public long getValidTill() {
        return validTill;
    }

    @Column(name = "VALID_TILL")
    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }

    public long getLicencedDate() {
        return licencedDate;
    }

    @Column(name = "LICENCED_DATE")
    public void setLicencedDate(long licencedDate) {
        this.licencedDate = licencedDate;
    }

    public long getLastBackup() {
        return lastBackup;
    }

    @Column(name = "LAST_BACKUP")
    public void setLastBackup(long lastBackup) {
        this.lastBackup = lastBackup;
    }

    public int getSmsBalance() {
        return smsBalance;
    }

    @Column(name = "SMS_BALANCE")
    public void setSmsBalance(int smsBalance) {
        this.smsBalance = smsBalance;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
