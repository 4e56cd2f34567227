// Stand-in for the Ads SDK's internal overlay options (the seven flags/values an overlay is shown with).
package adsupport;

public final class OverlayOptions {
    public final boolean applied;
    public final boolean contextOk;
    public final boolean stateFlag;
    public final float level;
    public final boolean flag;
    public final boolean optionFlag;
    public final boolean extra;

    public OverlayOptions(boolean applied, boolean contextOk, boolean stateFlag, float level, boolean flag,
                          boolean optionFlag, boolean extra) {
        this.applied = applied;
        this.contextOk = contextOk;
        this.stateFlag = stateFlag;
        this.level = level;
        this.flag = flag;
        this.optionFlag = optionFlag;
        this.extra = extra;
    }
}
