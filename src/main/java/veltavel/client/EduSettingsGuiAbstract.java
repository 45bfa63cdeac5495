/*
 * Shared base for the settings screens. Subclasses fill parentGuiScreen, gameSettings and
 * buttonList. drawTopBar fills the strip from 0 to h across and 0 to 18 down with the EduGuiTopBar
 * image, and setButtonState switches a button between the enabled and disabled admin-menu
 * textures.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.avy;
import unnamed.axr;
import unnamed.bgd;

public abstract class EduSettingsGuiAbstract extends axr
{
	protected axr parentGuiScreen;
	protected List buttonList = new ArrayList();
    protected avy gameSettings;
    
	public void drawTopBar(float scale)
	{
	    GL11.glDisable(GL11.GL_LIGHTING);
	    GL11.glDisable(GL11.GL_FOG);
	    bgd tessellator = bgd.a;
	    // glBindTexture takes the int returned by g.p.f(...) as the texture name.
	    GL11.glBindTexture(GL11.GL_TEXTURE_2D, g.p.f("/gui/EduGuiTopBar.png"));
	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	    float textureOffset = 32F;
	    tessellator.b();
	    tessellator.d(0x404040);
	    // The fourth and fifth arguments scale with 1 / scale. For h = 320 and scale = 32 the
	    // right corners get 10, and the lower pair adds i / scale to the 32 offset.
	    tessellator.a(0.0D, 18D, 0.0D, 0.0D, (i / scale) + textureOffset);
	    tessellator.a(h, 18D, 0.0D, h / scale, (i / scale) + textureOffset);
	    tessellator.a(h, 0.0D, 0.0D, h / scale, 0.0F + textureOffset);
	    tessellator.a(0.0D, 0.0D, 0.0D, 0.0D, 0.0F + textureOffset);
	    tessellator.a();
	}
	
    protected void setButtonState(EduGuiButton guibutton, boolean enable)
    {
        // Returns early when the texture already matches, so calling this every frame leaves the
        // field alone. buttonTextureFile must not be null, because equals is called on it.
        if (enable)
        {
        	if(guibutton.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png"))
        	{
        		return;
        	}
        	
            guibutton.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
        }
        else
        {
        	if(guibutton.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png"))
        	{
        		return;
        	}
        	
        	guibutton.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        }

    }
}
