package in.onwin.onwin.Helpers.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Google's APIs behind OAuthServerIntf. Their address is a setting: the system property
 * "onwin.google_api_url" (ending in a slash); the token calls resolve against it and the YouTube
 * calls against its youtube/v3/.
 */
public class OAuthServerClient {

    /**
     * Read once, when the class loads, so setting the property later has no effect. Retrofit
     * rejects a base that does not end in a slash.
     */
    public static final String BASE_URL = System.getProperty("onwin.google_api_url", "https://www.googleapis.com/");
    private static OAuthServerIntf tokenInterface;
    private static OAuthServerIntf youtubeInterface;

    /**
     * Built on the first call and reused for every later one.
     */
    public static OAuthServerIntf getTokenInterface() {
        if (tokenInterface == null) {
            tokenInterface = create(BASE_URL);
        }
        return tokenInterface;
    }

    public static OAuthServerIntf getYoutubeInterface() {
        if (youtubeInterface == null) {
            // Plain concatenation, so the base must end in a slash; the default gives its
            // youtube/v3/ path.
            youtubeInterface = create(BASE_URL + "youtube/v3/");
        }
        return youtubeInterface;
    }

    private static OAuthServerIntf create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OAuthServerIntf.class);
    }
}
