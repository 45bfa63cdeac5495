/*
 * The dialog block's page packet to the server, in two forms: (message, location, page, maxPages)
 * saves the text of one page of the block at location; (location, page, canStudentUse) asks for a
 * page, which the server answers by opening the dialog on it. A request carries no message (null).
 */
package veltavel.packets;

public class EduPacketDialogMessage {

	public final String message;
	public final String location;
	public final int page;
	public final int maxPages;
	public final boolean canStudentUse;

	public EduPacketDialogMessage(String message, String location, int page, int maxPages) {
		this.message = message;
		this.location = location;
		this.page = page;
		this.maxPages = maxPages;
		this.canStudentUse = false;
	}

	public EduPacketDialogMessage(String location, int page, boolean canStudentUse) {
		this.message = null;
		this.location = location;
		this.page = page;
		this.maxPages = 0;
		this.canStudentUse = canStudentUse;
	}
}
