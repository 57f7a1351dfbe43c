/*
 * Static helpers shared by the feed views: resource-ID lookup by name within the app package,
 * dp/px conversion, lenient number parsing, time formatting, DES/ECB decryption of hex text, and
 * int/long storage in one SharedPreferences file named "bc". getGifHtml and isLoadedGif both ask
 * MediaManager for the local file behind a URL and treat a missing file as "not loaded". The
 * cache-time pair setCacheStareTime/getCacheEndTime stores and reads a long under a caller-chosen
 * key in that same file. None of the methods keep state between calls other than that preferences
 * file and one shared date formatter.
 */
package cn.zenvabex.bc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import cn.zenvabex.bc.manager.MediaManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Utils {

    /**
     * Every preferences helper here opens this one file, so all keys share one namespace; a key
     * must be read back with the getter of the type it was written with, since SharedPreferences
     * throws ClassCastException on a type mismatch.
     */
    private static final String PREFERENCE_NAME = "bc";
    /**
     * Produces dates such as 2-digit month and day with 4-digit year, e.g. a March 5th date
     * formats as "yyyy-03-05"; the single instance is shared by all callers.
     */
    private static SimpleDateFormat YEARMONTHDAY = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Turns a hex string of DES ciphertext into plain text: hex is decoded two characters per
     * byte, the bytes are decrypted with a key built from a fixed string, and the result is read
     * as UTF-8; any crypto failure is thrown to the caller.
     */
    public static String decrypt_des_ecb(String message_ciphertext_hex)
            throws Exception
    {
        String key = "DES_KEY_PLACEHOLDER";
        byte[] keyBytes = key.getBytes();
        // DESKeySpec uses only the first 8 bytes of the key array (getBytes uses the platform
        // default charset), and throws if fewer than 8 are present.
        DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
        // With ECB and PKCS5 padding the decoded ciphertext length must be a multiple of 8 bytes,
        // otherwise doFinal throws; the padding is stripped from the result.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);

        char[] cipher_text_char_hex = message_ciphertext_hex.toCharArray();
        int len = cipher_text_char_hex.length;
        // Each byte comes from two hex characters, so the array is half the text length; an
        // odd-length string makes the loop read one past the end at i + 1 and throw.
        byte[] cipher_text_byte = new byte[len >> 1];

        int i = 0;
        int bIndex = 0;
        while (i < len) {
            // Example for "4a": '4' gives 4 shifted to 64, 'a' gives 10, OR yields 74, stored as
            // byte 0x4A.
            int high = Character.digit(cipher_text_char_hex[i], 16) << 4;
            int low = Character.digit(cipher_text_char_hex[i + 1], 16);
            int value = high | low;
            cipher_text_byte[bIndex] = (byte) (value & 0xFF);
            i += 2;
            bIndex++;
        }

        byte[] decryptedData = cipher.doFinal(cipher_text_byte);
        String decrypted_hex = null;
        decrypted_hex = new String(decryptedData, "utf8");
        return decrypted_hex;
    }
    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue dip或dp值
     */
    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private static String formatCurrrentDate() {
        Calendar cal = Calendar.getInstance();
        return YEARMONTHDAY.format(cal.getTime());
    }

    /**
     * Like the other getXxxId helpers, resolves a resource by name inside this app's package;
     * getIdentifier returns 0 when no resource of that name and type exists.
     */
    public static int getAnimId(Context context, String ident) {
        return context.getResources().getIdentifier(ident, "anim", context.getPackageName());
    }

    public static int getArrayId(Context context, String ident) {
        return context.getResources().getIdentifier(ident, "array", context.getPackageName());
    }

    /**
     * 获取接口请求缓存过期
     */
    public static long getCacheEndTime(String name,Context context) {
        // Returns the long stored under name by setCacheStareTime, or 0 when the key has never
        // been written.
        long time = 0;
        SharedPreferences preferences;
        preferences = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_APPEND);
        time = preferences.getLong(name, 0);
        return time;
    }

    public static int getColorId(Context context, String ident) {
        return context.getResources().getIdentifier(ident, "color", context.getPackageName());
    }

    public static int getDrawableId(Context context, String ident) {
        return context.getResources().getIdentifier(ident, "drawable", context.getPackageName());
    }

    public static String getGifHtml(Context context,String url,boolean isFullLink){
        if(StringUtils.getInstance().isNullOrEmpty(url)){
            return "";
        }
        MediaManager mediaManager = new MediaManager();
        mediaManager.setMediaPath(url);
        String path =mediaManager.getLocalPath();
        if(StringUtils.getInstance().isNullOrEmpty(path) || !new File(path).exists()){
            return "";
        }
        String gifHtml = "";
        if(isFullLink){
            gifHtml = "<head> <meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "<body style=\"max-width:100%;max-height:100%;margin:0 auto\"><img src=\""+ "file://" + path +"\"" +
                    "width=100% height=100%" +
                    "/></body></head>\n";
        }else{
            gifHtml = "<head> <meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "<body style=\"max-width:100%;max-height:100%;margin:0 auto\"><img src=\""+ "file://" + path +"\"" +
                    "width=100%" +
                    "/></body></head>\n";
        }
        return gifHtml;
    }

    /**
     * Falls back to -1 for empty or unparseable text; use the two-argument form when -1 is a valid
     * value.
     */
    public static double getDouble(String cchannel) {
        return getDouble(cchannel,-1);
    }

    public static double getDouble(String cchannel,double defaultV) {
        if(StringUtils.getInstance().isNullOrEmpty(cchannel)){
            return defaultV;
        }
        double channel = defaultV;
        // A parse failure leaves channel at defaultV, so "abc" returns the default instead of
        // throwing.
        try{
            channel = Double.parseDouble(cchannel);
        }catch (NumberFormatException e){

        }
        return channel;
    }

    public static int getId(Context context, String ident) {
        return context.getResources().getIdentifier(ident, "id", context.getPackageName());
    }

    public static int getInteger(String cchannel) {
        return getInteger(cchannel, -1);
    }

    /**
     * Integer.valueOf accepts only a plain integer, so "12.5" or " 12" return defaultV rather than
     * a rounded or trimmed value.
     */
    public static int getInteger(String cchannel,int defaultV) {
        if(StringUtils.getInstance().isNullOrEmpty(cchannel)){
            return defaultV;
        }
        int channel = defaultV;
        try{
            channel = Integer.valueOf(cchannel);
        }catch (NumberFormatException e){

        }
        return channel;
    }

    public static int getLayoutId(Context context, String ident) {
        return context.getResources().getIdentifier(ident, "layout", context.getPackageName());
    }

    public static int getSharedPreferences(String key, Context context, int defaultValue) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public static long getSharedPreferences(String key, Context context, long defaultValue) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public static int getStringId(Context context, String ident) {
        return context.getResources().getIdentifier(ident, "string", context.getPackageName());
    }

    public static int getStyleId(Context context, String ident) {
        return context.getResources().getIdentifier(ident, "style", context.getPackageName());
    }

    /**
     * Only the fully mounted state counts; read-only mounts and every other state return false.
     */
    public static boolean isExistSDCard() {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        } else return true;
    }

    /**
     * Same existence check as getGifHtml, reporting whether the media for url already has a local
     * file.
     */
    public static boolean isLoadedGif(String url) {
        MediaManager mediaManager = new MediaManager();
        mediaManager.setMediaPath(url);
        String path =mediaManager.getLocalPath();
        if(StringUtils.getInstance().isNullOrEmpty(path) || !new File(path).exists()){
            return false;
        }else {
            return true;
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 300 px at density 3 gives 100 + 0.5, truncated to 100 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Formats seconds as "mm:ss" below one hour and "h:mm:ss" above; zero or negative input gives
     * "00:00" and 100 hours or more gives "99:59:59".
     */
    public static String secToTime(long time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // intValue keeps only the low 32 bits of the long, so values outside int range wrap before
        // formatting.
        int temp = new Long(time).intValue();
        if (temp <= 0) {
            return "00:00";
        } else {
            minute = temp / 60;
            if (minute < 60) {
                second = temp % 60;
                timeStr = unitFormat(minute, false) + ":" + unitFormat(second, false);
            } else {
                // Example: 3725 s gives minute 62, hour 1, minute 2, second 3725 - 3600 - 120 = 5,
                // formatted as "1:02:05" because the hour is not zero-padded.
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = temp - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour, true) + ":" + unitFormat(minute, false) + ":" + unitFormat(second, false);
            }
        }
        return timeStr;
    }


    /**
     * 设置接口请求缓存过期
     */
    public static boolean setCacheStareTime(String name, long value,Context context) {
        boolean ret = false;
        SharedPreferences sp = context
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;
        edit = sp.edit();
        edit.putLong(name, value);
        // commit writes synchronously and returns whether the write succeeded.
        ret = edit.commit();
        return ret;
    }

    public static boolean setSharedPreferences(String key, int value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean setSharedPreferences(String key, long value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * Pads 0–9 with a leading "0" unless isZero is true, in which case the digit is returned
     * alone; negatives and values of 10 or more are printed unchanged, e.g. (7, false) gives "07"
     * and (7, true) gives "7".
     */
    public static String unitFormat(int i, boolean isZero) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            if (isZero) {
                retStr = "" + Integer.toString(i);
            } else {
                retStr = "0" + Integer.toString(i);
            }
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
