/*
 * Android Filter that hands querying, string conversion and cursor swapping to a
 * CursorQueryProvider. performFiltering runs the query on the Filter's worker thread.
 * publishResults then gives the provider the new cursor.
 */
package obfuscated;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filter that runs a query through its provider to get a cursor over the new
 * set of data.
 */
public class CursorFilter extends Filter {

    public CursorQueryProvider queryProvider;

    public CursorFilter(CursorQueryProvider queryProvider)
    {
        this.queryProvider = queryProvider;
    }

    @Override
    public CharSequence convertResultToString(Object cursor) {
        return queryProvider.convertToString((Cursor)cursor);
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = queryProvider.runQuery(constraint);

        FilterResults results = new FilterResults();
        // A null cursor becomes an empty result with a count of 0 and null values, which
        // publishResults then ignores.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = queryProvider.getCursor();

        // The swap is skipped when the query returned nothing or returned the cursor already in
        // use, so changeCursor is never called with the current cursor.
        if (results.values != null && results.values != oldCursor) {
            queryProvider.changeCursor((Cursor) results.values);
        }
    }


    public interface CursorQueryProvider
    {
        public CharSequence convertToString(Cursor cursor);

        public Cursor runQuery(CharSequence constraint);

        public Cursor getCursor();

        public void changeCursor(Cursor cursor);
    }

}
