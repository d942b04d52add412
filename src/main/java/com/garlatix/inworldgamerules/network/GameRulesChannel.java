/*
 * Defines the text format on the mod's payload channel. Each message has a one-character type, a
 * protocol digit, and then an optional JSON object mapping rule names to string values. The
 * builder methods produce these strings, matches checks the type and protocol, body strips the
 * two-character header, and encode and decode convert maps through Gson.
 */
package com.garlatix.inworldgamerules.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import net.minecraft.class_2960;

public final class GameRulesChannel {

    public static final class_2960 ID = new class_2960("inworldgamerules:gamerules");

    /**
     * Written as the second character of every message and checked by matches.
     */
    public static final int PROTOCOL = 1;

    public static final char REQUEST = 'R';

    public static final char VALUES = 'V';

    public static final char SET = 'S';

    /**
     * Upper bound in bytes that both packet handlers compare against readableBytes before reading.
     */
    public static final int MAX_PAYLOAD = 65536;

    private static final Gson GSON = new Gson();
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {}.getType();

    private GameRulesChannel() {}

    public static String request() {
        return "" + REQUEST + PROTOCOL;
    }

    public static String values(Map<String, String> values) {
        return "" + VALUES + PROTOCOL + encode(values);
    }

    public static String set(Map<String, String> changed) {
        return "" + SET + PROTOCOL + encode(changed);
    }

    public static boolean matches(String data, char type) {
        // For example, "V1{...}" matches VALUES, while "V2" or a lone "V" does not.
        return data != null && data.length() >= 2 && data.charAt(0) == type
                && Character.getNumericValue(data.charAt(1)) == PROTOCOL;
    }

    public static String body(String data) {
        // A bare header such as "R1" yields "{}", which decode turns into an empty map.
        return data.length() <= 2 ? "{}" : data.substring(2);
    }

    public static String encode(Map<String, String> values) {
        return GSON.toJson(values);
    }

    public static Map<String, String> decode(String json) {
        try {
            Map<String, String> parsed = GSON.fromJson(json, MAP_TYPE);
            // Null results and parse failures both become an empty immutable map, so callers never
            // receive null.
            return parsed == null ? Map.of() : parsed;
        } catch (Exception malformed) {
            return Map.of();
        }
    }
}
