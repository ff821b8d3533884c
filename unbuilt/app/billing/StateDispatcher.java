/*
 * Callback with six kind branches, 0 through 4 and a default, all identical. Each casts the
 * argument to BillingTask and calls getClass, so null raises NullPointerException and a
 * non-BillingTask raises ClassCastException, and no other state changes.
 */
package app.billing;

public final class StateDispatcher implements util.BundleDecodable {
    public final int kind;

    public StateDispatcher(BillingSession billingSession, int kind) {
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
            case 3:
                ((BillingTask) obj).getClass();
                return;
            case 4:
                ((BillingTask) obj).getClass();
                return;
            default:
                ((BillingTask) obj).getClass();
                return;
        }
    }
}
