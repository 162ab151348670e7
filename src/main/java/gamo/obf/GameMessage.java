/*
 * Renders a message as type:name;OnMsg: followed by its JSON and a semicolon, e.g.
 * evt:login;OnMsg:{"a":1};. A null json throws.
 */
package gamo.obf;

import org.json.JSONObject;

public class GameMessage {
    private String type;
    private String name;
    private JSONObject json;

    @Override
    public String toString()
    {
		return String.format("%s:%s;", type, name) + String.format("%s:%s;", "OnMsg", json.toString());
    }
}
