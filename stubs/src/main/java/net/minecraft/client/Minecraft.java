/*
 * Stand-in for the game client's main class (not part of the mod). It opens one LWJGL window, keeps the
 * client's parts in the fields the mod reads (player g, font q, textures p, sound B, settings z,
 * world e, session k, display size c and d), shows screens through a(axr), and runs a plain game loop that
 * hands mouse and key input to the open screen, or to the mod's key handler when no screen is open;
 * Escape with no screen open shows the mod's settings menu, as the host's options screen would.
 * main does the host's part of a start: window, client, player with the recording server stand-in,
 * the mod's start, the loop. The game's server decides the role; here the first argument does. A
 * second argument opens a screen that the host's own menus open.
 */
package net.minecraft.client;

import java.io.File;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.GameServer;
import unnamed.Logger;
import unnamed.Session;
import unnamed.Sounds;
import unnamed.Textures;
import unnamed.aab;
import unnamed.aaj;
import unnamed.avy;
import unnamed.awv;
import unnamed.axr;
import unnamed.bap;
import unnamed.bdv;
import veltavel.client.EduClientFunctions;
import veltavel.client.EduClientHooks;
import veltavel.client.EduClientSettings;
import veltavel.client.EduGuiConnectToServer;
import veltavel.client.EduLanguageGui;
import veltavel.client.EduSettingsGuiMain;

public class Minecraft {

	private static Minecraft instance;

	public bdv g;
	public awv q = new awv();
	public Textures p = new Textures();
	public Sounds B = new Sounds();
	public avy z = new avy();
	/** The client's world. */
	public aab e = new aab(true);
	public Session k;
	/** Display width and height in pixels. */
	public int c = 854;
	public int d = 480;
	/** The game type the client keeps (survival, creative, edu). */
	public aaj gameType = aaj.EDU;
	/** The screen on show, or null while the game has the input. */
	public axr currentScreen;
	/** The game's folder, where the game and the mod keep their files. */
	public final File gameDir;
	public boolean running = true;
	private final Logger logger = new Logger();

	public Minecraft(File gameDir, String userName) {
		this.gameDir = gameDir;
		this.k = new Session(userName);
		instance = this;
		createDisplay();
	}

	public static Minecraft x() {
		return instance;
	}

	public Logger al() {
		return logger;
	}

	/** Shows a screen, set up with the scaled size; null closes the open one. */
	public void a(axr screen) {
		currentScreen = screen;
		if (screen != null) {
			bap size = new bap(this);
			screen.a(this, size.a(), size.b());
		}
	}

	/** Gives the input back to the game. */
	public void h() {
		Mouse.setGrabbed(false);
	}

	private static void createDisplay() {
		if (Display.isCreated())
			return;
		try {
			Display.setDisplayMode(new DisplayMode(854, 480));
			Display.setTitle("Client stand-in");
			Display.create();
		} catch (LWJGLException e) {
			throw new IllegalStateException("No display: run under X (xvfb-run -a ...)", e);
		}
	}

	/**
	 * The host's part of a start: the client for this game folder, a player whose server stand-in
	 * records (and, when asked, prints) what it receives, then the mod's start.
	 */
	public static Minecraft start(File gameDir, boolean teacher, boolean print) {
		Minecraft mc = new Minecraft(gameDir, teacher ? "Teacher" : "Student");
		GameServer server = new GameServer(print);
		server.start(new File(gameDir, "world"));
		mc.g = new bdv(server);
		EduClientHooks.getS().onClientStart(mc);
		// The game's server tells the client its role when the player joins.
		EduClientSettings.getS().isAdmin = teacher;
		return mc;
	}

	/** Draws one frame of the open screen at the given mouse position (screen coordinates). */
	public void drawFrame(int mouseX, int mouseY) {
		bap size = new bap(this);
		GL11.glViewport(0, 0, c, d);
		GL11.glClearColor(0.3F, 0.5F, 0.8F, 1.0F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, size.a(), size.b(), 0, -1000, 3000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		q.startFrame();
		if (currentScreen != null)
			currentScreen.a(mouseX, mouseY, 0.0F);
	}

	/** One game tick: the server's world, the open screen's update. */
	public void tick() {
		g.server().tick();
		if (currentScreen != null)
			currentScreen.c();
	}

	/** A key pressed: it goes to the open screen, or to the mod's key handler in game. */
	public void pressKey(char typedChar, int keyCode) {
		if (currentScreen != null)
			currentScreen.key(typedChar, keyCode);
		else if (keyCode == Keyboard.KEY_ESCAPE)
			a(new EduSettingsGuiMain(null, z)); // the host's options screen, whose button opens the mod's settings
		else
			EduClientFunctions.handleEduBindKeyPresses(this, keyCode, true);
	}

	/** A mouse button pressed at a point of the scaled screen. */
	public void pressMouse(int x, int y, int button) {
		if (currentScreen != null)
			currentScreen.click(x, y, button);
		else
			EduClientFunctions.handleEduBindKeyPresses(this, -100 + button, true);
	}

	/** Hands the pending LWJGL mouse and key events on. */
	private void handleInput() {
		bap size = new bap(this);
		while (Mouse.next()) {
			int x = Mouse.getEventX() * size.a() / c;
			int y = size.b() - Mouse.getEventY() * size.b() / d - 1;
			int button = Mouse.getEventButton();
			if (button >= 0 && Mouse.getEventButtonState())
				pressMouse(x, y, button);
			else if (currentScreen != null)
				currentScreen.release(x, y, button);
		}
		while (Keyboard.next())
			if (Keyboard.getEventKeyState())
				pressKey(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	public void runGameLoop() {
		long nextTick = System.currentTimeMillis();
		while (running && !Display.isCloseRequested()) {
			handleInput();
			while (System.currentTimeMillis() >= nextTick) {
				tick();
				nextTick += 50;
			}
			bap size = new bap(this);
			drawFrame(Mouse.getX() * size.a() / c, size.b() - Mouse.getY() * size.b() / d - 1);
			Display.update();
			Display.sync(30);
		}
		Display.destroy();
	}

	public static void main(String[] args) {
		boolean teacher = args.length == 0 || !args[0].equalsIgnoreCase("student");
		File dir = new File(System.getProperty("user.home"), ".veltavel-client");
		dir.mkdirs();
		Minecraft mc = start(dir, teacher, true);
		System.out.println("Started as " + (teacher ? "teacher" : "student") + "; game folder " + dir);
		// The host's menus in short: "connect" joins localhost:25565 from the server list, "language"
		// opens the language picker from the title screen.
		if (args.length > 1 && args[1].equals("connect"))
			mc.a(new EduGuiConnectToServer("localhost", 25565, true, "", false));
		else if (args.length > 1 && args[1].equals("language"))
			mc.a(new EduLanguageGui(null));
		mc.runGameLoop();
	}
}
