/*
 * Shows one text box for renaming a teleport location. On Save or Close it sends the full location
 * list to the server in an EduPacketRandomClient, with either the new name or the original one,
 * and then reopens EduTeleportGui. The incoming name is split at dots and only the first segment
 * is edited; the segment after the first dot is appended again on save, so "Castle.3" edited to
 * "Moat" is sent as "Moat.3". Every frame, the draw method rechecks the typed name against the
 * stored entries and clears the save button's g flag when the name is empty or already used
 * elsewhere. A_ must run, through a(Minecraft,int,int), before any drawing or clicking, because it
 * builds the controls and sets nameParts.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.packets.EduPacketRandomClient;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bap;
import unnamed.bgd;
import unnamed.bp;

public class EduTeleportGuiRename extends axr
{
    /**
     * Raw list of all locations, with entries separated by "||". The draw method parses each entry
     * as coordinates, then "=", then a name whose part before the first dot is compared.
     */
    private String teleportLocations;
    private String[] teleportLocationsArray;
    private String[] entryParts;
    private String[] entryNameParts;
    /**
     * Starts as the full name. A_ cuts it to the segment before the first dot, and every typed key
     * then replaces it with the text box contents.
     */
    private String teleportName;
    private String coordinates;
    private String allowedTeleportLocations;
    /**
     * Full unedited name, dot suffix included. Close sends this value, so the stored name stays
     * unchanged.
     */
    private String originalName;
    /**
     * Dot-separated parts of the incoming name. nameParts[1] is appended again when saving.
     */
    private String[] nameParts;
    protected List buttonList = new ArrayList();
    private List textFieldList = new ArrayList();
    private int updateCounter;
    bp translator = bp.a();
    /**
     * Cursor position that A_ restores once. Zero means no position was given.
     */
    private int startMouseX = 0;
    private int startMouseY = 0;
    private boolean canStudentUse;

    /**
     * Takes a cursor position so that A_ can put the pointer back where it was on the previous
     * screen.
     */
    public EduTeleportGuiRename(String teleportlocations, String teleportName, String coordinates, String allowedTeleportLocations, int mouseX, int mouseY, boolean canStudentUse)
    {
        this.teleportLocations = teleportlocations;
        this.teleportName = teleportName;
        this.coordinates = coordinates;
        this.allowedTeleportLocations = allowedTeleportLocations;
        this.canStudentUse = canStudentUse;
        this.originalName = teleportName;
        this.teleportLocationsArray = this.teleportLocations.split("\\|\\|");
        this.startMouseX = mouseX;
        this.startMouseY = mouseY;
    }

    /**
     * Leaves the start position at zero, so A_ does not move the cursor.
     */
    public EduTeleportGuiRename(String teleportlocations, String teleportName, String coordinates, String allowedTeleportLocations, boolean canStudentUse)
    {
        this.teleportLocations = teleportlocations;
        this.teleportName = teleportName;
        this.coordinates = coordinates;
        this.allowedTeleportLocations = allowedTeleportLocations;
        this.canStudentUse = canStudentUse;
        this.teleportLocationsArray = this.teleportLocations.split("\\|\\|");
        this.originalName = teleportName;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void A_()
    {
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);
        this.buttonList.clear();
        this.textFieldList.clear();
        // Close is placed at h/2 and Save at h/2 - 70, both 40 pixels below the vertical centre.
        int buttonX = this.h / 2 - 40;
        int buttonY = this.i / 2;
        this.buttonList.add(new EduGuiButton(0, buttonX + 40, buttonY + 40, 60, 20, this.translator.a("MinecraftEdu.EduTeleportGui.Close")));
        this.buttonList.add(new EduGuiButton(1, buttonX - 30, buttonY + 40, 60, 20, this.translator.a("MinecraftEdu.EduTeleportGui.Save")));
        // The list always holds exactly one field, at index 0; the key, click and draw methods all
        // reach it by that index.
        this.textFieldList.add(0, new EduGuiTextField(this, this.m, buttonX - 95, buttonY - 30, 260, 15, ""));
        ((EduGuiTextField)this.textFieldList.get(0)).setMaxStringLength(30);
        ((EduGuiTextField)this.textFieldList.get(0)).isFocused = true;
        // Splits on an escaped dot. For "Castle.3", nameParts is {"Castle", "3"}, the box shows
        // "Castle", and teleportName becomes "Castle", so the empty and duplicate checks compare
        // only the editable part.
        this.nameParts = this.teleportName.split("\\.");
        ((EduGuiTextField)this.textFieldList.get(0)).setText(this.nameParts[0]);
        this.teleportName = this.nameParts[0];
        // The key handler returns at once for exactly this char and code pair, so this call never
        // reaches the text field.
        this.a('*', 100);

        // Restores the cursor only once, then zeroes the position so a later rebuild after a
        // resize leaves the pointer alone. A start position with either coordinate at zero is not
        // restored.
        if (this.startMouseX != 0 && this.startMouseY != 0)
        {
            Mouse.setCursorPosition(this.startMouseX, this.startMouseY);
            this.startMouseX = 0;
            this.startMouseY = 0;
        }
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    protected void a(awg guibutton)
    {
        EduPacketRandomClient packet;

        // Close sends the list with originalName, so the location keeps its name, then replaces
        // this screen with EduTeleportGui at the current mouse position.
        if (guibutton.f == 0)
        {
            packet = new EduPacketRandomClient();
            packet.allTeleportLocations = this.teleportLocations;
            packet.currentLocationCoordinates = this.coordinates;
            packet.currentLocationName = this.originalName;
            packet.isEduTeleportLocations = true;
            this.g.g.sendPacket(packet);
            EduClientSettings.getS().eduGuiVisible = false;
            this.g.a(null);
            this.g.h();
            this.g.a(new EduTeleportGui(this.teleportLocations, this.originalName, this.coordinates, this.allowedTeleportLocations, Mouse.getX(), Mouse.getY(), this.canStudentUse));
        }
        else if (guibutton.f == 1)
        {
            // Save rebuilds the full name from the edited part and the kept suffix, so editing
            // "Castle.3" to "Moat" sends "Moat.3" and reopens the list with it.
            packet = new EduPacketRandomClient();
            packet.allTeleportLocations = this.teleportLocations;
            packet.currentLocationCoordinates = this.coordinates;
            packet.currentLocationName = this.teleportName + "." + this.nameParts[1];
            packet.isEduTeleportLocations = true;
            this.g.g.sendPacket(packet);
            EduClientSettings.getS().eduGuiVisible = false;
            this.g.a(null);
            this.g.h();
            this.g.a(new EduTeleportGui(this.teleportLocations, this.teleportName + "." + this.nameParts[1], this.coordinates, this.allowedTeleportLocations, Mouse.getX(), Mouse.getY(), this.canStudentUse));
        }
    }

    /**
     * Called when the mouse is clicked.
     */
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        // The superclass handler runs first. Only left clicks (button 0) reach the buttons, but
        // the text field receives clicks of every mouse button.
        super.a(mouseX, mouseY, mouseButton);

        if (mouseButton == 0)
        {
            for (int i1 = 0; i1 < this.buttonList.size(); ++i1)
            {
                EduGuiButton guibutton = (EduGuiButton)this.buttonList.get(i1);

                if (guibutton.c(this.g, mouseX, mouseY))
                {
                    this.a_2 = guibutton;
                    this.g.B.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                }
            }
        }

        for (int i1 = 0; i1 < this.textFieldList.size(); ++i1)
        {
            ((EduGuiTextField)this.textFieldList.get(i1)).mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * Stores the game, font and screen size, then rebuilds the controls through A_. A_ clears both
     * lists itself, so repeated calls, as on resize, do not duplicate controls.
     */
    public void a(Minecraft minecraft, int width, int height)
    {
        this.n = new bap(minecraft);
        this.g = minecraft;
        this.m = minecraft.q;
        this.h = width;
        this.i = height;
        this.buttonList.clear();
        this.A_();
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    protected void a(char keyChar, int keyCode)
    {
        // Escape returns to EduTeleportGui without sending a packet, passing
        // the unchanged name. Processing still continues below.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            EduClientSettings.getS().eduGuiVisible = false;
            this.g.a(new EduTeleportGui(this.teleportLocations, this.originalName, this.coordinates, this.allowedTeleportLocations, Mouse.getX(), Mouse.getY(), this.canStudentUse));
        }

        // Swallows exactly the synthetic key sent from A_, plus the period key, so
        // a typed dot cannot add another segment to the name.
        if (keyChar == '*' && keyCode == 100)
        {
            return;
        }
        else if (keyCode == Keyboard.KEY_PERIOD)
        {
            return;
        }

        for (int i1 = 0; i1 < this.textFieldList.size(); ++i1)
        {
            if (((EduGuiTextField)this.textFieldList.get(i1)).isFocused)
            {
                ((EduGuiTextField)this.textFieldList.get(i1)).textboxKeyTyped(keyChar, keyCode);
                // Copies the box text back after every key so the draw-time checks see the current
                // name.
                this.teleportName = ((EduGuiTextField)this.textFieldList.get(i1)).getText();
            }
        }
    }

    /**
     * Called from the main game loop to update the screen.
     */
    public void c()
    {
        super.c();
        ++this.updateCounter;

        for (int i1 = 0; i1 < this.textFieldList.size(); ++i1)
        {
            ((EduGuiTextField)this.textFieldList.get(i1)).updateCursorCounter();
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        this.drawGuiBackground(2.0F);
        int i1;

        for (i1 = 0; i1 < this.buttonList.size(); ++i1)
        {
            ((EduGuiButton)this.buttonList.get(i1)).a(this.g, mouseX, mouseY);
        }

        for (i1 = 0; i1 < this.textFieldList.size(); ++i1)
        {
            ((EduGuiTextField)this.textFieldList.get(i1)).drawTextBox(mouseX, mouseY);
        }

        // This check runs before the duplicate check, which can turn the flag off again after it
        // is set here. Both warnings are drawn at the same spot.
        if (!this.teleportName.equals("") && this.teleportName != null)
        {
            ((EduGuiButton)this.buttonList.get(1)).g = true;
        }
        else
        {
            ((EduGuiButton)this.buttonList.get(1)).g = false;
            this.a(this.m, this.translator.a("MinecraftEdu.EduTeleportGuiRename.NameCantBeEmpty"), this.h / 2 - 5, this.i / 2 + 10, 16711680);
        }

        if (this.teleportLocationsArray != null)
        {
            for (i1 = 0; i1 < this.teleportLocationsArray.length; ++i1)
            {
                try
                {
                    // An entry without "=" gives a one-element array, so reading index 1 throws
                    // and the entry is skipped.
                    this.entryParts = this.teleportLocationsArray[i1].split("\\=");
                    this.entryNameParts = this.entryParts[1].split("\\.");
                }
                catch (ArrayIndexOutOfBoundsException arrayindexoutofboundsexception)
                {
                    continue;
                }

                // The entry at the coordinates being renamed is ignored, so keeping the current
                // name is allowed. A case-insensitive match elsewhere disables Save: typing
                // "castle" while an entry "X=Castle.2" exists with X different from coordinates is
                // one example.
                if (!this.entryParts[0].equalsIgnoreCase(this.coordinates) && this.teleportName.equalsIgnoreCase(this.entryNameParts[0]))
                {
                    ((EduGuiButton)this.buttonList.get(1)).g = false;
                    this.a(this.m, this.translator.a("MinecraftEdu.EduTeleportGuiRename.NameAlreadyInUse"), this.h / 2 - 5, this.i / 2 + 10, 16711680);
                }
            }
        }

        // Runs last so a tooltip set by a hovered control is drawn over everything else.
        EduToolTip.renderToolTipAndClear(this);
    }

    /**
     * Draws an 18-pixel strip across the full width from EduGuiTopBar.png. Texture coordinates are
     * divided by the argument, and v is shifted by 32. For h = 320 and 2.0, u spans 0 to 160.
     */
    public void drawTopBar(float scale)
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        bgd tessellator = bgd.a;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.g.p.f("/gui/EduGuiTopBar.png"));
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
     * Ignores its argument. Draws a 256 by 191 region of EduTeleportGui.png three times, at 50
     * pixels left of centre, centred, and 50 pixels right, to widen the panel. The later copies
     * start at u = 5, and the last copy is 5 pixels narrower. The prompt label is then drawn at
     * h/2 - 65, i/2 - 50.
     */
    protected void drawGuiBackground(float scale)
    {
        int xSize = 256;
        int ySize = 191;
        int labelX = this.h / 2 - 65;
        int labelY = this.i / 2 - 50;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.g.p.b("/gui/EduTeleportGui.png");
        int left = (this.h - xSize) / 2;
        int top = (this.i - ySize) / 2;
        this.b(left - 50, top, 0, 0, xSize, ySize);
        this.b(left, top, 5, 0, xSize, ySize);
        this.b(left + 50, top, 5, 0, xSize - 5, ySize);
        this.b(this.m, this.translator.a("MinecraftEdu.EduTeleportGuiRename.EnterNewName"), labelX, labelY, 0);
    }

    public boolean f()
    {
        return false;
    }
}
