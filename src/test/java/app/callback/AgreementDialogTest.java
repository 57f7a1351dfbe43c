/*
 * Robolectric tests for AgreementDialog. The first shows that a back press leaves the dialog open,
 * while the agree button reports true to the listener exactly once and dismisses it. The second
 * finds the two link spans in the agreement text and checks that the first one starts
 * WebSimpleActivity with a service.html address.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lorrero.base.R;
import com.lorrero.base.ui.web.WebSimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The first start waits on this dialog: the user must answer it, and can read the agreements it
 * links to.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    @Test
    public void onlyAnAnswerClosesItAndTheAnswerIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementDialog dialog = new AgreementDialog(activity);
        List<Boolean> answers = new ArrayList<>();
        dialog.setListener(answers::add);
        dialog.show();

        // Back must not dismiss the dialog, so the first start cannot go on without an answer.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.roundtextview_agree).performClick();
        // One click must yield one answer; a second report would show the listener firing twice.
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theServiceAgreementLinkOpensItInTheWebScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementDialog dialog = new AgreementDialog(activity, true);
        dialog.show();

        TextView links = dialog.findViewById(R.id.textview_goto_see_agreement);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The span is clicked directly, with the TextView as the widget, instead of through a
        // touch on the text.
        spans[0].onClick(links);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSimpleActivity.class.getName(), started.getComponent().getClassName());
        // Only the end of the address is checked, so the host in front of it may change without
        // breaking this test.
        assertTrue(started.getStringExtra("InitialURLKey").endsWith("/service.html"));
    }
}
