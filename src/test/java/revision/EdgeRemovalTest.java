/*
 * Runs EdgeRemoval over the files of a result folder and checks the totals it prints; each count
 * row holds 101 values, each followed by a space: four given and 97 zeros.
 */
package revision;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import tool.TestFiles;

public class EdgeRemovalTest {
	@Test
	public void totalsTheResLinesOfTheResultFolder() throws Exception {
		String dir = "C:\\Users\\analyst\\Downloads\\hin\\hin-mtr/";
		TestFiles.write(dir + "a.out", "1:\t4\t9\n1-2\t2-3\t3-2 RES\n2-2\t1-1\t3-3 RES\n");
		TestFiles.write(dir + "b.out", "0-0\t1-1\t2-1 RES\n\n5-5\t5-5\t5-5 RES\n");
		String[] lines = TestFiles.out(() -> EdgeRemoval.main(new String[0])).split("\n");
		String zeros = " 0".repeat(97) + " ";
		assertArrayEquals(new String[] { "3", "1 1 1 0" + zeros, "1 0 2 0" + zeros, "0 2 1 0" + zeros,
				"0 2 0 1" + zeros, "0 0 1 2" + zeros, "0 1 1 1" + zeros, "2" }, lines);
	}
}
