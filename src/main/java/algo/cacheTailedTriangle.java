/*
 * Runs timing experiments that grow node sets from motif instances, and writes a per-node cache
 * file of small motif instances. main picks a dataset by id, loads its graph and passes it with
 * the size arguments to runLMC. runLMC grows sets both from cached instances and from instances
 * that networkGen computes on the fly, printing the time of each. buildMOD writes the cache as one
 * block of records per root node, each line giving a record type, the index of its parent record
 * within that block, and the node or nodes it adds. The static flags and counters are state shared
 * across buildMOD calls; cacheSig2 stays true once any call passes level 2.
 */
package algo;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import tool.Dataset;
import tool.Datasets;
import tool.graphReady;

/**
 * 构建 Motif Oriented Data structure
 */
public class cacheTailedTriangle
{
	/**
	 * cacheSig and cacheSig2 choose the cache file suffix in buildMOD, and cacheSig2 also turns on
	 * the tail records.
	 */
	static boolean cacheSig = false;
	static boolean cacheSig2 = false;
	/**
	 * counter is the block index the next written line will get; counter1 and counter2 hold
	 * indices of parent records for the lines that follow.
	 */
	static int counter = 0;
	static int counter1 = 0;
	static int counter2 = 0;
	static int counter3 = 0;

	public static void main(String[] args) throws IOException
	{
		String mainDir = "C:\\Users\\user\\Google 云端硬盘（user@mail.example）\\DESK\\documents\\researchWorks\\Motifs\\motif-discovery\\res\\";

		// args[0] selects the dataset; args[1] to args[3] are the target set size k, the number of
		// trials K, and fid.
		Datasets dts = getDTS(Integer.parseInt(args[0]));
		runLMC(dts,Integer.parseInt(args[1]),Integer.parseInt(args[2]),Integer.parseInt(args[3]));
	}

	private static Datasets getDTS(int id) throws IOException
	{
		Datasets dts = new Datasets();
		graphReady g = new graphReady();
		Dataset d = null;
		if (id==30)
			d = new Dataset("ppi_gavin", "\t", 7534, 1727, 0, 1, 2, 1, true, true, false);
		if (id==35)
			d = new Dataset("amazon","\t",925872,334863, 0,1,2,1, false, true, false);
		// Graphs not yet normalized go through normalize; otherwise the edge list is read directly
		// using the dataset's edge and node counts.
		if (!d.ifNormalized)
			g.normalize(d.dataPath, d.sp, d.nodeLine1, d.nodeLine2, d.weightLine, d.startLine, d.weighted);
		else
			g.readGraph_root(d.dataPath, d.sp, d.nodeLine1, d.nodeLine2, d.weightLine, d.startLine, d.edgeNum, d.nodeNum, d.weighted, d.ifAdd1);

		dts.g=g;
		dts.d=d;
		return dts;
	}

	private static void runLMC(Datasets dts, int k, int K, int fid) throws IOException
	{
		InsCached insCached = new InsCached();
		networkGen netGen = new networkGen(dts.g);

		// The level-2 cache must be loaded before the getInsCached calls in the loop.
		InsCached.loadCached(dts, 2);

		ArrayList<ArrayList<Integer>> sols = null;
		ArrayList<Integer> S = null;
		ArrayList<Integer> S2 = null;
		// Both growth strategies use the single motif pattern id 14.
		int pid = 14;
		int s = -1;
		int[] pset = new int[1];pset[0] = pid;
		int[] pids = new int[1];pids[0] = pid;
		boolean[] motif_sig = new boolean[dts.g.graph.length];

		long t3 = 0;
		long t4 = 0;

		for (int i=0;i<K;i++)
		{
			// Seed drawn from 1 to nodeNum, because Math.random() is below 1 and the cast
			// truncates.
			s = (int) (Math.random()*dts.g.nodeNum+1);
			S = null;
			S2 = null;

			long t0 = System.currentTimeMillis();
			S = new ArrayList<Integer>();
			S2 = new ArrayList<Integer>();
			S.add(s);
			// Each round expands the earliest node of S not yet in S2 and adds up to k-S.size()
			// new nodes from its motif instances. If every node of S is already expanded, the loop
			// stops with fewer than k nodes.
			while (S.size()<k)
			{
				int s2 = -1;
				for (int j=0;j<S.size();j++)
				{
					int s3 = S.get(j);
					if (S2.contains(s3)) continue;
					s2 = s3;
					break;
				}
				if (s2==-1) break;

				sols = InsCached.getInsCached(dts, 2, pid, s2);
				S.addAll(getS(sols,k-S.size(),S));
			
				S2.add(s2);
			}
			long t1 = System.currentTimeMillis();
			t3 += t1-t0;
			// Prints set size, this trial's milliseconds and the running mean over the trials so
			// far.
			System.out.println("MAL:\t"+S.size()+"\t"+(double)(t1-t0)+"\t"+(int)((double)t3/(i+1)));

			// Same growth from the same seed, with instances computed on the fly instead of read
			// from the cache.
			t0 = System.currentTimeMillis();
			S = new ArrayList<Integer>();
			S2 = new ArrayList<Integer>();
			S.add(s);
			while (S.size()<k)
			{
				int s2 = -1;
				for (int j=0;j<S.size();j++)
				{
					int s3 = S.get(j);
					if (S2.contains(s3)) continue;
					s2 = s3;
					break;
				}
				if (s2==-1) break;

				sols = netGen.motifInstances(pids,s2,motif_sig,Integer.MAX_VALUE);
				S.addAll(getS(sols,k-S.size(),S));

				S2.add(s2);
			}
			t1 = System.currentTimeMillis();
			t4 += t1-t0;
			System.out.println("NoMAL:\t"+S.size()+"\t"+(double)(t1-t0)+"\t"+(int)((double)t4/(i+1)));
		}
		// Mean milliseconds per trial, cached first and uncached second.
		System.out.println((double)t3/K);
		System.out.println((double)t4/K);
	}

	/**
	 * Collects distinct nodes from the instances in order and stops once k are gathered. With
	 * fewer distinct nodes it returns all of them.
	 * Nodes that S holds already are left out.
	 */
	private static ArrayList<Integer> getS(ArrayList<ArrayList<Integer>> sols, int k, ArrayList<Integer> S)
	{
		// Example: sols [[3,5],[5,7,9]], k=2 and S=[3] skip 3, add 5, skip the repeated 5, add 7
		// and return [5,7] before reaching 9.
		ArrayList<Integer> res = new ArrayList<Integer>();
		for (int i=0;i<sols.size();i++)
		{
			ArrayList<Integer> sol = sols.get(i);
			for (int j=0;j<sol.size();j++)
				if (res.contains(sol.get(j))||S.contains(sol.get(j))) continue;
				else
				{
					res.add(sol.get(j));
					if (res.size()==k) return res;
				}
		}
		return res;
	}

	/**
	 * Times motif_path construction for pattern 14 between 1000 random node pairs, printing each
	 * SPD with its milliseconds.
	 */
	static void runMP(Datasets dts) throws IOException
	{
		InsCached insCached = new InsCached();

		ArrayList<ArrayList<Integer>> sols = null;
		int pid = 14;
		int s = 1;
		int t = 1;
		int[] pset = new int[1];pset[0] = pid;
		int[] pids = new int[1];pids[0] = pid;
		boolean[] motif_sig = new boolean[dts.g.graph.length];

		long t3 = 0;
		long t4 = 0;

		for (int i=0;i<1000;i++)
		{
			s = (int) (Math.random()*dts.g.nodeNum+1);
			t = (int) (Math.random()*dts.g.nodeNum+1);

			long t0 = System.currentTimeMillis();
			long t1 = System.currentTimeMillis();
			t3 += t1-t0;

			t0 = System.currentTimeMillis();
			motif_path path = new motif_path(dts.g, pset, "", s, t);
			t1 = System.currentTimeMillis();
			System.out.println(path.SPD+": "+(double)(t1-t0));
			t4 += t1-t0;
		}
		System.out.println((double)t3);
		System.out.println((double)t4);
	}

	/**
	 * Times motifInstances for pattern 14 at 1000 random nodes, printing each instance count with
	 * its milliseconds, then the total.
	 */
	private static void runEva(Datasets dts) throws IOException
	{
		InsCached insCached = new InsCached();
		networkGen netGen = new networkGen(dts.g);

		ArrayList<ArrayList<Integer>> sols = null;
		int pid = 14;
		int s = 1;
		int[] pids = new int[1];pids[0] = pid;
		boolean[] motif_sig = new boolean[dts.g.graph.length];

		long t3 = 0;
		long t4 = 0;

		for (int i=0;i<1000;i++)
		{
			s = (int) (Math.random()*dts.g.nodeNum+1);

			long t0 = System.currentTimeMillis();
			long t1 = System.currentTimeMillis();
			t3 += t1-t0;

			t0 = System.currentTimeMillis();
			sols = netGen.motifInstances(pids,s,motif_sig,Integer.MAX_VALUE);
			t1 = System.currentTimeMillis();
			
			System.out.println(+sols.size()+": "+(double)(t1-t0));
			t4 += t1-t0;
		}
		System.out.println((double)t3);
		System.out.println((double)t4);
	}

	public static void buildMOD(Datasets dts, int level) throws IOException
	{
		if (level==2) cacheSig2 = true;

		long t1 = System.currentTimeMillis();
		String filePath = dts.d.dataPath;
		// The cache file sits next to the data file, with a suffix that depends on the two flags.
		if (cacheSig==false&&cacheSig2==false) filePath += ".cache";
		if (cacheSig==false&&cacheSig2==true) filePath += "-2.cache";
		BufferedWriter writer = new BufferedWriter(new FileWriter(filePath));
		for (int i=1;i<dts.g.graph.length;i++)
		{
			// Progress percentage, printed about every hundredth node; graphs with fewer than 100
			// slots skip it, so the modulus is never zero.
			if (dts.g.graph.length>=100 && i%(dts.g.graph.length/100)==0) System.out.print(i*100/dts.g.graph.length+"->");
			// Indices restart for every root, so parent references only point inside that root's
			// block.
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
				// counter1 keeps this neighbor record's index so that triangle and wedge records
				// can name it as parent.
				counter1 = counter;
				writer.write("1,0:"+nei1+"\n"); cc0 = counter; counter++;

				// Level 2 only: two mutually adjacent neighbors of nei1 that are neither i nor
				// adjacent to i form a triangle hanging off nei1, written as one type 9 record
				// with both nodes.
				if (cacheSig2==true)
				for (int x=0;x<dts.g.graph[nei1].size();x++)
				{
					int nei2 = dts.g.graph[nei1].get(x);
					if (nei2 == i) continue;
					if (dts.g.graph[nei2].contains(i)) continue;	
					// Starting y at x+1 visits each unordered pair once.
					for (int y=x+1;y<dts.g.graph[nei1].size();y++)
					{
						int nei3 = dts.g.graph[nei1].get(y);
						if (nei3 == i) continue;
						if (dts.g.graph[nei3].contains(i)) continue;	
						if (dts.g.graph[nei2].contains(nei3)) 
						{
							writer.write("9,"+cc0+":"+nei2+","+nei3+"\n"); cc1 = counter; counter++;								
						}
					}
				}
				// Pairing nei1 only with later neighbors of i considers each neighbor pair once,
				// in list order.
				for (int k=j+1;k<dts.g.graph[i].size();k++)
				{
					int nei2 = dts.g.graph[i].get(k);
					// counter2 is the index the next triangle or wedge record receives, and it
					// becomes the parent of the third-neighbor extensions.
					counter2 = counter;
					if (dts.g.graph[nei1].contains(nei2))
					{
						writer.write("5,"+counter1+":"+nei2+"\n"); cc0 = counter; counter++;				
						if (cacheSig2==true)
						{
							// Level 2 tails: neighbors of nei1, then of nei2, that touch neither i
							// nor the other triangle node, each written under the triangle record.
							for (int t=0;t<dts.g.graph[nei1].size();t++)
							{									
								int nei3 = dts.g.graph[nei1].get(t);
								if (nei3 == i) continue;
								if (nei3 == nei2) continue;
								if (dts.g.graph[nei3].contains(i)) continue;
								if (dts.g.graph[nei3].contains(nei2)) continue;
								writer.write("9,"+cc0+":"+nei3+"\n"); cc1 = counter; counter++;								
							}	
							for (int t=0;t<dts.g.graph[nei2].size();t++)
							{									
								int nei3 = dts.g.graph[nei2].get(t);
								if (nei3 == i) continue;
								if (nei3 == nei1) continue;
								if (dts.g.graph[nei3].contains(i)) continue;
								if (dts.g.graph[nei3].contains(nei1)) continue;								
								writer.write("9,"+cc0+":"+nei3+"\n"); cc1 = counter; counter++;								
							}	
						}
						// A later neighbor of i adjacent to neither nei1 nor nei2 hangs off i as a
						// tail of the triangle.
						for (int p=k+1;p<dts.g.graph[i].size();p++)
						{
							int nei3 = dts.g.graph[i].get(p);
							counter3 = counter;
							if (dts.g.graph[nei1].contains(nei3)) continue;
							if (dts.g.graph[nei2].contains(nei3)) continue;
							writer.write("9,"+counter2+":"+nei3+"\n"); cc0 = counter; counter++;		
						}
					}
					else
					{
						// nei1 and nei2 are not adjacent, so the path nei1-i-nei2 is a type 2
						// wedge under the nei1 record.
						writer.write("2,"+counter1+":"+nei2+"\n"); cc0 = counter; counter++;	
						for (int p=k+1;p<dts.g.graph[i].size();p++)
						{
							int nei3 = dts.g.graph[i].get(p);
							counter3 = counter;
							// A later neighbor of i adjacent to exactly one of nei1 and nei2
							// closes a triangle with i and leaves the other node as tail.
							// Adjacency to both or to neither writes nothing.
							if (dts.g.graph[nei1].contains(nei3))
							{
								if (dts.g.graph[nei2].contains(nei3)) continue;
								writer.write("9,"+counter2+":"+nei3+"\n"); cc0 = counter; counter++;		
							}
							else
							{
								if (dts.g.graph[nei2].contains(nei3)) 
								{
									writer.write("9,"+counter2+":"+nei3+"\n"); cc0 = counter; counter++;		
								}								
							}
						}
					}
				}
			}			
		}
		long t2 = System.currentTimeMillis();

		System.out.println("\ntime:"+(t2-t1));

		// Flush and close come after the time is printed, so the measured time excludes the final
		// flush.
		writer.flush();
		writer.close();
	}
}
