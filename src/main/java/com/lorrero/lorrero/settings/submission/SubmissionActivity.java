/*
 * Collects a name, a contact and a message over a blurred background, then hands them to a
 * SubmissionPresenter. The presenter reports back through onError or onSuccess. A send tap is
 * accepted only when all three fields are non-empty. It then starts the request and shows a
 * progress dialog, which both callbacks dismiss. The presenter is created on the first accepted
 * send and reused after that.
 */
package com.lorrero.lorrero.settings.submission;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.widget.ProgressDialog;
import com.lorrero.lorrero.main.MainActivity;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.umeng.analytics.MobclickAgent;

public class SubmissionActivity extends AppCompatActivity implements View.OnClickListener, SubmissionContract.View {


	private TextInputEditText name;
	private TextInputEditText contact;
	private TextInputEditText text;

	/**
	 * Created lazily on the first valid send, and stays null if the user never submits.
	 */
	private SubmissionContract.Presenter presenter;

	/**
	 * Kept so the result callbacks can dismiss the dialog that was shown when the request started.
	 */
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submission);

		findViewById(R.id.close).setOnClickListener(this);
		findViewById(R.id.submission_send).setOnClickListener(this);

		name = (TextInputEditText) findViewById(R.id.submission_name);
		contact = (TextInputEditText) findViewById(R.id.submission_contact);
		text = (TextInputEditText) findViewById(R.id.submission_text);

		ImageView blurView = (ImageView) findViewById(R.id.blur_bg);
		setBlurBackground(blurView);

	}

	/**
	 * Tints the main screen's bitmap with the overlay color and then blurs it in place, the same
	 * steps the menu screen uses.
	 */
	private void setBlurBackground(ImageView blurView) {
		Bitmap bitmap = MainActivity.getForeground();
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(getResources().getColor(R.color.blur_overlay_color));
		NativeBlurFilter.iterativeBoxBlur(bitmap, 3, 10);
		blurView.setImageBitmap(bitmap);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close:
				finish();
				break;
			case R.id.submission_send: {
				// length() counts characters exactly as typed, so a field holding only spaces
				// still passes; for example, name " ", contact "a" and text "b" is sent.
				if (name.length() >= 1
						&& contact.length() >= 1
						&& text.length() >= 1) {

					if (presenter == null) {
						presenter = new SubmissionPresenter(this);
					}

					presenter.submit(name.getText().toString(), contact.getText().toString(), text.getText().toString());

					// Shown while the request runs; the null checks in onError and onSuccess cover
					// the case where no dialog has been stored.
					dialog = ProgressDialog.showDialog(getSupportFragmentManager(), null);
				} else {
					Toast.makeText(this, "请填写完整信息，谢谢", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	@Override
	public void onError(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		if (dialog != null) {
			// dismissAllowingStateLoss lets the dialog close even when the result arrives after
			// the activity state has been saved, where a plain dismiss would throw.
			dialog.dismissAllowingStateLoss();
		}
	}

	@Override
	public void onSuccess() {
		Toast.makeText(this, "感谢你的投稿，Velora 将尽快与你联系", Toast.LENGTH_SHORT).show();
		if (dialog != null) {
			dialog.dismissAllowingStateLoss();
		}
		// Closing only on success leaves the fields filled after an error, so the user can send
		// again.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the analytics report in onPause for this activity.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
