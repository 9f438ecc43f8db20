/*
 * Single-method callback run when an operation finishes, carrying no result.
 */
package obfuscated;

public interface CompletionCallback {
    public void onComplete();
}
