/*
 * A Runnable whose run picks one library step by taskType, with target and argument holding that
 * step's two inputs, cast differently in each case and swapped between case 15 and default. The
 * steps cover billing timeouts and listener replies, loading ad settings from SharedPreferences
 * under a lock, restoring saved state, queueing a preloaded ad, writing a cached ad response, and
 * opening a tagged click URL. Camera steps hand frames and options to listeners, apply camera
 * parameters and handle engine errors. Cases 6 and 7 delegate to the two private helpers, and
 * every step runs on the thread that executes the runnable.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.ads.Cw;
import com.google.android.gms.internal.ads.D7;
import com.google.android.gms.internal.ads.Dd;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.Ls;
import com.google.android.gms.internal.ads.Rq;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.iF;
import com.google.android.gms.internal.ads.zzavm;
import com.google.android.gms.internal.play_billing.n0_2;
import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.pojo.ActionCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;

import adcache.CacheEntryRequest;
import adcache.CacheStore;
import adcache.CachedResponse;
import adcache.DiskCachingManager;
import adcache.PreloadedAdManager;
import adcache.TaggingLibraryJsInterface;

import adlog.AdLog;

import adprefs.AdSharedPreferenceManager;
import adprefs.DebugLog;

import adsclient.AdsClient;
import adsclient.AdsUtil;

import adsruntime.AdsRuntime;

import app.callbacks.CompassStampLoader;
import callbacks.ListenerEntry;
import app.callbacks.MainActionListener;
import app.callbacks.VideoFileCleaner;

import camerakit.CameraCallbacks;
import camerakit.CameraLogger;
import camerakit.CameraOptions;
import camerakit.VideoResult;

import capture.PictureResult;

import controls.CameraEngine;
import controls.CameraFacing;
import controls.CameraMode;
import controls.Flash;
import controls.Hdr;
import controls.WhiteBalance;

import coroutinecontext.EmptyContext;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import coroutines.ExecutorDispatcher;
import coroutines.ResumableContinuation;

import databinding.MainBinding;

import deferred.DeferredTask;

import dispatching.MainDispatcherLoader;

import engine.Camera1Engine;
import engine.Camera2Engine;
import engine.CameraEngineBase;

import app.camera.CameraFragment;
import app.camera.FacingSizeUpdater;

import frame.Frame;

import gestures.Gesture;

import handlerdispatch.HandlerDispatcher;

import listeners.BillingResultListener;

import markers.MarkerLayout;

import app.collect.PermissionResultHandler;

import preview.PreviewStreamHandler;

import purchases.IntentPair;

import app.util.collections.Intrinsics;

import savedstate.SavedStateHolder;

import scheduling.IoDispatcher;

import tablayout.Tab;

import tasks.ResultHolder;
import tasks.Task;

import viewmodels.BackVideoSizesCheck;
import viewmodels.FrontPictureSizesCheck;
import viewmodels.FrontVideoSizesCheck;
import app.camera.work.PictureSizeViewModel;
import app.camera.work.SaveBitmapTask;
import app.camera.work.SaveSupportedFrontCameraResolutions;
import app.camera.work.StampViewModel;

import j$.util.DesugarCollections;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library cases of BackgroundTaskRunnable, moved out of the build: Play Billing (0-3), Mobile
 * Ads (4, 6-8), savedstate (5), cameraview (9-11, the marker part of 14, 16-21; 10 and 11 also hold
 * the app's camera listener bodies for an error and the camera opening, which their issues join)
 * and kotlinx (15, default). The real libraries run these; the app's cases 12 (picture taken), 13
 * (video taken) and 14 (autofocus start) are in BackgroundTaskRunnable.
 */
final class BackgroundTaskRunnableLibraryCases implements Runnable {
    /**
     * Selects the case in run; fixed at construction.
     */
    public final int taskType;
    /**
     * First input of a case, its type set by that case: a Future in case 0, a Bundle in case 5, a
     * PointF in case 14.
     */
    public final Object target;
    /**
     * Second input; it may be null only where its case checks for null, as with the fallback
     * Runnable of case 0.
     */
    public final Object argument;

    /**
     * The caller must pair each taskType with the types its case casts to, or run fails with
     * ClassCastException.
     */
    BackgroundTaskRunnableLibraryCases(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a case 14 task: the controller goes in argument and the point in target, matching
     * that case's casts.
     */
    public BackgroundTaskRunnableLibraryCases(CameraCallbacks cameraController, PointF point, Gesture gesture) {
        taskType = 14;
        argument = cameraController;
        target = point;}

    @Override
    public final void run() {
        // Nothing follows the switch, so the cases that return instead of break end run the same
        // way.
        switch (taskType) {
            case 0:
                Future future = (Future) target;
                // Acts only on a Future still running: a finished or already cancelled one is left
                // alone, and the fallback does not run.
                if (!future.isDone() && !future.isCancelled()) {
                    // Passing true interrupts the thread running the task if it has started.
                    future.cancel(true);
                    n0_2.f("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) argument;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                break;
            case 1:
                PrefKeys service = (PrefKeys) target;
                // After the timeout is logged, the caller's ResultHolder gets the timeout result
                // and a fresh empty list, never null.
                BillingResult result = BillingResults.SERVICE_TIMEOUT;
                service.logResult(24, 7, result);

                ArrayList list = new ArrayList();
                ((ResultHolder) argument).onResult(result, list);
                return;
            case 2:
                service = (PrefKeys) target;
                BillingResult billingResult = (BillingResult) argument;
                // Forwards the result with a null purchase list when a listener is registered;
                // otherwise it only logs.
                if ((IntentPair) service.broadcastManager.listener != null) {
                    ((IntentPair) service.broadcastManager.listener).onPurchasesUpdated(billingResult, null);
                } else {
                    n0_2.f("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            case 3:
                service = (PrefKeys) target;
                result = BillingResults.SERVICE_TIMEOUT;
                // Same timeout path as case 1, with a different logResult code and a listener that
                // takes only the result.
                service.logResult(24, 3, result);
                ((BillingResultListener) argument).onBillingResult(result);

                break;
            case 4:
                AdSharedPreferenceManager prefs = (AdSharedPreferenceManager) target;
                // The preferences file and its editor are opened outside the lock; both are
                // published to prefs inside it.
                SharedPreferences sharedPreferences = ((Context) argument).getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                try {
                    Object lock;
                    lock = prefs.lock;
                    // Holding prefs.lock makes the whole reload appear at once to other code that
                    // locks the same object. Each read passes the current field as its default, so
                    // a missing key keeps the in-memory value: an absent version_code leaves a
                    // versionCode of 5 at 5.
                    synchronized (lock) {
                        prefs.preferences = sharedPreferences;
                        prefs.editor = editor;


                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        prefs.useHttps = prefs.preferences.getBoolean("use_https", prefs.useHttps);
                        prefs.contentUrlOptedOut = prefs.preferences.getBoolean("content_url_opted_out", prefs.contentUrlOptedOut);
                        prefs.contentUrlHashes = prefs.preferences.getString("content_url_hashes", prefs.contentUrlHashes);
                        prefs.gadIdless = prefs.preferences.getBoolean("gad_idless", prefs.gadIdless);
                        prefs.contentVerticalOptedOut = prefs.preferences.getBoolean("content_vertical_opted_out", prefs.contentVerticalOptedOut);
                        prefs.contentVerticalHashes = prefs.preferences.getString("content_vertical_hashes", prefs.contentVerticalHashes);
                        prefs.versionCode = prefs.preferences.getInt("version_code", prefs.versionCode);
                        // When d8.g.s() and skipStoredSettings are both true, the stored app
                        // settings are ignored and a new Dd with an empty string and time 0 is
                        // set. Otherwise the stored JSON and last update time are read, defaulting
                        // to the current e and f.
                        if (((Boolean)d8.g.s()).booleanValue() && AdsClient.INSTANCE.flags.skipStoredSettings) {
                            prefs.appSettings = new Dd("", 0L);
                        } else {
                            prefs.appSettings = new Dd(prefs.preferences.getString("app_settings_json", prefs.appSettings.e), prefs.preferences.getLong("app_settings_last_update_ms", prefs.appSettings.f));
                        }
                        prefs.appLastBackgroundTimeMs = prefs.preferences.getLong("app_last_background_time_ms", prefs.appLastBackgroundTimeMs);
                        prefs.requestInSessionCount = prefs.preferences.getInt("request_in_session_count", prefs.requestInSessionCount);
                        prefs.firstAdRequestTimeMs = prefs.preferences.getLong("first_ad_req_time_ms", prefs.firstAdRequestTimeMs);
                        prefs.neverPoolSlots = prefs.preferences.getStringSet("never_pool_slots", prefs.neverPoolSlots);
                        prefs.displayCutout = prefs.preferences.getString("display_cutout", prefs.displayCutout);
                        prefs.appMeasurementNpa = prefs.preferences.getInt("app_measurement_npa", prefs.appMeasurementNpa);
                        prefs.sdAppMeasureNpa = prefs.preferences.getInt("sd_app_measure_npa", prefs.sdAppMeasureNpa);
                        prefs.sdAppMeasureNpaTimestamp = prefs.preferences.getLong("sd_app_measure_npa_ts", prefs.sdAppMeasureNpaTimestamp);
                        prefs.inspectorInfo = prefs.preferences.getString("inspector_info", prefs.inspectorInfo);
                        prefs.linkedDevice = prefs.preferences.getBoolean("linked_device", prefs.linkedDevice);
                        prefs.linkedAdUnit = prefs.preferences.getString("linked_ad_unit", prefs.linkedAdUnit);
                        prefs.inspectorUiStorage = prefs.preferences.getString("inspector_ui_storage", prefs.inspectorUiStorage);
                        prefs.tcString = prefs.preferences.getString("IABTCF_TCString", prefs.tcString);
                        prefs.hasConsentForCookies = prefs.preferences.getInt("gad_has_consent_for_cookies", prefs.hasConsentForCookies);


                        try {
                            // A missing key parses "{}" into an empty object; unparsable JSON is
                            // logged and the previous object is kept.
                            prefs.nativeAdvancedSettings = new JSONObject(prefs.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException jsonException) {
                            AdLog.warn("Could not convert native advanced settings to json object", jsonException);
                        }

                        // Runs after every field is set and still inside the lock.
                        prefs.onPreferencesLoaded();
                    }
                } catch (Throwable throwable) {
                    // Any failure, including one from onPreferencesLoaded, is reported and logged
                    // but not rethrown, so the fields read before it stay set.
                    AdsRuntime.INSTANCE.crashReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", throwable);
                    DebugLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", throwable);
                }
                break;
            case 5:
                ((SavedStateHolder) this.argument).registry.restore((Bundle) this.target);
                break;
            case 6:
                this.enqueueFirstAd();
                return;
            case 7:
                this.saveCachedResponse();
                return;
            case 8:
                TaggingLibraryJsInterface clickData = (TaggingLibraryJsInterface) target;
                // The URL arrives as a string in argument and is parsed before any signal is
                // added.
                Uri uri = Uri.parse((String)this.argument);

                try {
                    D7 flag = H7.Xb;
                    boolean booleanValue = ((Boolean) AdsClient.INSTANCE.flags.get(flag));
                    WebView webView = ((TaggingLibraryJsInterface)this.target).webView;
                    Context context = clickData.context;
                    // The preferred appender is used only when the H7.Xb flag is on and that
                    // appender is set; otherwise the default one is used.
                    if (booleanValue && clickData.preferredClickSignalAppender != null) {
                        uri = clickData.preferredClickSignalAppender.a(uri, context, webView, null);
                    } else  {
                        uri = clickData.clickSignalAppender.a(uri, context, webView, null);
                    }
                } catch (zzavm e1) {
                    AdLog.error("Failed to append the click signal to URL: ", e1);
                    AdsRuntime.INSTANCE.crashReporter.report("TaggingLibraryJsInterface.recordClick", e1);
                }


                // Opens the URL whether or not the signal was appended.
                clickData.urlOpener.a(uri.toString(), null, null, null);
                break;
            case 9:
                CameraCallbacks event = (CameraCallbacks) this.argument;
                CameraLogger logger = (CameraLogger) event.logger;
                Frame frame = (Frame) this.target;
                logger.log(0, new Object[]{"dispatchFrame: executing. Passing", frame.getTime(), "to processors."});
                // Q is the processor list of the CameraView held by the callbacks.
                Iterator iterator = ((CameraView)event.cameraView).Q.iterator();

                while (iterator.hasNext()) {
                    // No frame processor type is kept here: a non-null entry cannot be one, a null one fails when called.
                    if (iterator.next() != null) {
                        throw new ClassCastException();
                    }
                    try {
                        throw null;
                    } catch (Exception e1) {
                        ((CameraLogger) event.logger).log(2, new Object[]{"Frame processor crashed:", e1});
                    }
                }

                // The frame is released once the processor list has been walked.
                frame.release();
                return;
            case 11:
                // P is the CameraView's options listener list; a CopyOnWriteArrayList iterator
                // walks a snapshot, so listeners added or removed during dispatch neither throw
                // nor are seen.
                CopyOnWriteArrayList optionsListeners = ((CameraView)((CameraCallbacks)this.argument).cameraView).P;
                Iterator optionsIterator = optionsListeners.iterator();


                while (optionsIterator.hasNext()) {
                    ListenerEntry optionsEntry = (ListenerEntry)optionsIterator.next();
                    // Kind 0 (MainActivity) is in BackgroundTaskRunnable; every other kind is CameraFragment.
                    CameraOptions options = (CameraOptions) target;
                    switch (optionsEntry.kind){
                        default:
                            Intrinsics.checkNotNullParameter(options, "cameraOptions");
                            CameraFragment fragment = (CameraFragment) optionsEntry.listener;
                            // The fragment acts only when m() is non-null, Z is false, w() is true
                            // and e0 is set; otherwise the entry is skipped.
                            if (fragment.m() != null && !fragment.Z && fragment.w() && fragment.e0 != null) {
                                CameraView cameraView = fragment.cameraView;
                                Intrinsics.checkNotNull(cameraView);
                                CameraMode mode = cameraView.getMode();
                                CameraMode photoMode = CameraMode.PICTURE;
                                CameraMode videoMode = CameraMode.VIDEO;
                                CameraFacing front = CameraFacing.FRONT;
                                EmptyContext emptyContext = EmptyContext.INSTANCE;
                                // Front camera in picture mode: the picture sizes go to a
                                // background save, a blocking check asks whether front picture
                                // sizes are stored, and if not they are saved directly before the
                                // switch to video.
                                if (mode == photoMode) {
                                    cameraView = fragment.cameraView;
                                    Intrinsics.checkNotNull(cameraView);
                                    if (cameraView.getFacing() == front) {
                                        PictureSizeViewModel sizeViewModel = fragment.getSizeViewModel();
                                        HashSet pictureSizes = options.supportedPictureSizes;
                                        // The unmodifiable view wraps the same HashSet without
                                        // copying, so the coroutine and the direct save see the
                                        // same sizes.
                                        Set set = DesugarCollections.unmodifiableSet(pictureSizes);
                                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(sizeViewModel), null, 0, new SaveSupportedFrontCameraResolutions(sizeViewModel, set, null), 3);
                                        sizeViewModel = fragment.getSizeViewModel();
                                        // runBlocking holds this thread until
                                        // FrontPictureSizesCheck completes, so the save below
                                        // depends on its answer.
                                        Boolean hasSizes = (Boolean) CoroutineLauncher.runBlocking(
                                                emptyContext,
                                                new FrontPictureSizesCheck(sizeViewModel, null));
                                        if (!hasSizes) {
                                            fragment.getSizeViewModel().saveFrontPictureSizes(DesugarCollections.unmodifiableSet(pictureSizes));
                                        }

                                        cameraView = fragment.cameraView;
                                        Intrinsics.checkNotNull(cameraView);
                                        // The break leaves only the inner switch, so the loop goes
                                        // on to the next entry. Picture mode with back facing
                                        // matches neither branch and saves nothing.
                                        cameraView.setMode(videoMode);
                                        break;
                                    }
                                }

                                cameraView = fragment.cameraView;
                                Intrinsics.checkNotNull(cameraView);
                                // In video mode FacingSizeUpdater runs on the fragment's lifecycle
                                // scope, then the stored video sizes are checked for the current
                                // facing.
                                if (cameraView.getMode() == videoMode) {
                                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment.t()), null, 0, new FacingSizeUpdater(fragment, null), 3);
                                    cameraView = fragment.cameraView;
                                    Intrinsics.checkNotNull(cameraView);
                                    Boolean hasSizes;
                                    if (cameraView.getFacing() == front) {
                                        PictureSizeViewModel sizeViewModel = fragment.getSizeViewModel();
                                        hasSizes = (Boolean) CoroutineLauncher.runBlocking(
                                                emptyContext,
                                                new FrontVideoSizesCheck(sizeViewModel, null));
                                        // Front preview stream sizes are saved only if none are
                                        // stored, then the camera turns to the back.
                                        if (!hasSizes) {
                                            sizeViewModel = fragment.getSizeViewModel();
                                            cameraView = fragment.cameraView;
                                            Intrinsics.checkNotNull(cameraView);
                                            sizeViewModel.saveFrontVideoSizes(cameraView.getPreviewStreamAvailableSizes());
                                        }

                                        cameraView = fragment.cameraView;
                                        Intrinsics.checkNotNull(cameraView);
                                        cameraView.setFacing(CameraFacing.BACK);
                                        break;
                                    }

                                    PictureSizeViewModel sizeViewModel = fragment.getSizeViewModel();
                                    hasSizes = (Boolean) CoroutineLauncher.runBlocking(
                                            emptyContext,
                                            new BackVideoSizesCheck(sizeViewModel, null));
                                    // Back video sizes are saved only if none are stored; the back
                                    // facing is the last step, so it also marks the sizes saved
                                    // and closes the camera.
                                    if (!hasSizes) {
                                        sizeViewModel = fragment.getSizeViewModel();
                                        cameraView = fragment.cameraView;
                                        Intrinsics.checkNotNull(cameraView);
                                        sizeViewModel.saveBackVideoSizes(cameraView.getPreviewStreamAvailableSizes());
                                    }

                                    // With a callback after each change, the steps run front
                                    // picture, front video, back video, then this close.
                                    fragment.getSizeViewModel().sizesSaved.h(true);
                                    cameraView = fragment.cameraView;
                                    Intrinsics.checkNotNull(cameraView);
                                    cameraView.close();
                                }
                            }
                    }
                }
                break;
            case 14:
                // CameraView's own part of a focus gesture (the marker placed at the point); the
                // app's listener part of case 14 is in BackgroundTaskRunnable.
                CameraCallbacks cameraController3 = (CameraCallbacks) this.argument;

                // W is the CameraView's marker layout; index 1 of its markerViews is the marker
                // moved here, and a null entry skips the move.
                MarkerLayout gestureView = ((CameraView) cameraController3.cameraView).W;
                PointF point = (PointF) this.target;

                // Center the marker view on the point
                PointF[] mapPoint = new PointF[]{point};
                View view = (View) gestureView.markerViews.get(1);
                if (view != null) {
                    view.clearAnimation();
                    PointF p = mapPoint[0];
                    // Centers the marker on the point in whole pixels: a 41 by 60 view at (200,
                    // 300) gets translation (180, 270), since 41 / 2 is the integer 20.
                    float x = (float) ((int) (p.x - view.getWidth() / 2));
                    float y = (float) ((int) (p.y - view.getHeight() / 2));
                    view.setTranslationX(x);
                    view.setTranslationY(y);
                }

                CameraView cameraView = (CameraView) cameraController3.cameraView;

                break;
            case 15:
                ResumableContinuation continuation = (ResumableContinuation) this.argument;
                // The continuation in argument resumes without a new dispatch, with the executor
                // dispatcher in target; default reads the two the other way round.
                continuation.resumeUndispatched((ExecutorDispatcher) target);
                break;
            case 16:
                Camera1Engine engine3 = (Camera1Engine) this.argument;
                try {
                    // Cases 16 to 18 read the Camera1 parameters, let the engine change them and
                    // write them back only when the apply method reports a change; only this case
                    // catches a RuntimeException from the camera and logs it.
                    Camera.Parameters params = engine3.camera.getParameters();
                    if (engine3.applyFlash(params, (Flash) target)) {
                        engine3.camera.setParameters(params);
                    }
                } catch (RuntimeException flashException) {
                    CameraLogger engineLogger = CameraEngineBase.LOG;
                    Log.e("p", "applyFlash failed");
                }
                break;
            case 17:
                Camera1Engine engine5 = (Camera1Engine) this.argument;
                Camera.Parameters whiteBalanceParams = engine5.camera.getParameters();
                if (engine5.applyWhiteBalance(whiteBalanceParams, (WhiteBalance) target)) {
                    engine5.camera.setParameters(whiteBalanceParams);
                }
                break;
            case 18:
                Camera1Engine engine4 = (Camera1Engine) this.argument;
                Camera.Parameters hdrParams = engine4.camera.getParameters();
                if (engine4.applyHdr(hdrParams, (Hdr) target)) {
                    engine4.camera.setParameters(hdrParams);
                }
                break;
            case 19:
                Camera2Engine engine2 = (Camera2Engine) this.argument;
                // Cases 19 and 20 change the engine's shared request builder and resend it only
                // when the apply method returns true.
                if (engine2.applyWhiteBalance(engine2.requestBuilder, (WhiteBalance)this.target)) {
                    engine2.applyRequestBuilder();
                }
                break;
            case 20:
                engine2 = (Camera2Engine) argument;
                if (engine2.applyHdr(engine2.requestBuilder, (Hdr) target)) {
                    engine2.applyRequestBuilder();
                }
                break;
            case 21:
                CameraEngineBase baseEngine = (CameraEngineBase) argument;
                Throwable exception = (Throwable) target;
                // A CameraException with reason 1, 2 or 3 destroys the engine before dispatch, and
                // every CameraException then goes to the engine's callback. Any other Throwable
                // destroys the engine with true and is rethrown, a checked one wrapped in a
                // RuntimeException, so it reaches the thread running this task.
                if (exception instanceof CameraException) {
                    CameraException cameraException = (CameraException) target;
                    int reason = cameraException.x;
                    if (reason == 1 || reason == 2 || reason == 3) {
                        CameraEngineBase.LOG.log(3, new Object[]{"EXCEPTION:", "Got CameraException. Since it is unrecoverable, executing destroy(false)."});
                        baseEngine.destroy(0, false);
                    }

                    CameraEngineBase.LOG.log(3, new Object[]{"EXCEPTION:", "Got CameraException. Dispatching to callback."});
                    baseEngine.callback.dispatchError(cameraException);
                } else {
                    CameraEngineBase.LOG.log(3, new Object[]{"EXCEPTION:", "Unexpected error! Executing destroy(true)."});
                    baseEngine.destroy(0, true);
                    CameraEngineBase.LOG.log(3, new Object[]{"EXCEPTION:", "Unexpected error! Throwing."});
                    if (exception instanceof RuntimeException) {
                        throw (RuntimeException) exception;
                    }

                    throw new RuntimeException(exception);
                }
                break;
            default:
                // Reached by every taskType without its own case: target must be the continuation
                // and argument a HandlerDispatcher.
                continuation = (ResumableContinuation) this.target;
                continuation.resumeUndispatched((HandlerDispatcher) this.argument);

        }

    }


    /**
     * Puts the first ad, if present, at the front of the queue.
     */
    private void enqueueFirstAd() {
        // Only element 0 is read; an empty array throws ArrayIndexOutOfBoundsException and a null
        // first entry does nothing.
        Ek ad = ((Ek[])this.argument)[0];
        if (ad != null) {
            Rq rq = ((PreloadedAdManager)this.target).adQueue;
            Cw wrappedAd = Ls.D(ad);
            // The add holds rq's lock, and addFirst places the value from Ls.D ahead of everything
            // already in rq.a.
            synchronized(rq) {
                rq.a.addFirst(wrappedAd);
            }
        }

        return;
    }

    /**
     * Writes one ad response to the disk cache under request.cacheKey as JSON: sr holds params and
     * signals, rs the encoded response text in Base64, and ts_ms the write time.
     */
    private void saveCachedResponse() {
        final CacheEntryRequest request = (CacheEntryRequest)this.target;
        final CachedResponse response = (CachedResponse)this.argument;
        DiskCachingManager diskCachingManager = request.cachingManager;
        // An empty key or disabled caching skips the write entirely, as does an empty response
        // string below, which leaves stringToWrite empty.
        String cacheKey = request.cacheKey;

        // create the string to be written to the cache
        if (!TextUtils.isEmpty(cacheKey) && !diskCachingManager.isCachingDisabled()) {
            JSONObject jsonToWrite = new JSONObject();
            String stringToWrite;

            try {
                JSONObject responseJson = new JSONObject();

                responseJson.put("params", response.params);
                responseJson.put("signal_dictionary", AdsUtil.INSTANCE.jsonWriter.toJson(response.signals));

                jsonToWrite.put("sr", responseJson);

                String responseString = response.responseString;
                if(TextUtils.isEmpty(responseString)) {
                    stringToWrite = "";
                } else {
                    // The response text is first encoded by DiskCachingManager.encode; its UTF-8
                    // bytes are then Base64 encoded so the value fits in a JSON string.
                    String obfuscatedString = DiskCachingManager.encode(responseString);
                    byte[] obfuscatedTextBytes = obfuscatedString.getBytes(StandardCharsets.UTF_8);
                    jsonToWrite.put("rs", Base64.encodeToString(obfuscatedTextBytes, 10));
                    jsonToWrite.put("ts_ms", System.currentTimeMillis());
                    stringToWrite = jsonToWrite.toString();
                }
            } catch (JSONException jsonException) {
                // On a JSON error the report is sent and the partly filled object is still
                // written, so the entry can lack rs and ts_ms.
                AdsRuntime.INSTANCE.crashReporter.report("DiskCachingManager.createStringToWrite", jsonException);
                stringToWrite = jsonToWrite.toString();
            }

            if (!TextUtils.isEmpty(stringToWrite)) {
                CacheStore store = diskCachingManager.store;
                // store.load() runs before the locked write, and commit writes the entry before
                // returning, on this thread.
                store.load();
                synchronized(store.lock) {
                    store.editor.putString(cacheKey, stringToWrite).commit();
                }

                return;
            }
        }

        return;
    }
}
