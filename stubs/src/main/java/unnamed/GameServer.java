/*
 * Stand-in for the game's server (not part of the mod). It runs no command: it records, in order,
 * what the player sends (commands as text, packets as objects) and the chat lines shown to the
 * player, and prints each one when asked to (the start does). Its start opens its world, kept in a
 * world folder, and calls the mod's server start; tick runs one tick of that world.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import veltavel.server.EduServerHooks;

public class GameServer {

	public final List<Object> received = new ArrayList<Object>();
	public final List<String> shown = new ArrayList<String>();
	private final boolean print;
	/** The server's world, once it has started. */
	public aab world;
	private final Random random = new Random();

	public GameServer(boolean print) {
		this.print = print;
	}

	public void start(File worldDir) {
		worldDir.mkdirs();
		world = new aab(false);
		EduServerHooks.onServerStart(worldDir);
	}

	public void tick() {
		world.tick(random);
	}

	void receive(Object commandOrPacket) {
		received.add(commandOrPacket);
		if (print)
			System.out.println((commandOrPacket instanceof String ? "server <- " : "server <- packet ")
					+ describe(commandOrPacket));
	}

	void show(String line) {
		shown.add(line);
		if (print)
			System.out.println("chat: " + line);
	}

	/** A command as it is; a packet as its class name and public fields. */
	public static String describe(Object o) {
		if (o instanceof String)
			return (String) o;
		StringBuilder text = new StringBuilder(o.getClass().getSimpleName()).append(" {");
		for (Field field : o.getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers()))
				continue;
			try {
				text.append(' ').append(field.getName()).append('=').append(field.get(o));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return text.append(" }").toString();
	}
}
