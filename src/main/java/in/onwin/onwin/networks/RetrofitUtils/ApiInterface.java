/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with one method per server call. Each
 * path is relative and is resolved against the base URL of the Retrofit instance that creates the
 * implementation. GET methods append their @Query values to the URL. @FormUrlEncoded POSTs send
 * their @Field values as a form body, and @Multipart POSTs send named parts and can carry a file.
 * Most calls return a raw JsonElement that callers parse themselves; a few return model classes
 * filled in by the converter. Each returned Call is not yet run: the caller must execute or
 * enqueue it, and can do so only once.
 */
package in.onwin.onwin.networks.RetrofitUtils;

import com.google.gson.JsonElement;

import in.onwin.onwin.Models.BidAndWinResponse;
import in.onwin.onwin.Models.BidResultModel;
import in.onwin.onwin.Models.DoBidResponse;
import in.onwin.onwin.Models.PaymentModeFlag;
import in.onwin.onwin.Models.PaytmCredentials;
import in.onwin.onwin.Models.PrimaryBannerResponse;
import in.onwin.onwin.Models.SecondaryBanner;
import in.onwin.onwin.Models.TransactionStatus;
import in.onwin.onwin.Models.top_spenders_models.TopSpendersModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Takes no parameters and returns the raw JSON, which the caller must walk itself.
     */
    @GET("countries")
    Call<JsonElement> countries();

    @GET("secondary_banners")
    Call<SecondaryBanner> getSecondaryBanners();

    @GET("primary_banners")
    Call<PrimaryBannerResponse> getPrimeryBanners();

    /**
     * Overloaded by the notifications(String) method below, which hits the same path with an "id"
     * query.
     */
    @GET("notifications")
    Call<JsonElement> notifications();


    /**
     * The path includes a script name; a relative path like this is appended to the base URL
     * rather than replacing it.
     */
    @FormUrlEncoded
    @POST("paytm/paytm_uc/transaction_status.php")
    Call<TransactionStatus> verifyTransaction(@Field("order_id") String order_id,
                                               @Field( "merchant_id" ) String merchant_id);

    @FormUrlEncoded
    @POST("purchase_membership")
    Call<JsonElement> purchase_membership(@Field("user_id") String user_id,
                                          @Field("plan_id") String plan_id,
                                          @Field("transaction_id") String transaction_id,
                                          @Field("play_coins") String play_coins,
                                          @Field("amount") String amount,
                                          @Field("status") String status,
                                          @Field("paymentId") String paymentId);

    /**
     * Fourteen form fields; a null argument such as an unused payout number is dropped from the
     * body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("redeem_product")
    Call<JsonElement> redeem_product(@Field("user_id") String user_id,
                                     @Field("product_id") String product_id,
                                     @Field("order_email") String order_email,
                                     @Field("order_phone") String order_phone,
                                     @Field("order_fullname") String order_fullname,
                                     @Field("order_country") String order_country,
                                     @Field("order_state") String order_state,
                                     @Field("order_city") String order_city,
                                     @Field("order_address_1") String order_address_1,
                                     @Field("order_address_2") String order_address_2,
                                     @Field("order_zipcode") String order_zipcode,
                                     @Field("google_pay_no") String google_pay_no,
                                     @Field("paytm_no") String paytm_no,
                                     @Field("upi_id") String upi_id);

    /**
     * Posts to "redeem_uc" even though the method is named getUcRedeem; "charactor_id" is the
     * exact key the server receives.
     */
    @FormUrlEncoded
    @POST("redeem_uc")
    Call<JsonElement> getUcRedeem(@Field("user_id") String user_id,
                                  @Field("product_id") String product_id,
                                  @Field("order_email") String order_email,
                                  @Field("order_phone") String order_phone,
                                  @Field("order_fullname") String order_fullname,
                                  @Field("charactor_id") String charactor_id);

    @GET("uc_products")
    Call<JsonElement> uc_products(@Query(value = "user_id") String user_id);

    @GET("products")
    Call<JsonElement> products(@Query(value = "user_id") String user_id);

    /**
     * The Java parameter id is sent under the key "user_id".
     */
    @GET("products_with_type")
    Call<JsonElement> get_product(@Query(value = "user_id") String id,
                              @Query(value = "type") String type);


    @GET("purchase_coins")
    Call<JsonElement> purchase_coins();


    @GET("purchase_coins_cc")
    Call<JsonElement> purchase_coins_ccAvenue();

    @GET("membership_plans")
    Call<JsonElement> membership_plans();

    /**
     * Uses the key "id" rather than "user_id"; the key names differ from endpoint to endpoint, so
     * each must match its annotation exactly.
     */
    @GET("membership_expire_on")
    Call<JsonElement> membership_expire_on(@Query(value = "id") String id);

    @FormUrlEncoded
    @POST("check_valid_membership")
    Call<JsonElement> check_valid_membership(@Field("user_id") String user_id,
                                             @Field("plan_id") String plan_id);

    @GET("user_room_detail")
    Call<JsonElement> user_room_detail(@Query(value = "id") String id);

    @GET("upcoming_events")
    Call<JsonElement> upcoming_events(@Query(value = "user_id") String id);

    @GET("past_events")
    Call<JsonElement> past_events(@Query(value = "user_id") String id);

    @GET("event_result")
    Call<JsonElement> event_result(@Query(value = "event_id") String event_id);

    @GET("event_participants")
    Call<JsonElement> event_participants(@Query(value = "id") String id);

    @GET("notifications")
    Call<JsonElement> notifications(@Query(value = "id") String id);

    @GET("faqs")
    Call<JsonElement> get_faq();

    @GET("states")
    Call<JsonElement> states(@Query(value = "country_id") String country_id);

    @GET("spin")
    Call<JsonElement> spin();

    @GET("top_players")
    Call<JsonElement> top_players();

    /**
     * Typed response: the converter maps the JSON body onto PaymentModeFlag, and a body that does
     * not match that class shows up as a failure in the callback.
     */
    @GET("api/payment/get_all_payment_gateways")
    Call<PaymentModeFlag> getPaymentFlag();

    @GET("api/payment/get_paytm_credentials")
    Call<PaytmCredentials> getPaytmCredentialsCall();

    /**
     * getBids and getBidResults below share the "api/bidding/" prefix, and both return typed
     * models.
     */
    @GET("api/bidding/today_bidding")
    Call<BidAndWinResponse> getBids();

    @GET("api/bidding/bidding_result")
    Call<BidResultModel> getBidResults();

    /**
     * Returns TopSpendersModel, while top_players above returns raw JSON.
     */
    @GET("top_spenders")
    Call<TopSpendersModel> top_spenders();

    @GET("user_wallet_history")
    Call<JsonElement> user_wallet_history(@Query(value = "id") String id);

    /**
     * The double is turned into text with its toString, so 5 is sent as "5.0". The parameter id is
     * sent as "bidding_product_id".
     */
    @FormUrlEncoded
    @POST("api/bidding/do_bidding")
    Call<DoBidResponse> doBidNow(@Field("bidder_id") String bidder_id,
                                 @Field("bidding_product_id") String id,
                                 @Field("bidding_number") double number);

    /**
     * The Java parameter bidder_id is sent under the key "user_id".
     */
    @GET("api/bidding/bidder_bids")
    Call<JsonElement> getBidderBid(@Query(value = "user_id") String bidder_id,
                                   @Query(value = "bidding_product_id") String bidding_product_id);


    /**
     * Username and password travel in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("user_login")
    Call<JsonElement> user_login(@Field("user_name") String user_name,
                                 @Field("password") String password);

    /**
     * The Java amount parameter is sent as "txn_amount"; order_id is also a field of
     * verifyTransaction above.
     */
    @FormUrlEncoded
    @POST("paytm/paytm_uc/transaction_token.php")
    Call<JsonElement> initiateTransactionApi(@Field("merchant_id") String merchant_id,
                                     @Field("order_id") String order_id,
                                     @Field("txn_amount") String amount,
                                     @Field("customer_id") String customer_id,
                                     @Field("callback_url") String callback_url
    );

    /**
     * Only the provider id and first name are sent; google_login and facebook_login differ only in
     * path and id key.
     */
    @FormUrlEncoded
    @POST("google_login")
    Call<JsonElement> google_login(@Field("google_id") String googleId,
                                 @Field("first_name") String first_name);

    @FormUrlEncoded
    @POST("facebook_login")
    Call<JsonElement> facebook_login(@Field("facebook_id") String facebookId,
                                     @Field("first_name") String first_name
    );

    /**
     * The image part carries no name in its annotation, so the caller must build it with
     * MultipartBody.Part.createFormData, which supplies the field name and file name. A null part,
     * such as no photo, is left out. Every other value must be wrapped in a RequestBody, even
     * plain text.
     */
    @Multipart
    @POST("user")
    Call<JsonElement> userRegister(@Part MultipartBody.Part image,
                                   @Part("phone") RequestBody phone,
                                   @Part("fcm_token") RequestBody fcm_token,
                                   @Part("first_name") RequestBody first_name,
                                   @Part("last_name") RequestBody last_name,
                                   @Part("email") RequestBody email,
                                   @Part("password") RequestBody password,
                                   @Part("pubg_name") RequestBody pubg_name,
                                   @Part("user_name") RequestBody user_name,
                                   @Part("country") RequestBody country,
                                   @Part("state") RequestBody state,
                                   @Part("refer_by") RequestBody refer_by,
                                   @Part("facebook_id") RequestBody facebook_id,
                                   @Part("google_id") RequestBody google_id, @Part("gmt_timezone") RequestBody gmt_timezone, @Part("charactor_id") RequestBody charactor_id

    );


    /**
     * Same multipart rules as userRegister; user_id is a part here, not a form field.
     */
    @Multipart
    @POST("update_user")
    Call<JsonElement> update_user(@Part MultipartBody.Part image,
                                  @Part("user_id") RequestBody user_id,
                                  @Part("first_name") RequestBody first_name,
                                  @Part("last_name") RequestBody last_name,
                                  @Part("pubg_name") RequestBody pubg_name,
                                  @Part("dob") RequestBody dob,
                                  @Part("gender") RequestBody gender,
                                  @Part("country") RequestBody country,
                                  @Part("state") RequestBody state
    );


    /**
     * Sends a push token, such as the one MyFirebaseInstanceIDService stores under "fcmID", for
     * the given user.
     */
    @FormUrlEncoded
    @POST("update_fcm")
    Call<JsonElement> update_fcm(@Field("user_id") String user_id,
                                 @Field("fcm_token") String fcm_token);


    /**
     * Pairs with reset_password below, which sends the received code as "my_otp".
     */
    @FormUrlEncoded
    @POST("send_otp")
    Call<JsonElement> send_otp(@Field("email") String email);


    /**
     * Sends the wheel number as a String.
     */
    @FormUrlEncoded
    @POST("spin_result")
    Call<JsonElement> spin_result(@Field("user_id") String user_id,
                                  @Field("spin_wheel_number") String spin_wheel_number);


    @FormUrlEncoded
    @POST("join_event")
    Call<JsonElement> join_event(@Field("user_id") String user_id,
                                 @Field("match_event_id") String match_event_id,
                                 @Field("pubg_name") String pubg_name);

    /**
     * do_read and delete_notification take the same two keys and differ only in path.
     */
    @FormUrlEncoded
    @POST("do_read")
    Call<JsonElement> do_read(@Field("user_id") String user_id,
                              @Field("notification_id") String notification_id);


    @FormUrlEncoded
    @POST("delete_notification")
    Call<JsonElement> delete_notification(@Field("user_id") String user_id,
                                          @Field("notification_id") String notification_id);

    @FormUrlEncoded
    @POST("do_spin")
    Call<JsonElement> do_spin(@Field("user_id") String user_id);

    /**
     * Seven form fields, all Strings; reward amounts for coins, gems and bonus points are sent
     * separately.
     */
    @FormUrlEncoded
    @POST("do_collect")
    Call<JsonElement> do_collect(@Field("user_id") String user_id,
                                 @Field("login_reward_id") String login_reward_id,
                                 @Field("get_type") String get_type,
                                 @Field("reward_date") String reward_date,
                                 @Field("reward_pay_coins") String reward_pay_coins,
                                 @Field("reward_pay_gems") String reward_pay_gems,
                                 @Field("reward_pay_bonus_points") String reward_pay_bonus_points
    );


    @FormUrlEncoded
    @POST("daily_login_rewards")
    Call<JsonElement> daily_login_rewards(@Field("user_id") String user_id);


    /**
     * The Java parameters paymentMethod and CHECKSUMHASH are sent as "p_method" and "checksum".
     */
    @FormUrlEncoded
    @POST("add_balance")
    Call<JsonElement> add_balance(@Field("user_id") String user_id,
                                  @Field("transaction_id") String transaction_id,
                                  @Field("play_coins") String play_coins,
                                  @Field("amount") String amount,
                                  @Field("status") String status,
                                  @Field("paymentId") String paymentId,
                                  @Field("p_method") String paymentMethod,
                                  @Field("checksum") String CHECKSUMHASH);


    /**
     * Same "user" path as userRegister, but as a GET with an "id" query instead of a multipart
     * POST.
     */
    @GET("user")
    Call<JsonElement> get_user(@Query(value = "id") String id);


    /**
     * The old password is sent along with the new one in the same form body.
     */
    @FormUrlEncoded
    @POST("change_password")
    Call<JsonElement> change_password(@Field("user_id") String user_id,
                                      @Field("old_password") String old_password,
                                      @Field("password") String password
    );


    /**
     * Takes the email used for send_otp, the new password and the received code.
     */
    @FormUrlEncoded
    @POST("reset_password")
    Call<JsonElement> reset_password(@Field("email") String email,
                                     @Field("password") String password,
                                     @Field("my_otp") String my_otp
    );
}
