package in.onwin.onwin.networks.RetrofitUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's own back end. Its address is a setting: the system property "onwin.base_url" (the
 * API, ending in a slash); the server's scripts such as paytm/... live under BASE_URL_SECOND, the
 * same host without the trailing slash.
 */
public class ApiClient {

    public static final String BASE_URL = System.getProperty("onwin.base_url", "http://localhost:8080/");
    public static final String BASE_URL_SECOND = BASE_URL.replaceAll("/+$", "");
    private static ApiInterface apiInterface;

    public static ApiInterface getInterface() {
        // The interface is built on first use and shared after that. Retrofit throws if the base
        // URL lacks its trailing slash.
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
