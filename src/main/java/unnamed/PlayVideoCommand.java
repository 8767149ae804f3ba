/*
 * MRAID playVideo command: turns the string parameters into an optional position and a
 * PlayerProperties, then passes both with the URL to a() on mraidView.l().
 */
package unnamed;

import com.amazon.device.ads.Controller.Dimensions;
import com.amazon.device.ads.Controller.PlayerProperties;
import com.amazon.device.ads.MraidView;

import java.util.Map;

class PlayVideoCommand extends MraidCommand {

	PlayVideoCommand(Map<String, String> params, MraidView mraidView) {

		super(params, mraidView);

	}

	@Override
	public void execute() {

		Integer[] positionArray = getIntegerArrayParam("position");
		Dimensions position = null;
		// A position is built only from four or more entries whose first is not -1, so
		// "10,20,300,200" gives y 10, x 20, width 300 and height 200; a missing or shorter list
		// leaves it null.
		if (positionArray != null && positionArray.length >= 4 && positionArray[0] != -1) {
			position = new Dimensions();
			position.y = positionArray[0];
			position.x = positionArray[1];
			position.width = positionArray[2];
			position.height = positionArray[3];
		}

		String url = getStringParam("url");

		PlayerProperties properties = new PlayerProperties();
		boolean audioMuted = getBooleanParam("audioMuted");
		boolean autoPlay = getBooleanParam("autoPlay");
		boolean controls = getBooleanParam("controls");
		boolean loop = getBooleanParam("loop");
		String startStyle = getStringParam("startStyle");
		String stopStyle = getStringParam("stopStyle");
		properties.setProperties(audioMuted, autoPlay, controls, true, loop, startStyle, stopStyle);

		mraidView.l().a(url, position, properties);

	}

}
