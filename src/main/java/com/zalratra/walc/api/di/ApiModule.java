package com.zalratra.walc.api.di;

import com.squareup.okhttp.OkHttpClient;
import com.zalratra.walc.api.di.interceptor.AuthInterceptor;
import com.zalratra.walc.api.service.FoursquareService;
import com.zalratra.walc.api.service.WalcService;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Builds the Retrofit services. Only the Walc service gets the token interceptor. Foursquare uses
 * its own host setting and sends its credentials as query parameters.
 */
public class ApiModule {

	private final String baseUrl;
	private final String token;
	private final String foursquareUrl;


	public ApiModule(String baseUrl, String token, String foursquareUrl) {
		this.baseUrl = baseUrl;
		this.token = token;
		this.foursquareUrl = foursquareUrl;
	}

	WalcService provideWalcService(final OkHttpClient client) {

        // The interceptor is added to a copy of client before Retrofit receives it, so every Walc
        // request goes through it and the shared client stays without it.
        OkHttpClient walcClient = client.clone();
        walcClient.interceptors().add(new AuthInterceptor(token));
        return new Retrofit.Builder()
                           .baseUrl(this.baseUrl)
                           .client(walcClient)
                           .addConverterFactory(GsonConverterFactory.create())
                           .build()
                           .create(WalcService.class);
    }

	FoursquareService provideFoursquareService(final OkHttpClient client) {
		return new Retrofit.Builder()
		                                       .baseUrl(foursquareUrl)
		                                       .client(client)
		                                       .addConverterFactory(GsonConverterFactory.create())
		                                       .build()
		                                       .create(FoursquareService.class);
	}
}
