/*
 * Closes the dialog whose button was clicked; SamLoginHandler uses it as the close button of its
 * access-mismatch alert.
 */
package unnamed;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final SamLoginHandler owner;

	DismissDialogListener(SamLoginHandler owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
