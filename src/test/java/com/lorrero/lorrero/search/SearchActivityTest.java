/*
 * Drives the search screen from the main screen's search button. The started intent is turned into
 * a SearchActivity by hand, the test waits for the hot-term chips in tag_layout, and tapping a
 * chip must send a /video/search request whose answer fills the result title and list. A
 * StubServer started fresh for each test records the requests. Each test runs logged out. The
 * second test gives one keyword its own answer, to check that the later of two quick taps decides
 * what is shown.
 */
package com.lorrero.lorrero.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.RecordedCall;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class SearchActivityTest {

    private static final String HOST = "api.app.example";
    /**
     * Created and started before each test and stopped after it, so recorded calls and custom
     * answers never carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        OldAppTestEnv.loggedOut();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theMainScreensSearchShowsHotTermsAndATermsTagsAndVideos() throws Exception {
        MainActivity main = OldAppTestEnv.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.search).performClick();
        // Robolectric only records startActivity, so the intent is read here and the activity is
        // built from it on the next lines.
        Intent intent = OldAppTestEnv.nextStarted(main);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        final FlexboxLayout hot = activity.findViewById(R.id.tag_layout);
        // The chips arrive asynchronously; tapping before all three exist would index a missing
        // child.
        OldAppTestEnv.waitFor(() -> hot.getChildCount() == 3);

        hot.getChildAt(0).performClick();

        RecordedCall call = server.awaitCall(HOST, "/video/search", 5000);
        // The keyword is the first chip's term, and a fresh search asks from offset "0".
        assertEquals("漂移", call.query("keyword"));
        assertEquals("0", call.query("start"));
        final TextView title = activity.findViewById(R.id.result_title);
        OldAppTestEnv.waitFor(() -> title.getVisibility() == View.VISIBLE);
        assertEquals("找到 2 个与“漂移”相关的视频", title.getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates row views only during layout, so without this the row texts would
        // be empty.
        OldAppTestEnv.layOut(list);
        List<String> shown = OldAppTestEnv.texts(list);
        assertTrue(shown.contains("- 相关标签 -"));
        assertTrue(shown.contains("漂移教学"));
        assertTrue(shown.contains("上海赛车场一圈全记录"));
    }

    @Test
    public void aSecondTermTappedWhileTheFirstIsLoadingShowsTheSecondTermsResult() throws Exception {
        // Only requests with this keyword get num 5 and no tags or videos; other keywords keep the
        // server's default answer.
        server.answer(HOST, "/video/search?keyword=赛道日", 200,
                "{\"code\":0,\"msg\":\"\",\"data\":{\"num\":5,\"tags\":[],\"videos\":[]}}");
        MainActivity main = OldAppTestEnv.openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.search).performClick();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, OldAppTestEnv.nextStarted(main)).setup().get();
        final FlexboxLayout hot = activity.findViewById(R.id.tag_layout);
        OldAppTestEnv.waitFor(() -> hot.getChildCount() == 3);

        hot.getChildAt(0).performClick();
        // Tapped right after the first chip, while the first term's request may still be pending.
        hot.getChildAt(1).performClick();

        final TextView title = activity.findViewById(R.id.result_title);
        OldAppTestEnv.waitFor(() -> title.getVisibility() == View.VISIBLE);
        // The 5 can only come from the answer at the top of this test, so the title shows the
        // second term's result and not a late first result.
        assertEquals("找到 5 个与“赛道日”相关的视频", title.getText().toString());
    }
}
