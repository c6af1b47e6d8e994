/*
 * Holds several experiments on motif paths over coauthor data, and main runs only dblp. dblp
 * attaches author names to a dataset and hands it to interaction. That loop reads name pairs from
 * standard input, runs the enhanced search on each pair and draws the chain it finds inside the
 * two-hop neighbourhoods of both ends. bio times a different path finder on random pairs and
 * prints histograms of time and path length.
 */
package obvafen;

import algo.enhanced_motif_path;

import archive.motif_path_finder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import tool.Datasets;
import tool.graphReady;
import tool.motif;

import org.graphstream.graph.Edge;
import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;

public class exampleDeal {
	public static void main(String[] argg) throws IOException {
		String mainDir = "C:/Users/user/Google 云端硬盘（researcher@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/";
		dblp(mainDir);
	}
	private static void draw(String mainDir) throws IOException {
		graphReady g = new graphReady();
		g.normalize(mainDir + "dblp_coauthor/example_rey_0", ",", 0, 1, 2, 0, true);
		Graph graph = new dataVisual().graphGen(g);
		graph.display();
	}

	private static void bio(String mainDir) throws IOException {
		mainDir = mainDir+"dblp_coauthor/example_rey_0";
		graphReady g = new graphReady();
		g.normalize(mainDir,",", 0, 1, 2,0,true);
		String sStr = "Asthma";
		String tStr = "ADRB2";
		String[] motif_types = {"2-1","3-2","3-3","4-3-c","4-3","4-4-c","4-4","4-5","4-6"};
		String[] timeAll = new String[motif_types.length];
		String[] spdAll = new String[motif_types.length];
		// For each motif type the loop collects fractions over pairNum pairs, one figure for each
		// of slotNum slots.
		for(int p=0;p<motif_types.length;++p) {
			String motif_type = motif_types[p];
			boolean[] motif_sig = null;
			
			int pairNum = 500;
			int slotNum = 30;
			double[] time = new double[slotNum];
			String times = "";
			double[] spd = new double[slotNum];
			String spds = "";
			System.out.print(motif_type+": ");
			for(int i=0;i<pairNum;) {
				if(i%(pairNum/10)==0)
					System.out.print(i*10/pairNum+"->");
				// This draws numbers in 0..nodeNum. Zero is not a node, so zero and s == t are
				// drawn again.
				int s = (int)(Math.random()*(g.nodeNum+1));
				int t = (int)(Math.random()*(g.nodeNum+1));
				if(s==0||t==0||s==t)
					continue;
				// A pair counts once its search has run; one whose search throws is drawn again.
				long t1 = System.currentTimeMillis();
				motif_path_finder mpf = new motif_path_finder();
				try {
					motif_sig = mpf.motif_path(g, motif_type, "node-node",s, t);
				}catch(Exception e) {
					continue;
				}
				++i;
				long time2 = System.currentTimeMillis()-t1;
				// logarithmic time buckets above one second
				int timeSlot;
				if(time2<=1000)
					timeSlot = 0;
				else
					timeSlot = (int) (Math.log(time2)-Math.log(1000));
				if(timeSlot>slotNum-1)
					timeSlot = slotNum-1;
				time[timeSlot]++;
				// Path lengths of slotNum-1 or more share the last slot.
				int cspd = mpf.SPD;
				if(cspd>slotNum-1)
					cspd = slotNum-1;
				spd[cspd]++;
			}
			System.out.println();
			for(int i=0;i<time.length;++i)
				times += time[i]/pairNum+" ";
			timeAll[p] = times;
			for(int i=0;i<time.length;++i)
				spds += spd[i]/pairNum+" ";
			spdAll[p] = spds;
		}
		for(int i=0;i<timeAll.length;++i)
			System.out.println(timeAll[i]);
		System.out.println();
		for(int i=0;i<timeAll.length;++i)
			System.out.println(spdAll[i]);
	}

	private static void dblp(String mainDir) throws IOException {
		Datasets dts = new Datasets(mainDir,true);
		dts.Initialize(67);
		// The node file sits next to the edge file. Line i holds node i, with its name as the
		// second space-separated field.
		BufferedReader reader = new BufferedReader(new FileReader(dts.d.dataPath.replace("edge", "node")));
		String[] authorName = new String[dts.d.nodeNum+1];
		HashMap<String, Integer> hm = new HashMap<String, Integer>();
		for(int i=1;i<=dts.d.nodeNum;++i) {
			authorName[i] = reader.readLine().split(" ")[1];
			hm.put(authorName[i], i);
		}
		reader.close();
		// interaction needs both match, for printing names, and map, for turning typed names into
		// node numbers.
		dts.g.match = authorName;
		dts.g.map = hm;
		enhanced_motif_path emp = new enhanced_motif_path();
		emp.readInjectedEdges(dts,5);
		dataVisual dv = new dataVisual();
		interaction(dts, emp, dv);
	}
	static void interaction(Datasets dts, enhanced_motif_path emp,dataVisual dv) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		// one "source target" pair of author names a line, until the input ends
		while ((line = in.readLine()) != null) {
			// Leading and trailing blanks are trimmed. Any line that is not exactly two known
			// names is reported and skipped.
			String[] names = line.trim().split("\\s+");
			if (names.length != 2 || !dts.g.map.containsKey(names[0]) || !dts.g.map.containsKey(names[1])) {
				System.out.println("Unknown author in: " + line);
				continue;
			}
			int s = dts.g.map.get(names[0]);
			int t = dts.g.map.get(names[1]);
			int spd = emp.motif_path_enhanced(dts.g, new int[] { 5 }, "", s, t);
			ArrayList<motif> chain = new ArrayList<motif>();
			// The walk from touched[t] back through last runs from target to source. Inserting at
			// the front leaves the chain in source-to-target order.
			for (motif m = spd == 0 ? null : emp.touched[t]; m != null; m = m.last) chain.add(0, m);
			boolean[] chainSig = new boolean[dts.g.graph.length];
			// The shown nodes are the two-hop neighbourhoods of s and t plus every chain node, so
			// each node in chainSig is also in the graph.
			boolean[] sig = showNeighbors(dts.g, s, t);
			String path = "";
			for (motif m : chain) {
				path += " [";
				for (int v : m.nodes) {
					chainSig[v] = true;
					sig[v] = true;
					path += " " + dts.g.match[v];
				}
				path += " ]";
			}
			System.out.println(names[0] + " -> " + names[1] + ": " + spd + path);
			Graph graph = dv.graphGen(dts.g, sig);
			// The three-argument graphDeal colours the chain green and keeps the author-name
			// labels.
			dv.graphDeal(dts.g, graph, chainSig);
			// Each edge joining two nodes of the same motif is drawn green and thicker.
			// getEdgeBetween returns null for pairs that have no edge.
			for (motif m : chain) {
				for (int a : m.nodes) {
					Node node = graph.getNode("" + a);
					for (int b : m.nodes) {
						Edge edge = node.getEdgeBetween("" + b);
						if (edge != null) edge.setAttribute("ui.style", "fill-color: green; size: 3px;");
					}
				}
			}
			// This runs after the green colouring, so the two ends show red and blue even when
			// they lie on the chain.
			dv.graphDealST(graph, "" + s, "" + t);
			graph.display();
		}
	}
	
	/**
	 * The mask marks neighbours of s and t and the neighbours of those, with s and t set last so
	 * they are marked even when they are isolated.
	 */
	private static boolean[] showNeighbors(graphReady g, int s, int t) {
		boolean[] sig = new boolean[g.nodeNum+1];
		for (int i = 0; i < g.graph[s].size(); i++) {
			int nei = g.graph[s].get(i);
			sig[nei] = true;
			for(int j=0;j<g.graph[nei].size();++j) {
				int nei2 = g.graph[nei].get(j);
				sig[nei2] = true;
			}
		}
		for (int i = 0; i < g.graph[t].size(); i++) {
			int nei = g.graph[t].get(i);
			sig[nei] = true;
			for(int j=0;j<g.graph[nei].size();++j) {
				int nei2 = g.graph[nei].get(j);
				sig[nei2] = true;
			}
		}
		sig[s] = true;
		sig[t] = true;
		return sig;
	}
	private static void bigVisualize(graphReady gr, HashSet<String> teleports, HashSet<String> specNodes) {
		Graph graph = new dataVisual().graphGen(gr);
		graph.setAttribute("ui.stylesheet", styleSheet);
		for (Node node : graph) {
			String name = gr.match[Integer.parseInt(node.getId())];
			// A name in both sets ends up red, because the red check runs second.
			if (teleports.contains(name)) node.setAttribute("ui.class", "purple");
			if (specNodes.contains(name)) node.setAttribute("ui.class", "red");
		}
		graph.display();
	}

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

	static void showEffect(Graph graph) {
		graph.setAttribute("ui.stylesheet", styleSheet);
		new dataVisual().graphDeal(graph);
		graph.display();
	}
	
}
