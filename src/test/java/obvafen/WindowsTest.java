/*
 * Opens GraphStream Swing windows by calling the programs' mains, then reads the graphs behind
 * their views and checks node counts, labels, CSS classes and styles. The views on screen are
 * counted before each run, and only the views opened after that count are taken, so windows left
 * open by earlier tests are skipped. Other cases call dataVisual directly: graphGen builds the
 * graph from a graphReady and a node mask, then graphDeal and graphDealST set the classes.
 */
package obvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.ui.graphicGraph.GraphicNode;
import org.graphstream.ui.graphicGraph.StyleGroup;
import org.graphstream.ui.graphicGraph.stylesheet.StyleConstants;
import org.graphstream.ui.swing_viewer.DefaultView;
import org.junit.Test;

import archive.Main;
import tool.TestFiles;
import tool.graphReady;

/**
 * The windows, read back through GraphStream's Swing views; they need a display (xvfb-run).
 */
public class WindowsTest {
	/**
	 * The graphs of the views opened since the first count of them, once their viewers have
	 * taken every node and edge in.
	 */
	static ArrayList<Graph> shownSince(int before) throws Exception {
		// The graph of a DefaultView is a private field, read here by reflection; this breaks if
		// GraphStream renames it.
		Field field = DefaultView.class.getDeclaredField("graph");
		field.setAccessible(true);
		ArrayList<Graph> graphs = new ArrayList<Graph>();
		for (Frame frame : Frame.getFrames())
			for (DefaultView view : views(frame)) graphs.add((Graph) field.get(view));
		// The graph objects are already in hand, so the pause lets the viewer threads fill them
		// before the counts are checked.
		Thread.sleep(1500);
		// Assumes Frame.getFrames lists newer frames after older ones, so the views opened since
		// the count sit at the end.
		return new ArrayList<Graph>(graphs.subList(before, graphs.size()));
	}

	static int shown() throws Exception {
		int n = 0;
		for (Frame frame : Frame.getFrames()) n += views(frame).size();
		return n;
	}

	/**
	 * Walks the component tree depth first, collecting views at any nesting depth.
	 */
	static ArrayList<DefaultView> views(Container c) {
		ArrayList<DefaultView> found = new ArrayList<DefaultView>();
		for (Component child : c.getComponents()) {
			if (child instanceof DefaultView) found.add((DefaultView) child);
			else if (child instanceof Container) found.addAll(views((Container) child));
		}
		return found;
	}

	static Object attribute(Graph graph, String node, String key) {
		return graph.getNode(node).getAttribute(key);
	}

	@Test
	public void graphGenKeepsTheMarkedNodesAndTheirEdgesAndTheDealsClassThem() throws Exception {
		graphReady g = TestFiles.graph(5, "1-2 2-3 3-4 1-3 4-5");
		// match is indexed by node id with slot 0 unused; a null entry leaves that node without a
		// label.
		g.match = new String[] { null, "one", "two", null, "four", "five" };
		boolean[] sig = { false, true, false, true, true, false };
		dataVisual dv = new dataVisual();
		Graph graph = dv.graphGen(g, sig);
		// The mask keeps nodes 1, 3 and 4; only edges with both ends kept remain, which leaves 1-3
		// and 3-4.
		assertEquals(3, graph.getNodeCount());
		assertEquals(Arrays.asList("1-3", "3-4"), Arrays.asList(graph.getEdge(0).getId(), graph.getEdge(1).getId()));
		assertEquals("one", attribute(graph, "1", "ui.label"));
		assertNull(attribute(graph, "3", "ui.label"));
		assertEquals(5, dv.graphGen(g).getNodeCount());
		dv.graphDeal(g, graph, new boolean[] { false, false, false, true, false, false });
		// graphDealST marks the source red and the target blue; node 3 is green from the mask
		// given to graphDeal just before.
		dv.graphDealST(graph, "1", "4");
		assertEquals(Arrays.asList("red", "green", "blue"), Arrays.asList(attribute(graph, "1", "ui.class"),
				attribute(graph, "3", "ui.class"), attribute(graph, "4", "ui.class")));
		dv.graphDeal(graph);
		// graphDeal on the graph alone labels each node with its id.
		assertEquals("3", attribute(graph, "3", "ui.label"));
	}

	@Test
	public void mpathvShowsTheGraphAndTheMotifChainOfEachQuery() throws Exception {
		TestFiles.sample();
		TestFiles.out(() -> Main.main("10 30 1 5 1,1 1 0".split(" ")));
		TestFiles.write("ppi_gavin.linkp", "12,20,14,15\n");
		int before = shown();
		assertEquals("1/1\t12\t20\t5\n", TestFiles.out(() -> Mpathv.main(new String[] { "30", "5" })));
		ArrayList<Graph> graphs = shownSince(before);
		assertEquals(2, graphs.size());
		// The first window shows the whole sample graph; the second shows only the chain for the
		// query.
		assertEquals(1727, graphs.get(0).getNodeCount());
		// triangle 12-13-14, a triangle of the 4-clique 14..17, then injected edges 17-18-19-20
		Graph chain = graphs.get(1);
		assertEquals(8, chain.getNodeCount());
		assertEquals("red", attribute(chain, "12", "ui.class"));
		assertEquals("blue", attribute(chain, "20", "ui.class"));
	}

	@Test
	public void demoShowsTheCoauthorGraphWithNames() throws Exception {
		int before = shown();
		demo_ready.main(new String[0]);
		Graph graph = shownSince(before).get(0);
		assertEquals(11, graph.getNodeCount());
		assertEquals(16, graph.getEdgeCount());
		// The node id joins its words with underscores; the label shows spaces.
		assertEquals("Laks V. S. Lakshmanan", attribute(graph, "Laks_V._S._Lakshmanan", "ui.label"));
	}

	@Test
	public void exampleDealAnswersAuthorPairsAndReportsUnknownNames() throws Exception {
		String dir = "C:/Users/user/Google 云端硬盘（researcher@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/dblp_coauthor/dblp_author_author_citations/weighted dblp/dblpConExc7";
		// two triangles joined by the edge 3-4, which lies between their motif components
		TestFiles.write(dir + ".edges", "header\n1 2\n2 3\n1 3\n3 4\n4 5\n5 6\n4 6\n");
		StringBuilder names = new StringBuilder();
		// Nodes 1 to 3 are labelled component 1, 4 to 6 component 2 (i < 7 gives 2), and every
		// later node its own id.
		StringBuilder labels = new StringBuilder("Number of Components: 54731\t1,1,1,");
		for (int i = 1; i <= 54732; i++) {
			names.append(i + " author" + i + " 0\n");
			if (i > 3) labels.append((i < 7 ? 2 : i) + ",");
		}
		TestFiles.write(dir + ".nodes", names.toString());
		TestFiles.write(dir + ".edges-5.betclo", labels + "\n");
		InputStream stdin = System.in;
		// Two queries on standard input; the second names an author that does not exist.
		System.setIn(new ByteArrayInputStream("author1 author6\nnobody author1\n".getBytes(StandardCharsets.UTF_8)));
		int before = shown();
		String out;
		try {
			out = TestFiles.out(() -> exampleDeal.main(new String[0]));
		} finally {
			// Restored in finally so that later tests do not read the fake input.
			System.setIn(stdin);
		}
		// The answer is three motif instances: the first triangle, the bridge 3-4 and the second
		// triangle; the order inside each triangle may vary.
		assertTrue(out, out.matches("author1 -> author6: 3 \\[( author[123]){3} \\] \\[ author3 author4 \\] \\[( author[456]){3} \\]\n"
				+ "Unknown author in: nobody author1\n"));
		Graph graph = shownSince(before).get(0);
		assertEquals(6, graph.getNodeCount());
		assertEquals("green", attribute(graph, "3", "ui.class"));
		assertTrue(graph.getEdge("3-4").hasAttribute("ui.style"));
	}

	@Test
	public void motifsShowsTheThirtyMotifsLabelled() throws Exception {
		int before = shown();
		motifs.main(new String[0]);
		Graph graph = shownSince(before).get(0);
		// One 2-node motif, two of 3, six of 4 and twenty-one of 5 make 30 motifs and 137 nodes.
		assertEquals(2 + 2 * 3 + 6 * 4 + 21 * 5, graph.getNodeCount());
		int labelled = 0;
		for (Node node : graph) {
			if (!node.hasAttribute("ui.label")) continue;
			labelled++;
			// the number stands under its node on white, drawn above the motif's other nodes
			StyleGroup style = ((GraphicNode) node).getStyle();
			assertEquals(StyleConstants.TextAlignment.UNDER, style.getTextAlignment());
			assertEquals(StyleConstants.TextBackgroundMode.PLAIN, style.getTextBackgroundMode());
			assertTrue(style.getZIndex() > ((GraphicNode) graph.getNode("1-1")).getStyle().getZIndex());
		}
		assertEquals(30, labelled);
	}
}
