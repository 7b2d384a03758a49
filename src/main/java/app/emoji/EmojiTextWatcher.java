/*
 * Forwards every text and span callback to a delegate that must implement both TextWatcher and
 * SpanWatcher. Span events for an EmojiSpan are dropped while depth is positive. Below API 28,
 * onSpanChanged clamps a start that lies past its end to 0 before forwarding.
 */
package app.emoji;

import android.os.Build;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicInteger;

public final class EmojiTextWatcher implements TextWatcher, SpanWatcher {
    /**
     * Starts at 0 and nothing in this class changes it, so all span events pass until something
     * else raises it.
     */
    public final AtomicInteger depth = new AtomicInteger(0);
    public final Object delegate;

    public EmojiTextWatcher(Object obj) {
        this.delegate = obj;
    }

    public final void afterTextChanged(Editable editable) {
        ((TextWatcher) this.delegate).afterTextChanged(editable);
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        ((TextWatcher) this.delegate).beforeTextChanged(charSequence, start, count, after);
    }

    public final void onSpanAdded(Spannable spannable, Object obj, int start, int end) {
        // A span that is not an EmojiSpan passes at any depth.
        if (this.depth.get() <= 0 || !(obj instanceof EmojiSpan)) {
            ((SpanWatcher) this.delegate).onSpanAdded(spannable, obj, start, end);
        }
    }

    public final void onSpanChanged(Spannable spannable, Object obj, int i2, int i22, int i3, int i4) {
        if (this.depth.get() <= 0 || !(obj instanceof EmojiSpan)) {
            if (Build.VERSION.SDK_INT < 28) {
                // For example, an old range (5, 3) is forwarded as (0, 3); the new range is
                // treated the same way.
                if (i2 > i22) {
                    i2 = 0;
                }
                if (i3 > i4) {
                    i3 = 0;
                }
            }
            ((SpanWatcher) this.delegate).onSpanChanged(spannable, obj, i2, i22, i3, i4);
        }
    }

    public final void onSpanRemoved(Spannable spannable, Object obj, int start, int end) {
        if (this.depth.get() <= 0 || !(obj instanceof EmojiSpan)) {
            ((SpanWatcher) this.delegate).onSpanRemoved(spannable, obj, start, end);
        }
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ((TextWatcher) this.delegate).onTextChanged(charSequence, start, before, count);
    }
}
