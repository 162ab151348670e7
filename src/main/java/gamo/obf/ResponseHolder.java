/*
 * Mutable carrier for one request's outcome. finished starts false, and the other fields keep
 * their defaults until a caller fills them.
 */
package gamo.obf;

public class ResponseHolder {
    // Public fields
    public boolean finished = false;
    public int code;
    public String message;
    public String logKey;
    public String transactionId;
    public String contentFlag;
    public String email;
    public String phoneNumber;
    public String otp;
    public String token;
    
    // Listener reference
    public UserProfile profile;
}
