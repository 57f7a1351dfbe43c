/*
 * Turns a raw HttpURLConnection response into a String for subclasses. onResponse reads the whole
 * body and then runs onSuccessful or onFailure through safeCall; its finally closes the streams
 * and then runs onCompleted. Subclasses supply onSuccessful and onCompleted, while the default
 * onFailure only forwards to onCompleted.
 */
package cn.zenvabex.bc.http.callback;

import cn.zenvabex.bc.http.Util;
import cn.zenvabex.bc.http.core.EasyCall;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class StringEasyCallbackImpl extends BaseEasyCallbackImpl {

	@Override
	public void onFailure(EasyCall call, Throwable e) {


		safeCall(new Runnable() {
			@Override
			public void run() {

				onCompleted();
			}
		});

	}

	public abstract void onSuccessful(String result);

	public abstract void onCompleted();
	

	@Override
	public void onResponse(final EasyCall call, final HttpURLConnection conn) {
		super.onResponse(call, conn);
		// Declared outside the try so finally can close both streams whether reading succeeded or
		// threw.
		InputStream is = null;
		ByteArrayOutputStream out = null;
		try {
			final Throwable error;
			final String result;
			try {
				is = conn.getInputStream();
				out = new ByteArrayOutputStream();
				// Reads in 2048-byte chunks until read returns -1 at end of stream.
				byte[] buf = new byte[2048];
				int len;
				while ((len = is.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				out.flush();
				out.close();

				// The bytes are decoded with the platform default charset.
				result = new String(out.toByteArray());
				safeCall(new Runnable() {
					@Override
					public void run() {
						onSuccessful(result);
					}
				});
				// The finally block still runs after this return, so onCompleted follows
				// onSuccessful.
				return;
			} catch (final Throwable e) {
				// Any Throwable lands here, including the IOException getInputStream throws for
				// HTTP error statuses.
				e.printStackTrace();
				error = e;
			}

			safeCall(new Runnable() {
				@Override
				public void run() {
					onFailure(call, error);
				}
			});
		} finally {
			Util.quietClose(is);
			Util.quietClose(out);
			safeCall(new Runnable() {
				@Override
				public void run() {
					onCompleted();
				}
			});
		}
	}
}
