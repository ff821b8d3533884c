/*
 * Callback whose kind is fixed by which constructor is used. In both kinds, accept casts the
 * argument to BillingTask and calls getClass, throwing on null or on a different type.
 */
package app.billing;

public final class StatusDispatcher implements util.BundleDecodable {
    public final int kind;

    /**
     * The (long, int) argument order gives kind 0.
     */
    public StatusDispatcher(BillingSession billingSession, long value, int count) {
        this.kind = 0;
    }

    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        // every variant only requires a non-null listener
        switch (this.kind) {
            case 0:
                ((BillingTask) obj).getClass();
                return;
            default:
                ((BillingTask) obj).getClass();
                return;
        }
    }

    /**
     * The (int, long) argument order gives kind 1, so swapping argument types picks the other
     * constructor.
     */
    public StatusDispatcher(BillingSession billingSession, int count, long value) {
        this.kind = 1;
    }
}
