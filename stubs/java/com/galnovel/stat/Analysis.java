// Stand-in for the analytics SDK class com.galnovel.stat.Analysis (unpublished, not served by the
// registry): only the members this app calls. Nothing is sent anywhere.
package com.galnovel.stat;

import android.content.Context;

import com.galnovel.util.AnalysisLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps, in memory, the events tracked and the user identified last; tests read them through
 * {@link #getEvents()}, {@link #getDistinctId()} and {@link #getProfile()}.
 */
public class Analysis {

    private static final Analysis INSTANCE = new Analysis();

    private final List<JSONObject> events = new ArrayList<>();
    private String distinctId;
    private JSONObject profile;

    private Analysis() {
    }

    public static Analysis getInstance() {
        return INSTANCE;
    }

    /** Records {"event": eventName, "properties": properties}. */
    public synchronized void track(Context context, String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("properties", properties);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        events.add(event);
        AnalysisLog.verbose("track " + event);
    }

    public synchronized void identify(Context context, String distinctId, JSONObject profile) {
        this.distinctId = distinctId;
        this.profile = profile;
        AnalysisLog.verbose("identify " + distinctId);
    }

    /** Stand-in only, for tests: the tracked events, oldest first ({"event", "properties"}). */
    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    /** Stand-in only, for tests: the id given to identify last, or null. */
    public synchronized String getDistinctId() {
        return distinctId;
    }

    /** Stand-in only, for tests: the profile given to identify last, or null. */
    public synchronized JSONObject getProfile() {
        return profile;
    }
}
