/*
 * Stand-in for the game client's connection-failed screen (not part of the mod): it shows the
 * translated title and the translated reason filled with its arguments.
 */
package unnamed;

public class bdp extends axr {

	private final String title;
	private final String reason;

	public bdp(axr parent, String titleKey, String reasonKey, Object[] reasonArgs) {
		title = bp.a().a(titleKey);
		reason = String.format(bp.a().a(reasonKey), reasonArgs);
	}

	public void a(int mouseX, int mouseY, float partialTicks) {
		e();
		a(m, title, h / 2, i / 2 - 20, 0xFFFFFF);
		a(m, reason, h / 2, i / 2, 0xA0A0A0);
	}
}
