package gamo.obf;

import com.game.nsdk.utils.GameSDK;

import java.text.MessageFormat;

import org.json.JSONException;

public class gamoaf
{
    private final String scope;
    private final String type;
    private final String id;
    private final String extra;
    private String message ;

    public gamoaf(String scope) {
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

    public String gamoa() 
    {
        return this.id;
    }

    public String gamob() 
    {
        return this.type;
    }

    public String gamoc() 
    {
        return this.scope;
    }

    public String gamod()
    {
        return this.extra;
    }

    public String gamoe()
    {
        if(!gamol.gamoac.isEmpty())
            GameSDK.setLanguage(gamol.gamoac);
        return MessageFormat.format(message, gamol.gamoac);
    }
    
}
