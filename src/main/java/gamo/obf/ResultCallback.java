/*
 * Callback pair reporting an untyped success response or an error object.
 */
package gamo.obf;

public interface ResultCallback
{
    void onSuccess(Object response);
    void onFailure(Object error);
}
