/*
 * Robolectric tests for posting. They cover the chooser opened by PostFeedHelper, the editors it
 * leads to (discussion, photo, question, forward, article and tuning case), the draft list, the
 * magazine cover screen and the watermark setting. Most tests seed a draft in the local database
 * with draft(), open a screen by route with that draft's id and type into it. They then check
 * either the requests the stub server recorded or what the DAO stores for that id. next() catches
 * the intent a screen starts, so the test can open the following screen itself.
 */
package com.lorrero.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrero.base.db.bean.SaveFeedEntity;
import com.lorrero.base.db.bean.SavePostMediaBean;
import com.lorrero.base.module.db.dao.SavePostFeedDao;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.feed.ui.feed.setting.SettingWaterMarkPositionActivity;
import com.lorrero.feed.ui.post.ChosePostDialog;
import com.lorrero.feed.utils.PostFeedHelper;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import stubserver.RecordedCall;
import stubserver.StubServer;

/** Posting: the '+' chooser and the editors it leads to, drafts, photo tools and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PostingJobsTest {

    /**
     * The two host keys that FeedDetailJobsTest defines. WX is the host that the online-config
     * answers below are registered on.
     */
    static final String API = FeedDetailJobsTest.API;
    static final String WX = FeedDetailJobsTest.WX;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UserScreens.signIn();
        // The session is marked as having read the community norms before any editor opens.
        UserSession.getInstance().markCommunityNormsRead();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** A draft as the posting helper stores one, with a picture when asked. */
    static long draft(String content, boolean withPicture, String shop) throws Exception {
        SaveFeedEntity entity = new SaveFeedEntity();
        // System.nanoTime() serves as the draft's save id and as part of the picture file name, so
        // drafts made one after another get different ids and files.
        long id = System.nanoTime();
        entity.setSaveid(id);
        entity.setPost_feed_content(content);
        // A shop code and name are set only when a shop is given. The question test checks both:
        // the name must appear on screen and the code must appear in the post.
        if (shop != null) {
            entity.setShop_encode_id(shop);
            entity.setShopName("山路改装店");
        }
        // The tag list starts empty, not null. The tag test expects it to still hold 0 entries
        // after the editor saves.
        entity.setSelect_tag_list(new ArrayList<>());
        List<SavePostMediaBean> media = new ArrayList<>();
        if (withPicture) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + id + ".png");
            // Files.copy throws if the target already exists, which the per-draft file name
            // avoids. The source path is relative to the directory the tests run in.
            Files.copy(Paths.get("stubs/server/data/image.app.example/placeholder.png"), picture.toPath());
            SavePostMediaBean bean = new SavePostMediaBean();
            bean.setPath(picture.getPath());
            bean.setVideoCoverPath(picture.getPath());
            bean.setMimeType(1);
            // The media entry points back to its draft through feedSaveId. Its filter bean and
            // sticker list are given empty values instead of being left null.
            bean.setFeedSaveId(id);
            bean.setSavePostPicFilterBean(new com.lorrero.base.db.bean.SavePostPicFilterBean());
            bean.setSavePostPicStickerBeanList(new ArrayList<>());
            media.add(bean);
            entity.setAdd_media_type(1);
        }
        entity.setSavePostMediaBeanList(media);
        // The draft is stored through the same DAO the app reads from. The returned id is how
        // routes and later DAO reads find it.
        new SavePostFeedDao().saveFeedParam(entity);
        return id;
    }

    /** The next screen the app starts, waiting for it. */
    static Intent next() {
        // The one-element array lets the lambda keep the intent it sees. If nothing is started
        // within 5000, waitUntil's result is ignored and null is returned.
        Intent[] got = new Intent[1];
        UserScreens.waitUntil(() -> (got[0] = UserScreens.started()) != null, 5000);
        return got[0];
    }

    /**
     * Sets the text directly, without key events. The cast throws if the view with that id is not
     * an EditText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void plusChooserSavesADraftAndOpensTheDiscussionEditorThatPostsIt() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(HomePagesTest.Host.class).setup().get();
        new PostFeedHelper().gotoChosePostModeActivity(new SaveFeedEntity(), host);
        // The chooser is added as a fragment of the host. The test waits until the manager holds
        // any fragment and treats the first one as the chooser.
        assertTrue(UserScreens.waitUntil(() -> !host.getSupportFragmentManager().getFragments().isEmpty(), 5000));
        Fragment chooser = host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(chooser instanceof ChosePostDialog);
        // Opening the chooser must ask for the draft list, with action=list in the form body.
        assertEquals("list", FeedDetailJobsTest.call(server, "/v2/apps/feed/FeedDraft").form("action"));
        UserScreens.click(chooser.requireView().findViewById(R.id.linearlayout_post_discuss));
        // The click only starts an intent, and the test opens the editor from it.
        Activity editor = UserScreens.open(next());
        assertTrue(UserScreens.texts(editor).contains("编辑讨论"));
        type(editor, R.id.edittext_discuss_title, "周末山路自驾路线分享");
        // The publish control is found by the text of the post_feed string, searched across the
        // whole window.
        UserScreens.click(UserScreens.findText(editor.getWindow().getDecorView(), editor.getString(R.string.post_feed)));
        // The published discussion must reach /forum_posts with the typed title inside its content
        // field.
        RecordedCall post = FeedDetailJobsTest.call(server, "/forum_posts");
        assertTrue(post.form("content").contains("周末山路自驾路线分享"));
    }

    @Test
    public void aRestrictedUserClosesTheChooserAtOnce() throws Exception {
        // The restriction is set on the current user before the chooser opens.
        UserSession.getInstance().getCurrentUser().setInBlackHouse(true);
        FragmentActivity host = Robolectric.buildActivity(HomePagesTest.Host.class).setup().get();
        new PostFeedHelper().gotoChosePostModeActivity(new SaveFeedEntity(), host);
        assertTrue(UserScreens.waitUntil(() -> !host.getSupportFragmentManager().getFragments().isEmpty(), 5000));
        Fragment chooser = host.getSupportFragmentManager().getFragments().get(0);
        UserScreens.click(chooser.requireView().findViewById(R.id.relativelayou_close_container));
        // the restriction notice is due 500 ms after the chooser opened
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(host.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ChosePostDialog));
    }

    @Test
    public void photoPostFromAFilteredPictureGoesOutInTheBackground() throws Exception {
        long id = draft("", true, null);
        Intent toFilter = UserScreens.go(new LorreroRouter().build("fliter_pic").with("post_feed_save_id", id), null);
        // not shown in a window: the picture pages size their overlays at every layout pass
        Activity filter = Robolectric.buildActivity(com.lorrero.feed.ui.post.filter.PicFilterActivity.class, toFilter)
                .create().start().resume().get();
        // The finish button's click listener is the sign that the filter screen has finished its
        // setup.
        assertTrue(UserScreens.waitUntil(() -> filter.findViewById(R.id.textview_finish).hasOnClickListeners(), 5000));
        UserScreens.click(filter.findViewById(R.id.textview_finish));
        Intent go = next();
        // Finishing the filter must lead to PostFeedActivity, checked by class name before the
        // editor is opened.
        assertEquals("com.lorrero.feed.ui.post.PostFeedActivity", go.getComponent().getClassName());
        // the app's choice to post in the background, kept with the draft
        SaveFeedEntity saved = new SavePostFeedDao().getSaveFeedParam(id);
        saved.setIsPostInBg(true);
        new SavePostFeedDao().saveFeedParam(saved);
        Activity post = UserScreens.open(go);
        type(post, R.id.edittext_feed_content, "新轮毂装上了");
        UserScreens.click(post.findViewById(R.id.textview_post_feed));
        // The editor finishing marks the hand-off. The stored draft must then hold the typed text
        // and the COMFIRM_TO_POST status.
        assertTrue(UserScreens.waitUntil(post::isFinishing, 5000));
        SaveFeedEntity sent = new SavePostFeedDao().getSaveFeedParam(id);
        assertEquals("新轮毂装上了", sent.getPost_feed_content());
        assertEquals(SaveFeedEntity.PostStatuType.COMFIRM_TO_POST.getTag(), sent.getPostStatu());
    }

    @Test
    public void aPhotoPostWithoutPicturesIsRefusedAndCanBeKeptAsADraft() throws Exception {
        long id = draft("", false, null);
        Activity post = UserScreens.openRoute(new LorreroRouter().build("post_feed").with("post_feed_save_id", id));
        type(post, R.id.edittext_feed_content, "先存一下");
        UserScreens.click(post.findViewById(R.id.textview_post_feed));
        // After the settle, two facts show that the post was refused and the editor stayed open:
        // no /forum_posts call was made, and the post button is still shown.
        UserScreens.settle(300);
        assertTrue(FeedDetailJobsTest.calls(server, "/forum_posts").isEmpty());
        assertTrue(post.findViewById(R.id.textview_post_feed).isShown());
        UserScreens.click(post.findViewById(R.id.textview_save_feed));
        // Saving writes SAVE_STATU to the same draft, polled for up to 5000, and keeps the typed
        // text.
        assertTrue(UserScreens.waitUntil(() -> new SavePostFeedDao().getSaveFeedParam(id).getPostStatu()
                == SaveFeedEntity.PostStatuType.SAVE_STATU.getTag(), 5000));
        assertEquals("先存一下", new SavePostFeedDao().getSaveFeedParam(id).getPost_feed_content());
    }

    @Test
    public void pictureToolsTakeTheProgressDownOnceReady() throws Exception {
        Intent toFilter = UserScreens.go(new LorreroRouter().build("fliter_pic").with("post_feed_save_id", draft("", true, null)), null);
        com.lorrero.base.ui.BaseActivity filter = Robolectric.buildActivity(com.lorrero.feed.ui.post.filter.PicFilterActivity.class, toFilter)
                .create().start().resume().get();
        assertTrue(UserScreens.waitUntil(() -> filter.findViewById(R.id.textview_finish).hasOnClickListeners(), 5000));
        // This is checked once the finish button is ready. False means the progress view has been
        // taken down.
        assertFalse(filter.isMiddleViewShowing());
    }

    @Test
    public void aDraftWithoutAPresetTagIsSavedWithoutAnEmptyTag() throws Exception {
        long id = draft("", false, null);
        Activity post = UserScreens.openRoute(new LorreroRouter().build("post_feed").with("post_feed_save_id", id));
        UserScreens.click(post.findViewById(R.id.textview_save_feed));
        assertTrue(UserScreens.waitUntil(() -> new SavePostFeedDao().getSaveFeedParam(id).getPostStatu()
                == SaveFeedEntity.PostStatuType.SAVE_STATU.getTag(), 5000));
        // The draft was seeded with an empty tag list, and saving must not add an empty tag to it.
        assertEquals(0, new SavePostFeedDao().getSaveFeedParam(id).getSelect_tag_list().size());
    }

    @Test
    public void questionAboutAShopIsPostedOnlyWithEnoughText() throws Exception {
        // The shop code shop77 goes in through draft(), which also sets the shop name checked on
        // screen.
        long id = draft("", false, "shop77");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("post_question").with("post_feed_save_id", id));
        assertTrue(UserScreens.texts(screen).contains("山路改装店"));
        // 好用吗 is too short, so the click below must not produce a /forum_posts call.
        type(screen, R.id.eidttext_post_question, "好用吗");
        UserScreens.click(screen.findViewById(R.id.roundtextview_post_question));
        UserScreens.settle(300);
        assertTrue(FeedDetailJobsTest.calls(server, "/forum_posts").isEmpty());
        type(screen, R.id.eidttext_post_question, "这家店做轮毂改装怎么样？");
        // The counter counts the longer question as 12 characters, the full-width question mark
        // included, out of 240.
        assertEquals("12/240", ((TextView) screen.findViewById(R.id.textview_content_count)).getText().toString());
        UserScreens.click(screen.findViewById(R.id.roundtextview_post_question));
        RecordedCall post = FeedDetailJobsTest.call(server, "/forum_posts");
        assertTrue(post.form("content").contains("这家店做轮毂改装怎么样？"));
        // The posted content carries both the question text and the shop code.
        assertTrue(post.form("content").contains("shop77"));
    }

    @Test
    public void forwardingAPostSendsTheTextAndAlsoCommentsWhenAsked() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("post_retweet_feed")
                .with("retweet_feed_msg", FeedDetailJobsTest.FEED));
        assertTrue(UserScreens.texts(screen).contains("by.山路老王"));
        type(screen, R.id.edittext_feed_content, "转给大家看看");
        // The reply box starts out selected, so forwarding also comments. Two calls follow: the
        // forward, with id and text in its query, and the reply, with objectId in its form. Both
        // must carry 900001.
        assertTrue(screen.findViewById(R.id.imageview_is_reply).isSelected());
        UserScreens.click(screen.findViewById(R.id.textview_post_feed));
        RecordedCall forward = FeedDetailJobsTest.call(server, "/forum_post_fw");
        assertEquals("900001", forward.query("forum_post_id"));
        assertEquals("转给大家看看", forward.query("content"));
        RecordedCall comment = FeedDetailJobsTest.call(server, "/forumPostReply/add");
        assertEquals("900001", comment.form("objectId"));
    }

    @Test
    public void articleEditorSavesADraftAndSortsItsBlocks() throws Exception {
        long id = draft("", false, null);
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("post_article_in_client").with("post_feed_save_id", id));
        // The title field is looked up repeatedly until the editor has created it.
        assertTrue(UserScreens.waitUntil(() -> screen.findViewById(R.id.edittext_article_title) != null, 5000));
        type(screen, R.id.edittext_article_title, "周末山路自驾改装记录");
        UserScreens.click(screen.findViewById(R.id.textview_save_article_draft));
        // Calls are scanned for one with action=add and the title in its content, since other
        // FeedDraft calls may also be recorded.
        assertTrue(UserScreens.waitUntil(() -> FeedDetailJobsTest.calls(server, "/v2/apps/feed/FeedDraft").stream()
                .anyMatch(c -> "add".equals(c.form("action")) && c.form("content").contains("周末山路自驾改装记录")), 5000));

        // a long press on the blocks opens the sorting screen with them
        ((com.lorrero.feed.ui.post.PostMultiContrentFeedFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().get(0)).gotoSortContentAcitivty();
        Activity sort = UserScreens.open(next());
        assertEquals("com.lorrero.feed.ui.post.article.SortArticleContentListActivity", sort.getClass().getName());
        UserScreens.click(sort.findViewById(R.id.textview_finish_sort));
        // Finishing the sort must hand RESULT_OK back to the editor.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(sort).getResultCode());
    }

    @Test
    public void tuningCaseEditorLoadsTheExampleIntoItsThreePages() throws Exception {
        // The draft JSON gives only the car. The editor must fetch the car_tuning_example config,
        // and the page labels 改装清单 and 问答 must appear.
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("post_tuning_case")
                .with("edit_draft_json", "{\"car_tuning_example\":{\"car\":{\"id\":1,\"name\":\"高尔夫\"}},\"tags\":[]}"));
        assertEquals("car_tuning_example", FeedDetailJobsTest.call(server, "/v2/apps/other/GetOnlineConfig").query("key"));
        assertTrue(FeedDetailJobsTest.shows(screen, "改装清单"));
        assertTrue(FeedDetailJobsTest.shows(screen, "问答"));
    }

    /** Opens the 问答 page and the answer sheet of its first question. */
    private static android.view.View openQuestionSheet(Activity screen) throws Exception {
        assertTrue(FeedDetailJobsTest.shows(screen, "问答"));
        // The click goes to the parent of the 问答 text, not to the text view itself.
        UserScreens.click((android.view.View) UserScreens.findText(screen.getWindow().getDecorView(), "问答").getParent());
        assertTrue(FeedDetailJobsTest.shows(screen, "改装一共花了多久？"));
        // rowOf finds the question's row, and its question_whole_container opens the answer sheet.
        UserScreens.click(UserScreens.rowOf(UserScreens.findText(screen.getWindow().getDecorView(), "改装一共花了多久？"))
                .findViewById(R.id.question_whole_container));
        UserScreens.settle(100);
        // The sheet is the first EditTuningQuestionFragment in the manager. get() throws if none
        // was added.
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lorrero.feed.ui.post.tuning.EditTuningQuestionFragment).findFirst().get().requireView();
    }

    @Test
    public void tuningQuestionSheetSavesTheTypedAnswerOfARequiredQuestion() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("post_tuning_case")
                .with("edit_draft_json", "{\"car_tuning_example\":{\"car\":{\"id\":1,\"name\":\"高尔夫\"}},\"tags\":[]}"));
        android.view.View sheet = openQuestionSheet(screen);
        ((EditText) sheet.findViewById(R.id.edittext_tuning_answer)).setText("三个月");
        UserScreens.click(sheet.findViewById(R.id.btn_finish));
        // the required question's typed answer is saved into its row
        assertTrue(FeedDetailJobsTest.shows(screen, "三个月"));
    }

    @Test
    public void tuningQuestionSheetOpensForAQuestionNotAnsweredYet() throws Exception {
        // This config has one required question whose answer is null, so the sheet must open with
        // an empty field.
        server.answer(WX, "/v2/apps/other/GetOnlineConfig?key=car_tuning_example", 200, "{\"code\":0,\"msg\":\"\",\"data\":{"
                + "\"tuning_parts\":[],\"questions\":[{\"id\":1,\"required\":true,\"question\":\"改装一共花了多久？\",\"answer\":null}],"
                + "\"question_custom_list\":[]}}");
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("post_tuning_case")
                .with("edit_draft_json", "{\"car_tuning_example\":{\"car\":{\"id\":1,\"name\":\"高尔夫\"}},\"tags\":[]}"));
        android.view.View sheet = openQuestionSheet(screen);
        assertEquals("", ((EditText) sheet.findViewById(R.id.edittext_tuning_answer)).getText().toString());
    }

    @Test
    public void draftListJoinsTheServersDraftsWithTheLocalOnes() throws Exception {
        long id = draft("本地的照片草稿", true, null);
        SaveFeedEntity local = new SavePostFeedDao().getSaveFeedParam(id);
        // Setting SAVE_STATU and TAG_PIC_TYPE makes the local draft a saved photo draft, which the
        // list is expected to show.
        local.setPostStatu(SaveFeedEntity.PostStatuType.SAVE_STATU.getTag());
        local.setPostFeedType(com.lorrero.base.entity.feed.enumType.FeedType.TAG_PIC_TYPE.getTag());
        new SavePostFeedDao().saveFeedParam(local);
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("draft_list"));
        assertEquals("list", FeedDetailJobsTest.call(server, "/v2/apps/feed/FeedDraft").form("action"));
        // 新轮毂安装小结 comes from the server's drafts.
        assertTrue(FeedDetailJobsTest.shows(screen, "新轮毂安装小结"));
        // the local photo draft is listed with them
        assertTrue(FeedDetailJobsTest.shows(screen, "随拍"));
    }

    @Test
    @Config(qualifiers = "w360dp-h300dp")
    public void draftListAsksForMoreAfterTheServersDraftsOnly() throws Exception {
        SaveFeedEntity local = new SavePostFeedDao().getSaveFeedParam(draft("本地的照片草稿", true, null));
        local.setPostStatu(SaveFeedEntity.PostStatuType.SAVE_STATU.getTag());
        local.setPostFeedType(com.lorrero.base.entity.feed.enumType.FeedType.TAG_PIC_TYPE.getTag());
        new SavePostFeedDao().saveFeedParam(local);
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("draft_list"));
        assertTrue(FeedDetailJobsTest.shows(screen, "随拍"));
        ((com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView) screen.findViewById(R.id.pullloadmorerecyclerview_article_draft_list))
                .getRecyclerView().scrollBy(0, 100000);
        assertTrue(UserScreens.waitUntil(() -> FeedDetailJobsTest.calls(server, "/v2/apps/feed/FeedDraft").size() > 1, 5000));
        // two server drafts are shown, so the next page starts after them
        assertEquals("2", FeedDetailJobsTest.calls(server, "/v2/apps/feed/FeedDraft").get(1).form("start"));
    }

    @Test
    public void magazineShowsTheCoverTemplates() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.png");
        Files.copy(Paths.get("stubs/server/data/image.app.example/placeholder.png"), picture.toPath());
        // The cover background is a real file in the cache. It is passed as JSON with its path and
        // mimeType 1.
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("create_magazine")
                .with("magazine_bg_local_media", "{\"path\":\"" + picture.getPath() + "\",\"mimeType\":1}"));
        // The cover templates must be fetched from GetMagazineCover, and one of them, 运动, must be
        // shown.
        assertNotNull(FeedDetailJobsTest.call(server, "/v2/apps/GetMagazineCover"));
        assertTrue(FeedDetailJobsTest.shows(screen, "运动"));
    }

    @Test
    public void watermarkPositionIsKeptAndShown() throws Exception {
        Activity screen = Robolectric.buildActivity(SettingWaterMarkPositionActivity.class).setup().get();
        ((RadioGroup) screen.findViewById(R.id.radiogroup_tab)).check(R.id.appcompatradiobutton_2);
        assertEquals(2, UserSession.getInstance().getWatermarkPosition());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) screen.findViewById(R.id.text_water_mark).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        // A new activity must read the stored position back and check the same button.
        Activity again = Robolectric.buildActivity(SettingWaterMarkPositionActivity.class).setup().get();
        assertEquals(R.id.appcompatradiobutton_2, ((RadioGroup) again.findViewById(R.id.radiogroup_tab)).getCheckedRadioButtonId());
    }
}
