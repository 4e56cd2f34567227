/*
 * Client side of MeasurementService: each method packs its arguments into a Parcel obtained from
 * x() and sends it under a fixed integer transaction code. Methods with a result call E2, read the
 * reply Parcel with the matching CREATOR or reader, then recycle it; methods without one call H2
 * and read nothing back. The write order in each method and its code together form the contract
 * with the service side, so neither can change here alone.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.W3_2;
import com.google.android.gms.internal.measurement.H_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends W3_2 implements MeasurementService {

    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string names the remote interface and must match the one the service side
        // checks; the binder and the trailing 1 are handed to W3_2 as given.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final byte[] getEventPayload_y(EventParcel eventParcel, String string) {
        Parcel data = x();
        // Arguments are written in the order the service reads them, event first and then the
        // string; transaction 9 answers with a byte array.
        H_2.c(data, eventParcel);
        data.writeString(string);
        Parcel reply = E2(data, 9);
        // createByteArray gives null when a negative length was written, so callers must allow a
        // null payload.
        byte[] payload = reply.createByteArray();
        // The reply is recycled only after its contents have been copied out; it must not be read
        // afterwards.
        reply.recycle();
        return payload;
    }

    @Override
    public final void logTimedEvent_y(long timeMillis, String origin, String name, String extra) {
        Parcel data = x();
        data.writeLong(timeMillis);
        data.writeString(origin);
        data.writeString(name);
        data.writeString(extra);
        // No reply is read, so nothing comes back to the caller; code 10 stays paired with this
        // long-then-three-strings layout.
        H2(data, 10);
    }

    @Override
    public final AppInstanceInfo getAppInstanceId_y(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        Parcel reply = E2(data, 21);
        // AppInstanceInfo.CREATOR rebuilds the object from the reply.
        AppInstanceInfo appInstanceInfo = (AppInstanceInfo) H_2.a(reply, AppInstanceInfo.CREATOR);
        reply.recycle();
        return appInstanceInfo;
    }

    @Override
    public final void initialize_y(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        H2(data, 4);
    }

    @Override
    public final void sendEvent_y(EventParcel eventParcel, ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, eventParcel);
        H_2.c(data, callback);
        H2(data, 1);
    }

    @Override
    public final List getUserProperties_y(String origin, String namespace, boolean hidden, ServiceCallback callback) {
        Parcel data = x();
        data.writeString(origin);
        data.writeString(namespace);
        ClassLoader classLoader = H_2.a;
        // The boolean travels as an int, 1 for true and 0 for false, placed between namespace and
        // the callback.
        data.writeInt(hidden ? 1 : 0);
        H_2.c(data, callback);
        Parcel reply = E2(data, 14);
        // createTypedArrayList returns null if the service wrote a negative count, so the returned
        // List can be null as well as empty.
        ArrayList properties = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final void setUserProperty_y(UserPropertyParcel userPropertyParcel, ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, userPropertyParcel);
        H_2.c(data, callback);
        H2(data, 2);
    }

    @Override
    public final void setConditionalUserProperty_y(ConditionalUserProperty property, ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, property);
        H_2.c(data, callback);
        H2(data, 12);
    }

    @Override
    public final List getConditionalUserProperties_y(String origin, String namespace, ServiceCallback callback) {
        Parcel data = x();
        data.writeString(origin);
        data.writeString(namespace);
        H_2.c(data, callback);
        Parcel reply = E2(data, 16);
        ArrayList properties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final String getAppInstanceId(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        Parcel reply = E2(data, 11);
        // readString may return null, which is returned to the caller as is.
        String appInstanceId = reply.readString();
        reply.recycle();
        return appInstanceId;
    }

    @Override
    public final void clearStorage(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        H2(data, 27);
    }

    @Override
    public final void resetData(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        H2(data, 6);
    }

    @Override
    public final void setConsent(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        H2(data, 26);
    }

    @Override
    public final void unsetConsent(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        H2(data, 25);
    }

    @Override
    public final void endSession(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        H2(data, 18);
    }

    @Override
    public final List getUserPropertiesByOrigin(String origin, String namespace, String propertyName, boolean hidden) {
        Parcel data = x();
        data.writeString(origin);
        data.writeString(namespace);
        data.writeString(propertyName);
        ClassLoader classLoader = H_2.a;
        // Same 1/0 encoding as getUserProperties_y, but the flag follows propertyName here and no
        // callback is written, under code 15 instead of 14.
        data.writeInt(hidden ? 1 : 0);
        Parcel reply = E2(data, 15);
        ArrayList properties = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final List getConditionalUserPropertiesByOrigin(String origin, String namespace, String propertyName) {
        Parcel data = x();
        data.writeString(origin);
        data.writeString(namespace);
        data.writeString(propertyName);
        Parcel reply = E2(data, 17);
        ArrayList properties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final void clearDefaults(ServiceCallback callback) {
        Parcel data = x();
        H_2.c(data, callback);
        H2(data, 20);
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters, ServiceCallback callback) {
        Parcel data = x();
        // The bundle goes before the callback here, the reverse of the order in
        // getTriggeredEvents.
        H_2.c(data, parameters);
        H_2.c(data, callback);
        H2(data, 19);
    }

    @Override
    public final List getTriggeredEvents(Bundle parameters, ServiceCallback callback) {
        Parcel data = x();
        // The callback is written before parameters, unlike setDefaultEventParameters; this order
        // must match what transaction 24 reads.
        H_2.c(data, callback);
        H_2.c(data, parameters);
        Parcel reply = E2(data, 24);
        // Elements are rebuilt with TriggerEvent.CREATOR.
        ArrayList events = reply.createTypedArrayList(TriggerEvent.CREATOR);
        reply.recycle();
        return events;
    }
}
