/*
 * Declares Retrofit endpoints for an OAuth 2 token exchange plus profile, subscription and Drive
 * file queries. Retrofit turns each method into an HTTP call relative to the base URL of the
 * Retrofit instance that builds it. The token calls send form-encoded fields and return raw JSON
 * for the caller to parse, while listFiles maps its body directly into GDriveFiles.
 */
package in.onwin.onwin.Helpers.retrofit;

import com.google.gson.JsonElement;

import in.onwin.onwin.Models.GDriveFiles;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OAuthServerIntf {
    /**
     * Swaps an authorization code for tokens. Both token methods post to the same path and differ
     * only in the fields they send.
     */
    @FormUrlEncoded
    @POST("oauth2/v4/token")
    Call<JsonElement> requestTokenForm(
            @Field("code") String code,
            @Field("client_id") String clientId,
            @Field("redirect_uri") String redirectUrl,
            @Field("grant_type") String grantType
    );

    /**
     * Posts to the same path as requestTokenForm, but sends a refresh token instead of a code and
     * leaves out redirect_uri.
     */
    @FormUrlEncoded
    @POST("oauth2/v4/token")
    Call<JsonElement> refreshTokenForm(
            @Field("refresh_token") String refreshToken,
            @Field("client_id") String clientId,
            @Field("grant_type") String grantType
    );

    /**
     * The access token goes as a query parameter, so it is part of the request URL.
     */
    @GET("me")
    Call<JsonElement> me(@Query("access_token") String accessToken, @Query("alt") String alt);

    @GET("userinfo")
    Call<JsonElement> userinfo(@Query("access_token") String accessToken, @Query("alt") String alt);


    @GET("subscriptions")
    Call<JsonElement> subscriptions(@Query("access_token") String accessToken,
                                    @Query("part") String part,
                                    @Query("mine") String mine,
                                    @Query("forChannelId") String channelId);

    /**
     * Takes no parameters, so any authorization has to come from the client this interface is
     * built with.
     */
    @GET("drive/v3/files")
    Call<GDriveFiles> listFiles();
}
