/*
 * Turns each click on a settings control into one action, chosen by the id fixed at construction.
 * Toggle switches read their checked state from the fragment's binding, set the matching state on
 * the view model, and then launch a store coroutine in the view model's scope with that same
 * value. List settings read the stored value synchronously through runBlocking, preselect it in a
 * ListPickerDialog, and hand the user's pick to a SettingsValueHandler, whose id decides how it is
 * saved. Panel headers show or hide a panel and turn its arrow. The remaining ids start a
 * coroutine, a speech-input activity or a confirmation dialog.
 */
package app.camera;


import app.util.collections.i_2;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.ArraysKt;

import com.map.timestampcamera.pojo.PictureSize;

import app.databinding.CameraBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import app.settings.ErrorReporter;

import app.stamps.DialogConfig;
import app.stamps.ListPickerDialog;
import app.stamps.MessageDialog;

import app.camera.work.ReadGridCoroutine;
import app.camera.work.ReadScannedFormatCoroutine;
import app.camera.work.FirstLoadCoroutine;
import app.camera.work.VoiceCommandTask;
import app.camera.work.FlagToggleTask;
import app.camera.work.LoadCachedListCoroutine;
import app.camera.work.LoadFrontPhotoSizesCoroutine;
import app.camera.work.LoadFrontVideoSizesCoroutine;
import app.camera.work.LoadBackVideoSizesCoroutine;
import app.camera.work.PictureSizeViewModel;
import app.camera.work.ReadTouchCameraCoroutine;
import app.camera.work.ReadPictureSizeCoroutine;
import app.camera.work.ReadSizeCoroutine;
import app.camera.work.ReadVolumeButtonCoroutine;
import app.camera.work.ReadVideoSizeCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Handles clicks on the settings screen; the id selects the action.
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. It is final, so one instance runs the same branch on every
     * click. Any value outside 0 to 24 falls through to the default branch.
     */
    public final int id;
    /**
     * Every branch takes its view model, binding, resources or context from this fragment. Its
     * binding must be non-null whenever a branch that reads it runs, or the click ends in a throw.
     */
    public final CameraFragment fragment;

    /** runBlocking, without the checked InterruptedException Java sees on it. */
    private static Object runBlocking(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // An interruption while blocked comes out as an unchecked IllegalStateException
            // wrapping the original. This keeps the checked exception out of onClick, so the
            // lambdas there need no throws clause or catch.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The id and the fragment are the only state. Nothing is kept from one click to the next, so
     * each click reads the binding and the view model afresh.
     */
    public SettingsClickListener(CameraFragment cameraFragment, int i) {
        this.id = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.coroutines.EmptyCoroutineContext coroutineContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        CameraFragment cameraFragment = this.fragment;
        switch (this.id) {
            case 0:
                new LoadGroupListCoroutine(cameraFragment).run();
                return;
            case 1:
                // The options come from a string array resource. The array is copied and wrapped
                // in a new ArrayList, so the dialog gets its own list rather than the resource
                // array.
                String[] stringArray = cameraFragment.getResources().getStringArray(2130903057);
                List items = ArraysKt.asList(Arrays.copyOf(stringArray, stringArray.length));
                ArrayList arrayList = new ArrayList(items);
                Context context = cameraFragment.requireContext();
                // The stored volume-button setting is an index into this same array, obtained by
                // blocking until ReadVolumeButtonCoroutine returns; the text at that index becomes
                // the preselected entry. Example: a stored 0 preselects the array's first string,
                // while an index equal to or past the array length throws
                // ArrayIndexOutOfBoundsException before any dialog is shown.
                String off = cameraFragment.requireContext().getResources().getStringArray(2130903057)[((Number) runBlocking(coroutineContext, (scope, continuation) -> new ReadVolumeButtonCoroutine(cameraFragment.getViewModel()).run(continuation))).intValue()];
                // Throws if the selected array slot is null, so the dialog never receives a null
                // preselection.
                Intrinsics.checkNotNullExpressionValue(off, "get(...)");
                // Handler id 5 saves the picked position through VolumeButtonTask and volumeButtonState, so the
                // position in this array is what gets stored, not the text.
                ListPickerDialog listPickerDialog = new ListPickerDialog(context, 2131886550, arrayList, off, false, new SettingsValueHandler(cameraFragment, 5));
                listPickerDialog.show();
                return;
            case 2:
                // The same pattern as the volume-button case: options from an array resource, a
                // blocking read of the stored index, and that entry preselected.
                String[] stringArray2 = cameraFragment.getResources().getStringArray(2130903055);
                List items2 = ArraysKt.asList(Arrays.copyOf(stringArray2, stringArray2.length));
                ArrayList arrayList2 = new ArrayList(items2);
                Context context2 = cameraFragment.requireContext();
                // The stored index must fit this array, as above. Handler id 0 saves the picked
                // position through TouchCameraTask and touchCameraState.
                String off2 = cameraFragment.requireContext().getResources().getStringArray(2130903055)[((Number) runBlocking(coroutineContext, (scope, continuation) -> new ReadTouchCameraCoroutine(cameraFragment.getViewModel()).run(continuation))).intValue()];
                Intrinsics.checkNotNullExpressionValue(off2, "get(...)");
                ListPickerDialog listPickerDialog2 = new ListPickerDialog(context2, 2131886535, arrayList2, off2, false, new SettingsValueHandler(cameraFragment, 0));
                listPickerDialog2.show();
                return;
            case 3:
                PictureSizeViewModel viewModel = cameraFragment.getViewModel();
                CameraBinding cameraBinding = cameraFragment.binding;
                // With a null binding the branch ends in a throw before any state is touched.
                // Every other branch that reads the binding follows the same rule.
                if (cameraBinding == null) {
                    i_2.h("binding");
                    throw null;
                }
                // The value written is whatever the switch reports at click time. recordAudioState gets
                // it before StoreRecordAudio receives the same value.
                boolean isChecked = cameraBinding.formatSwitch.isChecked();
                viewModel.recordAudioState.setValue(Boolean.valueOf(isChecked));
                // Because the store runs in the view model's scope, it is not tied to this click
                // or to the fragment's view, and it is cancelled only when that scope is.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> app.camera.work.StoreRecordAudioKt.storeRecordAudio(viewModel, isChecked, continuation));
                return;
            case 4:
                CameraBinding cameraBinding2 = cameraFragment.binding;
                if (cameraBinding2 == null) {
                    i_2.h("binding");
                    throw null;
                } else if (cameraBinding2.topPanel.getVisibility() == 0) {
                    CameraBinding cameraBinding3 = cameraFragment.binding;
                    if (cameraBinding3 != null) {
                        cameraBinding3.topPanel.setVisibility(8);
                        CameraBinding cameraBinding4 = cameraFragment.binding;
                        if (cameraBinding4 != null) {
                            cameraBinding4.topArrow.setRotation(0.0f);
                        } else {
                            i_2.h("binding");
                            throw null;
                        }
                    } else {
                        i_2.h("binding");
                        throw null;
                    }
                } else {
                    CameraBinding cameraBinding5 = cameraFragment.binding;
                    if (cameraBinding5 != null) {
                        cameraBinding5.topPanel.setVisibility(0);
                        CameraBinding cameraBinding6 = cameraFragment.binding;
                        if (cameraBinding6 != null) {
                            cameraBinding6.topArrow.setRotation(180.0f);
                        } else {
                            i_2.h("binding");
                            throw null;
                        }
                    } else {
                        i_2.h("binding");
                        throw null;
                    }
                }
                return;
            case 5:
                CameraBinding cameraBinding7 = cameraFragment.binding;
                if (cameraBinding7 == null) {
                    i_2.h("binding");
                    throw null;
                } else if (cameraBinding7.middlePanel.getVisibility() == 0) {
                    CameraBinding cameraBinding8 = cameraFragment.binding;
                    if (cameraBinding8 != null) {
                        cameraBinding8.middlePanel.setVisibility(8);
                        CameraBinding cameraBinding9 = cameraFragment.binding;
                        if (cameraBinding9 != null) {
                            cameraBinding9.middleArrow.setRotation(0.0f);
                        } else {
                            i_2.h("binding");
                            throw null;
                        }
                    } else {
                        i_2.h("binding");
                        throw null;
                    }
                } else {
                    CameraBinding cameraBinding10 = cameraFragment.binding;
                    if (cameraBinding10 != null) {
                        cameraBinding10.middlePanel.setVisibility(0);
                        CameraBinding cameraBinding11 = cameraFragment.binding;
                        if (cameraBinding11 != null) {
                            cameraBinding11.middleArrow.setRotation(180.0f);
                        } else {
                            i_2.h("binding");
                            throw null;
                        }
                    } else {
                        i_2.h("binding");
                        throw null;
                    }
                }
                return;
            case 6:
                CameraBinding cameraBinding12 = cameraFragment.binding;
                if (cameraBinding12 == null) {
                    i_2.h("binding");
                    throw null;
                } else if (cameraBinding12.bottomPanel.getVisibility() == 0) {
                    CameraBinding cameraBinding13 = cameraFragment.binding;
                    if (cameraBinding13 != null) {
                        cameraBinding13.bottomPanel.setVisibility(8);
                        CameraBinding cameraBinding14 = cameraFragment.binding;
                        if (cameraBinding14 != null) {
                            cameraBinding14.bottomArrow.setRotation(0.0f);
                        } else {
                            i_2.h("binding");
                            throw null;
                        }
                    } else {
                        i_2.h("binding");
                        throw null;
                    }
                } else {
                    CameraBinding cameraBinding15 = cameraFragment.binding;
                    if (cameraBinding15 != null) {
                        cameraBinding15.bottomPanel.setVisibility(0);
                        CameraBinding cameraBinding16 = cameraFragment.binding;
                        if (cameraBinding16 != null) {
                            cameraBinding16.bottomArrow.setRotation(180.0f);
                        } else {
                            i_2.h("binding");
                            throw null;
                        }
                    } else {
                        i_2.h("binding");
                        throw null;
                    }
                }
                // Unlike the top and middle toggles, this branch ends with
                // updateControlVisibility. It runs after the panel and arrow are set, whichever
                // way the toggle went.
                cameraFragment.updateControlVisibility();
                return;
            case 7:
                PictureSizeViewModel viewModel2 = cameraFragment.getViewModel();
                CameraBinding cameraBinding17 = cameraFragment.binding;
                if (cameraBinding17 != null) {
                    boolean isChecked2 = cameraBinding17.orientationSwitch.isChecked();
                    // Same order as the format switch: frontMirrorState first, then the task with
                    // the same value.
                    viewModel2.frontMirrorState.setValue(Boolean.valueOf(isChecked2));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> app.camera.work.StoreFrontMirrorKt.storeFrontMirror(viewModel2, isChecked2, continuation));
                    return;
                }
                i_2.h("binding");
                throw null;
            case 8:
                PictureSizeViewModel viewModel3 = cameraFragment.getViewModel();
                // Blocks until LoadFrontPhotoSizesCoroutine yields its list. A null list means no
                // dialog is shown and the click does nothing further.
                List list = (List) runBlocking(coroutineContext, (scope, continuation) -> new LoadFrontPhotoSizesCoroutine(viewModel3).run(continuation));
                if (list != null) {
                    PictureSizeViewModel viewModel4 = cameraFragment.getViewModel();
                    // The stored photo size is read the same blocking way. Its toString text, not
                    // the object, is passed to the dialog as the preselected value.
                    PictureSize pictureSize = (PictureSize) runBlocking(coroutineContext, (scope, continuation) -> new ReadPictureSizeCoroutine(viewModel4).run(continuation));
                    String pictureSize2 = pictureSize != null ? pictureSize.toString() : null;
                    // With no stored size, the first list entry's text is used instead. A non-null
                    // list must then hold at least one entry, because an empty one throws
                    // IndexOutOfBoundsException here.
                    if (pictureSize2 == null) {
                        pictureSize2 = ((PictureSize) list.get(0)).toString();
                    }
                    // Here the list itself is given to the dialog, not a copy. Handler id 7 passes
                    // the picked PictureSize to setPhotoSize.
                    ListPickerDialog listPickerDialog3 = new ListPickerDialog(cameraFragment.requireContext(), 2131886138, list, pictureSize2, false, new SettingsValueHandler(cameraFragment, 7));
                    listPickerDialog3.show();
                    return;
                }
                return;
            case 9:
                PictureSizeViewModel viewModel5 = cameraFragment.getViewModel();
                // The same flow for sizes from LoadBackVideoSizesCoroutine. The stored size comes
                // from ReadVideoSizeCoroutine, falling back to the first entry, and handler id 2
                // passes the pick to setVideoSize.
                List list2 = (List) runBlocking(coroutineContext, (scope, continuation) -> new LoadBackVideoSizesCoroutine(viewModel5).run(continuation));
                if (list2 != null) {
                    PictureSizeViewModel viewModel6 = cameraFragment.getViewModel();
                    PictureSize pictureSize3 = (PictureSize) runBlocking(coroutineContext, (scope, continuation) -> new ReadVideoSizeCoroutine(viewModel6).run(continuation));
                    String pictureSize4 = pictureSize3 != null ? pictureSize3.toString() : null;
                    if (pictureSize4 == null) {
                        pictureSize4 = ((PictureSize) list2.get(0)).toString();
                    }
                    ListPickerDialog listPickerDialog4 = new ListPickerDialog(cameraFragment.requireContext(), 2131886274, list2, pictureSize4, false, new SettingsValueHandler(cameraFragment, 2));
                    listPickerDialog4.show();
                    return;
                }
                return;
            case 10:
                // This branch takes the activity as its context. The preselected entry is the
                // language label's current text rather than a stored index, and the pick goes to a
                // LanguageCallback rather than a SettingsValueHandler.
                Context context3 = cameraFragment.requireActivity();
                CameraBinding cameraBinding18 = cameraFragment.binding;
                if (cameraBinding18 != null) {
                    String selectedLanguage = cameraBinding18.languageText.getText().toString();
                    Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguageText");
                    String[] stringArray3 = context3.getResources().getStringArray(2130903051);
                    List items3 = ArraysKt.asList(Arrays.copyOf(stringArray3, stringArray3.length));
                    ArrayList arrayList3 = new ArrayList(items3);
                    LanguageCallback languageCallback = new LanguageCallback();
                    new ListPickerDialog(context3, 2131886130, arrayList3, selectedLanguage, false, languageCallback).show();
                    return;
                }
                i_2.h("binding");
                throw null;
            case 11:
                new FetchRawCoroutine(cameraFragment).run();
                return;
            case 12:
                PictureSizeViewModel viewModel7 = cameraFragment.getViewModel();
                CameraBinding cameraBinding19 = cameraFragment.binding;
                if (cameraBinding19 != null) {
                    boolean isChecked3 = cameraBinding19.focusSwitch.isChecked();
                    // State first, then VoiceCommandTask with the same value.
                    viewModel7.voiceCommandState.setValue(Boolean.valueOf(isChecked3));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel7), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> new VoiceCommandTask(viewModel7, isChecked3).run(continuation));
                    return;
                }
                i_2.h("binding");
                throw null;
            case 13:
                PictureSizeViewModel viewModel8 = cameraFragment.getViewModel();
                CameraBinding cameraBinding20 = cameraFragment.binding;
                if (cameraBinding20 != null) {
                    boolean isChecked4 = cameraBinding20.hdrSwitch.isChecked();
                    // State first, then StoreStampScannedImages with the same value.
                    viewModel8.stampScannedImagesState.setValue(Boolean.valueOf(isChecked4));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel8), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> app.camera.work.StoreStampScannedImagesKt.storeStampScannedImages(viewModel8, isChecked4, continuation));
                    return;
                }
                i_2.h("binding");
                throw null;
            case 14:
                PictureSizeViewModel viewModel9 = cameraFragment.getViewModel();
                CameraBinding cameraBinding21 = cameraFragment.binding;
                if (cameraBinding21 != null) {
                    // Same order as the other switches: state first, then the store. This branch
                    // also calls updateControlVisibility right after launch returns, without
                    // waiting for the store to finish.
                    boolean isChecked5 = cameraBinding21.errorMessageSwitch.isChecked();
                    viewModel9.saveWithoutStampState.setValue(Boolean.valueOf(isChecked5));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel9), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> app.camera.work.StoreSaveWithoutStampKt.storeSaveWithoutStamp(viewModel9, isChecked5, continuation));
                    cameraFragment.updateControlVisibility();
                    return;
                }
                i_2.h("binding");
                throw null;
            case 15:
                // Starts free-form voice input; the result comes back with request code 7.
                try {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    // Asks the recognizer for a single result.
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    cameraFragment.startActivityForResult(intent, 7);
                    return;
                } catch (ActivityNotFoundException e) {
                    ErrorReporter.report(e, false);
                    return;
                }
            case 16:
                // Grid picker, following the index pattern. The stored index comes from
                // ReadGridCoroutine and must fit this array. Handler id 4 stores the pick through
                // storeGrid and gridState.
                String[] stringArray4 = cameraFragment.getResources().getStringArray(2130903047);
                List items5 = ArraysKt.asList(Arrays.copyOf(stringArray4, stringArray4.length));
                ArrayList arrayList4 = new ArrayList(items5);
                Context context4 = cameraFragment.requireContext();
                String off3 = cameraFragment.requireContext().getResources().getStringArray(2130903047)[((Number) runBlocking(coroutineContext, (scope, continuation) -> new ReadGridCoroutine(cameraFragment.getViewModel()).run(continuation))).intValue()];
                Intrinsics.checkNotNullExpressionValue(off3, "get(...)");
                ListPickerDialog listPickerDialog5 = new ListPickerDialog(context4, 2131886284, arrayList4, off3, false, new SettingsValueHandler(cameraFragment, 4));
                listPickerDialog5.show();
                return;
            case 17:
                // Scanned-format picker, following the same pattern. The stored index comes from
                // ReadScannedFormatCoroutine, and handler id 6 stores the pick through
                // ScannedFormatTask and scannedFormatState.
                String[] stringArray5 = cameraFragment.getResources().getStringArray(2130903044);
                List items6 = ArraysKt.asList(Arrays.copyOf(stringArray5, stringArray5.length));
                ArrayList arrayList5 = new ArrayList(items6);
                Context context5 = cameraFragment.requireContext();
                String off4 = cameraFragment.requireContext().getResources().getStringArray(2130903044)[((Number) runBlocking(coroutineContext, (scope, continuation) -> new ReadScannedFormatCoroutine(cameraFragment.getViewModel()).run(continuation))).intValue()];
                Intrinsics.checkNotNullExpressionValue(off4, "get(...)");
                ListPickerDialog listPickerDialog6 = new ListPickerDialog(context5, 2131886485, arrayList5, off4, false, new SettingsValueHandler(cameraFragment, 6));
                listPickerDialog6.show();
                return;
            case 18:
                // Theme picker. The preselected entry is the current text of selectedText, not a
                // stored index. Handler id 1 stores the picked position and also changes the night
                // mode based on the picked text.
                String[] stringArray6 = cameraFragment.getResources().getStringArray(2130903054);
                List items7 = ArraysKt.asList(Arrays.copyOf(stringArray6, stringArray6.length));
                ArrayList arrayList6 = new ArrayList(items7);
                Context context6 = cameraFragment.requireContext();
                CameraBinding cameraBinding22 = cameraFragment.binding;
                if (cameraBinding22 != null) {
                    String selectedValue = cameraBinding22.selectedText.getText().toString();
                    new ListPickerDialog(context6, 2131886495, arrayList6, selectedValue, false, new SettingsValueHandler(cameraFragment, 1)).show();
                    return;
                }
                i_2.h("binding");
                throw null;
            case 19:
                // Builds a MessageDialog whose message and title come from two string resources.
                // Its positive button runs ConfirmClickListener with id 11.
                String s = cameraFragment.getString(2131886473);
                Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
                DialogConfig dialogConfig = new DialogConfig();
                dialogConfig.title = "";
                dialogConfig.style = 2131886424;
                dialogConfig.gravity = 2131886249;
                dialogConfig.message = s;
                String s2 = cameraFragment.getString(2131886474);
                Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
                dialogConfig.title = s2;
                dialogConfig.style = 2131886554;
                dialogConfig.gravity = 2131886410;
                dialogConfig.showDivider = true;
                dialogConfig.positiveListener = new ConfirmClickListener(cameraFragment, 11);
                MessageDialog messageDialog = new MessageDialog(cameraFragment.requireContext(), dialogConfig);
                messageDialog.show();
                return;
            case 20:
                PictureSizeViewModel viewModel10 = cameraFragment.getViewModel();
                // The same size flow for LoadFrontVideoSizesCoroutine. The stored size comes from
                // ReadSizeCoroutine, falling back to the first entry, and handler id 3 passes the
                // pick to setFallbackSize.
                List list3 = (List) runBlocking(coroutineContext, (scope, continuation) -> new LoadFrontVideoSizesCoroutine(viewModel10).run(continuation));
                if (list3 != null) {
                    PictureSizeViewModel viewModel11 = cameraFragment.getViewModel();
                    PictureSize pictureSize5 = (PictureSize) runBlocking(coroutineContext, (scope, continuation) -> new ReadSizeCoroutine(viewModel11).run(continuation));
                    String pictureSize6 = pictureSize5 != null ? pictureSize5.toString() : null;
                    if (pictureSize6 == null) {
                        pictureSize6 = ((PictureSize) list3.get(0)).toString();
                    }
                    ListPickerDialog listPickerDialog7 = new ListPickerDialog(cameraFragment.requireContext(), 2131886273, list3, pictureSize6, false, new SettingsValueHandler(cameraFragment, 3));
                    listPickerDialog7.show();
                    return;
                }
                return;
            case 21:
                PictureSizeViewModel viewModel12 = cameraFragment.getViewModel();
                // Sizes come from LoadCachedListCoroutine and the stored size from
                // FirstLoadCoroutine. Handler id 8 has no case of its own in SettingsValueHandler,
                // so its default branch passes the pick to selectPictureSize.
                List list4 = (List) runBlocking(coroutineContext, (scope, continuation) -> new LoadCachedListCoroutine(viewModel12).run(continuation));
                if (list4 != null) {
                    PictureSizeViewModel viewModel13 = cameraFragment.getViewModel();
                    PictureSize pictureSize7 = (PictureSize) runBlocking(coroutineContext, (scope, continuation) -> new FirstLoadCoroutine(viewModel13).run(continuation));
                    String pictureSize8 = pictureSize7 != null ? pictureSize7.toString() : null;
                    if (pictureSize8 == null) {
                        pictureSize8 = ((PictureSize) list4.get(0)).toString();
                    }
                    ListPickerDialog listPickerDialog8 = new ListPickerDialog(cameraFragment.requireContext(), 2131886137, list4, pictureSize8, false, new SettingsValueHandler(cameraFragment, 8));
                    listPickerDialog8.show();
                    return;
                }
                return;
            case 22:
                PictureSizeViewModel viewModel14 = cameraFragment.getViewModel();
                CameraBinding cameraBinding23 = cameraFragment.binding;
                if (cameraBinding23 != null) {
                    // State first, then the store, with the same value: previewSwitch drives
                    // cameraSoundState and storeCameraSound.
                    boolean isChecked6 = cameraBinding23.previewSwitch.isChecked();
                    viewModel14.cameraSoundState.setValue(Boolean.valueOf(isChecked6));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel14), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> app.camera.work.StoreCameraSoundKt.storeCameraSound(viewModel14, isChecked6, continuation));
                    return;
                }
                i_2.h("binding");
                throw null;
            case 23:
                PictureSizeViewModel viewModel15 = cameraFragment.getViewModel();
                CameraBinding cameraBinding24 = cameraFragment.binding;
                if (cameraBinding24 != null) {
                    // flashSwitch drives snapShotState and then FlagToggleTask, in the same order.
                    boolean isChecked7 = cameraBinding24.flashSwitch.isChecked();
                    viewModel15.snapShotState.setValue(Boolean.valueOf(isChecked7));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel15), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> new FlagToggleTask(viewModel15, isChecked7).run(continuation));
                    return;
                }
                i_2.h("binding");
                throw null;
            case 24:
                PictureSizeViewModel viewModel16 = cameraFragment.getViewModel();
                CameraBinding cameraBinding25 = cameraFragment.binding;
                if (cameraBinding25 != null) {
                    // zoomSwitch drives reviewPhotoState and then storeReviewPhoto, in the same
                    // order.
                    boolean isChecked8 = cameraBinding25.zoomSwitch.isChecked();
                    viewModel16.reviewPhotoState.setValue(Boolean.valueOf(isChecked8));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel16), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> app.camera.work.StoreReviewPhotoKt.storeReviewPhoto(viewModel16, isChecked8, continuation));
                    return;
                }
                i_2.h("binding");
                throw null;
            default:
                // Reached by any id outside 0 to 24. gridSwitch drives hideStampsState and then
                // storeHideStamps.
                PictureSizeViewModel viewModel17 = cameraFragment.getViewModel();
                CameraBinding cameraBinding26 = cameraFragment.binding;
                if (cameraBinding26 != null) {
                    boolean isChecked9 = cameraBinding26.gridSwitch.isChecked();
                    viewModel17.hideStampsState.setValue(Boolean.valueOf(isChecked9));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel17), coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> app.camera.work.StoreHideStampsKt.storeHideStamps(viewModel17, isChecked9, continuation));
                    return;
                }
                i_2.h("binding");
                throw null;
        }
    }
}
