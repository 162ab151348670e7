package gamo.obf;

/**
 * Outcome of a scope check: onScopePassed when the scope is satisfied, onScopeFailed when its
 * dialog was closed.
 */
public interface ScopeListener {
    void onScopePassed();

    void onScopeFailed();
}
