/*
 * Runs GraphDistanceOld and lptest on small inputs and checks the summary line or every printed
 * row.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tool.TestFiles;

public class ProgramsTest {
	static final String MOTIF_DATA = "C:/Users/user/Google 云端硬盘（user@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/";

	/**
	 * The last non-empty line, since split drops trailing empty strings.
	 */
	static String lastLine(String out) {
		String[] lines = out.split("\n");
		return lines[lines.length - 1];
	}

	@Test
	public void graphDistanceScoresTheLinkQueriesPlainEnhancedAndEdmot() throws Exception {
		TestFiles.sample();
		// 1 and 20 share no triangle path, while 1-2 keeps one when its edge is hidden
		TestFiles.write("ppi_gavin.linkp", "1,20,1,2\n");
		TestFiles.write("ppi_gavin.edmot", "header\n1,20\n");
		// The three runs differ only in the last two arguments; the last one switches the EdMot
		// file in.
		String plain = TestFiles.out(() -> GraphDistanceOld.main("30 3 5 1,1 0 0".split(" ")));
		assertEquals("d30p5_after 3 queries:\t1.0\t1.0\t", lastLine(plain));
		String enhanced = TestFiles.out(() -> GraphDistanceOld.main("30 3 5 1,1 1 0".split(" ")));
		assertEquals("d30p5_after 3 queries:\t1.0\t1.0\t", lastLine(enhanced));
		// the EdMot edge 1-20 makes the pair without an edge the nearer one
		String edmot = TestFiles.out(() -> GraphDistanceOld.main("30 3 5 1,1 1 1".split(" ")));
		assertEquals("d30p5_after 3 queries:\t0.0\t0.0\t", lastLine(edmot));
	}

	@Test
	public void lptestTimesBowtieQueriesAndAllPairsBfs() throws Exception {
		// a bowtie on 1..5: two triangles meeting at 1
		TestFiles.write(MOTIF_DATA + "amazon", "header\n1\t2\n1\t3\n2\t3\n1\t4\n1\t5\n4\t5\n");
		String[] lines = TestFiles.out(() -> lptest.main(new String[0])).split("\n");
		// lptest prints one row per query: tab-separated fields with source, target and distance
		// in fields 1 to 3.
		assertEquals(1000, lines.length);
		for (String line : lines) {
			String[] tem = line.split("\t");
			int s = Integer.parseInt(tem[1]), t = Integer.parseInt(tem[2]);
			// Any two nodes of the bowtie are one triangle apart; a pair with a node outside 1..5
			// gets Integer.MAX_VALUE.
			assertEquals(s <= 5 && t <= 5 ? "1" : "2147483647", tem[3]);
		}
		TestFiles.write(MOTIF_DATA + "data/social/dblp2-enha", "header\n1,2\n2,3\n");
		// getAllPairTime prints one number, the elapsed minutes.
		String minutes = TestFiles.out(() -> lptest.getAllPairTime(new String[0]));
		assertTrue(Double.parseDouble(minutes.trim()) >= 0);
	}
}
