/*
 * Builds a settings screen for one dialog block named by a location string. Admin users get four
 * direction buttons, a wiki toggle, a one-character distance field and a send button. Each click
 * becomes an /edudialogblock command string carrying the block's coordinates, which is handed to
 * this.g.g.d. A_ lays out the widgets and must run before drawing, because the draw pass reads
 * buttons 1 to 5 by index when there are any; a(Minecraft, int, int) stores the screen size and
 * calls A_ again. The highlighted direction and wiki buttons come from the constructor's values and
 * are re-applied on every frame through setButtonState.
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

public class EduDialogMessageGuiSettings extends axr {

    private String location;
    /**
     * A value of 2 to 5 selects which of buttons 1 to 4 is drawn enabled; any other value, such as
     * the 0 left by the one-argument constructor, highlights none of them.
     */
    private int direction;
    private boolean isWikiBlock;
    /**
     * Written into the distance field when the layout is built; the one-argument constructor
     * leaves it at 0, so the field then reads "0".
     */
    private int distance;
    
    private int updateCounter;

    protected List<EduGuiButton> buttonList = new ArrayList();
    bp translator = bp.a();
    /**
     * Holds EduGuiTextField objects; index 0 is the distance field that button 6 reads and
     * rewrites.
     */
    private List textFieldList = new ArrayList();

    public EduDialogMessageGuiSettings(String location, int direction,int distance, boolean isWikiBlock) {
        this.location = location;
        this.direction = direction;
        this.distance = distance;
        this.isWikiBlock = isWikiBlock;
        updateCounter = 0;
    }
    
    /**
     * Leaves direction, distance and isWikiBlock at the Java defaults of 0, 0 and false.
     */
    public EduDialogMessageGuiSettings(String location){
        this.location = location;
    }

    @Override
    public void A_() {
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);

        // Both lists are cleared first, so repeated calls, such as the one from a(Minecraft, int,
        // int), rebuild the widgets rather than duplicate them.
        this.buttonList.clear();
        this.textFieldList.clear();

        int centreX = this.h / 2;
        int centreY = this.i / 2;

        int textfieldx = centreX + 20;
        int textfieldy = centreY - 37;

        // The distance field is created for every user, admin or not. Its x works out to h/2 - 99,
        // and its y to i/2 - 20 because subtracting -17 adds 17. The length limit of 1 means only
        // one character can reach the parse done for button 6.
        textFieldList.add(0, new EduGuiTextField(this, this.m, textfieldx -119, 
                textfieldy -(- 17), 20, 18, ""));
        ((EduGuiTextField) this.textFieldList.get(0)).setFocused(true);
        ((EduGuiTextField) this.textFieldList.get(0)).setMaxStringLength(1);
        ((EduGuiTextField) this.textFieldList.get(0)).setText(this.distance + "");
        ((EduGuiTextField) this.textFieldList.get(0)).setHoveringText(h / 2, 5,this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverDistance"), 16777215);

        // Replaces the shared admin tab setting with a new EduAdminGuiGeneral every time the
        // layout is built.
        EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGeneral();
        int bSize = 40;
        // Buttons exist only for admins, and their ids 0 to 6 equal their list positions, which
        // every by-index lookup in this class relies on.
        if (EduClientSettings.getS().isAdmin) {
            this.buttonList.add(new EduGuiButton(0, this.h / 2 - 45, this.i / 2 + 65, 80, 20, this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.Back")));
            // The direction buttons are 40 wide at offsets -100, -50, 0 and 50 from the centre,
            // leaving 10-pixel gaps between them; the arrow icons drawn later land 18 to 20 pixels
            // into each button, inside the leftPadding of 20.
            this.buttonList.add(new EduGuiButton(1, this.h / 2 - 100, this.i / 2 - 55, bSize, 20, this.translator.a("")));
            this.buttonList.add(new EduGuiButton(2, this.h / 2 - 50, this.i / 2 - 55, bSize, 20, this.translator.a("")));
            this.buttonList.add(new EduGuiButton(3, this.h / 2, this.i / 2 - 55, bSize, 20, this.translator.a("")));
            this.buttonList.add(new EduGuiButton(4, this.h / 2 + 50, this.i / 2 - 55, bSize, 20, this.translator.a("")));

            this.buttonList.get(1).alignToLeft = true;
            this.buttonList.get(1).leftPadding = 20;
            this.buttonList.get(2).alignToLeft = true;
            this.buttonList.get(2).leftPadding = 20;
            this.buttonList.get(3).alignToLeft = true;
            this.buttonList.get(3).leftPadding = 20;
            this.buttonList.get(4).alignToLeft = true;
            this.buttonList.get(4).leftPadding = 20;

            this.buttonList.get(1).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            this.buttonList.get(2).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            this.buttonList.get(3).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            this.buttonList.get(4).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";

            
            this.buttonList.get(1).setHoveringText(h / 2, 5,this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverNorth"), 16777215);
            this.buttonList.get(2).setHoveringText(h / 2, 5,this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverEast"), 16777215);
            this.buttonList.get(3).setHoveringText(h / 2, 5,this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverSouth"), 16777215);
            this.buttonList.get(4).setHoveringText(h / 2, 5,this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverWest"), 16777215);

            this.buttonList.add(new EduGuiButton(5, this.h / 2 - 100, this.i / 2 + 10, 190, 20, this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.AllowStudentWiki")));
            this.buttonList.get(5).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            this.buttonList.get(5).setHoveringText(h / 2, 5,this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverAllowStudentWiki"), 16777215);

            this.buttonList.get(5).alignToLeft = true;
            this.buttonList.get(5).leftPadding = 20;

            this.buttonList.add(new EduGuiButton(6, this.h / 2 - 75, this.i / 2 - 21, bSize + 15, 20, this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.SendDistance")));

            // '*' is char 42, and together with key code 100 it forms the exact pair that a(char,
            // int) in this class returns on at its second check, so this call goes no further than
            // that.
            this.a('*', 100);
        }
    }


    @Override
    protected void a(awg guibutton) {

        // Coordinates are looked up on every click, and a null result makes each branch return
        // before any command is built.
        int[] coords = EduClientFunctions.getCoordsForLocationString(this.location);
        if (guibutton.f == 0) {
            if(coords == null) return;
            String cmdStart = "/edudialogblock opendialoggui ";
            // Example: a location that resolves to {10, 64, -3} sends "/edudialogblock
            // opendialoggui 10 64 -3".
            this.g.g.d(cmdStart + coords[0] + " " + coords[1] + " " + coords[2]);
        }
        else if (guibutton.f >= 1 && guibutton.f <= 4) {
            if(coords == null) return;
            // button ids 1-4 are sent as directions 2-5
            String cmdStart = "/edudialogblock toggledialogboxsettings teleportdirection";
            this.g.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2] + " " + ((guibutton.f+1)));

        }else if(guibutton.f == 5){//Wiki
            if(coords == null) return;
            // Only the toggle command is sent; isWikiBlock is not changed here, so the highlight
            // keeps the state given to the constructor.
            String cmdStart = "/edudialogblock toggledialogboxsettings togglewikiblock";

            this.g.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2]);

        }

        // This is a separate if rather than part of the else-if chain; ids 0 to 5 never match it,
        // so the effect is the same.
        if (guibutton.f == 6) {
            int distance = 0;
            // Order of parse and clamp: a non-number gives 1, then anything above 5 becomes 5 and
            // anything at or below 0 becomes 0. For example, "7" sends 5, "x" sends 1 and "0"
            // sends 0.
            try {
                distance = Integer.parseInt(((EduGuiTextField) this.textFieldList.get(0)).getText());
            } catch (Exception e) {
                distance = 1;
            }
            if (distance > 5) {
                distance = 5;
            }
            if (distance <= 0) {
                distance = 0;
            }
            // The null check comes after clamping, so when there are no coordinates nothing is
            // sent and the field keeps its unclamped text.
            if(coords == null) return;
            
            String cmdStart = "/edudialogblock toggledialogboxsettings sendDistance";
            this.g.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2] +  " " +  distance);
            ((EduGuiTextField) this.textFieldList.get(0)).setText(distance + "");
        }

    }


    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        // Only mouse button 0 is handled. The loop never breaks, so every button whose c check
        // passes is stored in a_2, has "random.click" passed to this.g.B.a, and is dispatched to
        // a(awg).
        if (mouseButton == 0) {
            for (int index = 0; index < this.buttonList.size(); ++index) {
                EduGuiButton guibutton = this.buttonList.get(index);

                if (guibutton.c(this.g, mouseX, mouseY)) {
                    this.a_2 = guibutton;
                    this.g.B.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                }
            }
        }
    }


    @Override
    protected void a(char typedChar, int keyCode) {
        // Escape closes the screen but does not return, so the key still goes on to any
        // focused text field below.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            EduClientSettings.getS().eduGuiVisible = false;
            this.g.a(null);
            this.g.h();
        }

        // Swallows the ('*', 100) pair that A_ feeds in.
        if (typedChar == '*' && keyCode == 100) {
            return;
        }

        boolean textfieldselected = false;

        // Every focused field receives the key; since A_ focuses the distance field, typed keys
        // normally go there.
        for (int index = 0; index < this.textFieldList.size(); ++index) {
            if (((EduGuiTextField) this.textFieldList.get(index)).isFocused) {
                ((EduGuiTextField) this.textFieldList.get(index)).textboxKeyTyped(typedChar, keyCode);
                textfieldselected = true;
            }
        }
        // 'b' closes the screen only when no field has focus; Escape has already run the same
        // close steps above, so this repeats them.
        if (!textfieldselected && (keyCode == Keyboard.KEY_ESCAPE || typedChar == 'b')) {
            EduClientSettings.getS().eduGuiVisible = false;
            this.g.a(null);
            this.g.h();
        }
    }

    /**
     * Stores the instance, puts width in h and height in i for A_ and all drawing to centre on,
     * then rebuilds the layout.
     */
    @Override
    public void a(Minecraft minecraft, int width, int height) {
        this.n = new bap(minecraft);
        this.g = minecraft;
        this.m = minecraft.q;
        this.h = width;
        this.i = height;
        this.buttonList.clear();
        this.A_();
    }

    @Override
    public void c() {
        super.c();
        updateCounter++;
    }

    /**
     * Emits four vertices at y 18 and 0 spanning 0 to h, with texture coordinates divided by
     * partialTicks and shifted by 32. For example, with h 400 and partialTicks 2, the right edge
     * gets 200.
     */
    public void drawTopBar(float partialTicks) {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);

        bgd tessellator = bgd.a;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D,
        this.g.p.f("/gui/EduGuiTopBar.png"));
        final float textureOffset = 32.0F;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        tessellator.b();
        tessellator.d(4210752);
        tessellator.a(0.0D,
        18, 0.0D, 0.0D,
                this.i / partialTicks + textureOffset);
        tessellator.a(this.h,
        18, 0.0D, this.h / partialTicks,
                this.i / partialTicks + textureOffset);
        tessellator.a(this.h,
        0, 0.0D, this.h / partialTicks, 0.0F + textureOffset);
        tessellator.a(0.0D,
        0, 0.0D, 0.0D, 0.0F + textureOffset);
        tessellator.a();
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        // Order: background, two labels, text fields, buttons, then the reassignment of the
        // enabled and disabled textures, and finally the icons and tooltip.
        this.drawGuiBackground(2.0F);
        

        // fontRenderer, text, x,y, color
        this.b(this.m,this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.TeleportDirection"),(this.h / 2 - 100), (this.i / 2 - 66), 16777215);

        this.b(this.m,this.translator.a("MinecraftEdu.EduDialogMessageGuiSettings.SetDistance"),(this.h / 2 - 100), (this.i / 2 -32), 16777215);

        //render textboxes
        for (int index = 0; index < this.textFieldList.size(); ++index) {
            ((EduGuiTextField) this.textFieldList.get(index)).drawTextBox(mouseX, mouseY);
        }
        //render buttons
        for (int index = 0; index < this.buttonList.size(); ++index) {
            this.buttonList.get(index).a(this.g, mouseX, mouseY);
        }

        //set visibility
        //directions 2-5 map to the north, east, south and west buttons; a non-admin has no buttons
        if (!buttonList.isEmpty()) {
            if(direction == 2){
                setButtonState(buttonList.get(1), true);
            }else{
                setButtonState(buttonList.get(1), false);
            }
            if(direction == 3){
                setButtonState(buttonList.get(2), true);
            }else{
                setButtonState(buttonList.get(2), false);
            }
            if(direction == 4){
                setButtonState(buttonList.get(3), true);
            }else{
                setButtonState(buttonList.get(3), false);
            }
            if(direction == 5){
                setButtonState(buttonList.get(4), true);
            }else{
                setButtonState(buttonList.get(4), false);
            }

            // The wiki button follows the constructor's isWikiBlock, not the toggle that button 5
            // sends.
            if(isWikiBlock){
                setButtonState(buttonList.get(5), true);
            }else{
                setButtonState(buttonList.get(5), false);
            }
        }

        //render icons
        this.g.p.b("/gui/EduGUISettingsIcons.png");

        //draw north arrow
        this.b(this.h /2 -80, this.i / 2 - 50, 0, 0, 13,13);
        //draw east arrow
        this.b(this.h /2 - 32, this.i / 2 -51, 12, 0, 13,13);
        //draw south arrow
        this.b(this.h /2 +20, this.i / 2 -50, 24, 0, 13,13);
        //draw west arrow
        this.b(this.h /2 +68, this.i / 2 -50, 35, 0, 13,13);
        
        
        EduToolTip.renderToolTipAndClear(this);

    }

    /**
     * Centres a 254 by 191 region. With h 427 and i 240, integer division gives left 86 and top
     * 24, and then left, top, 5, 0 and the size are passed to this.b.
     */
    protected void drawGuiBackground(float partialTicks) {
        int xSize = 254;
        int ySize = 191;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.g.p.b("/gui/EduDialogMessageOptions.png");

        int left = (this.h - xSize) / 2;
        int top = (this.i - ySize) / 2;

        this.b(left, top, 5, 0, xSize, ySize);
    }

    @Override
    public boolean f() {

        return false;
    }

    /**
     * Called on every frame for buttons 1 to 5. It swaps buttonTextureFile between the enabled and
     * disabled image paths and skips the write when the path already matches the wanted state.
     */
    protected void setButtonState(EduGuiButton button, boolean state) {

        if (state == true) {
            if (button.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png")) {
                return;
            } else {
                button.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
            }
        } else {
            if (button.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png")) {
                return;
            } else {
                button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            }
        }

    }
}
