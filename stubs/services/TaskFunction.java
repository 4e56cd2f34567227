// Stand-in for the Ads SDK's internal first transform step of a render request: yields the response text.
package services;

import com.google.android.gms.internal.ads.fn;

public final class TaskFunction implements fn {
    public final String response;

    public TaskFunction(String response, int kind, String extra) {
        this.response = response;
    }

    @Override
    public Object apply(Object input) {
        return response;
    }
}
