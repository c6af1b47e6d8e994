/*
 * Runs archive.Main end to end, one task per test, and checks what it prints or the files it
 * writes into the working folder. Arguments are one space-separated string: the first picks the
 * task and the second the dataset. Before every test the sample inputs are copied again, so a
 * ground truth or query file a test writes holds only for that test. Several tests run task 10
 * first so that the files it writes exist before the task under test runs.
 */
package archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import tool.TestFiles;

/**
 * The tasks of archive.Main on the shipped sample of dataset 30, with arguments as the README
 * gives them.
 */
public class MainTest {
	/**
	 * Splits on single spaces only, so two spaces in a row would pass an empty argument; returns
	 * everything Main printed.
	 */
	static String run(String args) throws Exception {
		return TestFiles.out(() -> Main.main(args.split(" ")));
	}

	/**
	 * String.split drops trailing empty strings, so an index past the last non-empty line throws
	 * instead of returning "".
	 */
	static String line(String path, int i) throws Exception {
		return TestFiles.read(path).split("\n")[i];
	}

	@Before
	public void sample() throws Exception {
		// REPLACE_EXISTING resets any sample file an earlier test overwrote, such as
		// ppi_gavin_gt_mips.
		TestFiles.sample();
	}

	@Test
	public void task0PrintsOneRowOfTriangleDistancesPerSource() throws Exception {
		String[] rows = run("0 30 1 5 1,1 1 0").split("\n");
		assertEquals(1728, rows.length);
		// 2147483647 is Integer.MAX_VALUE, which marks a target with no triangle path from the
		// source.
		assertTrue(rows[0].startsWith("0 1 1 1 2 2 3 3 3 2147483647 "));
		assertTrue(rows[11].startsWith("2147483647 2147483647 "));
	}

	@Test
	public void task1ScoresTheLocalMotifClusterFolders() throws Exception {
		String[] found = { "2 3 20 4 5", "20 2 21 22 23", "2 20 21 3 22", "5 4 3 2 20" };
		for (int p = 2; p <= 5; p++) {
			// Nine filler lines come before the ranked rows "rank, node, 0.1".
			String text = "header\n".repeat(9);
			String[] nodes = found[p - 2].split(" ");
			for (int r = 0; r < nodes.length; r++) text += (r + 1) + "\t" + nodes[r] + "\t0.1\n";
			TestFiles.write("localmotifcluster/out_d30_p" + p + "/lmc_1.txt", text);
		}
		run("1 30 1 5 1,1 1 0");
		// Eight tab-ended values come back for the four folders written above.
		assertEquals("0.8\t1.0\t0.2\t0.25\t0.4\t0.5\t0.8\t1.0\t", line("lmc_d30", 0));
	}

	@Test
	public void task3ScoresNearestNodesAgainstBothGroundTruthsPlainAndEnhanced() throws Exception {
		// the only query node is 1; its mates are 2, 3, 4 in gt0 and 12, reached only through
		// injected edges, in gt1
		TestFiles.write("ppi_gavin_gt_sgd", "1\t2\t3\t4\n");
		TestFiles.write("ppi_gavin_gt_mips", "1\t12\n");
		run("10 30 1 5 1,1 1 0");
		run("3 30 2 5 1,1 1 0");
		assertEquals("d30", line("log_d30_p5_delta1_noe1_gt0", 0));
		// As precision and recall, the way Ground_truth.run returns them, 1.0 and 1/3 mean every
		// node returned is a mate and one of the three mates 2, 3, 4 is found.
		assertEquals("1.0\t0.3333333333333333", line("log_d30_p5_delta1_noe1_gt0", 3));
		assertEquals("0.0\t0.0", line("log_d30_p5_delta1_noe1_gt1", 102));
		// Only the sixth argument changes, from 1 to 0; with it node 12 is reached and recall
		// becomes 1.0.
		run("3 30 2 5 1,1 0 0");
		assertEquals("0.01\t1.0", line("log_d30_p5_delta1_noe1_gt1", 102));
	}

	@Test
	public void task4SearchesWithEveryLinkTypeOfTheMotif() throws Exception {
		// 1 and 5 share a triangle path only through the single node 4, which no link of
		// triangles other than "1,1" allows
		TestFiles.write("ppi_gavin_gt_mips", "1\t5\n");
		String out = run("4 30 1 5 1,1 1 0");
		assertTrue(out.contains("Link 2,1: ") && out.contains("Link 1,2: ") && out.contains("Link 2,2: "));
		assertEquals(345, TestFiles.read("d30p5L3").split("\n").length);
		assertEquals("0.0\t0.0\t0.0\t0.0\t0.0\t0.0\t", line("d30p5L3", 0));
	}

	@Test
	public void task5ReportsTimeDistanceAndReachability() throws Exception {
		String[] lines = run("5 30 1 5 1,1 1 0").split("\n");
		// The result sits on the second-to-last line; fields 1 and 2 hold the distance and the
		// reachability.
		String[] res = lines[lines.length - 2].split("\t");
		double spd = Double.parseDouble(res[1]);
		double reach = Double.parseDouble(res[2]);
		assertTrue(spd >= 1 && spd <= 3);
		assertTrue(reach > 0 && reach <= 1);
	}

	@Test
	public void task6And8TimeBothSearches() throws Exception {
		String out = run("6 30 2 5 1,1 1 0");
		// The number of timing rows follows the third argument: 2 here, and 10 in the run below.
		assertEquals(2, TestFiles.count(out, "d30\tp5\ts\\d+\tt\\d+\t\\d+\t\\d+\n"));
		assertEquals(1, TestFiles.count(out, "\nd30\tp5\t[0-9.]+\t[0-9.]+\n"));
		out = run("8 30 10 1,5 1,1 1 0");
		assertEquals(10, TestFiles.count(out, "\td30\tpnum2\t"));
	}

	@Test
	public void task7PrintsHopCountBesideTheCliqueDistance() throws Exception {
		String[] lines = run("7 30 1 5 1,1 1 0").split("\n");
		int hops = Integer.parseInt(lines[0]);
		int smpd = Integer.parseInt(lines[lines.length - 2]);
		// a chain of 5-cliques is never shorter than the hop count
		assertTrue(hops < 1 ? smpd == -1 || smpd == Integer.MAX_VALUE : smpd >= hops);
	}

	@Test
	public void task9WritesTheInstancesWithinFourHops() throws Exception {
		// circular triangle strips: 4 hops from any node span 17 consecutive nodes, which hold
		// 363 connected sets of 2 to 5 nodes
		String[] files = { "ppi_collins", "ppi_gavin", "ppi_kcore", "ppi_kextend" };
		// Each node i is joined to i % n + 1 and (i + 1) % n + 1, its next two nodes around the
		// ring; for n = 1004 and i = 1004 these are 1 and 2.
		int[] sizes = { 1004, 1727, 2559, 3642 };
		for (int f = 0; f < 4; f++) {
			StringBuilder text = new StringBuilder("header\n");
			for (int i = 1; i <= sizes[f]; i++)
				text.append(i + "\t" + (i % sizes[f] + 1) + "\n" + i + "\t" + ((i + 1) % sizes[f] + 1) + "\n");
			TestFiles.write(files[f], text.toString());
		}
		String out = run("9 30 1 5 1,1 1 0");
		assertEquals(4, TestFiles.count(out, "\ttime: "));
		assertEquals(363, TestFiles.read("tem").split("\n").length);
	}

	@Test
	public void task10WritesComponentsAndDiametersAndForIds60To69TheRankings() throws Exception {
		run("10 30 1 5 1,1 1 0");
		assertTrue(line("ppi_gavin-5.betclo", 0)
				.startsWith("Number of Components: 1705\t1,1,1,1,1,1,1,1,1,2,3,4,4,4,4,4,4,5,6,7,8,8,8,9,9,9,9,10,10,10,10,10,11,12,"));
		assertTrue(line("ppi_gavin-5.betclo", 1).startsWith("Diameters:\t3,0,0,2,0,0,0,1,1,1,0,0,"));

		String dir = "dblp_coauthor/dblp_author_author_citations/weighted dblp/dblpConExc9";
		// Triangles 1-2-3 and 3-4-5, plus the pendant edge 5-6.
		TestFiles.write(dir + ".edges", "header\n1 2\n2 3\n1 3\n3 4\n4 5\n3 5\n5 6\n");
		StringBuilder nodes = new StringBuilder();
		// node 2 has no h-index (-1), so the rankings leave it out
		for (int i = 1; i <= 30154; i++) nodes.append(i + " author" + i + " " + (i == 2 ? -1 : i % 7) + "\n");
		TestFiles.write(dir + ".nodes", nodes.toString());
		assertTrue(run("10 69 1 5 1,1 1 0").contains("Diameter of d69: 2\n"));
		String[] ranks = TestFiles.read(dir + ".edges-5.betclo").split("\n");
		assertTrue(ranks[0].startsWith("Number of Components: 30150\t1,1,1,1,1,2,3,"));
		// Nodes 6 and 13 lead because 6 % 7 and 13 % 7 both give 6, the highest h-index here.
		assertTrue(ranks[1].startsWith("hIndex node ID:\t6,13,"));
		assertTrue(ranks[3].startsWith("Betweenness node ID:\t3,1,4,5,6,"));
		assertTrue(ranks[4].startsWith("Betweenness:\t12,6,6,6,0,"));
	}

	@Test
	public void tasks11To13RunTheEnhancedSearch() throws Exception {
		run("10 30 1 5 1,1 1 0");
		// from node 1, injected edges carry the search on to node 20
		assertTrue(run("11 30 1 5 1,1 0 0").contains("1707 nodes untouched after injecting edges.\n"));
		assertTrue(run("12 30 1 5 1,1 0 0").startsWith("First pass: diameter 11 - from 1 to 20\n"));
		String out = run("13 30 1 5 1,1 0 0");
		assertEquals(500, TestFiles.count(out, "-th\tFrom \\d+to \\d+:\treach-[0-9.]+\taveEMP-"));
	}

	@Test
	public void higherOrderDatasetPrintsItsApproximateDiameter() throws Exception {
		TestFiles.write("ppi_gavin-mam", "header\n1,2\n2,3\n3,4\n");
		// Dataset 130 takes only two arguments; the path 1-2-3-4 is four nodes and three edges
		// long, hence 3.
		assertEquals("3\n", run("0 130"));
	}
}
