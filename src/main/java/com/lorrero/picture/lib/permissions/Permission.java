/*
 * Stores one permission request outcome in three final fields, set once by package-private
 * constructors. equals, hashCode and toString all use the name, granted and the rationale flag, so
 * equal objects share a hash.
 */
package com.lorrero.picture.lib.permissions;

public class Permission {
    /**
     * 权限名称
     */
    public final String  name;
    /**
     * 是否允许
     */
    public final boolean granted;
    /**
     * 如果拒绝权限申请,并且勾选拒绝不再提示, 应该提示用户去设置页面手动开启
     * true说明用户拒绝了,但是下次还需要弹窗
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Leaves the rationale flag false when the caller gives only the name and the result.
     */
    Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Permission that = (Permission) o;

        if (granted != that.granted) {
            return false;
        }
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) {
            return false;
        }
        // The name is compared last and must be non-null here and in hashCode, or a
        // NullPointerException is thrown.
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0 after the running value is multiplied by 31. For a name hash h
        // with granted true and the flag false, the result is (31h + 1) * 31.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{"
                + "name='" + name + '\''
                + ", granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale
                + '}';
    }
}
