/*
 * Turns loaded tweets into compact tweet views in the listener's layout, each followed by a
 * separator line; a failed load only prints the stack trace.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.evnedor.dolly_android.R;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.CompactTweetView;
import com.twitter.sdk.android.tweetui.LoadCallback;

import java.util.List;

class TweetLoadCallback implements LoadCallback<List<Tweet>> {
  /**
   * The layout and context come from this listener, so the views go into the layout the ids
   * response was created with.
   */
  final TweetIdsResponseListener listener;

  TweetLoadCallback(TweetIdsResponseListener listener) {
    this.listener = listener;
  }

  @Override
  public void success(List<Tweet> tweets) {
    addTweetViews(tweets);
  }

  public void addTweetViews(List<Tweet> tweets) {
    for (int i = 0; i < tweets.size(); i++) {
      Tweet tweet = tweets.get(i);
      listener.layout.addView(new CompactTweetView(listener.context, tweet));

      // insert a separator after every tweet
      View separator = new View(listener.context);
      // The height of 2 is in pixels, not dp, so the line's thickness varies with screen density.
      separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
      separator.setBackgroundColor(listener.context.getResources().getColor(R.color.cookie));
      listener.layout.addView(separator);
    }
  }

  @Override
  public void failure(TwitterException exception) {
    exception.printStackTrace();
  }
}
