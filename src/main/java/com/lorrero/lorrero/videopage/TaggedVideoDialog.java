/*
 * Bottom sheet that lists the videos for one tag horizontally, loading pages through
 * TaggedVideoPresenter and receiving them through the contract's View methods. onAttach reads the
 * tag and an optional cover from the arguments. The background is the cover, blurred by
 * FrescoUtil. When there is no cover, it is a tinted and blurred snapshot of the lower part of the
 * activity window. The presenter is created on the first load and detached when the view is
 * destroyed, so results that arrive later skip this view.
 */
package com.lorrero.lorrero.videopage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.Device;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.common.FixBottomSheetDialog;
import com.lorrero.base.entity.video.VideoItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TaggedVideoDialog extends BottomSheetDialogFragment implements TaggedVideoContract.View, CommonRVAdapter.OnLoadListener {
    /**
     * Argument keys for the tag string and the optional cover URL.
     */
    public static final String TAG = "tag";
    public static final String COVER = "cover";
    private String tag;
    private RecyclerView recyclerView;
    private TextView title;
    private TaggedVideoPresenter presenter;
    private CommonRVAdapter adapter;
    private String cover;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FixBottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // getArguments must not be null here. A null tag is passed on unchanged to the title and
        // to the presenter's request.
        tag = bundle.getString(TAG);
        cover = bundle.getString(COVER);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TaggedDialog");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaggedDialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tagged_video, container, false);
        setBottomSheet(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter exists only once a load has started. Detaching it makes late responses
        // skip this destroyed view.
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    private void setBottomSheet(View view) {
        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        title = (TextView) view.findViewById(R.id.title);
        title.setText(tag);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each VideoItem is bound with the small-video layout. This fragment is the load listener,
        // so paging and retry requests come back to loadNextPage and retry.
        adapter = CommonRVAdapter.newBuilder().addItemType(VideoItem.class, R.layout.item_video_small, new CommonRVAdapter.CreateViewHolder() {
            @Override
            public CommonViewHolder createVH(View view) {
                return new VideoSmallVH(view, getActivity());
            }
        }).setLoadListener(TaggedVideoDialog.this)
                .setFinishViewEnabled(false)
                .build();
        recyclerView.setAdapter(adapter);

        SimpleDraweeView blurBgSimpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.video_blur_bg);
        Device device = LorreroApplication.getApplication().getDevice();
        // Half the screen height plus 48dp. For example, a 1920 px screen at density 3 gives 960 +
        // 144 = 1104 px.
        int blurHeight = device.getHeightPixels() / 2 + (int)(48*device.getDensity());
        int blurWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams lp = blurBgSimpleDraweeView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(blurWidth, blurHeight);
        } else {
            lp.width = blurWidth;
            lp.height = blurHeight;
        }
        blurBgSimpleDraweeView.setLayoutParams(lp);
        // Without a cover, the stubbed ImageView gets a blurred snapshot and the drawee is hidden.
        // With a cover, the drawee shows the blurred cover.
        if (cover == null) {
            //加载原来的模拟模糊
            ViewStub blurStub = (ViewStub) view.findViewById(R.id.blur_stub);
            ImageView blurBg = (ImageView) blurStub.inflate();
            blurBg.setLayoutParams(lp);
            setBlurBackground(blurBg, device.getWidthPixels(), blurHeight);
            blurBgSimpleDraweeView.setVisibility(View.GONE);
        } else {
            //加载视频封面的模糊
            FrescoUtil.getInstance().setBlurImageUri(blurBgSimpleDraweeView, Uri.parse(cover));
        }
        getTaggedVideos();
    }

    /**
     * Crops the bottom height rows and the left width columns of the window's drawing cache, then
     * scales them to a quarter; 1080 × 1104 becomes 270 × 276. width and height must fit inside
     * the cache, or createBitmap throws. The cache is recycled once the scaled copy exists.
     */
    public Bitmap getForeground(int width, int height) {
        View view = getActivity().getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        Matrix matrix = new Matrix();
        float scaleY = 1/4f;
        float scaleX = 1/4f;
        matrix.postScale(scaleX, scaleY);
        Bitmap bitmap = Bitmap.createBitmap(cache, 0, cache.getHeight()- height, width, height, matrix, true);
        view.setDrawingCacheEnabled(false);
        cache.recycle();
        return bitmap;
    }


    private void setBlurBackground(ImageView blurBg, int width, int height) {
        Bitmap bitmap = getForeground(width, height);
        // The tag background colour is drawn over the snapshot before blurring, so the blur
        // spreads the tint as well.
        Canvas canvas = new Canvas(bitmap);
        int blurColor = getResources().getColor(R.color.video_tag_bg_color);
        canvas.drawColor(blurColor);
        // Three box-blur passes with radius 10, done in place on the bitmap.
        NativeBlurFilter.iterativeBoxBlur(bitmap, 3, 10);
        blurBg.setImageBitmap(bitmap);
    }


    @Override
    public void showTaggedVideos(List<VideoItem> list) {
        // A full page of 20 tells the adapter that more may follow. A shorter list, such as 7
        // items, marks the end.
        adapter.append(list.toArray(), list.size() >= 20);
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void retry() {
        getTaggedVideos();
    }

    @Override
    public void loadNextPage() {
        getTaggedVideos();
    }

    private void getTaggedVideos() {
        if (presenter == null) {
            presenter = new TaggedVideoPresenter(this);
        }
        presenter.getTaggedVideos(tag);
    }
}
