package app.user.api;

import com.lorrero.base.module.rest.Base;
import com.lorrero.user.bean.FollowState;
import com.lorrero.user.bean.PushSet;
import com.lorrero.user.bean.UnRead;

import fa.i_2;

import retrofit2.Call;

import xe.c_2;
import xe.e_2;
import xe.f_2;
import xe.o_2;
import xe.t_2;

public interface UserSettingsApi {
    @o_2("/followers/follow")
    Call<Base<FollowState>> followUser(@t_2("fuid") String fuid, @t_2("type") int type);

    @f_2("user/bindWechat")
    Call<Base<Object>> bindWechat(@t_2("openId") String openId, @t_2("unionId") String unionId, @t_2("accessToken") String accessToken);

    @f_2("user/cancelWechatBinding")
    Call<Base<Object>> cancelWechatBinding(@t_2("openId") String openId);

    @f_2("user/checkIfNicknameIsExist")
    i_2<Base<Boolean>> checkNicknameExists(@t_2("nickname") String nickname);

    @f_2("/pushNotification/setting")
    Call<Base<PushSet>> getPushSettings();

    @f_2("/user/notifySummary")
    Call<Base<UnRead>> getNotifySummary();

    @f_2("user/logout")
    Call<Base<Object>> logout(@t_2("uid") int uid);

    @f_2("user/updatePhone")
    i_2<Base<Object>> updatePhone(@t_2("phone") String phone, @t_2("zone") String zone, @t_2("bindType") int bindType);

    @f_2("/pushNotification/set")
    Call<Base<Boolean>> setPushNotification(@t_2("key") String key, @t_2("value") int value);

    @e_2
    @o_2("user/updatePwd")
    Call<Base<Object>> updatePassword(@c_2("old_md5_pwd") String oldMd5Pwd, @c_2("new_md5_pwd") String newMd5Pwd);

    @e_2
    @o_2("/user/updateAvatar")
    i_2<Base<Boolean>> updateAvatar(@c_2("uid") int uid, @c_2("avatar") String avatar);

    @e_2
    @o_2("/user/updateIntro")
    i_2<Base<Object>> updateIntro(@c_2("intro") String intro);

    @e_2
    @o_2("user/updateLorreroId")
    i_2<Base<Object>> updateAccountId(@c_2("lorreroId") String accountId);

    @e_2
    @o_2("/user/updateLocation")
    Call<Base<Boolean>> updateLocation(@c_2("location") String location);

    @e_2
    @o_2("/user/updateNickname")
    i_2<Base<Boolean>> updateNickname(@c_2("uid") int uid, @c_2("nickname") String nickname);

    @e_2
    @o_2("/user/updateSex")
    Call<Base<Boolean>> updateSex(@c_2("sex") int sex);
}
