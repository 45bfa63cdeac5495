/*
 * Plain text-file helpers for the mod's line files (the quiz file): a file's lines as a list the
 * caller may change (a missing file gives an empty list), and adding or removing lines.
 */
package veltavel.global.tools;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Datahandler {

	public static List readLinesFromFileToList(String path) {
		try {
			return new ArrayList<String>(Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8));
		} catch (NoSuchFileException e) {
			return new ArrayList<String>();
		} catch (IOException e) {
			System.err.println("Could not read " + path + ": " + e);
			return new ArrayList<String>();
		}
	}

	public static void appendLineToFile(String path, String line) {
		try {
			Files.write(Paths.get(path), Collections.singletonList(line), StandardCharsets.UTF_8,
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			System.err.println("Could not write " + path + ": " + e);
		}
	}

	/** Removes every line equal to the given one. */
	public static void removeLineFromFile(String path, String line) {
		List lines = readLinesFromFileToList(path);
		if (!lines.removeAll(Collections.singleton(line)))
			return;
		try {
			Files.write(Paths.get(path), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			System.err.println("Could not write " + path + ": " + e);
		}
	}
}
