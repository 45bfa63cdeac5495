/*
 * A packet of the client's to the server whose flags say what it carries: the free-fly (build) mode
 * switched on or off, or the teleport stations with this station's coordinates and new name.
 */
package veltavel.packets;

public class EduPacketRandomClient {

	public boolean handleFreeFlyModePacket;
	public boolean freeMode;
	public boolean isEduTeleportLocations;
	public String allTeleportLocations;
	public String currentLocationCoordinates;
	public String currentLocationName;
}
