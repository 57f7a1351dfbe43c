package com.lorrero.base.entity.user;

import com.lorrero.base.module.db.ObjectList2JsonConverter;

/**
 * One role of a user (brand, store, KOL, photographer: UserRoleType tags) with its description.
 */
public class UserRoleBean {

    private int roleId;
    private String description = "";
    private String roleName = "";

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Stores a user's role list in a database column as JSON.
     */
    public static class UserRoleBeanListConverter extends ObjectList2JsonConverter<UserRoleBean> {
    }
}
