/*
 * Declares the calls a client can make on the measurement service over Binder, as an IInterface
 * that MeasurementServiceProxy implements by writing each call into a Parcel. Most methods take a
 * ServiceCallback; those returning List give raw lists whose element types the proxy picks, such
 * as UserPropertyParcel or ConditionalUserProperty.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    byte[] getEventPayload_y(EventParcel eventParcel, String string);
    void logTimedEvent_y(long timeMillis, String origin, String name, String extra);
    AppInstanceInfo getAppInstanceId_y(ServiceCallback callback);
    void initialize_y(ServiceCallback callback);
    void sendEvent_y(EventParcel event, ServiceCallback callback);
    List getUserProperties_y(String origin, String namespace, boolean hidden, ServiceCallback callback);
    void setUserProperty_y(UserPropertyParcel property, ServiceCallback callback);
    void setConditionalUserProperty_y(ConditionalUserProperty property, ServiceCallback callback);
    List getConditionalUserProperties_y(String origin, String namespace, ServiceCallback callback);
    String getAppInstanceId(ServiceCallback callback);
    void clearStorage(ServiceCallback callback);
    void resetData(ServiceCallback callback);
    void setConsent(ServiceCallback callback);
    void unsetConsent(ServiceCallback callback);
    void endSession(ServiceCallback callback);
    /**
     * This and the next method are the only list queries that take a property name and no
     * callback.
     */
    List getUserPropertiesByOrigin(String origin, String namespace, String propertyName, boolean hidden);
    List getConditionalUserPropertiesByOrigin(String origin, String namespace, String propertyName);
    void clearDefaults(ServiceCallback callback);
    void setDefaultEventParameters(Bundle parameters, ServiceCallback callback);
    List getTriggeredEvents(Bundle parameters, ServiceCallback callback);
}
