/*
 * Downloads one media URL into a cache file under the ad directory and reports that file's path
 * while it exists. The download runs on a new thread in saveMedia or on the caller's thread in
 * saveMediaSubThread. setMediaPath must be called first, because it sets mLocalPath, which both
 * download methods and getLocalPath read. Each download deletes any existing cache file and
 * streams the response body into a fresh one. The file is deleted again if the length is unknown,
 * an exception occurs, or fewer bytes arrive than reported. mReadSize and mMediaLength are
 * instance fields that both download paths overwrite.
 */
package cn.zenvabex.bc.manager;

import cn.zenvabex.bc.utils.FileUtils;
import cn.zenvabex.bc.utils.MD5;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * media缓存操作
 */
public class MediaManager {

	/**
	 * Cache file path built by setMediaPath from an MD5 of the URL's last path segment; null until
	 * setMediaPath gets a non-empty path.
	 */
	private String mLocalPath;
	private String mMediaPath;
	/**
	 * Expected total bytes, computed as the response content length plus the bytes already on disk
	 * when the request was made.
	 */
	private long mMediaLength = 0;
	/**
	 * Bytes written so far; it grows during the read loop and is compared with mMediaLength
	 * afterwards.
	 */
	private long mReadSize = 0;

	/**
	 * 本地缓存
	 *
	 * @return
	 */
	public String getLocalPath() {
		// While a download is running the file already exists with partial content, so a non-null
		// result alone does not show the file is complete.
		if (!Utils.isExistSDCard()) {
			return null;
		}
		if (new File(mLocalPath).exists()) {
			return mLocalPath;
		}
		return null;
	}

	/**
	 * 获取网络媒体数据
	 */
	public void saveMedia() {
		if (!Utils.isExistSDCard()) {
			return;
		}
		// Copied into a final local so the anonymous Runnable can use it.
		final String path = mMediaPath;
		if (StringUtils.getInstance().isNullOrEmpty(path)) {
			return;
		}

		final File cacheFile = new File(mLocalPath);
		new Thread(new Runnable() {
			@Override
			public void run() {

				HttpURLConnection httpURLConnection = null;
				InputStream inputStream = null;
				FileOutputStream fileOutputStream = null;
				try {

					URL url = new URL(path);
					httpURLConnection = (HttpURLConnection) url.openConnection();
					httpURLConnection.setConnectTimeout(5 * 1000);
					httpURLConnection.setRequestMethod("GET");
					// 删除之，不能断点续传的脏数据
					if (cacheFile != null && cacheFile.exists()) {
						cacheFile.delete();
					}
					if (!cacheFile.exists()) {  //文件不存在，新建
						cacheFile.getParentFile().mkdirs();
						cacheFile.createNewFile();
					}
					// The file was just deleted and recreated empty, so this is 0 and the RANGE
					// header below asks for bytes=0-, the whole resource.
					mReadSize = cacheFile.length();
					// Opened in append mode, so bytes go after whatever mReadSize counted.
					fileOutputStream  = new FileOutputStream(cacheFile, true);// 续传
					httpURLConnection.setRequestProperty(
							"User-Agent", "NetFox");
					httpURLConnection.setRequestProperty(
							"RANGE", "bytes=" + mReadSize + "-");      //断点续传
					inputStream = httpURLConnection.getInputStream();
					mMediaLength = httpURLConnection.getContentLength();
					// HttpURLConnection returns -1 when the server sends no length; completeness
					// could not be checked, so the empty file is removed.
					if (mMediaLength == -1) {
						cacheFile.delete();
						return;
					}
					// For example, content length 2048 with mReadSize 0 gives an expected total of
					// 2048.
					mMediaLength += mReadSize;
					byte[] buffer = new byte[4096];
					int readLength = 0;
					// Reads 4 KB chunks; a failed write breaks out and falls through to the
					// completeness check below.
					while ((readLength = inputStream.read(buffer)) != -1) {
						try {
							fileOutputStream.write(buffer, 0, readLength);
							mReadSize += readLength;
						} catch (Exception e) {
							e.printStackTrace();
							break;
						}
					}

					// For example, 2048 bytes expected but 1500 read means the stream ended early,
					// so the partial file is removed.
					if (mReadSize < mMediaLength) {
						// 这种属于异常断开的，认为是存在问题的
						if (cacheFile != null && cacheFile.exists()) {
							cacheFile.delete();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// 异常情况，删除之
					if (cacheFile != null && cacheFile.exists()) {
						cacheFile.delete();
					}
				} finally {
					if (fileOutputStream != null) {
						try {
							fileOutputStream.close();
						} catch (IOException e) {
						}
					}
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}).start();

	}

	/**
	 * 保存媒体数据（子线程）
	 */
	public void saveMediaSubThread() {
		// Blocks the caller for the whole transfer; its steps match the worker in saveMedia,
		// including the delete-then-append sequence that always requests from byte 0.
		if (!Utils.isExistSDCard()) {
			return;
		}
		String path = mMediaPath;
		if (StringUtils.getInstance().isNullOrEmpty(path)) {
			return;
		}

		String fileName = path;

		HttpURLConnection httpURLConnection = null;
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		File cacheFile = new File(mLocalPath);
		try {
			URL url = new URL(fileName);
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setConnectTimeout(5 * 1000);
			httpURLConnection.setRequestMethod("GET");
			// 删除之，不能断点续传的脏数据
			if (cacheFile.exists()) {
				cacheFile.delete();
			}
			if (!cacheFile.exists()) {
				File parent = cacheFile.getParentFile();
				parent.mkdirs();
				cacheFile.createNewFile();
			}
			mReadSize = cacheFile.length();
			fileOutputStream = new FileOutputStream(cacheFile, true);
			httpURLConnection.setRequestProperty(
					"User-Agent", "NetFox");
			httpURLConnection.setRequestProperty(
					"RANGE", "bytes=" + mReadSize + "-");
			inputStream = httpURLConnection.getInputStream();
			mMediaLength = httpURLConnection.getContentLength();
			if (mMediaLength == -1) {
				cacheFile.delete();
				return;
			}
			mMediaLength += mReadSize;
			byte[] buffer = new byte[4096];
			int readLength = 0;
			while ((readLength = inputStream.read(buffer)) != -1) {
				try {
					fileOutputStream.write(buffer, 0, readLength);
					mReadSize += readLength;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}

			if (mReadSize < mMediaLength) {
				//  这个是异常断开的，认为不完整的
				if (cacheFile != null && cacheFile.exists()) {
					cacheFile.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 异常情况，删除之
			if (cacheFile != null && cacheFile.exists()) {
				cacheFile.delete();
			}
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 设置媒体文件地址
	 *
	 * @param mediaPath
	 */
	public void setMediaPath(String mediaPath) {
		this.mMediaPath = mediaPath;
		if (!StringUtils.getInstance().isNullOrEmpty(mMediaPath)) {
			// 从头到结尾，如果找到最后的斜杠"/"，切出后面作为文件名,MD5
			int index = mMediaPath.lastIndexOf("/");
			// A path ending in /clip.mp4 hashes "clip.mp4"; with no slash, lastIndexOf gives -1
			// and the whole string is hashed. A null or empty path leaves mLocalPath at its
			// previous value.
			mLocalPath = FileUtils.getAdDir().getAbsolutePath() +
					 "/mediacache/" + MD5.encode((mMediaPath.substring(index + 1)));
		}
	}


}
