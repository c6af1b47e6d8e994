/*
 * Enumerates motif instances with networkGen and writes each one as a numbered tab-separated line
 * of id, node list and type to a caller's writer, which each run flushes and closes.
 * Motif_graph_gen2 spreads out from node s: instances found at a node are queued, and their
 * unvisited nodes are searched next, until the queue empties or networkGen raises FindTSig or
 * overflowSig. The five- and six-argument constructors instead visit nodes in order of BFS hop
 * count from s, the latter first excluding nodes beyond hops. These record finished nodes in
 * motif_sig, which later motifInstances calls receive, and they rewrite pset in place as 31 minus
 * each entry, undoing that when printing types. The private helpers merge node lists, test whether
 * two node sets touch through the lists in nm, and write motif-pair lines through bs.
 */
package archive;

import algo.networkGen;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import tool.BFS;
import tool.motif;

public class Motif_graph_gen {
	
	/**
	 * Writers indexed by level minus one; mAddNode writes up to bs[3], so four must be set before
	 * it runs.
	 */
	public BufferedWriter[] bs;
	
	public Motif_graph_gen(tool.Datasets dts,int[] pset, String linkType) {
		int n = dts.g.nodeNum;
		networkGen netGen = new networkGen(dts.g);
		boolean[] motif_sig = new boolean[dts.g.nodeNum+1];
		ArrayList<ArrayList<Integer>> sols; 
		
		int[] pset1 = new int[pset.length];
		for(int i =0 ;i<pset.length;i++){
			pset1[i] = 31-pset[i];
		}
	}
	
	public void Motif_graph_gen2(tool.Datasets dts,int[] pset,int s,String link_type, BufferedWriter b2) throws IOException{
		int n = dts.g.nodeNum;
		networkGen netGen = new networkGen(dts.g);
		boolean[] motif_sig = new boolean[dts.g.nodeNum+1];
		ArrayList<ArrayList<Integer>> sols; 
		
		for(int i =0; i<pset.length;i++){
			// Changes the caller's array, e.g. 5 becomes 26, and the written type 31-26 gives 5
			// back; passing the same array twice restores the originals before the search.
			pset[i] = 31-pset[i];
		}
		
		// link_type must hold two comma-separated integers, e.g. "2,3" gives delta 2 and noe 3;
		// otherwise parsing throws.
		String[] link = link_type.split(",");
		int delta = Integer.parseInt(link[0]);
		int noe = Integer.parseInt(link[1]);
		System.out.println();
		
		sols = netGen.motifInstances(pset,s,motif_sig,Integer.MAX_VALUE);
		/*enque*/
		Queue<motif>  q = new LinkedList<motif>();
		// Holds each queued motif's type in step with q; every add to q is paired with one here.
		Queue<Integer>  q2 = new LinkedList<Integer>();
		int counter=1;
		int marked = 0;
		for(int i=0;i<sols.size();i++){
			ArrayList<Integer> cans = sols.get(i);
			motif nm = new motif(cans,netGen.solMotifTypes.get(i));
			nm.id = counter; counter++;
			b2.write(nm.id+"\t"+nm.nodes.toString()+"\t"+(31-netGen.solMotifTypes.get(i))+"\n");
			q.add(nm); q2.add(netGen.solMotifTypes.get(i));
		}
		// s is marked only after its instances are queued, so the BFS below does not search it
		// again.
		motif_sig[s]=true; marked++;
		
		/*BFS*/
		while(!q.isEmpty()){
			motif cr = q.poll();
			int crt = q2.poll();
			for(int ii = 0;ii<cr.nodes.size();ii++){
				int nei0 = cr.nodes.get(ii);
				// Each node is searched at most once, and it is marked right after its search.
				if(!motif_sig[nei0]){
					System.out.println(marked+", now for node : "+nei0);
					sols = netGen.motifInstances(pset,nei0,cr.nodes,delta,noe,motif_sig,Integer.MAX_VALUE);
					/*enque*/
					for(int i=0;i<sols.size();i++){
						ArrayList<Integer> cans = sols.get(i);
						motif m1 = new motif(cans,netGen.solMotifTypes.get(i));
						m1.id = counter; counter++;
						b2.write(m1.id+"\t"+m1.nodes.toString()+"\t"+(31-netGen.solMotifTypes.get(i))+"\n");
						// Links each motif to the one it was reached from, forming a chain back to
						// an instance found at s.
						m1.last = cr;
						q.add(m1); q2.add(netGen.solMotifTypes.get(i));
					}
					// Checked after this node's instances are written, so they stay in the output;
					// the early return also closes b2.
					if(netGen.FindTSig||netGen.overflowSig){
						if(netGen.FindTSig) System.out.println("Motif-path found with length = 0");
						if(netGen.overflowSig) System.out.println("Motif-path overflow");
						b2.flush(); b2.close();
						return ;
					}

					motif_sig[nei0]=true; marked++;
				}
			}
		}
		
		b2.flush();
		b2.close();
		
	}

	public Motif_graph_gen(tool.Datasets dts,int[] pset, int s, String link_type, BufferedWriter b2) throws IOException {
		int n = dts.g.nodeNum;
		networkGen netGen = new networkGen(dts.g);
		boolean[] motif_sig = new boolean[dts.g.nodeNum+1];
		ArrayList<ArrayList<Integer>> sols; 
		
		for(int i =0; i<pset.length;i++){
			pset[i] = 31-pset[i];
		}
		
		String[] link = link_type.split(",");
		int delta = Integer.parseInt(link[0]);
		int noe = Integer.parseInt(link[1]);
		
		BFS bfs = new BFS();
		bfs.search(s,Integer.MAX_VALUE,dts.g.graph);
		int[] arr = new int[bfs.jump.length];
		for(int i=1;i<bfs.jump.length;i++){arr[i]=i;}
		// Exchange sort of jump from index 1 that swaps arr alongside, so arr lists node ids by
		// rising jump, e.g. jump {2,0,1} for nodes 1..3 gives arr {2,3,1}. It overwrites jump,
		// which is no longer indexed by node afterwards.
		for(int i=1;i<bfs.jump.length-1;i++){
			for(int j=i+1;j<bfs.jump.length;j++){
				if(bfs.jump[i]>bfs.jump[j]){
					int tem = bfs.jump[i]; bfs.jump[i]=bfs.jump[j]; bfs.jump[j]=tem;
					tem = arr[i]; arr[i]=arr[j]; arr[j]=tem;
				}
			}	
		}
				
		int counter=1;
		// Reads arr[n], so jump must cover node ids 1..n.
		for(int i=1;i<=n;i++){
			int cn = arr[i];
			System.out.println("Now for "+i+"-th node : "+cn+"");
			sols = netGen.motifInstances(pset,cn,motif_sig,Integer.MAX_VALUE);
			for(int j=0;j<sols.size();j++){
				ArrayList<Integer> cans = sols.get(j);
				b2.write(counter+"\t"+output(cans)+"\t"+(31-netGen.solMotifTypes.get(j))+"\n");
				counter++;
			}
			// Marked only after its instances are written, so only later calls receive cn as
			// finished.
			motif_sig[cn]=true;
		}
		
		b2.flush();
		b2.close();
	}
	
	public Motif_graph_gen(tool.Datasets dts,int[] pset, int s, String link_type, BufferedWriter b2, int hops) throws IOException {
		int n = dts.g.nodeNum;
		networkGen netGen = new networkGen(dts.g);
		boolean[] motif_sig = new boolean[dts.g.nodeNum+1];
		ArrayList<ArrayList<Integer>> sols; 
		
		for(int i =0; i<pset.length;i++){
			pset[i] = 31-pset[i];
		}
		
		String[] link = link_type.split(",");
		int delta = Integer.parseInt(link[0]);
		int noe = Integer.parseInt(link[1]);
		
		BFS bfs = new BFS();
		bfs.search(s,Integer.MAX_VALUE,dts.g.graph);
		// Runs before the sort below while jump is still indexed by node; nodes farther than hops
		// are marked finished up front.
		for(int i=1;i<=n;i++){
			if(bfs.jump[i]>hops){
				motif_sig[i] = true;
			}
		}
		
		int[] arr = new int[bfs.jump.length];
		for(int i=1;i<bfs.jump.length;i++){arr[i]=i;}
		for(int i=1;i<bfs.jump.length-1;i++){
			for(int j=i+1;j<bfs.jump.length;j++){
				if(bfs.jump[i]>bfs.jump[j]){
					int tem = bfs.jump[i]; bfs.jump[i]=bfs.jump[j]; bfs.jump[j]=tem;
					tem = arr[i]; arr[i]=arr[j]; arr[j]=tem;
				}
			}	
		}
				
		int counter=1;
		for(int i=1;i<=n;i++){
			int cn = arr[i];
			// Prints progress every n/10 nodes, from 10 nodes on.
			if(n>=10 && i%(n/10)==0) System.out.print(i*10/n+"->");
			sols = netGen.motifInstances(pset,cn,motif_sig,Integer.MAX_VALUE);
			for(int j=0;j<sols.size();j++){
				ArrayList<Integer> cans = sols.get(j);
				b2.write(counter+"\t"+output(cans)+"\t"+(31-netGen.solMotifTypes.get(j))+"\n");
				counter++;
			}
			motif_sig[cn]=true;
		}
		
		b2.flush();
		b2.close();
	}

	private String output(ArrayList<Integer> cans) {
		// Puts a comma after each id, e.g. [4,7,9] gives "4,7,9,"; an empty list gives "".
		String s="";
		for(int i=0;i<cans.size();i++){
			s+=cans.get(i)+","; 
		}
		return s;
	}

	/**
	 * Appends to fms every node of ms not already there, keeping first-seen order; the contains
	 * checks make this quadratic in list size.
	 */
	private void mstadd(ArrayList<Integer> fms, ArrayList<ArrayList<Integer>> ms) {
		for(int i =0;i<ms.size();i++){
			ArrayList<Integer> cms = ms.get(i);
			
			for(int j=0;j<cms.size();j++){
				if(!fms.contains(cms.get(j))) fms.add(cms.get(j));
			}
		}
	}
	
	/**
	 * Returns true as soon as some pair of nodes, one from each list, has either node listed in
	 * the other's nm entry; empty lists give false.
	 */
	private boolean isLink(ArrayList<Integer> fms,int fmsid,ArrayList<Integer> fmt,int fmtid,ArrayList<Integer>[] nm) {
		for(int i=0;i<fms.size();i++){
			int cs = fms.get(i);
			for(int j=0;j<fmt.size();j++){
				int ct = fmt.get(j);
				if(nm[cs].contains(ct)||nm[ct].contains(cs)) return true;
			}
		}
		return false;
	}
	
	/**
	 * For each node of fms, pairs fmsid with every motif id already in that node's nm list and
	 * writes both directions to each writer for levels cl through 4, e.g. cl=2 writes to bs[1],
	 * bs[2] and bs[3], while cl above 4 writes nothing. fmsid is appended only after the node's
	 * list is scanned, so it is not paired with itself there. A motif sharing several nodes with
	 * fms is written once per shared node.
	 */
	private void mAddNode(ArrayList<Integer> fms,int fmsid,ArrayList<Integer>[] nm, int cl) throws IOException {
		for(int j=0;j<fms.size();j++){
			int nodeid = fms.get(j);
			for(int i=0;i<nm[nodeid].size();i++){
				int motifid = nm[nodeid].get(i);
				for(int l=cl;l<=4;l++){
					bs[l-1].write(motifid+" "+fmsid+"\n");
					bs[l-1].write(fmsid+" "+motifid+"\n");
				}
			}
			
			nm[nodeid].add(fmsid);
		}
		
	}

}
