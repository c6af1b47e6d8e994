package tool;

import java.util.ArrayList;

/**
 * One motif instance: its nodes, its type, and the instance it was reached from (null for a first
 * instance), so a motif path can be followed back to its start.
 */
public class motif {
	public ArrayList<Integer> nodes;
	public int type;
	public int id;
	public motif last = null;

	public motif(ArrayList<Integer> nodes, int type) {
		this.nodes = nodes;
		this.type = type;
	}
}
