/*
 * Builds a registry of graph datasets keyed by integer id, then loads one chosen entry into a
 * graph object. The two-argument constructor fills chosen slots of a 400-element array with
 * Dataset descriptors built from a root directory, sets ground-truth paths on some of them
 * according to a flag, and finally stamps each filled slot with its own index as id.
 * Initialize(id) must run after that constructor: it stores ds[id] in d, builds a fresh graphReady
 * in g, and feeds it the entry's path and parameters through one of two reading routines.
 */
package tool;

import java.io.IOException;

public class Datasets {

	/**
	 * Sparse table: slots that are never assigned stay null, so only ids set in the constructor
	 * can be loaded.
	 */
	public Dataset[] ds = null;
	/**
	 * Replaced by a new instance on every Initialize call, so only the most recently loaded graph
	 * is kept.
	 */
	public graphReady g = null;
	/**
	 * Paths are formed by plain string concatenation, so the root must end with a path separator;
	 * for example "/data/" + "toy.txt" gives "/data/toy.txt", while "/data" would give
	 * "/datatoy.txt".
	 */
	String mainDir = null;
	/**
	 * Null until Initialize runs; afterwards it is the same object as ds[id] for the last id
	 * loaded.
	 */
	public Dataset d;

	/**
	 * Leaves ds null, so calling Initialize on an instance built this way throws
	 * NullPointerException.
	 */
	public Datasets() {

	}

	public Datasets(String dir, boolean groundTruth) throws IOException {

		mainDir = dir;

		// Length 400 leaves room for ids shifted by 100, 200 and 300 from a base id, such as 30,
		// 130, 230 and 330, which all share the node count 1727; the highest id assigned is 349.
		ds = new Dataset[400];

		ds[0] = new Dataset(mainDir + "GenCoNet/edges.txt", ",", 0);
		ds[1] = new Dataset(mainDir + "data-user-a/douban/out.douban", " ", 1);
		ds[2] = new Dataset(mainDir + "data-user-a/s1.txt", " ", 1, true, true);
		ds[3] = new Dataset(mainDir + "data-user-a/s2.txt", " ", 1, true, true);
		ds[4] = new Dataset(mainDir + "data-user-a/s3.txt", " ", 1, true, true);
		ds[5] = new Dataset(mainDir + "data-user-a/s4.txt", " ", 1, true, true);

		ds[6] = new Dataset(mainDir + "dblp_coauthor/example_rey_16", ",", 0);
		ds[7] = new Dataset(mainDir + "dblp_coauthor/example_rey_15", ",", 0);
		ds[8] = new Dataset(mainDir + "dblp_coauthor/example_rey_14", ",", 0);
		ds[9] = new Dataset(mainDir + "dblp_coauthor/example_rey_13", ",", 0);
		ds[10] = new Dataset(mainDir + "dblp_coauthor/example_rey_12", ",", 0);
		ds[11] = new Dataset(mainDir + "dblp_coauthor/example_rey_11", ",", 0);
		ds[12] = new Dataset(mainDir + "dblp_coauthor/example_rey_10", ",", 0);
		ds[13] = new Dataset(mainDir + "dblp_coauthor/example_rey_9", ",", 0);
		ds[14] = new Dataset(mainDir + "dblp_coauthor/example_rey_8", ",", 0);
		ds[15] = new Dataset(mainDir + "dblp_coauthor/example_rey_7", ",", 0);
		ds[16] = new Dataset(mainDir + "dblp_coauthor/example_rey_6", ",", 0);
		ds[17] = new Dataset(mainDir + "dblp_coauthor/example_rey_5", ",", 0);
		ds[18] = new Dataset(mainDir + "dblp_coauthor/example_rey_4", ",", 0);
		ds[19] = new Dataset(mainDir + "dblp_coauthor/example_rey_3", ",", 0);
		ds[20] = new Dataset(mainDir + "dblp_coauthor/example_rey_2", ",", 0);
		ds[21] = new Dataset(mainDir + "dblp_coauthor/example_rey_1", ",", 0);
		ds[22] = new Dataset(mainDir + "dblp_coauthor/example_rey_0", ",", 0);

		ds[23] = new Dataset(mainDir + "user-b dataset/edgesMinDegree3.txt", ",", 0);
		ds[24] = new Dataset(mainDir + "user-b dataset/edgesMinDegree2.txt", ",", 0);
		ds[25] = new Dataset(mainDir + "user-b dataset/edgesMinDegree1.txt", ",", 0);
		ds[26] = new Dataset(mainDir + "data-user-a/s5.txt", " ", 1, true, true);
		ds[27] = new Dataset(mainDir + "data-user-a/s6.txt", " ", 1, true, true);

		// Entries from here on use the eleven-argument form; the derived entries further down
		// compute their third and fourth arguments from the edgeNum and nodeNum of a base entry,
		// and Initialize passes edgeNum and nodeNum on when reading.
		ds[28] = new Dataset(mainDir + "ppi_yeast", "\t", 59748, 5640, 0, 1,2,1, false, true, false);
		ds[29] = new Dataset(mainDir + "ppi_collins", "\t", 8323, 1004, 0, 1,2,1, true, true, false);
		ds[30] = new Dataset(mainDir + "ppi_gavin", "\t", 7534, 1727, 0, 1,2,1, true, true, false);
		ds[130] = new Dataset(mainDir + "ppi_gavin-mam", ",", 6761, 1727, 0, 1, 2, 1, false, true, false);
		// ifHigherOrder is set after construction and only on the variants where it is written
		// out; the dblp1 and dblp2 variants at 143 to 349 keep whatever value the constructor gave
		// them.
		ds[130].ifHigherOrder = true;
		ds[230] = new Dataset(mainDir + "ppi_gavin-enha", ",", 7260, 1727, 0, 1, 2, 1, false, true, false);
		ds[230].ifHigherOrder = true;
		ds[330] = new Dataset(mainDir + "ppi_gavin.edmot", ",", 426497, 1727, 0, 1, 2, 1, false, true, false);
		ds[330].ifHigherOrder = true;

		ds[31] = new Dataset(mainDir + "ppi_kcore", "\t", 7031, 2559, 0, 1, 2,1, true, true, false);
		ds[32] = new Dataset(mainDir + "ppi_kextend", "\t", 14300, 3642, 0, 1, 2,1, true, true, false);
		ds[132] = new Dataset(mainDir + "ppi_kextend-mam", ",", 7979, 3642, 0, 1, 2, 1, false, true, false);
		ds[132].ifHigherOrder = true;
		ds[232] = new Dataset(mainDir + "ppi_kextend-enha", ",", 13074, 3642, 0, 1, 2, 1, false, true, false);
		ds[232].ifHigherOrder = true;
		ds[332] = new Dataset(mainDir + "ppi_kextend.edmot", ",", 587743, 3642, 0, 1, 2, 1, false, true, false);
		ds[332].ifHigherOrder = true;


		ds[38] = new Dataset(mainDir + "PPI/datasets/biogrid_yeast_physical_unweighted.txt", "\t", 0);
		ds[39] = new Dataset(mainDir + "PPI/datasets/collins2007.txt", "\t", 9074, 1622, 0, 1, 2,0, true, false, false);
		ds[40] = new Dataset(mainDir + "PPI/datasets/gavin2006_socioaffinities_rescaled.txt", " ", 7669, 1855, 0, 1, 2,0, true, false, false);
		ds[41] = new Dataset(mainDir + "PPI/datasets/krogan2006_core.txt", "\t", 7123, 2708, 0, 1, 2,0, true, false, false);
		ds[42] = new Dataset(mainDir + "PPI/datasets/krogan2006_extended.txt", "\t", 14317, 3672, 0, 1, 2,0, true, false, false);

		// Each pass also writes ds[i + 10], slots 38 to 42, so those entries must be built before
		// this loop or it throws NullPointerException. For example, i = 29 with the flag true
		// points ds[29] at ppi_collins_gt_mips and ds[39] at mips_3_100.txt split on a space; with
		// the flag false they become ppi_collins_gt_sgd and sgd_norm.txt split on a tab. gt0 and
		// gt1 hold both paths regardless of the flag.
		for (int i = 28; i <= 32; i++) {
			ds[i].gt0 = ds[i].dataPath + "_gt_sgd";
			ds[i].gt1 = ds[i].dataPath + "_gt_mips";
			if (groundTruth) {
				ds[i].ground_truth_dir = ds[i].dataPath + "_gt_mips";
				ds[i].ground_truth_sp = "\t";

				ds[i + 10].ground_truth_dir = mainDir + "PPI/gold_standard/mips_3_100.txt";
				ds[i + 10].ground_truth_sp = " ";
			} else {
				ds[i].ground_truth_dir = ds[i].dataPath + "_gt_sgd";
				ds[i].ground_truth_sp = "\t";

				ds[i + 10].ground_truth_dir = mainDir + "PPI/gold_standard/sgd_norm.txt";
				ds[i + 10].ground_truth_sp = "\t";
			}

		}

		ds[33] = new Dataset(mainDir + "dblp_coauthor/citation_network.txt", ";", 0);

		ds[43] = new Dataset(mainDir + "data/social/dblp1", ",", 83208, 54732, 0, 1, 2,1, false, true, false);
		ds[143] = new Dataset(mainDir + "data/social/dblp1-mam", ",", 48548, 54732, 0, 1, 2, 1, false, true, false);
		ds[243] = new Dataset(mainDir + "data/social/dblp1-enha", ",", 68728, 54732, 0, 1, 2, 1, false, true, false);
		ds[343] = new Dataset(mainDir + "data/social/dblp1.edmot", ",", 2059208, 54732, 0, 1, 2, 1, false, true, false);

		ds[49] = new Dataset(mainDir + "data/social/dblp2", ",", 59591, 40846, 0, 1, 2,1, false, true, false);
		ds[149] = new Dataset(mainDir + "data/social/dblp2-mam", ",", 33042, 40846, 0, 1, 2, 1, false, true, false);
		ds[249] = new Dataset(mainDir + "data/social/dblp2-enha", ",", 58973, 40846, 0, 1, 2, 1, false, true, false);
		ds[349] = new Dataset(mainDir + "data/social/dblp2.edmot", ",", 537827, 40846, 0, 1, 2, 1, false, true, false);


		ds[34] = new Dataset(mainDir + "dblp", "\t", 1049866, 317080, 0, 1, 2,1, false, true, false);
		ds[134] = new Dataset(mainDir + "dblp-mam", ",", 976721, 317080, 0, 1, 2, 1, false, true, false);
		ds[134].ifHigherOrder = true;
		ds[234] = new Dataset(mainDir + "dblp-enha", ",", 1029642, 317080, 0, 1, 2, 1, false, true, false);
		ds[234].ifHigherOrder = true;

		ds[35] = new Dataset(mainDir + "amazon", "\t", 925872, 334863, 0, 1, 2,1, false, true, false);
		ds[135] = new Dataset(mainDir + "amazon-mam", ",", 714660, 334863, 0, 1, 2, 1, false, true, false);
		ds[135].ifHigherOrder = true;
		ds[235] = new Dataset(mainDir + "amazon-enha", ",", 876762, 334863, 0, 1, 2, 1, false, true, false);
		ds[235].ifHigherOrder = true;

		ds[36] = new Dataset(mainDir + "youtube", "\t", 2987624, 1134890, 0, 1, 2,1, false, true, false);
		ds[136] = new Dataset(mainDir + "youtube-mam", ",", 1397278, 1134890, 0, 1, 2, 1, false, true, false);
		ds[136].ifHigherOrder = true;
		ds[236] = new Dataset(mainDir + "youtube-enha", ",", 2633114, 1134890, 0, 1, 2, 1, false, true, false);
		ds[236].ifHigherOrder = true;

		// Reassigns slot 1, so the earlier out.douban entry is discarded and only this one is ever
		// loaded or numbered.
		ds[1] = new Dataset(mainDir + "douban", "\t", 3271621, 154908, 0, 1, 2, 1, false, true, false);

		ds[37] = new Dataset(mainDir + "fbn", "\t", 58578, 22015, 0, 1, 2, 1, false, true, false);

		// Relies on slots 34 to 36 already holding entries, since it reads their dataPath; the
		// flag chooses the _gt_all file when true and the _gt_top5k file when false.
		for (int i = 34; i <= 36; i++) {
			ds[i].gt0 = ds[i].dataPath + "_gt_top5k";
			ds[i].gt1 = ds[i].dataPath + "_gt_all";
			if (groundTruth) {
				ds[i].ground_truth_dir = ds[i].dataPath + "_gt_all";
				ds[i].ground_truth_sp = "\t";
			} else {
				ds[i].ground_truth_dir = ds[i].dataPath + "_gt_top5k";
				ds[i].ground_truth_sp = "\t";
			}
		}

		// These three entries take their ground-truth files from fixed names under dblp_coauthor
		// rather than from their own dataPath.
		ds[44] = new Dataset(mainDir + "dblp_coauthor/com-dblp.ungraph.txt", "\t", 0);
		if (groundTruth) {
			ds[44].ground_truth_dir = mainDir + "dblp_coauthor/com-dblp.all.cmty.txt";
			ds[44].ground_truth_sp = "\t";
		} else {
			ds[44].ground_truth_dir = mainDir + "dblp_coauthor/com-dblp.top5000.cmty.txt";
			ds[44].ground_truth_sp = "\t";
		}

		ds[45] = new Dataset(mainDir + "dblp_coauthor/com-amazon.ungraph.txt", "\t", 0);
		if (groundTruth) {
			ds[45].ground_truth_dir = mainDir + "dblp_coauthor/com-amazon.all.dedup.cmty.txt";
			ds[45].ground_truth_sp = "\t";
		} else {
			ds[45].ground_truth_dir = mainDir + "dblp_coauthor/com-amazon.top5000.cmty.txt";
			ds[45].ground_truth_sp = "\t";
		}

		ds[46] = new Dataset(mainDir + "dblp_coauthor/com-youtube.ungraph.txt", "\t", 0);
		if (groundTruth) {
			ds[46].ground_truth_dir = mainDir + "dblp_coauthor/com-youtube.all.cmty.txt";
			ds[46].ground_truth_sp = "\t";
		} else {
			ds[46].ground_truth_dir = mainDir + "dblp_coauthor/com-youtube.top5000.cmty.txt";
			ds[46].ground_truth_sp = "\t";
		}


		ds[47] = new Dataset(mainDir + "dblp_coauthor/FBN.txt", " ", 0);

		// Shared prefix for ten files that differ only in a trailing digit, giving names such as
		// dblpExc3.edges.
		String mainDirDBLP = mainDir + "dblp_coauthor/dblp_author_author_citations/weighted dblp/dblpExc";
		ds[50] = new Dataset(mainDirDBLP + "0" + ".edges", " ", 5179945, 1282461, 0, 1, 2,1, true, true, false);
		ds[51] = new Dataset(mainDirDBLP + "1" + ".edges", " ", 1471903, 534272, 0, 1, 2,1, true, true, false);
		ds[52] = new Dataset(mainDirDBLP + "2" + ".edges", " ", 701379, 326067, 0, 1, 2,1, true, true, false);
		ds[53] = new Dataset(mainDirDBLP + "3" + ".edges", " ", 421831, 229743, 0, 1, 2,1, true, true, false);
		ds[54] = new Dataset(mainDirDBLP + "4" + ".edges", " ", 280991, 172671, 0, 1, 2,1, true, true, false);
		ds[55] = new Dataset(mainDirDBLP + "5" + ".edges", " ", 199456, 108699, 0, 1, 2,1, true, true, false);
		ds[56] = new Dataset(mainDirDBLP + "6" + ".edges", " ", 147940, 135179, 0, 1, 2,1, true, true, false);
		ds[57] = new Dataset(mainDirDBLP + "7" + ".edges", " ", 113105, 89151, 0, 1, 2,1, true, true, false);
		ds[58] = new Dataset(mainDirDBLP + "8" + ".edges", " ", 88463, 74139, 0, 1, 2,1, true, true, false);
		ds[59] = new Dataset(mainDirDBLP + "9" + ".edges", " ", 70601, 62304, 0, 1, 2,1, true, true, false);

		String mainDirDBLPCon = mainDir + "dblp_coauthor/dblp_author_author_citations/weighted dblp/dblpConExc";
		ds[60] = new Dataset(mainDirDBLPCon + "0" + ".edges", " ", 5018024, 1137107, 0, 1, 2,1, true, true, false);
		ds[61] = new Dataset(mainDirDBLPCon + "1" + ".edges", " ", 1407493, 464660, 0, 1, 2,1, true, true, false);
		ds[62] = new Dataset(mainDirDBLPCon + "2" + ".edges", " ", 658046, 275905, 0, 1, 2,1, true, true, false);
		ds[63] = new Dataset(mainDirDBLPCon + "3" + ".edges", " ", 386379, 187778, 0, 1, 2,1, true, true, false);
		ds[64] = new Dataset(mainDirDBLPCon + "4" + ".edges", " ", 247867, 134268, 0, 1, 2,1, true, true, false);
		ds[65] = new Dataset(mainDirDBLPCon + "5" + ".edges", " ", 167967, 98647, 0, 1, 2,1, true, true, false);
		ds[66] = new Dataset(mainDirDBLPCon + "6" + ".edges", " ", 117824, 73646, 0, 1, 2,1, true, true, false);
		ds[67] = new Dataset(mainDirDBLPCon + "7" + ".edges", " ", 83208, 54732, 0, 1, 2,1, true, true, false);
		ds[68] = new Dataset(mainDirDBLPCon + "8" + ".edges", " ", 59591, 40846, 0, 1, 2,1, true, true, false);
		ds[69] = new Dataset(mainDirDBLPCon + "9" + ".edges", " ", 42647, 30154, 0, 1, 2,1, true, true, false);

		// Reads ds[30] and its siblings, so those must be assigned first. If edgeNum keeps the
		// third argument given at construction, ds[70] gets 7534 + 418963 = 426497 edges, the same
		// count given to ds[330], with 1727 nodes.
		ds[70] = new Dataset(mainDir + "ppi_gavin-edmot2.rwdata", "\t", ds[30].edgeNum + 418963, ds[30].nodeNum, 0, 1, 2,1, false, true, false);
		ds[71] = new Dataset(mainDir + "ppi_kcore-edmot2.rwdata", "\t", ds[31].edgeNum + 196750, ds[31].nodeNum, 0, 1, 2,1, false, true, false);
		ds[72] = new Dataset(mainDir + "ppi_kextend-edmot2.rwdata", "\t", ds[32].edgeNum + 573443, ds[32].nodeNum, 0, 1, 2,1, false, true, false);
		ds[77] = new Dataset(mainDirDBLPCon + "7" + "-edmot2.rwdata", "\t", ds[67].edgeNum + 1976000, ds[67].nodeNum, 0, 1, 2,1, false, true, false);
		ds[78] = new Dataset(mainDirDBLPCon + "8" + "-edmot2.rwdata", "\t", ds[68].edgeNum + 478236, ds[68].nodeNum, 0, 1, 2,1, false, true, false);

		// Counts grow tenfold per entry, from 200 nodes and 396 edges to 20,000,000 nodes and
		// 39,999,996 edges, which is still below the int maximum of 2,147,483,647.
		ds[81] = new Dataset(mainDir + "syn/s1", ",", 396, 200, 0, 1, 2,1, true, true, false);
		ds[82] = new Dataset(mainDir + "syn/s2", ",", 3996, 2000, 0, 1, 2,1, true, true, false);
		ds[83] = new Dataset(mainDir + "syn/s3", ",", 39996, 20000, 0, 1, 2,1, true, true, false);
		ds[84] = new Dataset(mainDir + "syn/s4", ",", 399996, 200000, 0, 1, 2,1, true, true, false);
		ds[85] = new Dataset(mainDir + "syn/s5", ",", 3999996, 2000000, 0, 1, 2,1, true, true, false);
		ds[86] = new Dataset(mainDir + "syn/s6", ",", 39999996, 20000000, 0, 1, 2,1, true, true, false);

		// The two small entries get fixed ground-truth paths that do not depend on the groundTruth
		// flag.
		ds[98] = new Dataset(mainDir + "PPI/datasets/toy-ppi.txt", " ", 0);
		ds[98].ground_truth_dir = mainDir + "PPI/gold_standard/mips_3_100.txt";
		ds[98].ground_truth_sp = " ";


		ds[99] = new Dataset(mainDir + "toy.txt", " ", 0, true, false);
		ds[99].ground_truth_dir = mainDir + "toy.txt_gt";
		ds[99].ground_truth_sp = "	";

		// Runs after every assignment, so each id equals the slot index, including the replacement
		// entry in slot 1; null slots are skipped.
		for (int i = 0; i < ds.length; i++) {
			if (ds[i] != null) ds[i].id = i;
		}

	}

	/**
	 * id must be the index of a filled slot: a null slot throws NullPointerException at the
	 * ifNormalized check, and a value outside 0 to 399 throws ArrayIndexOutOfBoundsException.
	 */
	public String Initialize(int id) throws IOException {
		g = new graphReady();

		d = ds[id];

		// Raw input is passed to normalize without edge or node counts; the other branch hands
		// readGraph_root the stored edgeNum, nodeNum and ifAdd1 as well.
		if (!d.ifNormalized) {// read raw data
			g.normalize(d.dataPath, d.sp, d.nodeLine1, d.nodeLine2, d.weightLine, d.startLine, d.weighted);
		} else {
			// read normalized data
			g.readGraph_root(d.dataPath, d.sp, d.nodeLine1, d.nodeLine2,
					d.weightLine, d.startLine, d.edgeNum, d.nodeNum, d.weighted ,d.ifAdd1);
		}

		// Returns the selected entry's data path; the loaded graph is reached through g and the
		// descriptor through d.
		return d.dataPath;
	}

}
