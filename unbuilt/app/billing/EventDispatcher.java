/*
 * Callback with two kind branches, 0 and any other value. Both cast the argument to BillingTask
 * and call getClass, so a null or a different type throws before anything happens, and no state is
 * touched.
 */
package app.billing;

import decoder.ReuseEvaluation;

public final class EventDispatcher implements util.BundleDecodable {
    public final int kind;

    public EventDispatcher(BillingSession billingSession, media.FormatInfo formatInfo, ReuseEvaluation evaluation, int kind) {
        this.kind = kind;
    }

    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        // every variant only requires a non-null listener
        switch (this.kind) {
            case 0:
                ((BillingTask) obj).getClass();
                break;
            default:
                ((BillingTask) obj).getClass();
                break;
        }
    }
}
