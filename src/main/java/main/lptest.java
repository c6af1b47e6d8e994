/*
 * Timing and evaluation runs on fixed datasets. main times motif_path on random node pairs of
 * dataset 35. getAllPairTime times a BFS from every node. clusteringCompetitor reads external
 * community results and scores them against ground truth with F1.
 */
package main;

import algo.motif_path;

import graph_clustering.Ground_truth;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

import tool.BFS;
import tool.Datasets;
import tool.FileOps;

public class lptest {
	public static void main(String[] args) throws IOException {
		Datasets dts = new Datasets("C:/Users/user/Google 云端硬盘（user@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/", true);
		dts.Initialize(35);
		int queryNum = 1000;
		int[] pset = { 21 };
		double tsum = 0.0;
		for (int i = 0; i < queryNum; i++) {
			int s = (int) (Math.random() * dts.g.graph.length);
			int t = (int) (Math.random() * dts.g.graph.length);
			// Node 0 is excluded and s must differ from t; with fewer than three nodes this loop
			// never ends.
			while (s == 0 || t == 0 || s == t) {
				s = (int) (Math.random() * dts.g.graph.length);
				t = (int) (Math.random() * dts.g.graph.length);
			}
			long t1 = System.currentTimeMillis();
			motif_path mp = new motif_path(dts.g, pset, "", s, t);
			long t2 = System.currentTimeMillis();
			tsum += t2 - t1;
			// The first column is the running mean time per query in milliseconds.
			System.out.println(tsum / (i + 1) + "\t" + s + "\t" + t + "\t" + mp.SPD);
		}
	}

	public static void getAllPairTime(String[] args) throws IOException {
		boolean localSig = true;
		String mainDir = "";
		if (localSig) {
			mainDir = "C:/Users/user/Google 云端硬盘（user@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/";
			// localSig is always true, so the dataset id comes from here and not from the caller's
			// args.
			args = new String[] { "249" };
		} else {
			mainDir = "./";
		}
		Datasets dts = new Datasets(mainDir, true);
		int did = Integer.parseInt(args[0]);
		dts.Initialize(did);
		BFS bfs = new BFS();
		long t1 = System.currentTimeMillis();
		// The target Integer.MAX_VALUE is beyond any node index. The search starts at node 1, and
		// the total is printed in minutes.
		for (int i = 1; i < dts.g.graph.length; i++)
			bfs.search(i, Integer.MAX_VALUE, dts.g.graph);
		long t2 = System.currentTimeMillis();
		System.out.println((t2 - t1) / 60000.0);
	}

	static void clusteringCompetitor() throws IOException {
		Datasets dts = new Datasets("C:/Users/user/Google 云端硬盘（user@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/", true);
		dts.Initialize(36);
		String mainDir = "C:\\Users\\user\\Downloads\\readme-tec";
		FileOps fo = new FileOps();
		ArrayList<String> res = fo.getFiles(mainDir);
		Ground_truth ppi = new Ground_truth(dts.d.dataPath + ".gt", ",");
		ArrayList<Integer> knn = null;
		double f1a = 0.4;
		double counter = 2.0;
		for (int i = 0; i < res.size(); i++) {
			// The seed node id is the file's base name, found by cutting at ".txt" and then at the
			// last backslash. For example, a file named 17.txt yields seed 17.
			String tem = res.get(i).split(".txt")[0];
			String[] tem2 = tem.split("\\\\");
			int sid = Integer.parseInt(tem2[tem2.length - 1]);
			BufferedReader reader = fo.BRead(res.get(i));
			String s1 = reader.readLine();
			knn = new ArrayList<Integer>();
			while (s1 != null && !s1.equals("")) {
				// Only the first block after this header is scored per file, because of the break
				// below.
				if (s1.equals("Size\tNodeId\tConductance")) {
					s1 = reader.readLine();
					// Takes up to 15 rows whose second tab column parses as an integer; rows that
					// fail to parse are skipped without counting, and the file may end first.
					for (int j = 0; j < 15 && s1 != null;) {
						String[] tem3 = s1.split("\t");
						try {
							int nei = Integer.parseInt(tem3[1]);
							knn.add(nei);
						} catch (Exception e) {
							s1 = reader.readLine();
							continue;
						}
						s1 = reader.readLine();
						j++;
					}
					double[] res2 = ppi.run(knn, sid);
					double pre = res2[0];
					double rec = res2[1];
					// If precision and recall are both 0, F1 is 0.
					double f1 = pre + rec == 0 ? 0 : 2.0 * pre * rec / (pre + rec);
					f1a += f1;
					counter += 1.0;
					System.out.println(pre + "\t" + rec + "\t" + f1);
					break;
				}
				s1 = reader.readLine();
			}
			reader.close();
		}
		System.out.println(f1a / counter + " " + counter);
	}
}
