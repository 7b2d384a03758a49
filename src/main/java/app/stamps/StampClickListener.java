/*
 * Handles clicks on the stamp settings panel of a StampLayout; the mode given at construction
 * picks the action for this instance. Several modes open a ListPickerDialog that lists options and
 * the current text from the binding, and report the choice through a SettingChangeHandler with its
 * own code. Others launch a coroutine in the view model's scope on the main dispatcher, flip
 * location toggles and save them to the view model, or show and hide option groups. The layout's
 * stampType decides which size list, which groups and which location steps apply. Branches that
 * read stampSettingVM throw if it has not been set.
 */
package app.stamps;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import app.ads.AdManager;
import app.ads.ConsentFlag;
import com.map.timestampcamera.customview.StampLayout;
import app.binding.StampBinding;
import kotlin.jvm.internal.Intrinsics;
import app.settings.GalleryPermission;
import app.camera.work.LocationTextViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class StampClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 14 each handle one control. Any other value falls to the default branch, which
     * launches ShowStampOptions.
     */
    public final int mode;

    public StampClickListener(StampLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    public final StampLayout layout;



    @Override
    public final void onClick(View view) {

        // i2 is the first text size offered in the fallback branch of case 0.
        int i2 = 3;
        StampLayout stampLayout;
        switch(mode)  {

            case 0:

                stampLayout = layout;
                StampBinding stampBinding = stampLayout.binding;
                int stampMode1 = stampLayout.stampType;
                // Type 4 offers fixed squares from 30x30 to 200x200, then squares every 100 px
                // from 300 up to the screen width. For example, a 1080 px wide screen adds 300x300
                // through 1000x1000, and the loop stops because 1100 exceeds 1080.
                if (stampMode1 == 4) {


                    ArrayList<String> sizeList = new ArrayList<>();
                    sizeList.add(String.valueOf("30x30"));
                    sizeList.add(String.valueOf("50x50"));
                    sizeList.add(String.valueOf("80x80"));
                    sizeList.add(String.valueOf("100x100"));
                    sizeList.add(String.valueOf("120x120"));
                    sizeList.add(String.valueOf("150x150"));
                    sizeList.add(String.valueOf("180x180"));
                    sizeList.add(String.valueOf("200x200"));
                    Context context = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Context context2 = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    int widthPixels = context2.getResources().getDisplayMetrics().widthPixels;
                    for (int i3 = 300; i3 <= widthPixels; i3 += 100) {
                        sizeList.add(i3 + "x" + i3);
                    }

                    // The current text of sizeText is handed to the picker together with the list.
                    String currentSize = stampBinding.sizeText.getText().toString();
                    SettingChangeHandler pickerCallback = new SettingChangeHandler(0, layout);
                    new ListPickerDialog(context, 2131886297, sizeList, currentSize, false, pickerCallback).show();


                } else if (stampMode1 == 6) {

                    ArrayList<String> sizeList = new ArrayList<>();

                    sizeList.add(String.valueOf("150x150"));
                    sizeList.add(String.valueOf("180x180"));
                    sizeList.add(String.valueOf("200x200"));
                    sizeList.add(String.valueOf("250x250"));
                    sizeList.add(String.valueOf("300x300"));
                    Context context = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Context context2 = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    // Type 6 grows only to half the screen width. A 1080 px screen gives 540,
                    // which adds 400x400 only; a screen narrower than 800 px adds nothing past
                    // 300x300.
                    int halfWidth = context2.getResources().getDisplayMetrics().widthPixels / 2;
                    for (int i3 = 400; i3 <= halfWidth; i3 += 100) {
                        sizeList.add(i3 + "x" + i3);
                    }

                    String currentSize = stampBinding.sizeText.getText().toString();
                    SettingChangeHandler pickerCallback = new SettingChangeHandler(1, layout);
                    new ListPickerDialog(context, 2131886217, sizeList, currentSize, false, pickerCallback).show();


                } else {

                    // Types other than 4 and 6 pick a text size instead of an image size.
                    String currentTextSize = stampBinding.textSizeText.getText().toString();
                    ArrayList textSizes = new ArrayList();
                    // The loop adds sizes 3 through 48, which is 46 entries.
                    while (i2 < 49) {
                        textSizes.add(String.valueOf(i2));
                        i2++;
                    }
                    Context context3 = layout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    SettingChangeHandler pickerCallback = new SettingChangeHandler(2, layout);
                    new ListPickerDialog(context3, 2131886270, textSizes, currentTextSize, false, pickerCallback).show();
                }
                break;

            case 1:

                stampLayout = layout;
                LocationTextViewModel viewModel = stampLayout.stampSettingVM;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                // viewModelScope cancels the coroutine when the view model is cleared. It runs on
                // Main because ShowFontDialog works with the UI.
                kotlinx.coroutines.CoroutineScope coroutineScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowFontDialog(stampLayout, null));
                break;

            case 2:
                int defaultType = StampLayout.DEFAULT_TYPE;
                stampLayout = layout;
                // The string-array resource is copied into a mutable ArrayList, which is the list
                // type the picker takes.
                String[] strArrays4 = stampLayout.getResources().getStringArray(2130903050);
                List ranges3 = kotlin.collections.ArraysKt.asList(Arrays.copyOf(strArrays4, strArrays4.length));
                ArrayList listList2 = new ArrayList(ranges3);
                Context context4 = layout.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                String currentStyle = layout.binding.styleText.getText().toString();
                SettingChangeHandler pickerCallback2 = new SettingChangeHandler(4, layout);
                new ListPickerDialog(context4, 2131886513, listList2, currentStyle, false, pickerCallback2).show();
                break;

            case 3:
                stampLayout = layout;
                // Type 4 first asks the ad manager for an image ad; ImagePickCallback mode 1 then
                // opens the image chooser when the request completes. With no adManager the click
                // does nothing.
                if (stampLayout.stampType == 4) {
                    AdManager addManager = stampLayout.adManager;
                    if (addManager != null) {
                        ImagePickCallback imagePickCallback = new ImagePickCallback(layout, 1);
                        addManager.requestAd(ConsentFlag.IMAGE, 10, imagePickCallback);
                    }
                } else {
                    // Every type except 4 starts RefreshLocation on the view model's scope
                    // instead.
                    LocationTextViewModel viewModel2 = stampLayout.stampSettingVM;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                        throw null;
                    }
                    kotlinx.coroutines.CoroutineScope coroutineScope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshLocation(stampLayout, null));
                }
                break;

            case 4:

                int defaultType1 = StampLayout.DEFAULT_TYPE;
                stampLayout = layout;
                String[] strArrays2 = stampLayout.getResources().getStringArray(2130903046);
                List ranges2 = kotlin.collections.ArraysKt.asList(Arrays.copyOf(strArrays2, strArrays2.length));
                ArrayList listList1 = new ArrayList(ranges2);
                Context context2 = layout.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // The current format text is handed to the picker with the list. The choice
                // returns through handler code 3.
                String currentFormat = layout.binding.formatText.getText().toString();
                SettingChangeHandler pickerCallback1 = new SettingChangeHandler(3, layout);
                new ListPickerDialog(context2, 2131886271, listList1, currentFormat, false, pickerCallback1).show();
                break;
                 
            case 5:

                stampLayout = layout;
                LocationTextViewModel viewModel3 = stampLayout.stampSettingVM;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                kotlinx.coroutines.CoroutineScope coroutineScope3 = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3);
                kotlinx.coroutines.CoroutineDispatcher dispatcher3 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(coroutineScope3, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyContainerConfig(stampLayout, null));
                break;
                 
            case 6:
                StampLayout.showStyleOptions(layout);
                break;
                 
            case 7:

                // expand or collapse the option groups
                stampLayout = layout;
                StampBinding stampBinding2 = stampLayout.binding;
                // Visibility 0 is VISIBLE, so a visible action group means this click collapses
                // the panel, and any other state expands it.
                int visibility = stampBinding2.stampActionGroup.getVisibility();
                ImageView im3 = stampBinding2.locationAutoButton;
                Group infoAddress = stampBinding2.infoAddress;
                View im2 = stampBinding2.expandIcon;
                Group action = stampBinding2.actionGroup;
                Group styleAction = stampBinding2.styleAction;
                Group stampCustomAction = stampBinding2.stampCustomAction;
                Group stampActionGroup = stampBinding2.stampActionGroup;
                int stampMode = stampLayout.stampType;
                if (visibility == 0) {
                    stampActionGroup.setVisibility(8);
                    // The custom-action group is left untouched for types 4 and 6, and the style
                    // and action groups for type 6, so these groups keep their state when the
                    // panel is toggled.
                    if (stampMode != 4 && stampMode != 6) {
                        stampCustomAction.setVisibility(8);
                    }

                    if (stampMode != 6) {

                        styleAction.setVisibility(8);
                        action.setVisibility(8);
                    }

                    // The expand icon turns to 0 degrees when collapsed and 180 degrees when
                    // expanded.
                    im2.setRotation(0.0f);
                    infoAddress.setVisibility(8);
                    im3.setVisibility(8);
                } else {

                    stampActionGroup.setVisibility(0);
                    if (stampMode != 4 && stampMode != 6) {
                        stampCustomAction.setVisibility(0);
                    }

                    if (stampMode != 6) {
                        styleAction.setVisibility(0);
                        action.setVisibility(0);
                    }

                    // The address info and the auto-location button are shown only for type 3 on
                    // expand, but hidden for every type on collapse.
                    if (stampMode == 3) {
                        infoAddress.setVisibility(0);
                        im3.setVisibility(0);
                    }
                    im2.setRotation(180.0f);
                }

                break;

            case 8:

                StampLayout stampLayout2 = layout;
                LocationTextViewModel viewModel4 = stampLayout2.stampSettingVM;
                if (viewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                kotlinx.coroutines.CoroutineScope coroutineScope4 = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel4);
                kotlinx.coroutines.CoroutineDispatcher dispatcher4 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(coroutineScope4, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ContainerConfigUpdate(stampLayout2, null));
                break;

            case 9:
                StampLayout.showPositionOptions(layout);
                break;

            case 10:

                stampLayout = layout;
                LocationTextViewModel viewModel5 = stampLayout.stampSettingVM;
                if (viewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                kotlinx.coroutines.CoroutineScope coroutineScope5 = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel5);
                kotlinx.coroutines.CoroutineDispatcher dispatcher5 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(coroutineScope5, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StampRotationPicker(stampLayout, null));
                break;

            case 11:
                int defaultType2 = StampLayout.DEFAULT_TYPE;
                // The empty ObjectRef is passed to StampTimeFormatPicker so the coroutine can hold
                // a value in it across suspension points.
                kotlin.jvm.internal.Ref.ObjectRef resultRef = new kotlin.jvm.internal.Ref.ObjectRef();

                stampLayout = layout;
                LocationTextViewModel viewModel6 = stampLayout.stampSettingVM;
                if (viewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                kotlinx.coroutines.CoroutineScope coroutineScope6 = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel6);
                kotlinx.coroutines.CoroutineDispatcher dispatcher6 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(coroutineScope6, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StampTimeFormatPicker(stampLayout, resultRef, null));
                break;

            case 12:

                StampLayout stampLayout3 = layout;
                ImageView btnLocationAuto = stampLayout3.binding.locationAutoButton;
                // The button's selected state is the toggle itself. The new state is saved as
                // enabled flag 3, and both location icons are redrawn from the two buttons'
                // states.
                btnLocationAuto.setSelected(!btnLocationAuto.isSelected());

                LocationTextViewModel viewModel7 = stampLayout3.stampSettingVM;
                if (viewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                StampBinding stampBinding3 = stampLayout3.binding;
                viewModel7.setStampEnabled(3, stampBinding3.locationAutoButton.isSelected());
                stampLayout3.updateLocationIcons(stampBinding3.locationAutoButton.isSelected(), stampBinding3.navLocationSettingIcon.isSelected());
                break;

            case 13:

                StampLayout stampLayout1 = layout;
                ImageView navLocationSettingIcon = stampLayout1.binding.navLocationSettingIcon;
                // Same pattern as case 12, but for the nav-location icon, saved as enabled flag 5.
                navLocationSettingIcon.setSelected(!navLocationSettingIcon.isSelected());
                LocationTextViewModel viewModel8 = stampLayout1.stampSettingVM;
                if (viewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                StampBinding stampBinding4 = stampLayout1.binding;
                viewModel8.setStampEnabled(5, stampBinding4.navLocationSettingIcon.isSelected());
                stampLayout1.updateLocationIcons(stampBinding4.locationAutoButton.isSelected(), stampBinding4.navLocationSettingIcon.isSelected());
                break;

            case 14:
                int stampMode2;

                StampLayout stampLayout4 = layout;
                // The launch counter is bumped only when the checkbox ends up checked after the
                // click, not when it is unchecked.
                if (stampLayout4.binding.enableCheckBox.isChecked()) {
                    Date referenceDate = GalleryPermission.firstLaunch;
                    GalleryPermission.incrementLaunchTimes(stampLayout4.getContext());
                }

                StampBinding stampBinding1 = stampLayout4.binding;
                boolean checked = stampBinding1.enableCheckBox.isChecked();

                LocationTextViewModel viewModel9 = stampLayout4.stampSettingVM;
                if (viewModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }

                stampMode2 = stampLayout4.stampType;
                // The enabled state is saved under the layout's own stampType, and the
                // auto-location button mirrors it for every type.
                viewModel9.setStampEnabled(stampMode2, checked);
                stampBinding1.locationAutoButton.setSelected(checked);

                // For type 3, unchecking also clears flag 5 and deselects the nav icon, so that
                // sub-option cannot stay on while its stamp is off. LocationRequestCheck then runs
                // with the new state whether it was checked or unchecked.
                if (stampMode2 == 3) {
                    if (!checked) {
                        LocationTextViewModel viewModel10 = stampLayout4.stampSettingVM;
                        if (viewModel10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                            throw null;
                        }
                        viewModel10.setStampEnabled(5, false);
                        stampBinding1.navLocationSettingIcon.setSelected(false);
                    }
                    LocationTextViewModel viewModel1 = stampLayout4.stampSettingVM;
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                        throw null;
                    }
                    kotlinx.coroutines.CoroutineScope coroutineScope1 = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher1 = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope1, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationRequestCheck(stampLayout4, checked, null));
                }
                break;

            default:

                StampLayout stampLayout5 = layout;
                LocationTextViewModel viewModel11 = stampLayout5.stampSettingVM;
                if (viewModel11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                kotlinx.coroutines.CoroutineScope coroutineScope7 = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel11);
                kotlinx.coroutines.CoroutineDispatcher dispatcher7 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(coroutineScope7, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowStampOptions(stampLayout5, null));
                break;
        }

    }

}
