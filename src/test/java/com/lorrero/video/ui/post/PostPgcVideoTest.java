/*
 * Walks the PGC video posting flow under Robolectric. Choosing a video creates a draft and opens
 * the trimmer, and the trimmer clamps the range and writes the cut back into the draft. The cover
 * sheet crops a frame into a new cover, and posting checks the title and the category before
 * queuing the draft. Media reads come from Robolectric's shadow metadata retriever and extractor,
 * keyed on a small file's path, and drafts are saved and read back through the app's draft DAO.
 * Each test signs in, starts a stub server and writes files into the app's cache directory, with
 * nanoTime in the names so files do not collide.
 */
package com.lorrero.video.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.lorrero.base.db.bean.SaveFeedEntity;
import com.lorrero.base.db.bean.SavePostMediaBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.module.db.dao.SavePostFeedDao;
import com.lorrero.feed.ui.post.filter.FilterPicHelper;
import com.lorrero.feed.utils.PostFeedHelper;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.video.R;
import com.lorrero.video.ShadowRetrofitPlatform;
import com.lorrero.video.VideoScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Posting a PGC video: choose the video, trim it, pick a cover, post the draft. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp", shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class PostPgcVideoTest {

    /**
     * Video length in ms (two minutes), used for the metadata duration, the frame loop and the
     * LocalMedia duration.
     */
    private static final long LENGTH = 120000;
    private StubServer server;
    /**
     * The application's cache directory, where the test videos and covers are written.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        VideoScreens.signIn();
        server = new StubServer().start();
        dir = RuntimeEnvironment.getApplication().getCacheDir();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** A 2-minute video file the media classes can read, with a frame every 3 s. */
    private String video() throws Exception {
        // The file must exist on disk, but the media data the screens see is what the shadows
        // register for its path.
        File file = new File(dir, "clip" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        String path = file.getAbsolutePath();
        // The duration is registered as a string, the form MediaMetadataRetriever returns it in.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(LENGTH));
        // One AVC track of 320x180 with 2048 bytes of sample data; the trimmed file's expected
        // size of 2048 comes from here.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/avc", 320, 180), new byte[2048]);
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        // addFrame takes microseconds, hence ms * 1000; frames at 0, 3000, …, 117000 ms give 40
        // frames, the count the cover test waits for.
        for (long ms = 0; ms < LENGTH; ms += 3000) {
            ShadowMediaMetadataRetriever.addFrame(path, ms * 1000, frame);
        }
        return path;
    }

    /** A saved PGC video draft of the video, its cover a 320x180 picture. */
    private long draft(String video) throws Exception {
        // A real, blank 320x180 PNG written with ImageIO on the test JVM.
        File cover = new File(dir, "cover" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB), "png", cover);
        SaveFeedEntity entity = new SaveFeedEntity();
        entity.setPostFeedType(FeedType.PGC_VIDEO_TYPE.getTag());
        // Converted through the filter helper, so the draft holds the same media bean type the app
        // saves.
        SavePostMediaBean media = new FilterPicHelper.FilterMediaBean(
                new LocalMedia(video, LENGTH, PictureMimeType.ofVideo(), "video/mp4")).convert2SaveMediaBean(0L);
        media.setVideoCoverPath(cover.getAbsolutePath());
        entity.setSavePostMediaBeanList(Collections.singletonList(media));
        // One-element array so the lambda can store the id; 0 means not saved yet.
        long[] saveId = {0};
        // The save completes asynchronously, and the subscriber receives the new row id that the
        // poll below waits for.
        new PostFeedHelper().toSaveFeedParam(entity, null).subscribe(id -> saveId[0] = id);
        assertTrue(VideoScreens.waitUntil(() -> saveId[0] != 0, 5000));
        return saveId[0];
    }

    /** The next screen started; Android's permission requests (no component) are passed over. */
    private static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // Each poll takes the next started Intent and skips any without a component until one with
        // a component arrives or 5 s pass; what is returned is the last one taken, which may be
        // null.
        VideoScreens.waitUntil(() -> (started[0] = VideoScreens.started()) != null && started[0].getComponent() != null, 5000);
        return started[0];
    }

    /** The app's toasts draw their text in their own view. */
    private static boolean toastSays(String text) {
        // True once the newest toast's view contains the text within 3 s.
        return VideoScreens.waitUntil(() -> ShadowToast.getLatestToast() != null
                && VideoScreens.texts(ShadowToast.getLatestToast().getView()).contains(text), 3000);
    }

    private PostPgcVideoActivity openPost(long saveId) throws Exception {
        // The draft id is the only extra; the screen reads everything else from the saved draft.
        return VideoScreens.open(new Intent(RuntimeEnvironment.getApplication(), PostPgcVideoActivity.class)
                .putExtra("post_feed_save_id", saveId));
    }

    @Test
    public void aChosenVideoGoesIntoTheDraftAndOnToTheTrimmer() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Starting from an empty draft, the helper must end by launching the chooser, possibly
        // after permission requests.
        new PostFeedHelper().goToPgcVideoChose(new SaveFeedEntity(), from);
        Intent chose = nextStarted();
        assertEquals(PostPgcVideoChoseVideoActivity.class.getName(), chose.getComponent().getClassName());
        PostPgcVideoChoseVideoActivity screen = VideoScreens.open(chose);

        String video = video();
        // onResult is called directly with one chosen video, without going through the gallery
        // picker.
        screen.onResult(Collections.singletonList(new LocalMedia(video, LENGTH, PictureMimeType.ofVideo(), "video/mp4")));
        Intent trim = nextStarted();
        assertEquals(TrimVideoActivity.class.getName(), trim.getComponent().getClassName());
        // The chooser passes a 30 s minimum and a 600 s maximum cut length to the trimmer.
        assertEquals(30000L, trim.getLongExtra("min_cut_duration_param", 0));
        assertEquals(600000L, trim.getLongExtra("max_cut_duration_param", 0));
        // The draft id travels in the trim Intent; reading the draft back shows it was saved with
        // the PGC type and the chosen path.
        SaveFeedEntity draft = new SavePostFeedDao().getSaveFeedParam(trim.getLongExtra("post_feed_save_id", 0));
        assertEquals(FeedType.PGC_VIDEO_TYPE.getTag(), draft.getPostFeedType());
        assertEquals(video, draft.getSavePostMediaBeanList().get(0).getPath());
    }

    @Test
    public void trimmingKeepsThePartWithinTheLimitsAndHandsTheCutToThePostPage() throws Exception {
        long saveId = draft(video());
        TrimVideoActivity screen = VideoScreens.open(new Intent(RuntimeEnvironment.getApplication(), TrimVideoActivity.class)
                .putExtra("post_feed_save_id", saveId)
                .putExtra("min_cut_duration_param", 30000L)
                .putExtra("max_cut_duration_param", 60000L));
        SeekBar start = screen.findViewById(R.id.seekbar_trim_start);
        SeekBar end = screen.findViewById(R.id.seekbar_trim_end);
        // With a 60 s maximum on a 120 s video, the end starts at 60000.
        assertEquals(60000, end.getProgress());
        // the start cannot come closer than the shortest part to the video's end
        screen.onRangeChanged(true, 100000);
        // Moving the start to 100000 ms would leave 20 s, under the 30 s minimum, so the start is
        // clamped to 120000 − 30000 = 90000 and the end goes to the video's end at 120000.
        assertEquals(90000, start.getProgress());
        assertEquals(120000, end.getProgress());

        VideoScreens.click(screen.findViewById(R.id.textview_trim_next));
        Intent post = nextStarted();
        assertEquals(PostPgcVideoActivity.class.getName(), post.getComponent().getClassName());
        SavePostMediaBean cut = new SavePostFeedDao().getSaveFeedParam(saveId).getSavePostMediaBeanList().get(0);
        // The trimmed file's path replaces the original path in the draft.
        assertTrue(cut.getPath().contains("trim_"));
        // The cut copies the track's 2048 sample bytes, so its size equals the sample data
        // registered in video().
        assertEquals(2048, new File(cut.getPath()).length());
        // The stored duration is the 30 s between 90000 and 120000.
        assertEquals(30000, cut.getDuration());
    }

    @Test
    public void theCoverSheetCropsAFrameIntoTheNewCover() throws Exception {
        PostPgcVideoActivity screen = openPost(draft(video()));
        // Read straight from the activity's draft field so the cover path can be compared before
        // and after.
        String before = screen.mSaveFeedParam.getSavePostMediaBeanList().get(0).getVideoCoverPath();
        VideoScreens.click(screen.findViewById(R.id.textview_set_cover));
        VideoScreens.settle(200);
        // Relies on the sheet being the first fragment in the activity's manager.
        EditVideoCoverFragment sheet = (EditVideoCoverFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The list reaches 40 once the sheet has loaded every frame registered in video().
        assertTrue(VideoScreens.waitUntil(() -> ((ChoseCoverScrollLayout) sheet.getView().findViewById(R.id.image_cover_container))
                .getVideoEditIfoList().size() == 40, 10000));

        VideoScreens.click(sheet.getView().findViewById(R.id.finish_video_cover_btn));
        // Polled because the new cover path is written into the draft only after the cropped file
        // is saved.
        assertTrue(VideoScreens.waitUntil(() -> !before.equals(screen.mSaveFeedParam.getSavePostMediaBeanList().get(0).getVideoCoverPath()), 10000));
        assertTrue(new File(screen.mSaveFeedParam.getSavePostMediaBeanList().get(0).getVideoCoverPath()).isFile());
    }

    @Test
    public void postingNeedsATitleAndACategoryThenQueuesTheDraft() throws Exception {
        long saveId = draft(video());
        PostPgcVideoActivity screen = openPost(saveId);
        EditText title = screen.findViewById(R.id.edittext_post_pgc_video_title);
        title.setText("赛道日");
        VideoScreens.click(screen.findViewById(R.id.textview_post_pgc_video));
        // A 3-character title is refused before the category is checked.
        assertTrue(toastSays("请输入8-40个字标题"));
        title.setText("赛道日第一圈全记录");
        VideoScreens.click(screen.findViewById(R.id.textview_post_pgc_video));
        // With a valid title, the missing category is the next refusal.
        assertTrue(toastSays("请选择视频分类"));
        // Neither refused attempt may start another screen.
        assertNull(VideoScreens.started());

        VideoScreens.click(screen.findViewById(R.id.relativelayout_chose_category_container));
        server.awaitCall("api.app.example", "/video/categories", 5000);
        // The category sheet loads its list from the server, so its label is polled for before the
        // tap.
        assertTrue(VideoScreens.waitUntil(() -> VideoScreens.findText(
                screen.getSupportFragmentManager().getFragments().get(0).getView(), "改装") != null, 5000));
        // rowOf climbs from the label to the row that takes the tap.
        VideoScreens.click(VideoScreens.rowOf(VideoScreens.findText(
                screen.getSupportFragmentManager().getFragments().get(0).getView(), "改装")));
        assertTrue(VideoScreens.waitUntil(() -> "改装".equals(
                ((TextView) screen.findViewById(R.id.textview_pgc_video_category)).getText().toString()), 5000));

        VideoScreens.click(screen.findViewById(R.id.textview_post_pgc_video));
        Intent main = nextStarted();
        assertNotNull(main);
        SaveFeedEntity queued = new SavePostFeedDao().getSaveFeedParam(saveId);
        // The queued draft carries the confirm-to-post status, the title and the chosen category.
        assertEquals(SaveFeedEntity.PostStatuType.COMFIRM_TO_POST.getTag(), queued.getPostStatu());
        assertEquals("赛道日第一圈全记录", queued.getPost_title());
        assertEquals("改装", queued.getPgc_video_category().getName());
        // The post screen closes itself once the draft is queued.
        assertTrue(screen.isFinishing());
    }
}
