/*
 * Loads series detail data in the background and delivers it to a caller-supplied action on the
 * main thread, but only when a non-null response arrives. execute runs requestSeries on an io
 * scheduler, which calls callSeriesData with the url, auth token and api key from Params.
 * notifyReady forwards the result.
 */
package com.talrebex.models.network.background.tasks;

import com.talrebex.models.data.appcms.api.AppCMSSeriesResponse;
import com.talrebex.models.network.rest.AppCMSShowDetailCall;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetAppCMSSeriesDetailAsyncTask {
    private static final String TAG = "SeriesDetailAsyncTask";

    private final AppCMSShowDetailCall call;
    private final Action1<AppCMSSeriesResponse> readyAction;

    public GetAppCMSSeriesDetailAsyncTask(AppCMSShowDetailCall call,
                                          Action1<AppCMSSeriesResponse> readyAction) {
        this.call = call;
        this.readyAction = readyAction;
    }

    private void notifyReady(AppCMSSeriesResponse appCMSSeriesResponse) {
        // A failed or skipped request yields null here, so on any failure readyAction is never
        // called and the caller gets no signal of the error.
        if (appCMSSeriesResponse != null && readyAction != null) {
            Observable.just(appCMSSeriesResponse)
                    .subscribe(readyAction);
        }
    }

    /**
     * onErrorResumeNext turns an error escaping the callable into an empty stream, which also
     * leaves readyAction uncalled.
     */
    public void execute(Params params) {
        Observable.fromCallable(() -> requestSeries(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this::notifyReady);
    }

    private AppCMSSeriesResponse requestSeries(Params params) {
        AppCMSSeriesResponse appCMSSeriesResponse = null;
        // Null params skip the request and return null, which notifyReady then drops.
        if (params != null) {
            try {
                appCMSSeriesResponse = call.callSeriesData(params.url, params.authToken, params.apiKey);
            } catch (Exception e) {
                // a failed request is reported as a null result
            }
        }
        return appCMSSeriesResponse;
    }

    public static class Params {

        public String url;
        public String authToken;
        public String apiKey;

        public static class Builder {
            /**
             * Every build call returns this one instance, so setter calls made after build change
             * a Params already returned.
             */
            private final Params params;

            public Builder() {
                this.params = new Params();
            }

            public Builder url(String url) {
                this.params.url = url;
                return this;
            }

            public Builder apiKey(String apiKey) {
                this.params.apiKey = apiKey;
                return this;
            }

            public Builder authToken(String authToken) {
                this.params.authToken = authToken;
                return this;
            }

            public Builder firebaseAppCheckToken(String firebaseAppCheckToken) {
                return this;
            }

            public Params build() {
                return this.params;
            }
        }
    }
}
