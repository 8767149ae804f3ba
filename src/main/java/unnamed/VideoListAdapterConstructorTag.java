package unnamed;

/**
 * Marker type that selects the public VideoListViewHolder constructor; callers pass null.
 */
public final class VideoListAdapterConstructorTag {
}
