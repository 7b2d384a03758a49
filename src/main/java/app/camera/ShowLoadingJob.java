/*
 * A coroutine body that, when run, calls the host's showLoading callback with true and finishes
 * without suspending. create makes a fresh copy bound to a new completion, and invoke runs that
 * copy directly and returns Unit.
 */
package app.camera;

import app.callbacks.StampFunctionReference;

import app.camera.DocumentScanHelper;

public final class ShowLoadingJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DocumentScanHelper host;

    public ShowLoadingJob(DocumentScanHelper host, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ShowLoadingJob(host, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
        ShowLoadingJob job = (ShowLoadingJob) create(scope, (kotlin.coroutines.Continuation) value1);
        Object unit = kotlin.Unit.INSTANCE;
        // invokeSuspend never suspends, so its result can be ignored and Unit returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the callback runs.
        kotlin.ResultKt.throwOnFailure(result);
        ((StampFunctionReference) host.showLoading).invoke(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
