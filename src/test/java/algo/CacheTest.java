package algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import tool.TestFiles;

public class CacheTest {
	@Test
	public void cacheTrianglesWritesABlockPerVertex() throws Exception {
		TestFiles.sample();
		new File("ppi_gavin.cache").delete();
		TestFiles.out(() -> cacheTriangles.main(new String[] { "30" }));
		assertTrue(TestFiles.read("ppi_gavin.cache").startsWith("0,-1:1\n1,0:2\n5,1:3\n5,1:4\n1,0:3\n5,4:4\n1,0:4\n0,-1:2\n"));
	}

	@Test
	public void cacheTailedTriangleGrowsNodeSetsWithAndWithoutTheCache() throws Exception {
		// diamonds a-b-c-d (chord a-c) chained c to the next a, so that every node lies on a
		// diamond with a pendant at a chord end (motif 17, code 14); 1725..1727 hang from the last
		StringBuilder text = new StringBuilder("header\n");
		for (int a = 1; a < 1724; a += 4) {
			text.append(a + "\t" + (a + 1) + "\n" + (a + 1) + "\t" + (a + 2) + "\n" + (a + 2) + "\t" + (a + 3) + "\n");
			text.append((a + 3) + "\t" + a + "\n" + a + "\t" + (a + 2) + "\n" + (a + 2) + "\t" + (a + 4) + "\n");
		}
		text.append("1721\t1726\n1723\t1727\n");
		TestFiles.write("ppi_gavin", text.toString());
		new File("ppi_gavin-2.cache").delete();
		String out = TestFiles.out(() -> cacheTailedTriangle.main(new String[] { "30", "100", "3", "0" }));
		assertTrue(TestFiles.read("ppi_gavin-2.cache").startsWith("0,-1:1\n1,0:2\n2,1:4\n5,1:3\n9,3:5\n1,0:4\n5,5:3\n9,6:5\n1,0:3\n0,-1:2\n"));
		// the instances of one start hold at most 9 nodes, so a set reaches 100 only when its
		// other members are asked; a cached block holds no instance when it lacks d of a diamond
		assertEquals(3, TestFiles.count(out, "(?m)^MAL:\t(1|100)\t"));
		assertEquals(3, TestFiles.count(out, "NoMAL:\t100\t"));

		// components of 5 nodes, each motif 17: a set asked to reach 6 holds its 5 nodes once
		// (1 for the nodes 1726, 1727 left alone, or a MAL start whose block lacks the motif)
		text = new StringBuilder("header\n");
		for (int a = 1; a < 1725; a += 5)
			for (String e : networkGen.motifEdges[16].split(" "))
				text.append((a + e.charAt(0) - '0') + "\t" + (a + e.charAt(1) - '0') + "\n");
		TestFiles.write("ppi_gavin", text.toString());
		new File("ppi_gavin-2.cache").delete();
		out = TestFiles.out(() -> cacheTailedTriangle.main(new String[] { "30", "6", "3", "0" }));
		assertEquals(6, TestFiles.count(out, "(?m)^(No)?MAL:\t[15]\t"));
	}
}
