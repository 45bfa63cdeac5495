/*
 * Builds a paged menu of teleport stations from a "||"-separated list of station entries and a
 * "<>"-separated list of allowed-destination entries. A_ parses the names and builds one station
 * button and one visibility toggle per station. It also builds a filtered list holding only the
 * stations allowed from this one. The draw method shows four rows from startPoint up to stopPoint,
 * and the "v" and "^" buttons move that window by four. Clicks go from a(int,int,int) into a(awg),
 * which acts on the button id and passes "/eduteleportblock ..." command strings to g.g.d.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bap;
import unnamed.bgd;
import unnamed.bp;

public class EduTeleportGui extends axr {
	private String teleportLocations;
	private String[] TeleportLocationsArray;
	/**
	 * Holds at most 1000 names; in A_ an index past that throws inside the try, and that entry
	 * stays null.
	 */
	private String[] TeleportNamesArray = new String[1000];
	private String teleportName;
	private String coordinates;
	private String[] allowedTeleportLocationsArray;
	private String allowedTeleportLocations;
	/**
	 * startPoint and stopPoint form the half-open window of list indices drawn, always four apart;
	 * ids 2 and 3 move both by four, and the draw loop advances startPoint temporarily and then
	 * restores it.
	 */
	private int startPoint;
	private int stopPoint;
	private int startMouseX;
	private String location;
	private int startMouseY;
	/**
	 * Offset of 0 or 1 added to row indices while drawing, so that the slot of the current station
	 * is passed over; it is reset to 0 at the start of every draw.
	 */
	private int skip = 0;
	private String[] nameParts;
	private boolean isTest = false;
	private boolean isTest2 = false;
	private boolean canStudentUse;
	String destinationParts[];
	/**
	 * Remembers the stopPoint of the page where the current station was met, and is never reset.
	 * With the current station at index 2, the first page sets it to 4; on the next page stopPoint
	 * 8 > 4, so skip is 1 from the first row and indices 5 to 8 are shown.
	 */
	int skipStopPoint = 10000000;

	protected List controlButtons = new ArrayList();
	private List textFieldList = new ArrayList();
	private List stationButtons = new ArrayList();
	private List studentStationButtons = new ArrayList();
	private List groupSelectorList = new ArrayList();
	private List visibilityButtons = new ArrayList();
	bp translator = bp.a();

	/**
	 * coordinates is this station's "x.y.z", matched against each entry's location up to its "=";
	 * the mouse position is restored once in A_.
	 */
	public EduTeleportGui(String teleportlocations, String teleportName, String coordinates, String allowedTeleportLocations, int mouseX, int mouseY, boolean canStudentUse) {
		this.teleportLocations = teleportlocations;
		this.teleportName = teleportName;
		this.coordinates = coordinates;
		this.allowedTeleportLocations = allowedTeleportLocations;
		this.canStudentUse = canStudentUse;
		this.startMouseX = mouseX;
		this.startMouseY = mouseY;

		// Entries have the form "x.y.z=name.dim", so "10.64.-5=Home.0||1.2.3=Farm.0" gives two
		// entries.
		TeleportLocationsArray = teleportLocations.split("\\|\\|");
		allowedTeleportLocationsArray = allowedTeleportLocations.split("\\<\\>");

		startPoint = 0;
		stopPoint = 4;
	}

	/**
	 * Leaves startMouseX and startMouseY at 0, so A_ never moves the cursor for screens built this
	 * way.
	 */
	public EduTeleportGui(String teleportlocations, String teleportName, String coordinates, String allowedTeleportLocations, boolean canStudentUse) {
		this.teleportLocations = teleportlocations;
		this.teleportName = teleportName;
		this.coordinates = coordinates;
		this.allowedTeleportLocations = allowedTeleportLocations;
		this.canStudentUse = canStudentUse;
		TeleportLocationsArray = teleportLocations.split("\\|\\|");
		allowedTeleportLocationsArray = allowedTeleportLocations.split("\\<\\>");

		startPoint = 0;
		stopPoint = 4;
	}

	@Override
	public void A_() {
		EduClientSettings.getS().eduGuiVisible = true;
		Keyboard.enableRepeatEvents(true);
		// Every list is cleared so that repeated calls from a(Minecraft,int,int) rebuild the
		// buttons instead of appending duplicates; TeleportNamesArray is overwritten, not cleared.
		this.controlButtons.clear();
		this.textFieldList.clear();
		this.stationButtons.clear();
		this.studentStationButtons.clear();
		this.visibilityButtons.clear();
		this.groupSelectorList.clear();
		// h and i hold the width and height stored in a(Minecraft,int,int), so all positions are
		// relative to the screen centre.
		int buttonX = h / 2 - 40;

		int buttonY = this.i / 2;

		// Create textfield for station name
		textFieldList.add(0, new EduGuiTextField(this, this.m, buttonX - 130, buttonY - 79, 228, 12, ""));

		((EduGuiTextField) this.textFieldList.get(0)).setMaxStringLength(30);

		// The text field shows teleportName only up to its first ".".
		String teleportNameParts[] = teleportName.split("\\.");

		((EduGuiTextField) this.textFieldList.get(0)).setText(teleportNameParts[0]);
		// Admins also get Options (id 1) and Settings (id 4); everyone gets Close (id 0).
		if (EduClientSettings.getS().isAdmin) {
			this.controlButtons.add(new EduGuiButton(0, buttonX + 145, buttonY + 45, 60, 20, this.translator.a("MinecraftEdu.EduTeleportGui.Close")));

			this.controlButtons.add(new EduGuiButton(1, buttonX + 145, buttonY - 90, 60, 20, this.translator.a("MinecraftEdu.EduTeleportGui.Options")));
			this.controlButtons.add(new EduGuiButton(4, buttonX + 145, buttonY - 57, 60, 20, this.translator.a("MinecraftEdu.EduTeleportGui.Settings")));
		} else {
			this.controlButtons.add(new EduGuiButton(0, buttonX + 145, buttonY + 45, 60, 20, this.translator.a("MinecraftEdu.EduTeleportGui.Close")));
		}
		// Id 2 ("v") pages forward and id 3 ("^") pages back.
		groupSelectorList.add(new EduGuiButton(2, buttonX + 145, buttonY, 60, 20, "v"));
		groupSelectorList.add(new EduGuiButton(3, buttonX + 145, buttonY - 30, 60, 20, "^"));

		// Each entry has the form "x.y.z=name..."; the display name is the part after "=" up to the first "."
		for (int i = 0; i < TeleportLocationsArray.length; i++) {
			try {
				// An entry without "=" throws at entryParts[1] and is caught, so its name stays
				// null.
				String entryParts[] = TeleportLocationsArray[i].split("\\=");
				nameParts = entryParts[1].split("\\.");
				TeleportNamesArray[i] = nameParts[0];
			} catch (Exception e2) {
			}
		}

		// The order matters: addStationButtons creates visibilityButtons, setStationVisibilities
		// sets their isVisible, and addStationButtonsForStudents reads isVisible, so any other
		// order leaves the filtered list empty.
		addStationButtons();
		setStationVisibilities();

		addStationButtonsForStudents();

		// visibilityButtons is indexed with the same o because addStationButtons adds the two
		// lists in pairs; the draw loop sets g again only on the buttons it draws.
		for (int o = 0; o < this.stationButtons.size(); o++) {
			((EduGuiButton) this.stationButtons.get(o)).g = false;
			((EduGuiButton) this.visibilityButtons.get(o)).setTextureRenderPositions(20, -20);
			((EduGuiButton) this.visibilityButtons.get(o)).g = false;
		}
		for (int o = 0; o < this.studentStationButtons.size(); o++) {
			((EduGuiButton) this.studentStationButtons.get(o)).g = false;
		}
		// The cursor is placed only when both values are nonzero, and they are zeroed so that a
		// later rebuild does not move it again.
		if ((startMouseX != 0) && (startMouseY != 0)) {
			Mouse.setCursorPosition(startMouseX, startMouseY);
			startMouseX = 0;
			startMouseY = 0;
		}
	}

	/**
	 * Only toggles marked isVisible give a button, and each keeps the id i+5, so a click still
	 * maps to TeleportLocationsArray[id-5]. skipped counts the entries that take no row, so
	 * (i - skipped) % 4 restarts Y at the top every four shown rows; a visible current station is
	 * added but moves Y back, sharing its row with the next button.
	 */
	private void addStationButtonsForStudents() {
		int buttonX = h / 2 - 170;
		int buttonY = this.i / 2 - 45;
		int skipped = 0;
		for (int i = 0; i < this.stationButtons.size(); i++) {
			if (((EduGuiButton) this.visibilityButtons.get(i)).isVisible) {
				if (((i - skipped) % 4) == 0) {
					buttonY = this.i / 2 - 45;
				}
				studentStationButtons.add(new EduGuiButton(i + 5, buttonX, buttonY, 230, 20, TeleportNamesArray[i]));
				if (((EduGuiButton) this.visibilityButtons.get(i)).isCurrent) {
					((EduGuiButton) this.studentStationButtons.get(this.studentStationButtons.size() - 1)).isCurrent = true;
					skipped++;
					buttonY -= 25;
				}
				buttonY += 25;
			} else {
				skipped++;
			}
		}
	}

	/**
	 * For entries 0 to 5 with the current station at 1: k=0 starts the page, k=1 moves Y back so
	 * k=2 takes its row, k=2 to 4 fill rows two to four, and at k=5 (5-1)%4 is 0, so a new page
	 * starts. skipped is set to 1, not incremented.
	 */
	private void addStationButtons() {
		int buttonX = h / 2 - 170;
		int buttonY = this.i / 2 - 45;
		int skipped = 0;
		for (int k = 0; k < TeleportLocationsArray.length; k++) {
			// Start a new page of four rows
			if (((k - skipped) % 4) == 0) {
				buttonY = this.i / 2 - 45;
			}

			stationButtons.add(new EduGuiButton(k + 5, buttonX, buttonY, 230, 20, TeleportNamesArray[k]));
			visibilityButtons.add(new EduGuiButton(k + 1000, buttonX + 235, buttonY, 20, 20, ""));
			((EduGuiButton) this.visibilityButtons.get(k)).setHoveringText(h / 2, 5, this.translator.a("MinecraftEdu.EduTeleportGui.HoverVisibility"), 16777215);
			if (TeleportLocationsArray[k].startsWith(this.coordinates + "=")) {
				((EduGuiButton) this.stationButtons.get(k)).isCurrent = true;
				((EduGuiButton) this.visibilityButtons.get(k)).isCurrent = true;
				skipped = 1;
				buttonY -= 25;
			}
			buttonY += 25;
		}

	}

	/**
	 * The allowed entry for this station has the form "coords=dest||dest...". Its own "coords="
	 * prefix is removed, and each destination is cut to "x.y.z" by dropping the dimension. A
	 * toggle becomes visible when its station entry's location is one of them. destinations[o] is
	 * rewritten in place, so later passes of u split an already shortened value and get the same
	 * result.
	 */
	private void setStationVisibilities() {
		for (int i = 0; i < allowedTeleportLocationsArray.length; i++) {
			if (allowedTeleportLocationsArray[i].startsWith(this.coordinates + "=")) {
				String[] destinations = allowedTeleportLocationsArray[i].split("\\|\\|");
				destinations[0] = destinations[0].replace(this.coordinates + "=", "");
				for (int u = 0; u < this.visibilityButtons.size(); u++) {
					for (int o = 0; o < destinations.length; o++) {
						try {
							destinationParts = destinations[o].split("\\.");
							destinations[o] = destinationParts[0] + "." + destinationParts[1] + "." + destinationParts[2]; // remove dimension data
							if (TeleportLocationsArray[u].startsWith(destinations[o] + "=")) {
								((EduGuiButton) this.visibilityButtons.get(u)).isVisible = true;
							}
						} catch (Exception e2) {
						}
					}
				}
			}
		}
	}

	@Override
	protected void a(awg button) {

		// Close runs the same three steps as Escape and as the end of a teleport: clear the flag,
		// g.a(null), then g.h().
		if (button.f == 0) {
			EduClientSettings.getS().eduGuiVisible = false;
			g.a(null);
			g.h();

		} else if (button.f == 1) {
			EduClientSettings.getS().eduGuiVisible = false;
			g.a(null);
			g.h();
			// The current cursor position is handed to the rename screen along with all the
			// station data.
			g.a(new EduTeleportGuiRename(teleportLocations, teleportName, coordinates, allowedTeleportLocations, Mouse.getX(), Mouse.getY(), canStudentUse));
		} else if (button.f == 2) {
			// Pages forward only if the next page starts inside stationButtons: with 6 buttons,
			// startPoint goes from 0 to 4, and then stays, since 8 < 6 fails.
			if (startPoint + 4 < stationButtons.size()) {
				startPoint += 4;
				stopPoint += 4;
				// g is cleared on every button so that only the newly drawn page gets it set
				// again.
				for (int o = 0; o < this.stationButtons.size(); o++) {
					((EduGuiButton) this.stationButtons.get(o)).g = false;
					((EduGuiButton) this.visibilityButtons.get(o)).g = false;
				}
				for (int o = 0; o < this.studentStationButtons.size(); o++) {
					((EduGuiButton) this.studentStationButtons.get(o)).g = false;
				}
			}
		} else if (button.f == 3) {
			if (startPoint > 0) {

				startPoint -= 4;
				stopPoint -= 4;
				for (int o = 0; o < this.stationButtons.size(); o++) {
					((EduGuiButton) this.stationButtons.get(o)).g = false;
					((EduGuiButton) this.visibilityButtons.get(o)).g = false;
				}
				for (int o = 0; o < this.studentStationButtons.size(); o++) {
					((EduGuiButton) this.studentStationButtons.get(o)).g = false;
				}
			}
		} else if (button.f == 4) {
			// Only x, y and z of this station go into the command; a value with fewer than three
			// dot parts is caught and reported.
			location = coordinates;
			try {
				String loc[] = location.split("\\.");
				String cmdStart = "/eduteleportblock openTeleportGuiSettings";
				g.g.d(cmdStart + " " + loc[0] + " " + loc[1] + " " + loc[2]);
			} catch (Exception e) {
				g.g.b("§cERROR: Could not split teleport coordinates: " + location);
			}
		} else if ((button.f > 4) && (button.f < 999)) { // execute command!
			// The entry "10.64.-5=Home.0" splits into ["10","64","-5=Home","0"]: z is taken from
			// before "=", and the dimension comes from index 3, defaulting to "0" when absent. y
			// gets 2 added, giving "... 10 66 -5 0".
			int xCoord = 0;
			int yCoord = 0;
			int zCoord = 0;
			String[] coordinatesXY = TeleportLocationsArray[(button.f - 5)].split("\\.");
			String[] coordinatesZ = coordinatesXY[2].split("\\=");
			xCoord = Integer.parseInt(coordinatesXY[0]);
			yCoord = Integer.parseInt(coordinatesXY[1]);
			zCoord = Integer.parseInt(coordinatesZ[0]);
			yCoord += 2;
			String dimension = Integer.toString(0);

			try {
				dimension = coordinatesXY[3];
			} catch (Exception e) {
				// didnt exist
			}
			String cmdStart = "/eduteleportblock TeleportMeToStation";
			g.g.d(cmdStart + " " + xCoord + " " + yCoord + " " + zCoord + " " + dimension);
			EduClientSettings.getS().eduGuiVisible = false;
			g.a(null);
			g.h();
		} else if ((button.f > 999)) { // visibility toggle buttons
			// The id minus 1000 is the station index; it is clamped before use.
			int stationIndex = button.f - 1000;

			if (stationIndex < 0) {
				stationIndex = 0;
			}
			if (stationIndex > visibilityButtons.size()) {
				stationIndex = visibilityButtons.size();
			}

			// entryParts[0] is "x.y.z", and dimension becomes the part after the name, or "0" when
			// there is none.
			String[] entryParts = TeleportLocationsArray[stationIndex].split("\\=");
			String dimension = "0";
			try {
				String[] nameAndDimension = entryParts[1].split("\\.");
				if ((nameAndDimension[1] == null) || (nameAndDimension[1].equalsIgnoreCase(""))) {
					dimension = nameAndDimension[1];
				} else {
					dimension = nameAndDimension[1];
				}
			} catch (Exception e) {
			}
			// The state is flipped first, and then add or remove is sent to match the new state,
			// so the icon and the command agree.
			if (((EduGuiButton) this.visibilityButtons.get(stationIndex)).isVisible) {
				((EduGuiButton) this.visibilityButtons.get(stationIndex)).isVisible = false;
			} else {
				((EduGuiButton) this.visibilityButtons.get(stationIndex)).isVisible = true;
			}

			if (((EduGuiButton) this.visibilityButtons.get(stationIndex)).isVisible) {
				g.g.d("/eduteleportblock AddToAllowedTeleports " + this.coordinates + " " + entryParts[0] + "." + dimension);
			}
			if (!((EduGuiButton) this.visibilityButtons.get(stationIndex)).isVisible) {
				g.g.d("/eduteleportblock RemoveFromAllowedTeleports " + this.coordinates + " " + entryParts[0] + "." + dimension);
			}
		}
	}

	@Override
	protected void a(int x, int y, int mouseButton) {
		// Control buttons respond only to mouseButton 0; every other list is tested for any
		// button, and each hit plays a click and goes through a(awg).
		if (mouseButton == 0) {
			for (int l = 0; l < this.controlButtons.size(); l++) {
				EduGuiButton button = (EduGuiButton) this.controlButtons.get(l);
				if (button.c(g, x, y)) {
					a_2 = button;
					this.g.B.a("random.click", 1.0F, 1.0F);
					a(button);
				}
			}
		}
		if (((EduGuiButton) this.groupSelectorList.get(0)).c(g, x, y)) {
			this.g.B.a("random.click", 1.0F, 1.0F);
			a((awg) this.groupSelectorList.get(0));
		}
		if (((EduGuiButton) this.groupSelectorList.get(1)).c(g, x, y)) {
			this.g.B.a("random.click", 1.0F, 1.0F);
			a((awg) this.groupSelectorList.get(1));
		}
		for (int o = 0; o < this.stationButtons.size(); o++) {
			if (((EduGuiButton) this.stationButtons.get(o)).c(g, x, y)) {
				this.g.B.a("random.click", 1.0F, 1.0F);
				a((awg) this.stationButtons.get(o));
			}
		}
		for (int o = 0; o < this.studentStationButtons.size(); o++) {
			if (((EduGuiButton) this.studentStationButtons.get(o)).c(g, x, y)) {
				this.g.B.a("random.click", 1.0F, 1.0F);
				a((awg) this.studentStationButtons.get(o));
			}
		}
		for (int o = 0; o < this.visibilityButtons.size(); o++) {
			if (((EduGuiButton) this.visibilityButtons.get(o)).c(g, x, y)) {
				this.g.B.a("random.click", 1.0F, 1.0F);
				a((awg) this.visibilityButtons.get(o));
			}
		}
	}

	@Override
	public void a(Minecraft minecraft, int width, int height) {

		// Stores the client and the size, then rebuilds every button through A_.
		this.n = new bap(minecraft);
		this.g = minecraft;
		this.m = minecraft.q;
		this.h = width;
		this.i = height;

		this.controlButtons.clear();

		this.A_();
	}

	@Override
	protected void a(char typedChar, int keyCode) {

		// Escape closes the screen as Close does.
		if (keyCode == Keyboard.KEY_ESCAPE) {
			this.g.a(null);
			this.g.h();
			EduClientSettings.getS().eduGuiVisible = false;
		}
	}

	@Override
	public void c() {
		super.c();

		for (int i = 0; i < this.textFieldList.size(); i++) {
			((EduGuiTextField) this.textFieldList.get(i)).updateCursorCounter();
		}
	}

	@Override
	public void a(int x, int y, float partialTicks) {
		// The icon is chosen from isVisible on every frame, so a toggle shows on the next frame.
		for (int o = 0; o < this.visibilityButtons.size(); o++) {
			if (((EduGuiButton) this.visibilityButtons.get(o)).isVisible) {
				((EduGuiButton) this.visibilityButtons.get(o)).buttonTextureFile = "/gui/yesVision.png";
			} else {
				((EduGuiButton) this.visibilityButtons.get(o)).buttonTextureFile = "/gui/noVision.png";
			}
		}
		drawGuiBackground(2F);

		((EduGuiTextField) this.textFieldList.get(0)).drawTextBox(x, y);

		// startPoint serves as the loop cursor and is restored from savedStartPoint afterwards,
		// so drawing never changes the page.
		int savedStartPoint = startPoint;
		skip = 0;
		// Draw the current page; the button of this station is skipped
		while (startPoint < stopPoint) {
			try {
				if (skipStopPoint < stopPoint) {
					skip = 1;
				}
				if (EduClientSettings.getS().isAdmin) {
					if (((EduGuiButton) this.stationButtons.get(startPoint)).isCurrent) {
						skip = 1;
						skipStopPoint = stopPoint;
					}

					((EduGuiButton) this.stationButtons.get(startPoint + skip)).a(g, x, y);
					// g is still set on the toggles below even when they are not drawn.
					if (canStudentUse == false) {
						((EduGuiButton) this.visibilityButtons.get(startPoint + skip)).a(g, x, y);
					}
					((EduGuiButton) this.stationButtons.get(startPoint + skip)).g = true;
					((EduGuiButton) this.visibilityButtons.get(startPoint + skip)).g = true;
				} else {
					if ((!EduClientSettings.getS().isAdmin) && (canStudentUse == true)) {
						if (((EduGuiButton) this.stationButtons.get(startPoint)).isCurrent) {
							skip = 1;
							skipStopPoint = stopPoint;
						}
						((EduGuiButton) this.stationButtons.get(startPoint + skip)).a(g, x, y);
						((EduGuiButton) this.stationButtons.get(startPoint + skip)).g = true;
					} else {
						if (((EduGuiButton) this.studentStationButtons.get(startPoint)).isCurrent) {
							skip = 1;
							skipStopPoint = stopPoint;
						}

						((EduGuiButton) this.studentStationButtons.get(startPoint + skip)).a(g, x, y);
						((EduGuiButton) this.studentStationButtons.get(startPoint + skip)).g = true;
					}
				}
			} catch (Exception e2) {
			}
			startPoint++;
		}
		// Control buttons are drawn after the rows, and the tooltip is drawn last.
		startPoint = savedStartPoint;

		for (int o = 0; o < this.controlButtons.size(); o++) {
			((EduGuiButton) this.controlButtons.get(o)).a(g, x, y);
		}

		drawAndUpdateUpDownButtons(x, y);
		EduToolTip.renderToolTipAndClear(this);
	}

	/**
	 * The up button's g is true unless startPoint is 0. In the first branch the check is easiest
	 * at value 0, so the loop comes down to stopPoint < size - 1: with stopPoint 4, 5 stations
	 * hide "v" and 6 show it. In the student branch "v" is hidden when stopPoint equals size + 0
	 * to 3: 3 buttons at stopPoint 4 hide it, and 7 show it.
	 */
	private void drawAndUpdateUpDownButtons(int x, int y) {
		for (int o = 0; o < this.groupSelectorList.size(); o++) {
			((EduGuiButton) this.groupSelectorList.get(o)).a(g, x, y);
		}
		if (startPoint == 0) {
			((EduGuiButton) this.groupSelectorList.get(1)).g = false;
		} else {
			((EduGuiButton) this.groupSelectorList.get(1)).g = true;
		}
		int value = 0;
		while (value < 4) {

			if (EduClientSettings.getS().isAdmin || canStudentUse) {
				if ((stopPoint < stationButtons.size() + value - 1) && (TeleportLocationsArray.length != 1)) {
					((EduGuiButton) this.groupSelectorList.get(0)).g = true;
					value++;
				} else {
					((EduGuiButton) this.groupSelectorList.get(0)).g = false;
					break;
				}
			}
			if ((!EduClientSettings.getS().isAdmin) && (!canStudentUse)) {
				if ((stopPoint != studentStationButtons.size() + value) && (studentStationButtons.size() != 0)) {
					((EduGuiButton) this.groupSelectorList.get(0)).g = true;
					value++;
				} else {
					((EduGuiButton) this.groupSelectorList.get(0)).g = false;
					break;
				}
			}
		}
	}

	/**
	 * Draws a strip 18 units high across the width h, with texture coordinates divided by scale
	 * and shifted by 32.
	 */
	public void drawTopBar(float scale) {

		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_FOG);
		bgd tessellator = bgd.a;
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, g.p.f("/gui/EduGuiTopBar.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		float textureOffset = 32.0F;
		tessellator.b();
		tessellator.d(4210752);
		tessellator.a(0.0D, 18.0D, 0.0D, 0.0D, this.i / scale + textureOffset);
		tessellator.a(this.h, 18.0D, 0.0D, this.h / scale, this.i / scale + textureOffset);
		tessellator.a(this.h, 0.0D, 0.0D, this.h / scale, 0.0F + textureOffset);
		tessellator.a(0.0D, 0.0D, 0.0D, 0.0D, 0.0F + textureOffset);
		tessellator.a();
	}

	/**
	 * The 256x191 image is centred and drawn three times at -50, 0 and +50 to make it wider; the
	 * middle and right copies start at texture x 5. Two labels are drawn at fixed offsets from the
	 * centre.
	 */
	protected void drawGuiBackground(float scale) {
		int xSize = 256;
		int ySize = 191;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		g.p.b("/gui/EduTeleportGui.png");
		int left = (this.h - xSize) / 2;
		int top = (this.i - ySize) / 2;
		this.b(left - 50, top, 0, 0, xSize, ySize);
		this.b(left, top, 5, 0, xSize, ySize);
		this.b(left + 50, top, 5, 0, xSize - 5, ySize);
		b(this.m, this.translator.a("MinecraftEdu.EduTeleportGui.ThisStation"), this.h / 2 - 169, this.i / 2 - 90, 0);
		b(this.m, this.translator.a("MinecraftEdu.EduTeleportGui.Stations"), this.h / 2 - 168, this.i / 2 - 58, 0);
	}

	@Override
	public boolean f() {
		return false;
	}

}
