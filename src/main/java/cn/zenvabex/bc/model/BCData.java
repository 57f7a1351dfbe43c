package cn.zenvabex.bc.model;

import java.io.Serializable;
import java.util.List;

/**
 * One ad as the ad server sends it (a JSON list of these; field names are the JSON keys).
 * Serializable, because MediaPlayActivity passes it in an Intent.
 */
public class BCData implements Serializable {

    public String planId;
    /** 广告位，如 all.F_OPEN */
    public String space;
    /** 广告类型，见 BCConstant.BCType */
    public String type;
    /** 素材样式，见 BCConstant.BCStyleCode */
    public String adStyle;
    public String channelCode;
    /** 点击动作，见 BCConstant.BCActionCode */
    public String actionCode;
    public String clickTarget;
    public String deeplink;
    public String androidLink;
    public String androidInfoPage;
    public String phoneNo;
    public String basePath;
    public String shareUrl;
    public String shareTitle;
    public String customAlias;
    /** 开屏主题，见 BCConstant.BCOpenThemeCode */
    public String splashTheme;
    public String level;
    /** 开屏数据刷新间隔（秒） */
    public int reopen;
    /** 展示时长（秒） */
    public int second;
    public int position;
    public int width;
    public int height;
    /** 过期时间（毫秒） */
    public long expireDate;
    public List<String> impLink;
    public List<String> clkLink;
    public List<String> dpLink;
    public BCContent content;

    public boolean isShowed;
    public boolean isClicked;

    /**
     * 素材内容
     */
    public static class BCContent implements Serializable {
        public String title;
        public String url;
        public String fileName;
        public String coverFile;
        public String videoUrl;
        /** 展示样式，见 BCConstant.BCThemeCode */
        public String theme;
        public int cwidth;
        public int cheight;
        public int vwidth;
        public int vheight;
    }
}
