/*
 * Shows a podcast list loaded asynchronously from the front item's URL, with a player control bar
 * that follows playback state. A list click marks the item in the adapter, fills the bar through
 * showItem and sends a PLAY intent carrying the item to PodcastService. PodcastPlayerEvent objects
 * arrive over EventBus in onEvent only between onStart and onStop. Each event updates the seek bar
 * and button icon, and a STOPPED event hides the bar. The last event's state is kept in
 * playerState, which decides whether the play/pause button sends PAUSE or PLAY. Static accessors
 * give the listener classes, which are handed this fragment, the adapter and the time views.
 */
package com.evnedor.dolly_android;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnedor.dolly_android.enums.PodcastPlayerState;
import com.evnedor.dolly_android.events.PodcastPlayerEvent;
import com.evnedor.dolly_android.model.FrontItem;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.PodcastItem;
import com.evnedor.dolly_android.providers.PodcastAdapter;
import com.evnedor.dolly_android.providers.PodcastDataProvider;
import com.evnedor.dolly_android.services.PodcastService;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import unnamed.PodcastLoaderDataListener;
import unnamed.PodcastSeekBarListener;

/**
 * Fragment that shows a list of podcast items together with player controls.
 */
public class PodcastLoaderFragment extends ListFragment {
    
    /**
     * Supplies the feed URL in onCreate. It is set from the saved state and then from the
     * arguments.
     */
    private FrontItem frontItem;
    private PodcastAdapter adapter;
    /**
     * The item from the last list click, or null before any click. onResume reports its link.
     */
    private PodcastItem currentItem;
    
    /**
     * Bound in onCreateView. Every method that touches these views needs that call to have run
     * first.
     */
    private RelativeLayout controlsLayout;
    private TextView currentTimeView;
    private ImageButton playPauseButton;
    private TextView totalTimeView;
    private SeekBar seekBar;
    private TextView titleView;
    private TextView dateView;
    private ImageView artworkView;
    
    /**
     * Becomes true once showItem has filled the controls. Until then the first player event fills
     * them from that event's item, skipping events with no item, so an event arriving before any
     * list click still shows the bar.
     */
    private boolean itemShown = false;
    
    /**
     * The state from the latest player event, or null before the first one. With null, the
     * play/pause button sends PLAY.
     */
    PodcastPlayerState playerState;
    
    public static PodcastLoaderFragment newInstance(FrontItem frontItem) {
        PodcastLoaderFragment fragment = new PodcastLoaderFragment();
        Bundle args = new Bundle();
        // Stored under the "frontItem" key, which loadFrontItem reads back.
        args.putSerializable("frontItem", frontItem);
        fragment.setArguments(args);

        return fragment;
    }
    
    /**
     * A null bundle leaves frontItem unchanged. A non-null bundle without the key sets it to null,
     * because getSerializable returns null for a missing key.
     */
    private void loadFrontItem(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            frontItem = (FrontItem) savedInstanceState.getSerializable("frontItem");
        }        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager adds the view to the parent
        // itself.
        View result = LayoutInflater.from(getActivity()).inflate(R.layout.list_podcast, parent, false);
        controlsLayout = (RelativeLayout) result.findViewById(R.id.podcast_player_controls);
        currentTimeView = (TextView) result.findViewById(R.id.podcast_current_time);
        playPauseButton = (ImageButton) result.findViewById(R.id.player_play_pause);
        totalTimeView = (TextView) result.findViewById(R.id.podcast_total_time);
        seekBar = (SeekBar) result.findViewById(R.id.podcast_seek_bar);
        titleView = (TextView) result.findViewById(R.id.podcast_title);
        dateView = (TextView) result.findViewById(R.id.podcast_date);
        artworkView = (ImageView) result.findViewById(R.id.podcast_artwork);
        // The handler reads playerState on each click, so the action always follows the latest
        // event.
        playPauseButton.setOnClickListener(new PodcastLoaderFragment.PlayPauseClickHandler(this));
        
        // Tinting is limited to API 16 and up because SeekBar.getThumb exists only from that
        // level. Older devices keep the default colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int colorMenuBar = Color.parseColor(Options.get().getWlna().getPalette().getMenu().getBackgroundColor());
            // These casts assume the progress drawable is a LayerDrawable whose progress layer is
            // a ScaleDrawable. SRC_IN keeps each shape but paints it in the menu bar color.
            LayerDrawable progressBarLayers = (LayerDrawable) seekBar.getProgressDrawable();
            ScaleDrawable scaleDrawable = (ScaleDrawable) progressBarLayers.findDrawableByLayerId(android.R.id.progress);
            scaleDrawable.setColorFilter(colorMenuBar, PorterDuff.Mode.SRC_IN);
            Drawable thumb = seekBar.getThumb();
            thumb.setColorFilter(colorMenuBar, PorterDuff.Mode.SRC_IN);
        }
        
        seekBar.setOnSeekBarChangeListener(new PodcastSeekBarListener(this, null));
        
        return result;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Draws the pressed-state selector above the row content rather than behind it.
        getListView().setDrawSelectorOnTop(true);
        
        // Sends the NOTIFY action every time the activity is created. startService also starts
        // PodcastService if it is not running.
        Intent toService = new Intent(getActivity(), PodcastService.class);
        toService.setAction("com.gannett.dolly.NOTIFY");
        getActivity().startService(toService);
    }
    
    /**
     * Resets the bar for a newly started item: zero progress and max, "0:00" times and the pause
     * icon. Later events then fill in the position and duration. Setting itemShown stops onEvent
     * from refilling the bar with each event's item.
     */
    private void showItem(PodcastItem podcastItem) {
        itemShown = true;
        titleView.setText(podcastItem.title);
        dateView.setText(PodcastAdapter.dateFormat.format(podcastItem.pubDate));
        seekBar.setProgress(0);
        seekBar.setMax(0);
        currentTimeView.setText("0:00");
        totalTimeView.setText("0:00");
        playPauseButton.setImageResource(R.drawable.ic_pause_button);
        
        // Picasso loads the artwork asynchronously. fit() waits until the view has been measured,
        // then scales the image to its size.
        Picasso.with(getActivity()).load(podcastItem.image.url).fit().centerCrop().into(artworkView);
        setControlsVisible(true);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The arguments are applied second, so a non-null argument bundle decides frontItem.
        // frontItem must be non-null before getUrl below is called.
        loadFrontItem(savedInstanceState);
        loadFrontItem(getArguments());
        
        PodcastDataProvider.loadPodcastsAsync(getActivity(), 
                frontItem.getUrl(), 
                new PodcastLoaderDataListener(this));
    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        currentItem = adapter.getItem(position);
        // Reported on every click, even a click on the item that is already playing.
        TrackingHelper.trackCustomAppState("podcast|" + currentItem.title);
        
        // This is an identity comparison. Clicking the currently playing item again sends nothing
        // and does not restart it.
        if (currentItem != adapter.getCurrentlyPlayingItem()) {
            adapter.setCurrentlyPlayingItem(currentItem);
            adapter.notifyDataSetChanged();
            showItem(currentItem);
            
            Intent toService = new Intent(getActivity(), PodcastService.class);
            toService.setAction("com.gannett.dolly.PLAY");
            toService.putExtra("podcast_item", currentItem);
            getActivity().startService(toService);
        }
    }
    
    /**
     * greenrobot EventBus finds this handler by the name onEvent and runs it on the posting
     * thread. Because it changes views, events must be posted from the main thread.
     */
    public void onEvent(PodcastPlayerEvent event) {
        playerState = event.state;

        if (itemShown == false && event.podcastItem != null) {
            showItem(event.podcastItem);
        }
        
        // While the user holds the seek bar, position updates are skipped so the thumb does not
        // jump under their finger.
        if (seekBar.isPressed() == false) {
            // A value of -1 means the event has no position or duration. The seek bar then keeps
            // its previous value, so a position of -1 leaves the progress where it was.
            if (event.playerPosition > -1) {
                seekBar.setProgress(event.playerPosition);
            }
            
            if (event.duration > -1) {
                seekBar.setMax(Math.max(0, event.duration));
            }
        }
        
        // PLAYING shows the pause icon. STOPPED hides the bar and clears the adapter's highlight.
        // Every other state shows the play icon.
        switch (event.state) {
            case PLAYING:
                playPauseButton.setImageResource(R.drawable.ic_pause_button);
                break;
            case STOPPED:
                setControlsVisible(false);
                // The next event with an item shows the bar again.
                itemShown = false;
                // The adapter is set only after the asynchronous load completes, and an event may
                // arrive before that.
                if (adapter != null) {
                    adapter.setCurrentlyPlayingItem(null);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                playPauseButton.setImageResource(R.drawable.ic_play_button);
        }
    }
    
    /**
     * The bottom padding equals the bar's height, so the last rows can scroll clear of the bar
     * that overlays the list. With clipToPadding off, rows still draw under the bar while
     * scrolling.
     */
    private void setControlsVisible(boolean visible) {
        if (visible) {
            int height = getResources().getDimensionPixelSize(R.dimen.podcast_player_controls_height);
            getListView().setPadding(0, 0, 0, height);
            getListView().setClipToPadding(false);
            
            controlsLayout.setVisibility(View.VISIBLE);
        } else {
            getListView().setPadding(0, 0, 0, 0);
            getListView().setClipToPadding(true);
            
            controlsLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events posted while the fragment is stopped are
        // not delivered.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * These static accessors let the listener classes, which are given this fragment, read the
     * adapter and time views and store the adapter.
     */
    public static PodcastAdapter getAdapter(PodcastLoaderFragment fragment) {
        return fragment.adapter;
    }

    public static PodcastAdapter setAdapter(PodcastLoaderFragment fragment, PodcastAdapter value) {
        // Returns the value just assigned.
        return fragment.adapter = value;
    }
    
    public static TextView getCurrentTimeView(PodcastLoaderFragment fragment) {
        return fragment.currentTimeView;
    }

    public static TextView getTotalTimeView(PodcastLoaderFragment fragment) {
        return fragment.totalTimeView;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        TrackingHelper.stopActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a click, this reports "podcast|" plus the item's link. Before any click it reports
        // plain "podcast".
        TrackingHelper.startActivity(getActivity());
        if (currentItem != null) {
            TrackingHelper.trackCustomAppState("podcast|" + currentItem.link);
        } else {
            TrackingHelper.trackCustomAppState("podcast");
        }
    }

    /**
     * Holds the fragment directly and reads its playerState field when clicked.
     */
    public static class PlayPauseClickHandler implements View.OnClickListener {
        final PodcastLoaderFragment fragment;

        public PlayPauseClickHandler(PodcastLoaderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            Intent toService = new Intent(fragment.getActivity(), PodcastService.class);

            // Only PLAYING sends PAUSE. A null, paused or stopped state sends PLAY, and this PLAY
            // intent carries no item extra, unlike the one sent by a list click.
            if (fragment.playerState == PodcastPlayerState.PLAYING) {
                toService.setAction("com.gannett.dolly.PAUSE");
            } else { 
                toService.setAction("com.gannett.dolly.PLAY");
            }

            fragment.getActivity().startService(toService);
        }
    }
}
