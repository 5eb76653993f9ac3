package com.calderen;

import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Tests of guides, reservations, messages, cards and settings: logs in as LoginActivity does. */
public abstract class GuidesTestBase extends JobTestBase {

    /** Logs the user in at the mall server and stores what LoginActivity stores; returns the user bean JSON. */
    protected static JsonObject login(String phone, String password) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(mall.getBaseUrl() + "/service?interId=toc.tocLogin")
                    .openConnection();
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("{\"interId\":\"toc.tocLogin\",\"phoneNo\":\"" + phone + "\",\"password\":\"" + password + "\"}")
                        .getBytes(StandardCharsets.UTF_8));
            }
            String text;
            try (InputStream in = conn.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                text = s.useDelimiter("\\A").next();
            }
            JsonObject user = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("body");
            UserUtils.setToken(androidContext(), user.get("token").getAsString());
            UserUtils.setUid(androidContext(), user.get("id").getAsString());
            UserUtils.setUserBean(androidContext(), user.toString());
            return user;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
