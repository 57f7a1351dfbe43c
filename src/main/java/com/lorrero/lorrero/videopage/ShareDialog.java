/*
 * Bottom sheet that shares one video to WeChat chat, WeChat Moments or Weibo, or copies its link
 * to the clipboard. onAttach reads the cover, title, description and id from the fragment
 * arguments and builds the video link. A share tap first loads the cover bitmap through the Fresco
 * pipeline; share2Wechat or share2Weibo then hands ShareSDK the params and shows a progress
 * dialog. The dialog is itself the ShareSDK listener: each outcome shows a toast, is forwarded to
 * the optional callback and closes the progress dialog, and only success also closes the sheet.
 * The cover also feeds a blurred background that is sized to the sheet once it has been laid out.
 */
package com.lorrero.lorrero.videopage;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.lorrero.common.FixBottomSheetDialog;
import com.lorrero.base.widget.ProgressDialog;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ShareDialog extends BottomSheetDialogFragment implements View.OnClickListener, PlatformActionListener {
    private String des;
    private String title;
    private String cover;
    private String videoUrl;
    /**
     * Optional outer listener that gets every ShareSDK outcome after this dialog's own toast. It
     * is read only when an outcome arrives, so it can be set any time before then; null means
     * outcomes are handled here only.
     */
    private PlatformActionListener callback;
    /**
     * Progress dialog shown while a share is in flight. The share methods set it, and each
     * listener callback dismisses it and sets it back to null so it is dismissed at most once.
     */
    private ProgressDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FixBottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments must not be null here, or the next line throws. A missing "id" reads as 0
        // and still yields a link, while missing strings stay null.
        Bundle bundle = getArguments();
        this.cover = bundle.getString("cover");
        int id = bundle.getInt("id");
        this.title = bundle.getString("title");
        this.des = bundle.getString("des");
        // The link is fixed at attach time and reused by every share and by the copy button.
        videoUrl = String.format("https://vidora.example/video?id=%d", id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the sheet as an analytics page while it is visible; onPause ends the same page
        // name, so the two names must stay equal.
        MobclickAgent.onPageStart("ShareDialog");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShareDialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        view.findViewById(R.id.share_wechat).setOnClickListener(this);
        view.findViewById(R.id.share_moment).setOnClickListener(this);
        view.findViewById(R.id.share_weibo).setOnClickListener(this);
        view.findViewById(R.id.share_link).setOnClickListener(this);


        // Deferred until after layout, because before then the view's height is 0 and the blur
        // background would collapse.
        view.post(new Runnable() {
            @Override
            public void run() {
                setBlurBackground(view);
            }
        });
        return view;
    }

    /**
     * Gives the blur view the full width and the laid-out height of the sheet, then lets
     * FrescoUtil load a blurred cover into it. A null cover passes Uri.EMPTY, since Uri.parse
     * would throw on null.
     */
    private void setBlurBackground(View view) {
        SimpleDraweeView previewInvisible = (SimpleDraweeView) view.findViewById(R.id.video_blur_bg);
        int blurHeight = view.getHeight();
        int blurWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams layoutParam = previewInvisible.getLayoutParams();
        // A view without layout params gets new ones; otherwise the existing object is changed in
        // place and set again so the view picks up the new size.
        if (layoutParam == null) {
            layoutParam = new ViewGroup.LayoutParams(blurWidth, blurHeight);
        } else {
            layoutParam.width = blurWidth;
            layoutParam.height = blurHeight;
        }
        previewInvisible.setLayoutParams(layoutParam);


        FrescoUtil.getInstance().setBlurImageUri(previewInvisible, cover ==null?Uri.EMPTY:Uri.parse(cover));

    }


    @Override
    public void onClick(View v) {
        // Copying the link leaves the sheet open. The three share buttons all go through the cover
        // load and pass their own id, so the platform is chosen only after the image is ready.
        switch (v.getId()) {
            case R.id.share_cancel:
                this.dismiss();
                break;
            case R.id.share_wechat:
            case R.id.share_moment:
                getBitmapCacheFirst(getContext(),this.cover,v.getId());
                break;
            case R.id.share_weibo:
                getBitmapCacheFirst(getContext(),this.cover,v.getId());
                break;
            case R.id.share_link:
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Vidora", videoUrl);
                cm.setPrimaryClip(clipData);
                Toast.makeText(getContext(), "已复制链接^_^", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds one params object for both WeChat targets; only share_moment picks Moments, and any
     * other id goes to the chat target. Without a bitmap the cover URL is passed in place of image
     * data.
     */
    private void share2Wechat(Bitmap bitmap, int id) {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (bitmap == null) {
            sp.setImageUrl(this.cover);
        } else {
            sp.setImageData(bitmap);
        }
        sp.setTitle(title + " | 影汇视频");
        sp.setText(des);
        sp.setUrl(videoUrl);
        sp.setShareType(6);

        if (id == R.id.share_moment) {
            WechatMoments wechatMoments = new WechatMoments(getContext());
            wechatMoments.setPlatformActionListener(this);
            wechatMoments.share(sp);
        } else {
            Wechat wechat = new Wechat(getContext());
            wechat.setPlatformActionListener(this);
            wechat.share(sp);
        }
        // Shown after share() is called; onComplete, onError and onCancel each dismiss it.
        dialog = ProgressDialog.showDialog(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Weibo gets a single text field, so the title, the shortened description and the link are
     * packed into it. The image is handled as in share2Wechat.
     */
    private void share2Weibo(Bitmap bitmap) {

        // The description goes between head and tail. The text is joined, not formatted, so a
        // "%" in the title or the link is kept as it is.
        String head = "#影汇#" + this.title + " - ";
        String tail = " @VIDORA影汇 | 播放: " + videoUrl;

        String des = this.des;

        // Shorten the description so the whole post stays within the length limit
        int shareTextSize = head.length() + tail.length();
        // The 3 leaves room for the appended "...". For example, if head and tail are 98 chars, des
        // is cut to 49 + "..." = 52, and the post is 98 + 52 = 150 chars. If the result is not
        // positive, des is kept whole.
        int actualShareTextSize = 150 - shareTextSize - 3;
        if (actualShareTextSize > 0 && actualShareTextSize < des.length()) {
            des = des.substring(0, actualShareTextSize) + "...";
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        if (bitmap == null) {
            sp.setImageUrl(this.cover);
        } else {
            sp.setImageData(bitmap);
        }
        sp.setText(head + des + tail);
        SinaWeibo sinaWeibo = new SinaWeibo(getContext());
        sinaWeibo.setPlatformActionListener(this);
        sinaWeibo.share(sp);
        dialog = ProgressDialog.showDialog(getActivity().getSupportFragmentManager(), null);

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onComplete(platform, i, hashMap);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
        this.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(getContext(), "分享过程中出错了:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onError(platform, i, throwable);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(getContext(), "分享取消", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onCancel(platform, i);
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Loads the cover through the Fresco pipeline, then dispatches on the button id. A failed load
     * still shares, with a null bitmap. UiThreadImmediateExecutorService runs the callbacks on the
     * main thread.
     */
    public void getBitmapCacheFirst(Context context, String url,int id) {
        // A null or empty cover makes no request, so neither share method runs for that tap.
        if (!TextUtils.isEmpty(url)) {
            ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(url));
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // The pipeline's bitmap belongs to the data source and is only valid inside
                    // this callback, so an immutable ARGB_8888 copy is made before it is shared.
                    if (bitmap != null) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    }
                    if (id == R.id.share_weibo) {
                share2Weibo(bitmap);
            } else if (id == R.id.share_wechat || id == R.id.share_moment) {
                share2Wechat(bitmap, id);
            }
                }
                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    if (id == R.id.share_weibo) {
                share2Weibo(null);
            } else if (id == R.id.share_wechat || id == R.id.share_moment) {
                share2Wechat(null, id);
            }
                }

            }, UiThreadImmediateExecutorService.getInstance());
        }
    }
}
