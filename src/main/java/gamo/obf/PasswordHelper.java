/*
 * Returns what GameUtils.encodePassword gives for the input, or an empty string if encoding
 * throws.
 */
package gamo.obf;

import com.game.nsdk.utils.GameUtils;

public class PasswordHelper {

    public static String convert(String input) {
        String result = "";
        try {
            result = GameUtils.encodePassword(input);
        } catch (Exception e) {
        }
         return result;
     }
}
