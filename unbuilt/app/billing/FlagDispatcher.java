/*
 * Callback whose accept branches on kind 0, 1, 2 or any other value. Every branch casts the
 * argument to BillingTask and calls getClass, so it throws on null or on a different type and has
 * no other effect.
 */
package app.billing;

public final class FlagDispatcher implements util.BundleDecodable {
    public final int kind;

    /**
     * Unlike the other dispatchers here, kind is the first argument rather than the last, so
     * callers must mind the argument order.
     */
    public FlagDispatcher(int kind, BillingSession billingSession, boolean flag) {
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
            case 2:
                ((BillingTask) obj).getClass();
                return;
            default:
                ((BillingTask) obj).getClass();
                return;
        }
    }
}
