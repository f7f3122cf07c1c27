/*
 * Holds one USER_LOGIN row for the mapping layer: each private field is tied to its column by
 * @Fields and each setter by @Column. A new instance is already filled in for the current session:
 * the user from Application.USER_ID, this machine's host name, the current time in millis as the
 * login time, and IS_SYNCED 'N'. Only the id and the user name are left at their defaults until
 * set.
 */
package com.peasx.desktop.user.models;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;
import com.peasx.desktop.user.tables.T__UserLogin;

import java.net.InetAddress;
import java.net.UnknownHostException;

@Table(tableName = "USER_LOGIN")
public class UserLogin implements T__UserLogin {

    @Identity
    @Fields(column = "ID")
    private long id = 0L;

    /**
     * Read when the object is built, so a login created before Application.USER_ID is assigned
     * keeps the earlier value.
     */
    @Fields(column = "USER_ID")
    private long userId = Application.USER_ID;

    @Fields(column = "USER_NAME")
    private String userName = "";

    @Fields(column = "SYSTEM_NAME")
    private String systemName = hostName();

    @Fields(column = "LOGIN_FROM")
    private long loginFrom = System.currentTimeMillis();

    @Fields(column = "IS_SYNCED")
    private String isSynced = "N";

    /**
     * Falls back to an empty name when the local host cannot be resolved, so an unknown host does
     * not stop a login from being built.
     */
    static String hostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "";
        }
    }

    public long getId() {
        return id;
    }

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

    public String getUserName() {
        return userName;
    }

    @Column(name = "USER_NAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSystemName() {
        return systemName;
    }

    @Column(name = "SYSTEM_NAME")
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public long getLoginFrom() {
        return loginFrom;
    }

    @Column(name = "LOGIN_FROM")
    public void setLoginFrom(long loginFrom) {
        this.loginFrom = loginFrom;
    }

    public String getIsSynced() {
        return isSynced;
    }

    @Column(name = "IS_SYNCED")
    public void setIsSynced(String isSynced) {
        this.isSynced = isSynced;
    }
}
