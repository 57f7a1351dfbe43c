/*
 * Shows a bottom sheet that lists the videos for one tag in a horizontal row over a blurred
 * backdrop. onAttach reads the tag and cover from the fragment arguments. onCreateView then
 * inflates the layout, and setBottomSheet wires the close button, title, list adapter and backdrop
 * before it asks for the first batch. Every request goes through getTaggedVideos, which creates
 * the presenter on first use. Results come back through showTaggedVideos and failures through
 * onError, and onDestroyView detaches and drops the presenter.
 */
package com.lorrero.video.ui.videopage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.BaseBottomSheetDialogFragment;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.video.R;
import com.lorrero.video.presenter.TaggedVideoContract;
import com.lorrero.video.presenter.TaggedVideoPresenter;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import com.lorrero.base.Device;

public class TaggedVideoDialog extends BaseBottomSheetDialogFragment implements TaggedVideoContract.View, CommonRVAdapter.OnLoadListener {

    public static final String TAG = "tag";
    public static final String COVER = "cover";

    private String tag;
    private String cover;
    private RecyclerView recyclerView;
    private CommonRVAdapter adapter;
    private TextView title;
    private TaggedVideoPresenter presenter;

    /**
     * The presenter is built lazily, so the first page, loadNextPage and retry all share one
     * instance until onDestroyView clears it. Only the tag is passed, and nothing here tracks
     * which page comes next.
     */
    private void getTaggedVideos() {
        if (presenter == null) {
            presenter = new TaggedVideoPresenter(this);
        }
        presenter.getTaggedVideos(tag);
    }

    /**
     * Takes a screenshot of the bottom of the window through getForeground and draws the color
     * resource over its pixels. It then blurs the bitmap in place before handing it to the view.
     */
    private void setBlurBackground(ImageView imageView, int width, int height) {
        Bitmap bitmap = getForeground(width, height);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.color_4D000000));
        NativeBlurFilter.iterativeBoxBlur(bitmap, 3, 10);
        imageView.setImageBitmap(bitmap);
    }

    private void setBottomSheet(View parent) {
        ImageView close = parent.findViewById(R.id.close);
        close.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }
        );
        this.title = parent.findViewById(R.id.title);
        this.title.setText(tag);
        recyclerView = parent.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // There is one item type: every VideoItem gets the small video layout and a
        // VideoItemViewHolder, which receives the activity so a tap can open the detail page.
        // Registering this dialog as the load listener lets the adapter call loadNextPage and
        // retry.
        adapter = CommonRVAdapter.newBuilder()
                .addItemType(
                    VideoItem.class,
                    R.layout.item_video_small,
                    new CommonRVAdapter.CreateViewHolder() {
                        @Override
                        public CommonViewHolder createVH(View itemView) {
                            return new VideoItemViewHolder(itemView, getActivity());
                        }
                    }
                )
                .setLoadListener(this)
                .setFinishViewEnabled(false)
                .build();
        // The adapter is attached before the first request at the end of this method, so
        // showTaggedVideos always has an adapter to append to.
        recyclerView.setAdapter(adapter);

        //background
        LoadUriSimpleDraweeView videoCover = parent.findViewById(R.id.video_blur_bg);
        Device info = Device.getInstance();
        // The cover is half the screen height plus 48 dp. For a 1920-pixel screen at density 3
        // that is 960 + 144 = 1104 px.
        int coverHeight = info.getHeightPixels() / 2 + (int)(48 * info.getDensity());
        // The view's existing params are reused when present, and the same object later sizes the
        // stub backdrop as well.
        ViewGroup.LayoutParams params = videoCover.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverHeight);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = coverHeight;
        }
        videoCover.setLayoutParams(params);
        // A null or empty cover falls back to a blurred screenshot in the inflated stub, sized by
        // the same params, and the image view is hidden. Otherwise the cover URL is loaded as a
        // blurred image.
        if (TextUtils.isEmpty(cover)) {
            ImageView blurBg;
            ViewStub blurStub = parent.findViewById(R.id.blur_stub);
            blurBg = (ImageView) blurStub.inflate();
            blurBg.setLayoutParams(params);
            setBlurBackground(blurBg, info.getWidthPixels(), coverHeight);
            videoCover.setVisibility(View.GONE);
        } else {
            videoCover.setBlurImageUrl(cover);
        }

        // first page
        getTaggedVideos();
    }

    /**
     * Turns on the decor view's drawing cache and copies a strip of the given size from its
     * bottom-left corner, scaled to a quarter. It then turns the cache off and recycles the cached
     * bitmap. A 1080 x 1104 strip comes back as 270 x 276. The size must fit inside the cached
     * window bitmap, or createBitmap throws.
     */
    public Bitmap getForeground(int width, int height) {

        View v1 = getActivity().getWindow().getDecorView();
        v1.setDrawingCacheEnabled(true);
        Bitmap bmp = v1.getDrawingCache();
        Matrix matrix = new Matrix();
        matrix.postScale(0.25f, 0.25f);
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, bmp.getHeight() - height, width, height, matrix, true);
        v1.setDrawingCacheEnabled(false);
        bmp.recycle();
        return bitmap;
    }

    @Override
    public void loadNextPage() {
        getTaggedVideos();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle data = getArguments();
        tag = data.getString(TAG);
        cover = data.getString(COVER);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.dialog_tagged_video, container, false);
        setBottomSheet(contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDetach();
            presenter = null;
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TaggedDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TaggedDialog");
    }

    @Override
    public void retry() {
        getTaggedVideos();
    }

    @Override
    public void showTaggedVideos(List<VideoItem> videos) {
        adapter.append(videos.toArray(), videos.size() >= 20);
    }
}
