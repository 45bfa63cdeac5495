/*
 * Sends the students' assignment to the server: its title and description ("" and "" remove it).
 */
package veltavel.packets;

public class EduPacketAssignment {

	public final String title;
	public final String description;

	public EduPacketAssignment(String title, String description) {
		this.title = title;
		this.description = description;
	}
}
