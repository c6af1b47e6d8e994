/*
 * Builds edge lists from a dataset's graph, where a triangle edge is one whose two endpoints share
 * a neighbour, and each edge is written as an "i,j" line with i<j. main runs the plain triangle
 * list and then the enhanced one, which adds non-triangle edges whose endpoints fall in different
 * groups read from a "_m5.mcom" file. MotifGraphSmall collects edges in the shared matrix adj,
 * which triangle also fills as a side effect. MotifGraphBig and MotifGraphBigEnhanced write each
 * edge as soon as triangle_big accepts it. Node loops start at 1, so slot 0 of the adjacency lists
 * is skipped.
 */
package archive;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import tool.FileOps;

public class Motif_graph {
	
	/**
	 * Symmetric edge marks for MotifGraphSmall; null until that method sizes it to the node count,
	 * and triangle writes into it, so triangle must not run first.
	 */
	static boolean[][] adj=null;
	/**
	 * Both runs load the same dataset id into separate output files; the second repeats the
	 * triangle pass before adding its extra edges.
	 */
	public static void main(String[] args) throws IOException{
		int datasetId=34;
		String writeDir = "C:\\Users\\user\\Downloads\\"+datasetId+"-mam";
		String mainDir = "C:/Users/user/Google \u4e91\u7aef\u786c\u76d8\uff08user@mail.example\uff09/DESK/documents/researchWorks/motif-path/motif-data/";
		MotifGraphBig(mainDir,datasetId,writeDir);
		writeDir = "C:\\Users\\user\\Downloads\\"+datasetId+"-ehan";
		MotifGraphBigEnhanced(mainDir,datasetId,writeDir);
	}
	
	public static void MotifGraphSmall(String dataDir) throws IOException{
		tool.Datasets dts = new tool.Datasets(dataDir,true);//dataset
		int datasetId=42;
		dts.Initialize(datasetId);
		
		BufferedWriter out = new BufferedWriter(new FileWriter("C:\\Users\\user\\Downloads\\"+datasetId+"-unweighted-mam"));
		// Allocated before the loop because triangle marks side edges here while the loop runs.
		adj = new boolean[dts.g.graph.length][dts.g.graph.length];
		
		for(int i=1;i<dts.g.graph.length;i++){
			for(int j=0;j<dts.g.graph[i].size();j++){
				int nei = dts.g.graph[i].get(j); //ith node's neighbours
				// Skips edges already marked, for instance by triangle as a side edge of an
				// earlier triangle.
				if(nei>i && !adj[i][nei]){
					if(triangle(i,nei,dts.g.graph[i],dts.g.graph[nei])){
						adj[i][nei]=true; adj[nei][i]=true;
					}
				}
			}
			
			/*store*/
			for(int j=i+1;j<dts.g.graph.length;j++){
				if(adj[i][j]){ out.write(i+","+j+"\n");}
			}
		}
		out.flush();
		out.close();
	}
	
	static void MotifGraphBig(String dataDir,int datasetId,String writeDir) throws IOException{
		tool.Datasets dts = new tool.Datasets(dataDir,true);//dataset
		dts.Initialize(datasetId);
		
		BufferedWriter out = new BufferedWriter(new FileWriter(writeDir));
		
		for(int i=1;i<dts.g.graph.length;i++){
			// Prints progress about every 1% of nodes, e.g. 5000 nodes give a step of 50, so i=150
			// prints "3->"; the guard keeps the step from being zero under 100 nodes.
			if(dts.g.nodeNum>=100 && i%(dts.g.nodeNum/100)==0) System.out.print(i/(dts.g.nodeNum/100)+"->");
			for(int j=0;j<dts.g.graph[i].size();j++){
				int nei = dts.g.graph[i].get(j); //ith node's neighbours
				// Taking only nei>i writes each undirected edge once.
				if(nei>i){
					if(triangle_big(i,nei,dts.g.graph[i],dts.g.graph[nei])){
						out.write(i+","+nei+"\n");
					}
				}
			}
		}
	
		out.flush();
		out.close();
	}
	
	static void MotifGraphBigEnhanced(String dataDir,int datasetId,String writeDir) throws IOException{
		tool.Datasets dts = new tool.Datasets(dataDir,true);//dataset
		dts.Initialize(datasetId);
		
		BufferedWriter out = new BufferedWriter(new FileWriter(writeDir));
		
		for(int i=1;i<dts.g.graph.length;i++){
			if(dts.g.nodeNum>=100 && i%(dts.g.nodeNum/100)==0) System.out.print(i/(dts.g.nodeNum/100)+"->");
			for(int j=0;j<dts.g.graph[i].size();j++){
				int nei = dts.g.graph[i].get(j); //ith node's neighbours
				if(nei>i){
					if(triangle_big(i,nei,dts.g.graph[i],dts.g.graph[nei])){
						out.write(i+","+nei+"\n");
					}
				}
			}
		}
		
		
		FileOps fo = new FileOps();
		BufferedReader reader = fo.BRead(dts.d.dataPath+"_m5.mcom");
		// Only the first line is read: the text after its first ':' is a comma list holding one
		// group value per node, in node order.
		String[] tem = reader.readLine().split(":")[1].split(",");
		reader.close();
		// Shifted by one so comp is indexed by node id, like the graph.
		int[] comp = new int[tem.length+1];
		for(int i=0;i<tem.length;i++){
			comp[i+1] = Integer.parseInt(tem[i]);
		}
		
		// A size mismatch is only printed; the second pass still runs.
		if(comp.length!=dts.g.graph.length) {
			System.out.println(comp.length+" "+dts.g.graph.length);
		}
		
		for(int i=1;i<dts.g.graph.length;i++){
			for(int j=0;j<dts.g.graph[i].size();j++){
				int nei = dts.g.graph[i].get(j); //ith node's neighbours
				// nei>=i also keeps self-loops. An edge on a triangle was written by the first pass.
				if(nei>=i){
					// Only cross-group edges are added here, so non-triangle edges inside one
					// group are dropped.
					if(comp[i]!=comp[nei] && !triangle_big(i,nei,dts.g.graph[i],dts.g.graph[nei]))
						out.write(i+","+nei+"\n");
				}
			}
		}
	
		out.flush();
		out.close();
	}
	
	
	/**
	 * Returns true when the two adjacency lists share a node, scanning ineis with a linear
	 * contains on jneis. On the first shared node it also marks the triangle's other two edges in
	 * adj, so MotifGraphSmall skips them later. Null or empty lists give false.
	 */
	private static boolean triangle(int i, int j, ArrayList<Integer> ineis, ArrayList<Integer> jneis) {
		if(ineis==null||jneis==null||ineis.size()==0||jneis.size()==0) return false;
		for(int k = 0;k<ineis.size();k++){
			int nei = ineis.get(k);
			if(jneis.contains(nei)){
				if(!adj[i][nei]){adj[i][nei]=true; adj[nei][i]=true;}
				if(!adj[j][nei]){adj[j][nei]=true; adj[nei][j]=true;}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same common-neighbour test as triangle but without touching adj, so it needs no matrix; the
	 * cost grows with the product of the two degrees.
	 */
	private static boolean triangle_big(int i, int j, ArrayList<Integer> ineis, ArrayList<Integer> jneis) {
		if(ineis==null||jneis==null||ineis.size()==0||jneis.size()==0) return false;
		for(int k = 0;k<ineis.size();k++){
			int nei = ineis.get(k);
			if(jneis.contains(nei)){
				return true;
			}
		}
		return false;
	}

}
