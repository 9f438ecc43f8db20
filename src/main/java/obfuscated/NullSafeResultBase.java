/*
 * BaseResult subclass whose protected constructor always passes null to its parent.
 */
package obfuscated;

public class NullSafeResultBase extends BaseResult {

    protected NullSafeResultBase() {
        super(null);
    }
}
