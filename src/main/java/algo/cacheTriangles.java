/*
 * Writes a triangle cache for one dataset: for every node, a root record, one record per neighbor
 * and one per triangle with a later neighbor, each line holding type, parent index within the
 * root's block and node.
 */
package algo;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import tool.Datasets;

/**
 * 构建 Motif Oriented Data structure
 */
public class cacheTriangles
{
	public static void main(String[] args) throws IOException
	{
		String mainDir = "";
		// With localSig false, data is read from the working directory and args[0] must give the
		// dataset id.
		boolean localSig = false;
		if (localSig)
		{
			mainDir = "C:/Users/user/Google 云端硬盘（user@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/";
			args = new String[6]; args[0] = "34";
		}
		else
			mainDir = "./";
		
		int did = Integer.parseInt(args[0]);
		Datasets dts = new Datasets(mainDir, true);
		dts.Initialize(did);
		
		long t1 = System.currentTimeMillis();		
		String str = dts.d.dataPath+".cache";
		BufferedWriter writer = new BufferedWriter(new FileWriter(str));
		int counter = 0;
		int counter1 = 0;
		int counter2 = 0;
		int counter3 = 0;
		for (int i=1;i<dts.g.graph.length;i++)
		{
			if (dts.g.graph.length>=100 && i%(dts.g.graph.length/100)==0) System.out.print(i*100/dts.g.graph.length+"->");
			counter = 0;
			counter1 = 0;
			counter2 = 0;
			counter3 = 0;
			int cc0 = 0;
			int cc1 = 0;
			writer.write("0,-1:"+i+"\n");
			counter++;
			
			for (int j=0;j<dts.g.graph[i].size();j++)
			{
				int nei1 = dts.g.graph[i].get(j);
				counter1 = counter;
				writer.write("1,0:"+nei1+"\n"); cc0 = counter; counter++;

				// Example: root 1 with neighbors [2,3], where 2 and 3 are adjacent, writes 0,-1:1
				// then 1,0:2, 5,1:3, 1,0:3.
				for (int k=j+1;k<dts.g.graph[i].size();k++)
				{
					int nei2 = dts.g.graph[i].get(k);
					counter2 = counter;
					if (dts.g.graph[nei1].contains(nei2))
					{
						writer.write("5,"+counter1+":"+nei2+"\n"); cc0 = counter; counter++;				
					}
				}
			}			
		}
		long t2 = System.currentTimeMillis();
		System.out.println("\ntime:"+(t2-t1));
		writer.flush();
		writer.close();
	}
}
