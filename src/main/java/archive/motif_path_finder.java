package archive;

import algo.motif_path;

import tool.graphReady;

/**
 * Motif paths asked for by the older motif names.
 */
public class motif_path_finder {
	public int SPD = Integer.MAX_VALUE;

	/**
	 * Sets SPD and returns true where the motif path from s is finite.
	 */
	public boolean[] motif_path(graphReady g, String motif_type, String linkType, int s, int t) {
		String[] names = { "2-1", "3-2", "3-3", "4-3-c", "4-3", "4-4-c", "4-4", "4-5", "4-6" };
		int[] ps = { 1, 2, 5, 3, 4, 10, 9, 16, 22 };
		int p = 0;
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(motif_type)) p = ps[i];
		}
		motif_path mp = new motif_path(g, new int[] { p }, linkType.equals("node-node") ? "1,1" : linkType, s, t);
		SPD = mp.SPD;
		boolean[] reached = new boolean[mp.jump.length];
		for (int i = 0; i < reached.length; i++) reached[i] = mp.jump[i] != Integer.MAX_VALUE;
		return reached;
	}
}
