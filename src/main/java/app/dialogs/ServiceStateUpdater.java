/*
 * Receives one product result for a BillingManager and stores result.a().a in lastSku when mode is
 * 0, or in lastType for any other mode.
 */
package app.dialogs;

public final class ServiceStateUpdater {
    public final int mode;
    public final BillingManager owner;

    public ServiceStateUpdater(BillingManager billingManager, int mode) {
        this.mode = mode;
        this.owner = billingManager;
    }

    public final void applyResult(n1.e result) {
        switch (this.mode) {
            case 0:
                this.owner.lastSku = result.a().a;
                return;
            default:
                this.owner.lastType = result.a().a;
                return;
        }
    }
}
