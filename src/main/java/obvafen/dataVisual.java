package obvafen;

import java.util.HashSet;

import tool.graphReady;

import org.graphstream.graph.Graph;

public class dataVisual {
	public Graph graphGen(graphReady g) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tThe method graphGen(graphReady, boolean[]) from the type dataVisual refers to the missing type Graph\n");
	}
    public Graph graphGen(graphReady g,boolean[] sig) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tSingleGraph cannot be resolved to a type\n");
	}
    public void draw(Graph graph,HashSet<String> names,HashSet<String> names2) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n");
	}
	
    public void graphDeal(graphReady gr, Graph graph,boolean[] sig) {
		throw new Error("Unresolved compilation problem: \n"
				+ "\tGraph cannot be resolved to a type\n");
	}
	
    public void graphDealST(Graph graph,String s,String t) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n");
	}
    
    public void graphDeal(Graph graph) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n");
	}
    
    /**
     * Nodes are black at 25px by default; a node with class red, orange, green, yellow, blue or
     * purple takes that fill colour instead.
     */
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
	
	/**
	 * Pauses about one second. Any exception, including an interrupt, is swallowed, so callers
	 * need no throws clause.
	 */
	protected void sleep() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
	}

}
