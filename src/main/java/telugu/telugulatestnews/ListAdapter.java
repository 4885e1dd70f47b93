/*
 * Supplies list rows that pair a label with a drawable. Both arrays are read at the same position,
 * so the image array must be at least as long as the label array, whose length the ArrayAdapter
 * superclass uses as the row count.
 */
package telugu.telugulatestnews;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ListAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final String[] ListItemsName;
    private final Integer[] ImageName;

    public ListAdapter(Activity activity, String[] ListItemsName, Integer[] ImageName) {
        super(activity, R.layout.list_items, ListItemsName);
        this.activity = activity;
        this.ListItemsName = ListItemsName;
        this.ImageName = ImageName;
    }

    /**
     * Inflates a fresh row on every call and fills its text and image from index position of the
     * two parallel arrays.
     */
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflate = activity.getLayoutInflater();
        View rowView = inflate.inflate(R.layout.list_items, null, true);
        TextView name = rowView.findViewById(R.id.textView1);
        ImageView image = rowView.findViewById(R.id.imageView1);
        name.setText(ListItemsName[position]);
        image.setImageResource(ImageName[position]);
        return rowView;
    }
}
