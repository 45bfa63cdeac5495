/*
 * What the player joins a server with, as the connect screen sets it: the server's address and port,
 * the protocol version, the skin, the alias, the session's user name, whether the player logs in as
 * a teacher, the teacher password and whether the skin is a custom one.
 */
package veltavel.client;

public class EduLoginData {

	public final String serverIP;
	public final int serverPort;
	public final String protocolVersion;
	public final String skin;
	public final String alias;
	public final String userName;
	public final boolean teacher;
	public final String password;
	public final boolean customSkin;

	public EduLoginData(String serverIP, int serverPort, String protocolVersion, String skin, String alias,
			String userName, boolean teacher, String password, boolean customSkin) {
		this.serverIP = serverIP;
		this.serverPort = serverPort;
		this.protocolVersion = protocolVersion;
		this.skin = skin;
		this.alias = alias;
		this.userName = userName;
		this.teacher = teacher;
		this.password = password;
		this.customSkin = customSkin;
	}
}
