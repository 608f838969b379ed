package in.onwin.onwin.networks.RetrofitUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The second back end, for the api/... paths (payment, bidding). Its address is the system
 * property "onwin.base_url_2nd", ending in a slash.
 */
public class ApiClient2nd {

    /**
     * This is read once, at class load. Retrofit rejects a value without a trailing slash when
     * getInterface first builds.
     */
    public static final String BASE_URL = System.getProperty("onwin.base_url_2nd", "http://localhost:8080/");
    private static ApiInterface apiInterface;

    public static ApiInterface getInterface() {
        // This is its own instance, separate from ApiClient's, even when both properties name the
        // same host.
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
