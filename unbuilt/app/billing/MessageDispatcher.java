/*
 * Callback with two kind branches, 0 and any other value. Each casts the argument to BillingTask
 * and calls getClass, which throws on null or on a mismatched type and otherwise does nothing.
 */
package app.billing;

public final class MessageDispatcher implements util.BundleDecodable {
    public final int kind;

    public MessageDispatcher(BillingSession billingSession, String text, int kind) {
        this.kind = kind;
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
}
