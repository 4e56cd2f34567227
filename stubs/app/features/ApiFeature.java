// Stand-in for Play services' com.google.android.gms.common.Feature (an API feature a call may require).
package app.features;

public class ApiFeature {
}
