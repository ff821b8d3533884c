package com.talrebex.models.network.rest;

import com.talrebex.models.data.appcms.ui.main.DeleteAccountDetails;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/** The delete-account details endpoint: a GET of the full URL given, with the headers given. */
public interface DeleteAccountDetailsRest {
    @GET
    Call<DeleteAccountDetails> get(@Url String url, @HeaderMap Map<String, String> authHeaders);
}
