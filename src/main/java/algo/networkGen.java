package algo;

import java.util.ArrayList;

import tool.graphReady;

/**
 * Finds the instances of the 30 motifs, the connected graphs of 2 to 5 nodes, that hold a node.
 * Motifs are asked for by their code q = 31 - p; an instance is a node set whose induced subgraph
 * is the motif.
 */
public class networkGen {
	/**
	 * Edges of motif p = 1..30 on nodes 0..k-1, as pairs of digits.
	 */
	public static final String[] motifEdges = { "01", "01 12", "01 12 23", "01 02 03", "01 12 02",
			"01 12 23 34", "01 02 03 04", "01 02 03 34", "01 02 12 03", "01 12 23 30", "01 02 12 03 04",
			"01 12 23 34 40", "01 12 23 30 04", "01 02 12 03 14", "01 02 12 03 34", "01 12 23 30 02",
			"01 12 23 30 02 04", "01 12 23 30 02 14", "01 12 23 30 04 14", "02 03 04 12 13 14",
			"01 02 12 03 04 34", "01 02 03 12 13 23", "01 02 03 12 13 23 04", "02 03 04 13 14 24 34",
			"02 03 04 13 14 23 24", "03 04 13 14 23 24 34", "02 03 04 13 14 23 24 34",
			"02 03 04 12 13 14 24 34", "02 03 04 12 13 14 23 24 34", "01 02 03 04 12 13 14 23 24 34" };
	/**
	 * motifOf[k][mask] = the motif p on k nodes whose adjacency is mask, 0 when it is none; bit
	 * j*(j-1)/2+i stands for the pair i<j.
	 */
	static int[][] motifOf = null;

	graphReady g;
	public ArrayList<Integer> solMotifTypes = new ArrayList<Integer>();
	public boolean FindTSig = false;
	public boolean overflowSig = false;
	// a target node, 0 for none
	public int t = 0;

	boolean[] wanted;
	int maxSize;
	ArrayList<ArrayList<Integer>> sols;
	boolean[] motif_sig;
	ArrayList<Integer> from;
	int delta;
	int noe;
	int max;

	public networkGen(graphReady g) {
		this.g = g;
		if (motifOf == null) buildTable();
	}

	/**
	 * Every instance of the codes that holds s and no node marked in motif_sig; overflowSig is set,
	 * and the search stops, once more than max are found.
	 */
	public ArrayList<ArrayList<Integer>> motifInstances(int[] codes, int s, boolean[] motif_sig, int max) {
		return motifInstances(codes, s, null, 1, 1, motif_sig, max);
	}

	/**
	 * The same, keeping only the instances linked to the node list from by (delta, noe).
	 */
	public ArrayList<ArrayList<Integer>> motifInstances(int[] codes, int s, ArrayList<Integer> from, int delta,
			int noe, boolean[] motif_sig, int max) {
		wanted = new boolean[31];
		maxSize = 0;
		for (int code : codes) {
			wanted[31 - code] = true;
			maxSize = Math.max(maxSize, size(31 - code));
		}
		this.from = from;
		this.delta = delta;
		this.noe = noe;
		this.motif_sig = motif_sig;
		this.max = max;
		sols = new ArrayList<ArrayList<Integer>>();
		solMotifTypes = new ArrayList<Integer>();
		FindTSig = false;
		overflowSig = false;
		ArrayList<Integer> sub = new ArrayList<Integer>();
		sub.add(s);
		ArrayList<Integer> ext = new ArrayList<Integer>();
		for (int u : g.graph[s]) {
			if (!motif_sig[u]) ext.add(u);
		}
		extend(sub, ext);
		return sols;
	}

	/**
	 * ESU rooted at s: each connected node set holding s is met once.
	 */
	private void extend(ArrayList<Integer> sub, ArrayList<Integer> ext) {
		if (sub.size() > 1) classify(sub);
		if (sub.size() == maxSize) return;
		ext = new ArrayList<Integer>(ext);
		while (!ext.isEmpty() && !overflowSig) {
			int w = ext.remove(ext.size() - 1);
			ArrayList<Integer> ext2 = new ArrayList<Integer>(ext);
			for (int u : g.graph[w]) {
				if (motif_sig[u] || sub.contains(u) || ext2.contains(u)) continue;
				boolean exclusive = true;
				for (int v : sub) {
					if (g.graph[v].contains(u)) exclusive = false;
				}
				if (exclusive) ext2.add(u);
			}
			sub.add(w);
			extend(sub, ext2);
			sub.remove(sub.size() - 1);
		}
	}

	private void classify(ArrayList<Integer> sub) {
		int mask = 0;
		for (int j = 1; j < sub.size(); j++) {
			for (int i = 0; i < j; i++) {
				if (g.graph[sub.get(i)].contains(sub.get(j))) mask |= pairBit(i, j);
			}
		}
		int p = motifOf[sub.size()][mask];
		if (p == 0 || !wanted[p] || (from != null && !linked(sub, from, delta, noe))) return;
		sols.add(new ArrayList<Integer>(sub));
		solMotifTypes.add(31 - p);
		if (t != 0 && sub.contains(t)) FindTSig = true;
		if (sols.size() > max) overflowSig = true;
	}

	/**
	 * noe 1: m and from share at least delta nodes; noe 2: at least delta graph edges join shared
	 * nodes.
	 */
	boolean linked(ArrayList<Integer> m, ArrayList<Integer> from, int delta, int noe) {
		ArrayList<Integer> shared = new ArrayList<Integer>();
		int edges = 0;
		for (int v : m) {
			if (!from.contains(v)) continue;
			for (int u : shared) {
				if (g.graph[u].contains(v)) edges++;
			}
			shared.add(v);
		}
		return (noe == 1 ? shared.size() : edges) >= delta;
	}

	static int size(int p) {
		int k = 0;
		for (char c : motifEdges[p - 1].toCharArray()) {
			if (c != ' ') k = Math.max(k, c - '0' + 1);
		}
		return k;
	}

	private static int pairBit(int a, int b) {
		int i = Math.min(a, b), j = Math.max(a, b);
		return 1 << (j * (j - 1) / 2 + i);
	}

	/**
	 * Marks the adjacency of every relabelling of every motif.
	 */
	private static void buildTable() {
		int[][] table = new int[6][];
		for (int k = 2; k <= 5; k++) table[k] = new int[1 << (k * (k - 1) / 2)];
		for (int p = 1; p <= 30; p++) {
			int k = size(p);
			int[] perm = new int[k];
			for (int code = 0; code < Math.pow(k, k); code++) {
				int used = 0;
				for (int i = 0, c = code; i < k; i++, c /= k) {
					perm[i] = c % k;
					used |= 1 << perm[i];
				}
				if (used != (1 << k) - 1) continue;
				int mask = 0;
				for (String e : motifEdges[p - 1].split(" ")) {
					mask |= pairBit(perm[e.charAt(0) - '0'], perm[e.charAt(1) - '0']);
				}
				table[k][mask] = p;
			}
		}
		motifOf = table;
	}
}
