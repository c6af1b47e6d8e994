/*
 * Scores node pairs for link prediction and prints running AUC and accuracy for one distance
 * measure over random queries. main reads the dataset id, query count, comma-separated pset, noe
 * string, enhanced flag and injected-edge flag from args, then fills the shared static fields that
 * motif_path_graph_distance reads. Each query holds a negative pair and a positive pair. The
 * positive pair's edge is hidden while it is scored, so it cannot count towards its own distance.
 * The two random-walk scorers are not called from main.
 */
package main;

import algo.enhanced_motif_path;
import algo.motif_path;

import java.io.IOException;
import java.util.ArrayList;

import link_prediction.QueryGen;

import tool.BFS;
import tool.Datasets;
import tool.graphReady;

public class GraphDistanceOld {
	/**
	 * Shared with motif_path_graph_distance; main must set pset, noe and mpe before any scoring
	 * call.
	 */
	static int[] pset = null;
	static String noe = "";
	static enhanced_motif_path mpe = null;

	public static void main(String[] args) throws IOException {
		int[] dsets = new int[] { 30, 31, 32, 34, 35 };
		int[] psets = new int[] { 2, 5, 22, 30, 10, 12 };
		for (int i = 0; i < dsets.length; i++)
			for (int j = 0; j < psets.length; j++) {
				String str = "nohup java -jar mgd.jar ";
				String cmdNoe1 = str + dsets[i] + " " + 100 + " " + psets[j] + " 1,1" + " > " + "mlog_d" + dsets[i] + "_p" + psets[j] + "_l4_delta1_noe1.out 2>&1 &";
				String cmdNoe2 = str + dsets[i] + " " + 100 + " " + psets[j] + " 1,2" + " > " + "mlog_d" + dsets[i] + "_p" + psets[j] + "_l4_delta1_noe2.out 2>&1 &";
			}
		// mode is fixed at 1, so mainDir is "./" and all six arguments come from the command line.
		pset = new int[1];
		int mode = 1;
		String mainDir = "";
		if (mode == 0) {
			args = new String[] { "30", "1000", "5", "1,1", "0", "0" };
			mainDir = "C:/Users/user/Google 云端硬盘（user@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/";
		}
		if (mode == 1)
			mainDir = "./";
		if (mode > 1)
			return;
		int d = Integer.parseInt(args[0]);
		Datasets dts = new Datasets(mainDir, true);
		dts.Initialize(d);
		int queryNums = Integer.parseInt(args[1]);
		String[] spset = args[2].split(",");
		pset = new int[spset.length];
		String pstr = "";
		for (int i = 0; i < pset.length; i++) {
			pset[i] = Integer.parseInt(spset[i]);
			pstr = pstr + pset[i] + "_";
		}
		noe = args[3];
		graphReady g = dts.g;
		mpe = new enhanced_motif_path();
		if (args[5].equals("1"))
			mpe.readInjectedEdgesEdmot(dts);
		boolean ifEnhanced = false;
		if (args[4].equals("1"))
			ifEnhanced = true;
		int methodsNum = 1;
		double[] c1 = new double[5];
		double[] c2 = new double[5];
		QueryGen qg = new QueryGen();
		// Each tuple holds the negative pair in slots 0 and 1 and the positive pair in slots 2 and
		// 3.
		ArrayList<int[]> arrs = qg.LinkPreQRead(dts.ds[d], 5000);
		for (int i = 0; i < queryNums; i++) {
			int queryId = (int) (Math.random() * arrs.size());
			int[] st = arrs.get(queryId);
			int ns = st[0];
			int nt = st[1];
			double nscores[] = calculateGraphDistance(ns, nt, g, ifEnhanced);
			int ps = st[2];
			int pt = st[3];
			// hide the positive edge while scoring it, then restore it
			g.graph[ps].remove(g.graph[ps].indexOf(pt));
			g.graph[pt].remove(g.graph[pt].indexOf(ps));
			double pscores[] = calculateGraphDistance(ps, pt, g, ifEnhanced);
			g.graph[ps].add(pt);
			g.graph[pt].add(ps);
			System.out.print("d" + d + "p" + pstr + "after " + (i + 1) + " queries:\t");
			for (int j = 0; j < methodsNum; j++) {
				double nsc = nscores[j];
				double psc = pscores[j];
				if (psc > nsc)
					c1[j] += 1.0;
				if (psc == nsc)
					c2[j] += 1.0;
				// Ties count as half a win. For example, 2 wins and 1 tie after 4 queries give AUC
				// (2 + 0.5) / 4 = 0.625 and accuracy 2 / 4 = 0.5.
				double auc = (c1[j] + c2[j] / 2.0) / (i + 1);
				double acc = c1[j] / (i + 1);
				System.out.print(auc + "\t" + acc + "\t");
			}
			System.out.println();
		}
	}

	/**
	 * Only slot 0 is filled; main reads just the first methodsNum slots.
	 */
	private static double[] calculateGraphDistance(int s, int t, graphReady g, boolean ifEnhanced) {
		double graphDist = motif_path_graph_distance(s, t, g, 1000, ifEnhanced);
		double[] res = new double[5];
		res[0] = graphDist;
		return res;
	}

	/**
	 * Higher scores mean closer pairs: the result is 1 over the path distance, or 0 when the
	 * distance is not positive. A pset whose first entry is 1 selects plain BFS distance;
	 * otherwise motif_path or the shared enhanced object supplies SPD.
	 */
	private static double motif_path_graph_distance(int s, int t, graphReady g, int queryNum, boolean ifEnhanced) {
		if (pset[0] == 1) {
			BFS bfs = new BFS();
			double spd = bfs.search(s, t, g.graph );
			if (spd > 0.0)
				spd = 1.0 / spd;
			return spd;
		}
		if (!ifEnhanced) {
			motif_path mpf = new motif_path(g, pset, noe, s, t);
			double res = 0.0;
			if (mpf.SPD > 0)
				res = 1.0 / mpf.SPD;
			return res;
		}
		mpe.motif_path_enhanced(g, pset, noe, s, t);
		double res = 0.0;
		if (mpe.SPD > 0)
			res = 1.0 / mpe.SPD;
		return res;
	}

	/**
	 * A walk of walkNum steps restarts at s with probability alpha and counts visits to t. For
	 * example, 1000 steps with 50 hits return -20. Zero hits give negative infinity, and a node
	 * with no neighbours makes get throw.
	 */
	static double rootedPageRank(int s, int t, ArrayList<Integer>[] graph, int walkNum, double alpha) {
		int hittingNum = 0;
		int cn = s;
		for (int i = 0; i < walkNum; i++) {
			if (cn == t)
				hittingNum++;
			double samp = Math.random();
			if (samp < alpha) {
				cn = s;
			} else {
				int cns = graph[cn].size();
				int pickID = (int) (Math.random() * cns);
				cn = graph[cn].get(pickID);
			}
		}
		return 0.0 - (double) walkNum / hittingNum;
	}

	/**
	 * This is the same count as rootedPageRank, but the walk never restarts, so it may drift away
	 * from s.
	 */
	static double hittingTime(int s, int t, ArrayList<Integer>[] graph, int walkNum) {
		int hittingNum = 0;
		int cn = s;
		for (int i = 0; i < walkNum; i++) {
			if (cn == t)
				hittingNum++;
			int cns = graph[cn].size();
			int pickID = (int) (Math.random() * cns);
			cn = graph[cn].get(pickID);
		}
		return 0.0 - (double) walkNum / hittingNum;
	}
}
