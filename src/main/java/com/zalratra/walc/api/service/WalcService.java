/*
 * Retrofit interface for the Walc API: one POST that sends a DirectionsRequest as the body and
 * reads a DirectionsResponse, and two PUTs that vote on a tactic place by its id.
 */
package com.zalratra.walc.api.service;

import com.zalratra.walc.api.entities.DirectionsRequest;
import com.zalratra.walc.api.entities.DirectionsResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface WalcService {

	@POST("directions/")
	Call<DirectionsResponse> getDirections(@Body DirectionsRequest directionsRequest);

	@PUT("tactics/places/{tacticPlaceId}/upvote")
	Call<Object> upvote(@Path("tacticPlaceId") String tacticPlaceId);

	@PUT("tactics/places/{tacticPlaceId}/downvote")
	Call<Object> downvote(@Path("tacticPlaceId") String tacticPlaceId);
}
