/*
 * Shows a full-screen menu over a blurred copy of the main screen's bitmap, and routes each tapped
 * entry through the single onClick switch. An entry either closes the screen, opens a web page in
 * WebActivity, or opens this package's store listing. onCreate wires the clickable views first and
 * then builds the background. onResume and onPause report the visit to the analytics SDK.
 */
package com.lorrero.lorrero.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.main.MainActivity;
import com.lorrero.base.ui.web.WebActivity;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.umeng.analytics.MobclickAgent;

public class MoreActivity extends AppCompatActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These flags are set before super.onCreate and setContentView so the layout extends
		// behind the status bar, which lets the blurred background fill the whole screen;
		// LAYOUT_STABLE keeps the insets from changing when the system bars change.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);

		// Every view registered here needs a matching case in onClick; a view with a listener but
		// no case is silently ignored.
		findViewById(R.id.close).setOnClickListener(this);
		findViewById(R.id.agreement).setOnClickListener(this);
		findViewById(R.id.right).setOnClickListener(this);
		findViewById(R.id.video_right).setOnClickListener(this);
		findViewById(R.id.rate).setOnClickListener(this);

		ImageView blurView = (ImageView) findViewById(R.id.blur_bg);
		setBlurBackground(blurView);

	}

	/**
	 * Draws directly onto the bitmap returned by MainActivity.getForeground(), so that bitmap is
	 * changed in place and must be mutable for the Canvas. drawColor first tints it with the
	 * overlay color, then three box-blur passes of radius 10 blend the tint and the content
	 * together.
	 */
	private void setBlurBackground(ImageView blurView) {
		Bitmap bitmap = MainActivity.getForeground();
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(getResources().getColor(R.color.blur_overlay_color));
		NativeBlurFilter.iterativeBoxBlur(bitmap, 3, 10);
		blurView.setImageBitmap(bitmap);

	}

	private void setDebugInfo() {
		final String addr = StringUtils.getString("api_address", "http://api.test.app.example");
		TextView text = (TextView) findViewById(R.id.api_address);
		text.setVisibility(View.VISIBLE);
		text.setText(addr);

		boolean online = TextUtils.equals(addr, "https://api.app.example");

		SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.switchCompat);
		switchCompat.setVisibility(View.VISIBLE);
		switchCompat.setChecked(online);
		switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					StringUtils.saveString("api_address", "https://api.app.example");
				} else {
					StringUtils.saveString("api_address", "http://api.test.app.example");
				}
				System.exit(0);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each web entry passes its page address to WebActivity under the "url" extra.
		switch (v.getId()) {
			case R.id.close:
				finish();
				break;
			case R.id.agreement: {
				Intent aIntent = new Intent(MoreActivity.this, WebActivity.class);
				aIntent.putExtra("url", "https://app.example/agreement.html");
				startActivity(aIntent);
			}
			break;
			case R.id.right: {
				Intent sIntent = new Intent(MoreActivity.this, WebActivity.class);
				sIntent.putExtra("url", "https://app.example/right.html");
				startActivity(sIntent);
			}
			break;
			case R.id.video_right: {
				Intent pIntent = new Intent(MoreActivity.this, WebActivity.class);
				pIntent.putExtra("url", "https://app.example/right.html");
				startActivity(pIntent);
			}
			break;
			case R.id.rate:
				// market: URIs are handled by installed store apps, and appending getPackageName()
				// makes the link point at this app's own listing.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// To count with Play market backstack, After pressing back button,
				// to taken back to our application, we need to add following flags to intent.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				// If no installed app can handle market: links, startActivity throws
				// ActivityNotFoundException; catching it means the tap simply does nothing.
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					// no market app installed; ignore
				}
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each onResume report here is paired with the onPause report below in the same activity.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
