package app.user.api;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.user.bean.CheckPhoneResponse;

import fa.i_2;

import xe.c_2;
import xe.e_2;
import xe.f_2;
import xe.o_2;
import xe.t_2;

public interface UserRegisterApi {
    @e_2
    @o_2("user/updateUserInfo")
    i_2<Base<Boolean>> updateUserInfo(@c_2("nickname") String nickname, @c_2("uid") int uid, @c_2("avatar") String avatar, @c_2("openId") String openId, @c_2("unionId") String unionId, @c_2("accessToken") String accessToken);

    @e_2
    @o_2("user/registerWithPhone")
    i_2<Base<User>> registerWithPhone(@c_2("nickname") String nickname, @c_2("avatar") String avatar, @c_2("phone") String phone, @c_2("zone") String zone, @c_2("md5Pwd") String md5Pwd);

    @e_2
    @o_2("user/registerWithWechat")
    i_2<Base<User>> registerWithWechat(@c_2("nickname") String nickname, @c_2("avatar") String avatar, @c_2("openId") String openId, @c_2("unionId") String unionId, @c_2("accessToken") String accessToken, @c_2("sex") Integer sex);

    @f_2("user/checkIfNicknameIsExist")
    i_2<Base<Boolean>> checkNicknameExists(@t_2("nickname") String nickname);

    @f_2("user/checkIfPhoneIsUsed")
    i_2<Base<CheckPhoneResponse>> checkPhoneUsed(@t_2("zone") String zone, @t_2("phone") String phone);

    @f_2("user/getVerifyCode")
    i_2<Base<Object>> getVerifyCode(@t_2("zone") String zone, @t_2("phone") String phone);

    @e_2
    @o_2("user/register")
    i_2<Base<User>> register(@c_2("nickname") String nickname, @c_2("avatar") String avatar, @c_2("zone") String zone, @c_2("phone") String phone, @c_2("md5Pwd") String md5Pwd, @c_2("openId") String openId, @c_2("unionId") String unionId, @c_2("accessToken") String accessToken, @c_2("sex") Integer sex);
}
