/*
 * Helpers for the account screens: density scaling, a pressed-state background, and form checks.
 * Each check stops at the first rule that fails, so the user sees one problem at a time.
 */
package gamo.obf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.game.nsdk.utils.GameUtils;

/**
 * Sizes, state drawables and the account form checks. A check that fails throws an Exception
 * whose message is shown to the user.
 */
public final class UiUtils {

    public static float dpToPx(int dp, Context context) {
        // Example: 16 dp at density 2.0 gives 32.0 px; the result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows pressed while pressed or selected, normal otherwise.
     */
    public static Drawable pressedSelector(Drawable normal, Drawable pressed) {
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the empty set, which matches
        // everything, must come last or pressed would never show.
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{android.R.attr.state_selected}, pressed);
        states.addState(new int[]{}, normal);
        return states;
    }

    /**
     * An account name is 6 to 32 letters, digits, '.', '_' or '@'.
     */
    public static void checkUserName(Context context, String userName) throws Exception {
        if (userName == null || userName.isEmpty())
            throw new Exception("Please enter your account");
        // matches requires the whole string to fit, so "user01" passes while "user 01" or a
        // 33-character name fails.
        if (!userName.matches("[A-Za-z0-9._@]{6,32}"))
            throw new Exception("The account must be 6 to 32 letters, digits, '.', '_' or '@'");
    }

    /**
     * A password is 6 to 32 characters without spaces. Returns it encoded as it is sent.
     */
    public static String checkPassword(Context context, String password) throws Exception {
        if (password == null || password.isEmpty())
            throw new Exception("Please enter your password");
        // \S excludes every whitespace character, including tabs and newlines, not only spaces.
        if (!password.matches("\\S{6,32}"))
            throw new Exception("The password must be 6 to 32 characters without spaces");
        return GameUtils.encodePassword(password);
    }

    public static void checkConfirmPassword(Context context, String password, String confirm) throws Exception {
        // password is dereferenced, so it must be non-null; running checkPassword first ensures
        // that.
        if (!password.equals(confirm))
            throw new Exception("The passwords do not match");
    }
}
