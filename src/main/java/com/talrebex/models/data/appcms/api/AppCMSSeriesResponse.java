package com.talrebex.models.data.appcms.api;

/** Body of the series detail reply, parsed by Gson. */
public class AppCMSSeriesResponse {
}
