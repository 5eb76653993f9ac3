/*
 * Stand-in for com.trioly.utils.GsonUtils (an outside utility that no registry serves).
 * Written from its callers in this tree: one shared Gson with default settings (nulls are left
 * out), and a test whether a text is a JSON object or array.
 */
package com.trioly.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * True when the text is one whole JSON object or array, e.g. "{\"type\":1}"; false for null,
     * plain words such as "connect", or broken JSON.
     */
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            JsonElement element = GSON.fromJson(reader, JsonElement.class);
            if (element == null || !(element.isJsonObject() || element.isJsonArray())) {
                return false;
            }
            // Anything after the value (other than white space) makes the text not JSON.
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (JsonParseException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }
}
