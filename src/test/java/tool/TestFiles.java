package tool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the small inputs of the tests into the working folder, and reads what a program prints.
 */
public class TestFiles {
	public interface Job {
		void run() throws Exception;
	}

	public static void write(String path, String text) throws IOException {
		File f = new File(path);
		if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	/**
	 * Copies the shipped sample of dataset 30 (data/ppi_gavin and its files) into the working
	 * folder.
	 */
	public static void sample() throws IOException {
		for (String f : new String[] { "ppi_gavin", "ppi_gavin.linkp", "ppi_gavin_gt_sgd", "ppi_gavin_gt_mips" })
			Files.copy(Paths.get("../../data/" + f), Paths.get(f), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * A graph on nodes 1..n from edges "a-b a-b ...", read as a normalized file.
	 */
	public static graphReady graph(int n, String edges) throws IOException {
		write("g.tmp", "header\n" + edges.replace(' ', '\n').replace('-', '\t') + "\n");
		graphReady g = new graphReady();
		g.readGraph_root("g.tmp", "\t", 0, 1, 2, 1, Integer.MAX_VALUE, n, false, false);
		return g;
	}

	/**
	 * How often regex is found in text.
	 */
	public static int count(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		int n = 0;
		while (m.find()) n++;
		return n;
	}

	/**
	 * What the job prints to standard output.
	 */
	public static String out(Job job) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString("UTF-8");
	}
}
