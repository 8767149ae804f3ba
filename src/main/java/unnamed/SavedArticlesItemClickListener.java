/*
 * Opens a tapped saved article in a web loader fragment added over the current one. If the article
 * is metered and the reader lacks access, the tap does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evnedor.dolly_android.MainActivity;
import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.SavedArticlesLoaderFragment;
import com.evnedor.dolly_android.WebAppLoaderFragment;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.utils.UrlConverter;

public class SavedArticlesItemClickListener implements AdapterView.OnItemClickListener {
  final SavedArticlesLoaderFragment fragment;

  public SavedArticlesItemClickListener(SavedArticlesLoaderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes the shared sorted list, so that list must be in the same order as the
    // rows shown.
    PrestoItem item = (PrestoItem) SavedArticlesLoaderFragment.getSortedArticles().get(position);
    Boolean hasAccessBoolean = ((MainActivity) fragment.getActivity()).getHasAccess();
    if (!item.isMetered() || hasAccessBoolean) {
      String url = UrlConverter.convertUrl(item.getUrl());
      String tracking = SavedArticlesLoaderFragment.getPageName(fragment) + "|" + item.getHeadline();

      // open the WebAppLoaderFragment on top of the current fragment
      WebAppLoaderFragment webAppLoaderFragment = WebAppLoaderFragment.newInstance(url, tracking, false, item);
      // Using add rather than replace keeps the list fragment underneath, and the back stack entry
      // lets Back remove the article again.
      fragment.getFragmentManager().beginTransaction().add(R.id.within_app_fragment, webAppLoaderFragment).addToBackStack(null).commit();
    }
  }
}
