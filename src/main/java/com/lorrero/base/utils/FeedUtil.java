package com.lorrero.base.utils;

import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorrero.base.module.rest.services.LorreroRouter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for feeds and comments.
 */
public class FeedUtil {

    /**
     * A mention: "@" followed by a nickname, which ends at whitespace, another "@" or the end.
     */
    private static final Pattern AT_USER = Pattern.compile("@([^\\s@]+)");

    /**
     * Makes every mention ("@nickname", as the mention picker inserts them) from index start on
     * clickable in the given colour; a tap opens that user's profile by nickname. Returns the
     * same spannable.
     */
    public static Spannable addAtUserClickSpan(Spannable spannable, final int color, int start) {
        if (spannable == null) {
            return null;
        }
        Matcher matcher = AT_USER.matcher(spannable);
        int from = Math.max(0, Math.min(start, spannable.length()));
        while (matcher.find(from)) {
            final String nickname = matcher.group(1);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    new LorreroRouter().build("user_profile")
                            .with("nickName", nickname)
                            .go(widget.getContext());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = matcher.end();
        }
        return spannable;
    }
}
