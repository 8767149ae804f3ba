/*
 * Holds one saved-articles row's thumbnail, badge, title and subtitle views as public fields, tied
 * to its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.evnedor.dolly_android.SavedArticlesAdapter;

public class SavedArticlesViewHolder {
  public ImageView thumbnail;
  public ImageView badge;
  public TextView title;
  public TextView subtitle;
  final SavedArticlesAdapter adapter;

  private SavedArticlesViewHolder(SavedArticlesAdapter adapter) {
    this.adapter = adapter;
  }

  public SavedArticlesViewHolder(SavedArticlesAdapter adapter, SavedArticlesComparator savedArticlesComparator) {
    this(adapter);

  }
}
