package app.feedtype;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import app.context.AppContextHolder;

/**
 * The feed lists use FeedType2 tags as RecyclerView view types, so two constants with one tag
 * would bind the wrong holder.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedType2Test {

    @Test
    public void everyFeedItemTypeHasItsOwnViewType() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Set<Integer> tags = new HashSet<>();
        for (FeedType2 type : FeedType2.values()) {
            assertTrue(type + " shares its tag " + type.getTag(), tags.add(type.getTag()));
        }
    }
}
