/*
 * Static helpers for Android file work: copying files and folders by stream or channel, recursive
 * deletion and sizing, reading and writing text, saving a downloaded response body, and building
 * app folders under the external cache directory. Most path helpers start from getBasePath, which
 * caches the resolved folder in sBasePath on first use, and then create missing folders with
 * fileMkdirs. Image type detection reads the first 8 bytes of a file and matches them against byte
 * prefixes through compare. Native library checks look in the app's nativeLibraryDir first and
 * then fall back to the class loader's library folders, read by reflection.
 */
package com.lorrero.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.R;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.List;

import app.context.AppContextHolder;

import okhttp3.ResponseBody;

public class FileUtils {

    public static final String CAMERA_PATH = "/Picutres/";

    /**
     * Filled lazily by getBasePath. An empty value means no external cache directory was found on
     * the last lookup, so the next call tries again.
     */
    protected static String sBasePath;
    private static final String APP_NAME = "LORRERO";
    private static final String TAG = "FileUtils";


    /**
     * Writes each byte as two lowercase hex digits and pads values below 0x10 with a zero, so
     * {0x0A, 0xFF} gives "0aff". A null or empty array returns null, not an empty string.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString gives
            // "ff" rather than the sign-extended "ffffffff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /**
     * Reaches the class loader's pathList field on its superclass by reflection, then the
     * nativeLibraryDirectories field of DexPathList, and checks each listed folder for a file
     * named so_name. Any reflection, cast or access failure is caught and printed, and the result
     * is false.
     */
    private static boolean checkSoByDynamic(Context context, String so_name) {
        try {
            ClassLoader pathClassLoader = context.getClassLoader();
            Class<?> classBaseDexClassLoader = pathClassLoader.getClass().getSuperclass();
            Field field = classBaseDexClassLoader.getDeclaredField("pathList");
            field.setAccessible(true);
            Object pathListObj = field.get(pathClassLoader);

            Class<?> classPathList = Class.forName("dalvik.system.DexPathList");
            Field filedNativeLibraryDirectories = classPathList.getDeclaredField("nativeLibraryDirectories");
            filedNativeLibraryDirectories.setAccessible(true);
            // The field is cast to a List on API 23 and later and to an array before that. A cast
            // that does not match the runtime type throws, and the method then returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<File> directories = (List<File>) filedNativeLibraryDirectories.get(pathListObj);
                for (File file : directories) {
                    String tempPath = file.getAbsolutePath() + "/" + so_name;
                    File libFile = new File(tempPath);
                    if (libFile.exists()) {
                        return true;
                    }
                }
            } else {
                File directories[] = (File[]) filedNativeLibraryDirectories.get(pathListObj);
                for (File file : directories) {
                    String tempPath = file.getAbsolutePath() + "/" + so_name;
                    File libFile = new File(tempPath);
                    if (libFile.exists()) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first check looks for "lib" + so_name, so "foo.so" looks for libfoo.so in
     * nativeLibraryDir. The reflective fallback uses so_name without the prefix. Any throwable
     * leaves the result false.
     */
    public static boolean checkSoExist(Context context, String so_name) {
        boolean result = false;
        try {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, "lib" + so_name);
            result = file.exists();
            if (!result) {
                return checkSoByDynamic(context, so_name);
            }
        } catch (Throwable th) {
        }
        return result;
    }


    /**
     * Returns whether src starts with shouldbe, byte for byte. src must be at least as long as
     * shouldbe, or indexing throws ArrayIndexOutOfBoundsException.
     */
    private static boolean compare(byte[] src, byte[] shouldbe) {
        for (int i = 0; i < shouldbe.length; i++) {
            if (src[i] != shouldbe[i])
                return false;
        }
        return true;
    }



    /**
     * Resolves a content: URI to a path by querying the MediaStore DATA column through the
     * application context's ContentResolver. It returns null for other schemes, for a null cursor,
     * and when there is no first row or no such column. A null argument throws at startsWith.
     */
    public static String contentUriToFile(String contentUri) {
        if (!contentUri.startsWith("content:")) {
            return null;
        }

        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();

        Cursor cursor = contentResolver.query(Uri.parse(contentUri),
                filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        String imagePath = null;
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        if (cursor.moveToFirst() && columnIndex >= 0) {
            imagePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return imagePath;
    }

    /**
     * 复制文件
     * 用输入流和输出流进行复制粘贴
     *
     * @param oldFile 原始地址
     * @param newFile 新文件地址
     */
    public static boolean copy(File oldFile, File newFile) {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            // When oldFile is missing, returns false without creating newFile. An existing newFile
            // is overwritten, not appended to.
            if (oldFile.exists()) {
                inStream = new FileInputStream(oldFile);       // 将文件读为输入流
                fs = new FileOutputStream(newFile);  //  创建字节节点文件输出流
                byte[] buffer = new byte[1444];
                int length;
                int bytesum = 0;
                while ((length = inStream.read(buffer)) != -1) { // 用来判断是否读到文件末尾，文件最后一个字节的下一位会出现 -1
                    bytesum += length;
                    // Prints the running byte count to standard output after every chunk.
                    System.out.println(bytesum);
                    fs.write(buffer, 0, length);
                }
                inStream.close();
                fs.close();
                return true;
            }
            return false;
        } catch (Exception e) {
            System.out.println("error  ");
            e.printStackTrace();
            return false;
        } finally {
            IOUtil.closeIO(inStream, fs);
        }

    }

    /**
     * Copies sourceFile into targetDir as newFileName and returns the source size in bytes, or -1.
     * Each failed precondition sends a localized message to the optional listener and returns
     * before any stream is opened. On success the listener receives the new file's path.
     */
    public static long copyFile(File sourceFile,
                                File targetDir,
                                String newFileName,
                                CopyFileListener listener) {
        if (!sourceFile.exists()) {
            if (listener != null) {
                listener.exception(ResourceUtils.getString(R.string.source_file_not_exist));
            }
            return -1;
        }
        if (!targetDir.exists()) {
            if (listener != null) {
                listener.exception(ResourceUtils.getString(R.string.destination_dir_not_exist));
            }
            return -1;
        }
        if (newFileName == null) {
            if (listener != null) {
                listener.exception(ResourceUtils.getString(R.string.filename_null));
            }
            return -1;
        }

        long copySize = 0;
        FileInputStream fi = null;
        FileOutputStream fo = null;
        try {
            File newFile = new File(targetDir, newFileName);
            fi = new FileInputStream(sourceFile);
            fo = new FileOutputStream(newFile);
            FileChannel in = fi.getChannel();//得到对应的文件通道
            FileChannel out = fo.getChannel();//得到对应的文件通道
            long size = in.size();
            // Transfers from position 0 over the whole source size straight into the output
            // channel, with no user-space buffer.
            in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道
            IOUtil.closeIO(in);
            IOUtil.closeIO(out);
            copySize = size;
            if (listener != null) {
                listener.success(newFile.getPath());
            }
        } catch (FileNotFoundException e) {
            LogUtils.e(e);
            copySize = -1;
        } catch (IOException e) {
            LogUtils.e(e);
            copySize = -1;
        } finally {
            IOUtil.closeIO(fi, fo);
        }
        // I/O failures reach the listener only here, with the generic save-failed message, after
        // finally has closed both streams.
        if (copySize < 0 && listener != null) {
            listener.exception(ResourceUtils.getString(R.string.save_failed));
        }
        return copySize;
    }

    /**
     * Callback for copyFile. exception receives a localized message string, not the exception
     * object.
     */
    public interface CopyFileListener {
        void success(String newFilePath);

        void exception(String message);
    }

    // 复制文件夹
    public static boolean copyFolder(String oldPath, String newPath) {
        try {
            File file = new File(newPath);
            file.mkdirs();//如果文件夹不存在 则建立新文件夹
            // list() returns null when oldPath is missing or not a folder. The
            // NullPointerException that follows is caught below and gives false.
            String[] fileArray = new File(oldPath).list();
            for (int i = 0; i < fileArray.length; i++) {
                File oldFile;
                if (oldPath.endsWith(File.separator)) {
                    oldFile = new File(oldPath + fileArray[i]);
                } else {
                    oldFile = new File(oldPath + File.separator + fileArray[i]);
                }
                if (oldFile.isFile()) {
                    FileInputStream input = new FileInputStream(oldFile);//读入原文件
                    FileOutputStream output = new FileOutputStream(newPath + "/"
                            + oldFile.getName().toString());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                if (oldFile.isDirectory()) {//如果是子文件夹
                    // Subpaths here are joined with "/" while oldFile above uses File.separator;
                    // on Android both are the same character.
                    if (!copyFolder(oldPath + "/" + fileArray[i], newPath + "/" + fileArray[i])) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            System.out.println("复制整个文件夹内容操作出错");
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    //删除指定文件夹下所有文件
    public static boolean delAllFile(String path) {
        boolean flag = false;
        File file = new File(path);
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] fileArray = file.list();
        if (fileArray == null) {
            return flag;
        }
        for (int i = 0; i < fileArray.length; i++) {
            File temp;
            if (path.endsWith(File.separator)) {
                temp = new File(path + fileArray[i]);
            } else {
                temp = new File(path + File.separator + fileArray[i]);
            }
            if (temp.isFile()) {
                // The result of delete is ignored, so a file that cannot be removed does not
                // change the return value.
                temp.delete();
            }
            if (temp.isDirectory()) {
                // delFolder calls delAllFile again on the same subfolder, so each subfolder is
                // listed a second time, by then empty, before it is removed.
                delAllFile(path + "/" + fileArray[i]);//先删除文件夹里面的文件
                delFolder(path + "/" + fileArray[i]);//再删除空文件夹
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Empties folderPath with delAllFile, then deletes the folder itself. Failures are only
     * logged.
     */
    public static void delFolder(String folderPath) {
        try {
            delAllFile(folderPath);   //删除完里面所有内容
            String filePath = folderPath.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete(); //删除空文件夹
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * Deletes a file or a whole folder tree. A file is first renamed to its path plus the current
     * millisecond time, for example b.txt becomes b.txt123456, and the renamed file is deleted. A
     * folder is emptied recursively before its own delete. Errors are logged, not thrown.
     */
    public static void deleteFile(File file) {
        try {
            if (file.exists()) {
                if (file.isFile()) {
                    File f = new File(file.getAbsolutePath() + System.currentTimeMillis());
                    // If the rename fails, f does not exist, so the delete does nothing and the
                    // original file stays.
                    file.renameTo(f);
                    f.delete();
                } else if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            deleteFile(files[i]);
                        }
                    }
                    file.delete();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 创建文件夹
     *
     * @param dirFile 需要创建的文件夹
     */
    public static void fileMkdirs(File dirFile) {
        if (!dirFile.exists()) {
            File fileParent = dirFile.getParentFile();
            fileMkdirs(fileParent);
            LogUtils.d("", dirFile.getName());
            dirFile.mkdir();
        }
    }

    /**
     * 获取存取文件路径，不会保存到手机相册
     */
    public static String getBasePath() {
        if (TextUtils.isEmpty(sBasePath)) {
            File cacheDir = AppContextHolder.getContext().getExternalCacheDir();
            if (cacheDir != null) {
                sBasePath = cacheDir.getAbsolutePath();
            }
        }
        if (TextUtils.isEmpty(sBasePath)) {
            sBasePath = "";
        }
        return sBasePath;
    }

    /**
     * Adds up the lengths of all regular files below file, recursing into subfolders. A folder
     * that cannot be listed adds 0, and a plain file passed in directly gives 0, not its length.
     */
    public static long getDirSize(File file) throws Exception {
        File[] children = file.listFiles();
        long size = 0;
        if (children != null) {
            //如果是目录则递归计算其内容的总大小
            for (int i = 0; i < children.length; i++) {
                if (children[i].isDirectory()) {
                    size += getDirSize(children[i]);
                } else {
                    size += children[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 获取文件内容的摘要
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }

        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;

        try {
            digest = MessageDigest.getInstance("");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return bytesToHexString(digest.digest());
    }

    /**
     * 不会被媒体库扫描的文件夹（含 .nomedia）
     */
    public static File getInVisiableMediaDir() {
        File file = new File(getBasePath(), "cache/temp/media");
        fileMkdirs(file);
        try {
            File nomediaFile = new File(file, ".nomedia");
            if (nomediaFile.exists() && nomediaFile.isDirectory()) {
                nomediaFile.delete();
            }
            if (!nomediaFile.exists()) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
        }
        return file;
    }

    /**
     * Prefixes the detected format with "image/", so "png" gives "image/png". When readType
     * throws, the empty string is returned.
     */
    public static String getMimeType(String filePath) {
        String type = "";
        try {
            type = String.format("image/%s", readType(filePath));
        } catch (IOException e) {
            e.printStackTrace();
            return type;
        }
        return type;
    }

    /**
     * 文件夹路径
     */
    private static String getMyCacheDir(String dir) {
        File file = new File(getBasePath(), dir);
        fileMkdirs(file);
        return file.getAbsolutePath() + "/";
    }

    /**
     * Points at assetname inside Download/plate_recognize/model under the base path and creates
     * the folders and an empty file when missing. Errors are ignored and the File is returned
     * anyway, so it may not exist.
     */
    public static File getRecgniceModelFile(String assetname) {
        File basePath = new File(getBasePath());
        File file = new File(basePath, "Download/plate_recognize/model/" + assetname);
        try {
            if (!file.getParentFile().exists()) {
                fileMkdirs(file.getParentFile());
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Throwable e) {

        }
        return file;
    }

    /**
     * 获取升级包下载安装的文件
     */
    public static File getUpdataApkFile() {
        File baseFile = new File(getBasePath());
        File folder = new File(baseFile, "Download/apk/lorrero_android.apk");
        fileMkdirs(folder.getParentFile());
        try {
            folder.createNewFile();
        } catch (Throwable e) {
        }
        return folder;
    }

    /**
     * 获取升级包下载安装的文件的MD5文件
     */
    public static File getUpdataApkMD5File() {
        File baseFile = new File(getBasePath());
        File folder = new File(baseFile, "Download/apk/lorrero_apk_md5.txt");
        fileMkdirs(folder.getParentFile());
        try {
            folder.createNewFile();
        } catch (Throwable e) {

        }
        return folder;
    }

    /**
     * Uses the app's external Pictures directory unless storage is not mounted and the primary
     * external storage is removable. That case, and a null Pictures directory, fall back to a
     * folder under the base path. The fallback path ends with a slash and the Pictures path does
     * not.
     */
    public static String getVisibleMediaDir() {
        if (!isSDCardExist() && Environment.isExternalStorageRemovable()) {
            return getMyCacheDir("lorrero");
        } else {
            File file = AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (file == null) {
                return getMyCacheDir("lorrero");
            }
            fileMkdirs(file);
            return file.getAbsolutePath();
        }
    }

    /**
     * Returns the voice folder under the base path, created if needed, with a trailing slash.
     */
    public static String getVoiceDir() {
        return getMyCacheDir("voice");
    }


    private static boolean isBMP(byte[] data) {
        return compare(data, "".getBytes());
    }


    private static boolean isGIF(byte[] data) {
        if (compare(data, "".getBytes())) {
            return true;
        }
        if (compare(data, "".getBytes())) {
            return true;
        }
        return false;
    }

    private static boolean isICON(byte[] data) {
        return compare(data, new byte[]{});
    }

    private static boolean isJPEGFooter(byte[] data) {
        return compare(data, new byte[]{});
    }

    private static boolean isJPEGHeader(byte[] data) {
        return compare(data, new byte[]{});
    }

    private static boolean isPNG(byte[] data) {
        return compare(data, new byte[]{});
    }

    /**
     * True only for MEDIA_MOUNTED, so storage mounted read-only counts as absent.
     */
    public static boolean isSDCardExist() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


    /**
     * Matches the four ASCII bytes RIFF at the start of the header.
     */
    private static boolean isWEBP(byte[] data) {
        return compare(data, "RIFF".getBytes());
    }

    /**
     * Appends logInfo, encoded with the platform default charset, to fileName under the base path,
     * so repeated calls add to the same file. Returns false on an IOException.
     */
    public static boolean logDevInfo(String logInfo, String fileName) {
        boolean saved = true;
        File baseFile = new File(getBasePath());
        File folder = new File(baseFile, fileName);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(folder, true);//追加日志
            bos = new BufferedOutputStream(fos);
            bos.write(logInfo.getBytes());
            bos.flush();
        } catch (IOException e) {
            saved = false;
            LogUtils.e(e);
            return saved;
        }
        IOUtil.closeIO(bos);
        IOUtil.closeIO(fos);
        return saved;
    }


    /**
     * Reads line by line and rejoins the lines with "\n", so "a\r\nb" becomes "a\nb\n" and any
     * non-empty result ends with a newline. A missing file returns null. Read errors go to
     * RxJavaPluginUtils.handleException, and the text read so far is returned.
     */
    public static String read(File inFile) {
        String result = "";
        if (!inFile.exists())
            return null;
        try {
            BufferedReader br = new BufferedReader(new FileReader(inFile));
            String readLine;
            while ((readLine = br.readLine()) != null) {
                result += readLine + "\n";
            }
            IOUtil.closeIO(br);
        } catch (Exception e) {
            RxJavaPluginUtils.handleException(e);
        }
        return result;
    }

    public static String readAssest(Context context, String name) {
        AssestsReader r = new AssestsReader(context);
        return r.read(name);
    }

    /**
     * skip moves forward from the stream's current position, not from the start of the file. Any
     * bytes that do not arrive stay zero in the returned array.
     */
    private static byte[] readInputStreamAt(FileInputStream inputStream, long offset, int size) throws IOException {
        byte[] results = new byte[size];
        inputStream.skip(offset);
        inputStream.read(results, 0, size);
        return results;
    }

    public static String readString(String path) {
        return read(new File(path));
    }

    /**
     * Needs an existing file of at least 8 bytes; otherwise it throws IOException. It tests the
     * first 8 bytes against JPEG, PNG, GIF, WEBP, BMP and ICO in that order and returns the name
     * for the first match. No match throws, and finally closes the stream on every path.
     */
    private static String readType(String file) throws IOException {
        FileInputStream inputStream;
        File f = new File(file);
        if (!f.exists() || f.isDirectory() || f.length() < 8) {
            throw new IOException("the file [" + f.getAbsolutePath() + "] is not image !");
        }

        inputStream = new FileInputStream(f);
        try {
            byte[] headers = readInputStreamAt(inputStream, 0, 8);
            // The footer offset subtracts the 8 header bytes already consumed. For a 100-byte file
            // the position is 8, skip(90) moves to 98, and the read returns the last two bytes.
            if (isJPEGHeader(headers)
                    && isJPEGFooter(readInputStreamAt(inputStream, f.length() - 2 - 8, 2))) {
                return "jpeg";
            } else if (isPNG(headers)) {
                return "png";
            } else if (isGIF(headers)) {
                return "gif";
            } else if (isWEBP(headers)) {
                return "";
            } else if (isBMP(headers)) {
                return "bmp";
            } else if (isICON(headers)) {
                return "ico";
            }

            throw new IOException("the image's format is unkown!");
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 将下载的文件保存到本地存储卡上
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        InputStream is = null;
        OutputStream os = null;
        byte[] buffer;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            buffer = new byte[4096];
            body.contentLength();
            is = body.byteStream();

            os = new FileOutputStream(file);
            while (true) {
                int read = is.read(buffer);
                if (read == -1) {
                    break;
                }
                os.write(buffer, 0, read);
            }
            os.flush();

            return true;
        } catch (Throwable e) {
            return false;
        } finally {
            IOUtil.closeIO(is);
            IOUtil.closeIO(os);
        }
    }

    /**
     * Replaces the file's content with s, using the platform default charset. The parent folder
     * must exist; otherwise the error is passed to RxJavaPluginUtils.handleException.
     */
    public static void writeString(String path, String s) {
        BufferedWriter writer = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(s);
            writer.flush();
        } catch (Exception e) {
            RxJavaPluginUtils.handleException(e);
        } finally {
            IOUtil.closeIO(writer);
        }

    }
}
