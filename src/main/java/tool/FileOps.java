package tool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class FileOps {
	public BufferedReader BRead(String path) throws IOException {
		return new BufferedReader(new FileReader(path));
	}

	/**
	 * Paths of the regular files in dir, sorted; empty when dir is missing.
	 */
	public ArrayList<String> getFiles(String dir) {
		ArrayList<String> files = new ArrayList<String>();
		File[] list = new File(dir).listFiles();
		if (list == null) return files;
		for (File f : list) {
			if (f.isFile()) files.add(f.getPath());
		}
		Collections.sort(files);
		return files;
	}
}
