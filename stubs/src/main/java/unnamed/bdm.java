/*
 * Stand-in for the game client's "open this link?" screen (not part of the mod). It shows the address
 * with Yes and No, and answers its parent's a(boolean, id) with true for Yes and false for No; the
 * parent then shows itself again. The last constructor argument is the game's own option and is not
 * used here.
 */
package unnamed;

public class bdm extends axr {

	private final axr parent;
	private final String link;
	private final int id;

	public bdm(axr parent, String link, int id, boolean option) {
		this.parent = parent;
		this.link = link;
		this.id = id;
	}

	public void A_() {
		k.add(new awg(0, h / 2 - 105, i / 2 + 20, 100, 20, bp.a().a("gui.yes")));
		k.add(new awg(1, h / 2 + 5, i / 2 + 20, 100, 20, bp.a().a("gui.no")));
	}

	protected void a(awg button) {
		parent.a(button.f == 0, id);
	}

	public void a(int mouseX, int mouseY, float partialTicks) {
		e();
		a(m, bp.a().a("link.confirm"), h / 2, i / 2 - 30, 0xFFFFFF);
		a(m, link, h / 2, i / 2 - 15, 0xFFFFA0);
		super.a(mouseX, mouseY, partialTicks);
	}
}
