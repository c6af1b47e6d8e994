package graph_clustering;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import tool.FileOps;

/**
 * Ground-truth communities: one per line, node ids split by sp, -1 entries dropped.
 */
public class Ground_truth {
	// every node of a community once, in file order
	public ArrayList<Integer> nodes = new ArrayList<Integer>();
	// the union of the last queried node's communities, itself included; null when it has none
	public HashSet<Integer> sc = null;
	HashMap<Integer, ArrayList<ArrayList<Integer>>> communities = new HashMap<Integer, ArrayList<ArrayList<Integer>>>();

	public Ground_truth(String path, String sp) throws IOException {
		BufferedReader reader = new FileOps().BRead(path);
		String line;
		while ((line = reader.readLine()) != null) {
			ArrayList<Integer> community = new ArrayList<Integer>();
			for (String v : line.split(sp)) {
				if (v.trim().isEmpty()) continue;
				int id = Integer.parseInt(v.trim());
				if (id != -1) community.add(id);
			}
			for (int v : community) {
				if (!communities.containsKey(v)) {
					communities.put(v, new ArrayList<ArrayList<Integer>>());
					nodes.add(v);
				}
				communities.get(v).add(community);
			}
		}
		reader.close();
	}

	/**
	 * Sets sc to the union of s's communities and tells whether a != s is in it.
	 */
	public boolean runEach(int a, int s) {
		sc = null;
		if (!communities.containsKey(s)) return false;
		sc = new HashSet<Integer>();
		for (ArrayList<Integer> community : communities.get(s)) sc.addAll(community);
		return a != s && sc.contains(a);
	}

	/**
	 * {precision, recall} of knn as the neighbours of s.
	 */
	public double[] run(ArrayList<Integer> knn, int s) {
		double hits = 0;
		for (int a : knn) {
			if (runEach(a, s)) hits++;
		}
		runEach(s, s);
		return new double[] { hits / knn.size(), sc == null ? 0 : hits / (sc.size() - 1) };
	}
}
