package com.evnedor.news.local.contentaccess.samuser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The getUser answer: {"userData": {...}}, or no userData when the session names no user.
 */
public class SamGetUserResponse {
    private UserData userData;

    public static SamGetUserResponse fromJson(String json) throws JSONException {
        SamGetUserResponse response = new SamGetUserResponse();
        JSONObject user = new JSONObject(json).optJSONObject("userData");
        if (user != null) {
            response.userData = UserData.fromJson(user.toString());
        }
        return response;
    }

    public UserData getUserData() {
        return userData;
    }
}
