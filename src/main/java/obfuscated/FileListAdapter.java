package obfuscated;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdaro.sdcplus.R;

import java.util.List;

/**
 * Rows of the document picker: the icon named by the item's label (a drawable looked up by name),
 * the name, the size or item count and the date.
 */
public class FileListAdapter extends ArrayAdapter<FileItem> {

    public final Context context;
    public final int layoutId;

    public FileListAdapter(Context context, int layoutId, List<FileItem> items) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and inflated only when none is given. Passing false keeps the
        // inflater from attaching it to the parent.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        FileItem item = getItem(position);
        // The file_data view shows the category and file_date shows the value.
        if (item != null) {
            ((TextView) row.findViewById(R.id.file_name)).setText(item.getName());
            ((TextView) row.findViewById(R.id.file_data)).setText(item.getCategory());
            ((TextView) row.findViewById(R.id.file_date)).setText(item.getValue());
            ImageView icon = (ImageView) row.findViewById(R.id.file_icon);
            // getIdentifier returns 0 when no drawable of that name exists.
            int iconId = context.getResources().getIdentifier(item.getIcon(), "drawable", context.getPackageName());
            if (iconId != 0) {
                icon.setImageResource(iconId);
            } else {
                // The icon is cleared so that a recycled row does not keep the previous item's
                // icon.
                icon.setImageDrawable(null);
            }
        }
        return row;
    }
}
