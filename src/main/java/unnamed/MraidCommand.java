/*
 * Base for MRAID commands holding the string parameter map and the target view; subclasses read
 * typed values through the helpers and act in execute.
 */
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MraidCommand {

	protected Map<String, String> params;

	protected MraidView mraidView;

	MraidCommand(Map<String, String> params, MraidView mraidView) {

		this.params = params;
		this.mraidView = mraidView;

	}

	public abstract void execute();

	protected int getIntParam(String key) {

		// A missing key and unparsable text like "12px" both give -1.
		int intValue = -1;
		String value = params.get(key);
		try {
			if (null == value) {
				return intValue;
			}
			intValue = Integer.parseInt(value, 10);
		} catch (NumberFormatException e) {

		}

		return intValue;

	}

	protected String getStringParam(String key) {

		return params.get(key);

	}

	protected boolean getBooleanParam(String key) {

		String value = params.get(key);
		// Only the exact lowercase "true" yields true; "TRUE", "1" or a missing key all give
		// false.
		if ("true".equals(value)) {
			return true;
		} else {
			return false;
		}

	}

	// Entries that are not numbers become -1
	protected Integer[] getIntegerArrayParam(String key) {

		String value = params.get(key);
		if (value == null) {
			return null;
		}
		// For "10,x,20" the result is [10, -1, 20]; spaces are not trimmed, so " 20" also becomes
		// -1.
		String[] split = value.split(",");
		List<Integer> integerArray = new ArrayList<Integer>();
		for (String valueString : split) {
			Integer valueInteger = -1;
			try {
				valueInteger = Integer.parseInt(valueString, 10);
			} catch (NumberFormatException e) {

			}
			integerArray.add(valueInteger);
		}
		return integerArray.toArray(new Integer[integerArray.size()]);

	}

}
