/*
 * Holds one video row's image, title, subtitle and container views as public fields, tied to its
 * adapter; the public constructor only delegates to the private one.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.evnedor.dolly_android.VideoListAdapter;

public class VideoListViewHolder {
  public NetworkImageView image;
  public TextView title;
  public TextView subtitle;
  public LinearLayout container;
  final VideoListAdapter adapter;

  private VideoListViewHolder(VideoListAdapter adapter) {
    this.adapter = adapter;
  }

  public VideoListViewHolder(VideoListAdapter adapter, VideoListAdapterConstructorTag constructorTag) {
    this(adapter);
  }

}
