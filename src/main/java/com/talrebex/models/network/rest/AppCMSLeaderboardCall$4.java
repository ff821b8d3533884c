package com.talrebex.models.network.rest;

import com.talrebex.models.data.leaderboard.TeamPlayerImageData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * Passes the response body to the action. Non-2xx replies have a null body, so null reaches the
 * action for HTTP errors and transport failures alike.
 */
class AppCMSLeaderboardCall$4 implements Callback<TeamPlayerImageData> {
    public final Action1 action;

    public AppCMSLeaderboardCall$4(Action1 action1) {
        this.action = action1;
    }

    @Override
    public void onResponse(Call<TeamPlayerImageData> call, Response<TeamPlayerImageData> response) {
        Observable.just(response.body())
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }

    @Override
    public void onFailure(Call<TeamPlayerImageData> call, Throwable t) {
        t.printStackTrace();
        Observable.just(null)
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }
}
