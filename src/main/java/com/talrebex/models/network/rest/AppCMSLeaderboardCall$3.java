package com.talrebex.models.network.rest;

import com.talrebex.models.data.leaderboard.AdvanceStatsItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * Passes the response body to the action. The action receives null both for non-2xx replies, which
 * have no body, and for transport failures.
 */
class AppCMSLeaderboardCall$3 implements Callback<AdvanceStatsItem> {
    public final Action1 action;

    public AppCMSLeaderboardCall$3(Action1 action1) {
        this.action = action1;
    }

    @Override
    public void onResponse(Call<AdvanceStatsItem> call, Response<AdvanceStatsItem> response) {
        Observable.just(response.body())
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }

    @Override
    public void onFailure(Call<AdvanceStatsItem> call, Throwable t) {
        t.printStackTrace();
        Observable.just(null)
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }
}
