/*
 * Finds the game's items by their names for the Give tab. findItem reports through the static fields:
 * itemID ("" when nothing matched), and isSubItem with subItemId for an item's sub-item (its data
 * value). findItemForDropDownMenu lists, as drop-down entries under the item field, the items whose
 * names hold the typed text; a record's entry reads "<record> - <its description>".
 */
package veltavel.common;

import java.util.List;

import unnamed.bp;
import unnamed.wm;
import unnamed.wy;
import veltavel.client.EduDropDownItem;
import veltavel.client.EduGuiButton;

public class EduGiveHelper {

	public static String itemID = "";
	public static boolean isSubItem;
	public static int subItemId;
	private static final int maxDropDownItems = 4;

	/** The shown name of an item, or of its sub-item data. */
	private static String name(wy item, int data) {
		String name = bp.a().a(item.nameKey(data));
		if (item.recordName() != null)
			name += " - " + bp.a().a("item.record." + item.recordName() + ".desc");
		return name;
	}

	public static void findItem(String localizedName) {
		itemID = "";
		isSubItem = false;
		subItemId = 0;
		for (wy item : wy.items) {
			if (item == null)
				continue;
			for (int data = 0; data < Math.max(1, item.subItemCount()); data++) {
				if (bp.a().a(item.nameKey(data)).toLowerCase().equals(localizedName)) {
					itemID = Integer.toString(item.cp);
					isSubItem = item.subItemCount() > 0;
					subItemId = data;
					return;
				}
			}
		}
	}

	public static void findItemForDropDownMenu(String input, List list, int width, int height) {
		for (wy item : wy.items) {
			if (item == null)
				continue;
			for (int data = 0; data < Math.max(1, item.subItemCount()); data++) {
				String name = name(item, data);
				if (list.size() == maxDropDownItems || !name.toLowerCase().contains(input))
					continue;
				EduGuiButton button = new EduGuiButton(list.size(), width / 2 - 160, height / 2 - 22 + list.size() * 15,
						260, 15, name);
				button.buttonTextureFile = "/gui/EduAdminMenuGiveDropDown.png";
				button.alignToLeft = true;
				button.leftPadding = 22;
				list.add(new EduDropDownItem(button, new wm(item.cp, 1, data)));
			}
		}
	}
}
