package app.http.connect;

import org.json.JSONException;
import org.json.JSONObject;

// reads a server's answer: {"success": rows affected, ...}; an empty or broken answer counts as 0 rows
public class JSONParser {

    String text;
    JSONObject json = new JSONObject();

    public JSONParser(String text) {
        this.text = text;
    }

    public void parse() {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            json = new JSONObject();
        }
    }

    public int getIntSuccess() {
        return json.optInt("success", 0);
    }

    public String getString(String key) {
        return json.optString(key, "");
    }
}
