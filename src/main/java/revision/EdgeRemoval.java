/*
 * Measures how three shortest-path lengths between random node pairs change when one edge of the
 * plain BFS shortest path is removed for a moment: BFS hop count, the motif_path SPD and the
 * enhanced motif distance for pattern id 5. main counts each length before and after removal in
 * 101-bucket histograms and prints one RES line per pair. It puts the edge back before the next
 * pair, so every pair sees the same edge set. readfiles parses RES lines from saved output into
 * the same histograms, and arrayOut prints each histogram on one line.
 */
package revision;

import algo.enhanced_motif_path;
import algo.motif_path;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import main.Mpath;

import tool.BFS;
import tool.Dataset;
import tool.Datasets;
import tool.FileOps;
import tool.graphReady;

public class EdgeRemoval {
	public static void main(String[] args) throws IOException{
		// readfiles() summarizes earlier result files and returns 1, which ends the run here
		int sig = readfiles();
		if(sig == 1){
			return;
		}
		String mainDir = "./"; // map file directory
		Datasets dts = new Datasets(mainDir,true);
		// args[0] picks the dataset and args[1] gives the number of pairs to sample.
		dts.Initialize(Integer.parseInt(args[0]));
		BFS bfs = new BFS();
		Mpath mp = new Mpath();
		
		enhanced_motif_path emp = new enhanced_motif_path();
		int pid = 5;
		int[] pset ={5};
		// The injected edges for pid 5 are loaded once, before any distance is computed, so the
		// enhanced search can use them for every pair.
		emp.readInjectedEdges(dts, pid);
		
		int dimension = 101;
		int spds[] = new int[dimension]; // for the (lengths of) shortest path distance (SPD)
		int smpds[] = new int[dimension];
		int spds2[] = new int[dimension]; // for the (lengths of) shortest path distance (SPD)
		int smpds2[] = new int[dimension];
		
		int esmpds[] = new int[dimension];
		int esmpds2[] = new int[dimension];
		
		int shorterCounter = 0; 
		int iteration = 0;
		
		int total = Integer.parseInt(args[1]);
		
		BufferedReader br = new BufferedReader(new FileReader(dts.d.dataPath+".linkp"));
		for(int p=0; p<total; p++){// loop over the requested number of random node pairs
			// Each pair consumes and discards one line of the .linkp file, so that file needs at
			// least args[1] lines or readLine returns null and split throws.
			br.readLine().split(",");
			// Node ids are drawn from 0 to nodeNum inclusive.
			int s = (int)(Math.random()*(dts.g.nodeNum+1));
			int t = (int)(Math.random()*(dts.g.nodeNum+1));
			while(s == t){
				s = (int)(Math.random()*(dts.g.nodeNum+1));
				t = (int)(Math.random()*(dts.g.nodeNum+1));
			}
			iteration++;
			System.out.println(""+iteration+":\t"+s+"\t"+t);
				
			ArrayList<Integer> sp = bfs.searchPath(s, t, dts.g.graph);
			mp.SPout(sp);
			// With no path (an empty list) there is no edge to remove, so the pair is skipped.
			if(sp.size() < 2) continue;
			int spd=sp.size()-1;
			// Lengths from 101 up land in bucket 100, so every index stays within 0..100.
			if(spd >= dimension ||spd < 0) spd = dimension-1;
			spds[spd]++;
			
			motif_path smp = new motif_path(dts.g,pset, "",s, t);
			int smpd= smp.SPD;
			if(smpd >= dimension ||smpd < 0) smpd = dimension-1;
			smpds[smpd]++;
			
			int esmpd = emp.motif_path_enhanced(dts.g, pset, "", s, t);
			if(esmpd >= dimension ||esmpd < 0) esmpd = dimension-1;
			esmpds[esmpd]++;
			
			// remove a random edge of the shortest path
			int id = (int)(Math.random()*(sp.size()-1));
			int id1 = sp.get(id);
			int id2 = sp.get(id+1);
			
			// indexOf returns an int, so this is remove-by-index and drops the first matching
			// neighbour entry.
			dts.g.graph[id1].remove(dts.g.graph[id1].indexOf(id2));
			dts.g.graph[id2].remove(dts.g.graph[id2].indexOf(id1));
						
			ArrayList<Integer> sp2 = bfs.searchPath(s, t, dts.g.graph);
			mp.SPout(sp2);
			// If the removal disconnects s and t, the empty path gives -1, which is counted in
			// bucket 100.
			int spd2=sp2.size()-1;
			if(spd2 >= dimension ||spd2 < 0) spd2 = dimension-1;
			spds2[spd2]++;
			
			motif_path smp2 = new motif_path(dts.g,pset, "",s, t);
			int smpd2= smp2.SPD;
			if(smpd2 >= dimension ||smpd2 < 0) smpd2 = dimension-1;
			smpds2[smpd2]++;
			
			int esmpd2 = emp.motif_path_enhanced(dts.g, pset, "", s, t);
			if(esmpd2 >= dimension ||esmpd2 < 0) esmpd2 = dimension-1;
			esmpds2[esmpd2]++;
			
			// Counts pairs whose enhanced motif distance got strictly shorter once the edge was
			// gone.
			if(esmpd2<esmpd){
				shorterCounter++;
				System.out.println("Shorter: "+shorterCounter);
			}
			
			// restore the removed edge
			dts.g.graph[id1].add(id2);
			// The edge is appended at the end of each list, so neighbour order can differ from
			// before, and later BFS runs may return a different path of the same length.
			dts.g.graph[id2].add(id1);

			// readfiles depends on this exact format: three before-after pairs joined by "-",
			// separated by tabs, then " RES".
			System.out.println(""+spd+"-"+spd2+"\t"+smpd+"-"+smpd2+"\t"+esmpd+"-"+esmpd2+" RES");
				
		}
		br.close();
		System.out.println(iteration);
		arrayOut(spds);
		arrayOut(spds2);
		arrayOut(smpds);
		arrayOut(smpds2);
		arrayOut(esmpds);
		arrayOut(esmpds2);
		System.out.println(shorterCounter);
	}
	
	static int readfiles() throws IOException{
		FileOps fo = new FileOps();
		ArrayList<String> as = fo.getFiles("C:\\Users\\analyst\\Downloads\\hin\\hin-mtr");
		int count = 0;
		int dimension = 101;
		int spds[] = new int[dimension]; // for the (lengths of) shortest path distance (SPD)
		int smpds[] = new int[dimension];
		int spds2[] = new int[dimension]; // for the (lengths of) shortest path distance (SPD)
		int smpds2[] = new int[dimension];
		int esmpds[] = new int[dimension];
		int esmpds2[] = new int[dimension];
		int shorterCounter = 0;
		for(int f=0; f<as.size(); f++){
			BufferedReader br = fo.BRead(as.get(f));
			String line = br.readLine();
			// Reading a file stops at its first empty line as well as at end of file.
			while(line !=null && !line.equals("")){
				if(!line.contains("RES")){
					line=br.readLine();
					continue;
				}
				// For "3-5\t2-2\t2-3 RES", the text before the space splits on tabs into three
				// pairs, giving spd 3, spd2 5 and esmpd 2, esmpd2 3.
				String tem[] = line.split(" ")[0].split("\t");
				String tem1[] = tem[0].split("-");
				String tem2[] = tem[1].split("-");
				String tem3[] = tem[2].split("-");
				int spd = Integer.parseInt(tem1[0]);
				int spd2=Integer.parseInt(tem1[1]);
				
				int smpd = Integer.parseInt(tem2[0]);
				int smpd2= Integer.parseInt(tem2[1]);
				
				int esmpd = Integer.parseInt(tem3[0]);
				int esmpd2 = Integer.parseInt(tem3[1]);
				
				// The stored values were already clamped to 0..100 when written, so they index
				// these arrays directly.
				spds[spd]++;
				spds2[spd2]++;
				
				smpds[smpd]++;
				smpds2[smpd2]++;
				
				esmpds[esmpd]++;
				esmpds2[esmpd2]++;
				
				if(esmpd2<esmpd){
					shorterCounter++;
				}
				
				count ++;
				
				line = br.readLine();
			}
			br.close();
		}
				
			System.out.println(count);
			arrayOut(spds);
			arrayOut(spds2);
			arrayOut(smpds);
			arrayOut(smpds2);
			arrayOut(esmpds);
			arrayOut(esmpds2);
			System.out.println(shorterCounter);
					
		return 1;
	}
	
	/**
	 * Runs a BFS search and returns false whatever that search finds.
	 */
	private static boolean dist(int s, int t, ArrayList<Integer>[] graph){
		BFS bfs = new BFS();
		bfs.search(s, t, graph);
		return false;	
	}
	
	static void arrayOut(int sp[]){
		for(int i=0; i<sp.length; i++){
			System.out.print(sp[i]+" ");
		}
		System.out.println();
	}
	
	static Dataset init(String mainDir) throws IOException{
		String seperator = ",";
		// A split of 1 keeps all columns; start and end nodes come from columns 1 and 2.
		int split = 1; //read all columns
		int ColumnNo = 0; //no. of column in edge file
		int startColumn = 1;
		int endColumn = 2;
		
		graphReady g = new graphReady(); //construct the graph
		boolean reordering = false;
		
		g.readGraph(mainDir, seperator, ColumnNo, startColumn, endColumn, split, reordering);
		
		Dataset d = new Dataset(mainDir, seperator, split);
		d.g = g; //attach graph to dataset
		// This Datasets wrapper is only local; callers get just the Dataset, whose g field holds
		// the graph.
		Datasets dts = new Datasets();
		dts.d = d;
		dts.g = g;
		return d;
		
	}
}
