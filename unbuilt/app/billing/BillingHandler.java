/*
 * Joins BundleWriter, SourceListener and SessionListener into one interface and adds no members of
 * its own.
 */
package app.billing;

import source.SourceListener;

public interface BillingHandler extends media.BundleWriter, SourceListener, events.SessionListener {
}
