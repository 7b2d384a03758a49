package app.camera;

import C6.n_2;

import android.content.Context;

import androidx.lifecycle.U_2;

import com.map.timestampcamera.pojo.PictureSize;

import n6.p_2;

import app.util.collections.i_2;

import app.camera.work.IndexTask;
import app.camera.work.IndexedCollectContinuation;
import app.camera.work.IntTask;
import app.camera.work.PictureSizeTask;
import app.camera.work.PictureSizeViewModel;
import app.camera.work.PreviewSizeTask;

import x6.E_2;
import x6.w_2;

// Applies a value picked in a settings list dialog; the id selects the setting.
public final class SettingsValueHandler implements p_2 {
    /**
     * Must match the id passed by SettingsClickListener: 0 from its case 2, 1 from 18, 2 from 9, 3
     * from 20, 4 from 16, 5 from 1, 6 from 17, 7 from 8, and anything else from 21.
     */
    public final int id;
    public final CameraFragment fragment;

    public SettingsValueHandler(CameraFragment cameraFragment, int i) {
        this.id = i;
        this.fragment = cameraFragment;
    }

    /**
     * index must be an Integer, or the cast throws. value is the picked entry: it is cast to
     * PictureSize for ids 2, 3, 7 and above, and used as text for id 1. Every branch returns the
     * same object.
     */
    @Override
    public final Object f(Object index, Object value) {
        a6.j unit = a6.j.a;
        CameraFragment cameraFragment = this.fragment;
        int id2 = this.id;
        int intValue = ((Integer) index).intValue();
        switch (id2) {
            case 0:
                i_2.e(value, "<unused var>");
                PictureSizeViewModel viewModel = cameraFragment.getViewModel();
                // Here the task starts before the state is set, the reverse of the switch branches
                // in SettingsClickListener.
                w_2.n(U_2.g(viewModel), null, 0, new IndexTask(viewModel, intValue, null), 3);
                viewModel.qualityState.h(Integer.valueOf(intValue));
                return unit;
            case 1:
                i_2.e(value, "value");
                PictureSizeViewModel viewModel2 = cameraFragment.getViewModel();
                w_2.n(U_2.g(viewModel2), null, 0, new PictureSizeTask(viewModel2, intValue, null), 3);
                viewModel2.sizeList.h(Integer.valueOf(intValue));
                Context context = cameraFragment.U();
                // The picked text is compared with three localized strings. Text matching none of
                // them leaves i.k_2.n uncalled, while the position above is still saved.
                String strTheme = value.toString();
                i_2.e(strTheme, "strTheme");
                if (strTheme.equals(context.getString(2131886527))) {
                    i.k_2.n(-1);
                } else if (strTheme.equals(context.getString(2131886294))) {
                    i.k_2.n(1);
                } else if (strTheme.equals(context.getString(2131886233))) {
                    i.k_2.n(2);
                }
                return unit;
            case 2:
                i_2.e(value, "pictureSize");
                cameraFragment.getViewModel().setVideoSize((PictureSize) value);
                return unit;
            case 3:
                i_2.e(value, "pictureSize");
                cameraFragment.getViewModel().setSecondVideoSize((PictureSize) value);
                return unit;
            case 4:
                i_2.e(value, "<unused var>");
                PictureSizeViewModel viewModel3 = cameraFragment.getViewModel();
                w0.a_2 scope = U_2.g(viewModel3);
                E6.d_2 dispatcher = E_2.a;
                w_2.n(scope, n_2.a, 0, new IndexedCollectContinuation(viewModel3, intValue, null), 2);
                viewModel3.stabilizationState.h(Integer.valueOf(intValue));
                return unit;
            case 5:
                i_2.e(value, "<unused var>");
                PictureSizeViewModel viewModel4 = cameraFragment.getViewModel();
                w_2.n(U_2.g(viewModel4), null, 0, new IntTask(viewModel4, intValue, null), 3);
                viewModel4.timerState.h(Integer.valueOf(intValue));
                return unit;
            case 6:
                i_2.e(value, "<unused var>");
                PictureSizeViewModel viewModel5 = cameraFragment.getViewModel();
                w0.a_2 scope2 = U_2.g(viewModel5);
                E6.d_2 dispatcher2 = E_2.a;
                w_2.n(scope2, n_2.a, 0, new PreviewSizeTask(viewModel5, intValue, null), 2);
                viewModel5.whiteBalanceState.h(Integer.valueOf(intValue));
                return unit;
            case 7:
                i_2.e(value, "pictureSize");
                cameraFragment.getViewModel().setPictureSize((PictureSize) value);
                return unit;
            default:
                i_2.e(value, "pictureSize");
                cameraFragment.getViewModel().setSecondPictureSize((PictureSize) value);
                return unit;
        }
    }
}
