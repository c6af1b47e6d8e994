package obvafen;

public class motifs {
	public static void main(String[] argg) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tSingleGraph cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n");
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
