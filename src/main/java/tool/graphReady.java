package tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * An undirected simple graph on nodes 1..nodeNum: graph[i] lists the neighbours of i, and slot 0
 * stays empty. Edge weights are not kept.
 */
public class graphReady {
	public ArrayList<Integer>[] graph;
	public int nodeNum;
	// id -> name, and name -> id, for graphs read through normalize
	public String[] match;
	public HashMap<String, Integer> map;

	/**
	 * Reads a raw edge list whose node columns hold any names; names get ids 1..n in order of
	 * first appearance.
	 */
	public void normalize(String path, String sp, int nodeLine1, int nodeLine2, int weightLine, int startLine,
			boolean weighted) throws IOException {
		map = new HashMap<String, Integer>();
		ArrayList<String> names = new ArrayList<String>();
		names.add(null);
		ArrayList<int[]> edges = new ArrayList<int[]>();
		BufferedReader reader = new FileOps().BRead(path);
		String line;
		for (int i = 0; (line = reader.readLine()) != null; i++) {
			if (i < startLine || line.isEmpty()) continue;
			String[] tem = line.split(sp);
			int[] edge = new int[2];
			for (int k = 0; k < 2; k++) {
				String name = tem[k == 0 ? nodeLine1 : nodeLine2];
				if (!map.containsKey(name)) {
					map.put(name, names.size());
					names.add(name);
				}
				edge[k] = map.get(name);
			}
			edges.add(edge);
		}
		reader.close();
		match = names.toArray(new String[0]);
		init(names.size() - 1);
		for (int[] edge : edges) addEdge(edge[0], edge[1]);
	}

	/**
	 * Reads a normalized edge list with ids 1..nodeNum (0-based when ifAdd1), at most edgeNum
	 * edge lines.
	 */
	public void readGraph_root(String path, String sp, int nodeLine1, int nodeLine2, int weightLine, int startLine,
			int edgeNum, int nodeNum, boolean weighted, boolean ifAdd1) throws IOException {
		init(nodeNum);
		int add = ifAdd1 ? 1 : 0;
		BufferedReader reader = new FileOps().BRead(path);
		for (int i = 0; i < startLine; i++) reader.readLine();
		String line;
		for (int e = 0; e < edgeNum && (line = reader.readLine()) != null; e++) {
			String[] tem = line.split(sp);
			addEdge(Integer.parseInt(tem[nodeLine1].trim()) + add, Integer.parseInt(tem[nodeLine2].trim()) + add);
		}
		reader.close();
	}

	public void readGraph(String path, String sp, int nodeLine1, int nodeLine2, int weightLine, int startLine,
			boolean weighted) throws IOException {
		normalize(path, sp, nodeLine1, nodeLine2, weightLine, startLine, weighted);
	}

	/**
	 * Double sweep: a BFS from node 1, then one from the farthest node it reached; returns the
	 * largest finite hop count of the second.
	 */
	public int diameterAprox() {
		BFS bfs = new BFS();
		int far = 1;
		for (int sweep = 0; sweep < 2; sweep++) {
			bfs.search(far, Integer.MAX_VALUE, graph);
			for (int i = 1; i < graph.length; i++) {
				if (bfs.jump[i] != Integer.MAX_VALUE && bfs.jump[i] > bfs.jump[far]) far = i;
			}
		}
		return bfs.jump[far];
	}

	@SuppressWarnings("unchecked")
	private void init(int n) {
		nodeNum = n;
		graph = new ArrayList[n + 1];
		for (int i = 0; i <= n; i++) graph[i] = new ArrayList<Integer>();
	}

	private void addEdge(int a, int b) {
		if (a == b || graph[a].contains(b)) return;
		graph[a].add(b);
		graph[b].add(a);
	}
}
