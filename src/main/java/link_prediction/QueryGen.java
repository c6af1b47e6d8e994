package link_prediction;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

import tool.Dataset;
import tool.FileOps;

public class QueryGen {
	/**
	 * Up to num queries of dataPath + ".linkp", each "ns,nt,ps,pt": a pair without an edge, then a
	 * pair with one.
	 */
	public ArrayList<int[]> LinkPreQRead(Dataset d, int num) throws IOException {
		ArrayList<int[]> arrs = new ArrayList<int[]>();
		BufferedReader reader = new FileOps().BRead(d.dataPath + ".linkp");
		String line;
		while (arrs.size() < num && (line = reader.readLine()) != null) {
			String[] tem = line.split(",");
			int[] st = new int[4];
			for (int i = 0; i < 4; i++) st[i] = Integer.parseInt(tem[i].trim());
			arrs.add(st);
		}
		reader.close();
		return arrs;
	}
}
