package gamo.obf;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class gamoaj
{
	private static gamoaj instance;
    private final List<gamoaf> scopes = new ArrayList<gamoaf>();
    private Context context;

    private gamoaj(Context context)
	{
        this.context = context;
    }

    public static gamoaj gamoa(Context context)
	{
        if (instance == null) 
        {
            synchronized (gamoaj.class)
            {
                if (instance == null)
                {
                    instance = new gamoaj(context);
                }
            }
        }
        return instance;
    }

	private void removeScope(gamoaf sc)
	{
		this.scopes.remove(sc);
	}

    public List gamob(String scope)
	{
		List result = new ArrayList();
        for (gamoaf sc : this.scopes)
		{
            if (sc.gamoc().startsWith(scope))
            {
                result.add(sc);
            }
        }
        return result;
    }

	public void gamod(String scopeJsonArrays)
	{
		if(scopeJsonArrays==null || scopeJsonArrays.isEmpty())
			return;
        this.scopes.clear();

        try
        {

            var jrhead = new JSONArray(scopeJsonArrays);
            for(int i = 0; i < jrhead.length(); i++)
            {
                var scope = jrhead.getString(i);
                this.addScope(new gamoaf(scope));
            }
        }
		catch (JSONException e)
		{
		}
    }

    public List findByType(String entityType)
	{
		List result = new ArrayList();
        for (gamoaf sc : this.scopes)
		{
            if (sc.gamob().startsWith(entityType))
            {
                result.add(sc);
            }
        }
        return result;
    }

    // Only the first scope of each type is kept
    private void addScope(gamoaf sc)
    {
        var isDup = false;
        for (var sd : this.scopes)
        {
            if (sd.gamob().equals(sc.gamob()))
            {
                isDup = true;
                break;
            }
        }
		if(isDup == false)
        	this.scopes.add(sc);
    }

    public ArrayList findById(String id)
	{
		ArrayList result = new ArrayList();
        for (gamoaf sc : this.scopes)
		{
            if (sc.gamoa().equals(id))
            {
                result.add(sc);
            }
        }
        return result;
    }
}
