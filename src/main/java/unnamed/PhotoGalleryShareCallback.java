/*
 * Receives the result of a Facebook share dialog for the photo gallery, logging the error text on
 * failure and a success message on completion; neither outcome changes the fragment or its views.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.evnedor.dolly_android.PhotoGalleryFragment;
import com.facebook.widget.FacebookDialog;

public class PhotoGalleryShareCallback
    implements
    FacebookDialog.Callback
{
  final PhotoGalleryFragment fragment;
  
  public PhotoGalleryShareCallback(final PhotoGalleryFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onError(final FacebookDialog.PendingCall pendingCall, final Exception error, final Bundle data)
  {
    Log.e("PhotoGalleryFragment", String.format("Error: %s", error.toString()));
  }

  @Override
  public void onComplete(final FacebookDialog.PendingCall pendingCall, final Bundle data)
  {
    Log.i("PhotoGalleryFragment", "Success!");
  }
}
