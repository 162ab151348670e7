package gamo.obf;

/**
 * Outcome of a scope check: gamoa when the scope is satisfied, gamob when its dialog was closed.
 */
public interface ScopeListener {
    void onScopePassed();

    void onScopeFailed();
}
