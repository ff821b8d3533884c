/*
 * Callback whose accept has four kind branches (0, 1, 2 and the rest) that act alike. Each casts
 * the argument to BillingTask and calls getClass, so null throws NullPointerException, another
 * type throws ClassCastException, and nothing else changes.
 */
package app.billing;

public final class ErrorDispatcher implements util.BundleDecodable {
    public final int kind;

    public ErrorDispatcher(BillingSession billingSession, Exception exception, int kind) {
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
