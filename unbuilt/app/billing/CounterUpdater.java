/*
 * Callback picked by kind. Kind 1 adds the held frame counters into a UsageRecord's running
 * totals. Kinds 0, 2 and any other value only cast the argument to BillingTask and call getClass.
 */
package app.billing;

import app.service.bridge.FrameCounters;

public final class CounterUpdater implements util.BundleDecodable {

    public final int kind;

    /**
     * Only the reference is stored, and droppedBuffers and renderedBuffers are read when accept
     * runs, not at construction.
     */
    public final FrameCounters counters;

    public CounterUpdater(BillingSession billingSession, FrameCounters frameCounters, int kind) {
        this.kind = kind;
        this.counters = frameCounters;
    }

    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((BillingTask) obj).getClass();
                return;
            case 1:
                UsageRecord usageRecord = (UsageRecord) obj;
                // Adds rather than assigns, so repeated calls accumulate: droppedFrames 3 plus
                // droppedBuffers 2 gives 5, and a second call with the same counters gives 7.
                usageRecord.droppedFrames += this.counters.droppedBuffers;
                usageRecord.playedFrames += this.counters.renderedBuffers;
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
