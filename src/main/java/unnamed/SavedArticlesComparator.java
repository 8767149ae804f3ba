/*
 * Orders saved articles ascending by their last-updated value through the raw Comparator
 * interface, which casts both arguments to PrestoItem.
 */
package unnamed;

import com.evnedor.dolly_android.SavedArticlesAdapter;
import com.evnedor.dolly_android.model.PrestoItem;

import java.util.Comparator;

public class SavedArticlesComparator implements Comparator {
  final SavedArticlesAdapter adapter;

  public SavedArticlesComparator(SavedArticlesAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int compare(Object object1, Object object2) {
    return compareItems((PrestoItem) object1, (PrestoItem) object2);
  }

  public int compareItems(PrestoItem item1, PrestoItem item2) {
    // A null last-updated value on item1 throws NullPointerException.
    return item1.getLastUpdatedDate().compareTo(item2.getLastUpdatedDate());
  }

}
