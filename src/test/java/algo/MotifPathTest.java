/*
 * Checks networkGen's motif table and instance search, then motif path distances: against BFS hop
 * counts, between the bidirectional and plain searches on every pair, under a stricter link type,
 * and across edges injected from a .betclo file. Each graph is built small with TestFiles.graph,
 * and NONE is the distance of a target never reached.
 */
package algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import tool.BFS;
import tool.Dataset;
import tool.Datasets;
import tool.TestFiles;
import tool.graphReady;

public class MotifPathTest {
	static final int NONE = Integer.MAX_VALUE;
	// triangles 1-2-3, 3-4-5, 5-6-7 in a chain; 1-8-7 is a shorter path outside them
	static final String CHAIN = "1-2 2-3 1-3 3-4 4-5 3-5 5-6 6-7 5-7 1-8 8-7";

	@Test
	public void everyMotifOfTheTableIsClassifiedAsItselfAlone() throws Exception {
		// Each motif p is drawn on nodes 1..k of a 5-node graph; only code q = 31 - p may find a
		// k-node instance holding node 1, and exactly one.
		for (int p = 1; p <= 30; p++) {
			String edges = "";
			// Digits 0..4 become ids 1..5, since slot 0 of a graph stays empty.
			for (String e : networkGen.motifEdges[p - 1].split(" "))
				edges += (e.charAt(0) - '0' + 1) + "-" + (e.charAt(1) - '0' + 1) + " ";
			graphReady g = TestFiles.graph(5, edges.trim());
			int k = networkGen.size(p);
			for (int q = 1; q <= 30; q++) {
				networkGen ng = new networkGen(g);
				int whole = 0;
				for (ArrayList<Integer> m : ng.motifInstances(new int[] { q }, 1, new boolean[6], NONE))
					if (m.size() == k) whole++;
				assertEquals("motif " + p + " as code " + q, q == 31 - p ? 1 : 0, whole);
			}
		}
	}

	@Test
	public void instancesAroundANodeSkipMarkedNodesAndOverflow() throws Exception {
		// a 4-clique 1..4 with a pendant 5 at node 4
		graphReady g = TestFiles.graph(5, "1-2 1-3 1-4 2-3 2-4 3-4 4-5");
		networkGen ng = new networkGen(g);
		int[] triangle = { 31 - 5 };
		// The triangles at 1 in the clique are {1,2,3}, {1,2,4} and {1,3,4}, each typed 31 - 5 =
		// 26.
		assertEquals(3, ng.motifInstances(triangle, 1, new boolean[6], NONE).size());
		assertEquals(Arrays.asList(26, 26, 26), ng.solMotifTypes);
		// triangles are no wedges: the wedges at 4 are the three through the pendant
		assertEquals(3, ng.motifInstances(new int[] { 31 - 2 }, 4, new boolean[6], NONE).size());
		boolean[] marked = new boolean[6];
		marked[4] = true;
		// With 4 marked only 1-2-3 is left; ESU takes 3, the last of ext [2, 3], before 2, hence
		// [1, 3, 2].
		assertEquals(Arrays.asList(Arrays.asList(1, 3, 2)), ng.motifInstances(triangle, 1, marked, NONE));
		assertFalse(ng.overflowSig);
		// The third triangle makes sols.size() 3 > max 2.
		ng.motifInstances(triangle, 1, new boolean[6], 2);
		assertTrue(ng.overflowSig);
	}

	@Test
	public void edgeMotifGivesHopCountsAndTrianglesDoNot() throws Exception {
		graphReady g = TestFiles.graph(9, CHAIN);
		BFS bfs = new BFS();
		// With the edge motif every step is one hop; all of 1..8 are connected here.
		for (int s = 1; s <= 8; s++)
			for (int t = 1; t <= 8; t++)
				assertEquals(bfs.search(s, t, g.graph), new motif_path(g, new int[] { 1 }, "", s, t).SPD);
		assertEquals(2, bfs.search(1, 7, g.graph));
		// Triangles 1-2-3, 3-4-5, 5-6-7 take 3 steps; path 1-8-7 lies in no triangle.
		assertEquals(3, new motif_path(g, new int[] { 5 }, "", 1, 7).SPD);
		assertEquals(0, new motif_path(g, new int[] { 5 }, "", 4, 4).SPD);
		assertEquals(NONE, new motif_path(g, new int[] { 5 }, "", 1, 8).SPD);
		// Node 9 has no edge.
		assertEquals(NONE, new motif_path(g, new int[] { 1 }, "", 1, 9).SPD);
	}

	@Test
	public void bidirectionalSearchEqualsMotifPathOnEveryPair() throws Exception {
		// The chords 2-4 and 6-8 add wedges and 4-node motifs, so the two searches meet in more
		// ways.
		graphReady g = TestFiles.graph(9, CHAIN + " 2-4 6-8");
		for (int[] pset : new int[][] { { 1 }, { 2 }, { 5 }, { 9, 22 } })
			for (int s = 1; s <= 9; s++)
				for (int t = 1; t <= 9; t++)
					assertEquals(new motif_path(g, pset, "", s, t).SPD, new HBSMP(g, pset, "", s, t).SPD);
	}

	@Test
	public void linkTypeTwoSharedNodesPrunesAChainThatOneAllows() throws Exception {
		graphReady g = TestFiles.graph(9, CHAIN);
		// Chained triangles share only one node, so "1,1" links them and "2,1" does not.
		assertEquals(2, new motif_path(g, new int[] { 5 }, "1,1", 1, 5).SPD);
		enhanced_motif_path reused = new enhanced_motif_path();
		assertEquals(NONE, reused.motif_path_enhanced(g, new int[] { 5 }, "2,1", 1, 5));
		// The same object reruns, as init resets all search state.
		assertEquals(2, reused.motif_path_enhanced(g, new int[] { 5 }, "", 1, 5));
		// two triangles sharing the edge 2-3 stay linked
		graphReady diamond = TestFiles.graph(4, "1-2 1-3 2-3 2-4 3-4");
		assertEquals(2, new motif_path(diamond, new int[] { 5 }, "2,1", 1, 4).SPD);
	}

	@Test
	public void injectedEdgesJoinTwoMotifComponents() throws Exception {
		Datasets dts = new Datasets();
		dts.g = TestFiles.graph(6, "1-2 2-3 1-3 3-4 4-5 5-6 4-6");
		dts.d = new Dataset("inj", "\t", 1);
		TestFiles.write("inj-5.betclo", "Number of Components: 2\t1,1,1,2,2,2,\nDiameters:\t1,1,");
		enhanced_motif_path emp = new enhanced_motif_path();
		assertEquals(NONE, emp.motif_path_enhanced(dts.g, new int[] { 5 }, "", 1, 6));
		emp.readInjectedEdges(dts, 5);
		// Labels differ at 3 and 4, so 3-4 is injected: triangle 1-2-3, edge 3-4, triangle 4-5-6.
		assertEquals(3, emp.motif_path_enhanced(dts.g, new int[] { 5 }, "", 1, 6));
		assertEquals(Arrays.asList(3, 4), emp.touched[4].nodes);
		// the nearest three, whatever their order within a level
		ArrayList<Integer> knn = emp.motif_path_early_stop(dts.g, new int[] { 5 }, "", 1, 3);
		knn.sort(null);
		assertEquals(Arrays.asList(2, 3, 4), knn);
	}
}
