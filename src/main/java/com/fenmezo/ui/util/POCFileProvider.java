/*
 * Serves FileProvider queries through an in-memory copy of the result whose column list also
 * includes MediaStore's _data column. query takes the parent's cursor, addDataColumn extends its
 * column names, and the rows are then copied value by value as strings.
 */
package com.fenmezo.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.util.Arrays;

public class POCFileProvider extends FileProvider {

    // Returns the projection with the _data column appended when it is not already present
    public final String[] addDataColumn(String[] projection) {
        // Linear scan; if _data is already present, the same array is returned so the column is
        // never listed twice.
        for (String column : projection) {
            if (MediaStore.MediaColumns.DATA.equals(column)) {
                return projection;
            }
        }
        // For example, {"_display_name", "_size"} becomes {"_display_name", "_size", "_data"}.
        String[] dataColumnProjection = Arrays.copyOf(projection, projection.length + 1);
        dataColumnProjection[projection.length] = MediaStore.MediaColumns.DATA;
        return dataColumnProjection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
        String[] columnNames = cursor.getColumnNames();
        String[] newColumnNames = addDataColumn(columnNames);
        MatrixCursor matrixCursor = new MatrixCursor(newColumnNames, cursor.getCount());
        // Rewinds to before the first row so that moveToNext starts at row 0 whatever position the
        // parent cursor was left in.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            MatrixCursor.RowBuilder rowBuilder = matrixCursor.newRow();
            // Only the original columns are copied, so the appended _data cell stays null in every
            // row; getString also turns numeric values such as _size into text.
            for (int i = 0; i < columnNames.length; i++) {
                rowBuilder.add(cursor.getString(i));
            }
        }
        return matrixCursor;
    }
}
