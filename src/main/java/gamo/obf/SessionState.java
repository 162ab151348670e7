/*
 * Holds the current user's session as public fields on one shared instance; any code can read them
 * directly or change them through chained setters. The ints start at zero, the strings at null and
 * loggedIn at false until set.
 */
package gamo.obf;

/**
 * SessionState singleton for managing user session state.
 */
public class SessionState {
    
    // Public fields
    public int status;
    public int roleId;
    public String accessToken;
    public String userName;
    public String name;
    public String customerId;
    public boolean loggedIn = false;

    // Singleton instance
    public static volatile SessionState instance;

    /**
     * Double-checked locking on the volatile field yields one instance for the whole process.
     */
    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

    // Setter methods with fluent interface
    public SessionState setStatus(int stt) {
        // Each setter returns this, so getInstance().setLoggedIn(true).setUserName(name) updates
        // the shared session in one chain.
        status = stt;
        return this;
    }

    public SessionState setName(String _name) {
        name = _name;
        return this;
    }

    public SessionState setUserName(String _userName) {
        userName = _userName;
        return this;
    }

    public SessionState setCustomerId(String _id) {
        customerId = _id;
        return this;
    }

    public SessionState setLoggedIn(boolean loginStt) {
        loggedIn = loginStt;
        return this;
    }

    public SessionState setRoleId(int id) {
        roleId = id;
        return this;
    }

    public SessionState setAccessToken(String token) {
        accessToken = token;
        return this;
    }
}
