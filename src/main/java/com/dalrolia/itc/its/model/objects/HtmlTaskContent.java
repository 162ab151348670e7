/*
 * Built from the task content JSON but keeps nothing, so any object, even an empty one, is
 * accepted.
 */
package com.dalrolia.itc.its.model.objects;

import com.dalrolia.itc.its.inteface.ITaskContent;

import org.json.JSONObject;

/** Content of a HTML page task; the caller's view shows it, nothing in the library reads its fields. */
public class HtmlTaskContent implements ITaskContent {
    public HtmlTaskContent(JSONObject data) {
    }
}
