package app.user.api;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.user.bean.OneKeyLoginUserResponse;

import fa.i_2;

import retrofit2.Call;

import xe.c_2;
import xe.e_2;
import xe.f_2;
import xe.o_2;
import xe.t_2;

public interface UserLoginApi {
    @e_2
    @o_2("user/loginByOfficialPhone")
    i_2<Base<User>> loginByOfficialPhone(@c_2("phone") String phone, @c_2("zone") String zone, @c_2("md5Pwd") String md5Pwd);

    @e_2
    @o_2("user/loginByLorreroId")
    i_2<Base<User>> loginByAccountId(@c_2("lorreroId") String accountId, @c_2("md5Pwd") String md5Pwd);

    @e_2
    @o_2("user/loginByPhone")
    i_2<Base<User>> loginByPhone(@c_2("phone") String phone, @c_2("zone") String zone, @c_2("md5Pwd") String md5Pwd, @c_2("code") String code);

    @e_2
    @o_2("user/loginByWechat")
    i_2<Base<User>> loginByWechat(@c_2("openId") String openId, @c_2("accessToken") String accessToken, @c_2("unionId") String unionId);

    @f_2("logOffUsers/cancel")
    Call<Base<Object>> cancelLogOff(@t_2("token") String token);

    @f_2("user/loginByPhoneAuth")
    i_2<Base<OneKeyLoginUserResponse>> loginWithAccessToken(@t_2("accessToken") String accessToken);
}
