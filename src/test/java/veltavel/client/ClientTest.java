/*
 * Starts the client stand-in as the host does (a teacher by default) in a fresh game folder, and
 * drives it as the game loop does: keys and clicks through Minecraft, frames, ticks. What the game's
 * server stand-in received and showed is read back.
 */
package veltavel.client;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import unnamed.awg;
import veltavel.global.Version;

public abstract class ClientTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Minecraft mc;

	protected boolean teacher() {
		return true;
	}

	@Before
	public void startClient() {
		mc = Minecraft.start(folder.getRoot(), teacher(), false);
	}

	@After
	public void freeEdition() {
		setEdition(0);
	}

	/** Sets the purchased edition: only tests of paid paths do this. */
	protected static void setEdition(int edition) {
		try {
			Field field = Version.class.getDeclaredField("eduVersion");
			field.setAccessible(true);
			field.setInt(null, edition);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	protected List<Object> received() {
		return mc.g.server().received;
	}

	protected Object lastReceived() {
		return received().isEmpty() ? null : received().get(received().size() - 1);
	}

	protected List<String> chat() {
		return mc.g.server().shown;
	}

	/** Draws a frame with the mouse away from everything; gives the texts drawn. */
	protected List<String> frame() {
		return frame(-1, -1);
	}

	protected List<String> frame(int mouseX, int mouseY) {
		mc.drawFrame(mouseX, mouseY);
		return mc.q.drawn;
	}

	protected void key(int keyCode) {
		mc.pressKey((char) 0, keyCode);
	}

	protected void type(String text) {
		for (char c : text.toCharArray())
			mc.pressKey(c, 0);
	}

	/** Clicks just inside the button's corner, at its own position. */
	protected void click(awg button) {
		mc.pressMouse(button.c + 1, button.d + 1, 0);
	}
}
