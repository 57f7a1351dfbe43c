/*
 * Nested interfaces group the string codes the ad SDK shares; interface fields are implicitly
 * public static final, so callers read them as BCConstant.BCType.FEED and so on. The groups cover
 * channel, placement type, ordering, style, theme, action and open-mode codes, cache file names,
 * relative HTTP paths, and the query parameter keys and fixed values sent with requests.
 */
package cn.zenvabex.bc.constant;

public class BCConstant {


    public interface BCChannelCode{
        String ALL = "all";
        String HOT = "c1";
        String POSTS = "c2";
    }

    /**
     * Placement type codes. For some entries the field name and its string differ (FOUCS_24 holds
     * "24_FOCUS", FOOT_BAN holds "F_BANNER"), so any match against incoming data must use the
     * value, not the field name.
     */
    public interface BCType{

        //开屏跳过图
        String PAUSE_IMG = "PAUSE_IMG";

        //贴片
        String T_FOCUS = "T_FOCUS";

        //五秒全屏
        String F_OPEN = "F_OPEN";

        //24秒焦点图
        String FOUCS_24 = "24_FOCUS";

        //大图切换
        String M_BANNER = "M_BANNER";

        //底部banner
        String FOOT_BAN = "F_BANNER";

        //全屏视频
        String F_VIDEO = "F_VIDEO";

        //feed流
        String FEED = "FEED";

        //鸡蛋广告
        String E_VIDEO = "E_VIDEO";

        //交互视频
        String E_PAY = "E_PAY";

        //浮标
        String FLOAT = "FLOAT";

        //系统皮肤
        String S_SKIN = "S_SKIN";

    }

    /**
     * Two ordering values, front-to-back and back-to-front, per the comments below.
     */
    public interface Pattern{

        //自上而下，从前至后
        String TOP_DOWN = "top_down";

        //从下至上，从后至前
        String BOTTOM_UP = "bottom_up";
    }

    /**
     * Style codes for the media form of a creative. HEAT's string is "HEAT_BTN", and FEED carries
     * the same "FEED" string as BCType.FEED, so a bare string alone cannot tell which group it
     * came from.
     */
    public interface BCStyleCode{
        String MP4 = "MP4";

        String TEXT = "TEXT";

        String IMG = "IMG";

        String GIF = "GIF";

        String HEAT = "HEAT_BTN";

        String H5 = "H5";

        String FEED = "FEED";
    }

    /**
     * Theme codes mix uppercase (MP4, H5) with lowercase layout names, so a value must be matched
     * exactly as written here.
     */
    public interface BCThemeCode{

        String MP4 = "MP4";

        String H5 = "H5";

        //大图
        String BIG_IMG = "big_img";
        //小图
        String SMALL_IMG = "small_img";
        //图片切换
        String MULT_IMG = "mult_img";
        //图片翻转
        String TURN_IMG = "turn_img";

        //比较小的大图
        String BIG_IMG43 = "big_img43";

        //app下载
        String APP_D = "app_d";

    }

    /**
     * Action codes for what a tap does. The two playback modes use shortened strings ("V_HALF",
     * "V_ALL") that differ from their field names.
     */
    public interface BCActionCode{
        //下载安装
        String DOWN = "DOWN";
        //下载后唤端
        String APP_I = "APP_I";
        //唤端
        String OP_I = "OP_I";
        //跳转
        String OP_O = "OP_O";
        //跳转落地
        String OP_A = "OP_A";

        //跳转电话
        String CALL = "CALL";

        //半屏播放
        String VIDEO_HALF = "V_HALF";

        //全屏播放
        String VIDEO_ALL = "V_ALL";

        //播放视频
        String VIDEO = "VIDEO";

        //声音播报
        String SOUND = "SOUND";

    }

    /**
     * Open-screen display modes, stored as lowercase strings.
     */
    public interface BCOpenThemeCode{

        String FULL = "full";

        String HALF = "half";

    }

    /**
     * Cache names: a folder name, the file names used for each cached payload, and the suffix for
     * saved files.
     */
    public interface BCFileConstant{

        //广告缓存文件夹名称
        String FILE_CONSTANT_FILE_FOLDER = "bc";
        //广告开屏缓存
        String FILE_CONSTANT_OPEN = "open";
        //广告全屏，焦点合并缓存
        String FILE_CONSTANT_OPEN_PRO = "openPro";

        //广告轮播缓存
        String FILE_CONSTANT_BC_LIST = "bclist";

        //广告params缓存
        String FILE_CONSTANT_PARAMS = "params";

        //文件保存的后缀
        String CACHE_FILE_SUFFIX = ".txt";
    }

    /**
     * Endpoint paths each begin with a slash, so they are meant to be joined to a base address.
     */
    public interface BCHttpConstant{
        //初始化
        String URL_FOR_INIT = "/init";

        //广告请求接口
        String URL_FOR_AD = "/getAd";

        //广告展示
        String URL_FOR_SHOW = "/show";

        //广告点击
        String URL_FOR_CLICK = "/click";

        //feed流广告请求
        String URL_FOR_FEED = "/feed";
    }

    /**
     * Mostly query parameter keys, plus fixed values such as the NET_TYPE_* strings, which are the
     * possible values sent under the NET key.
     */
    public interface BCAppConstant {
        //sdk版本
        String SDK_VERSION = "1.1.0";

        /**
         * The refresh flags are the strings "0" and "1", not numbers or booleans.
         */
        String REFRESH_SELF = "0";

        String REFRESH_DATA_STRATEGY = "1";  //渠道启动刷新计数 不需要就是0 需要就是1

        //三个参数的加解密的密钥
        String ENCODE_KEY = "changeme";

        //应用包名
        String PID = "pid";

        //渠道
        String CHANNEL = "channel";

        //版本号
        String VERSION = "version";

        //sdk版本
        String SDKV = "sdkv";

        //系统版本
        String OS = "os";

        //系统版本号
        String OSV = "osv";

        //手机品牌
        String BRAND = "brand";

        //手机型号
        String MOBILE = "mobile";

        //用户id
        String USERID = "userId";

        //用户名称
        String USERNAME = "userName";

        //ua
        String UA = "ua";

        //广告位置
        String AREA = "area";

        //应用id
        String APPID = "appId";

        //运营商
        String OPE = "ope";

        //网络
        String NET = "net";
        //WIFI
        String NET_TYPE_WIFI = "WIFI";
        //4G
        String NET_TYPE_4G = "4G";
        //3G
        String NET_TYPE_3G = "3G";
        //2G
        String NET_TYPE_2G = "2G";
        //网络连接
        String NET_TYPE_CELLAR = "CELLAR";
        //无网络
        String NET_TYPE_NONE = "NONE";

        //系统来源
        String SOURCE = "source";

        /**
         * The keys from here on have no comments, and several go out under short names that differ
         * from the field, such as MAC as "mc" and WIDTH as "w".
         */
        String PLANID = "planId";

        String MAC = "mc";

        String IP = "ip";

        String ANDROID_ID = "androidid";

        String ANDROID_IMEI = "androidimei";

        String OAID = "oaid";

        String CAR = "car";

        String WIDTH = "w";

        String HEIGHT = "h";
    }


}
