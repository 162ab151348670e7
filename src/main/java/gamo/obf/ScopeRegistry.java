/*
 * Holds the scope list parsed from a JSON array of strings and answers queries on it. load
 * replaces the list, and each find method builds a new list of matches, so callers can't change
 * the registry through the results.
 */
package gamo.obf;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ScopeRegistry
{
	private static ScopeRegistry instance;
    private final List<ScopeDetail> scopes = new ArrayList<ScopeDetail>();
    private Context context;

    private ScopeRegistry(Context context)
	{
        this.context = context;
    }

    /**
     * The first context given is kept; contexts passed later are ignored.
     */
    public static ScopeRegistry getInstance(Context context)
	{
        if (instance == null) 
        {
            synchronized (ScopeRegistry.class)
            {
                if (instance == null)
                {
                    instance = new ScopeRegistry(context);
                }
            }
        }
        return instance;
    }

	private void removeScope(ScopeDetail sc)
	{
		this.scopes.remove(sc);
	}

    /**
     * Prefix match on the full scope string, so item matches both item:1 and items:2.
     */
    public List findByScope(String scope)
	{
		List result = new ArrayList();
        for (ScopeDetail sc : this.scopes)
		{
            if (sc.getScope().startsWith(scope))
            {
                result.add(sc);
            }
        }
        return result;
    }

	/**
	 * Null or empty input leaves the current list alone. Otherwise the list is cleared first, so a
	 * parse error partway through leaves only the entries added before it.
	 * GameConfig.scopeMessages must be set, because a NullPointerException from ScopeDetail is not
	 * caught here.
	 */
	public void load(String scopeJsonArrays)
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
                this.addScope(new ScopeDetail(scope));
            }
        }
		catch (JSONException e)
		{
		}
    }

    public List findByType(String entityType)
	{
		List result = new ArrayList();
        for (ScopeDetail sc : this.scopes)
		{
            if (sc.getType().startsWith(entityType))
            {
                result.add(sc);
            }
        }
        return result;
    }

    // Only the first scope of each type is kept
    private void addScope(ScopeDetail sc)
    {
        // For example, loading item:1 and item:2 keeps only item:1, so findById with 2 then finds
        // nothing.
        var isDup = false;
        for (var sd : this.scopes)
        {
            if (sd.getType().equals(sc.getType()))
            {
                isDup = true;
                break;
            }
        }
		if(isDup == false)
        	this.scopes.add(sc);
    }

    /**
     * Exact match, unlike the prefix matching in findByScope and findByType.
     */
    public ArrayList findById(String id)
	{
		ArrayList result = new ArrayList();
        for (ScopeDetail sc : this.scopes)
		{
            if (sc.getId().equals(id))
            {
                result.add(sc);
            }
        }
        return result;
    }
}
