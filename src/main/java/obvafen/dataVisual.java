/*
 * Turns a graphReady adjacency structure into a GraphStream graph, optionally restricted by a
 * boolean mask indexed by node number, and then recolours or relabels it. Node ids are the decimal
 * node numbers, so the helpers that colour by id work on any graph graphGen built.
 */
package obvafen;

import java.util.Arrays;
import java.util.HashSet;

import tool.graphReady;

import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;

public class dataVisual {
	/**
	 * Shows every node by masking all of them in.
	 */
	public Graph graphGen(graphReady g) {
		boolean[] sig = new boolean[g.graph.length];
		Arrays.fill(sig, true);
		return graphGen(g, sig);
	}
    public Graph graphGen(graphReady g,boolean[] sig) {
		System.setProperty("org.graphstream.ui", "swing");
		Graph graph = new SingleGraph("graph");
		graph.setAttribute("ui.stylesheet", styleSheet);
		// Index 0 is skipped, so node numbers start at 1.
		for (int i = 1; i < g.graph.length; i++) {
			if (!sig[i]) continue;
			graph.addNode("" + i);
			if (g.match != null && g.match[i] != null) graph.getNode("" + i).setAttribute("ui.label", g.match[i]);
		}
		for (int i = 1; i < g.graph.length; i++) {
			// Each undirected edge appears in both adjacency lists, and i < j adds it once, with
			// id "i-j". Both ends must be masked in.
			for (int j : g.graph[i]) {
				if (i < j && sig[i] && sig[j]) graph.addEdge(i + "-" + j, "" + i, "" + j);
			}
		}
		return graph;
	}
    /**
     * A node in both sets ends up blue, because the blue check runs second.
     */
    public void draw(Graph graph,HashSet<String> names,HashSet<String> names2) {
		for (Node node : graph) {
			if (names.contains(node.getId())) node.setAttribute("ui.class", "red");
			if (names2.contains(node.getId())) node.setAttribute("ui.class", "blue");
		}
		graph.display();
	}
	
    /**
     * Every masked node must already be in graph, or getNode returns null and the call throws.
     * Labels are left as they are.
     */
    public void graphDeal(graphReady gr, Graph graph,boolean[] sig) {
		for (int i = 1; i < gr.graph.length; i++) {
			if (sig[i]) graph.getNode("" + i).setAttribute("ui.class", "green");
		}
	}
	
    /**
     * Both ids must be in graph. Call this after other colouring so that source and target keep
     * red and blue.
     */
    public void graphDealST(Graph graph,String s,String t) {
		Node source = graph.getNode(s);
		Node target = graph.getNode(t);
		source.setAttribute("ui.class", "red");
		target.setAttribute("ui.class", "blue");
	}
    
    /**
     * This overwrites any name label set in graphGen with the numeric id.
     */
    public void graphDeal(Graph graph) {
		for (Node node : graph) node.setAttribute("ui.label", node.getId());
	}
    
    protected String styleSheet = "node {"
			+ "fill-color: black;"
			+ "size: 25px;}"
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
	
	protected void sleep() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
	}

}
