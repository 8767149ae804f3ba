/*
 * Parcelable creator that rebuilds Controller.Dimensions from a Parcel and allocates typed arrays;
 * the untyped interface methods forward to the typed readFromParcel and createArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.device.ads.Controller;

public final class DimensionsCreator implements Parcelable.Creator
{
	@Override
	public Object createFromParcel(Parcel in) {
		return readFromParcel(in);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public Controller.Dimensions readFromParcel(Parcel parcel) {
		return new Controller.Dimensions(parcel);
	}

	public Controller.Dimensions[] createArray(int newSize) {
		return new Controller.Dimensions[newSize];
	}

}
