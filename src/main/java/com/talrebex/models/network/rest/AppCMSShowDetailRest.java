package com.talrebex.models.network.rest;

import com.talrebex.models.data.appcms.api.AppCMSSeriesResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/** The series detail endpoint: a GET of the full URL given, with the headers given. */
public interface AppCMSShowDetailRest {
    @GET
    Call<AppCMSSeriesResponse> getSeriesData(@Url String url, @HeaderMap Map<String, String> authHeaders);
}
