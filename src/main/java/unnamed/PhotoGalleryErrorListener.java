package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evnedor.dolly_android.PhotoGalleryFragment;

public class PhotoGalleryErrorListener implements Response.ErrorListener {
    final PhotoGalleryFragment fragment;

    public PhotoGalleryErrorListener(PhotoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are only printed, and the loading dialog is not dismissed here.
        error.printStackTrace();
    }
}
