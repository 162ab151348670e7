/*
 * Public mutable fields copied from a GetProfile reply; the status fields are plain ints whose
 * meaning is not fixed here.
 */
package gamo.obf;

/**
 * Account profile from GetProfile: status, e-mail and phone status, customer ID, user name,
 * e-mail and national ID.
 */
public class UserProfile {
    public int status;
    public int emailStatus;
    public int phoneStatus;
    public String customerId;
    public String userName;
    public String email;
    public String nationalId;
}
