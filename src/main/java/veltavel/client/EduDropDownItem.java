/*
 * One entry of the Give tab's drop-down: the button that shows (and, clicked, gives) its text, and
 * the item whose icon is drawn on it.
 */
package veltavel.client;

import unnamed.wm;

public class EduDropDownItem {

	public EduGuiButton eduguibutton;
	public wm itemstack;

	public EduDropDownItem(EduGuiButton button, wm stack) {
		eduguibutton = button;
		itemstack = stack;
	}
}
