package com.zalratra.walc.api.service;

import com.zalratra.walc.api.entities.foursquare.FourSquareSearchResult;
import com.zalratra.walc.api.entities.foursquare.request.Location;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface FoursquareService {

	/**
	 * All arguments become query parameters, including the client id and secret. location is sent as
	 * ll, and limit caps the number of results.
	 */
	@GET("v2/venues/search")
	Call<FourSquareSearchResult> searchVenues(@Query("ll") Location location, @Query("client_id") String clientId, @Query("client_secret") String clientSecret,
	                                          @Query("v") String version, @Query("categoryId") String categoryId,
	                                          @Query("radius") int radius, @Query("limit") int limit, @Query("intent") String intent);
}
