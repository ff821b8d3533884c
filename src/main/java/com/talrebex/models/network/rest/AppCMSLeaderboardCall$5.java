package com.talrebex.models.network.rest;

import com.talrebex.models.data.leaderboard.SeasonStandings;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

/**
 * Passes the response list to the action. It is null for non-2xx replies and transport failures,
 * and it may also be empty, so callers must handle both.
 */
class AppCMSLeaderboardCall$5 implements Callback<List<SeasonStandings>> {
    public final Action1 action;

    public AppCMSLeaderboardCall$5(Action1 action1) {
        this.action = action1;
    }

    @Override
    public void onResponse(Call<List<SeasonStandings>> call, Response<List<SeasonStandings>> response) {
        Observable.just((List<SeasonStandings>) response.body())
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }

    @Override
    public void onFailure(Call<List<SeasonStandings>> call, Throwable t) {
        t.printStackTrace();
        Observable.just(null)
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(this.action);
    }
}
