/*
 * Callback that, for kind 0, resolves the session id for the billing session's current period. It
 * records the load's format, selection reason and that id as the pending video, audio or text
 * format of a UsageRecord, choosing the slot by track type. Any other kind only casts the argument
 * to BillingTask and calls getClass.
 */
package app.billing;

import common.ValueTriple;

import load.LoadDetails;

import media.Config;
import media.FormatInfo;

import source.PeriodKey;

public final class OfferAssigner implements util.BundleDecodable {
    public final int kind;
    public final BillingSession session;

    public final LoadDetails loadDetails;

    public OfferAssigner(BillingSession billingSession, LoadDetails loadDetails, int kind) {
        this.kind = kind;
        this.session = billingSession;
        this.loadDetails = loadDetails;
    }

    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UsageRecord usageRecord = (UsageRecord) obj;
                usageRecord.getClass();
                BillingSession billingSession = this.session;
                // Without a period id no session can be looked up, so the record is left
                // unchanged.
                if (billingSession.periodId != null) {
                    LoadDetails details = this.loadDetails;
                    // The format is cast and null-checked before the session lookup, so a missing
                    // format throws without touching the registry.
                    FormatInfo formatInfo = (FormatInfo) details.format;
                    formatInfo.getClass();
                    SessionRegistry sessions = usageRecord.sessions;
                    PeriodKey periodKey = billingSession.periodId;
                    periodKey.getClass();
                    Config config = billingSession.config;
                    String sessionId;
                    // The registry's lock is held across the read of sessions.period and the
                    // sessionFor call, so both use the same registry state.
                    synchronized (sessions) {
                        sessionId = sessions.sessionFor(config.periodOf(periodKey.uid, sessions.period).windowIndex, periodKey).id;
                    }
                    ValueTriple pending = new ValueTriple(formatInfo, details.selectionReason, sessionId, 12);
                    int trackType = details.trackType;
                    // Track types 0 and 2 both fill the video slot, 1 fills audio and 3 fills
                    // text. Any other value returns after the lookup and stores nothing, and each
                    // store replaces the earlier pending value.
                    if (trackType == 0) {
                        usageRecord.pendingVideoFormat = pending;
                        return;
                    }
                    if (trackType == 1) {
                        usageRecord.pendingAudioFormat = pending;
                        return;
                    }
                    if (trackType == 2) {
                        usageRecord.pendingVideoFormat = pending;
                        return;
                    } else {
                        if (trackType != 3) {
                            return;
                        }
                        usageRecord.pendingTextFormat = pending;
                        return;
                    }
                }
                return;
            default:
                ((BillingTask) obj).getClass();
                return;
        }
    }
}
