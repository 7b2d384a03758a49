/*
 * Click handler for a date-format dialog: kind 0 cancels by dismissing, and any other kind
 * confirms. Confirming reads previewText and shows a toast if it is empty. Otherwise it dismisses
 * the dialog and passes the trimmed second line to the dialog's callback.
 */
package app.stamps;

import android.content.Context;
import android.view.View;

import com.map.timestampcamera.R;

import java.util.List;

import app.binding.DateFormatBinding;
import app.collect.PermissionResultHandler;
import app.util.collections.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class TextConfirmListener implements View.OnClickListener {
    public final int kind;
    public final DateFormatDialog dialog;

    public TextConfirmListener(DateFormatDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            default: {
                DateFormatDialog dateFormatDialog = this.dialog;
                DateFormatBinding binding = dateFormatDialog.binding;
                if (binding == null) {
                    i_2.h("binding");
                    throw null;
                }
                // previewText holds the formatted time, a newline, and then the pattern, so the
                // pattern is the second line.
                CharSequence text = binding.previewText.getText();
                Intrinsics.checkNotNull(text);
                // An empty preview keeps the dialog open.
                if (text.length() == 0) {
                    Context context = dateFormatDialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    PermissionResultHandler.showToast(context, (int) R.string.text_empty1);
                } else {
                    dateFormatDialog.dismiss();
                    String[] strArr = {"\n"};
                    // Example: 10:30 and HH:mm with a trailing space, separated by a newline,
                    // split into two lines, and the callback gets HH:mm. Text with no newline
                    // gives one line, and the callback is skipped.
                    List lines = kotlin.text.StringsKt.split(text, strArr, false, 0);
                    if (lines.size() >= 2) {
                        String previewText = ((String) lines.get(1));
                        String trimmed = kotlin.text.StringsKt.trim((CharSequence) previewText).toString();
                        dateFormatDialog.callback.invoke(trimmed);
                    }
                }
                return;
            }
        }
    }

}
