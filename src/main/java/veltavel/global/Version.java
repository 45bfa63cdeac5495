/*
 * Holds the edition, version and build number as fixed static values and answers queries about
 * them, with the purchased edition (0, the free one) and the protocol version the client sends.
 * The edition decides which settings key is read from the settings store, and the version
 * formatters turn a four-character version into a dotted three-part string.
 */
package veltavel.global;

public abstract class Version 
{
	private static int edition = 2; //1 = standard, 2 = classroom
	private static double version = 1.52;
	private static int build = 1;
	private static boolean flag = false;
	/** 0 is the free edition. No purchase can be confirmed here, so it stays 0. */
	private static int eduVersion = 0;
	private static String protocolVersion;
	
	
	static
	{
		// Build number string, sent as the protocol version
		protocolVersion = Double.toString(version).replace(".", "") + 0 + Integer.toString(build);
	}


	
	 public static String getEditionSetting()
    {
        // Edition 2 reads the "classroom" key. Any other edition, including 1, reads "premium".
        return Version.isClassroom() ? veltavel.global.config.ConfigAccess.getInstance().getValue("classroom") : veltavel.global.config.ConfigAccess.getInstance().getValue("premium");
    }

    public static String getDevelopmentSetting()
    {
        return veltavel.global.config.ConfigAccess.getInstance().getValue("development");
    }
	

	public static int getEduVersion()
	{
		return eduVersion;
	}

	public static String getProtocolVersion()
	{
		return protocolVersion;
	}

	public static int getBuild()
	{
		return build;
	}
	
	public static String getVersionString()
	{
		String string = Double.toString(version);
		
		// A four-character string such as "1.52" becomes "1.5" + "." + "2" = "1.5.2". Other
		// lengths, such as "1.5", are returned unchanged.
		if(string.length() == 4)	
		{
			string = string.substring(0, 3) + "." + string.substring(3, 4);
		}
		
		return string;
	}
	
	/**
	 * Applies the same four-character dotting rule to a caller-supplied version rather than the
	 * stored one.
	 */
	public static String formatVersion(double version)
	{
		String string = Double.toString(version);
		
		if(string.length() == 4)	
		{
			string = string.substring(0, 3) + "." + string.substring(3, 4);
		}
		
		return string;
	}
	
	public static double getVersion()
	{
		return version;
	}

	public static int getEdition()
	{
		return edition;
	}

	public static boolean isClassroom()
	{
		if(edition == 2)
			return true;
		
		return false;
	}
	
	public static boolean isStandard()
	{
		if(edition == 1)
			return true;
		
		return false;
	}

}
