/*
 * Lets the user write a comment on one video and submit it. onCreate reads the cover, id and title
 * extras from the starting intent and shows the cover blurred as the background. The submit click
 * checks the text length, creates the presenter on first use and hands it the id, title and text.
 * The presenter answers through onError or onSuccess, and success returns RESULT_OK and closes the
 * screen.
 */
package com.lorrero.lorrero.videopage.reply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReplyActivity extends AppCompatActivity implements View.OnClickListener,ReplyContract.View {

    private TextInputEditText text;


    private int videoId;
    private String videoTitle;
    private ReplyContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        Intent intent = getIntent();
        String cover = intent.getStringExtra("cover");
        // When the extra is absent the id is -1, and it is still sent as it is.
        videoId = intent.getIntExtra("id", -1);
        videoTitle = intent.getStringExtra("title");
        SimpleDraweeView bg = (SimpleDraweeView) findViewById(R.id.background);
        // A missing cover passes Uri.EMPTY instead of parsing null.
        FrescoUtil.getInstance().setBlurImageUri(bg,cover == null ? Uri.EMPTY : Uri.parse(cover));
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        text = (TextInputEditText) findViewById(R.id.text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.submit:
                // Text must be 1 to 300 characters, as counted by the view's length(); each
                // out-of-range case shows a toast and sends nothing.
                if(text.length() <= 0){
                    toastCenter("写点东西吧");
                    return;
                }
                if(text.length() > 300){
                    toastCenter("写少点吧，评论过长...");
                    return;
                }
                // The presenter is built lazily and then reused, so its pending-request guard also
                // covers repeated taps on submit.
                if(presenter == null){
                    presenter = new ReplyPresenter(this);
                }
                presenter.reply(videoId,videoTitle,text.getText().toString());
                break;
        }
    }

    @Override
    public void onError(String msg) {
        toastCenter(msg);
    }

    @Override
    public void onSuccess(int replyId) {
        toastCenter("评论成功");
        // RESULT_OK tells the caller that a reply was posted.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Centred short toast used for every message on this screen.
     */
    private void toastCenter(String erro) {
        Toast toast = Toast.makeText(this, erro, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
