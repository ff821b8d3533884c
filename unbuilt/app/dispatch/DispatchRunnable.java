/*
 * Runs one of many small jobs, chosen by taskId, and casts payload to the type that job expects,
 * so each task number only works with a payload of the matching type. Several jobs flush a value
 * or map only when it is marked as changed, clearing the mark under a lock and writing after the
 * lock is released. Others release sessions, surfaces and textures, or save a queue into shared
 * preferences. Some repost themselves on a Handler: the playback notifier every 1000 ms and the
 * instance cleanup after cleanupInterval. Several jobs send a message on a named channel, or
 * report an ignore-calls-error failure instead when calls to Dart are being ignored.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.n_2;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import f9.SurfaceListener;
import f9.BundleUtil;

import g2.PendingMapWriter;

import app.billing.StateDispatcher;
import app.billing.EventCollector;

import hh.MethodResult;

import i.SharedState;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import l9.Session;

import nf.IntentTask;

import og.ApiRegistrar;
import og.PlayerReplyCallback;
import og.InstanceManager;
import og.VideoAdPlayerProxy;
import og.VideoAdPlayerApi;
import og.PhenotypeFlag;
import og.RemovalCallback;
import og.FinalizationListener;

import qh.TypeCasts;

import r0.ResultCallback;

import app.session.TaggedHolder;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 22 have their own case and any other value, negatives
     * included, falls to the default toast job.
     */
    public final int taskId;
    /**
     * Cast to a different type in each branch of run, so a payload that does not match the job for
     * taskId throws ClassCastException.
     */
    public final Object payload;

    public DispatchRunnable(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    // Writes the marked string value once and clears the mark.
    private final void writeMarkedValue() {
        ue.SessionFileStore store = (ue.SessionFileStore) payload;
        boolean changed;
        String reference;
        // The mark test, read and clear happen under one lock, so a second run holding the same
        // lock finds the mark already cleared and writes nothing.
        synchronized ((AtomicMarkableReference) store.pendingValue) {
            boolean marked = ((AtomicMarkableReference) store.pendingValue).isMarked();
            changed = false;
            if (marked) {
                reference = (String) ((AtomicMarkableReference) store.pendingValue).getReference();
                ((AtomicMarkableReference) store.pendingValue).set(reference, false);
                changed = true;
            } else {
                reference = null;
            }
        }
        // The write runs after the lock is released, so threads synchronizing on pendingValue are
        // not held up by it.
        if (changed) {
            ((re.KeyValueWriter) store.writer).writeValue((String) store.sessionId, reference);
        }
    }

    // Writes the marked map once and clears the mark.
    private final void writeMarkedMap() {
        PendingMapWriter writer = (PendingMapWriter) payload;
        AtomicReference scheduled = (AtomicReference) writer.scheduled;
        Map map = null;
        // The scheduled slot is emptied before the mark is checked, and the map is copied only
        // after that.
        scheduled.set(null);
        // Locks the writer itself rather than markedMap, so other code must hold this same lock
        // for its changes to markedMap to be atomic with the check and clear here.
        synchronized (writer) {
            if (((AtomicMarkableReference) writer.markedMap).isMarked()) {
                // toMap copies the entries while the lock is held; the mark is then cleared with
                // the same KeyMap kept as the reference.
                map = ((re.KeyMap) ((AtomicMarkableReference) writer.markedMap).getReference()).toMap();
                AtomicMarkableReference marked = (AtomicMarkableReference) writer.markedMap;
                marked.set((re.KeyMap) marked.getReference(), false);
            }
        }
        // map stays null when nothing was marked, so no write happens.
        if (map != null) {
            ue.SessionFileStore owner = (ue.SessionFileStore) writer.owner;
            ((re.KeyValueWriter) owner.writer).writeMap((String) owner.sessionId, map, writer.internal);
        }
    }

    // Stores the queued entries as one separator-joined string.
    private final void saveQueue() {
        x2.PreferenceQueue store = (x2.PreferenceQueue) payload;
        // Locks the deque so no entry is added or removed while it is being joined.
        synchronized ((ArrayDeque) store.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
            String key = (String) store.key;
            StringBuilder builder = new StringBuilder();
            // Every item is followed by the separator, the last one too: items a and b with
            // separator "," are stored as "a,b,".
            for (String item : (ArrayDeque<String>) store.queue) {
                builder.append(item);
                builder.append((String) store.separator);
            }
            // commit writes synchronously; its boolean result is not checked.
            editor.putString(key, builder.toString()).commit();
            return;
        }
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                ExecutorConfig config = (ExecutorConfig) payload;
                // The sink runs the task through runSynchronized; the job itself only builds and
                // hands it over.
                f0.TaskRunnable task = new f0.TaskRunnable(25, config);
                ((b9.SynchronizedSink) config.sink).runSynchronized(task);
                break;
            }
            case 1: {
                unnamed.TypeChecks.check(payload);
                int counter = SharedState.counter;
                throw null;
            }
            case 2: {
                EventCollector collector = (EventCollector) payload;
                app.billing.EventTime eventTime = collector.currentEventTime();
                // Sends event 1028 with a StateDispatcher built from the same event time, and only
                // then releases the listeners.
                collector.sendEvent(eventTime, 1028, new StateDispatcher(eventTime, 1));
                collector.listeners.release();
                break;
            }
            case 3: {
                l9.SessionReference reference = (l9.SessionReference) payload;
                // released makes the job run once: a second run finds it set and does nothing.
                if (!reference.released) {
                    Session session = reference.session;
                    // A reference without a session still leaves the manager's list and is marked
                    // released.
                    if (session != null) {
                        session.release(reference.eventDispatcher);
                    }
                    reference.manager.references.remove(reference);
                    reference.released = true;
                }
                break;
            }
            case 4: {
                l9.DefaultSession session = (l9.DefaultSession) payload;
                session.release(null);
                break;
            }
            case 5: {
                z9.CodecCallback callback = (z9.CodecCallback) payload;
                synchronized (callback.lock) {
                    // After shutdown the count is left untouched and nothing is flushed or
                    // reported.
                    if (!callback.shutDown) {
                        // Each run takes one off the pending count; only the run that reaches
                        // exactly zero flushes, and a count below zero is reported as an
                        // IllegalStateException. Example: count 2 becomes 1 and nothing happens,
                        // the next run makes it 0 and flushes, and a third makes it -1 and sets
                        // the exception.
                        long pending = --callback.pendingFlushCount;
                        if (pending <= 0) {
                            if (pending >= 0) {
                                callback.flush();
                            } else {
                                callback.setException(new IllegalStateException());
                            }
                        }
                    }
                }
                break;
            }
            case 6: {
                ra.RefreshableView view = (ra.RefreshableView) payload;
                view.refresh();
                break;
            }
            case 7: {
                jb.SurfaceOwner owner = (jb.SurfaceOwner) payload;
                Surface surface = owner.surface;
                // Listeners clear their player's video output only when a surface exists, and this
                // happens before the surface is released.
                if (surface != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not break the loop.
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) owner.listeners) {
                        listener.player.setVideoOutput(null);
                    }
                }
                // The texture is released before the surface; each release is skipped when its
                // field is null.
                SurfaceTexture texture = owner.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled so a repeated run finds nothing left to release.
                owner.surfaceTexture = null;
                owner.surface = null;
                break;
            }
            case 8:
                writeMarkedValue();
                break;
            case 9:
                writeMarkedMap();
                break;
            case 10: {
                jf.IdManager manager = (jf.IdManager) payload;
                manager.refresh(false);
                break;
            }
            case 11:
                saveQueue();
                break;
            case 12: {
                IntentTask intentTask = (IntentTask) payload;
                String action = intentTask.intent.getAction();
                // The capacity is only a starting size; String.valueOf turns a null action into
                // "null", so the length call cannot throw, and append adds "null" for it too.
                StringBuilder sb = new StringBuilder(String.valueOf(action).length() + 61);
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // Completing with null after the warning releases whatever is waiting on this
                // completion.
                intentTask.completion.complete(null);
                break;
            }
            case 13: {
                MethodResult methodResult = (MethodResult) payload;
                methodResult.notImplemented();
                break;
            }
            case 14: {
                galvivan.PlaybackNotifier notifier = (galvivan.PlaybackNotifier) payload;
                f9.PlaybackControl control = notifier.player;
                // A null player counts as not playing, and its position is reported as 0.
                boolean playing = control != null && control.isPlaying();
                ArrayList list = new ArrayList<>();
                // In PlaybackStateCompat 3 is STATE_PLAYING and 2 is STATE_PAUSED.
                int state = playing ? 3 : 2;
                BundleUtil positionSource = notifier.player;
                long position = positionSource != null ? positionSource.currentPosition() : 0L;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Buffered position 0, speed 1.0, actions 256 (ACTION_SEEK_TO), no error, update
                // time from elapsedRealtime, an empty custom action list and no active queue item
                // (-1).
                PlaybackStateCompat compat = new PlaybackStateCompat(state, position, 0L, 1.0F, 256L, 0, null,
                        elapsedRealtime, list, -1L, null);
                TaggedHolder session = notifier.session;
                if (session != null) {
                    ((n_2) session.value).g(compat);
                }
                Handler handler = notifier.handler;
                // While a handler is set, updateTask is posted again 1000 ms later, so the state
                // is republished about once a second; checkNotNull throws if the task is null.
                if (handler != null) {
                    DispatchRunnable updateTask = notifier.updateTask;
                    zh.StdlibUtils.checkNotNull(updateTask);
                    handler.postDelayed(updateTask, 1000L);
                }
                break;
            }
            case 15: {
                lg.PendingTaskRunner runner = (lg.PendingTaskRunner) payload;
                while (true) {
                    ArrayList tasks = runner.pendingTasks;
                    // current is checked before each task, so the loop stops as soon as a task
                    // sets it. The head is removed before it runs, so it runs once.
                    if (!tasks.isEmpty() && runner.current == null) {
                        ((mg.PendingTask) tasks.remove(0)).runnable.run();
                    } else {
                        return;
                    }
                }
            }
            case 16: {
                og.CompanionClickHandler clickHandler = (og.CompanionClickHandler) payload;
                ResultCallback callback = ResultCallback.INSTANCE;
                og.CompanionClickApi api = clickHandler.api;
                ApiRegistrar registrar = api.registrar;
                // When Dart calls are ignored, the callback gets an ignore-calls-error failure and
                // no message is sent.
                if (registrar.ignoreCallsToDart) {
                    zh.FailureValue failure = com.google.android.gms.internal.atv_ads_framework.a_2.u("ignore-calls-error",
                            "Calls to Dart are being ignored.", "");
                    callback.accept(new zh.ResultWrapper(failure));
                } else {
                    hh.Codec codec = registrar.getCodec();
                    hh.Messenger messenger = registrar.messenger;
                    // Sends the click handler as a one-element list on the onCompanionAdClick
                    // channel, with the reply handled by a ReplyCallback built with 21.
                    new app.session.MessageChannel(messenger,
                            "dev.flutter.pigeon.interactive_media_ads.CompanionAdSlotClickListener.onCompanionAdClick",
                            codec, null)
                            .send(zh.StdlibUtils.listOf(clickHandler),
                            new og.ReplyCallback(callback,
                            "dev.flutter.pigeon.interactive_media_ads.CompanionAdSlotClickListener.onCompanionAdClick",
                            21));
                }
                break;
            }
            case 17: {
                InstanceManager manager = (InstanceManager) payload;
                while (true) {
                    // Drains the reference queue; poll returns null once it is empty, which ends
                    // the loop.
                    WeakReference reference = (WeakReference) manager.referenceQueue.poll();
                    if (reference != null) {
                        // Removing the map entry yields the identifier; a reference not found in
                        // the map is skipped.
                        Long identifier = (Long) TypeCasts.asMutableMap(manager.weakReferencesToIdentifiers).remove(reference);
                        if (identifier != null) {
                            // The id is dropped from both weak and strong instances before the
                            // other side is asked to remove its strong reference for that same id.
                            manager.weakInstances.remove(identifier);
                            manager.strongInstances.remove(identifier);
                            long longValue = identifier;
                            FinalizationListener listener = manager.finalizationListener;
                            RemovalCallback removalCallback = new RemovalCallback(longValue);
                            og.InstanceManagerApi api = listener.api;
                            hh.Codec codec = (hh.Codec) og.InstanceManagerApi.codec.getValue();
                            hh.Messenger messenger = api.messenger;
                            new app.session.MessageChannel(messenger,
                                    "dev.flutter.pigeon.interactive_media_ads.PigeonInternalInstanceManager.removeStrongReference",
                                    codec, null)
                                    .send(zh.StdlibUtils.listOf(longValue),
                                    new og.ReplyCallback(removalCallback,
                                    "dev.flutter.pigeon.interactive_media_ads.PigeonInternalInstanceManager.removeStrongReference",
                                    0));
                        }
                    } else {
                        break;
                    }
                }
                // Posts cleanupTask again after cleanupInterval, once the queue has been drained.
                manager.handler.postDelayed(manager.cleanupTask, manager.cleanupInterval);
                break;
            }
            case 18: {
                Runnable runnable = (Runnable) payload;
                // Runs the payload directly on the current thread.
                runnable.run();
                break;
            }
            case 19: {
                VideoAdPlayerProxy proxy = (VideoAdPlayerProxy) payload;
                PhenotypeFlag flag = PhenotypeFlag.INSTANCE;
                VideoAdPlayerApi api = proxy.api;
                ApiRegistrar registrar = api.registrar;
                // Same as the click case: when Dart calls are ignored, the flag receives an
                // ignore-calls-error failure instead of a release message.
                if (registrar.ignoreCallsToDart) {
                    zh.FailureValue failure = com.google.android.gms.internal.atv_ads_framework.a_2.u("ignore-calls-error",
                            "Calls to Dart are being ignored.", "");
                    flag.accept(new zh.ResultWrapper(failure));
                } else {
                    hh.Codec codec = registrar.getCodec();
                    hh.Messenger messenger = registrar.messenger;
                    new app.session.MessageChannel(messenger, "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.release", codec, null)
                            .send(zh.StdlibUtils.listOf(proxy),
                            new PlayerReplyCallback(flag, "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.release", 0));
                }
                break;
            }
            case 20: {
                pg.PendingReply reply = (pg.PendingReply) payload;
                // compute runs on this thread and its value goes to success; if compute throws,
                // the exception leaves run and success is not called.
                reply.result.success(reply.source.compute());
                break;
            }
            case 21: {
                ch.EngineLoader loader = (ch.EngineLoader) ((app.session.Holder) payload).target;
                loader.jni.prefetchDefaultFontManager();
                break;
            }
            case 22: {
                io.flutter.plugin.platform.s_2 controller = (io.flutter.plugin.platform.s_2) payload;
                controller.g(false);
                break;
            }
            default: {
                sg.ToastTask toastTask = (sg.ToastTask) payload;
                Toast toast = (Toast) toastTask.toast;
                // A null toast is skipped.
                if (toast != null) {
                    toast.show();
                }
                break;
            }
        }
    }
}
