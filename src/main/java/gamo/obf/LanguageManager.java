/*
 * Loads key/value text from a language asset file into a JSON object and answers lookups from it.
 * A lookup returns the key itself when no text is found, so callers always get a displayable
 * string.
 */
package gamo.obf;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class LanguageManager
{
	public static volatile LanguageManager instance;
	public JSONObject strings;
	public String language = "vi";

	public LanguageManager()
	{
		strings = new JSONObject();
	}

	public static LanguageManager getInstance()
	{
		if ( instance ==  null)
		{
			synchronized (LanguageManager.class)
			{
				if ( instance == null )
				{
					instance = new LanguageManager();
				}
			}
		}

		return instance;
	}

	/**
	 * Reads language/ plus the code plus .txt. A missing asset, a read error or a file with no
	 * valid lines keeps the previous strings, and the language field is not updated.
	 */
	public void loadLanguage(Context context, String language)
	{
		var file = String.format("language/%s.txt", language);
		try (InputStream inputStream = context.getAssets().open(file))
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

			JSONObject lang = new JSONObject();
			String line;

			// Each line is "key<separator>value"; the separator is any run of '=', tabs or whitespace
			while ((line = reader.readLine()) != null)
			{
				if (line.length() == 0)
					continue;
				// The limit of 2 keeps spaces inside the value: title = Hello world gives key
				// title and value Hello world. A line starting with whitespace gives an empty key.
				String[] parts = line.split("[\\=\\t\\s]+", 2);

				if (parts.length < 2)
					continue;

				lang.put(parts[0], parts[1]);
			}

			if (lang.length() > 0)
				strings = lang;

		}
		catch (Exception e)
		{
			e.getMessage();
		}
	}

	public String getString(String key)
	{
		try
		{
			if (strings == null || !strings.has(key))
				throw new Exception("NULL");

			return strings.get(key).toString();
		}
		catch (Exception e)
		{
			return key;
		}

	}
}
