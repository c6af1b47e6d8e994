package obvafen;

import algo.enhanced_motif_path;

import java.io.IOException;

import tool.graphReady;

public class Mpathv {
	public static void main(String[] argg) throws IOException {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tThe method graphGen(graphReady) from the type dataVisual refers to the missing type Graph\n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tThe method graphGen(graphReady, boolean[]) from the type dataVisual refers to the missing type Graph\n");
	}

	private static void outputEmp(int count, enhanced_motif_path emp, graphReady gr, int s, int t, int qn,
			dataVisual dv) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tGraph cannot be resolved to a type\n"
				+ "\tThe method graphGen(graphReady, boolean[]) from the type dataVisual refers to the missing type Graph\n"
				+ "\tThe method graphGen(graphReady, boolean[]) from the type dataVisual refers to the missing type Graph\n");
	}
}
