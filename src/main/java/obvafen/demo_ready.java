/*
 * Draws a small hand-written coauthor graph in a Swing window. Each string names one edge as two
 * space-separated names.
 */
package obvafen;

import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;

public class demo_ready {
	public static void main(String[] argg) throws InterruptedException {
		// Names use underscores in place of spaces so that a single space can split the two ends.
		String[] edges1 = {"Jiawei_Han Laks_V._S._Lakshmanan",
				"Jiawei_Han Jian_Pei",
				"Jiawei_Han Raymond_T._Ng",
				"Jian_Pei Laks_V._S._Lakshmanan",
				"Daniela_Florescu Donald_Kossmann",
				"Daniela_Florescu Michael_J._Carey",
				"Donald_Kossmann Michael_J._Franklin",
				"Donald_Kossmann Michael_J._Carey",
				"Michael_J._Carey Michael_J._Franklin",
				"Michael_J._Carey Rakesh_Agrawal",
				"Laks_V._S._Lakshmanan Divesh_Srivastava",
				"Laks_V._S._Lakshmanan H._V._Jagadish",
				"Laks_V._S._Lakshmanan Raymond_T._Ng",
				"Raymond_T._Ng H._V._Jagadish",
				"Divesh_Srivastava H._V._Jagadish",
				"Rakesh_Agrawal H._V._Jagadish",
				};
			String[] edges2 = {"Jiawei_Han Laks_V._S._Lakshmanan",
				"Jiawei_Han Raymond_T._Ng",
				"Jiawei_Han Kevin_Chen-Chuan_Chang",
				"Hector_Garcia-Molina Ben_Kao",
				"Hector_Garcia-Molina Kevin_Chen-Chuan_Chang",
				"Donald_Kossmann Eric_Lo",
				"Donald_Kossmann Michael_J._Carey",
				"Michael_J._Carey Rakesh_Agrawal",
				"Laks_V._S._Lakshmanan H._V._Jagadish",
				"Raymond_T._Ng H._V._Jagadish",
				"Eric_Lo Ben_Kao",
				"Rakesh_Agrawal H._V._Jagadish",
				};
			String[] redEdges = {"Jiawei_Han","Laks_V._S._Lakshmanan","Donald_Kossmann","Rakesh_Agrawal","H._V._Jagadish"};
		// Only this list is passed to draw.
		draw(edges1);
	}

	 static void draw(String[] edges) throws InterruptedException {
		System.setProperty("org.graphstream.ui", "swing");
		Graph graph = new SingleGraph("demo");
		graph.setAttribute("ui.stylesheet", styleSheet);
		// The whole edge string serves as the edge id, so listing the same line twice makes
		// addEdge reject the duplicate id.
		for (String edge : edges) {
			String[] names = edge.split(" ");
			for (String name : names) {
				// A name already added by an earlier edge is skipped, because adding an existing
				// node id again is rejected.
				if (graph.getNode(name) != null) continue;
				Node node = graph.addNode(name);
				// The label turns underscores back into spaces, while the node id keeps them for
				// lookups.
				node.setAttribute("ui.label", name.replace('_', ' '));
			}
			// Each string needs exactly two names. Any extra token is ignored, and a single token
			// makes names[1] out of range.
			graph.addEdge(edge, names[0], names[1]);
		}
		graph.display();
	}
		/**
		 * Same classes as in dataVisual, with larger label text for the demo.
		 */
		protected static String styleSheet = "node {"
				+ "fill-color: black;"
				+ "size: 25px;"
				+ "text-size: 25px;}"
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
