/*
 * Opens LorreroMutilPhotoDragActivityV2 under Robolectric with the photo list and start page its
 * callers pass, then checks the pager, the page indicator and the photo list. It also checks the
 * drag-to-dismiss gesture on the page layout. open() builds the intent and runs the activity
 * through setup(). drag() feeds a made-up down, move, move, up sequence straight to the layout, so
 * the gesture is tested without a real touch.
 */
package com.lorrero.base.ui.preview.largeImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.context.AppContextHolder;

import com.google.gson.Gson;
import com.lorrero.base.R;
import com.lorrero.base.widget.photodrag.PhotoDragRelativeLayoutV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LorreroMutilPhotoDragActivityV2Test {

    @Before
    public void setUp() {
        // What the Application does first when the app starts.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    /** The extras the callers send: the photos as JSON (as JsonUtil writes them) and the start page. */
    private static LorreroMutilPhotoDragActivityV2 open(int position, String... urls) {
        // Only the url is set on each photo.
        List<LorreroMutilPhotoDragActivityV2.PhotoInfo> photos = new ArrayList<>();
        for (String url : urls) {
            LorreroMutilPhotoDragActivityV2.PhotoInfo photo = new LorreroMutilPhotoDragActivityV2.PhotoInfo();
            photo.setUrl(url);
            photos.add(photo);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LorreroMutilPhotoDragActivityV2.class);
        // The extra keys must match the ones the activity reads.
        intent.putExtra("photo_info", new Gson().toJson(photos));
        intent.putExtra("photo_posotion", position);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and have a size.
        return Robolectric.buildActivity(LorreroMutilPhotoDragActivityV2.class, intent).setup().get();
    }

    @Test
    public void showsEachGivenPhotoOnItsOwnPageStartingAtTheGivenOne() {
        LorreroMutilPhotoDragActivityV2 activity = open(1, "/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg");

        ViewPager pager = activity.findViewById(R.id.viewpager_photo_drag);
        assertEquals(3, pager.getAdapter().getCount());
        // Position 1 is the second photo, so the indicator reads "2/3": a one-based page number
        // over the count.
        assertEquals(1, pager.getCurrentItem());
        // The url given for each photo is read back through getAlbum.
        assertEquals("/sdcard/c.jpg", activity.getPhotos().get(2).getAlbum());
        TextView indicator = activity.findViewById(R.id.textview_photo_drag_indicator);
        assertEquals("2/3", indicator.getText().toString());
    }

    @Test
    public void dragDownFarClosesTheViewerAShortDragPutsThePhotoBack() {
        LorreroMutilPhotoDragActivityV2 activity = open(0, "/sdcard/a.jpg");
        PhotoDragRelativeLayoutV2 page = activity.findViewById(R.id.photodragrelativelayout_page);
        int height = page.getHeight();
        // Needs a laid-out page, because the drag distances below are fractions of this height.
        assertTrue(height > 0);

        // A tenth of the height, such as 100 px on a 1000 px page, is too short to close the
        // viewer.
        drag(page, height / 10f);
        assertFalse(activity.isFinishing());
        // Advances the main looper by one second so the photo's return movement can finish, after
        // which its translation is back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, activity.findViewById(R.id.largeimageview_photo).getTranslationY(), 0.01f);

        // A third of the height, such as 333 px on a 1000 px page, is far enough to finish the
        // activity.
        drag(page, height / 3f);
        assertTrue(activity.isFinishing());
    }

    private static void drag(PhotoDragRelativeLayoutV2 page, float dy) {
        // All four events share one down time, as the events of a single gesture do.
        long t = SystemClock.uptimeMillis();
        float x = 100f;
        float y = 100f;
        // Moves straight down in two steps of dy/2 and lifts at the final point; x stays fixed so
        // only the vertical drag counts.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
