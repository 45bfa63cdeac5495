/*
 * Client functions shared by the screens. handleEduBindKeyPresses takes every key (a mouse button as
 * -100 + button) pressed in game or in a mod screen: for a teacher, a teacher-menu key opens its tab
 * and the last-admin-menu key reopens the last tab; pressed in game, a command key runs its command.
 * For a student, the student-menu key opens the student menu, and no other key does anything.
 * In the free edition the command keys run only what the free edition's buttons allow.
 * getCoordsForLocationString reads a block's "x.y.z" location. The skin functions set and give the
 * skin the player joins with: a student skin numbered from 1 or the teacher skin, for the gender.
 */
package veltavel.client;

import java.util.Arrays;

import net.minecraft.client.Minecraft;

import unnamed.ava;
import unnamed.avy;
import veltavel.global.Version;

public class EduClientFunctions {

	public static void handleEduBindKeyPresses(Minecraft mc, int keyCode, boolean inGame) {
		ava pressed = ava.a(keyCode);
		EduClientSettings settings = EduClientSettings.getS();
		if (pressed == null)
			return;
		avy keys = mc.z;
		if (!settings.isAdmin) {
			if (pressed == keys.keyBindEduGuiStudentMenu)
				mc.a(new EduStudentGuiAssignment());
			return;
		}
		if (pressed == keys.keyBindEduGuiLastAdminMenu)
			mc.a(settings.currentEduAdminGuiTab != null ? settings.currentEduAdminGuiTab : new EduAdminGuiGeneral());
		else if (pressed == keys.keyBindEduGuiWorld)
			mc.a(new EduAdminGuiWorld());
		else if (pressed == keys.keyBindEduGuiGeneral)
			mc.a(new EduAdminGuiGeneral());
		else if (pressed == keys.keyBindEduGuiGive)
			mc.a(new EduAdminGuiGive());
		else if (pressed == keys.keyBindEduGuiAssignment)
			mc.a(new EduAdminGuiAssignment());
		else if (pressed == keys.keyBindEduGuiBuildTools)
			mc.a(new EduAdminGuiBuildTools());
		else if (inGame)
			runCommand(mc, Arrays.asList(keys.eduCommandKeyBindings).indexOf(pressed));
	}

	/** Runs the command of command key index; only 0 and 10 have no button that the free edition disables. */
	private static void runCommand(Minecraft mc, int index) {
		if (Version.getEduVersion() == 0 && index != 0 && index != 10)
			return;
		switch (index) {
		case 0: EduAdminGuiGeneral.commandTeleportTeachersToMe(mc.g); break;
		case 1: EduAdminGuiWorld.commandToggleGameMode(mc.g); break;
		case 2: EduAdminGuiWorld.commandToggleDifficulty(mc.g); break;
		case 3: EduAdminGuiWorld.commandToggleNether(mc.g); break;
		case 4: EduAdminGuiGeneral.commandStudentsCanTeleportToSpawn(mc.g); break;
		case 5: EduAdminGuiGeneral.commandStudentsCanUnstuck(mc.g); break;
		case 6: EduAdminGuiGeneral.commandTogglePvp(mc.g); break;
		case 7: EduAdminGuiWorld.commandStudentsCanBuild(mc.g); break;
		case 8: EduAdminGuiBuildTools.commandToggleFillTool(mc.g, true); break;
		case 9: EduAdminGuiBuildTools.commandToggleLongBuilding(mc.g); break;
		case 10: EduAdminGuiBuildTools.commandToggleBuildMode(mc.g, mc); break;
		}
	}

	/** {x, y, z} of an "x.y.z" location (more parts may follow), or null when it is not one. */
	public static int[] getCoordsForLocationString(String location) {
		String[] parts = location.split("\\.");
		if (parts.length < 3)
			return null;
		try {
			return new int[] { Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static void setStudentSkinForPlayer(int number) {
		EduClientSettings.getS().clientPlayerSettings.setPlayerSkin("EduStudent" + genderName() + number);
	}

	public static void setTeacherSkinForPlayer() {
		EduClientSettings.getS().clientPlayerSettings.setPlayerSkin("EduTeacher" + genderName());
	}

	public static String getPlayerSkin() {
		return EduClientSettings.getS().clientPlayerSettings.getPlayerSkin();
	}

	/** The gender's part of a skin name, as the connect screen picks its previews. */
	private static String genderName() {
		return EduClientSettings.getS().clientPlayerSettings.getGender().equals("male") ? "Male" : "Female";
	}
}
