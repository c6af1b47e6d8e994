package algo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import tool.Datasets;
import tool.FileOps;

/**
 * Reads the cache that cacheTailedTriangle.buildMOD writes, and finds motif instances among the
 * nodes that a vertex's block names.
 */
public class InsCached {
	// cached[i]: the nodes named in the block of vertex i
	static ArrayList<Integer>[] cached = null;

	/**
	 * Builds the cache file with buildMOD when it is missing, then keeps each vertex's nodes.
	 */
	@SuppressWarnings("unchecked")
	public static void loadCached(Datasets dts, int level) throws IOException {
		String path = dts.d.dataPath + (level == 2 ? "-2.cache" : ".cache");
		if (!new File(path).exists()) cacheTailedTriangle.buildMOD(dts, level);
		cached = new ArrayList[dts.g.graph.length];
		BufferedReader reader = new FileOps().BRead(path);
		ArrayList<Integer> block = null;
		String line;
		while ((line = reader.readLine()) != null) {
			String[] tem = line.split(":");
			if (tem[0].equals("0,-1")) {
				block = new ArrayList<Integer>();
				cached[Integer.parseInt(tem[1])] = block;
			}
			for (String v : tem[1].split(",")) block.add(Integer.parseInt(v));
		}
		reader.close();
	}

	/**
	 * networkGen's instances of code pid around s, among the nodes of s's block.
	 */
	public static ArrayList<ArrayList<Integer>> getInsCached(Datasets dts, int level, int pid, int s) {
		boolean[] motif_sig = new boolean[dts.g.graph.length];
		Arrays.fill(motif_sig, true);
		for (int v : cached[s]) motif_sig[v] = false;
		return new networkGen(dts.g).motifInstances(new int[] { pid }, s, motif_sig, Integer.MAX_VALUE);
	}
}
