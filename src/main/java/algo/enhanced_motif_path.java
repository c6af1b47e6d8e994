package algo;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

import tool.Datasets;
import tool.FileOps;
import tool.graphReady;
import tool.motif;

/**
 * A motif path search in which injected edges count as extra two-node instances.
 */
public class enhanced_motif_path extends motif_path {
	// injected[i]: the nodes joined to i by an injected edge; null when none were read
	ArrayList<Integer>[] injected = null;

	/**
	 * Injects each edge of the graph whose ends lie in different motif components, as labelled in
	 * the .betclo file that Main task 10 writes for motif pid.
	 */
	public void readInjectedEdges(Datasets dts, int pid) throws IOException {
		BufferedReader reader = new FileOps().BRead(dts.d.dataPath + "-" + pid + ".betclo");
		String[] labels = reader.readLine().split("\t")[1].split(",");
		reader.close();
		initInjected(dts.g);
		for (int i = 1; i < dts.g.graph.length; i++) {
			for (int j : dts.g.graph[i]) {
				if (!labels[i - 1].equals(labels[j - 1])) injected[i].add(j);
			}
		}
	}

	/**
	 * Injects the edges of the .edmot file (a header line, then "a,b") whose ends are not adjacent
	 * already.
	 */
	public void readInjectedEdgesEdmot(Datasets dts) throws IOException {
		BufferedReader reader = new FileOps().BRead(dts.d.dataPath + ".edmot");
		initInjected(dts.g);
		String line = reader.readLine();
		while ((line = reader.readLine()) != null) {
			String[] tem = line.split(",");
			int a = Integer.parseInt(tem[0]);
			int b = Integer.parseInt(tem[1]);
			if (dts.g.graph[a].contains(b) || injected[a].contains(b)) continue;
			injected[a].add(b);
			injected[b].add(a);
		}
		reader.close();
	}

	/**
	 * t == Integer.MAX_VALUE searches from s alone. Returns SPD.
	 */
	public int motif_path_enhanced(graphReady g, int[] pset, String noe, int s, int t) {
		return searchTo(g, pset, noe, s, t);
	}

	@Override
	ArrayList<motif> instances(int u, ArrayList<Integer> from, boolean[] motif_sig) {
		ArrayList<motif> ms = super.instances(u, from, motif_sig);
		if (injected == null) return ms;
		for (int v : injected[u]) {
			ArrayList<Integer> edge = new ArrayList<Integer>();
			edge.add(u);
			edge.add(v);
			if (!motif_sig[v] && (from == null || netGen.linked(edge, from, delta, noe))) ms.add(new motif(edge, 30));
		}
		return ms;
	}

	@SuppressWarnings("unchecked")
	private void initInjected(graphReady g) {
		injected = new ArrayList[g.graph.length];
		for (int i = 0; i < injected.length; i++) injected[i] = new ArrayList<Integer>();
	}
}
