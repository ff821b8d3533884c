/*
 * Callback that, for any kind other than 0, finds the session id for the billing session's current
 * period. It adds this load's byte count and load time to that session's running totals on a
 * UsageRecord. Kind 0 only casts the argument to BillingTask and calls getClass.
 */
package app.billing;

import java.util.HashMap;

import media.Config;

import source.PeriodKey;

public final class UsageAccumulator implements util.BundleDecodable {
    public final int kind;
    public final BillingSession session;
    public final int loadTimeMs;
    public final long bytesLoaded;

    /**
     * The estimate argument is not stored. Only kind, the session, the load time and the byte
     * count are kept.
     */
    public UsageAccumulator(BillingSession billingSession, int loadTimeMs, long bytesLoaded, long estimate, int kind) {
        this.kind = kind;
        this.session = billingSession;
        this.loadTimeMs = loadTimeMs;
        this.bytesLoaded = bytesLoaded;
    }

    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((BillingTask) obj).getClass();
                return;
            default:
                UsageRecord usageRecord = (UsageRecord) obj;
                usageRecord.getClass();
                BillingSession billingSession = this.session;
                PeriodKey periodKey = billingSession.periodId;
                // Without a period id no session can be resolved, so nothing is added.
                if (periodKey != null) {
                    SessionRegistry sessions = usageRecord.sessions;
                    Config config = billingSession.config;
                    String sessionId;
                    // The registry lock covers the period read and the sessionFor lookup together.
                    // The map updates below happen after the lock is released.
                    synchronized (sessions) {
                        sessionId = sessions.sessionFor(config.periodOf(periodKey.uid, sessions.period).windowIndex, periodKey).id;
                    }
                    HashMap bytesBySession = usageRecord.bandwidthBytes;
                    Long previousBytes = (Long) bytesBySession.get(sessionId);
                    HashMap timeBySession = usageRecord.bandwidthTimeMs;
                    Long previousTime = (Long) timeBySession.get(sessionId);
                    // A missing entry counts as zero: a first call with bytesLoaded 5000 stores
                    // 5000, and a second with 3000 makes 8000 for the same session id.
                    bytesBySession.put(sessionId, Long.valueOf((previousBytes == null ? 0L : previousBytes.longValue()) + this.bytesLoaded));
                    // The int load time is widened to long before it is added, so the running
                    // total is kept as a long. For example, 120 ms added to an earlier 200 gives
                    // 320.
                    timeBySession.put(sessionId, Long.valueOf((previousTime != null ? previousTime.longValue() : 0L) + this.loadTimeMs));
                    return;
                }
                return;
        }
    }
}
