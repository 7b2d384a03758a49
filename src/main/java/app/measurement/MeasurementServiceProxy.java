/*
 * Client-side binder stub that turns each MeasurementService call into a transaction on the
 * IBinder given to the constructor. Every method obtains a request parcel, writes its arguments in
 * a fixed order and sends it with a numeric transaction code. Void methods go through
 * transactVoid; the others go through transactAndRead and unmarshal the reply parcel before
 * recycling it. The argument order and the codes form the contract with the remote service, so
 * they can only change together with it.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends binders.BinderProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor names the remote interface this proxy speaks to; the transaction codes
        // below are only meaningful for that interface.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 5);
    }

    @Override
    public final void clearMeasurementData(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        // Code 26 selects the remote method. Every code in this class is distinct, so reusing one
        // would route a call to the wrong handler.
        transactVoid(data, 26);
    }

    @Override
    public final byte[] uploadBatch(ServiceEvent event, String name) {
        Parcel data = obtainParcel();
        y_2.c(data, event);
        data.writeString(name);
        // createByteArray copies the service's bytes out of the reply before it is recycled; if
        // the service wrote a null array, null is returned.
        Parcel reply = transactAndRead(data, 9);
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final List getUserProperties(String first, String second, boolean include, ClientCallback callback) {
        Parcel data = obtainParcel();
        data.writeString(first);
        data.writeString(second);
        ClassLoader classLoader = y_2.a;
        // The boolean is sent as an int, 1 for true and 0 for false, between the two strings and
        // the callback, in the position the service reads it.
        data.writeInt(include ? 1 : 0);
        y_2.c(data, callback);
        Parcel reply = transactAndRead(data, 14);
        // Each element is rebuilt through EventParcel.CREATOR. createTypedArrayList gives null
        // rather than an empty list when the service wrote a null list, so callers may receive
        // null.
        ArrayList list = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List getConditionalPropertiesForApp(String first, String second, String third) {
        Parcel data = obtainParcel();
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = transactAndRead(data, 17);
        // Elements are rebuilt through ConditionalProperty.CREATOR, so the reply must hold that
        // record type. The list is taken out before recycling because a recycled parcel may be
        // reused.
        ArrayList list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void endSession(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        transactVoid(data, 4);
    }

    @Override
    public final void logConditionalEvent(EventParcel event, ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, event);
        y_2.c(data, callback);
        transactVoid(data, 2);
    }

    @Override
    public final void resetAnalyticsData(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        transactVoid(data, 27);
    }

    @Override
    public final void startCollection(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        transactVoid(data, 25);
    }

    @Override
    public final void stopCollection(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        transactVoid(data, 18);
    }

    @Override
    public final void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) {
        Parcel data = obtainParcel();
        // The screen id goes first as a long, followed by the three strings. The service reads
        // fields by position, so this order cannot change on one side alone.
        data.writeLong(screenId);
        data.writeString(screenName);
        data.writeString(screenClass);
        data.writeString(packageName);
        transactVoid(data, 10);
    }

    @Override
    public final void setConditionalProperty(ConditionalProperty property, ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, property);
        y_2.c(data, callback);
        transactVoid(data, 12);
    }

    @Override
    public final void initiateInteraction(ClientCallback callback, Bundle bundle, EventListenerCallback listener) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        y_2.c(data, bundle);
        y_2.d(data, listener);
        transactVoid(data, 31);
    }

    @Override
    public final List getUserPropertyHistory(String first, String second, String third, boolean include) {
        Parcel data = obtainParcel();
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        ClassLoader classLoader = y_2.a;
        data.writeInt(include ? 1 : 0);
        // Uses code 15 but parses the reply with the same EventParcel creator as
        // getUserProperties, which uses code 14.
        Parcel reply = transactAndRead(data, 15);
        ArrayList list = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final String getAppInstanceId(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        Parcel reply = transactAndRead(data, 11);
        // readString yields null if the service wrote a null string.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final SessionInfo getSessionInfo(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        Parcel reply = transactAndRead(data, 21);
        // The reply is recycled only after the SessionInfo has been built from it.
        SessionInfo info = (SessionInfo) y_2.a(reply, SessionInfo.CREATOR);
        reply.recycle();
        return info;
    }

    @Override
    public final void setEventHandler(ClientCallback callback, EventHandler handler) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        y_2.c(data, handler);
        transactVoid(data, 30);
    }

    @Override
    public final void deleteAllData(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        transactVoid(data, 20);
    }

    @Override
    public final void setConsent(Bundle bundle, ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, bundle);
        y_2.c(data, callback);
        transactVoid(data, 19);
    }

    @Override
    public final void logEvent(ServiceEvent event, ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, event);
        y_2.c(data, callback);
        transactVoid(data, 1);
    }

    @Override
    public final void initialize(ClientCallback callback, SessionConfig config, InitParams params) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        y_2.c(data, config);
        y_2.d(data, params);
        transactVoid(data, 29);
    }

    @Override
    public final List getConditionalUserProperties(String first, String second, ClientCallback callback) {
        Parcel data = obtainParcel();
        data.writeString(first);
        data.writeString(second);
        y_2.c(data, callback);
        Parcel reply = transactAndRead(data, 16);
        ArrayList list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void resetAppState(ClientCallback callback) {
        Parcel data = obtainParcel();
        y_2.c(data, callback);
        transactVoid(data, 6);
    }
}
