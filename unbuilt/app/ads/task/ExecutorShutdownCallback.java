/*
 * Wraps a loader callback so the thread pool used for loading is shut down after the result is
 * delivered, whether loading succeeds or fails.
 */
package app.ads.task;

import java.util.concurrent.ThreadPoolExecutor;

import app.session.LoadedMetadata;

import callback.LoaderCallback;

/** Forwards the load result to a delegate, then shuts down the executor used for loading. */
public final class ExecutorShutdownCallback extends LoaderCallback {
   public final LoaderCallback delegate;
   public final ThreadPoolExecutor executor;

   public ExecutorShutdownCallback(LoaderCallback delegate, ThreadPoolExecutor executor) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onFailed(Throwable throwable) {
      // The finally block shuts the executor down even when the delegate throws, and the
      // delegate's exception still propagates.
      try {
         this.delegate.onFailed(throwable);
      } finally {
         executor.shutdown();
      }

   }

   @Override
   public final void onLoaded(LoadedMetadata metadata) {
      try {
         this.delegate.onLoaded(metadata);
      } finally {
         executor.shutdown();
      }

   }
}
