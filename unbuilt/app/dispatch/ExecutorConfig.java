/*
 * Bundles an executor, a store, a callback handler and a sink as final fields; DispatchRunnable's
 * case 0 reads the sink.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final Executor executor;

    public final b9.Store store;
    public final CallbackHandler callback;
    public final c9.Sink sink;

    public ExecutorConfig(Executor executor, b9.Store store, CallbackHandler callback, c9.Sink sink) {
        this.executor = executor;
        this.store = store;
        this.callback = callback;
        this.sink = sink;
    }
}
