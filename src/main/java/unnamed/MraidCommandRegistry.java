/*
 * Maps command names to factories and builds a fresh command on each call; names match exactly,
 * case included, so "Close" is unknown.
 */
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.HashMap;
import java.util.Map;

public class MraidCommandRegistry {

	private static Map<String, CommandFactory> factories = new HashMap<String, CommandFactory>();

	static {
		factories.put("close", new CloseCommandFactory());
		factories.put("expand", new ExpandCommandFactory());
		factories.put("usecustomclose", new UseCustomCloseCommandFactory());
		factories.put("open", new OpenCommandFactory());
		factories.put("playVideo", new PlayVideoCommandFactory());
		factories.put("log", new LogCommandFactory());
	}

	/**
	 * An unknown name such as "resize" returns null, so callers must check for null before calling
	 * execute.
	 */
	public static MraidCommand createCommand(String commandName, Map<String, String> params, MraidView mraidView) {

		MraidCommand command = null;
		CommandFactory factory = factories.get(commandName);
		if (factory != null) {
			command = factory.create(params, mraidView);
		}
		return command;

	}

}
