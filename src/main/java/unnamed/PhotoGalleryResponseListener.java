/*
 * Turns a Volley JSON response into gallery items and hands them to the fragment. It walks every
 * album's slides, keeps those of type image, appends them to the list shared with the fragment,
 * fills the grid, and dismisses the loading dialog on success or on a JSON failure.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.evnedor.dolly_android.PhotoGalleryFragment;
import com.evnedor.dolly_android.model.PhotoGalleryItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoGalleryResponseListener implements Response.Listener {
    final PhotoGalleryFragment fragment;

    final ArrayList items;

    public PhotoGalleryResponseListener(PhotoGalleryFragment fragment, ArrayList photoGalleryItems) {
        this.fragment = fragment;
        this.items = photoGalleryItems;
    }

    @Override
    public void onResponse(Object jsonObject) {
        // The response must be a JSONObject; any other type fails this cast.
        parseAlbums((JSONObject) jsonObject);
    }

    public void parseAlbums(JSONObject jsonObject) {
        try {
            JSONArray albumarray = jsonObject.getJSONArray("albums");
            // get array of albums, each containing a set of slides
            // so this is a two-deep nested loop to pick up all the slides
            // from all the different albums

            for (int arrayindex = 0; arrayindex < albumarray.length(); arrayindex++) {
                JSONObject album = albumarray.getJSONObject(arrayindex);
                JSONArray slides = album.getJSONArray("slides");
                for (int slideindex = 0; slideindex < slides.length(); slideindex++) {
                    JSONObject singleSlide = slides.getJSONObject(slideindex);
                    // The match ignores case, so an album whose slides have types image, video and
                    // Image adds two items.
                    if (singleSlide.getString("type").equalsIgnoreCase("image")) {
                        PhotoGalleryItem photoGalleryItem = new PhotoGalleryItem(singleSlide);
                        // Items are appended without clearing the list first, so anything already
                        // in it remains.
                        items.add(photoGalleryItem);
                    }
                }
            }

            PhotoGalleryFragment.populateGrid(fragment, items);
            Log.d("PhotoGalleryFragment", " Number of elements in photoGalleryItem list is " + items.size());

            PhotoGalleryFragment.getLoadingDialog(fragment).dismiss();
        } catch (JSONException exception) {
            exception.printStackTrace();
            PhotoGalleryFragment.getLoadingDialog(fragment).dismiss();
        }


    }
}
