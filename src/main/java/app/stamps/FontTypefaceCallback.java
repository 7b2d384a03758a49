/*
 * Handles the result of loading one font's typeface for the picker dialog. On success it stores
 * the typeface on the Font and in the dialog's name-keyed cache, then queues a refresh of that row
 * on the list view. Failures are ignored, leaving the row as it was.
 */
package app.stamps;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.map.timestampcamera.pojo.Font;

import app.fonts.FontLoadCallback;

import java.util.HashMap;

import runnables.FontListRefresh;

import shared.DialogLanguagePickerBinding;

public final class FontTypefaceCallback extends FontLoadCallback {
    public final Font font;
    public final FontPickerDialog picker;
    public final int position;

    public FontTypefaceCallback(Font font, FontPickerDialog picker, int i) {
        this.font = font;
        this.picker = picker;
        this.position = i;
    }

    @Override
    public final void onFailed(int i) {
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Font font = this.font;
        font.setTypeface(typeface);
        FontPickerDialog picker = this.picker;
        HashMap hashMap = picker.typefaces;
        hashMap.put(font.getName(), typeface);
        DialogLanguagePickerBinding binding = picker.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((RecyclerView) binding.recyclerView).post(new FontListRefresh(picker, this.position, 2));
        }
    }
}
