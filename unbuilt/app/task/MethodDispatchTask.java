/*
 * Runs one of many unrelated deferred actions, picked by the integer mode, using three untyped
 * payload slots that each mode casts to the types it needs. Mode 24 serves a keyed storage method
 * call and answers through a reply object, and any unlisted mode takes a lock and registers a
 * pair. Other modes cover a backoff-delayed report send, analytics service calls and event
 * rewriting, lifecycle callback replay, message acknowledgement, and a multi-future ads request.
 * Mode 2 runs a Callable and posts a new mode 1 task to a Handler, so the result reaches its
 * consumer on that handler's thread. The slots are set once by a constructor, and only mode can
 * change afterwards.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.v_2;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.b0_2;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.impl.e0_2;
import com.google.ads.interactivemedia.v3.impl.i0_2;
import com.google.ads.interactivemedia.v3.impl.k0_2;
import com.google.ads.interactivemedia.v3.impl.l0_2;
import com.google.ads.interactivemedia.v3.impl.o0_2;
import com.google.ads.interactivemedia.v3.impl.o_2;
import com.google.ads.interactivemedia.v3.internal.zzagh;
import com.google.ads.interactivemedia.v3.internal.zzel;
import com.google.ads.interactivemedia.v3.internal.zzeo;
import com.google.ads.interactivemedia.v3.internal.zzow;
import com.google.ads.interactivemedia.v3.internal.zzpr;
import com.google.ads.interactivemedia.v3.internal.zzqr;
import com.google.ads.interactivemedia.v3.internal.zzsm;
import com.google.ads.interactivemedia.v3.internal.zztl;
import com.google.ads.interactivemedia.v3.internal.zztw;
import com.google.ads.interactivemedia.v3.internal.zzuf;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.gms.measurement.internal.zzic;

import g6.m0_2;
import g6.q_2;

import hh.n_2;
import hh.p_2;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import nd.m_2;

import o5.s_2;
import o5.z;

import qh.j0_2;

import zb.n0_2;

import zc.a1_2;
import zc.c3_2;
import zc.d1_2;
import zc.g1_2;
import zc.n3_2;
import zc.q2_2;
import zc.r3_2;
import zc.t_2;
import zc.u_2;
import zc.w3_2;
import zc.x0_2;
import zc.x3_2;

/**
 * Deferred action run on an executor or handler; {@link #mode} selects which one.
 */
public final class MethodDispatchTask implements Runnable {
    /**
     * Third payload slot, typed by mode: the reply object (p_2) in mode 24 and in the default
     * mode, a Bundle in mode 21, an r3_2 in modes 15, 16 and 18, and a String in mode 17.
     */
    public final Object tertiary;
    /**
     * Second payload slot; in mode 24 it is the n_2 call, whose a field is the method name and
     * whose b field is the argument map. In mode 19 it is the AtomicReference that both holds the
     * result and serves as the wait monitor.
     */
    public final Object secondary;
    /**
     * First payload slot, usually the object whose method the mode invokes. In mode 1 it is the
     * mode 2 task that created it and is not read.
     */
    public final Object primary;
    /**
     * Not final, unlike the slots; run switches on it, and any value without its own case,
     * including negatives and values above 24, goes to registerUnderLock.
     */
    public int mode;

    /**
     * Stores the slots in the order given; the five-argument constructor below takes them in a
     * different order.
     */
    public MethodDispatchTask(Object primary, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Handles one storage method call end to end. It loads the "options" map from the call
     * arguments, maps the method name to an operation, performs it on H's preferences and answers
     * through tertiary exactly once. Failures are turned into an error reply, or into a wipe when
     * resetOnError is set.
     */
    private void handleStorageCall() {
        try {
            ((fg.c_2)this.primary).H.d = (Map)((Map)((n_2)this.secondary).b).get("options");

            ((fg.c_2)this.primary).H.d();
            fg.a_2 storage = ((fg.c_2)this.primary).H;
            // The flag is true only for the exact string "true" and is read before the operation
            // runs, so the catch block below can still use it after a failure.
            boolean resetOnError = storage.d.containsKey("resetOnError") && storage.d.get("resetOnError").equals("true");
            try {
                String method = ((n_2)this.secondary).a;
                int operation;
                // Turns the method name into an operation code; for example "readAll" becomes 2,
                // and any unknown name becomes -1, which ends in notImplemented.
                switch (method) {
                    case "delete":
                        operation = 4;
                        break;
                    case "deleteAll":
                        operation = 5;
                        break;
                    case "read":
                        operation = 1;
                        break;
                    case "write":
                        operation = 0;
                        break;
                    case "containsKey":
                        operation = 3;
                        break;
                    case "readAll":
                        operation = 2;
                        break;
                    default:
                        operation = -1;
                        break;
                }
                // Cases that break fall through to the single success(null) reply after the
                // switch; cases that return have already replied themselves.
                switch (operation) {
                    // deleteAll: the editor is cleared and the changes are queued with apply,
                    // which is asynchronous, rather than written with commit.
                    case 5: {
                        fg.a_2 target = ((fg.c_2)this.primary).H;
                        target.c();
                        SharedPreferences.Editor editor = target.f.edit();
                        editor.clear();
                        // When e() is false, the enum names of h's key and storage algorithms are
                        // written into the same editor. Editor.clear takes effect before puts in
                        // the same batch, so these two entries survive the wipe.
                        if (!target.e()) {
                            gg.g_2 algorithms = target.h;
                            editor.putString("FlutterSecureSAlgorithmKey", (String)algorithms.c.name());
                            editor.putString("FlutterSecureSAlgorithmStorage", (String)algorithms.d.name());
                        }
                        editor.apply();
                        break;
                    }
                    case 4: {
                        // Each keyed operation derives its stored key from the call through
                        // fg.c_2.a, so every keyed operation here uses the same key for a given
                        // call.
                        String key = fg.c_2.a((fg.c_2)this.primary, (n_2)this.secondary);
                        fg.a_2 target = ((fg.c_2)this.primary).H;
                        target.c();
                        SharedPreferences.Editor editor = target.f.edit();
                        editor.remove(key);
                        editor.apply();
                        break;
                    }
                    // containsKey answers with the boolean directly and skips the shared
                    // success(null).
                    case 3: {
                        String key = fg.c_2.a((fg.c_2)this.primary, (n_2)this.secondary);
                        fg.a_2 target = ((fg.c_2)this.primary).H;
                        target.c();
                        ((p_2)this.tertiary).success(target.f.contains(key));
                        return;
                    }
                    // readAll delegates the whole map to H.h() and replies with whatever it
                    // returns.
                    case 2: {
                        ((p_2)this.tertiary).success(((fg.c_2)this.primary).H.h());
                        return;
                    }
                    // read answers success(null) for an absent key through the break. A present
                    // value is passed through b() unless e() is true.
                    case 1: {
                        String key = fg.c_2.a((fg.c_2)this.primary, (n_2)this.secondary);
                        fg.a_2 target = ((fg.c_2)this.primary).H;
                        target.c();
                        // A missing key is not an error: break leads to the shared success(null)
                        // reply.
                        if (!target.f.contains(key)) break;
                        fg.a_2 readTarget = ((fg.c_2)this.primary).H;
                        readTarget.c();
                        String value = readTarget.f.getString(key, null);
                        if (!readTarget.e()) {
                            value = readTarget.b(value);
                        }
                        ((p_2)this.tertiary).success(value);
                        return;
                    }
                    // write needs a non-null "value" argument; without it the reply is an error
                    // with code "null" and nothing is stored.
                    case 0: {
                        String key = fg.c_2.a((fg.c_2)this.primary, (n_2)this.secondary);
                        String value = (String)((Map)((n_2)this.secondary).b).get("value");
                        if (value == null) {
                            ((p_2)this.tertiary).error("null", null, null);
                            return;
                        }
                        ((fg.c_2)this.primary).H.i(key, value);
                        break;
                    }
                    default: {
                        ((p_2)this.tertiary).notImplemented();
                        return;
                    }
                }
                ((p_2)this.tertiary).success(null);
                return;
            }
            catch (FileNotFoundException fileNotFoundException) {
                throw fileNotFoundException;
            }
            catch (Exception exception) {
                // On failure with resetOnError set, the whole store is wiped the same way as
                // deleteAll and the reply reports the reset. If the wipe itself throws, that
                // exception replaces the original one in the error reply.
                if (resetOnError) {
                    try {
                        fg.a_2 target = ((fg.c_2)this.primary).H;
                        target.c();
                        SharedPreferences.Editor editor = target.f.edit();
                        editor.clear();
                        if (!target.e()) {
                            gg.g_2 algorithms = target.h;
                            editor.putString("FlutterSecureSAlgorithmKey", (String)algorithms.c.name());
                            editor.putString("FlutterSecureSAlgorithmStorage", (String)algorithms.d.name());
                        }
                        editor.apply();
                        ((p_2)this.tertiary).success("Data has been reset");
                        return;
                    }
                    catch (Exception resetException) {
                        exception = resetException;
                    }
                }
                this.replyWithException(exception);
                return;
            }
        } catch (FileNotFoundException fileNotFoundException) {
            // Reached only through the rethrow above or from the option loading before the inner
            // try; the message is logged and then returned as an error like any other failure.
            Log.i("Creating sharedPrefs", fileNotFoundException.getLocalizedMessage());
            this.replyWithException(fileNotFoundException);
        } catch (Exception exception) {
            this.replyWithException(exception);
        }
    }

    /**
     * Default mode: calls lg.j_2.a while holding the monitor lg.j_2.L, so it is serialized with
     * other code that locks the same object. The reply is sent only after the lock is released.
     */
    private void registerUnderLock() {
        synchronized (lg.j_2.L) {
            lg.j_2.a((lg.j_2)this.primary, (lg.c_2)this.secondary);
        }
        ((p_2)this.tertiary).success(null);
    }

    /**
     * Sends the error reply: code "Exception encountered", the call's method name as the message,
     * and the full printed stack trace as details. It requires secondary to be the n_2 call and
     * tertiary the reply object, as in mode 24.
     */
    public final void replyWithException(Exception exception) {
        StringWriter stringWriter = new StringWriter();
        exception.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.toString();
        ((p_2)this.tertiary).error("Exception encountered", ((n_2)this.secondary).a, stackTrace);
    }

    @Override
    public final void run() {
        // The default label sits mid-switch, but Java picks it only when no case matches, and it
        // ends in break, so its position changes nothing.
        switch (this.mode) {
            case 24: {
                this.handleStorageCall();
                break;
            }
            default: {
                this.registerUnderLock();
                break;
            }
            case 23: {
                // Sends the report, resets the shared counter i.I to 0 and then blocks this thread
                // for a backoff delay before the task ends.
                pe.a_2 report = (pe.a_2)this.secondary;
                ((ve.b_2)this.primary).b(report, (dd.j_2)this.tertiary);
                ((AtomicInteger)((ve.b_2)this.primary).i.I).set(0);
                // delay = min(3600000, b^a() × 60000 / a) milliseconds. For example, a = 10 gives
                // a base of 6000 ms; with b = 2 and a() = 3 the delay is 48000 ms, logged as
                // "48.00 s".
                double baseDelay = 60000.0 / (double)((ve.b_2)this.primary).a;
                double exponent = ((ve.b_2)this.primary).a();
                // The delay is capped at 3600000 ms, one hour, however large the exponent grows.
                double delay = Math.min(3600000.0, Math.pow((double)((ve.b_2)this.primary).b, exponent) * baseDelay);
                String message = "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0) + " s for report: " + report.b;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // An interrupt only ends the wait early; the task then finishes normally.
                    Thread.sleep((long)delay);
                } catch (InterruptedException interruptedException) {}
                break;
            }
            case 22: {
                // Logs that the last upload request was handled, then passes the job parameters to
                // the c3_2 held in the job service's H field.
                m.a_2 jobService = (m.a_2)this.secondary;
                zc.l0_2 logger = (zc.l0_2)this.tertiary;
                JobParameters parameters = (JobParameters)this.primary;
                logger.T.c("AppMeasurementJobService processed last upload request.");
                ((c3_2)jobService.H).b(parameters);
                break;
            }
            case 21: {
                // A null J means no service connection: the failure is logged and nothing is sent.
                // A RemoteException from the call is logged, not rethrown.
                q2_2 client = (q2_2)this.primary;
                zc.e0_2 service = client.J;
                if (service == null) {
                    client.f().L.c("Failed to send default event parameters to service");
                    break;
                }
                try {
                    Bundle bundle = (Bundle)this.tertiary;
                    i3_2.o((r3_2)this.secondary);
                    service.n(bundle, (r3_2)this.secondary);
                    break;
                }
                catch (RemoteException remoteException) {
                    ((q2_2)this.primary).f().L.b(remoteException, "Failed to send default event parameters to service");
                    break;
                }
            }
            case 20: {
                // appInstanceId stays null unless the service returns one. Every exit, including
                // the consent-denied and null-service breaks, runs the finally block, so u().V is
                // always called, with null when no id was obtained.
                String appInstanceId = null;
                try {
                    // With consent denied, the stored id is cleared in both z() and t().N before
                    // leaving, so no earlier id remains.
                    if (!((q2_2)this.primary).t().K().q()) {
                        ((q2_2)this.primary).f().Q.c("Analytics storage consent denied; will not get app instance id");
                        ((q2_2)this.primary).z().d0(null);
                        ((q2_2)this.primary).t().N.l(null);
                        break;
                    }
                    zc.e0_2 service = ((q2_2)this.primary).J;
                    if (service == null) {
                        ((q2_2)this.primary).f().L.c("Failed to get app instance id");
                        break;
                    }
                    i3_2.o((r3_2)this.secondary);
                    // A null id leaves the stored values untouched, but S() is called either way
                    // once the service answered.
                    appInstanceId = service.b0((r3_2)this.secondary);
                    if (appInstanceId != null) {
                        ((q2_2)this.primary).z().d0(appInstanceId);
                        ((q2_2)this.primary).t().N.l(appInstanceId);
                    }
                    ((q2_2)this.primary).S();
                }
                catch (RemoteException remoteException) {
                    ((q2_2)this.primary).f().L.b(remoteException, "Failed to get app instance id");
                }
                finally {
                    ((q2_2)this.primary).u().V(appInstanceId, (y0_2)this.tertiary);
                }
                break;
            }
            case 19: {
                // Same lookup as mode 20, but the result goes into the shared AtomicReference and
                // the waiter is woken with notify. notify must be called while holding that
                // monitor, which the synchronized block provides.
                AtomicReference atomicReference = (AtomicReference)this.secondary;
                synchronized (atomicReference) {
                    try {
                        try {
                            // With consent denied, the reference is set to null. With no service
                            // or a RemoteException, it keeps whatever value it already held.
                            if (((q2_2)this.primary).t().K().q()) {
                                zc.e0_2 service = ((q2_2)this.primary).J;
                                if (service == null) {
                                    ((q2_2)this.primary).f().L.c("Failed to get app instance id");
                                } else {
                                    i3_2.o((r3_2)this.tertiary);
                                    ((AtomicReference)this.secondary).set(service.b0((r3_2)this.tertiary));
                                    String appInstanceId = (String)((AtomicReference)this.secondary).get();
                                    if (appInstanceId != null) {
                                        ((q2_2)this.primary).z().d0(appInstanceId);
                                        ((q2_2)this.primary).t().N.l(appInstanceId);
                                    }
                                    ((q2_2)this.primary).S();
                                }
                            } else {
                                ((q2_2)this.primary).f().Q.c("Analytics storage consent denied; will not get app instance id");
                                ((q2_2)this.primary).z().d0(null);
                                ((q2_2)this.primary).t().N.l(null);
                                ((AtomicReference)this.secondary).set(null);
                            }
                        }
                        catch (RemoteException remoteException) {
                            ((q2_2)this.primary).f().L.b(remoteException, "Failed to get app instance id");
                        }
                    }
                    finally {
                        ((AtomicReference)this.secondary).notify();
                    }
                }
                break;
            }
            case 18: {
                // Calls a0() on l first, then picks by zza(): a null value goes to q with only the
                // H field and the app info, and any other value goes to x with the whole
                // attribute.
                zzic service = (zzic)this.primary;
                service.l.a0();
                w3_2 attribute = (w3_2)this.secondary;
                Object value = attribute.zza();
                r3_2 appInfo = (r3_2)this.tertiary;
                if (value == null) {
                    service.l.q(attribute.H, appInfo);
                    break;
                }
                service.l.x(attribute, appInfo);
                break;
            }
            case 17: {
                // Calls a0() first, then passes the event and the String from tertiary to u.
                zzic service = (zzic)this.primary;
                service.l.a0();
                service.l.u((u_2)this.secondary, (String)this.tertiary);
                break;
            }
            case 16: {
                zzic service = (zzic)this.primary;
                u_2 event = (u_2)this.secondary;
                service.getClass();
                boolean filtered = false;
                if ("_cmp".equals(event.G)) {
                    String source;
                    t_2 params = event.H;
                    // The size check on the params keeps an event without parameters out of the
                    // filter: hasParams is false and the rename is skipped.
                    boolean hasParams = params != null && params.G.size() != 0;
                    boolean fromReferrer = false;
                    if (hasParams && (source = event.H.G.getString("_cis")) != null && ("referrer broadcast".equals(source) || "referrer API".equals(source))) {
                        fromReferrer = true;
                    }
                    filtered = fromReferrer;
                }
                if (filtered) {
                    zc.l0_2 logger = service.l.f();
                    String description = event.toString();
                    logger.R.b(description, "Event has been filtered ");
                    // For example, "_cmp" with "_cis" equal to "referrer API" is logged as
                    // filtered and continues as "_cmpx".
                    event = new u_2("_cmpx", event.H, event.I, event.J);
                }
                String eventName = event.G;
                r3_2 appInfo = (r3_2)this.tertiary;
                n3_2 worker = service.l;
                a1_2 configStore = worker.G;
                x3_2 converter = worker.M;
                n3_2.w(configStore);
                // Only apps for which S reports a config reach the evaluator. An empty app id
                // skips the P lookup, leaving the evaluator null, so the event is logged
                // unchanged.
                if (configStore.S(appInfo.G)) {
                    w_2 evaluator = null;
                    zc.n0_2 debugLog = worker.f().T;
                    String appId = appInfo.G;
                    debugLog.b(appId, "EES config found for");
                    a1_2 lookupStore = worker.G;
                    n3_2.w(lookupStore);
                    if (!TextUtils.isEmpty(appId)) {
                        evaluator = (w_2)lookupStore.P.b(appId);
                    }
                    if (evaluator == null) {
                        worker.f().T.b(appId, "EES not loaded for");
                    } else {
                        boolean applied;
                        try {
                            n3_2.w(converter);
                            HashMap hashMap = x3_2.O(true, event.H.w());
                            // The name given to the evaluator comes from pe.g_2.H over the two
                            // lc.e_2 tables; when that returns null the event's own name is used.
                            String mappedName = pe.g_2.H(eventName, lc.e_2.g, lc.e_2.e);
                            String evaluatedName = mappedName == null ? eventName : mappedName;
                            applied = evaluator.b(new com.google.android.gms.internal.measurement.c_2(evaluatedName, event.J, hashMap));
                        }
                        catch (com.google.android.gms.internal.measurement.i0_2 evaluationException) {
                            worker.f().L.a((Object)appInfo.H, (Object)eventName, "EES error. appId, eventName");
                            applied = false;
                        }
                        if (applied) {
                            x9.u_2 state = evaluator.c;
                            // The event counts as edited when state.I differs from state.H; only
                            // then is it replaced by the conversion of I.
                            boolean edited = !((com.google.android.gms.internal.measurement.c_2)state.I).equals((com.google.android.gms.internal.measurement.c_2)state.H);
                            x9.u_2 currentState = evaluator.c;
                            if (edited) {
                                worker.f().T.b(eventName, "EES edited event");
                                n3_2.w(converter);
                                event = x3_2.Q((com.google.android.gms.internal.measurement.c_2)currentState.I);
                            }
                            n3_2 processor = service.l;
                            processor.a0();
                            processor.v(event, appInfo);
                            // Events created by the evaluator in J are each converted and passed
                            // to v after the main event, with a0() called before each one.
                            if (!((List)evaluator.c.J).isEmpty()) {
                                for (com.google.android.gms.internal.measurement.c_2 createdEvent : (List<com.google.android.gms.internal.measurement.c_2>)currentState.J) {
                                    zc.l0_2 logger = worker.f();
                                    String createdName = createdEvent.a;
                                    logger.T.b(createdName, "EES logging created event");
                                    n3_2.w(converter);
                                    u_2 convertedEvent = x3_2.Q(createdEvent);
                                    n3_2 createdProcessor = service.l;
                                    createdProcessor.a0();
                                    createdProcessor.v(convertedEvent, appInfo);
                                }
                            }
                            // Returning here keeps the evaluated event from also going through the
                            // plain path at the end of the case, so it reaches v once.
                            return;
                        }
                        worker.f().T.b(eventName, "EES was not applied to event");
                    }
                }
                // Plain path: used when there is no config, no loaded evaluator, or the evaluator
                // did not apply.
                n3_2 eventProcessor = service.l;
                eventProcessor.a0();
                eventProcessor.v(event, appInfo);
                break;
            }
            case 15: {
                // Like mode 18: calls a0() first, then routes on whether the entry's I.zza() is
                // null, to t when it is and to H otherwise.
                zzic service = (zzic)this.primary;
                service.l.a0();
                zc.d_2 entry = (zc.d_2)this.secondary;
                r3_2 appInfo = (r3_2)this.tertiary;
                Object value = entry.I.zza();
                if (value == null) {
                    service.l.t(entry, appInfo);
                    break;
                }
                service.l.H(entry, appInfo);
                break;
            }
            case 14: {
                // Calls the referrer service with a Bundle holding the package name, over a raw
                // Parcel transaction, and logs a null response or any exception. Whatever the
                // outcome, the case then ends by throwing IllegalStateException, so run never
                // returns normally in this mode.
                h6.a_2 pair = (h6.a_2)this.primary;
                x0_2 owner = (x0_2)pair.I;
                String packageName = (String)pair.H;
                h0_2 referrerService = (h0_2)this.secondary;
                g1_2 runtime = owner.a;
                d1_2 scheduler = runtime.P;
                g1_2.e(scheduler);
                scheduler.v();
                zc.l0_2 logger = runtime.O;
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", packageName);
                    try {
                        oc.a_2 binder = (com.google.android.gms.internal.measurement.j0_2)referrerService;
                        Parcel parcel = binder.o();
                        g0_2.c(parcel, bundle);
                        Parcel reply = binder.F1(parcel, 1);
                        // The reply Parcel is read into a Bundle and then recycled; a null Bundle
                        // is logged, not thrown.
                        Bundle response = (Bundle)g0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            g1_2.e(logger);
                            logger.L.c("Install Referrer Service returned a null response");
                        }
                    }
                    catch (Exception exception) {
                        g1_2.e(logger);
                        String message = exception.getMessage();
                        logger.L.b((Object)message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    g1_2.e(logger);
                    // A null service is only logged at the O level; the case still goes on to the
                    // final throw.
                    logger.O.c("Attempting to use Install Referrer Service while it is not initialized");
                }
                d1_2 checkScheduler = owner.a.P;
                g1_2.e(checkScheduler);
                checkScheduler.v();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 13: {
                // Replays the callback's lifecycle steps up to the fragment's current stage G0, in
                // order. For example, G0 = 3 calls c with the saved bundle stored under the
                // tertiary key, then f, then d, while G0 = 0 calls nothing.
                zb.o0_2 fragment = (zb.o0_2)this.primary;
                if (fragment.G0 > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback)this.secondary;
                    Bundle savedState = fragment.H0;
                    Bundle callbackState = null;
                    // Without saved state, c receives null instead of a bundle.
                    if (savedState != null) {
                        callbackState = savedState.getBundle((String)this.tertiary);
                    }
                    lifecycleCallback.c(callbackState);
                }
                if (fragment.G0 >= 2) {
                    ((LifecycleCallback)this.secondary).f();
                }
                if (fragment.G0 >= 3) {
                    ((LifecycleCallback)this.secondary).d();
                }
                if (fragment.G0 >= 4) {
                    ((LifecycleCallback)this.secondary).g();
                }
                if (fragment.G0 >= 5) {
                    ((LifecycleCallback)this.secondary).getClass();
                    break;
                }
                break;
            }
            case 12: {
                n0_2 fragment = (n0_2)this.primary;
                if (fragment.H > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback)this.secondary;
                    Bundle savedState = fragment.I;
                    Bundle callbackState = null;
                    if (savedState != null) {
                        callbackState = savedState.getBundle((String)this.tertiary);
                    }
                    lifecycleCallback.c(callbackState);
                }
                if (fragment.H >= 2) {
                    ((LifecycleCallback)this.secondary).f();
                }
                if (fragment.H >= 3) {
                    ((LifecycleCallback)this.secondary).d();
                }
                if (fragment.H >= 4) {
                    ((LifecycleCallback)this.secondary).g();
                }
                if (fragment.H >= 5) {
                    ((LifecycleCallback)this.secondary).getClass();
                    break;
                }
                break;
            }
            case 11: {
                // The message id is read from "google.message_id", or from "message_id" when that
                // is absent. Without an id, an already completed task with a null result stands in
                // for the send, so the latch step below runs the same way.
                wb.a_2 intentHolder = (wb.a_2)this.tertiary;
                Intent intent = intentHolder.G;
                String googleMessageId = intent.getStringExtra("google.message_id");
                dd.s_2 pending;
                if (TextUtils.isEmpty(googleMessageId == null ? intent.getStringExtra("message_id") : googleMessageId)) {
                    pending = i7.k_2.k((Object)null);
                } else {
                    Bundle data = new Bundle();
                    data.putString("google.message_id", googleMessageId == null ? intent.getStringExtra("message_id") : googleMessageId);
                    Integer productId = null;
                    // hasExtra is checked first, so the default 0 of getIntExtra is never stored;
                    // an absent product id is simply left out of the bundle.
                    if (intent.hasExtra("google.product_id")) {
                        productId = intent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        data.putInt("google.product_id", productId);
                    }
                    Context context = (Context)this.secondary;
                    data.putBoolean("supports_message_handled", true);
                    // The acknowledgement bundle always carries supports_message_handled = true
                    // and is sent through e with the value 2.
                    pending = wb.m_2.d(context).e(2, data);
                }
                CountDownLatch latch = (CountDownLatch)this.primary;
                // The latch is handed to dd.l_2 as the completion listener on wb.g_2.G, so whoever
                // waits on it stays blocked until the pending task finishes.
                pending.k(wb.g_2.G, new dd.l_2(0, latch));
                break;
            }
            case 10: {
                // Validates the ads request, then starts four futures on loader.p and combines
                // them. The first failing check is reported once through errorDispatcher and
                // nothing else runs: a missing config first, then a null request, a container that
                // is not p8.a_2, a missing UI container, and an empty ad tag.
                o0_2 loader = (o0_2)this.secondary;
                String requestId = (String)this.primary;
                com.google.ads.interactivemedia.v3.impl.a_2 adsRequest = (com.google.ads.interactivemedia.v3.impl.a_2)this.tertiary;
                zzbu config = (zzbu)o0_2.a(loader.b);
                p8.g_2 container = loader.l;
                com.google.android.gms.internal.auth.o_2 errorDispatcher = loader.e;
                e0_2 error = null;
                if (config == null) {
                    p8.b_2 sdkError = new p8.b_2(1, 1, "Error initializing the SDK.");
                    Object details = new Object();
                    error = new e0_2(sdkError, details);
                } else {
                    error = adsRequest == null ? new e0_2(new p8.b_2(1, 20, "AdsRequest cannot be null.")) : (!(container instanceof p8.a_2) ? new e0_2(new p8.b_2(1, 20, "AdsLoader must be constructed with AdDisplayContainer.")) : (((b0_2)container).a == null ? new e0_2(new p8.b_2(1, 20, "Ad display container must have a UI container.")) : (zzpr.b(adsRequest.a) && zzpr.b(null) ? new e0_2(new p8.b_2(1, 20, "Either ad tag url or ads response must non-null and non empty.")) : null)));
                }
                if (error != null) {
                    errorDispatcher.t(error);
                    break;
                }
                p8.a_2 displayContainer = (p8.a_2)container;
                // A missing video ad player gets its own error code, 23, and is checked only after
                // all the earlier checks pass.
                if (((b0_2)displayContainer).e == null) {
                    p8.b_2 playerError = new p8.b_2(1, 23, "VideoAdPlayer must be set on AdDisplayContainer before requesting ads.");
                    Object details = new Object();
                    errorDispatcher.t(new e0_2(playerError, details));
                    break;
                }
                // The request is stored under its id before any future starts, so the handlers of
                // later messages can look it up.
                loader.g.put(requestId, adsRequest);
                JavaScriptMessage$MsgChannel channel = JavaScriptMessage$MsgChannel.adsLoader;
                loader.c.b(requestId, channel, loader.d);
                // startTime and the timing record are shared by all four i0_2 listeners; the last
                // argument, 0 to 3, tells their stages apart.
                long startTime = System.currentTimeMillis();
                zzagh timing = loader.q.b(requestId);
                zzel settings = new zzel(config);
                zztw requestFuture = loader.p.e(new m0_2(loader, new zzeo(loader.a, settings, loader.q, loader.k.getFeatureFlags(), loader.r), adsRequest, requestId, 1));
                requestFuture.d(new i0_2(timing, startTime, 2), loader.p);
                zztw configFuture = loader.p.e(new w5.s_2(loader, config, 5));
                configFuture.d(new i0_2(timing, startTime, 3), loader.p);
                zztw sourceFuture = loader.p.e(new l0_2(loader.n));
                sourceFuture.d(new i0_2(timing, startTime, 0), loader.p);
                zztw readyFuture = zzow.a(loader.m.e.a);
                ((zzsm)readyFuture).d(new i0_2(timing, startTime, 1), loader.p);
                // Copies the futures and rejects null entries before building the list.
                zztw[] futures = new zztw[]{requestFuture, configFuture, sourceFuture, readyFuture};
                Object[] copy = futures.clone();
                int count = copy.length;
                for (int index = 0; index < count; index++) {
                    if (copy[index] == null) {
                        throw new NullPointerException(gh.n_2.r("at index ", index));
                    }
                }
                // The list is built from the checked copy, so no null future can reach the
                // combiner.
                zzqr futureList = zzqr.z(count, copy);
                // j0_2 runs on loader.p after all four futures finish. k0_2 is then attached to
                // the combined future, on the same executor, to finish the request.
                zztw combined = new zztl(futureList).a(new com.google.ads.interactivemedia.v3.impl.j0_2(adsRequest, sourceFuture, timing, startTime, requestFuture, configFuture, readyFuture), loader.p);
                k0_2 completion = new k0_2(loader, combined, displayContainer, adsRequest, config, requestId);
                ((zzsm)combined).d(completion, loader.p);
                break;
            }
            case 9: {
                o.w_2 bridge = (o.w_2)this.secondary;
                // Both callbacks wrap the same zzuf and differ only in the 0 or 1 passed to o_2;
                // bridge.p receives them along with the String from tertiary.
                bridge.p((String)this.tertiary, new o_2((zzuf)this.primary, 0), new o_2((zzuf)this.primary, 1));
                break;
            }
            case 8: {
                ((g6.e0_2)this.secondary).K((g6.b_2)this.tertiary, (j0_2)this.primary);
                break;
            }
            case 7: {
                ((g6.e0_2)this.secondary).L((g6.b_2)this.tertiary, (j0_2)this.primary);
                break;
            }
            case 6: {
                // Forwards to M, with q_2 parameters from tertiary and the callback from primary.
                g6.e0_2 service = (g6.e0_2)this.secondary;
                q_2 params = (q_2)this.tertiary;
                g9.g_2 callback = (g9.g_2)this.primary;
                service.M(params, callback);
                break;
            }
            case 5: {
                // Reports the fixed result g6.j0_2.l to the client through F and then to the
                // listener. params.getClass() throws NullPointerException when params is null,
                // which stops the case before the listener is called.
                g6.d_2 client = (g6.d_2)this.secondary;
                j0_2 listener = (j0_2)this.tertiary;
                g6.b_2 params = (g6.b_2)this.primary;
                client.getClass();
                g6.i_2 result = g6.j0_2.l;
                client.F(24, 4, result);
                params.getClass();
                listener.e(result);
                break;
            }
            case 4: {
                z owner = (z)this.secondary;
                // Forwards the pair from tertiary and primary to owner.n.i.
                owner.n.i((s_2)this.tertiary, (w5.v_2)this.primary);
                break;
            }
            case 3: {
                // Blocks until the future completes. An interrupt or a failed computation leaves
                // the value at its default, true, and c is then called with the key either way.
                o5.c_2 receiver = (o5.c_2)this.secondary;
                w5.j_2 key = (w5.j_2)this.tertiary;
                m_2 future = (m_2)this.primary;
                boolean value = true;
                try {
                    value = ((Boolean)future.get()).booleanValue();
                }
                catch (InterruptedException interruptedException) {
                }
                catch (ExecutionException executionException) {}
                receiver.c(key, value);
                break;
            }
            case 2: {
                // Runs the Callable on the current thread; any exception becomes a null result.
                // The new task, built with the four-argument constructor, is mode 1 with the
                // consumer as secondary and the result as tertiary, so accept runs on the
                // Handler's thread.
                Object result = null;
                try {
                    result = ((Callable)this.secondary).call();
                }
                catch (Exception exception) {}
                ((Handler)this.primary).post(new MethodDispatchTask(this, (q0.a_2)this.tertiary, result, 1));
                break;
            }
            case 1: {
                ((q0.a_2)this.secondary).accept(this.tertiary);
                break;
            }
            case 0: {
                // Delivers the typeface to the callback stored in H, if there is one. As the last
                // case, it needs no break after the call.
                Typeface typeface = (Typeface)this.tertiary;
                f.j_2 fontCallback = (f.j_2)((v_2)this.secondary).H;
                if (fontCallback == null) break;
                fontCallback.h(typeface);
            }
        }
    }

    /**
     * Takes the values in secondary, tertiary, primary order; the last argument only tells this
     * constructor apart from the other one.
     */
    public MethodDispatchTask(Object secondary, Object tertiary, Object primary, int mode, int argumentOrder) {
        // The values fill the same fields as in the first constructor, only taken in a different
        // order; mode is the fourth argument in both constructors.
        this.mode = mode;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    /**
     * Builds the mode 23 task: the sender goes to primary, the report to secondary and the
     * completion to tertiary, matching the casts in that case.
     */
    public MethodDispatchTask(ve.b_2 sender, pe.a_2 report, dd.j_2 completion) {
        this(sender, report, completion, 23);
    }
}
