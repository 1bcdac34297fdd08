package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.mobile.vioc.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase Remote Config: FirebaseRemoteConfig. Values come from three layers: the
 * active values (last activated fetch), then the defaults XML, then "". fetch() GETs
 * Constants.getServerUrl() + "remote-config", a flat JSON object of string values, and keeps the
 * result pending until activate(). When a fetch brings values that differ from the active ones,
 * the config update listeners are told which keys changed.
 */
public class FirebaseRemoteConfig {

    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");

    private static final int TIMEOUT_MILLIS = 15000;

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();

    private final Map<String, String> defaults = new HashMap<>();

    private Map<String, String> active = new HashMap<>();

    private Map<String, String> fetched;

    private long lastFetchMillis = -1;

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /**
     * One instance per default FirebaseApp.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            // The settings are only stored and nothing here reads them, so the fetch timeout stays
            // at 15 seconds, while the real SDK applies these settings to its fetches.
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with the entries of a defaultsMap XML resource:
     * &lt;defaultsMap&gt;&lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt;...&lt;/defaultsMap&gt;.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Map<String, String> parsed = parseDefaults(app.getApplicationContext().getResources().getXml(resourceId));
            synchronized (this) {
                defaults.clear();
                defaults.putAll(parsed);
            }
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            return Tasks.forException(e);
        }
    }

    private static Map<String, String> parseDefaults(XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        Map<String, String> result = new HashMap<>();
        try {
            String element = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                    if ("entry".equals(element)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(element)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(element)) {
                        value = parser.getText().trim();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && !key.isEmpty()) {
                        result.put(key, value == null ? "" : value);
                    }
                    element = null;
                }
            }
        } finally {
            parser.close();
        }
        return result;
    }

    /**
     * Within minimumFetchIntervalInSeconds of the last successful fetch, completes at once without
     * a network call. Otherwise downloads on a background thread; the task and the listeners are
     * completed on the main thread.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (this) {
            if (lastFetchMillis >= 0
                    && System.currentTimeMillis() - lastFetchMillis < minimumFetchIntervalInSeconds * 1000L) {
                source.setResult(null);
                return source.getTask();
            }
        }
        // The real SDK fetches the project's template from the Firebase backend, whereas this stub
        // reads a flat JSON object from the app's own server.
        String url = Constants.getServerUrl() + "remote-config";
        new Thread(() -> {
            try {
                Map<String, String> values = download(url);
                mainHandler.post(() -> onFetched(values, source));
            } catch (FirebaseRemoteConfigException e) {
                mainHandler.post(() -> {
                    source.setException(e);
                    for (ConfigUpdateListener listener : updateListeners) {
                        listener.onError(e);
                    }
                });
            }
        }, "remote-config-fetch").start();
        return source.getTask();
    }

    private void onFetched(Map<String, String> values, TaskCompletionSource<Void> source) {
        Set<String> changedKeys = new HashSet<>();
        synchronized (this) {
            fetched = values;
            lastFetchMillis = System.currentTimeMillis();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (!entry.getValue().equals(active.get(entry.getKey()))) {
                    changedKeys.add(entry.getKey());
                }
            }
            for (String key : active.keySet()) {
                if (!values.containsKey(key)) {
                    changedKeys.add(key);
                }
            }
        }
        source.setResult(null);
        // Listeners here hear only of this class's own fetches and fetch errors, whereas in the
        // real SDK adding one opens a realtime connection that fetches by itself when the template
        // changes and reports through it.
        if (!changedKeys.isEmpty()) {
            for (ConfigUpdateListener listener : updateListeners) {
                listener.onUpdate(new ConfigUpdate(changedKeys));
            }
        }
    }

    private static Map<String, String> download(String url) throws FirebaseRemoteConfigException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestProperty("Accept", "application/json");
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new FirebaseRemoteConfigException("Remote config fetch answered HTTP " + status, null,
                        FirebaseRemoteConfigException.Code.CONFIG_FETCH_FAILED);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    values.put(key, String.valueOf(value));
                }
            }
            return values;
        } catch (IOException e) {
            throw new FirebaseRemoteConfigException("Remote config fetch failed: " + e.getMessage(), e,
                    FirebaseRemoteConfigException.Code.CONFIG_FETCH_FAILED);
        } catch (JSONException e) {
            throw new FirebaseRemoteConfigException("Remote config answer is not a JSON object", e,
                    FirebaseRemoteConfigException.Code.CONFIG_PARSE_FAILED);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Makes the pending fetched values active. The result is true when there were pending values.
     */
    public Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null) {
                return Tasks.forResult(false);
            }
            active = new HashMap<>(fetched);
            fetched = null;
        }
        return Tasks.forResult(true);
    }

    /**
     * The active value, else the default, else "".
     */
    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // An active value that is not a boolean word gives false here, while the real SDK then
        // tries the default before falling back to false.
        return TRUE_VALUES.contains(getString(key).trim().toLowerCase(Locale.ROOT));
    }

    /**
     * The listener is told of keys changed by later fetches until the registration is removed.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }
}
