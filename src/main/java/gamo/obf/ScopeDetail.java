/*
 * Parses a colon-separated scope into type, id and extra: item:42:gold gives item, 42 and gold,
 * while item alone gives an empty id and extra. Tokens after the third are dropped. The message
 * comes from GameConfig.scopeMessages, keyed by the whole scope.
 */
package gamo.obf;

import com.game.nsdk.utils.GameSDK;

import java.text.MessageFormat;

import org.json.JSONException;

public class ScopeDetail
{
    private final String scope;
    private final String type;
    private final String id;
    private final String extra;
    private String message ;

    public ScopeDetail(String scope) {
        this.scope = scope;
        var tokens = this.scope.split(":");
        this.type = tokens[0];
        this.id = (tokens.length>1)?tokens[1]:"";
        this.extra = (tokens.length>2)?tokens[2]:"";
        this.message = "";

        try
        {
            if (GameConfig.scopeMessages.has(scope) == true)
                this.message = GameConfig.scopeMessages.getString(scope);
            else
                this.message = "";
        }
        catch (JSONException e)
        {
        }
    }

    public String getId() 
    {
        return this.id;
    }

    public String getType() 
    {
        return this.type;
    }

    public String getScope() 
    {
        return this.scope;
    }

    public String getExtra()
    {
        return this.extra;
    }

    public String getMessage()
    {
        // Also switches GameSDK to the current language when one is set, then substitutes that
        // language for {0}, e.g. Play in {0} with en gives Play in en.
        if(!SdkConfig.language.isEmpty())
            GameSDK.setLanguage(SdkConfig.language);
        return MessageFormat.format(message, SdkConfig.language);
    }
    
}
