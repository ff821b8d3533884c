/*
 * Callback whose accept switches over kinds 0, 1 and any other value. Each branch casts the
 * argument to BillingTask and calls getClass, throwing on null or on a different type, and nothing
 * else is done.
 */
package app.billing;

import load.LoadDetails;

import source.LoadEvent;

public final class ResultDispatcher implements util.BundleDecodable {
    public final int kind;

    public ResultDispatcher(BillingSession billingSession, LoadEvent loadEvent, LoadDetails loadDetails, int kind) {
        this.kind = kind;
    }

    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        // every variant only requires a non-null listener
        switch (this.kind) {
            case 0:
                ((BillingTask) obj).getClass();
                return;
            case 1:
                ((BillingTask) obj).getClass();
                return;
            default:
                ((BillingTask) obj).getClass();
                return;
        }
    }
}
