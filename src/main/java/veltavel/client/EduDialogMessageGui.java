/*
 * Shows one page of a paged dialog message as a stack of one-line rows, and lets admins, or
 * students when canStudentUse is set, edit, copy, paste and save it. The page text lives in one
 * string whose rows are joined by "<br>". A_ builds the buttons and the rows, then
 * splitMessageToLines fills the rows from that string; typing, pasting and saving rebuild the
 * string from the rows. Saving and changing page send EduPacketDialogMessage packets carrying the
 * text, location and page numbers. Clicking a word that parses as a web address opens a bdm screen
 * with id 0, and the answer comes back through a(boolean,int), which opens the stored clickedURI.
 */
package veltavel.client;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import veltavel.packets.EduPacketDialogMessage;

import net.minecraft.client.Minecraft;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.avb;
import unnamed.awg;
import unnamed.aws;
import unnamed.axr;
import unnamed.bap;
import unnamed.bdm;
import unnamed.bp;

/**
 * The overridden one- and two-letter hooks are A_ (build), a(awg) (button action), a(int,int,int)
 * (mouse), a(char,int) (keys), c() (update) and a(int,int,float) (draw); they all share
 * buttonList, textFieldList and message.
 */
public class EduDialogMessageGui extends axr
{
    /**
     * Rows joined by "<br>". Every key press, paste and save rewrites it, and editors only lose
     * the next-page button on the last page when it equals "".
     */
    private String message;
    /**
     * Sent unchanged in every packet; button 5 also needs it to split on dots into at least three
     * parts.
     */
    private String location;
    private int updateCounter;
    /**
     * Positions matter: index 3 is previous and index 4 is next, and A_ and c() reach them by
     * index, so A_ always adds exactly three entries before them.
     */
    protected List buttonList = new ArrayList();
    /**
     * Rows from top to bottom; a row's index is also its slot in the 12-pixel grid that openLink
     * uses for hit testing.
     */
    private List textFieldList = new ArrayList();
    /**
     * Zero-based; the caption shows currentPage + 1 over maxPages.
     */
    private int currentPage = 0;
    private int maxPages = 0;
    private boolean canStudentUse;
    private int startMouseX;
    private int startMouseY;
    /**
     * Its a(key) results supply the button labels, the page caption and the link tooltip text.
     */
    bp translator = bp.a();
    /**
     * Kept outside buttonList, so drawing and clicking handle it separately; it stays null unless
     * the user is an admin.
     */
    private EduGuiButton buttonSettings;
    /**
     * Written by checkIfLink on every hover or click over a link and read by a(boolean,int) once
     * the bdm screen answers.
     */
    private URI clickedURI = null;
    public static final Pattern pattern = Pattern.compile("^(?:(https?)://)?([-\\w_\\.]{2,}\\.[a-z]{2,4})(/\\S*)?$");
    /**
     * Row width in characters. It is passed to every row's f(), and it sets the chunk size in
     * paste, the wrap point in typing and the remaining-characters counter.
     */
    private final int MAX_ROW_LENGTH = 35;
    protected int maxWidth = MAX_ROW_LENGTH;
    /**
     * A_ builds maxRows + 1 = 12 rows, and 12 rows of 12 pixels give the 144-pixel link area.
     */
    protected int maxRows = 11;
    private String[] textSplit = new String[maxRows];
    /**
     * The word "value" is replaced with maxWidth, giving "(?<=\G.{35})", which splits after every
     * 35 characters: an 80-character message becomes pieces of 35, 35 and 10.
     */
    private String splitRegex = "(?<=\\G.{value})";
    private EduToolTip tooltip = new EduToolTip();

    /**
     * Only stores state. Rows are created in A_, so nothing here touches textFieldList.
     */
    public EduDialogMessageGui(String message, String location, int currentPage, int maxPages, boolean canStudentUse)
    {
        this.updateCounter = 0;
        this.message = message;
        this.location = location;
        this.currentPage = currentPage;
        this.maxPages = maxPages;
        this.canStudentUse = canStudentUse;
    }

    /**
     * Needs textFieldList already filled by A_. Any exception ends the fill quietly, leaving the
     * rows as they are.
     */
    private void splitMessageToLines()
    {
        boolean exitLoop = false;

        try
        {
            // Text saved from this screen joins 12 rows with 11 markers, so it takes the else
            // branch. Text with fewer markers is instead cut every maxWidth characters, whatever
            // markers it holds.
            if (StringUtils.countMatches(message, "<br>") < maxRows)
            {
                textSplit = message.split(splitRegex.replace("value", Integer.toString(maxWidth)));

                for (int index = 0; index < textSplit.length; index++)
                {
                    // Walks back from the last character and cuts just after the first non-space
                    // it meets, so "ab  " becomes "ab".
                    for (int i = textSplit[index].length() - 1; i > 0; i--)
                    { //Remove unneccessary trailing spaces
                        exitLoop = false;

                        if (textSplit[index].charAt(i) != ' ')
                        {
                            textSplit[index] = textSplit[index].substring(0, i + 1);
                            exitLoop = true;
                        }

                        if (exitLoop)
                        {
                            break;
                        }
                        else if (i == 1)
                        {
                            textSplit[index] = textSplit[index].substring(0, 1).trim();
                        }
                    }

                    ((aws) textFieldList.get(index)).a(textSplit[index]);
                }
            }
            else
            {
                // String.split drops trailing empty pieces, so "a<br><br>" yields one line. Rows
                // past the last line then throw in the inner try and keep their state.
                String[] lines = message.split("\\<br\\>");

                for (int i = 0; i < textFieldList.size(); i++)
                {
                    try
                    {
                        ((aws) textFieldList.get(i)).a(lines[i]);
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Returns the index of the first row whose l() is true, or 0 when none is, so callers fall
     * back to the top row.
     */
    private int getFocusedTextfield()
    {
        for (int i = 0; i < textFieldList.size(); i++)
        {
            if (((aws) textFieldList.get(i)).l())
            {
                return i;
            }
        }

        return 0;
    }

    /**
     * Same test as getFocusedTextfield, but it lets the draw code tell "no row" apart from row 0.
     */
    private boolean isAnyTextfieldFocused()
    {
        for (int i = 0; i < textFieldList.size(); i++)
        {
            if (((aws) textFieldList.get(i)).l())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void A_()
    {
        // Cleared again only by the save branch in a(awg).
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);
        // A_ also runs from a(Minecraft,int,int) on every resize, so both lists are emptied to
        // avoid duplicates.
        buttonList.clear();
        textFieldList.clear();
        int stdX = h / 2 - 40;

        // Read-only users get only a Close button with id 0, which goes through the same save path
        // as Save.
        if (!EduClientSettings.getS().isAdmin && !canStudentUse) //Don't give non-admins the ability...
        { //...to edit the message
            buttonList.add(new EduGuiButton(0, stdX, i / 2 + 63, 60, 20, translator.a("MinecraftEdu.EduDialogMessageGui.Close")));

            // The two placeholders at ids 1 and 2 sit 10000 pixels down with g set to false; they
            // keep previous and next at indices 3 and 4.
            for (int id = 1; id <= 2; id++)
            {
                buttonList.add(new EduGuiButton(id, stdX, i / 2 + 10000, 60, 20, translator.a("")));
                ((EduGuiButton) buttonList.get(id)).g = false;
            }
        }
        else
        {
            // Save is id 0, copy id 1 and paste id 2. Copy and paste have empty labels because the
            // draw code paints icons 26 and 27 over them.
            buttonList.add(new EduGuiButton(0, stdX - 21, i / 2 + 64, 100, 20, translator.a("MinecraftEdu.EduDialogMessageGui.Save")));
            ((EduGuiButton) buttonList.get(0)).setHoveringText(h / 2, 2, bp.a().a("MinecraftEdu.EduDialogMessageGui.HoverSave"), 16777215);
            buttonList.add(new EduGuiButton(1, stdX + 80, i / 2 + 64, 20, 20, translator.a("")));
            ((EduGuiButton) buttonList.get(1)).setHoveringText(h / 2, 2, bp.a().a("MinecraftEdu.EduDialogMessageGui.HoverCopy"), 16777215);
            buttonList.add(new EduGuiButton(2, stdX + 101, i / 2 + 64, 20, 20, translator.a("")));
            ((EduGuiButton) buttonList.get(2)).setHoveringText(h / 2, 2, bp.a().a("MinecraftEdu.EduDialogMessageGui.HoverPaste"), 16777215);

            // The settings button (id 5) gets icon 28 in the draw code and is clicked through
            // buttonSettings, not buttonList.
            if (EduClientSettings.getS().isAdmin)
            {
                buttonSettings = new EduGuiButton(5, stdX + 122, i / 2 + 64, 20, 20, "");
                buttonSettings.setHoveringText(h / 2, 2, bp.a().a("MinecraftEdu.EduDialogMessageGui.HoverOptions"), 16777215);
                buttonSettings.isSelected = false;
            }
        }

        buttonList.add(new EduGuiButton(3, h / 2 - 148, i / 2 - 25, 20, 20, translator.a("MinecraftEdu.GuiConnecting.Previous")));
        buttonList.add(new EduGuiButton(4, h / 2 + 116, i / 2 - 25, 20, 20, translator.a("MinecraftEdu.GuiConnecting.Next")));

        // Page 0 has no previous page, so that button gets g set to false.
        if (currentPage == 0)
        {
            ((EduGuiButton) buttonList.get(3)).g = false;
        }

        // Readers lose the next button on the last page. Editors lose it there only while message
        // is empty, so with maxPages 3 and currentPage 2 an editor with text can still ask for
        // page 3. c() repeats this rule every update.
        if (!EduClientSettings.getS().isAdmin && !canStudentUse)
        {
            if ((currentPage + 1) >= maxPages)
            {
                ((EduGuiButton) buttonList.get(4)).g = false;
            }
            else
            {
                ((EduGuiButton) buttonList.get(4)).g = true;
            }
        }
        else
        {
            if (((currentPage + 1) >= maxPages) && message.replace("<br>", "").equals(""))
            {
                ((EduGuiButton) buttonList.get(4)).g = false;
            }
            else
            {
                ((EduGuiButton) buttonList.get(4))
                    .g = true;
            }
        }

        // Subtracting a value that falls by 12 each pass places row k at y = i/2 - 83 + 12k, so
        // row 0 is at i/2 - 83 and row 11 at i/2 + 49.
        int rowOffset = 0;

        for (int i = 0; i < maxRows + 1; i++)
        {
            // The loop variable i hides the height field i, hence this.i here.
            textFieldList.add(new aws(m, h / 2 - 115, this.i / 2 - 83 - rowOffset, 220, 12));
            ((aws) textFieldList.get(i)).f(MAX_ROW_LENGTH);
            rowOffset -= 12;
        }

        // Runs last because it writes into the rows just created.
        splitMessageToLines();
    }

    /**
     * Fired when a control is clicked. This is the equivalent of actionlistener.actionperformed(actionevent e).
     */
    @Override
    protected void a(awg guibutton)
    {
        // Dispatches on the button id in f: 0 save, 1 copy, 2 paste, 3 previous, 4 next, 5
        // settings.
        if (guibutton.f == 0) //Save and close
        {
            // Rebuilds message from the rows first, so the packet carries what is on screen, not
            // the text passed in at construction.
            message = getTextFromTextFields();

            g.g.sendPacket(new EduPacketDialogMessage(message, location, currentPage, maxPages));
            EduClientSettings.getS().eduGuiVisible = false;
            g.a(null);
            g.h();
        }
        else if (guibutton.f == 1) //Copy Text
        {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Clipboard clipboard = toolkit.getSystemClipboard();
            // The copied text holds "<br>" between all 12 rows, so pasting it back uses the
            // one-piece-per-row path and restores the layout.
            StringSelection strSel = new StringSelection(getTextFromTextFields());
            clipboard.setContents(strSel, null);
        }
        else if (guibutton.f == 2) //Paste Text
        {
            Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable clipboardContents = systemClipboard.getContents(null);

            if (clipboardContents != null)
            {
                try
                {
                    if (clipboardContents.isDataFlavorSupported(DataFlavor.stringFlavor))
                    {
                        // Clipboard line breaks are removed; only "<br>" marks a new row.
                        String pastedText = ((String) clipboardContents.getTransferData(DataFlavor.stringFlavor)).replaceAll("(\\r|\\n)", ""); //Remove CR+LF
                        int fullChunks = 0;
                        // Start row; the first pass then moves it past any rows that already hold
                        // text.
                        int index = getFocusedTextfield();
                        // The focus leaves the start row; the paste gives it to the last row that
                        // it fills.
                        ((aws) textFieldList.get(index)).b(false);
                        // True only on the first pass, so the scan for the first empty row runs
                        // once.
                        boolean seekFirstEmptyRow = true;
                        String[] split = pastedText.split("\\<br\\>");

                        for (int i = 0; i < textFieldList.size(); i++) //Loop through each row available
                        {
                            if (index > textFieldList.size() - 1) //Stop paste when complete
                            {
                                break;
                            }

                            try
                            {
                                if (seekFirstEmptyRow)
                                {
                                    // i is 0 on the only pass where seekFirstEmptyRow is true, so this
                                    // leaves index unchanged.
                                    index = index + i;

                                    // Counts forward from the start row over rows whose b() is not
                                    // empty. Example: start 0, rows 0 and 1 filled, row 2 empty
                                    // gives index 2.
                                    for (int z = index; z < textFieldList.size(); z++) //Skip rows that already hold text
                                    {
                                        if (((aws) textFieldList.get(z)).b().isEmpty())
                                        {
                                            seekFirstEmptyRow = false; //Only search for the first empty row once
                                            break;
                                        }
                                        else
                                        {
                                            index++;
                                        }
                                    }
                                }

                                // With "<br>" pieces, one piece goes to each row from index on.
                                // Once the pieces run out, the previous row gets b(true), message
                                // is rebuilt and the paste ends.
                                if (split.length > 1)
                                {
                                    if (i >= split.length)
                                    {
                                        ((aws) textFieldList.get(index - 1)).b(true);
                                        message = getTextFromTextFields();
                                        return;
                                    }

                                    split[i] = split[i].replace("<br>", "");
                                    ((aws) textFieldList.get(index)).a(split[i]);
                                }
                                else
                                {
                                    ((aws) textFieldList.get(index)).a(pastedText.substring(i * MAX_ROW_LENGTH, (i * MAX_ROW_LENGTH) + MAX_ROW_LENGTH));
                                    // Counts full chunks, so the catch knows where the leftover
                                    // text starts.
                                    fullChunks++;
                                }

                                index++;
                            }
                            catch (Exception e)
                            {
                                // Also reached when get(index) throws past the last row; the paste
                                // then just stops.
                                if (index >= textFieldList.size()) //Stop paste when complete
                                {
                                    return;
                                }

                                String lastBit = pastedText.substring((fullChunks) * MAX_ROW_LENGTH, pastedText.length()); //Put the last bit that is shorter
                                ((aws) textFieldList.get(index)).a(lastBit); //than limit into its own box
                                ((aws) textFieldList.get(index)).b(true);
                                ((aws) textFieldList.get(index)).e();

                                ((aws) textFieldList.get(index)).b(true);
                                ((aws) textFieldList.get(index)).e();
                                // The paste changes rows directly, so message is rebuilt here to
                                // keep the next-page rule and later packets current.
                                message = getTextFromTextFields();
                                return;
                            }
                        }

                        message = getTextFromTextFields();
                    }
                }
                catch (UnsupportedFlavorException ufe)
                {
                    // Unsupported or unreadable clipboard data is only printed; rows already
                    // written stay changed.
                    ufe.printStackTrace();
                }
                catch (IOException ioe)
                {
                    ioe.printStackTrace();
                }
            }
        }
        else if (guibutton.f == 3) //Previous page
        {
            // No earlier page; sends nothing.
            if (currentPage == 0)
            {
                return;
            }

            // The first packet saves this page's text. The second, built from location, the target
            // page and canStudentUse, is sent only after it.
            g.g.sendPacket(new EduPacketDialogMessage(message, location, currentPage, maxPages));
            g.g.sendPacket(new EduPacketDialogMessage(location, currentPage - 1, canStudentUse));
        }
        else if (guibutton.f == 4) //Next Page
        {
            // Readers are stopped on the last page; editors may step to currentPage + 1 even when
            // it equals maxPages.
            if (((currentPage + 1) >= maxPages) && !EduClientSettings.getS().isAdmin && !canStudentUse)
            {
                return;
            }

            g.g.sendPacket(new EduPacketDialogMessage(message, location, currentPage, maxPages));
            g.g.sendPacket(new EduPacketDialogMessage(location, currentPage + 1, canStudentUse));
        }
        else if (guibutton.f == 5) //bring up options
        {
            try
            {
                // The first three dot-separated parts become command arguments, so location
                // "1.2.3" gives "/edudialogblock openDialogGuiSettings 1 2 3". Fewer than three
                // parts throws, which is caught and reported through g.g.b.
                String[] split = location.split("\\.");
                String cmdStart = "/edudialogblock openDialogGuiSettings ";
                g.g.d(cmdStart + split[0] + " " + split[1] + " " + split[2]);
                g.g.sendPacket(new EduPacketDialogMessage(message, location, currentPage, maxPages));
            }
            catch (Exception e)
            {
                g.g.b("Could not split location: " + location);
                e.printStackTrace();
            }
        }
    }

    /**
     * java.awt.Desktop is reached by reflection, and every Throwable is caught and printed, so a
     * platform without it only logs.
     */
    private void openURI(URI uri)
    {
        try
        {
            Class desktopClass = Class.forName("java.awt.Desktop");
            Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
            desktopClass.getMethod("browse", new Class[]{URI.class}).invoke(desktop, new Object[]{uri});

        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    /**
     * Called when the mouse is clicked.
     */
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        // Runs on every click of any mouse button. It reads the pointer from Mouse directly
        // instead of from the parameters.
        openLink();

        // Only the left button triggers buttons; each hit plays "random.click" and then runs the
        // same handler as a(awg). A click that a button took goes no further.
        if (mouseButton == 0)
        {
            for (int i = 0; i < buttonList.size(); i++)
            {
                EduGuiButton guibutton = (EduGuiButton) buttonList.get(i);

                if (guibutton.c(g, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    g.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                    return;
                }
            }

            // Needed because buttonSettings is not in buttonList; it stays null for non-admins.
            if ((buttonSettings != null) && buttonSettings.c(g, mouseX, mouseY))
            {
                a(buttonSettings);
                return;
            }
        }

        // Only editors pass clicks to the rows, so readers can't place a cursor. The rows take only
        // a click that no button took, so Paste sees the focused row and the row it focuses keeps
        // the focus.
        if (EduClientSettings.getS().isAdmin || canStudentUse)
        {
            for (int i = 0; i < textFieldList.size(); i++)
            {
                ((aws) textFieldList.get(i)).a(mouseX, mouseY, mouseButton);
            }
        }
    }

    /**
     * Answer from the bdm screen opened in openLink with id 0. clickedURI is cleared whether or
     * not the link was opened, then g.a(this).
     */
    @Override
    public void a(boolean confirmed, int buttonId)
    {
        if (buttonId == 0)
        {
            if (confirmed)
            {
                openURI(clickedURI);
            }

            clickedURI = null;
            g.a(this);
        }
    }

    public URI getURI(String url)
    {
        if (url == null)
        {
            return null;
        }
        else
        {
            Matcher matcher = pattern.matcher(url);

            if (matcher.matches())
            {
                try
                {
                    String link = matcher.group(0);

                    if (matcher.group(1) == null)
                    {
                        link = "http://" + link;
                    }

                    return new URI(link);
                }
                catch (URISyntaxException urisyntaxexception)
                {
                    Minecraft.x().al().c("Couldn\'t create URI from chat", urisyntaxexception);
                    return null;
                }
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Stores the game object, font and size, then rebuilds everything through A_. Edits survive
     * because typing keeps message current and A_ splits it back into the fresh rows.
     */
    @Override
    public void a(Minecraft minecraft, int width, int height)
    {
        n = new bap(minecraft);
        g = minecraft;
        m = minecraft.q;
        h = width;
        i = height;
        buttonList.clear();
        A_();
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    @Override
    protected void a(char typedChar, int keyCode)
    {
        // Read-only users' keys are ignored entirely, so no row ever changes.
        if (!EduClientSettings.getS().isAdmin && !canStudentUse)
        {
            return; //Don't allow non admins to edit this message
        }

        boolean textareaselected = false;
        int index = getFocusedTextfield();
        // The focused row's h(), reused as the target column when moving up, down or on Enter.
        int cursorPos = ((aws) textFieldList.get(index)).h();

        if (keyCode == Keyboard.KEY_UP)
        {
            if (index > 0) //If this is not the top row, move up
            {
                ((aws) textFieldList.get(index)).b(false);
                ((aws) textFieldList.get(index - 1)).b(true);
                ((aws) textFieldList.get(index - 1)).e(cursorPos);
            }

            return;
        }
        else if (keyCode == Keyboard.KEY_DOWN)
        {
            if (index < textFieldList.size() - 1) //If this is not the bottom row, move down
            {
                ((aws) textFieldList.get(index)).b(false);
                ((aws) textFieldList.get(index + 1)).b(true);
                ((aws) textFieldList.get(index + 1)).e(cursorPos);
            }

            return;
        }
        else if ((keyCode == Keyboard.KEY_LEFT) && (((aws) textFieldList.get(index)).h() == 0) && (index > 0)) //Left Arrow and Cursor is at start
        {
            ((aws) textFieldList.get(index)).b(false);
            ((aws) textFieldList.get(index - 1)).b(true);
            ((aws) textFieldList.get(index - 1)).e();
            return;
        }
        else if ((keyCode == Keyboard.KEY_RIGHT) && (((aws) textFieldList.get(index)).h() == MAX_ROW_LENGTH) && (index < (textFieldList.size() - 1))) //Move right because text splits
        {
            ((aws) textFieldList.get(index)).b(false);
            ((aws) textFieldList.get(index + 1)).b(true);
            ((aws) textFieldList.get(index + 1)).d();
            return;
        }
        else if (keyCode == Keyboard.KEY_RETURN)
        {
            // Enter only moves to the next row at the same column; it never splits the row.
            if (index < textFieldList.size() - 1) //If this is not the bottom row, move down
            {
                ((aws) textFieldList.get(index)).b(false);
                ((aws) textFieldList.get(index + 1)).b(true);
                ((aws) textFieldList.get(index + 1)).e(cursorPos);
            }

            return;
        }
        else if ((keyCode == Keyboard.KEY_BACK) && (((aws) textFieldList.get(index)).h() == 0) && (index > 0))
        {
            ((aws) textFieldList.get(index)).b(false);
            ((aws) textFieldList.get(index - 1)).b(true);
            ((aws) textFieldList.get(index - 1)).e();
        }

        // Word wrap when a character is typed with the row's h() at 35 and there is a row below;
        // Backspace, Delete, the arrows and other keys that type nothing never wrap. Example: with
        // the last space at 30, characters 31 to 34 move to the empty next row, and the row keeps
        // 0 to 29.
        if (typedChar >= ' ' && typedChar != 127 && ((aws) textFieldList.get(index)).h() == MAX_ROW_LENGTH && (index < (textFieldList.size() - 1)))
        {
            int startIndex = ((aws) textFieldList.get(index)).b().lastIndexOf(' ', MAX_ROW_LENGTH); //Position of last whitespace

            // A row with no space at all just hands b(true) to the next row; nothing moves.
            if (startIndex == -1) //If there was no whitespace
            {
                ((aws) textFieldList.get(index)).b(false);
                ((aws) textFieldList.get(index + 1)).b(true);
            }
            else
            {
                // Text moves only into an empty next row; otherwise nothing moves.
                if (((aws) textFieldList.get(index + 1)).b().isEmpty())
                {
                    String wordToMove = (((aws) textFieldList.get(index)).b().substring(startIndex + 1, MAX_ROW_LENGTH));
                    String lineToLeave = (((aws) textFieldList.get(index)).b().substring(0, startIndex));
                    ((aws) textFieldList.get(index)).a(lineToLeave);
                    ((aws) textFieldList.get(index)).b(false);
                    ((aws) textFieldList.get(index + 1)).a(wordToMove);
                    ((aws) textFieldList.get(index + 1)).b(true);
                }
            }
        }

        // The key goes to every row, and message is rebuilt after each row takes it. Unlike
        // getTextFromTextFields, "<br>" typed inside a row is kept here.
        message = "";

        for (int i = 0; i < textFieldList.size(); i++)
        {
            ((aws) textFieldList.get(i)).a(typedChar, keyCode);

            if (i != 0)
            {
                message = message + "<br>" + ((aws) textFieldList.get(i)).b();
            }
            else
            {
                message = message + ((aws) textFieldList.get(i)).b();
            }

            textareaselected = true;
        }
    }

    /**
     * Drops any "<br>" inside a row so a row's own text can't add a break, then joins all 12 rows
     * with "<br>". It also writes the result into message. Rows "Hi", "", "there" and nine empty
     * ones give "Hi<br><br>there" followed by nine more "<br>".
     */
    private String getTextFromTextFields()
    {
        message = "";
        String rowText = "";

        for (int i = 0; i < textFieldList.size(); i++)
        {
            rowText = ((aws) textFieldList.get(i)).b().replace("<br>", "");

            if (i != 0)
            {
                message = message + "<br>" + rowText;
            }
            else
            {
                message = message + rowText;
            }
        }

        return message;
    }

    private void openLink()
    {
        // Turns the raw Mouse position into screen coordinates with g.c and g.d. Y is flipped
        // because Mouse counts from the bottom.
        int mouseX = Mouse.getX() * h / g.c;
        int mouseY = i - Mouse.getY() * i / g.d - 1;
        int leftX = h / 2 - 115;
        int rightX = h / 2 - 115 + 220;
        int topY = i / 2 - 83;
        // The area is 220 by 144 pixels starting at (h/2 - 115, i/2 - 83), matching the 12 rows
        // built in A_.
        int bottomY = i / 2 - 83 + 144;

        if ((mouseX > leftX && mouseX < rightX && mouseY > topY && mouseY < bottomY))
        {
            // Strict bounds keep the offset in 1..143, so the index stays within 0..11. For
            // example, 30 pixels below topY gives row 2.
            int index = ((mouseY - (i / 2 - 83))) / 12;
            aws currentField = (aws) textFieldList.get(index);
            int relativeX = mouseX - currentField.getXPos();
            String visibleText = m.a(currentField.b().substring(currentField.getLineScrollOffset()), currentField.o());
            // The length of m.a(visibleText, relativeX), plus the row's scroll offset, is taken as
            // the character index under the pointer.
            int cursorpos = m.a(visibleText, relativeX).length() + currentField.getLineScrollOffset();
            String clickedWord = checkIfLink(currentField, cursorpos, mouseX, mouseY);

            if (!clickedWord.isEmpty())
            {
                // Id 0 here is the id that a(boolean,int) checks when the answer comes back.
                g.a(new bdm(this, clickedWord, 0, true));
            }
        }
    }

    /**
     * Same hit test as openLink, run every frame. It also rewrites clickedURI each time through
     * checkIfLink.
     */
    private void renderToolTipIfLink()
    {
        int mouseX = Mouse.getX() * h / g.c;
        int mouseY = i - Mouse.getY() * i / g.d - 1;
        int leftX = h / 2 - 115;
        int rightX = h / 2 - 115 + 220;
        int topY = i / 2 - 83;
        int bottomY = i / 2 - 83 + 144;

        if ((mouseX > leftX && mouseX < rightX && mouseY > topY && mouseY < bottomY))
        {
            int index = ((mouseY - (i / 2 - 83))) / 12;
            aws currentField = (aws) textFieldList.get(index);
            int relativeX = mouseX - currentField.getXPos();
            String visibleText = m.a(currentField.b().substring(currentField.getLineScrollOffset()), currentField.o());
            int cursorpos = m.a(visibleText, relativeX).length() + currentField.getLineScrollOffset();
            String clickedWord = checkIfLink(currentField, cursorpos, mouseX, mouseY);

            if (!clickedWord.isEmpty())
            {
                tooltip.setTooltip(translator.a("MinecraftEdu.EduDialogMessageGui.LinkTooltip"), mouseX,
                    mouseY);

                tooltip.renderToolTipAndClear(this);
            }
        }
    }

    private String checkIfLink(aws line, int cursorpos, int mouseX, int mouseY)
    {
        if (line.b() == null || line.b().isEmpty())
        {
            return "";
        }

        if (cursorpos < line.b().length())
        {
            try
            {
                int startIndex = line.b().lastIndexOf(' ', cursorpos);
                int endIndex = line.b().indexOf(' ', cursorpos);

                if (endIndex == -1)
                {
                    endIndex = line.b().length();
                }

                String clickedWord = line.b().substring(startIndex + 1, endIndex);

                // Only words beginning "http" or "www" are tried, so a bare "example.org" is never
                // treated as a link.
                if (!(clickedWord.startsWith("http") || clickedWord.startsWith("www")))
                {
                    return "";
                }

                clickedURI = getURI(clickedWord);

                if (clickedURI == null)
                {
                    return "";
                }
                else
                {
                    return clickedWord;
                }
            }
            catch (Exception e)
            {
                return "";
            }
        }
        else
        {
            return "";
        }
    }

    /**
     * Calls the screen update.
     */
    @Override
    public void c()
    {
        // Runs the same next-button rule as A_ each update, since typing can empty or fill
        // message, then calls a() on every row.
        super.c();
        updateCounter++;

        if (!EduClientSettings.getS().isAdmin && !canStudentUse)
        {
            if ((currentPage + 1) >= maxPages)
            {
                ((EduGuiButton) buttonList.get(4)).g = false;
            }
            else
            {
                ((EduGuiButton) buttonList.get(4)).g = true;
            }
        }
        else
        {
            if (((currentPage + 1) >= maxPages) && message.replace("<br>", "").equals(""))
            {
                ((EduGuiButton) buttonList.get(4)).g = false;
            }
            else
            {
                ((EduGuiButton) buttonList.get(4))
                    .g = true;
            }
        }

        for (int i = 0; i < textFieldList.size(); i++)
        {
            ((aws) textFieldList.get(i)).a();
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        drawGuiBackground(2f);
        // Caption such as "Page 2/5", built from the zero-based currentPage plus one.
        a(m, translator.a("MinecraftEdu.EduDialogMessageGui.Page") + " " + (currentPage + 1) + "/" + maxPages, h / 2, i / 2 - 105, 16777215);

        for (int index = 0; index < textFieldList.size(); index++)
        {
            ((aws) textFieldList.get(index)).a(false);
            ((aws) textFieldList.get(index)).g(0);
            ((aws) textFieldList.get(index)).drawEduTextBox();
        }

        if (buttonSettings != null)
        {
            buttonSettings.a(g, mouseX, mouseY);
        }

        for (int i = 0; i < buttonList.size(); i++)
        {
            ((EduGuiButton) buttonList.get(i)).a(g, mouseX, mouseY);
        }

        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glDisable(GL11.GL_BLEND);

        // Copy and paste icons only for editors, and the settings icon only for admins, matching
        // the buttons A_ creates.
        if (EduClientSettings.getS().isAdmin || canStudentUse)
        {
            EduIconFactory.init(g, this);
            EduIconFactory.renderIcon(26, h / 2 + 42, i / 2 + 66);
            EduIconFactory.renderIcon(27, h / 2 + 63, i / 2 + 66);

            if (EduClientSettings.getS().isAdmin)
            {
                EduIconFactory.renderIcon(28, h / 2 + 84, i / 2 + 66);
            }
        }

        if (isAnyTextfieldFocused())
        {
            // Characters left in the focused row: h() of 10 shows "25".
            String charsLeft = Integer.toString(MAX_ROW_LENGTH -
                    ((aws) textFieldList.get(getFocusedTextfield())).h());
            a(m, charsLeft, h / 2 + 100, i / 2 - 105, 16777215);
        }

        // Tooltips are drawn last so they cover the rows and buttons.
        tooltip.renderToolTipAndClear(this);
        renderToolTipIfLink();
    }

    private void drawLinkToolTip(String str, int x, int y, Minecraft minecraft)
    {
        if (str.equals(""))
        {
            return;
        }

        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        avb.a();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        int textWidth = minecraft.q.a(str);
        int left = x + 12;
        int top = y - 12;
        int textHeight = 8;
        // j is raised to 300 while the box and text are drawn and set back to 0 afterwards.
        j = 300;
        int backgroundColor = 0xf0100010;
        this.a(left - 3, top - 4, left + textWidth + 3, top - 3, backgroundColor, backgroundColor);
        this.a(left - 3, top + textHeight + 3, left + textWidth + 3, top + textHeight + 4, backgroundColor, backgroundColor);
        this.a(left - 3, top - 3, left + textWidth + 3, top + textHeight + 3, backgroundColor, backgroundColor);
        this.a(left - 4, top - 3, left - 3, top + textHeight + 3, backgroundColor, backgroundColor);
        this.a(left + textWidth + 3, top - 3, left + textWidth + 4, top + textHeight + 3, backgroundColor, backgroundColor);
        int borderColor = 0x505000ff;
        // Halves each colour channel and keeps the alpha byte: 0x505000ff becomes 0x5028007f.
        int borderColorFaded = (borderColor & 0xfefefe) >> 1 | borderColor & 0xff000000;
        this.a(left - 3, top - 3 + 1, left - 3 + 1, top + textHeight + 3 - 1, borderColor, borderColorFaded);
        this.a(left + textWidth + 2, top - 3 + 1, left + textWidth + 3, top + textHeight + 3 - 1, borderColor, borderColorFaded);
        this.a(left - 3, top - 3, left + textWidth + 3, top - 3 + 1, borderColor, borderColor);
        this.a(left - 3, top + textHeight + 2, left + textWidth + 3, top + textHeight + 3, borderColorFaded, borderColorFaded);
        minecraft.q.b(str, left, top, -1);
        j = 0;
    }

    /**
     * Draws the GUI background for the current GUI.
     */
    protected void drawGuiBackground(float partialTicks)
    {
        // Centres a 256 by 191 region; a width of 427 gives xPos 85.
        int xSize = 256;
        int ySize = 191;
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        g.p.b("/gui/EduDialogMessage.png");
        int xPos = (h - xSize) / 2;
        int yPos = (i - ySize) / 2;
        b(xPos, yPos, 5, 0, xSize, ySize);
    }

    /**
     * Returns true if this GUI should pause the game when it is displayed in single-player
     */
    @Override
    public boolean f()
    {
        return false;
    }
}
