/*
 * Mutable static status codes: success 200, created 201, server error 500.
 */
package gamo.obf;

public class ResponseCodes {
    public static int CODE_SUCCESS = 200;
    public static int CODE_CREATED = 201;
    public static int CODE_SERVER_ERROR = 500;
}
