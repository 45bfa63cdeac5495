/*
 * Stand-in for the game client's base screen class (not part of the mod). It keeps the client, the
 * scaled size, the font and the button list k; its default hooks draw the buttons in k, hit-test them
 * on a click (button 0) and close the screen on Escape; the drawing helpers come from Drawing. click, release and key are the stand-in's own
 * entry points, through which the game loop (and the tests) hand input to the screen's hooks.
 * closeEduGui is the member the mod added to this class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import veltavel.client.EduClientSettings;

public class axr extends Drawing {

	protected Minecraft g;
	protected int h;
	protected int i;
	protected List k = new ArrayList();
	protected awv m;
	protected bap n;
	protected awg a_2;

	public void a(Minecraft minecraft, int width, int height) {
		g = minecraft;
		m = minecraft.q;
		h = width;
		i = height;
		k.clear();
		A_();
	}

	public void A_() {
	}

	public void a(int mouseX, int mouseY, float partialTicks) {
		for (int index = 0; index < k.size(); index++)
			((awg) k.get(index)).a(g, mouseX, mouseY);
	}

	protected void a(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton != 0)
			return;
		for (int index = 0; index < k.size(); index++) {
			awg button = (awg) k.get(index);
			if (button.c(g, mouseX, mouseY)) {
				a_2 = button;
				g.B.a("random.click", 1.0F, 1.0F);
				a(button);
			}
		}
	}

	/** Mouse moved (-1) or a button released. */
	protected void b(int mouseX, int mouseY, int which) {
		if (a_2 != null && which == 0)
			a_2 = null;
	}

	protected void a(char typedChar, int keyCode) {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			g.a(null);
			g.h();
		}
	}

	protected void a(awg button) {
	}

	public void c() {
	}

	public boolean f() {
		return true;
	}

	public void a(boolean answer, int id) {
	}

	public static void closeEduGui(Minecraft mc) {
		EduClientSettings.getS().eduGuiVisible = false;
		mc.a(null);
		mc.h();
	}

	public void click(int mouseX, int mouseY, int mouseButton) {
		a(mouseX, mouseY, mouseButton);
	}

	public void release(int mouseX, int mouseY, int which) {
		b(mouseX, mouseY, which);
	}

	public void key(char typedChar, int keyCode) {
		a(typedChar, keyCode);
	}

	/** Default background: a dark veil over the game. */
	public void e() {
		a(0, 0, h, i, 0xC0101010, 0xD0101010);
	}
}
