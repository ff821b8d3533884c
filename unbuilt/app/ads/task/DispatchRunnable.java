/*
 * Packs a task kind and up to three argument objects into one Runnable, so that many unrelated
 * deferred actions can share a single class. The work happens in run, which switches on kind,
 * casts first, second and third to the types that branch expects, and performs one action. Those
 * actions include emoji font loading, fragment view transitions, player analytics and load-event
 * forwarding, ad view updates, socket writes, billing queries through reflection, login
 * completion, intent handling, and messages to a Flutter channel or event stream. A kind paired
 * with arguments of the wrong types fails with a ClassCastException when run is called.
 */
package app.ads.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.i1_2;
import androidx.fragment.app.n1_2;
import androidx.fragment.app.p1_2;
import androidx.fragment.app.v1_2;

import admedia.MediaItemInfo;

import adplayer.AdController;
import adplayer.AdEvent;
import adplayer.AdEventHandler;
import adplayer.AdInfo;
import adplayer.AdPlayerView;
import adplayer.AdTimerHelper;
import adplayer.SocketWriter;

import analytics.AnalyticsEventTime;
import analytics.AnalyticsSink;
import analytics.FormatChangedEvent;
import analytics.PeriodQueueTracker;
import analytics.PlayerAnalytics;

import app.service.bridge.AnalyticsBridge;
import app.service.bridge.DecoderEvaluation;
import app.service.bridge.PlayerEventRelay;
import app.service.bridge.PlayerImpl;
import app.service.bridge.SourceEventRelay;

import app.session.DartChannel;
import app.session.ListenerHolder;
import app.session.RendererListenerHolder;

import billing.BillingClientHolder;

import callback.LoaderCallback;

import channel.ChannelCodec;
import channel.StreamSink;

import collection.SharedElementMap;

import com.google.ads.interactivemedia.v3.impl.data.zzd;
import com.google.android.gms.internal.atv_ads_framework.x1_2;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.common.collect.d2_2;
import com.google.common.collect.n0_2;
import com.google.common.collect.s0_2;

import common.TrackFormat;

import crashguard.CrashGuard;

import dispatch.ErrorDispatcher;
import dispatch.ErrorListener;

import events.EventService;
import events.EventStreamHandler;

import f9.z0_2;

import fonts.FontProviders;

import iap.BillingClientWrapper;
import iap.BillingRestorer;
import iap.BillingVersion;
import iap.HistoryQueryCallback;
import iap.PurchaseHistoryQuery;
import iap.PurchaseKind;
import iap.QueryCompanion;
import iap.ReflectionHelper;
import iap.SkuDetailsHandler;
import iap.SkuDetailsQuery;

import imaads.ChannelReply;
import imaads.PigeonState;
import imaads.ProxyRegistrar;
import imaads.ResultCallback;
import imaads.VideoAdPlayerProxy;

import intents.IntentHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import legacyanalytics.LegacyAnalyticsSink;
import legacyanalytics.LegacyEventTime;
import legacyanalytics.LegacyFormatChangedEvent;
import legacyanalytics.LegacyPeriodQueueTracker;
import legacyanalytics.LegacyPlayerAnalytics;

import legacydecoder.LegacyDecoderEvaluation;

import legacydispatch.LegacyErrorDispatcher;
import legacydispatch.LegacyErrorListener;

import legacyplayer.LegacyFormat;
import legacyplayer.LegacyPlayer;
import legacyplayer.LegacyPlayerEventRelay;
import legacyplayer.LegacyPlayerImpl;
import legacyplayer.LegacySourceEventRelay;

import legacysource.LegacyPeriodId;
import legacysource.LegacySourceEventDispatcher;
import legacysource.LegacySourceLoadListener;

import legacyvideo.LegacyVideoEventDispatcher;
import legacyvideo.LegacyVideoRendererListener;

import login.LoginRequest;
import login.NativeLoginHandler;
import login.WebLoginHandler;

import proxy.ProxyInvocationHandler;

import query.QueryExecutor;

import result.CallError;
import result.Failure;

import sdk.RequestError;
import sdk.SdkException;
import sdk.ServiceException;

import source.LoadEventData;
import source.PeriodId;
import source.SourceEventDispatcher;
import source.SourceLoadListener;

import strings.StringConcat;

import support.ConstructorRef;

import tasks.TaskCompletion;

import u1.y0_2;

import video.VideoEvent;
import video.VideoEventDispatcher;
import video.VideoRendererListener;

/** Runs one of several deferred tasks, chosen by {@code kind}, on up to three captured values. */
public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch in run; it is final, so every call to run on this instance performs the
    * same action.
    */
   public final int kind;
   /**
    * The three argument slots carry different types for each kind; unused slots may be null, as
    * the third is for kinds 9 and 12.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Note the argument order: kind is the last parameter, although it is the first field.
    */
   public DispatchRunnable(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      // Each case returns right after its action, so the branches never fall through.
      switch (this.kind) {
         case 0: {
            // Kind 0 finds the emoji font configuration for the loader's context and starts
            // loading it on the given executor.
            EmojiFontLoader loader = (EmojiFontLoader) this.first;
            LoaderCallback callback = (LoaderCallback) this.second;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
            try {
               // A null configuration is turned into an exception so that the catch below reports
               // it to the callback and shuts the executor down.
               FontConfig config = FontProviders.createConfig(loader.context);
               if (config == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }
               FontMetadataLoader metadataLoader = (FontMetadataLoader) config.loader;
               // The executor is assigned while holding the metadata loader's own lock, so the
               // write is ordered with any other access guarded by that monitor.
               synchronized (metadataLoader.lock) {
                  metadataLoader.executor = executor;
               }
               // The wrapping callback shuts the executor down after the load either succeeds or
               // fails, so this branch only shuts it down itself when setup fails.
               config.loader.load(new ExecutorShutdownCallback(callback, executor));
            } catch (Throwable e) {
               callback.onFailed(e);
               executor.shutdown();
            }
            return;
         }
         case 1: {
            ViewGroup container = (ViewGroup) this.first;
            View view = (View) this.second;
            androidx.fragment.app.f_2 animationInfo = (androidx.fragment.app.f_2) this.third;
            // Kind 1 ends the container's pending transition for the view before the animation
            // info is handed on, so the container stops keeping the detached view around.
            container.endViewTransition(view);
            ((v1_2) animationInfo.c.G).c(animationInfo);
            return;
         }
         case 2: {
            v1_2 inOperation = (v1_2) this.first;
            v1_2 outOperation = (v1_2) this.second;
            androidx.fragment.app.o_2 controller = (androidx.fragment.app.o_2) this.third;
            f0_2 inFragment = inOperation.c;
            f0_2 outFragment = outOperation.c;
            SharedElementMap sharedElements = controller.n;
            n1_2 transitionImpl = i1_2.a;
            return;
         }
         case 3: {
            // Kind 3 passes the view and the last incoming epicenter rectangle to the static
            // p1_2.g helper.
            p1_2 impl = (p1_2) this.first;
            View view = (View) this.second;
            Rect lastInEpicenterRect = (Rect) this.third;
            p1_2.g(view, lastInEpicenterRect);
            return;
         }
         case 4: {
            AnalyticsBridge bridge = (AnalyticsBridge) this.first;
            n0_2 periodsBuilder = (n0_2) this.second;
            PeriodId readingPeriod = (PeriodId) this.third;
            // Kind 4 builds the media period queue and copies it into the analytics tracker before
            // refreshing the tracker against the player's current timeline.
            d2_2 queue = periodsBuilder.i();
            PlayerAnalytics collector = (PlayerAnalytics) bridge.collector;
            y0_2 player = collector.player;
            PeriodQueueTracker tracker = collector.queueTracker;
            tracker.queue = s0_2.z(queue);
            // The playing and reading periods are replaced only for a non-empty queue; for
            // example, queue [A, B] with reading period C sets playing to A and reading to C,
            // while an empty queue keeps both earlier values.
            if (!queue.isEmpty()) {
               tracker.playingPeriod = (PeriodId) queue.get(0);
               tracker.readingPeriod = readingPeriod;
            }
            // The current period is resolved from player, queue and periods only when the tracker
            // has none yet, so an existing value survives until update runs.
            if (tracker.currentPeriod == null) {
               tracker.currentPeriod = PeriodQueueTracker.resolve(player, tracker.queue, tracker.playingPeriod, tracker.timelinePeriod);
            }
            // The update runs last so it sees the queue and periods set above.
            tracker.update(((PlayerImpl) player).currentTimeline());
            return;
         }
         case 5: {
            d5_2 relayHolder = (d5_2) this.first;
            Pair pair = (Pair) this.second;
            Exception error = (Exception) this.third;
            // Kind 5 reports a media source error to analytics; the pair carries the window index
            // first and the period id second.
            AnalyticsSink analytics = ((SourceEventRelay) relayHolder.I).analytics;
            // Unboxing the Integer throws a NullPointerException if the pair has no window index.
            int windowIndex = (Integer) pair.first;
            PeriodId periodId = (PeriodId) pair.second;
            ((PlayerAnalytics) analytics).onSourceError(windowIndex, periodId, error);
            return;
         }
         case 6: {
            ListenerHolder holder = (ListenerHolder) this.first;
            TrackFormat format = (TrackFormat) this.second;
            DecoderEvaluation evaluation = (DecoderEvaluation) this.third;
            PlayerEventRelay relay = (PlayerEventRelay) holder.target;
            PlayerImpl player = relay.player;
            PlayerAnalytics analytics = (PlayerAnalytics) player.analytics;
            // Kind 6 creates one event time and uses it both as the sendEvent time and inside the
            // format-changed event, so the two carry the same timestamp.
            AnalyticsEventTime eventTime = analytics.createEventTime();
            analytics.sendEvent(eventTime, 1009, new FormatChangedEvent(eventTime, format, evaluation, 1));
            return;
         }
         case 7: {
            ErrorDispatcher dispatcher = (ErrorDispatcher) this.first;
            ErrorListener listener = (ErrorListener) this.second;
            Exception error = (Exception) this.third;
            // Kind 7 forwards the error to the listener with the window index and period id that
            // the dispatcher holds.
            listener.onError(dispatcher.windowIndex, dispatcher.periodId, error);
            return;
         }
         case 8: {
            AdEventHandler handler = (AdEventHandler) this.first;
            String action = (String) this.second;
            AdEvent event = (AdEvent) this.third;
            // Kind 8 records the ad action on the timer helper first, then updates the ad player
            // view.
            AdTimerHelper timerHelper = (AdTimerHelper) handler.host.timerHelper;
            timerHelper.action = action;
            AdInfo ad = event.getAd();
            AdPlayerView view = timerHelper.view;
            // Only a non-null ad is stored under its ad index and marks the view as changed; with
            // a null ad the view is still refreshed.
            if (ad != null) {
               AdController controller = view.controller;
               int adIndex = event.getAdIndex();
               controller.adState.adsByIndex.put(adIndex, ad);
               view.adChanged = true;
            }
            // The refresh runs in both cases so the view reflects the new action.
            view.refresh();
            return;
         }
         case 9: {
            SocketWriter writer = (SocketWriter) this.first;
            byte[] buffer = (byte[]) this.second;
            try {
               // Kind 9 writes the whole buffer to the socket output; an exception from the write
               // is caught here and never rethrown from run.
               writer.output.write(buffer);
            } catch (Exception e) {
               if (!writer.connection.closed) {
                  writer.connection.logger.getClass();
               }
            }
            return;
         }
         case 10: {
            SourceEventDispatcher dispatcher = (SourceEventDispatcher) this.first;
            SourceLoadListener listener = (SourceLoadListener) this.second;
            LoadEventData loadEvent = (LoadEventData) this.third;
            // Kind 10 forwards a load event to the listener together with the dispatcher's window
            // index and period id.
            listener.onLoadEvent(dispatcher.windowIndex, dispatcher.periodId, loadEvent);
            return;
         }
         case 12: {
            VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.first;
            VideoEvent event = (VideoEvent) this.second;
            // Kind 12 only dispatches the event it was given; the dispatcher argument is cast but
            // otherwise unused.
            event.dispatch();
            return;
         }
         case 13: {
            RendererListenerHolder holder = (RendererListenerHolder) this.first;
            TrackFormat format = (TrackFormat) this.second;
            DecoderEvaluation evaluation = (DecoderEvaluation) this.third;
            VideoRendererListener rendererListener = (VideoRendererListener) holder.listener;
            PlayerImpl player = ((PlayerEventRelay) rendererListener).player;
            // Kind 13 stores the new video format on the player before the analytics event is
            // sent, so the player's video format already matches the event.
            player.videoFormat = format;
            PlayerAnalytics analytics = (PlayerAnalytics) player.analytics;
            AnalyticsEventTime eventTime = analytics.createEventTime();
            analytics.sendEvent(eventTime, 1017, new FormatChangedEvent(eventTime, format, evaluation, 0));
            return;
         }
         case 14: {
            QueryExecutor executor = (QueryExecutor) this.first;
            String sql = (String) this.second;
            List inputArguments = (List) this.third;
            throw null;
         }
         case 15: {
            BillingClientHolder holder = (BillingClientHolder) this.first;
            BillingVersion billingVersion = (BillingVersion) this.second;
            Context context = (Context) this.third;
            BillingRestorer restorer = BillingRestorer.INSTANCE;
            // Kind 15 queries subscription purchases only while crash guarding for BillingRestorer
            // is not disabled; any Throwable is reported to the guard instead of escaping run.
            if (!CrashGuard.isDisabled(BillingRestorer.class)) {
               try {
                  ((BillingClientWrapper) holder.client).queryPurchases(PurchaseKind.SUBS, new HistoryQueryCallback(billingVersion, context, 1));
               } catch (Throwable e) {
                  CrashGuard.report(BillingRestorer.class, e);
               }
            }
            return;
         }
         case 16: {
            SkuDetailsQuery query = (SkuDetailsQuery) this.first;
            PurchaseKind productType = (PurchaseKind) this.second;
            Runnable completionHandler = (Runnable) this.third;
            ConstructorRef listenerConstructor = SkuDetailsQuery.listenerConstructor;
            // Kind 16 asks the billing client for product details through reflection, guarded like
            // kind 15.
            if (!CrashGuard.isDisabled(SkuDetailsQuery.class)) {
               try {
                  Class listenerClass = query.listenerClass;
                  // The listener is a dynamic proxy implementing the client's listener interface;
                  // each call on it is routed to a SkuDetailsHandler holding the query, product
                  // type and completion handler.
                  Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass},
                        new SkuDetailsHandler(query, productType, completionHandler));
                  Class clientClass = query.clientClass;
                  Method queryMethod = query.queryMethod;
                  Object client = null;
                  // Reading the client is guarded separately; if that guard is disabled or the
                  // read throws, client stays null and the reflective call below still runs with a
                  // null receiver.
                  if (!CrashGuard.isDisabled(query)) {
                     try {
                        client = query.client;
                     } catch (Throwable e) {
                        CrashGuard.report(query, e);
                     }
                  }
                  // The product type is passed by its typeName string, followed by the proxy
                  // listener.
                  ReflectionHelper.invoke(clientClass, queryMethod, client, productType.typeName, listener);
               } catch (Throwable e) {
                  // Any failure in building the proxy or invoking the method is reported under the
                  // SkuDetailsQuery class rather than the instance.
                  CrashGuard.report(SkuDetailsQuery.class, e);
               }
            }
            return;
         }
         case 17: {
            PurchaseHistoryQuery query = (PurchaseHistoryQuery) this.first;
            PurchaseKind productType = (PurchaseKind) this.second;
            Runnable completionHandler = (Runnable) this.third;
            QueryCompanion companion = PurchaseHistoryQuery.companion;
            // Kind 17 mirrors kind 16 for purchase history, with a generic invocation handler that
            // receives the product type and completion handler as an argument array.
            if (!CrashGuard.isDisabled(PurchaseHistoryQuery.class)) {
               try {
                  Class listenerClass = query.listenerClass;
                  Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass},
                        new ProxyInvocationHandler(query, new Object[]{productType, completionHandler}));
                  Class clientClass = query.clientClass;
                  Method queryMethod = query.queryMethod;
                  Object client = null;
                  if (!CrashGuard.isDisabled(query)) {
                     try {
                        client = query.client;
                     } catch (Throwable e) {
                        CrashGuard.report(query, e);
                     }
                  }
                  // The type argument comes from query.typeArgument instead of the product type's
                  // typeName as in kind 16.
                  ReflectionHelper.invoke(clientClass, queryMethod, client, query.typeArgument(productType), listener);
               } catch (Throwable e) {
                  CrashGuard.report(PurchaseHistoryQuery.class, e);
               }
            }
            return;
         }
         case 18: {
            WebLoginHandler handler = (WebLoginHandler) this.first;
            LoginRequest request = (LoginRequest) this.second;
            Bundle values = (Bundle) this.third;
            try {
               // Kind 18 validates the returned values before completing; if validation throws an
               // SdkException, the request completes with null values and that exception.
               handler.validate(values, request);
               handler.complete(request, values, null);
            } catch (SdkException e) {
               handler.complete(request, null, e);
            }
            return;
         }
         case 19: {
            NativeLoginHandler handler = (NativeLoginHandler) this.first;
            LoginRequest request = (LoginRequest) this.second;
            Bundle extras = (Bundle) this.third;
            try {
               // Kind 19 validates the extras and reports success, or sends failure details to
               // onFailure.
               handler.validate(extras, request);
               handler.onSuccess(extras, request);
            } catch (ServiceException e) {
               RequestError error = e.error;
               // The numeric error code is passed as a string through String.valueOf.
               handler.onFailure(request, error.errorType, error.getErrorMessage(), String.valueOf(error.errorCode));
            } catch (SdkException e) {
               handler.onFailure(request, null, e.getMessage(), null);
            }
            return;
         }
         case 20: {
            z0_2 bridge = (z0_2) this.first;
            n0_2 periodsBuilder = (n0_2) this.second;
            LegacyPeriodId readingPeriod = (LegacyPeriodId) this.third;
            // Kind 20 repeats kind 4 with the legacy player, tracker and period types, and follows
            // the same empty-queue and unset-current-period rules.
            d2_2 queue = periodsBuilder.i();
            LegacyPlayerAnalytics collector = (LegacyPlayerAnalytics) bridge.collector;
            LegacyPlayer player = collector.player;
            LegacyPeriodQueueTracker tracker = collector.queueTracker;
            tracker.queue = s0_2.z(queue);
            if (!queue.isEmpty()) {
               tracker.playingPeriod = (LegacyPeriodId) queue.get(0);
               tracker.readingPeriod = readingPeriod;
            }
            if (tracker.currentPeriod == null) {
               tracker.currentPeriod = LegacyPeriodQueueTracker.resolve(player, tracker.queue, tracker.playingPeriod, tracker.timelinePeriod);
            }
            tracker.update(player.currentTimeline());
            return;
         }
         case 21: {
            ListenerHolder holder = (ListenerHolder) this.first;
            Pair pair = (Pair) this.second;
            Exception error = (Exception) this.third;
            // Kind 21 repeats kind 5 for the legacy relay; the pair again holds the window index
            // and then the period id.
            LegacyAnalyticsSink analytics = ((LegacySourceEventRelay) holder.target).analytics;
            int windowIndex = (Integer) pair.first;
            LegacyPeriodId periodId = (LegacyPeriodId) pair.second;
            ((LegacyPlayerAnalytics) analytics).onSourceError(windowIndex, periodId, error);
            return;
         }
         case 22: {
            x1_2 holder = (x1_2) this.first;
            LegacyFormat format = (LegacyFormat) this.second;
            LegacyDecoderEvaluation evaluation = (LegacyDecoderEvaluation) this.third;
            LegacyPlayerEventRelay relay = (LegacyPlayerEventRelay) holder.I;
            LegacyPlayerImpl player = relay.player;
            LegacyPlayerAnalytics analytics = (LegacyPlayerAnalytics) player.analytics;
            // Kind 22 repeats kind 6 with the legacy analytics types, sharing one event time
            // between the call and the event.
            LegacyEventTime eventTime = analytics.createEventTime();
            analytics.sendEvent(eventTime, 1009, new LegacyFormatChangedEvent(eventTime, format, evaluation, 0));
            return;
         }
         case 23: {
            LegacyErrorDispatcher dispatcher = (LegacyErrorDispatcher) this.first;
            LegacyErrorListener listener = (LegacyErrorListener) this.second;
            Exception error = (Exception) this.third;
            // Kind 23 repeats kind 7 for the legacy error dispatcher.
            listener.onError(dispatcher.windowIndex, dispatcher.periodId, error);
            return;
         }
         case 24: {
            LegacySourceEventDispatcher dispatcher = (LegacySourceEventDispatcher) this.first;
            LegacySourceLoadListener listener = (LegacySourceLoadListener) this.second;
            LoadEventData loadEvent = (LoadEventData) this.third;
            // Kind 24 repeats kind 10 for the legacy source dispatcher.
            listener.onLoadEvent(dispatcher.windowIndex, dispatcher.periodId, loadEvent);
            return;
         }
         case 25: {
            LegacyVideoEventDispatcher dispatcher = (LegacyVideoEventDispatcher) this.first;
            LegacyFormat format = (LegacyFormat) this.second;
            LegacyDecoderEvaluation evaluation = (LegacyDecoderEvaluation) this.third;
            LegacyVideoRendererListener rendererListener = (LegacyVideoRendererListener) dispatcher.listener;
            LegacyPlayerImpl player = ((LegacyPlayerEventRelay) rendererListener).player;
            // Kind 25 repeats kind 13 for legacy types, storing the video format on the player
            // before sending the analytics event.
            player.videoFormat = format;
            LegacyPlayerAnalytics analytics = (LegacyPlayerAnalytics) player.analytics;
            LegacyEventTime eventTime = analytics.createEventTime();
            analytics.sendEvent(eventTime, 1017, new LegacyFormatChangedEvent(eventTime, format, evaluation, 1));
            return;
         }
         case 26: {
            IntentHandler intentResolver = (IntentHandler) this.first;
            Intent intent = (Intent) this.second;
            TaskCompletion future = (TaskCompletion) this.third;
            try {
               // Kind 26 handles the intent, and the finally block completes the task with a null
               // result even if handleIntent throws; that exception still propagates out of run
               // afterwards.
               intentResolver.handleIntent(intent);
            } finally {
               future.setResult(null);
            }
            return;
         }
         case 27: {
            VideoAdPlayerProxy playerProxy = (VideoAdPlayerProxy) this.first;
            MediaItemInfo adMediaInfo = (MediaItemInfo) this.second;
            zzd adPodInfo = (zzd) this.third;
            // Kind 27 sends a load-ad call to Dart; the no-op callback means the reply or failure
            // is not acted on here.
            ResultCallback callback = ResultCallback.NO_OP;
            ProxyRegistrar registrar = playerProxy.registrar;
            PigeonState state = registrar.state;
            // While calls are being ignored, nothing is sent on the channel and the callback gets
            // a Failure at once.
            if (state.ignoreCalls) {
               CallError error = com.google.android.gms.internal.atv_ads_framework.a_2.u("ignore-calls-error",
                     "Calls to Dart are being ignored.", "");
               callback.invoke(new Failure(error));
            } else {
               // The message is built from the proxy, the media info and the pod info, and goes
               // out on the named VideoAdPlayer.loadAd channel with the state's messenger and
               // codec.
               ChannelCodec codec = state.getCodec();
               new DartChannel(state.messenger, "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.loadAd", codec, null)
                     .send(zh.a_2.V(playerProxy, adMediaInfo, adPodInfo),
                     new ChannelReply(callback, "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.loadAd", 1));
            }
            return;
         }
         case 28: {
            EventStreamHandler handler = (EventStreamHandler) this.first;
            String logMessage = (String) this.second;
            // Kind 28 reports an error on the event stream only when a sink is attached; with a
            // null sink the message is dropped. The error code is the handler's name followed by
            // "Error", and the third value is passed as details.
            StreamSink sink = handler.sink;
            if (sink != null) {
               sink.error(StringConcat.of(new StringBuilder(), handler.name, "Error"), logMessage, this.third);
            }
            return;
         }
         default: {
            // Kind 11, and any kind not listed above, lands here and sends an event map to the
            // handler's stream.
            EventStreamHandler handler = (EventStreamHandler) this.first;
            String eventId = (String) this.second;
            EventService service = (EventService) this.third;
            StreamSink sink = handler.sink;
            if (sink != null) {
               // The map always has the "id" key; the "service" key is added only for a non-null
               // service, holding its description with the "service." prefix.
               HashMap map = new HashMap<>();
               map.put("id", eventId);
               if (service != null) {
                  map.put("service", service.describe("service."));
               }
               sink.success(map);
            }
            return;
         }
      }
   }
}
