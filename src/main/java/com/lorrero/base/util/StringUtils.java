/*
 * Static helpers tied to the app context: typed reads and writes to one private SharedPreferences
 * file named "global", text checks and number parsing, display formatting for counts, money,
 * durations and times, and a small JSON cache kept as files in the app's files directory. strToInt
 * relies on isInt, which relies on isNumeric, so a string must parse as a long and then fit int
 * range. storeShortContent and getShortContent share a file name under getFilesDir, and every
 * context use goes through AppContextHolder, which must be set first.
 */
package com.lorrero.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lorrero.base.R;
import com.facebook.common.util.Hex;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.context.AppContextHolder;

public class StringUtils {



    /**
     * Only animators extending SimpleItemAnimator are changed; a null or other animator is left
     * alone, and an animator set later with setItemAnimator does not inherit this setting, so call
     * it afterwards.
     */
    public static void disableNotifyItemChangedAnimator(RecyclerView recyclerView) {
        //  Item刷新时，关闭淡入淡出动画
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * 保存布尔值
     * @param key
     * @param value
     */
    public static void saveBoolean(String key, boolean value) {
        // Every save and get here uses the same "global" file, so keys of all types share one
        // namespace; commit writes to disk on the calling thread before returning.
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * 获取布尔值
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        // Reading a key that was stored under another type, such as one written by saveString,
        // throws ClassCastException instead of returning the default.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 保存字符串值
     * @param key
     * @param value
     */
    public static void saveString(String key, String value) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取字符串值
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 保存int
     * @param key
     * @param value
     */
    public static void saveInteger(String key, int value) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 获取int
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getInteger(String key, int defaultValue) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("global", Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Rounding to hundreds picks the unit: 1234 gives round(12.34)=12, so "1.2K"; 999950 gives
     * round(9999.5)=10000, so "1.0M" instead of "1000.0K". Values below 1000, negatives included,
     * print unchanged, and the decimal mark follows the default locale.
     */
    public static String numString(int value) {
        //小于1000直接显示
        if (value < 1000) {
            return value + "";
        }

        //小于1000000以K显示
        if (Math.round(value / 100.0) < 10000) {
            return String.format("%.1f", value / 1000.0f) + "K";
        }

        return String.format("%.1f", value / 1000000.0f) + "M";
    }

    /**
     * Hashes the text's bytes in the platform default charset and returns 32 upper-case hex
     * digits; any exception yields an empty string.
     */
    public static String getMD5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return Hex.encodeHex(md5.digest(text.getBytes()), false).toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Non-numeric text and values outside int range, like "3000000000", give 0, so a result of 0
     * cannot tell bad input from a real zero.
     */
    public static int strToInt(String value) {
        if (isInt(value)) {
            return Integer.parseInt(value);
        } else {
            return 0;
        }
    }

    //验证是否为整数
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean resultNumeric = true;

        try {
            Long.parseLong(str);
        } catch (Throwable e) {
            resultNumeric = false;
        }

        return resultNumeric;
    }

    /**
     * 验证是否为int类型的
     *
     * @param value
     */
    public static boolean isInt(String value) {
        return isNumeric(value) && Long.valueOf(value) <= Integer.MAX_VALUE && Long.valueOf(value) >= Integer.MIN_VALUE;
    }

    public static boolean isBoolean(String value) {
        return Boolean.parseBoolean(value);

    }


    /**
     * 验证是否为int类型或者float类型
     *
     * @param value
     */
    public static boolean isDoubleOrFloat(String value) {

        if (TextUtils.isEmpty(value)) {
            return false;
        }

        try {
            // Double.parseDouble also accepts forms like "1e3", "NaN" and "Infinity", so these
            // count as valid.
            double aDouble = Double.parseDouble(value);
        } catch (Throwable e) {
            return false;
        }


        return true;
    }


    /**
     * 读取短文本
     *
     * @param file
     * @return
     */
    private static String getShortContent(File file) {

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            StringBuilder content = new StringBuilder();
            while (true) {
                // readLine drops line terminators, so a multi-line file comes back joined with no
                // separators; a missing or unreadable file ends in the catch and returns an empty
                // string.
                String line = reader.readLine();
                if (line != null) {
                    content.append(line);
                } else {
                    break;
                }
            }
            return content.toString();
        } catch (IOException e) {//ignore exception
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {//ignore exception
                }
            }
        }
        return "";
    }


    /**
     * Rejects null, empty, and any text containing an ASCII space; tabs and other whitespace pass.
     */
    public static boolean validNoTrim(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else if (str.contains(" ")) {
            return false;
        }
        return true;
    }


    /**
     * 仅仅只能输入汉字，数字跟英文
     *
     * @param editString
     * @return
     */
    public static boolean validOnlyChineseEnglishAndNumber(String editString) {
        if (TextUtils.isEmpty(editString)) {
            return false;
        }

        // matches needs the whole string to fit, so one character outside ASCII letters, digits
        // and the U+4E00 to U+9FA5 ideograph range fails it, including full-width digits and
        // Chinese punctuation.
        if (editString.matches("^[a-zA-Z0-9\\u4E00-\\u9FA5]+")) {
            return true;
        }
        return false;
    }


    /**
     * 是否为图片标签允许的特殊符号
     *
     * @param editString
     * @return
     */
    public static boolean validOnlyFeedImageTagSpecialSymbols(String editString) {
        if (TextUtils.isEmpty(editString)) {
            return false;
        }
        // Compares the entire string, so it passes only when the input is exactly one of these six
        // symbols, the full-width colon included.
        if (editString.equalsIgnoreCase("-")
                || editString.equalsIgnoreCase("'")
                || editString.equalsIgnoreCase("&")
                || editString.equalsIgnoreCase(" ")
                || editString.equalsIgnoreCase(":")
                || editString.equalsIgnoreCase("：")
                ) {
            return true;
        }
        return false;
    }

    /**
     * 手机号码判断
     *
     * @param phoneNumber
     * @return
     */
    public static boolean validPhoneNumber(String countryCode, String phoneNumber) {

        boolean result;

        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }


        // A null or other country code goes to Android's general Patterns.PHONE check. For +86 the
        // number must be 11 digits: 1, then 3, 4, 5, 7 or 8, then nine digits, e.g. 13812345678.
        if (TextUtils.equals(countryCode, "+86")) {
            //验证手机号的正确性
            result = phoneNumber.matches("^1(3|5|7|8|4)\\d{9}");
        } else {
            //验证海外手机号
            result = Patterns.PHONE.matcher(phoneNumber).matches();
        }
        return result;
    }



   /**
    * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and renders it relative to now at
    * minute resolution, e.g. "5 minutes ago"; text that fails to parse is returned unchanged.
    */
   public static CharSequence getRelativeTime(String time) {
       SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        CharSequence timeStr = time;
        try {
            Date add = simpleDateFormat.parse(time);
            timeStr = android.text.format.DateUtils.getRelativeTimeSpanString(add.getTime(),System.currentTimeMillis(),android.text.format.DateUtils.MINUTE_IN_MILLIS);
        } catch (ParseException e) {

        }

        return timeStr;
    }

    /**
     * Gaps of one minute or less, and future times, give a fixed "just now" text, in Chinese when
     * the default language is Chinese.
     */
    public static CharSequence getRelativeTime(long add) {
        if (System.currentTimeMillis() - add > android.text.format.DateUtils.MINUTE_IN_MILLIS) {
            return android.text.format.DateUtils.getRelativeTimeSpanString(add,System.currentTimeMillis(),android.text.format.DateUtils.MINUTE_IN_MILLIS);
        }else if (Locale.CHINA.getLanguage().equals(Locale.getDefault().getLanguage())){
            return "刚刚";
        }else {
            return "just now";
        }
    }

    /**
     * A null content deletes the cache file, so a later getShortContent finds nothing; otherwise
     * JsonUtil turns the object into JSON that overwrites the file named cacheName.
     */
    public static void storeShortContent(String cacheName, Object content) {
        if(content == null){
            new File(AppContextHolder.getContext().getFilesDir(), cacheName).delete();
        }else {
            String json = JsonUtil.instance2JsonStr(content);
            storeShortContent(new File(AppContextHolder.getContext().getFilesDir(), cacheName), json);
        }
    }

    /**
     * 储存文本文件
     *
     * @param file
     * @param content
     */
    private static void storeShortContent(File file, String content) {
        // FileWriter truncates any existing file; IOExceptions are caught here so callers see
        // none, and close runs in finally either way.
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(content);
        } catch (IOException e) {//ignore exception
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {//ignore exception
                }
            }
        }
    }

    /**
     * Reads the file written by storeShortContent and builds a T with Gson; a missing file reaches
     * Gson as an empty string. A Type, unlike a Class, can carry generic arguments such as a
     * list's element type.
     */
    public static <T> T getShortContent(String cacheName, Type type) {
        String shortContent = getShortContent(new File(AppContextHolder.getContext().getFilesDir(), cacheName));
        if(BuildConfigUtils.isCanDebug()) {
            new StringBuilder().append("getShortContent: ").append(shortContent);
        }
        return new GsonBuilder().serializeNulls().create().fromJson(shortContent, type);
    }
    /**
     * 3725 splits into 1 hour, 2 minutes, 5 seconds and gives "1:02'05\""; 125 has no hours and
     * gives "02'05\"".
     */
    public static String readableDuration(int durationInSeconds){
        long seconds = durationInSeconds % 60;
        long minutes = (durationInSeconds / 60) % 60;
        long hours = durationInSeconds / 3600;

        if (hours  > 0){
            return String.format("%d:%02d'%02d\"", hours, minutes, seconds);
        }else {
            return String.format("%02d'%02d\"", minutes, seconds);
        }
    }

    /**
     * Calendar months count from 0, hence the +1 before year, month and day fill the string
     * resource; text that fails to parse comes back as given.
     */
    public static String getReadableTime(Context context , String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        try {
            Date parse = simpleDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(parse.getTime());
            return context.getResources().getString(R.string.car_sold_time, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 将秒数格式化为剩余时间
     * @return [天数 天 ]HH:mm:ss
     */
    public static StringBuilder getDistanceTime_HH_mm_ss(StringBuilder str , long time){
        // A passed builder is cleared and reused, so the same object is returned; null gets a new
        // one. Zero or negative time returns it empty.
        if(str == null){
            str = new StringBuilder();
        }else {
            str.delete(0,str.length());
        }
        if(time <= 0){
            return str;
        }
        // Built right to left by inserting at index 0: seconds, minutes, then hours, each padded
        // to two digits. For 90061 that is 01, 01 and 90061/3600%24 = 1, so "01:01:01".
        long second = time % 60;
        if(second < 10){
            str.insert(0,"0"+second);
        }else {
            str.insert(0,second);
        }
        str.insert(0,":");
        long minute = time / 60 % 60;
        if(minute < 10){
            str.insert(0,"0"+minute);
        }else {
            str.insert(0,minute);
        }
        str.insert(0,":");
        long hourOfDay = time / 3600 % 24;
        if(hourOfDay < 10){
            str.insert(0,"0"+hourOfDay);
        }else {
            str.insert(0,hourOfDay);
        }
        long day;
        // Days prefix the clock only when at least one; 90061 holds one day, giving "1 天
        // 01:01:01".
        if((day = time / 24/ 60 / 60 ) <= 0){
            return str;
        }

        str.insert(0,day+" 天 ");

        return str;
    }

    /**
     * 将金额每三位用","分隔
     * @param cost 金额
     * @return
     */
    public static String getCostString(int cost) {
        //将cost转化为String
        String inputText = String.valueOf(cost);
        StringBuilder   currentString = new StringBuilder();
        //将cost的String类型分割
        for (int i = inputText.length() - 1,count = 0; i >= 0 ; i--) {
            count++;
            //从末位开始逐个插入到前面
            currentString.insert(0, inputText.charAt(i));
            //每三个数字在前面插入","
            if (count % 3 == 0 && i != 0) {
                currentString.insert(0, ",");
            }
        }
        return currentString.toString();
    }
}
