/*
 * Stand-in for the game client's settings (not part of the mod). It holds the key bindings that the
 * mod added (the six teacher-menu keys, the student-menu key, the command keys) with their display
 * and set methods, and the camera view aa. A set method refuses, changing nothing, a key that
 * another of these bindings holds; 0 unbinds. The default keys are the stand-in's choice.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class avy {

	public int aa;

	public ava keyBindEduGuiLastAdminMenu = new ava("key.edu.lastAdminMenu", Keyboard.KEY_N);
	public ava keyBindEduGuiWorld = new ava("key.edu.world", Keyboard.KEY_J);
	public ava keyBindEduGuiGeneral = new ava("key.edu.general", Keyboard.KEY_H);
	public ava keyBindEduGuiGive = new ava("key.edu.give", Keyboard.KEY_G);
	public ava keyBindEduGuiAssignment = new ava("key.edu.assignment", Keyboard.KEY_K);
	public ava keyBindEduGuiBuildTools = new ava("key.edu.buildTools", Keyboard.KEY_B);
	public ava keyBindEduGuiStudentMenu = new ava("key.edu.studentMenu", Keyboard.KEY_M);

	public ava[] eduMenuKeyBindings = { keyBindEduGuiLastAdminMenu, keyBindEduGuiWorld, keyBindEduGuiGeneral,
			keyBindEduGuiGive, keyBindEduGuiAssignment, keyBindEduGuiBuildTools, keyBindEduGuiStudentMenu };

	public ava[] eduCommandKeyBindings = { new ava("key.edu.teleportTeachersToMe", Keyboard.KEY_NUMPAD0),
			new ava("key.edu.gamemode", Keyboard.KEY_NUMPAD1), new ava("key.edu.difficulty", Keyboard.KEY_NUMPAD2),
			new ava("key.edu.nether", Keyboard.KEY_NUMPAD3), new ava("key.edu.studentsCanTeleport", Keyboard.KEY_NUMPAD4),
			new ava("key.edu.studentsCanUnstuck", Keyboard.KEY_NUMPAD5), new ava("key.edu.pvp", Keyboard.KEY_NUMPAD6),
			new ava("key.edu.studentsCanBuild", Keyboard.KEY_NUMPAD7), new ava("key.edu.fillTool", Keyboard.KEY_NUMPAD8),
			new ava("key.edu.longBuilding", Keyboard.KEY_NUMPAD9), new ava("key.edu.buildMode", Keyboard.KEY_DECIMAL) };

	private static String keyName(int keyCode) {
		if (keyCode < 0)
			return "Button " + (keyCode + 101);
		return keyCode == 0 ? "NONE" : Keyboard.getKeyName(keyCode);
	}

	private boolean set(ava[] bindings, int index, int keyCode) {
		if (keyCode != 0)
			for (ava[] group : new ava[][] { eduMenuKeyBindings, eduCommandKeyBindings })
				for (ava other : group)
					if (other != bindings[index] && other.d == keyCode)
						return false;
		bindings[index].d = keyCode;
		return true;
	}

	public String getEduGuiOptionDisplayString(int index) {
		return keyName(eduMenuKeyBindings[index].d);
	}

	public String getEduCommandOptionDisplayString(int index) {
		return keyName(eduCommandKeyBindings[index].d);
	}

	public String getEduGuiKeyBindingDescription(int index) {
		return bp.a().a(eduMenuKeyBindings[index].c);
	}

	public String getEduCommandKeyBindingDescription(int index) {
		return bp.a().a(eduCommandKeyBindings[index].c);
	}

	public boolean setEduGuiKeyBinding(int index, int keyCode) {
		return set(eduMenuKeyBindings, index, keyCode);
	}

	public boolean setEduCommandKeyBinding(int index, int keyCode) {
		return set(eduCommandKeyBindings, index, keyCode);
	}
}
