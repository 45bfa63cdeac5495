/*
 * Holds fixed version constants for the game and hands them out through static getters. Edition
 * picks which ConfigAccess key is read, and the version text is built at class load and then
 * replaced by the static block.
 */
package veltavel.global;

import veltavel.global.config.ConfigAccess;

/**
 * @file: VersionInfo.java
 * Holds the basic information of the current version.
 * For all uses global to the game it is to be read only.
 */
public abstract class VersionInfo {
	
	//Version Information
	private static int edition = 2;
	private static double versionNumber = 1.52;
	private static int buildNumber = 1;
	private static boolean enabled = false;
	
	//Version string, set when the class is loaded
	private static String versionString = 
			(Double.toString(versionNumber).replace(".", "")) + 0 + Integer.toString(buildNumber);
	static {
		// Static initializers run in textual order, so this overwrites the computed "15201"
		// ("1.52" without dots, then 0, then build 1).
		versionString = "1.5.2";
	}

	/**
	 * Get edition value ("classroom" for edition 2, otherwise "premium")
	 * @return configured value
	 */
	public static String getEditionConfig() {
		// Edition 2 reads the "classroom" key; any other edition reads "premium".
		return (edition == 2 ? ConfigAccess.getInstance().getValue("classroom") : ConfigAccess.getInstance().getValue("premium"));
	}
	
	/**
	 * Get development edition value
	 * @return configured value
	 */
	public static String getDevelopmentConfig() {
		return ConfigAccess.getInstance().getValue("development");
	}
	
	/**
	 * Get build number
	 * @return build number
	 */
	public static int getBuildNumber() {
		return buildNumber;
	}
	
	/**
	 * Get version string
	 * @return version string
	 */
	public static String getVersionString() {
		return versionString;
	}
	
	/**
	 * Get formatted version number
	 * @return formatted version string
	 */
	public static String getFormattedVersion() {
		String versionText = Double.toString(versionNumber); 
		
		// Only a four-character form like "1.52" is split, giving "1.5" + "." + "2" = "1.5.2";
		// other lengths are returned as is.
		if (versionText.length() == 4) {
			versionText = versionText.substring(0, 3) + '.' + versionText.substring(3, 4);
		}
		return versionText;
	}
	
	/**
	 * Get version number
	 * @return version number
	 */
	public static double getVersionNumber() {
		return versionNumber;
	}
}
