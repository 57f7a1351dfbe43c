package com.lorrero.base.entity.user.enumType;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.user.UserRoleBean;

/**
 * Tags are compared against UserRoleBean.getRoleId(), so changing a tag changes which role ids
 * each check matches.
 */
public enum UserRoleType implements IntTagEnum {

    UNDEFINED(0),
    KOL(1),
    PHOTO_GRAHPER(2),
    RACE_DRIVER(3),
    MODEL(4),
    BRAND(5),
    STORE(6),
    MECHANISM(7),
    MEDIA(8);

    private  int tag;
    UserRoleType(int i){
       tag=i;
    }

    @Override
    public int getTag(){
        return tag;
    }


    /**
     * @return true: is Brand Role, false: is not Brand Role or null
     */
    public  static boolean isBrand(UserRoleBean userRoleBean){
        // A null bean returns false, so callers need no null check. Each isX test matches exactly
        // one tag, and a role id outside 0..8 matches none of them.
        if(userRoleBean ==null) return  false;

        return  userRoleBean.getRoleId()== UserRoleType.BRAND.tag? true:false;
    }
    /**
     *      判断是否是店铺类型
     * @return true: is Store Role, false: is not Store Role or null
     */
    public  static boolean isStore(UserRoleBean userRoleBean){
        if(userRoleBean ==null) return  false;

        return  userRoleBean.getRoleId()== UserRoleType.STORE.tag? true:false;
    }

    /**
     * @return true: is KOL Role, false: is not KOL Role or null
     */
    public  static boolean isKOL(UserRoleBean userRoleBean){
        if(userRoleBean ==null) return  false;

        return  userRoleBean.getRoleId()== UserRoleType.KOL.tag? true:false;
    }

    /**
     * @return true: is PhotoGrapher Role, false: is not PhotoGrapher Role or null
     */
    public  static boolean isPhotoGrapher(UserRoleBean userRoleBean){
        if(userRoleBean ==null) return  false;
        return  userRoleBean.getRoleId()== UserRoleType.PHOTO_GRAHPER.tag? true:false;
    }
}
