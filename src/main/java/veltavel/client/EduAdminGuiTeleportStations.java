/*
 * The teacher menu's teleport stations tab. Nothing more of it is known than that it is a tab: it records
 * itself as the tab to reopen and shows its title with its tab selected.
 */
package veltavel.client;

public class EduAdminGuiTeleportStations extends EduAdminGui {

	public EduAdminGuiTeleportStations(boolean unused) {
	}

	@Override
	public void A_() {
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiTeleportStations(true);
		currentTabName = tr.a("MinecraftEdu.EduAdminGui.Teleports");
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		super.a(mouseX, mouseY, partialTicks);
		EduToolTip.renderToolTipAndClear(this);
	}
}
