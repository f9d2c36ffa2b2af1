package com.zalratra.walc.api.di;

import com.d.a.af;
import com.zalratra.walc.api.di.interceptor.AuthInterceptor;
import com.zalratra.walc.api.service.FoursquareService;
import com.zalratra.walc.api.service.WalcService;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Builds the Retrofit services. Only the Walc service gets the token interceptor. Foursquare uses
 * a fixed host and sends its credentials as query parameters.
 */
public class ApiModule {

	private final String baseUrl;
	private final String token;


	public ApiModule(String baseUrl, String token) {
		this.baseUrl = baseUrl;
		this.token = token;
	}

	WalcService provideWalcService(final af client) {

        // The interceptor is added to client before Retrofit receives it, so every Walc request
        // goes through it.
        client.u().add(new AuthInterceptor(token));
        return new Retrofit.Builder()
                           .baseUrl(this.baseUrl)
                           .client(client)
                           .addConverterFactory(GsonConverterFactory.create())
                           .build()
                           .create(WalcService.class);
    }

	FoursquareService provideFoursquareService(final af client) {
		return new Retrofit.Builder()
		                                       .baseUrl("https://api.foursquare.com")
		                                       .client(client)
		                                       .addConverterFactory(GsonConverterFactory.create())
		                                       .build()
		                                       .create(FoursquareService.class);
	}
}
