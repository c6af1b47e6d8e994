package algo;

import java.util.ArrayList;
import java.util.Arrays;

import tool.graphReady;
import tool.motif;

/**
 * Motif paths: a chain of instances of the motifs in pset, each linked to the one before. The
 * search is a BFS over nodes; searching node u takes the instances holding u that are linked to
 * the instance u was reached through, and every node of them not yet reached is one step further.
 */
public class motif_path {
	// least number of instances from s to t; 0 when s == t, Integer.MAX_VALUE when there is none
	public int SPD = Integer.MAX_VALUE;
	public int[] jump;
	// the instance through which each node was first reached; for the start, the first holding it
	public motif[] touched;

	networkGen netGen;
	int[] codes;
	int delta;
	int noe;
	boolean[] motif_sig;

	public motif_path() {
	}

	public motif_path(graphReady g, int[] pset, String noe, int s, int t) {
		searchTo(g, pset, noe, s, t);
	}

	public motif_path(graphReady g, int[] pset, String noe, int s) {
		search(g, pset, noe, s, new ArrayList<Integer>(), Integer.MAX_VALUE);
	}

	/**
	 * Stops once every node of tNodes is reached.
	 */
	public motif_path(graphReady g, int[] pset, String noe, int s, ArrayList<Integer> tNodes) {
		search(g, pset, noe, s, tNodes, Integer.MAX_VALUE);
	}

	/**
	 * The first kMax nodes reached from s, nearest first, s left out.
	 */
	public ArrayList<Integer> motif_path_early_stop(graphReady g, int[] pset, String noe, int s, int kMax) {
		return search(g, pset, noe, s, new ArrayList<Integer>(), kMax);
	}

	/**
	 * t == Integer.MAX_VALUE searches from s alone.
	 */
	int searchTo(graphReady g, int[] pset, String noe, int s, int t) {
		ArrayList<Integer> tNodes = new ArrayList<Integer>();
		if (t != Integer.MAX_VALUE) tNodes.add(t);
		search(g, pset, noe, s, tNodes, Integer.MAX_VALUE);
		SPD = t == Integer.MAX_VALUE ? Integer.MAX_VALUE : jump[t];
		return SPD;
	}

	/**
	 * Returns the nodes reached, nearest first and s left out, stopping once all of tNodes (when
	 * any) or kMax nodes are reached.
	 */
	ArrayList<Integer> search(graphReady g, int[] pset, String linkType, int s, ArrayList<Integer> tNodes, int kMax) {
		init(g, pset, linkType);
		boolean[] wanted = new boolean[jump.length];
		int left = 0;
		for (int v : tNodes) {
			if (!wanted[v]) left++;
			wanted[v] = true;
		}
		jump[s] = 0;
		if (wanted[s]) left--;
		ArrayList<Integer> queue = new ArrayList<Integer>();
		queue.add(s);
		for (int i = 0; i < queue.size(); i++) {
			if ((!tNodes.isEmpty() && left == 0) || queue.size() > kMax) break;
			for (int v : expand(queue.get(i), jump, touched, motif_sig)) {
				queue.add(v);
				if (wanted[v]) left--;
			}
		}
		queue.remove(0);
		return new ArrayList<Integer>(queue.subList(0, Math.min(kMax, queue.size())));
	}

	void init(graphReady g, int[] pset, String linkType) {
		netGen = new networkGen(g);
		codes = new int[pset.length];
		for (int i = 0; i < pset.length; i++) codes[i] = 31 - pset[i];
		// "" means "1,1"
		String[] link = (linkType.equals("") ? "1,1" : linkType).split(",");
		delta = Integer.parseInt(link[0]);
		noe = Integer.parseInt(link[1]);
		jump = new int[g.graph.length];
		Arrays.fill(jump, Integer.MAX_VALUE);
		touched = new motif[g.graph.length];
		motif_sig = new boolean[g.graph.length];
	}

	/**
	 * Searches u: the nodes of its instances not yet reached get jump[u] + 1 and that instance.
	 * Returns them.
	 */
	ArrayList<Integer> expand(int u, int[] jump, motif[] touched, boolean[] motif_sig) {
		motif last = jump[u] == 0 ? null : touched[u];
		ArrayList<Integer> reached = new ArrayList<Integer>();
		for (motif m : instances(u, last == null ? null : last.nodes, motif_sig)) {
			m.last = last;
			if (touched[u] == null) touched[u] = m;
			for (int v : m.nodes) {
				if (jump[v] != Integer.MAX_VALUE) continue;
				jump[v] = jump[u] + 1;
				touched[v] = m;
				reached.add(v);
			}
		}
		motif_sig[u] = true;
		return reached;
	}

	/**
	 * The instances holding u and no node in motif_sig, linked to from unless it is null.
	 */
	ArrayList<motif> instances(int u, ArrayList<Integer> from, boolean[] motif_sig) {
		ArrayList<ArrayList<Integer>> sols = netGen.motifInstances(codes, u, from, delta, noe, motif_sig, Integer.MAX_VALUE);
		ArrayList<motif> ms = new ArrayList<motif>();
		for (int i = 0; i < sols.size(); i++) ms.add(new motif(sols.get(i), netGen.solMotifTypes.get(i)));
		return ms;
	}
}
