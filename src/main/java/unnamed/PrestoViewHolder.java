/*
 * Holds the views of a PrestoAdapter row; both constructors set only the adapter, so every public
 * view field stays null until a caller assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnedor.dolly_android.PrestoAdapter;

public class PrestoViewHolder {
    final PrestoAdapter adapter;

    public ImageView image;

    public ImageView secondaryImage;

    public TextView title;

    public TextView subtitle;

    public TextView detail;

    public LinearLayout container;

    public PrestoViewHolder(PrestoAdapter adapter, PrestoDfpAdListener listener) {
        this(adapter);
    }

    private PrestoViewHolder(PrestoAdapter adapter) {
        this.adapter = adapter;
    }
}
