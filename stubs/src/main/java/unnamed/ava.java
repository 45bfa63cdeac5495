/*
 * Stand-in for the game client's key binding (not part of the mod): description key c, key code d
 * (a mouse button is -100 + button, 0 is unbound). b() rebuilds the table from key code to binding
 * through which a pressed key finds its binding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ava {

	private static final List<ava> all = new ArrayList<ava>();
	private static final Map<Integer, ava> byKey = new HashMap<Integer, ava>();

	public String c;
	public int d;

	public ava(String description, int keyCode) {
		c = description;
		d = keyCode;
		all.add(this);
		b();
	}

	/** The binding that holds this key, or null. */
	public static ava a(int keyCode) {
		return keyCode == 0 ? null : byKey.get(keyCode);
	}

	public static void b() {
		byKey.clear();
		for (ava binding : all)
			byKey.put(binding.d, binding);
	}
}
