package com.talrebex.models.network.rest;

import com.talrebex.models.data.leaderboard.LeaderBoardItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * Passes the response body to the action. Retrofit gives a null body for non-2xx replies, so the
 * action sees null for both HTTP errors and transport failures.
 */
class AppCMSLeaderboardCall$1 implements Callback<LeaderBoardItem> {
    public final Action1 action;

    public AppCMSLeaderboardCall$1(Action1 action1) {
        this.action = action1;
    }

    @Override
    public void onResponse(Call<LeaderBoardItem> call, Response<LeaderBoardItem> response) {
        Observable.just(response.body())
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }

    @Override
    public void onFailure(Call<LeaderBoardItem> call, Throwable t) {
        t.printStackTrace();
        Observable.just(null)
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }
}
