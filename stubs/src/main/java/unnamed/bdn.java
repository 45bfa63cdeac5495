/*
 * Stand-in for the game client's connecting screen (not part of the mod). It takes the screen it was
 * opened from, the client, the server's address and port, and would log in with the mod's login data
 * (EduClientTemp). It connects to nothing: it shows and prints the address and that login data.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import veltavel.client.EduClientTemp;

public class bdn extends axr {

	private final String address;
	private final String login;

	public bdn(axr parent, Minecraft mc, String host, int port) {
		address = host + ":" + port;
		login = GameServer.describe(EduClientTemp.getS().lastServerData);
		System.out.println("connecting to " + address + " with " + login);
	}

	public void a(int mouseX, int mouseY, float partialTicks) {
		e();
		a(m, bp.a().a("connect.authorizing"), h / 2, i / 2 - 20, 0xFFFFFF);
		a(m, address, h / 2, i / 2, 0xFFFFFF);
		a(m, login, h / 2, i / 2 + 20, 0xA0A0A0);
	}
}
