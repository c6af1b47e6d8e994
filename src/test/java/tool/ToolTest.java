/*
 * Checks the graph loader, the ground-truth scorer, dataset loading and integer input. graphReady
 * numbers names in order of first appearance and builds adjacency lists indexed by node id.
 * Ground_truth reads communities from tab-separated lines, and Interact falls back to a default
 * value with a warning.
 */
package tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import graph_clustering.Ground_truth;

public class ToolTest {
	@Test
	public void normalizeNumbersNamesInOrderAndReadGraphRootStopsAtTheEnd() throws Exception {
		TestFiles.write("names.txt", "skip me\nb,a\na,c\nb,b\nc,a\n");
		graphReady g = new graphReady();
		// The header line is skipped; b, a, c get ids 1, 2, 3 in the order they first appear, and
		// a's list holds b and c.
		g.normalize("names.txt", ",", 0, 1, 2, 1, false);
		assertEquals(3, g.nodeNum);
		assertArrayEquals(new String[] { null, "b", "a", "c" }, g.match);
		assertEquals(3, (int) g.map.get("c"));
		assertEquals(Arrays.asList(1, 3), g.graph[2]);
		assertEquals(Arrays.asList(), g.graph[0]);

		TestFiles.write("ids.txt", "header\n0\t1\t0.5\n1\t2\t0.5\n");
		// Ids read from the file are raised by one here, so "1 2" becomes an edge between 2 and 3,
		// and node 2 has neighbours 1 and 3.
		g.readGraph_root("ids.txt", "\t", 0, 1, 2, 1, 100, 4, true, true);
		assertEquals(5, g.graph.length);
		assertEquals(Arrays.asList(1, 3), g.graph[2]);
		// A limit of 1 stops the reading after the first edge, which leaves only 1-2.
		g.readGraph_root("ids.txt", "\t", 0, 1, 2, 1, 1, 4, true, true);
		assertEquals(Arrays.asList(1), g.graph[2]);
	}

	@Test
	public void groundTruthPrecisionAndRecall() throws Exception {
		TestFiles.write("gt.txt", "1\t2\t3\n3\t4\t-1\n");
		Ground_truth gt = new Ground_truth("gt.txt", "\t");
		// The -1 on the second line is not counted as a node.
		assertEquals(Arrays.asList(1, 2, 3, 4), gt.nodes);
		assertTrue(gt.runEach(4, 3));
		assertEquals(4, gt.sc.size());
		// 2 is a hit and 5 is not; s = 3 has three community mates
		assertArrayEquals(new double[] { 0.5, 1.0 / 3 }, gt.run(new ArrayList<Integer>(Arrays.asList(2, 5)), 3), 1e-9);
		// With these arguments runEach clears sc to null.
		gt.runEach(1, 9);
		assertNull(gt.sc);
	}

	@Test
	public void datasetOfTheTableIsLoadedAndIntegersAreReadWithDefault() throws Exception {
		TestFiles.sample();
		Datasets dts = new Datasets("./", true);
		assertEquals("./ppi_gavin", dts.Initialize(30));
		assertEquals(1727, dts.g.nodeNum);
		assertEquals(Arrays.asList(1, 2, 3, 5, 6), dts.g.graph[4]);
		Interact in = new Interact();
		assertEquals(7, in.intwarn("7", 5, 'k'));
		// A non-integer prints the warning and returns the default of 5.
		String warning = TestFiles.out(() -> assertEquals(5, in.intwarn("seven", 5, 'k')));
		assertEquals("Please input an integer for k! Now use defult value k = 5.\n", warning);
	}
}
