/*
 * Backs two separate roles, chosen by the constructor, with fields reused under different types.
 * With a WorkDatabase, state is an in-use flag for one lazily built compiled statement; acquire
 * hands that statement out or compiles a fresh one, and release frees the flag. With a capture
 * source, state holds a PictureCapture for fail and playShutterSound. Each method casts fields for
 * one role, so a holder built for the other role throws ClassCastException.
 */
package app.tasks;

import android.media.MediaActionSound;

import androidx.work.impl.WorkDatabase;

import app.util.collections.Intrinsics;

import camera.PictureCapture;

import cameraui.CallbackTask;
import cameraui.CameraCallbacks;

import capture.CaptureListener;

import com.google.android.gms.internal.ads.iF;
import com.otaliastudios.cameraview.CameraView;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import lazy.SynchronizedValue;

import sqlite.SqlStatement;

public abstract class StatementHolder {

    public Object owner;
    public Object state;

    public Serializable lazyStatement;


    /**
     * The flag starts false, meaning the cached statement is free; its SynchronizedValue is given
     * a provider that holds this holder.
     */
    public StatementHolder(WorkDatabase workDatabase) {
        Intrinsics.checkNotNullParameter(workDatabase, "database");
        this.owner = workDatabase;
        this.state = new AtomicBoolean(false);
        final int kind = 0;
        this.lazyStatement = new SynchronizedValue(new ProviderLambda(kind, this));
    }

    public StatementHolder(iF source, PictureCapture capture) {
        this.owner = source;
        this.state = capture;
    }

    public SqlStatement createNewStatement() {
        String sql = getSql();
        WorkDatabase workDatabase = (WorkDatabase) this.owner;
        // getClass() throws on a null database before the thread checks.
        workDatabase.getClass();
        workDatabase.assertNotMainThread();
        workDatabase.assertNotSuspendingTransaction();
        return workDatabase.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    public abstract String getSql();


    /**
     * Reports the stored exception to the listener once; clearing both fields turns any later call
     * into a no-op.
     */
    public void fail() {
        CaptureListener listener = (PictureCapture) this.state;
        if (listener != null) {
            listener.onCaptureResult((iF) this.owner, (Exception) this.lazyStatement);
            this.state = null;
            this.owner = null;
        }
    }

    /**
     * Exactly one caller wins the false-to-true switch and gets the cached statement; e.g. if two
     * threads call together, the loser gets a newly compiled one.
     */
    public SqlStatement acquire() {
        ((WorkDatabase) this.owner).assertNotMainThread();
        if (((AtomicBoolean) this.state).compareAndSet(false, true)) {
            return (SqlStatement) ((SynchronizedValue) this.lazyStatement).getValue();
        }
        return createNewStatement();
    }

    public void release(SqlStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // Only the cached statement clears the flag; fresh statements from createNewStatement
        // leave it unchanged.
        if (statement == ((SynchronizedValue) this.lazyStatement).getValue()) {
            ((AtomicBoolean) this.state).set(false);
        }
    }

    // Plays the shutter sound unless silent, then posts a callback task to the view's handler.
    public void playShutterSound(boolean silent) {

        PictureCapture capture = (PictureCapture) this.state;

        if (capture != null) {

            CameraCallbacks callbacks        =  capture.callbacks;

            CameraView cameraView = (CameraView)callbacks.view;

             if (!silent) {
                boolean playSounds = cameraView.x;
                if (playSounds && playSounds) {
                    // The sound player is built on first use and kept on the view for reuse.
                    if (cameraView.O == null) {
                        cameraView.O = new MediaActionSound();
                    }
                    cameraView.O.play(0);
                }
            }


            // Posted whether or not the sound played.
            cameraView.H.post(new CallbackTask( callbacks, 6));
        }
    }

    public abstract void onClose();
}
