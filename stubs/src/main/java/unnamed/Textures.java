/*
 * Stand-in for the game client's texture manager (not part of the mod; the mod reaches it only as
 * Minecraft.p). b binds the named texture, loaded once from the classpath; f gives its GL id;
 * loaded tells whether a texture was ever loaded.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Textures {

	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	public void b(String path) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, f(path));
	}

	public int f(String path) {
		Integer id = ids.get(path);
		if (id == null) {
			id = upload(load(path));
			ids.put(path, id);
		}
		return id;
	}

	/** Whether the named texture was ever loaded (bound or asked for its id). */
	public boolean loaded(String path) {
		return ids.containsKey(path);
	}

	private static BufferedImage load(String path) {
		InputStream in = Textures.class.getResourceAsStream(path);
		if (in == null)
			throw new IllegalArgumentException("No texture " + path);
		try {
			return ImageIO.read(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("Unreadable texture " + path, e);
		}
	}

	static int upload(BufferedImage image) {
		int w = image.getWidth(), h = image.getHeight();
		int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
		ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
		for (int p : argb)
			pixels.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
		pixels.flip();
		int id = GL11.glGenTextures();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		return id;
	}
}
