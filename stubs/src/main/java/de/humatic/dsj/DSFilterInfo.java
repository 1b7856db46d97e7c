/*
 * Stand-in for DSJ's description of a DirectShow filter or device: here only its name.
 */
package de.humatic.dsj;

import java.io.File;

public class DSFilterInfo {

	private final String name;

	DSFilterInfo(String name) {
		this.name = name;
	}

	public static DSFilterInfo filterInfoForProfile(File profile) {
		return new DSFilterInfo(profile.getName());
	}

	public static DSFilterInfo filterInfoForName(String name) {
		return new DSFilterInfo(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
