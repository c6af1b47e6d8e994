package obvafen;

import algo.networkGen;

import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;

public class motifs {
	public static void main(String[] argg) {
		System.setProperty("org.graphstream.ui", "swing");
		Graph graph = new SingleGraph("motifs");
		// each number under its node, on white and drawn above the other nodes, so nothing hides it
		graph.setAttribute("ui.stylesheet", styleSheet + "node.label { z-index: 3; text-alignment: under;"
				+ " text-background-mode: plain; text-background-color: white; }");
		// motif p on nodes "p-0", "p-1", ..., its number on the first
		for (int p = 1; p <= 30; p++) {
			for (String e : networkGen.motifEdges[p - 1].split(" ")) {
				for (int k = 0; k < 2; k++) {
					if (graph.getNode(p + "-" + e.charAt(k)) == null) graph.addNode(p + "-" + e.charAt(k));
				}
				graph.addEdge(p + ":" + e, p + "-" + e.charAt(0), p + "-" + e.charAt(1));
			}
			Node first = graph.getNode(p + "-0");
			first.setAttribute("ui.label", "" + p);
			first.setAttribute("ui.class", "label");
		}
		graph.display();
	}

	/**
	 * Nodes are black by default; a node with class red, orange, green, yellow, blue or purple
	 * takes that fill colour.
	 */
	protected static String styleSheet = "node {"
				+ "	fill-color: black;"
				+ "}"
				+ "node.red {"
				+ "	fill-color: red;"
				+ "}node.orange {"
				+ "	fill-color: orange;"
				+ "}node.green {"
				+ "	fill-color: green;"
				+ "}node.yellow {"
				+ "	fill-color: yellow;"
				+ "}node.blue {"
				+ "	fill-color: blue;"
				+ "}node.purple {"
				+ "	fill-color: purple;}";
}
