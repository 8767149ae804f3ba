/*
 * Holds one MraidView fixed at construction and returns it on request.
 */
package unnamed;

import com.amazon.device.ads.MraidView;

class MraidViewHolder {

	private final MraidView mraidView;

	MraidViewHolder(MraidView mraidView) {

		super();
		this.mraidView = mraidView;

	}

	public MraidView getMraidView() {

		return mraidView;

	}

}
