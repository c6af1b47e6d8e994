/*
 * Runs Motif_graph and Motif_graph_gen on small graphs and compares the edge lists (one "a,b" per
 * line) and instance listings (index, nodes, number, separated by tabs) that they write.
 */
package archive;

import static org.junit.Assert.assertEquals;

import java.io.BufferedWriter;
import java.io.FileWriter;

import org.junit.Test;

import tool.Datasets;
import tool.TestFiles;

public class MotifGraphTest {
	static final String MOTIF_DATA = "C:/Users/user/Google 云端硬盘（user@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/";

	@Test
	public void motifGraphKeepsTriangleEdgesAndAddsEdgesBetweenComponents() throws Exception {
		TestFiles.write(MOTIF_DATA + "dblp", "header\n1\t2\n2\t3\n1\t3\n3\t4\n4\t5\n");
		// The first five nodes get labels 1,1,2,3,3 and every other node the filler label 9.
		TestFiles.write(MOTIF_DATA + "dblp_m5.mcom", "components:1,1,2,3,3" + ",9".repeat(317075) + "\n");
		TestFiles.out(() -> Motif_graph.main(new String[0]));
		assertEquals("1,2\n1,3\n2,3\n", TestFiles.read("C:\\Users\\user\\Downloads\\34-mam"));
		// 3-4 joins nodes labelled 2 and 3 and is added, while 4-5, whose ends share label 3 and
		// which lies in no triangle, is not.
		assertEquals("1,2\n1,3\n2,3\n3,4\n", TestFiles.read("C:\\Users\\user\\Downloads\\34-ehan"));

		TestFiles.write("PPI/datasets/krogan2006_extended.txt", "YA\tYB\t0.5\nYB\tYC\t0.5\nYA\tYC\t0.5\nYC\tYD\t0.5\n");
		// Names YA to YD are numbered 1 to 4 in the order they appear, so the triangle YA-YB-YC
		// comes out as 1, 2, 3.
		Motif_graph.MotifGraphSmall("./");
		assertEquals("1,2\n1,3\n2,3\n", TestFiles.read("C:\\Users\\user\\Downloads\\42-unweighted-mam"));
	}

	@Test
	public void motifGraphGenWritesInstancesInBfsOrder() throws Exception {
		Datasets dts = new Datasets();
		dts.g = TestFiles.graph(6, "1-2 2-3 1-3 3-4 4-5 3-5 5-6");
		new Motif_graph_gen(dts, new int[] { 5 }, 1, "1,1", new BufferedWriter(new FileWriter("bfs.txt")));
		assertEquals("1\t1,3,2,\t5\n2\t3,5,4,\t5\n", TestFiles.read("bfs.txt"));
		Motif_graph_gen gen = new Motif_graph_gen(dts, new int[] { 5 }, "1,1");
		TestFiles.out(() -> gen.Motif_graph_gen2(dts, new int[] { 5, 1 }, 1, "1,1", new BufferedWriter(new FileWriter("chain.txt"))));
		// the instances at 1, then those at each node of them linked to the instance it came from
		assertEquals("1\t[1, 3]\t1\n2\t[1, 3, 2]\t5\n3\t[1, 2]\t1\n4\t[3, 5]\t1\n5\t[3, 5, 4]\t5\n6\t[3, 4]\t1\n"
				+ "7\t[3, 2]\t1\n8\t[5, 6]\t1\n9\t[5, 4]\t1\n", TestFiles.read("chain.txt"));
	}
}
