/*
 * Callback whose accept has three kind branches (0, 1 and the rest). Each casts the argument to
 * BillingTask and calls getClass, so null or another type throws, and nothing else changes.
 */
package app.billing;

public final class ToggleDispatcher implements util.BundleDecodable {
    public final int kind;

    public ToggleDispatcher(BillingSession billingSession, boolean flag, int value, int kind) {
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
