package tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class BFS {
	/**
	 * Hop count from the start of the last search, Integer.MAX_VALUE where it did not reach.
	 */
	public int[] jump;
	int[] parent;

	/**
	 * Hop count s->t, 0 when s == t, -1 when t is not reached. t = Integer.MAX_VALUE searches
	 * from s alone.
	 */
	public int search(int s, int t, ArrayList<Integer>[] graph) {
		jump = new int[graph.length];
		parent = new int[graph.length];
		Arrays.fill(jump, Integer.MAX_VALUE);
		jump[s] = 0;
		ArrayList<Integer> queue = new ArrayList<Integer>();
		queue.add(s);
		for (int i = 0; i < queue.size(); i++) {
			int u = queue.get(i);
			if (u == t) return jump[u];
			for (int v : graph[u]) {
				if (jump[v] != Integer.MAX_VALUE) continue;
				jump[v] = jump[u] + 1;
				parent[v] = u;
				queue.add(v);
			}
		}
		return -1;
	}

	/**
	 * The nodes of one shortest path, s first and t last; empty when there is none.
	 */
	public ArrayList<Integer> searchPath(int s, int t, ArrayList<Integer>[] graph) {
		ArrayList<Integer> path = new ArrayList<Integer>();
		if (search(s, t, graph) < 0) return path;
		for (int v = t; v != s; v = parent[v]) path.add(v);
		path.add(s);
		Collections.reverse(path);
		return path;
	}
}
