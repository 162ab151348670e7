/*
 * A fluent builder: each put returns the same object, and toJSONObject hands out the live
 * JSONObject rather than a copy, so later puts still change what it returned.
 */
package com.dalrolia.itc.its.utils;

import org.json.JSONException;
import org.json.JSONObject;

/** The properties of one tracked event, as text; a null value leaves the key out. */
public class ItsTrackingProperty {
    private final JSONObject properties = new JSONObject();

    public ItsTrackingProperty put(String key, String value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSONObject toJSONObject() {
        return properties;
    }
}
