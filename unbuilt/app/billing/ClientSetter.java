/*
 * Callback that stores its held config as the pending error on a UsageRecord for any kind other
 * than 0. Kind 0 only checks the type of its argument.
 */
package app.billing;

import media.ConfigHolder;
import media.UnknownInfo;

public final class ClientSetter implements util.BundleDecodable {
    public final int kind;

    public final UnknownInfo info;

    public ClientSetter(BillingSession billingSession, ConfigHolder configHolder, int kind) {
        this.kind = kind;
        // The holder is kept by reference, so a later change to it is seen when accept runs.
        this.info = configHolder;
    }

    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((BillingTask) obj).getClass();
                return;
            default:
                ((UsageRecord) obj).pendingError = this.info;
                return;
        }
    }
}
