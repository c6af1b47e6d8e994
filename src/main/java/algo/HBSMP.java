package algo;

import java.util.ArrayList;
import java.util.Arrays;

import tool.graphReady;
import tool.motif;

/**
 * The motif path distance SPD by a bidirectional search: a BFS from each end, a whole level at a
 * time, the smaller frontier first, until a node is reached from both.
 */
public class HBSMP extends motif_path {
	public HBSMP(graphReady g, int[] pset, String linktype, int s, int t) {
		init(g, pset, linktype);
		int[] jumpT = new int[jump.length];
		Arrays.fill(jumpT, Integer.MAX_VALUE);
		motif[] touchedT = new motif[jump.length];
		boolean[] sigT = new boolean[jump.length];
		jump[s] = 0;
		jumpT[t] = 0;
		if (s == t) SPD = 0;
		ArrayList<Integer> front = new ArrayList<Integer>();
		ArrayList<Integer> frontT = new ArrayList<Integer>();
		front.add(s);
		frontT.add(t);
		while (SPD != 0 && !front.isEmpty() && !frontT.isEmpty()) {
			boolean fromS = front.size() <= frontT.size();
			ArrayList<Integer> next = new ArrayList<Integer>();
			for (int u : fromS ? front : frontT) {
				for (int v : fromS ? expand(u, jump, touched, motif_sig) : expand(u, jumpT, touchedT, sigT)) {
					// the first node reached from both sides closes a shortest motif path
					if (jump[v] != Integer.MAX_VALUE && jumpT[v] != Integer.MAX_VALUE) {
						SPD = jump[v] + jumpT[v];
						return;
					}
					next.add(v);
				}
			}
			if (fromS) front = next;
			else frontT = next;
		}
	}
}
