/*
 * Handles a tap on an article in a front's list. If the article is metered and the reader lacks
 * access, a subscribe dialog opens instead. A gallery item opens a photo gallery, and any other
 * story is tracked and opened in a swipeable pager of the front's articles. Both in-app routes
 * replace the within-app container with slide animations and add the change to the back stack, so
 * Back returns to the list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evnedor.dolly_android.MainActivity;
import com.evnedor.dolly_android.PhotoGalleryFragment;
import com.evnedor.dolly_android.PrestoFragment;
import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.SubscribeFragment;
import com.evnedor.dolly_android.TrackingHelper;
import com.evnedor.dolly_android.WebViewPagerFragment;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.utils.LocalyticsHelper;

import java.util.List;

public class PrestoItemClickListener implements AdapterView.OnItemClickListener {
  final PrestoFragment fragment;

  private PrestoItemClickListener(PrestoFragment fragment) {
    this.fragment = fragment;
  }

  public PrestoItemClickListener(PrestoFragment fragment, PrestoFrontClickListener prestoFrontClickListener) {
    this(fragment);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes this fragment's adapter, the one behind the list the user tapped.
    PrestoItem item = PrestoFragment.getAdapter(fragment).getItem(position);
    // The host activity must be MainActivity, or this cast throws ClassCastException.
    boolean hasAccessBoolean = ((MainActivity) fragment.getActivity()).getHasAccess();
    // Only the combination of no access and a metered item blocks the article; unmetered items
    // open for every reader.
    if (!hasAccessBoolean && item.isMetered()) {
      SubscribeFragment subscribeDialog;
      subscribeDialog = SubscribeFragment.newInstance(item);
      subscribeDialog.show(fragment.getActivity().getSupportFragmentManager(), "subscribe_fragment_dialog");
    } else {
      LocalyticsHelper.tagEvent("Opened Article", item.getLocalyticsValues());
      // Because the match ignores case, a type of "Gallery" also takes this branch.
      if (item.getJsonType().equalsIgnoreCase("gallery")) {
        PhotoGalleryFragment photoFragment = PhotoGalleryFragment.newInstance(PrestoFragment.getFrontItem(fragment), item);
        fragment
            .getActivity()
            .getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_right_exit).replace(R.id.within_app_fragment, photoFragment).addToBackStack(null).commit();
      } else {
        // The tracking value joins the front's tracking string, the headline and, on the next
        // line, the URL with "|", giving e.g. front|Headline|url.
        String tracking = PrestoFragment.getFrontItem(fragment).getTracking() + "|" + item.getHeadline();
        TrackingHelper.startActivity(fragment.getActivity());
        TrackingHelper.trackCustomAppState(tracking + "|" + item.getUrl(), item.getByline(), Integer.toString(item.getId()));

        // open std stories in a WebViewPagerFragment
        // so the previous/next article can be swiped to
        List<PrestoItem> articles = PrestoFragment.getAdapter(fragment).getItems(!hasAccessBoolean);
        // The pager starts at the tapped item's index in the list the adapter returns for this
        // access state; indexOf gives -1 if the item is not in that list.
        int currentIndex = articles.indexOf(item);
        WebViewPagerFragment articleFragment = WebViewPagerFragment.getInstance(articles, PrestoFragment.getFrontItem(fragment), currentIndex);
        fragment
            .getActivity()
            .getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_right_exit).replace(R.id.within_app_fragment, articleFragment).addToBackStack(null).commit();
      }
    }
  }

}
