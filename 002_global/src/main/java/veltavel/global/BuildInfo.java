/*
 * Holds the edition, version and build number as fixed static values and answers queries about
 * them. The edition decides which settings key is read from the settings store, and the version
 * formatters turn a four-character version into a dotted three-part string.
 */
package veltavel.global;

public abstract class BuildInfo 
{
	private static int edition = 2; //1 = standard, 2 = classroom
	private static double version = 1.52;
	private static int build = 1;
	private static boolean flag = false;
	
	
	static
	{
		// Build number string; computed but not stored
		String string = Double.toString(version).replace(".", "") + 0 + Integer.toString(build);
	}


	
	 public static String getEditionSetting()
    {
        // Edition 2 reads the "classroom" key. Any other edition, including 1, reads "premium".
        return BuildInfo.isClassroom() ? veltavel.global.settings.SettingsStore.getInstance().getValue("classroom") : veltavel.global.settings.SettingsStore.getInstance().getValue("premium");
    }

    public static String getDevelopmentSetting()
    {
        return veltavel.global.settings.SettingsStore.getInstance().getValue("development");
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
