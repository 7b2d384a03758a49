/*
 * Pushes a value delivered to invoke into a StampLayout, with mode selecting both the expected
 * argument type and the widgets touched. Modes 0 and 3 apply a text Stamp, and modes 1 and 2 show
 * an ImageStamp with its position, opacity and name. Mode 4 takes a list holding a stamp and a
 * location stamp, and any other mode treats the value as a date format pattern. Every branch
 * writes into stampLayout.binding and returns Unit; the date branch also hands the pattern to the
 * layout's view model through two coroutines.
 */
package app.stamps;

import app.binding.StampBinding;
import app.camera.SettingsFragment;
import app.camera.work.ClearStampCache;
import app.camera.work.LocationTextViewModel;
import app.camera.work.UpdateDateFormat;
import callbacks.ContainerEventCallback;
import app.settings.LocaleSupplier;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.map.timestampcamera.customview.StampLayout;
import com.map.timestampcamera.pojo.ImageStamp;
import com.map.timestampcamera.pojo.LocationText;
import com.map.timestampcamera.pojo.Stamp;

import java.util.concurrent.ConcurrentHashMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class StampUpdater implements kotlin.jvm.functions.Function1<Object, Object> {
    public final StampLayout layout;
    /**
     * Fixed at construction; a value passed to invoke must have the type that this mode's branch
     * casts to, or a ClassCastException follows.
     */
    public final int mode;

    public StampUpdater(StampLayout stampLayout, int mode) {
        this.mode = mode;
        this.layout = stampLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String locationString = null;
        StampLayout stampLayout = this.layout;
        switch (this.mode) {
            // Modes 0 and 3 run the same steps: applyStamp fills the layout, then the enable
            // switch is synced to the stamp.
            case 0: {
                Stamp stamp = (Stamp) obj;
                int n = StampLayout.DEFAULT_VALUE;
                // A null stamp fails here, before the layout is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(stamp);
                stampLayout.applyStamp(stamp);
                stampLayout.binding.switchEnabled.setChecked(stamp.isEnabled());
                return unit;
            }
            case 1: {
                ImageStamp imageStamp = (ImageStamp) obj;
                int n = StampLayout.DEFAULT_VALUE;
                Bitmap bitmap = imageStamp.getBitmap();
                stampLayout.binding.switchEnabled.setChecked(imageStamp.isEnabled());
                StampBinding stampBinding = stampLayout.binding;
                TextView textView = stampBinding.tvPosition;
                Context context = stampLayout.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // getPosition indexes the position-name array, so it must be a valid index into
                // that array or an ArrayIndexOutOfBoundsException is thrown.
                String positionName = context.getResources().getStringArray(2130903050)[imageStamp.getPosition()];
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(positionName, "get(...)");
                textView.setText(positionName);
                ImageView imageView = stampBinding.ivStamp;
                // Without a stored bitmap, Glide decodes a bundled drawable as a bitmap and
                // delivers it to StampBitmapCallback; with one, the bitmap is shown directly in
                // both the stamp view and the preview view.
                if (bitmap == null) {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(stampLayout.getContext());
                    com.bumptech.glide.RequestBuilder bitmapRequest = requestManager.asBitmap()
                            ;
                    com.bumptech.glide.RequestBuilder placeholderRequest = bitmapRequest.load(Integer.valueOf(2131689475));
                    // Cache signature built from the app version code and the UI night mode
                    Context requestContext = stampLayout.getContext();
                    String packageName = requestContext.getPackageName();
                    // The map is created fresh here, so the get below finds nothing and the key is
                    // built from package info on each call.
                    ConcurrentHashMap versionKeys = new ConcurrentHashMap();
                    com.bumptech.glide.load.Key versionKey = (com.bumptech.glide.load.Key) versionKeys.get(packageName);
                    if (versionKey == null) {
                        PackageInfo packageInfo;
                        // If the package lookup fails, a random UUID replaces the version code, so
                        // the key differs on every call and no cached bitmap matches it.
                        try {
                            packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                            packageInfo = null;
                        }
                        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                                : UUID.randomUUID().toString();
                        com.bumptech.glide.signature.ObjectKey newKey = new com.bumptech.glide.signature.ObjectKey(version);
                        // putIfAbsent returns the earlier value or null; null means newKey was
                        // stored, so newKey is used.
                        versionKey = (com.bumptech.glide.load.Key) versionKeys.putIfAbsent(packageName, newKey);
                        if (versionKey == null) {
                            versionKey = newKey;
                        }
                    }
                    // 0x30 masks the night bits of uiMode: e.g. uiMode 0x21 gives 0x20, which is
                    // 32, so light and dark themes get different signatures and therefore
                    // different cache entries.
                    int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
                    com.bumptech.glide.load.Key signature = new com.bumptech.glide.signature.ObjectKey(nightMode + "-" + versionKey);
                    com.bumptech.glide.RequestBuilder request = placeholderRequest.apply(new com.bumptech.glide.request.RequestOptions().signature(signature));
                    Context context2 = stampLayout.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    int widthPixels = context2.getResources().getDisplayMetrics().widthPixels;
                    Context context3 = stampLayout.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    // The screen width is passed for both target dimensions.
                    request.into(new StampBitmapCallback(stampLayout, widthPixels, context3.getResources().getDisplayMetrics().widthPixels, 0));
                } else {
                    imageView.setImageBitmap(bitmap);
                    stampBinding.ivPreview.setImageBitmap(bitmap);
                }
                // Opacity is treated as a percentage: e.g. 60 gives an alpha of 0.6, while the
                // seek bar below gets the raw 60.
                imageView.setAlpha(imageStamp.getOpacity() / 100.0f);
                stampBinding.tvStampText.setText(imageStamp.getName());
                stampBinding.tvLabel.setText(2131886297);
                stampBinding.tvStampName.setText(imageStamp.getName());
                String string = stampLayout.getContext().getString(2131886459, String.valueOf(imageStamp.getOpacity()));
                stampBinding.tvOpacity.setText(string);
                stampBinding.seekOpacity.setProgress(imageStamp.getOpacity());
                // Size is shown as text only; unlike opacity, no control is updated for it here.
                String string2 = stampLayout.getContext().getString(2131886238, String.valueOf(imageStamp.getSize()));
                stampBinding.tvSize.setText(string2);
                return unit;
            }
            case 2: {
                ImageStamp imageStamp2 = (ImageStamp) obj;
                int n = StampLayout.DEFAULT_VALUE;
                // Unlike mode 1, the bitmap is set as is, even when null; there is no Glide
                // fallback and no preview, the label resource differs, and size is not shown.
                Bitmap bitmap2 = imageStamp2.getBitmap();
                stampLayout.binding.ivStamp.setImageBitmap(bitmap2);
                StampBinding stampBinding2 = stampLayout.binding;
                stampBinding2.switchEnabled.setChecked(imageStamp2.isEnabled());
                Context context4 = stampLayout.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                String str2 = context4.getResources().getStringArray(2130903050)[imageStamp2.getPosition()];
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "get(...)");
                stampBinding2.tvPosition.setText(str2);
                ImageView imageView2 = stampBinding2.ivStamp;
                imageView2.setImageBitmap(bitmap2);
                imageView2.setAlpha(imageStamp2.getOpacity() / 100.0f);
                stampBinding2.tvStampText.setText(imageStamp2.getName());
                stampBinding2.tvLabel.setText(2131886217);
                stampBinding2.tvStampName.setText(imageStamp2.getName());
                String string3 = stampLayout.getContext().getString(2131886459, String.valueOf(imageStamp2.getOpacity()));
                stampBinding2.tvOpacity.setText(string3);
                stampBinding2.seekOpacity.setProgress(imageStamp2.getOpacity());
                return unit;
            }
            case 3: {
                Stamp stamp2 = (Stamp) obj;
                int n = StampLayout.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNull(stamp2);
                stampLayout.applyStamp(stamp2);
                stampLayout.binding.switchEnabled.setChecked(stamp2.isEnabled());
                return unit;
            }
            case 4: {
                List list = (List) obj;
                int n = StampLayout.DEFAULT_VALUE;
                // Index 0 is the text stamp and index 1 the location stamp; a list with fewer than
                // two elements throws here.
                Stamp stamp3 = (Stamp) list.get(0);
                Stamp stamp4 = (Stamp) list.get(1);
                stampLayout.binding.switchEnabled.setChecked(stamp3.isEnabled());
                stampLayout.applyStamp(stamp3);
                // An empty stamp text is replaced on screen by a resource string instead of being
                // left blank.
                if (stamp3.getText().length() == 0) {
                    stampLayout.binding.tvStampText.setText(stampLayout.getContext().getString(2131886231));
                }
                LocationText locationText = stamp3.getLocationText();
                ImageView imageView3 = stampLayout.binding.ivStampSelect;
                imageView3.setSelected(stamp3.isEnabled());
                ImageView imageView4 = stampLayout.binding.ivLocationSelect;
                imageView4.setSelected(stamp4.isEnabled());
                // Reads the selection back from the two icons just set, so updateSelection sees
                // the two stamps' enabled flags.
                stampLayout.updateSelection(stampLayout.binding.ivStampSelect.isSelected(), imageView4.isSelected());
                // An enabled location stamp asks the container for fresh location info, handled by
                // a LocationUpdateHandler that carries the stored text. When the location stamp is
                // disabled, the stored text is shown instead, or the view is cleared with null if
                // there is none.
                if (stamp4.isEnabled()) {
                    ContainerEventCallback containerEventCallback = stampLayout.containerCallback;
                    // The callback is cast to SettingsFragment, so any other
                    // ContainerEventCallback would throw a ClassCastException; a null callback
                    // skips the request.
                    if (containerEventCallback != null) {
                        ((SettingsFragment) containerEventCallback).setLocationInfo(new LocationUpdateHandler(locationText, stampLayout));
                    }
                } else {
                    TextView textView2 = stampLayout.binding.tvLocation;
                    if (locationText != null) {
                        locationString = locationText.getDisplayText(stampLayout.getContext());
                    }
                    textView2.setText(locationString);
                }
                return unit;
            }
            default: {
                String str3 = (String) obj;
                int n = StampLayout.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "format");
                // Formats the current time with the pattern, e.g. "HH:mm" at 14:05 shows "14:05";
                // an invalid pattern makes SimpleDateFormat throw IllegalArgumentException before
                // the view model is touched.
                stampLayout.setDateText(new SimpleDateFormat(str3, (Locale) x6.w_2.r(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new LocaleSupplier(2, null))).format(new Date(System.currentTimeMillis())));
                LocationTextViewModel locationTextViewModel = stampLayout.stampSettingVM;
                if (locationTextViewModel == null) {
                    app.util.collections.i_2.h("stampSettingVM");
                    throw null;
                }
                // Both coroutines are launched in the view model's scope without waiting, so the
                // layout text changes at once while UpdateDateFormat and ClearStampCache run later
                // with the same pattern, in no order the code here fixes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(locationTextViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateDateFormat(locationTextViewModel, str3, null));
                LocationTextViewModel locationTextViewModel2 = stampLayout.stampSettingVM;
                if (locationTextViewModel2 == null) {
                    app.util.collections.i_2.h("stampSettingVM");
                    throw null;
                }
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(locationTextViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearStampCache(locationTextViewModel2, str3, null));
                return unit;
            }
        }
    }
}
