/*
 * The teacher menu's user settings tab. Nothing more of it is known than that it is a tab: it records
 * itself as the tab to reopen and shows its title with its tab selected.
 */
package veltavel.client;

public class EduAdminGuiUserSettings extends EduAdminGui {

	@Override
	public void A_() {
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiUserSettings();
		currentTabName = tr.a("MinecraftEdu.EduAdminGui.UserSettings");
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		super.a(mouseX, mouseY, partialTicks);
		EduToolTip.renderToolTipAndClear(this);
	}
}
