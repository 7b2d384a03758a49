package app.camera;

import C6.n_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.U_2;
import androidx.lifecycle.p_2;

import b6.k_2;

import com.map.timestampcamera.pojo.PictureSize;

import databinding.CameraBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.collections.i_2;

import app.settings2.ErrorReporter;

import app.stamps.DialogConfig;
import stamps.ListPickerDialog;
import app.stamps.MessageDialog;

import app.camera.work.EnabledFlagContinuation;
import app.camera.work.EnabledFlagStreamContinuation;
import app.camera.work.EnabledSetContinuation;
import app.camera.work.EnabledStreamContinuation;
import app.camera.work.FetchGroupCoroutine;
import app.camera.work.FetchProfileCoroutine;
import app.camera.work.FirstLoadCoroutine;
import app.camera.work.FlagCollectContinuation;
import app.camera.work.FlagStreamCollectContinuation;
import app.camera.work.FlagTask;
import app.camera.work.FlagToggleTask;
import app.camera.work.FlagUpdateContinuation;
import app.camera.work.LoadCachedListCoroutine;
import app.camera.work.LoadListCoroutine;
import work.LoadSizeListCoroutine;
import app.camera.work.LoadTagListCoroutine;
import app.camera.work.PictureSizeViewModel;
import work.ReadIndexCoroutine;
import work.ReadPictureSizeCoroutine;
import work.ReadSizeCoroutine;
import work.ReadThemeIndexCoroutine;
import work.ReadVideoSizeCoroutine;

import x6.E_2;
import x6.w_2;

// Handles clicks on the settings screen; the id selects the action.
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 24 have their own branch, and any other value falls
     * to the grid switch branch.
     */
    public final int id;
    public final CameraFragment fragment;

    public SettingsClickListener(CameraFragment cameraFragment, int i) {
        this.id = i;
        this.fragment = cameraFragment;
    }

    /**
     * Every branch that reads binding throws when it is null, so clicks are expected only while
     * the fragment's views exist. Each list dialog is paired with a SettingsValueHandler whose id
     * picks how the choice is saved, so the id must match the list shown.
     */
    @Override
    public final void onClick(View view) {
        e6.j coroutineContext = e6.j.x;
        CameraFragment cameraFragment = this.fragment;
        switch (this.id) {
            case 0:
                p_2 scope = U_2.e(cameraFragment);
                E6.d_2 main = E_2.a;
                w_2.n(scope, n_2.a, 0, new LoadGroupListCoroutine(cameraFragment, null), 2);
                return;
            case 1:
                // The same resource array is read again below and indexed by the stored value.
                // That value must be within 0 to length - 1, or the lookup throws
                // ArrayIndexOutOfBoundsException.
                String[] stringArray = cameraFragment.r().getStringArray(2130903057);
                List items = k_2.d(Arrays.copyOf(stringArray, stringArray.length));
                ArrayList arrayList = new ArrayList(items);
                Context context = cameraFragment.V();
                String off = cameraFragment.V().getResources().getStringArray(2130903057)[((Number) w_2.r(coroutineContext, new ReadThemeIndexCoroutine(cameraFragment.getViewModel(), null))).intValue()];
                i_2.d(off, "get(...)");
                // Handler id 5 saves the picked position through IntTask and timerState, so the
                // position in this array is what gets stored, not the text.
                ListPickerDialog listPickerDialog = new ListPickerDialog(context, 2131886550, arrayList, off, false, new SettingsValueHandler(cameraFragment, 5));
                listPickerDialog.show();
                return;
            case 2:
                String[] stringArray2 = cameraFragment.r().getStringArray(2130903055);
                List items2 = k_2.d(Arrays.copyOf(stringArray2, stringArray2.length));
                ArrayList arrayList2 = new ArrayList(items2);
                Context context2 = cameraFragment.V();
                // The stored index must fit this array, as above. Handler id 0 saves the picked
                // position through IndexTask and qualityState.
                String off2 = cameraFragment.V().getResources().getStringArray(2130903055)[((Number) w_2.r(coroutineContext, new ReadIndexCoroutine(cameraFragment.getViewModel(), null))).intValue()];
                i_2.d(off2, "get(...)");
                ListPickerDialog listPickerDialog2 = new ListPickerDialog(context2, 2131886535, arrayList2, off2, false, new SettingsValueHandler(cameraFragment, 0));
                listPickerDialog2.show();
                return;
            case 3:
                PictureSizeViewModel viewModel = cameraFragment.getViewModel();
                CameraBinding cameraBinding = cameraFragment.binding;
                if (cameraBinding == null) {
                    i_2.h("binding");
                    throw null;
                }
                // The value written is whatever the switch reports at click time. formatState gets
                // it before FlagCollectContinuation receives the same value.
                boolean isChecked = cameraBinding.formatSwitch.isChecked();
                viewModel.formatState.h(Boolean.valueOf(isChecked));
                w_2.n(U_2.g(viewModel), null, 0, new FlagCollectContinuation(viewModel, isChecked, null), 3);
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
                // Runs after either direction of the bottom toggle only. The top and middle
                // toggles never reach this call.
                cameraFragment.refreshViews();
                return;
            case 7:
                PictureSizeViewModel viewModel2 = cameraFragment.getViewModel();
                CameraBinding cameraBinding17 = cameraFragment.binding;
                if (cameraBinding17 != null) {
                    boolean isChecked2 = cameraBinding17.orientationSwitch.isChecked();
                    // Same order as the format switch: orientationState first, then the task with
                    // the same value.
                    viewModel2.orientationState.h(Boolean.valueOf(isChecked2));
                    w_2.n(U_2.g(viewModel2), null, 0, new EnabledFlagStreamContinuation(viewModel2, isChecked2, null), 3);
                    return;
                }
                i_2.h("binding");
                throw null;
            case 8:
                PictureSizeViewModel viewModel3 = cameraFragment.getViewModel();
                // A null list means no dialog and no change. The stored size is read only when a
                // list exists.
                List list = (List) w_2.r(coroutineContext, new LoadListCoroutine(viewModel3, null));
                if (list != null) {
                    PictureSizeViewModel viewModel4 = cameraFragment.getViewModel();
                    PictureSize pictureSize = (PictureSize) w_2.r(coroutineContext, new ReadPictureSizeCoroutine(viewModel4, null));
                    String pictureSize2 = pictureSize != null ? pictureSize.toString() : null;
                    // With no stored size, the first entry is preselected. This assumes the list
                    // has at least one entry, since get(0) on an empty list throws
                    // IndexOutOfBoundsException.
                    if (pictureSize2 == null) {
                        pictureSize2 = ((PictureSize) list.get(0)).toString();
                    }
                    // Handler id 7 passes the picked PictureSize to setPictureSize.
                    ListPickerDialog listPickerDialog3 = new ListPickerDialog(cameraFragment.V(), 2131886138, list, pictureSize2, false, new SettingsValueHandler(cameraFragment, 7));
                    listPickerDialog3.show();
                    return;
                }
                return;
            case 9:
                PictureSizeViewModel viewModel5 = cameraFragment.getViewModel();
                List list2 = (List) w_2.r(coroutineContext, new LoadTagListCoroutine(viewModel5, null));
                // Same flow as the picture size branch, using the stored video size and handler id
                // 2.
                if (list2 != null) {
                    PictureSizeViewModel viewModel6 = cameraFragment.getViewModel();
                    PictureSize pictureSize3 = (PictureSize) w_2.r(coroutineContext, new ReadVideoSizeCoroutine(viewModel6, null));
                    String pictureSize4 = pictureSize3 != null ? pictureSize3.toString() : null;
                    if (pictureSize4 == null) {
                        pictureSize4 = ((PictureSize) list2.get(0)).toString();
                    }
                    ListPickerDialog listPickerDialog4 = new ListPickerDialog(cameraFragment.V(), 2131886274, list2, pictureSize4, false, new SettingsValueHandler(cameraFragment, 2));
                    listPickerDialog4.show();
                    return;
                }
                return;
            case 10:
                Context context3 = cameraFragment.U();
                CameraBinding cameraBinding18 = cameraFragment.binding;
                if (cameraBinding18 != null) {
                    // Preselection uses the label currently shown, not a stored index.
                    String selectedLanguage = cameraBinding18.languageText.getText().toString();
                    i_2.e(selectedLanguage, "selectedLanguageText");
                    String[] stringArray3 = context3.getResources().getStringArray(2130903051);
                    List items3 = k_2.d(Arrays.copyOf(stringArray3, stringArray3.length));
                    ArrayList arrayList3 = new ArrayList(items3);
                    e6.b_2 languageCallback = new e6.b_2(2);
                    new ListPickerDialog(context3, 2131886130, arrayList3, selectedLanguage, false, languageCallback).show();
                    return;
                }
                i_2.h("binding");
                throw null;
            case 11:
                p_2 scope2 = U_2.e(cameraFragment);
                E6.d_2 main2 = E_2.a;
                w_2.n(scope2, n_2.a, 0, new FetchRawCoroutine(cameraFragment, null), 2);
                return;
            case 12:
                PictureSizeViewModel viewModel7 = cameraFragment.getViewModel();
                CameraBinding cameraBinding19 = cameraFragment.binding;
                if (cameraBinding19 != null) {
                    boolean isChecked3 = cameraBinding19.focusSwitch.isChecked();
                    // State first, then FlagTask with the same value.
                    viewModel7.focusState.h(Boolean.valueOf(isChecked3));
                    w_2.n(U_2.g(viewModel7), null, 0, new FlagTask(viewModel7, isChecked3, null), 3);
                    return;
                }
                i_2.h("binding");
                throw null;
            case 13:
                PictureSizeViewModel viewModel8 = cameraFragment.getViewModel();
                CameraBinding cameraBinding20 = cameraFragment.binding;
                if (cameraBinding20 != null) {
                    boolean isChecked4 = cameraBinding20.hdrSwitch.isChecked();
                    // State first, then FlagStreamCollectContinuation with the same value.
                    viewModel8.hdrState.h(Boolean.valueOf(isChecked4));
                    w_2.n(U_2.g(viewModel8), null, 0, new FlagStreamCollectContinuation(viewModel8, isChecked4, null), 3);
                    return;
                }
                i_2.h("binding");
                throw null;
            case 14:
                PictureSizeViewModel viewModel9 = cameraFragment.getViewModel();
                CameraBinding cameraBinding21 = cameraFragment.binding;
                if (cameraBinding21 != null) {
                    boolean isChecked5 = cameraBinding21.errorMessageSwitch.isChecked();
                    viewModel9.errorMessageState.h(Boolean.valueOf(isChecked5));
                    w_2.n(U_2.g(viewModel9), null, 0, new EnabledStreamContinuation(viewModel9, isChecked5, null), 3);
                    // Of the switch branches, only this one refreshes views right after starting
                    // its task.
                    cameraFragment.refreshViews();
                    return;
                }
                i_2.h("binding");
                throw null;
            case 15:
                // Starts free-form voice input; the result comes back with request code 7.
                try {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    cameraFragment.startActivityForResult(intent, 7);
                    return;
                } catch (ActivityNotFoundException e) {
                    ErrorReporter.report(e, false);
                    return;
                }
            case 16:
                String[] stringArray4 = cameraFragment.r().getStringArray(2130903047);
                List items5 = k_2.d(Arrays.copyOf(stringArray4, stringArray4.length));
                ArrayList arrayList4 = new ArrayList(items5);
                Context context4 = cameraFragment.V();
                // Same index pattern as the theme list, with this array and handler id 4.
                String off3 = cameraFragment.V().getResources().getStringArray(2130903047)[((Number) w_2.r(coroutineContext, new FetchGroupCoroutine(cameraFragment.getViewModel(), null))).intValue()];
                i_2.d(off3, "get(...)");
                ListPickerDialog listPickerDialog5 = new ListPickerDialog(context4, 2131886284, arrayList4, off3, false, new SettingsValueHandler(cameraFragment, 4));
                listPickerDialog5.show();
                return;
            case 17:
                String[] stringArray5 = cameraFragment.r().getStringArray(2130903044);
                List items6 = k_2.d(Arrays.copyOf(stringArray5, stringArray5.length));
                ArrayList arrayList5 = new ArrayList(items6);
                Context context5 = cameraFragment.V();
                // Same index pattern with this array and handler id 6.
                String off4 = cameraFragment.V().getResources().getStringArray(2130903044)[((Number) w_2.r(coroutineContext, new FetchProfileCoroutine(cameraFragment.getViewModel(), null))).intValue()];
                i_2.d(off4, "get(...)");
                ListPickerDialog listPickerDialog6 = new ListPickerDialog(context5, 2131886485, arrayList5, off4, false, new SettingsValueHandler(cameraFragment, 6));
                listPickerDialog6.show();
                return;
            case 18:
                String[] stringArray6 = cameraFragment.r().getStringArray(2130903054);
                List items7 = k_2.d(Arrays.copyOf(stringArray6, stringArray6.length));
                ArrayList arrayList6 = new ArrayList(items7);
                Context context6 = cameraFragment.V();
                CameraBinding cameraBinding22 = cameraFragment.binding;
                if (cameraBinding22 != null) {
                    // As with language, preselection comes from the displayed text. Handler id 1
                    // saves both the position and the theme mode.
                    String selectedValue = cameraBinding22.selectedText.getText().toString();
                    new ListPickerDialog(context6, 2131886495, arrayList6, selectedValue, false, new SettingsValueHandler(cameraFragment, 1)).show();
                    return;
                }
                i_2.h("binding");
                throw null;
            case 19:
                String s = cameraFragment.s(2131886473);
                i_2.d(s, "getString(...)");
                DialogConfig dialogConfig = new DialogConfig();
                // title, style and gravity are assigned again below, so only the later values
                // reach the dialog. The message keeps s.
                dialogConfig.title = "";
                dialogConfig.style = 2131886424;
                dialogConfig.gravity = 2131886249;
                dialogConfig.message = s;
                String s2 = cameraFragment.s(2131886474);
                i_2.d(s2, "getString(...)");
                dialogConfig.title = s2;
                dialogConfig.style = 2131886554;
                dialogConfig.gravity = 2131886410;
                dialogConfig.showDivider = true;
                // ConfirmClickListener with id 11 runs when the positive button is pressed.
                dialogConfig.positiveListener = new ConfirmClickListener(cameraFragment, 11);
                MessageDialog messageDialog = new MessageDialog(cameraFragment.V(), dialogConfig);
                messageDialog.show();
                return;
            case 20:
                PictureSizeViewModel viewModel10 = cameraFragment.getViewModel();
                List list3 = (List) w_2.r(coroutineContext, new LoadSizeListCoroutine(viewModel10, null));
                // Same flow as the picture size branch, using the size read by ReadSizeCoroutine
                // and handler id 3.
                if (list3 != null) {
                    PictureSizeViewModel viewModel11 = cameraFragment.getViewModel();
                    PictureSize pictureSize5 = (PictureSize) w_2.r(coroutineContext, new ReadSizeCoroutine(viewModel11, null));
                    String pictureSize6 = pictureSize5 != null ? pictureSize5.toString() : null;
                    if (pictureSize6 == null) {
                        pictureSize6 = ((PictureSize) list3.get(0)).toString();
                    }
                    ListPickerDialog listPickerDialog7 = new ListPickerDialog(cameraFragment.V(), 2131886273, list3, pictureSize6, false, new SettingsValueHandler(cameraFragment, 3));
                    listPickerDialog7.show();
                    return;
                }
                return;
            case 21:
                PictureSizeViewModel viewModel12 = cameraFragment.getViewModel();
                List list4 = (List) w_2.r(coroutineContext, new LoadCachedListCoroutine(viewModel12, null));
                // Same flow again, using FirstLoadCoroutine for the preselection and the default
                // handler id 8.
                if (list4 != null) {
                    PictureSizeViewModel viewModel13 = cameraFragment.getViewModel();
                    PictureSize pictureSize7 = (PictureSize) w_2.r(coroutineContext, new FirstLoadCoroutine(viewModel13, null));
                    String pictureSize8 = pictureSize7 != null ? pictureSize7.toString() : null;
                    if (pictureSize8 == null) {
                        pictureSize8 = ((PictureSize) list4.get(0)).toString();
                    }
                    ListPickerDialog listPickerDialog8 = new ListPickerDialog(cameraFragment.V(), 2131886137, list4, pictureSize8, false, new SettingsValueHandler(cameraFragment, 8));
                    listPickerDialog8.show();
                    return;
                }
                return;
            case 22:
                PictureSizeViewModel viewModel14 = cameraFragment.getViewModel();
                CameraBinding cameraBinding23 = cameraFragment.binding;
                if (cameraBinding23 != null) {
                    boolean isChecked6 = cameraBinding23.previewSwitch.isChecked();
                    viewModel14.previewState.h(Boolean.valueOf(isChecked6));
                    w_2.n(U_2.g(viewModel14), null, 0, new EnabledFlagContinuation(viewModel14, isChecked6, null), 3);
                    return;
                }
                i_2.h("binding");
                throw null;
            case 23:
                PictureSizeViewModel viewModel15 = cameraFragment.getViewModel();
                CameraBinding cameraBinding24 = cameraFragment.binding;
                if (cameraBinding24 != null) {
                    boolean isChecked7 = cameraBinding24.flashSwitch.isChecked();
                    viewModel15.flashState.h(Boolean.valueOf(isChecked7));
                    w_2.n(U_2.g(viewModel15), null, 0, new FlagToggleTask(viewModel15, isChecked7, null), 3);
                    return;
                }
                i_2.h("binding");
                throw null;
            case 24:
                PictureSizeViewModel viewModel16 = cameraFragment.getViewModel();
                CameraBinding cameraBinding25 = cameraFragment.binding;
                if (cameraBinding25 != null) {
                    boolean isChecked8 = cameraBinding25.zoomSwitch.isChecked();
                    viewModel16.zoomState.h(Boolean.valueOf(isChecked8));
                    w_2.n(U_2.g(viewModel16), null, 0, new EnabledSetContinuation(viewModel16, isChecked8, null), 3);
                    return;
                }
                i_2.h("binding");
                throw null;
            // Reached by id 25 and by any unlisted id.
            default:
                PictureSizeViewModel viewModel17 = cameraFragment.getViewModel();
                CameraBinding cameraBinding26 = cameraFragment.binding;
                if (cameraBinding26 != null) {
                    boolean isChecked9 = cameraBinding26.gridSwitch.isChecked();
                    viewModel17.gridState.h(Boolean.valueOf(isChecked9));
                    w_2.n(U_2.g(viewModel17), null, 0, new FlagUpdateContinuation(viewModel17, isChecked9, null), 3);
                    return;
                }
                i_2.h("binding");
                throw null;
        }
    }
}
