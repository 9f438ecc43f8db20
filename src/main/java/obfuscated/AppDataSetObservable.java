/*
 * Subclasses the platform DataSetObservable and adds or overrides nothing.
 */
package obfuscated;

import android.database.DataSetObservable;

public class AppDataSetObservable extends DataSetObservable {
}
