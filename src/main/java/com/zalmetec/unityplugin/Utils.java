/*
 * Looks up a string resource by its name; an unknown name yields id 0, and getString then throws.
 */
package com.zalmetec.unityplugin;

import android.content.Context;

public class Utils {
    public static String getString(Context context, String name) {
        return context.getResources().getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
