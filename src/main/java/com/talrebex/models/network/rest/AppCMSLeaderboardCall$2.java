package com.talrebex.models.network.rest;

import com.talrebex.models.data.leaderboard.AdvanceStatsItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * Passes on the response body, which Retrofit leaves null for non-2xx replies. The action
 * therefore gets null on HTTP errors as well as on transport failures.
 */
class AppCMSLeaderboardCall$2 implements Callback<AdvanceStatsItem> {
    public final Action1 action;

    public AppCMSLeaderboardCall$2(Action1 action1) {
        this.action = action1;
    }

    @Override
    public void onFailure(Call<AdvanceStatsItem> call, Throwable t) {
        t.printStackTrace();
        Observable.just(null)
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }

    @Override
    public void onResponse(Call<AdvanceStatsItem> call, Response<AdvanceStatsItem> response) {
        Observable.just(response.body())
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }
}
