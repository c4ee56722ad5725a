/*
 * Stand-in for Firebase Remote Config, which no registry here serves. The values the console
 * publishes come from stubs/firebase/data/remote_config.json on the class path; a test or the
 * start command may publish another value with setRemoteValue. fetchAndActivate makes the published
 * values the active ones, as the real service does after a fetch.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> published = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.json")) {
            JSONObject values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                published.put(key, values.getString(key));
            }
        } catch (Exception e) {
            throw new IllegalStateException("remote_config.json is missing or unreadable", e);
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setRemoteValue(String key, String value) {
        published.put(key, value);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(published);
        active.clear();
        active.putAll(published);
        return Tasks.forResult(changed);
    }

    /** The active value, or "" for a key that has none, like the real service. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
