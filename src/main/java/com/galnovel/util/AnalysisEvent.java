package com.galnovel.util;

import org.json.JSONObject;

/**
 * @file com.galnovel.util.AnalysisEvent Wrap the JSONObject to create the key to check the object existing in set.
 */
public class AnalysisEvent extends JSONObject {

    /**
     * For we need check the object if it's in set. We wrap the JSONObject and create a String key as the paramter.
     * @param event The analysis event.
     * @return The key.
     */
    public String buildKey(AnalysisEvent event) {
        // Missing fields read as 0 or "". Parts join without separators, e.g. ts 12, et "a", sid 3
        // give "12a3".
        return event.optInt("ts") + event.optString("et")
                + event.optInt("sid");
    }

    @Override
    public boolean equals(Object o) {

        String leftKey = buildKey(this);
        // Precondition: o must be a non-null AnalysisEvent, or the cast or buildKey throws.
        String rightKey = buildKey((AnalysisEvent) o);
        return leftKey.equals(rightKey);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as buildKey, so events with equal fields hash alike for set
        // lookups.
        return  (Integer.valueOf(optInt("ts")) != null ? Integer.valueOf(optInt("ts")).hashCode() : 1)
                ^ (Integer.valueOf(optInt("sid")) != null ? Integer.valueOf(optInt("sid")).hashCode() : 1)
                ^ (optString("et") != null ? optString("et").hashCode() : 1);
    }
}
