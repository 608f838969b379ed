package in.onwin.onwin.Utils;

import android.content.Context;

import org.json.JSONObject;

public class JSONParser {

    public JSONParser(Context context) {
    }

    public JSONObject makeHttpRequest(String url, String method, String params) {
        return null;
    }
}
