/*
 * Closes the video player when a dialog button wired to this listener is pressed, dismissing the
 * dialog before finishing the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.evnedor.dolly_android.VideoPlayerActivity;

public class VideoPlayerExitDialogListener implements DialogInterface.OnClickListener {
  final VideoPlayerActivity activity;

  public VideoPlayerExitDialogListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.finish();
  }
}
