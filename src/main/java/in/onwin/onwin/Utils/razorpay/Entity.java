/*
 * Wraps a JSON object and reads attributes by key, turning the two timestamp keys into Date
 * objects and returning other values as stored.
 */
package in.onwin.onwin.Utils.razorpay;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Entity {

  private JSONObject modelJson;
  private final String CREATED_AT = "created_at";
  private final String CAPTURED_AT = "captured_at";

  Entity(JSONObject attributes) {
    modelJson = attributes;
  }

  @SuppressWarnings("unchecked")
  public <T> T get(String key) throws JSONException {
    if (!has(key)) {
      return null;
    }

    // These keys hold seconds, so they are multiplied by 1000 to get milliseconds: 1500 becomes
    // 1,500,000 ms.
    if (key.equals(CREATED_AT) || key.equals(CAPTURED_AT)) {
      return (T) new Date(modelJson.getLong(key) * 1000);
    }

    Object val = modelJson.get(key);

    if (val == null) {
      return null;
    }

    // This cast checks nothing; a mismatch with T surfaces as ClassCastException where the caller
    // assigns the result.
    return (T) val.getClass().cast(val);
  }


  public JSONObject toJson() {
    return modelJson;
  }

  public boolean has(String attributeName) {
    return modelJson.has(attributeName);
  }

  public String toString() {
    return modelJson.toString();
  }

}
