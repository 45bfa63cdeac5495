/*
 * Shows a two-button confirmation screen whose answer is kept in a static flag shared by all
 * instances, so other code can poll getIsSureAndReset once the screen has been used. Button id 0
 * (Yes) sets the flag and leaves the screen open, while id 1 (No) clears it and calls closeEduGui.
 * Drawing puts a background image at three horizontal offsets along with a text label first, then
 * the inherited pass draws the buttons over it.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bp;

public class EduGuiAreYouSure extends axr {
    public static final int TYPE_DELETE_BLOCK = 0;
    public static final int TYPE_LARGE_FILL = 1;

    private int action;

    private int blockID;
    
    /**
     * Because it is static, it outlives the screen and is shared between instances; it stays true
     * until getIsSureAndReset reads it.
     */
    private static boolean isSure = false;

    /**
     * Constructor for action and blockID
     * @param action action the user should confirm
     * @param blockID the blockID of the involved block
     */
    public EduGuiAreYouSure(int action, int blockID){
        this.action = action;
    }

     /**
     * Constructor for action
     * @param action action the user should confirm
     */
    public EduGuiAreYouSure(int action){
        this.action = action;
    }
    
    /**
     * Read and clear: the first call after id 0 is clicked returns true, and every later call
     * returns false until id 0 is clicked again.
     */
    public static boolean getIsSureAndReset(){
        boolean wasSure = isSure;
        isSure = false;
        return wasSure;
    }

    
    @Override
    public void A_(){
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);

        this.k.clear();

        int centreX = this.h / 2;
        int centreY = this.i / 2;

        int buttonX = centreX - 40;
        int buttonY = centreY;

        bp translator = bp.a();

        // With h 427, buttonX is 173, so id 0 sits at x 213 and id 1 at x 143. Both are 60 wide at
        // y i/2 + 40, which leaves a 10-pixel gap between them.
        this.k.add(new EduGuiButton(0, buttonX+40, buttonY + 40, 60, 20, translator.a("Yes")));
        this.k.add(new EduGuiButton(1, buttonX-30, buttonY + 40, 60, 20, translator.a("No")));

        this.a('*', 100);
    }
    
     @Override
    protected void a(awg guibutton) {
        if(guibutton.f == 0){
            isSure = true;
        }else if(guibutton.f == 1){
            // Called only for its clearing effect; the returned value is discarded.
            getIsSureAndReset();
            this.closeEduGui(g);
        }

    }

    
     @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        super.a(mouseX, mouseY, mouseButton);
     }
    
    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {

        this.drawGuiBackground(2.0F);

        super.a(mouseX, mouseY, partialTicks);
    }

    /**
     * Example with h 427: left is 85, so the three passes start at x 35, 85 and 135. The label is
     * placed at the centre minus 65 and 50, with colour 0.
     */
    protected void drawGuiBackground(float f) {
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

        bp translator = bp.a();

        this.b(this.m, translator.a("MinecraftEdu.EduGuiAreYouSure.AreYouSure"), labelX, labelY, 0);
    }
}
