/*
 * Fetches account-deletion details off the main thread and hands them to a caller-supplied action
 * on the main thread. execute runs requestDetails on an io scheduler, where the injected call is
 * made with the values from Params. notifyReady then passes the result to readyAction, including a
 * null result. Params is filled through its nested Builder before execute is called.
 */
package com.talrebex.models.network.background.tasks;

import android.content.Context;

import com.talrebex.models.data.appcms.ui.main.DeleteAccountDetails;
import com.talrebex.models.network.rest.DeleteAccountDetailsCall;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DeleteAccountDetailsAsyncTask {
    private static final String TAG = "DeleteAccountDetailsAsyncTask";

    private final DeleteAccountDetailsCall call;
    private final Action1<DeleteAccountDetails> readyAction;

    public DeleteAccountDetailsAsyncTask(DeleteAccountDetailsCall call,
                                         Action1<DeleteAccountDetails> readyAction) {
        this.call = call;
        this.readyAction = readyAction;
    }
    /**
     * Any exception inside requestDetails becomes a null result, so the action still runs, with
     * null. onErrorResumeNext only matters if an error escapes the callable; it then ends the
     * stream with no item and the action is skipped.
     */
    public void execute(Params params) {
        Observable.fromCallable(
                        () -> requestDetails(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(details -> notifyReady(details));
    }
    private DeleteAccountDetails requestDetails(Params params) {
        DeleteAccountDetails deleteAccountDetails = null;
        // With null params no request is made and null is returned.
        if (params != null) {
            try {
                deleteAccountDetails = call.call(
                        params.context,
                        params.url,
                        params.apiKey,
                        params.authToken);
            } catch (Exception e) {
                // a failed request is reported as a null result
            }
        }
        return deleteAccountDetails;
    }
    private void notifyReady(DeleteAccountDetails deleteAccountDetails) {
            // There is no null check here, unlike in the series task, so readyAction must accept
            // null.
            Observable.just(deleteAccountDetails)
                    .subscribe(readyAction);
    }
    public static class Params {
        public String url;
        public String apiKey;
        public String authToken;
        public Context context;
        public static class Builder {
            /**
             * build returns this same instance rather than a copy, so setter calls made after
             * build still change the Params already handed out; xapiKey fills apiKey.
             */
            public final Params params;
            public Builder() {
                this.params = new Params();
            }
            public Builder url(String url) {
                this.params.url = url;
                return this;
            }
            public Builder xapiKey(String key) {
                this.params.apiKey = key;
                return this;
            }
            public Builder authToken(String authToken) {
                this.params.authToken = authToken;
                return this;
            }
            public Builder context(Context context){
                this.params.context = context;
                return this;
            }
            public Params build() {
                return this.params;
            }
        }
    }
}
