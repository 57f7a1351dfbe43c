/*
 * Plain mutable record of one verification entry: its own id and a userId, a driver_license
 * string, int reason and status codes, and creation and update timestamps kept as unparsed
 * strings. Nothing is validated or derived; each getter returns what its setter last stored, or 0
 * or null before that.
 */
package com.lorrero.user.bean;

/** verify实体类 */
public class Verify {
    private String created_at;

    private String driver_license;

    private int id;


    /**
     * Stored as a raw int; the meaning of each value is not defined in this class.
     */
    private int reason;

    private int status;

    //最後一次修改的時間
    private String updated_at;

    /**
     * A plain int; no check ties it to an existing user.
     */
    private int userId;


    public String getCreated_at() {
        return created_at;
    }

    public String getDriver_license() {
        return driver_license;
    }

    public int getId() {
        return id;
    }

    public int getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }


    public String getUpdated_at() {
        return updated_at;
    }


    public int getUserId() {
        return userId;
    }


    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDriver_license(String driver_license) {
        this.driver_license = driver_license;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }
}
