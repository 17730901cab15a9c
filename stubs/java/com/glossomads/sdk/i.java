// Stand-in for the ad SDK's ad option store, a key to int map (outside code, not available).
package com.glossomads.sdk;

import java.util.HashMap;

public class i {
    private final HashMap<String, Integer> options = new HashMap<>();

    public void a(String key, int value) {
        options.put(key, value);
    }

    // An option never set reads as 0.
    public int a(String key) {
        Integer value = options.get(key);
        return value != null ? value : 0;
    }
}
