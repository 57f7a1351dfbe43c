/*
 * Holds one verification entry as seven fields with matching getters and setters and no other
 * logic. A value read back is exactly the one last set, or 0 or null if it was never set.
 */
package com.lorrero.user.entity;

/**
 * Has the same fields as com.lorrero.user.bean.Verify but is a separate type. Timestamps stay
 * unparsed strings, and reason and status have no checks.
 */
public class Verify {

    private String created_at;

    /**
     * Stored as given and may be null; no format is checked.
     */
    private String driver_license;

    private int id;


    private int reason;

    private int status;


    /**
     * Nothing here changes this when other setters run, so callers must set the last-change time
     * themselves.
     */
    private String updated_at;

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
