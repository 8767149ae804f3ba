package unnamed;

import android.widget.Toast;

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
        // The loading dialog is dismissed and the user told, as the other load errors are.
        error.printStackTrace();
        PhotoGalleryFragment.getLoadingDialog(fragment).dismiss();
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "Error loading data", Toast.LENGTH_LONG).show();
        }
    }
}
