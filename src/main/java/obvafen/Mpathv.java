/*
 * Loads a dataset and motif id from the arguments, shows the whole graph, then runs the enhanced
 * motif-path search for every stored query pair. Each search's result is printed and drawn through
 * dataVisual, one window a pair.
 */
package obvafen;

import algo.enhanced_motif_path;

import java.io.IOException;
import java.util.ArrayList;

import link_prediction.QueryGen;

import org.graphstream.graph.Graph;

import tool.Datasets;
import tool.graphReady;
import tool.motif;

public class Mpathv {
	public static void main(String[] argg) throws IOException {
		// arguments: dataset id, motif id; the queries are the pairs without an edge of <data>.linkp
		Datasets dts = new Datasets("./", true);
		dts.Initialize(Integer.parseInt(argg[0]));
		int p = Integer.parseInt(argg[1]);
		enhanced_motif_path emp = new enhanced_motif_path();
		emp.readInjectedEdges(dts, p);
		dataVisual dv = new dataVisual();
		Graph graph = dv.graphGen(dts.g);
		dv.graphDeal(graph);
		graph.display();
		// The index passed as count starts at 1 so the printed progress reads 1/qn up to qn/qn.
		ArrayList<int[]> queries = new QueryGen().LinkPreQRead(dts.d, Integer.MAX_VALUE);
		for (int i = 0; i < queries.size(); i++) {
			int s = queries.get(i)[0];
			int t = queries.get(i)[1];
			emp.motif_path_enhanced(dts.g, new int[] { p }, "", s, t);
			outputEmp(i + 1, emp, dts.g, s, t, queries.size(), dv);
		}
	}

	private static void outputEmp(int count, enhanced_motif_path emp, graphReady gr, int s, int t, int qn,
			dataVisual dv) {
		System.out.println(count + "/" + qn + "\t" + s + "\t" + t + "\t" + emp.SPD);
		// Only s, t and the nodes of motifs on the found chain are kept, so each window shows the
		// chain alone.
		boolean[] sig = new boolean[gr.graph.length];
		sig[s] = true;
		sig[t] = true;
		// An SPD of 0 means no chain was found, so the walk back from touched[t] through last is
		// skipped.
		for (motif m = emp.SPD == 0 ? null : emp.touched[t]; m != null; m = m.last) {
			for (int v : m.nodes) sig[v] = true;
		}
		Graph graph = dv.graphGen(gr, sig);
		dv.graphDeal(graph);
		dv.graphDealST(graph, "" + s, "" + t);
		graph.display();
	}
}
