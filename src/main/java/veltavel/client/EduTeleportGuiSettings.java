/*
 * Shows the settings of one teleport block: four direction buttons, a one-digit distance box with
 * a Set button, and a student-use toggle. Each click becomes an /eduteleportblock command passed
 * to this.g.g.d, carrying block coordinates parsed from location; nothing is sent when that parse
 * gives null. Each frame, the draw method derives the highlighted direction and toggle from
 * direction and studentCanUse through setButtonState, which swaps button textures. Only the
 * constructors set those two fields, so the highlights show the state passed in when the screen
 * opened, not the effect of later clicks.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bap;
import unnamed.bgd;
import unnamed.bp;

public class EduTeleportGuiSettings extends axr
{
    protected List buttonList = new ArrayList();
    private List textFieldList = new ArrayList();
    bp translator = bp.a();
    /**
     * Location string that EduClientFunctions.getCoordsForLocationString turns into the x, y and z
     * sent with every command.
     */
    private String location;
    /**
     * Direction values 2 to 5 highlight buttons 1 to 4. Any other value highlights none of them.
     */
    private int direction;
    private int distance;
    private boolean studentCanUse = true;
    private int updateCounter;
    int buttonX = h / 2 - 40;
    int buttonY = i / 2;

    public EduTeleportGuiSettings(String location, int direction, int distance, boolean studentCanUse)
    {
        this.location = location;
        this.direction = direction;
        this.distance = distance;
        this.studentCanUse = studentCanUse;
        this.updateCounter = 0;
    }

    /**
     * Leaves direction and distance at 0 and studentCanUse at true. The box then shows "0", no
     * direction button is highlighted, and the toggle shows as on.
     */
    public EduTeleportGuiSettings(String location)
    {
        this.location = location;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void A_()
    {
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);
        this.textFieldList.clear();
        int nextTextFieldX = this.h / 2 + 20;
        int nextTextFieldY = this.i / 2 - 37;
        int buttonSize = 40;
        // The only text field, at index 0. nextTextFieldY - -7 places it at i/2 - 30, and its x is
        // h/2 - 97. Its one-character limit keeps input to a single digit, matching the 0 to 5
        // range enforced on Set.
        this.textFieldList.add(0, new EduGuiTextField(this, this.m, nextTextFieldX - 117, nextTextFieldY - -7, 20, 18, ""));
        ((EduGuiTextField)this.textFieldList.get(0)).setFocused(true);
        ((EduGuiTextField)this.textFieldList.get(0)).setMaxStringLength(1);
        ((EduGuiTextField)this.textFieldList.get(0)).setText(this.distance + "");
        ((EduGuiTextField)this.textFieldList.get(0)).setHoveringText(this.h / 2, 5, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverDistance"), 16777215);
        // A_ does not clear the button list itself; a(Minecraft,int,int) clears it first. Other
        // methods reach buttons by index, so the order must stay: 0 Back, 1 to 4 directions, 5
        // Set, 6 toggle.
        this.buttonList.add(new EduGuiButton(0, this.h / 2 - 45, this.i / 2 - -40, 80, 20, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.Back")));
        // Direction buttons have empty labels; the draw method paints an icon over each one. Their
        // hover texts name North, South, West and East for buttons 1 to 4.
        this.buttonList.add(new EduGuiButton(1, this.h / 2 - 98, this.i / 2 - 67, buttonSize, 20, this.translator.a("")));
        this.buttonList.add(new EduGuiButton(2, this.h / 2 - 48, this.i / 2 - 67, buttonSize, 20, this.translator.a("")));
        this.buttonList.add(new EduGuiButton(3, this.h / 2 - -2, this.i / 2 - 67, buttonSize, 20, this.translator.a("")));
        this.buttonList.add(new EduGuiButton(4, this.h / 2 - -52, this.i / 2 - 67, buttonSize, 20, this.translator.a("")));
        ((EduGuiButton)this.buttonList.get(1)).setHoveringText(this.h / 2, 5, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverNorth"), 16777215);
        ((EduGuiButton)this.buttonList.get(2)).setHoveringText(this.h / 2, 5, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverSouth"), 16777215);
        ((EduGuiButton)this.buttonList.get(3)).setHoveringText(this.h / 2, 5, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverWest"), 16777215);
        ((EduGuiButton)this.buttonList.get(4)).setHoveringText(this.h / 2, 5, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverEast"), 16777215);
        this.buttonList.add(new EduGuiButton(5, this.h / 2 - 70, this.i / 2 - 31, 80, 20, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.SetDistance")));
        // The toggle's text is left-aligned with 25 pixels of padding. The direction buttons and
        // the toggle start with the disabled texture until the draw method calls setButtonState.
        this.buttonList.add(new EduGuiButton(6, this.h / 2 - 98, this.i / 2 - 3, 190, 20, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.StudentCanUse")));
        ((EduGuiButton)this.buttonList.get(6)).setHoveringText(this.h / 2, 5, this.translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverStudentCanUse"), 16777215);
        ((EduGuiButton)this.buttonList.get(6)).alignToLeft = true;
        ((EduGuiButton)this.buttonList.get(6)).leftPadding = 25;
        ((EduGuiButton)this.buttonList.get(1)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)this.buttonList.get(2)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)this.buttonList.get(3)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)this.buttonList.get(4)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)this.buttonList.get(6)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    protected void a(awg guibutton)
    {
        // Parsed once per click. Every branch returns without sending anything when this is null.
        int[] coords = EduClientFunctions.getCoordsForLocationString(this.location);
        String cmdStart;

        if (guibutton.f == 0)
        {
            if (coords == null)
            {
                return;
            }

            // Back asks the server to reopen the teleport screen for this block. This screen does
            // not close itself here.
            cmdStart = "/eduteleportblock openteleportgui";
            this.g.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2]);
        }
        else if (guibutton.f >= 1 && guibutton.f <= 4)
        {
            if (coords == null)
            {
                return;
            }

            cmdStart = "/eduteleportblock changeteleportsettings teleportdirection";
            // Sends the button number plus one, so button 1 sends 2 and button 4 sends 5. These
            // are the same values the draw method maps back to buttons 1 to 4.
            this.g.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2] + " " + (guibutton.f + 1));
        }

        int distance;

        // Text that fails to parse, such as an empty box or "-", becomes 3. The value is then
        // clamped to 0..5, so "7" sends 5. Clamping happens before the coordinate check.
        if (guibutton.f == 5)
        {
            distance = 0;

            try
            {
                distance = Integer.parseInt(((EduGuiTextField)this.textFieldList.get(0)).getText());
            }
            catch (Exception exception)
            {
                distance = 3;
            }

            if (distance > 5)
            {
                distance = 5;
            }

            if (distance < 0)
            {
                distance = 0;
            }

            if (coords == null)
            {
                return;
            }

            cmdStart = "/eduteleportblock changeteleportsettings senddistance";
            this.g.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2] + " " + distance);
        }

        if (guibutton.f == 6)
        {
            if (coords == null)
            {
                return;
            }

            // Sends no value; the command carries only the coordinates.
            cmdStart = "/eduteleportblock changeteleportsettings studentscanuse";
            this.g.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2]);
        }
    }

    /**
     * Called when the mouse is clicked.
     */
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        // Only left clicks are handled. Neither the superclass handler nor the text field is
        // called, so focus stays as A_ set it.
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
    }

    /**
     * Stores the game, font and size. Clearing the buttons here is what stops a repeated call, as
     * on resize, from doubling them, since A_ only clears the text fields.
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
        // Escape closes the screen, but the key is still passed on to the focused field below.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            this.g.a(null);
            this.g.h();
            EduClientSettings.getS().eduGuiVisible = false;
        }

        // Escape or 'b' also closes the screen, but only when no field is focused. A_
        // focuses the distance box, so while it keeps focus, 'b' goes into the box instead.
        boolean textfieldselected = false;

        for (int i1 = 0; i1 < this.textFieldList.size(); ++i1)
        {
            if (((EduGuiTextField)this.textFieldList.get(i1)).isFocused)
            {
                ((EduGuiTextField)this.textFieldList.get(i1)).textboxKeyTyped(keyChar, keyCode);
                textfieldselected = true;
            }
        }

        if (!textfieldselected && (keyCode == Keyboard.KEY_ESCAPE || keyChar == 'b'))
        {
            EduClientSettings.getS().eduGuiVisible = false;
            this.g.a(null);
            this.g.h();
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
        // Draws the panel first, then labels, controls, highlights and icons, so each layer is
        // painted over the one before.
        this.drawGuiBackground(2.0F);
        this.b(this.m, this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.TeleportDirection"), this.h / 2 - 98, this.i / 2 - 80, 16777215);
        this.b(this.m, this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.Distance"), this.h / 2 - 98, this.i / 2 - 43, 16777215);
        int i1;

        for (i1 = 0; i1 < this.buttonList.size(); ++i1)
        {
            ((EduGuiButton)this.buttonList.get(i1)).a(this.g, mouseX, mouseY);
        }

        for (i1 = 0; i1 < this.textFieldList.size(); ++i1)
        {
            ((EduGuiTextField)this.textFieldList.get(i1)).drawTextBox(mouseX, mouseY);
        }

        // Highlights are set after the buttons are drawn, so each texture change shows from the
        // next frame on. The first frame after opening draws every toggle with the disabled
        // texture.
        if (this.direction == 2)
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(1), true);
        }
        else
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(1), false);
        }

        if (this.direction == 3)
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(2), true);
        }
        else
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(2), false);
        }

        if (this.direction == 4)
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(3), true);
        }
        else
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(3), false);
        }

        if (this.direction == 5)
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(4), true);
        }
        else
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(4), false);
        }

        if (this.studentCanUse)
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(6), true);
        }
        else
        {
            this.setButtonState((EduGuiButton)this.buttonList.get(6), false);
        }

        // Each icon's x falls inside one direction button. h/2 - 80 lies in button 1 (h/2 - 98 to
        // h/2 - 58), h/2 - 30 in button 2, h/2 + 22 in button 3, and h/2 + 73 in button 4. The
        // icons are taken from u = 35, 12, 24 and 0.
        this.g.p.b("/gui/EduGUISettingsIcons.png");
        this.b(this.h / 2 - -73, this.i / 2 - 62, 0, 0, 13, 13);
        this.b(this.h / 2 - 30, this.i / 2 - 63, 12, 0, 13, 13);
        this.b(this.h / 2 - -22, this.i / 2 - 62, 24, 0, 13, 13);
        this.b(this.h / 2 - 80, this.i / 2 - 63, 35, 0, 13, 13);
        EduToolTip.renderToolTipAndClear(this);
    }

    /**
     * Swaps between the enabled and disabled admin-menu textures, returning early when the button
     * already has the wanted one. Any other texture is replaced in either case.
     */
    protected void setButtonState(EduGuiButton button, boolean state)
    {
        if (state)
        {
            if (button.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png"))
            {
                return;
            }

            button.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
        }
        else
        {
            if (button.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png"))
            {
                return;
            }

            button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        }
    }

    /**
     * Same top strip as the rename screen: 18 pixels high, full width, with texture coordinates
     * divided by the argument and v shifted by 32.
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
     * Ignores its argument. Draws a 254 by 191 region of EduTeleportGuiSettings.png three times:
     * centred from u = 5, 5 pixels left from u = 0, and 5 pixels right and 5 pixels narrower.
     */
    protected void drawGuiBackground(float scale)
    {
        int xSize = 254;
        int ySize = 191;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.g.p.b("/gui/EduTeleportGuiSettings.png");
        int left = (this.h - xSize) / 2;
        int top = (this.i - ySize) / 2;
        this.b(left, top, 5, 0, xSize, ySize);
        this.b(left - 5, top, 0, 0, xSize, ySize);
        this.b(left + 5, top, 5, 0, xSize - 5, ySize);
    }

    public boolean f()
    {
        return false;
    }
}
