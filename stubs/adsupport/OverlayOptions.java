// Stand-in for the Ads SDK's internal overlay options (the seven flags/values an overlay is shown with).
package adsupport;

public final class OverlayOptions {
    public OverlayOptions(boolean applied, boolean contextOk, boolean stateFlag, float level, boolean flag,
                          boolean optionFlag, boolean extra) {
    }
}
