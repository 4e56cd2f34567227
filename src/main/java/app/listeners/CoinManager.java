/*
 * Fetches the device's coin balance from a remote JSON endpoint and posts purchases to another,
 * both over HttpURLConnection. fetchRemainingCoins runs callers one at a time on a fair lock and
 * reuses the last CoinBalance for two seconds. Otherwise it builds a query with the app version
 * from getAppVersionCode, reads it through requestJson and caches the parsed result. postPurchase
 * does not touch the cache. Network and parse failures are recorded with CrashReporter, and both
 * request helpers return null when they fail.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import coins.CoinBalance;
import crash.CrashReporter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import server.ServerSetting;

public final class CoinManager {
    /**
     * Fair lock (true) guarding cachedResult and cacheTimestamp, so concurrent callers queue in
     * arrival order and only one balance request runs at a time.
     */
    public static final ReentrantLock cacheLock = new ReentrantLock(true);
    public static CoinBalance cachedResult = null;
    /**
     * Wall-clock time of the last stored result; starting at 0 makes the first call miss the
     * cache.
     */
    public static long cacheTimestamp = 0;

    public static CoinBalance fetchRemainingCoins(Context context, String deviceId) {
        String appVersionCode;
        cacheLock.lock();
        try {
            long currentTimeMillis = System.currentTimeMillis();

            // A result stored less than two seconds ago is returned as is: stored at t=10000 and
            // asked at t=11500 is a hit, while t=12000 starts a new request. A null cache falls
            // through even inside the window.
            if (currentTimeMillis - cacheTimestamp < 2000) {
                CoinBalance cached = cachedResult;
                if (cached != null) {
                    return cached;
                }
            }
            CoinBalance result = new CoinBalance();
            try {
                try {
                    // getAppVersionCode itself returns "unknown" when the package is not found;
                    // any other exception leaves app_version empty instead of aborting the fetch.
                    appVersionCode = getAppVersionCode(context);
                } catch (Exception unused) {
                    appVersionCode = "";
                }
                // requestJson returns null on any connection or parse failure, which is handled
                // next.
                JSONObject json = requestJson("/remaining_coins?device_id=" + deviceId + "&app_version=" + appVersionCode);
                // The value returned here may be null on first use, and the timestamp is not
                // refreshed, so the next call tries the network again.
                if (json == null) {
                    // No response: keep the previous cache untouched
                    return cachedResult;
                }
                // Missing keys default to 0 coins, a false demo flag and a null error.
                result.remainingCoins = json.optInt("remaining_coins", 0);
                result.demoCoins = json.optBoolean("demo_coins");
                result.error = json.optString("error", null);
            } catch (Exception e) {
                // Any exception escaping the steps above is still cached as a CoinBalance whose
                // error holds the exception text.
                CrashReporter.getInstance().recordException(e);
                result.error = e.toString();
                Log.e("CoinManagerApi", "Error getting remaining coins", e);
            }
            // Both fields are written while the lock is held, so no caller sees a result without
            // its matching timestamp.
            cachedResult = result;
            cacheTimestamp = System.currentTimeMillis();
            return cachedResult;
        } finally {
            cacheLock.unlock();
        }
    }


    /**
     * Sends a GET to the base host plus pathAndQuery, trims each line of the body and joins them
     * without separators, then parses the whole text as one JSON object. Any failure returns null,
     * including an error status, which makes getInputStream throw.
     */
    public static JSONObject requestJson(String pathAndQuery) {
        try {
            String fullUrl = ServerSetting.url("https://api.coins.example" + pathAndQuery);
            URL url = new URL(fullUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line.trim());
            }
            reader.close();

            return new JSONObject(response.toString());
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            return null;
        }
    }

    /**
     * Returns "v" followed by the integer versionCode, so versionCode 42 gives "v42".
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            return "v" + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "unknown";
        }
    }

    /**
     * POSTs requestBody as UTF-8 JSON to the purchase endpoint and parses the reply the same way
     * requestJson does; any failure is recorded and logged, and null is returned.
     */
    public static JSONObject postPurchase(JSONObject requestBody) {
        try {
            URL url = new URL(ServerSetting.url("https://api.coins.example/purchase"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            // setDoOutput(true) must be set before getOutputStream for the request to carry a
            // body.
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            os.write(requestBody.toString().getBytes("UTF-8"));
            // The body stream is closed before the response is read, which finishes sending the
            // request.
            os.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line.trim());
            }
            reader.close();

            return new JSONObject(response.toString());
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Log.e("CoinManagerApi", "Error in POST request to /purchase", e);
            return null;
        }
    }
}
