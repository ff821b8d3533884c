/*
 * Callback with five kind branches (0 to 3 and any other value) that behave the same. Each casts
 * the argument to BillingTask and calls getClass, throwing on null or a wrong type. The branches
 * end with break rather than return, with the same effect.
 */
package app.billing;

public final class ReplyDispatcher implements util.BundleDecodable {
    public final int kind;

    public ReplyDispatcher(BillingSession billingSession, int value, int kind) {
        this.kind = kind;
    }

    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        // every variant only requires a non-null listener
        switch (this.kind) {
            case 0:
                ((BillingTask) obj).getClass();
                break;
            case 1:
                ((BillingTask) obj).getClass();
                break;
            case 2:
                ((BillingTask) obj).getClass();
                break;
            case 3:
                ((BillingTask) obj).getClass();
                break;
            default:
                ((BillingTask) obj).getClass();
                break;
        }
    }
}
