/*
 * Runs experiments on motif-based shortest paths over graphs loaded through tool.Datasets, picked
 * by a task number on the command line. main parses the task, the dataset id, a query count, motif
 * ids, a link setting and an enhanced-mode flag, loads the dataset, may build an
 * enhanced_motif_path with injected edges, then hands off to one task helper. The helpers run
 * motif_path, HBSMP, enhanced_motif_path or BFS from sampled nodes and report times, path lengths,
 * reachability, k-NN precision and recall against Ground_truth clusters, components or centrality
 * rankings, on stdout or in files. The Bidirectional variants pass their path length back through
 * the static SMPD_ST, so callers read it right after each call. The generateTask*Queries methods
 * only print shell command lines for batch runs.
 */
package archive;

import algo.HBSMP;
import algo.enhanced_motif_path;
import algo.motif_path;

import graph_clustering.Ground_truth;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import tool.BFS;
import tool.Dataset;
import tool.graphReady;
import tool.motif;

public class Main {
    /**
     * Entry point; args[0] selects the task, args[1] the dataset.
     * **/
    public static void main(String[] args) throws IOException{
        // mode is fixed at 1, so mainDir is "./" and args come from the command line. Mode 0 swaps
        // in a built-in argument set, and any mode above 1 returns before a dataset is loaded.
        int mode = 1;
        String mainDir = "";
        if(mode == 0){
            args = new String[10];
            args[0] = "10";
            args[1] = "236";
            args[2] = "100";
            args[3] = "5";
            args[4] = "1,1";
            args[5] = "1";
            args[6] = "0";
            mainDir = "C:/Users/user/Google 云端硬盘（user@mail.example）/DESK/documents/researchWorks/motif-path/motif-data/data/social/";
        }
        if (mode == 1){
            mainDir = "./";
        }
        if(mode>1){
            return;
        }
        // args[0] picks the task and args[1] the dataset id. Past the higher-order check, args[2]
        // to args[5] are always parsed, so those runs need at least six arguments. args[6] is read
        // only when args[5] is "0".
        int sig = Integer.parseInt(args[0]);
        int d = Integer.parseInt(args[1]);
        tool.Datasets dts = new tool.Datasets(mainDir, true);
        dts.Initialize(d);
        // Higher-order datasets only print an approximate diameter and stop here, whatever task
        // was asked for.
        if(dts.d.ifHigherOrder){
            System.out.println(dts.g.diameterAprox());
            return;
        }
        int queryNum = Integer.parseInt(args[2]);
        // args[3] is a comma-separated list of motif ids, so "5,22" gives pset {5, 22}. A
        // non-integer entry throws NumberFormatException.
        String[] spset = args[3].split(",");
        int[] pset = new int[spset.length];
        for(int i = 0; i < pset.length; i ++){
            pset[i] = Integer.parseInt(spset[i]);
        }
        // args[4] stays a string of the form "delta,noe", such as "1,1". The link-aware searches
        // take it as given, and knnAllP splits it into two integers for its file names.
        String noe = args[4];
        boolean ifEnhanced = false;
        enhanced_motif_path emp = null;
        // Only args[5] equal to "0" creates emp. Any other value leaves it null, and the tasks
        // that use it directly (11 and 12) then need "0". args[6] "1" loads injected edges through
        // readInjectedEdgesEdmot. Any other value loads them through readInjectedEdges for the
        // first motif.
        if(args[5].equals("0")){
            ifEnhanced = true;
            emp = new enhanced_motif_path();
            if(args[6].equals("1")){
                emp.readInjectedEdgesEdmot(dts);
            }
            else{
                emp.readInjectedEdges(dts, pset[0]);
            }
        }

        if(sig == 0){
            // M-Path for single source;
            int p = Integer.parseInt(args[3]);
            int[] res = new int[dts.g.nodeNum + 1];
            // For each source 1..nodeNum it prints one row of motif-path distances to nodes
            // 1..nodeNum, which is a full distance matrix, one search per row.
            for(int s = 1; s <= dts.g.nodeNum; s ++){
                 res = single_source(s, p, dts.g);
                for(int j = 1; j < res.length; j ++){
                    System.out.print(res[j] + " ");
                }
                System.out.println();
            }
        }
        if(sig == 1){
            ppi_node_get(mainDir, dts.g, dts.d, d);
        }
        if(sig == 3){ // task 3, k-NN accuracy against two ground truths
            knnAllP(mainDir, dts.g, dts.d, spset, queryNum, noe, emp);
        }
        if(sig == 4){ // task 4, motiflink,
            // Task 4 uses only the first motif id in the list.
            int pid = pset[0];
            F1_multi_link(mainDir, dts.g, dts.d, d, pid);
        }
        if(sig == 5){ // time, SMPD and reachability per motif
            runonce(dts.d, dts.g, spset, queryNum, noe);
        }
        if(sig == 6){
            // efficiency of HBSMP against motif_path
            for(int i = 0; i < pset.length; i ++){
                // Task 6 draws queryNum random pairs for each motif and compares the average HBSMP
                // time with the average motif_path time, in milliseconds.
                int p = pset[i];
                long t1 = 0;
                long t2 = 0;
                for(int j = 0; j < queryNum; j ++){
                    int s = 0;
                    int t = 0;
                    // (int)(random * nodeNum) + 1 already lies in 1..nodeNum, so in practice the
                    // loop redraws only while s equals t.
                    while(s == t || s == 0 || t == 0){
                        s = (int)(Math.random()*dts.g.nodeNum) + 1;
                        t = (int)(Math.random()*dts.g.nodeNum) + 1;
                    }
                    // Both ids are non-zero and distinct here, so BiEfficiency returns its two
                    // timings and not null.
                    long[] time = BiEfficiency(p, dts.g, dts.d, s, t, noe);
                    t1 += time[0];
                    t2 += time[1];
                }
                // Average time per query for each method. queryNum 0 gives 0/0, which is NaN in
                // double.
                double t1f = (double)t1/queryNum;
                double t2f = (double)t2/queryNum;
                System.out.println("d" + d + "\t" + "p" + p + "\t" + t1f + "\t" + t2f);
            }
        }
        if(sig == 7){
            // compare the BFS distance with the HBSMP distance.
            checkBiCorrectness(dts);
        }
        if(sig == 8){
            time_pnum(dts.d, dts.g, spset, queryNum);
        }
        if(sig == 9){
            // Task 9 uses motif ids 1..30 and runs them on four synthetic datasets, timing one
            // Motif_graph_gen construction from a random start node on each.
            int psets[] = new int[30];
            for(int i = 1; i <= 30; i ++) psets[i - 1] = i;
            int [] syn_dset = {29,30,31,32};
            for(int i = 0; i < syn_dset.length; i ++){
                // Each Initialize reloads dts, so dts.g and dts.d refer to the current synthetic
                // dataset from here on.
                dts.Initialize(syn_dset[i]);
                // The start node lies in 1..graph.length-1, which skips index 0.
                int s2 = (int)(Math.random() * (dts.g.graph.length - 1) + 1);
                long t1 = System.currentTimeMillis();
                Motif_graph_gen emp2 = new Motif_graph_gen(dts, psets, s2, "1,1", new BufferedWriter(new FileWriter(mainDir + "tem")), 4);
                long t2 = System.currentTimeMillis();
                System.out.println("\ttime: " + ((double)t2 - t1)/1000.);
            }
        }
        if(sig == 10){
            // Datasets with id 60 to 69 go to centrality, which reads an h-index node file. All
            // others go to motif_components. For example, id 65 goes to centrality and id 70 to
            // motif_components.
            if(dts.d.id >= 70 || dts.d.id < 60)
                motif_components(dts, pset);
            else
                centrality(dts, pset, emp);
        }
        if(sig == 11){
            // Task 11 runs the enhanced search from node 1 with Integer.MAX_VALUE as target, as
            // the other single-source calls do. It then counts the nodes from index 1 whose
            // touched entry stays null.
            emp.motif_path_enhanced(dts.g, pset , noe, 1, Integer.MAX_VALUE);
            int counter = 0;
            for(int i = 1; i < emp.touched.length; i ++){
                if(emp.touched[i] == null)
                    counter ++;
            }
            System.out.println(counter + " nodes untouched after injecting edges.");
        }
        if(sig == 12){
            int maxint = Integer.MAX_VALUE;
            int max = 0;
            int maxID = 0;
            int initID = 1;
            // Task 12 repeats a farthest-node sweep nodeNum times. Each pass searches from initID,
            // and the next pass restarts from the farthest finite node found. max and maxID carry
            // over between passes, so the printed diameter never drops. If a pass finds nothing
            // farther, maxID stays put and the next pass repeats the same source.
            for(int j = 1; j <= dts.g.nodeNum; j ++){
                emp.motif_path_enhanced(dts.g, pset , noe, initID, Integer.MAX_VALUE);
                for(int i = 1; i < emp.jump.length; i ++){

                    // Distances equal to Integer.MAX_VALUE mark unreachable nodes and are left out
                    // of the maximum.
                    if(emp.jump[i] != maxint && max < emp.jump[i]){
                        max = emp.jump[i];
                        maxID = i;
                    }
                }
                System.out.println("First pass: diameter " + max + " - from " + initID + " to " + maxID);
                initID = maxID;
            }
        }
        // Task 13 runs 500 random pairs and compares HBSMP, the enhanced motif path and plain BFS
        // on reachability, average length and average time.
        if(sig == 13){
            int max = Integer.MAX_VALUE;
            double reachability = 0;
            double aveEMP = 0;
            double aveSP = 0;
            long mpt = 0;
            long empt = 0;
            long spt = 0;
            for(int i = 0; i < 500; i ++){
                int s = -1;
                int t = -1;
                // The draws cover 0..nodeNum, and the loop rejects 0 and equal pairs.
                while(s == t || s < 1 || t < 1){
                    s = (int)(Math.random()*(dts.g.nodeNum+1));
                    t = (int)(Math.random()*(dts.g.nodeNum+1));
                }
                long t1 = System.currentTimeMillis();
                HBSMP mpf = new HBSMP(dts.g, pset, "", s, t);
                long t2 = System.currentTimeMillis() - t1;
                mpt += t2;
                // A pair counts as reachable only when the HBSMP length is strictly between 0 and
                // Integer.MAX_VALUE.
                if(mpf.SPD < max && mpf.SPD > 0)
                    reachability ++;
                t1 = System.currentTimeMillis();
                emp.motif_path_enhanced(dts.g, pset, "1,1", s, t);
                t2 = System.currentTimeMillis() - t1;
                empt += t2;
                // The raw enhanced SPD value is added as it is, with no filter on reachability.
                aveEMP += emp.SPD;
                t1 = System.currentTimeMillis();
                aveSP += new BFS().search(s, t, dts.g.graph);
                t2 = System.currentTimeMillis() - t1;
                spt += t2;
                DecimalFormat df = new DecimalFormat("0.0000");
                // Every figure is a running average over the i+1 queries so far. Times are
                // milliseconds printed with four decimals.
                System.out.println(i + 1 + "-th\t" + "From " + s + "to " + t + ":\t" + "reach-" + reachability/(i + 1) + "\t" + "aveEMP-" + aveEMP/(i + 1) + "\t" + "aveSPD-" + aveSP/(i + 1) + "\t" + "timeMP-" + df.format((double)mpt/(i + 1)) + "\t" + "timeEMP-" + df.format((double)empt/(i + 1)) + "\t" + "timeSP-" + df.format((double)spt/(i + 1)));
            }
        }
        System.out.println("Done for task " + sig);
    }

    /**
     * compute components and their diameters on motif-paths
     * **/
    static void motif_components(tool.Datasets dts, int[] pset) throws IOException {
        // components maps nodes 1..nodeNum to a component id starting at 1. A value of 0 means not
        // yet assigned.
        int[] components = new int[dts.g.nodeNum + 1];
        // One entry is added for each new root, so the list index i holds the diameter of
        // component i+1.
        ArrayList<Integer> diameters = new ArrayList<>(); // for each component;
        int cComponentID = 0;
        int max = Integer.MAX_VALUE;
        int[] jump = null;
        for(int i = 1; i <= dts.g.nodeNum; i ++){
            // Marks print from 100 nodes on, since nodeNum/100 is the divisor. With 2500 nodes a
            // mark such as "1->" prints every 25 nodes.
            if(dts.g.nodeNum >= 100 && i % (dts.g.nodeNum/100) == 0){
                System.out.print((i/(dts.g.nodeNum/100)) + "->");
            }
            // A node already labelled by an earlier root is not used as a search root again.
            if(components[i] > 0)
                continue;
            if(components[i] == 0){
                cComponentID ++;
                components[i] = cComponentID;
            }
            // Ordinary datasets use motif-path distances from i. Higher-order datasets use plain
            // BFS hop counts.
            if (!dts.d.ifHigherOrder) {
                motif_path mpf = new motif_path(dts.g, pset, "", i);
                jump = mpf.jump;
            }
            else{
                BFS bfs = new BFS();
                bfs.search(i, Integer.MAX_VALUE,dts.g.graph);
                jump = bfs.jump;
            }
            int diameter = 0;
            // diameter ends up as the largest finite distance from root i, which is its
            // eccentricity and not an all-pairs diameter.
            for(int j = 1; j <= dts.g.nodeNum; j ++){
                if(i == j)
                    continue;
                int smpd_ij = jump[j];
                // Negative values and Integer.MAX_VALUE mean that j is not reached from i.
                if(smpd_ij >= 0 && smpd_ij < max){
                    if(smpd_ij > diameter)
                        diameter = smpd_ij;
                    // Only unlabelled nodes take the root's id, so the first root that reaches a
                    // node keeps it. For example, if root 1 reaches nodes 3 and 5, both get 1, and
                    // an unreached node 2 later starts component 2.
                    if(components[j] == 0)
                        components[j] = components[i];
                }
            }
            diameters.add(diameter);
        }
        // Writes to "<dataPath>-<first motif>.betclo". The first line holds the component count
        // and the labels, and the second holds the diameters.
        BufferedWriter b = new BufferedWriter(new FileWriter(dts.d.dataPath + "-" + pset[0] + ".betclo"));
        b.write("Number of Components: " + cComponentID + "\t");
        for(int i = 1; i <= dts.g.nodeNum; i ++)
            b.write(components[i] + ",");
        b.write("\n");
        b.write("Diameters:\t");
        for(int i = 0; i < diameters.size(); i ++){
            b.write(diameters.get(i) + ",");
        }
        b.flush();
        b.close();
    }

    /**
     * compute the betweenness, closeness, graph centrality and H-index rankings
     * **/

    private static void centrality(tool.Datasets dts, int[] pset, enhanced_motif_path emp) throws IOException {
        // Each score array has a matching ID array. Later both are sorted in step, so position r
        // gives the score of rank r and the node that has it.
        int[] components = new int[dts.g.nodeNum + 1];
        int cComponentID = 0;
        int[] betweenness = new int[dts.g.nodeNum + 1];
        int[] betweennessID = new int[dts.g.nodeNum + 1];
        int[] stress = new int[dts.g.nodeNum + 1];
        int[] stressID = new int[dts.g.nodeNum + 1];
        double[] closeness = new double[dts.g.nodeNum + 1];
        int[] closenessID = new int[dts.g.nodeNum + 1];
        double[] graphCentrality = new double[dts.g.nodeNum + 1];
        int[] graphCentralityID = new int[dts.g.nodeNum + 1];
        int max = Integer.MAX_VALUE;
        // the node file holds the h-index in its third column
        BufferedReader reader = new BufferedReader(new FileReader(dts.d.dataPath.replace("edges","nodes")));
        int[] hIndex = new int[dts.g.nodeNum + 1];
        int[] hIndexID = new int[dts.g.nodeNum + 1];
        // diameter is the largest finite distance over all sources, across the whole graph.
        int diameter = 0;
        for(int i = 1; i <= dts.g.nodeNum; i ++){
            // Only datasets 60 to 69 read one node-file line per node, in node order. Elsewhere
            // hIndex stays 0.
            if(dts.d.id >= 60 && dts.d.id < 70)
                hIndex[i] = Integer.parseInt(reader.readLine().split(" ")[2]);
            hIndexID[i] = i;
            betweennessID[i] = i;
            closenessID[i] = i;
            graphCentralityID[i] = i;
            stressID[i] = i;
            if(dts.g.nodeNum >= 100 && i % (dts.g.nodeNum/100) == 0){
                System.out.print((i/(dts.g.nodeNum/100)) + "->");
            }
            if(components[i] == 0){
                cComponentID ++;
                components[i] = cComponentID;
            }
            motif[] touched = null;
            int[] jump = null;
            // With no enhanced instance, plain motif_path runs from i. Otherwise the enhanced
            // search runs with injected edges and Integer.MAX_VALUE as target.
            if(emp == null) {
                motif_path mpf = new motif_path(dts.g, pset, "", i);
                touched = mpf.touched;
                jump = mpf.jump;
            }
            else{
                emp.motif_path_enhanced(dts.g, pset, "", i, Integer.MAX_VALUE);
                touched = emp.touched;
                jump = emp.jump;
            }
            for(int j = 1; j <= dts.g.nodeNum; j ++){
                if(i == j)
                    continue;
                int smpd_ij = jump[j];
                closeness[i] += smpd_ij; // a large value for unreachable nodes
                // graphCentrality first holds the largest distance from i, including unreachable
                // values, and later becomes its reciprocal.
                if(smpd_ij > graphCentrality[i])
                    graphCentrality[i] = smpd_ij;
                if(smpd_ij >= 0 && smpd_ij < max){
                    if(smpd_ij > diameter)
                        diameter = smpd_ij;
                    if(components[j] == 0)
                        components[j] = components[i];
                    ArrayList<Integer> coveredNodes = new ArrayList<>();
                    // touched[j] is the motif through which j was reached. The loops below walk
                    // the chain of last links back toward the source and collect each inner node
                    // once, excluding i and j themselves.
                    motif cmotif = touched[j];
                    for(int t = 0; t < cmotif.nodes.size(); t ++){
                        if(cmotif.nodes.get(t) == i || cmotif.nodes.get(t) == j || coveredNodes.contains(cmotif.nodes.get(t)))
                            continue;
                        coveredNodes.add(cmotif.nodes.get(t)); // between nodes
                    }
                    while(cmotif.last != null){
                        cmotif = cmotif.last;
                        for(int t = 0; t < cmotif.nodes.size(); t ++){
                            if(cmotif.nodes.get(t) == i || cmotif.nodes.get(t) == j || coveredNodes.contains(cmotif.nodes.get(t)))
                                continue;
                            coveredNodes.add(cmotif.nodes.get(t)); // between nodes
                        }
                    }
                    // Each node found between i and j gains one point. Every ordered pair is
                    // visited, so a pair counts once from each end.
                    for(int t = 0; t < coveredNodes.size(); t ++)
                        betweenness[coveredNodes.get(t)] ++;
                }
            }
            // Closeness and graph centrality become reciprocals. A sum of 0, as with a single
            // node, gives Infinity in double.
            closeness[i] = 1/closeness[i];
            graphCentrality[i] = 1/graphCentrality[i];
        }
        System.out.println("Diameter of d" + dts.d.id + ": " + diameter);
        reader.close();
        // the ranking below sorts hIndex in place; the filters further down need each node's own
        int[] nodeHIndex = hIndex.clone();
        //rank
        for(int i = 1; i < dts.g.nodeNum; i ++){
            for(int j = i + 1; j <= dts.g.nodeNum; j ++){
                int tem = 0;
                double tem2 = 0.;
                if(betweenness[i] < betweenness[j]){
                    tem = betweenness[i];
                    betweenness[i] = betweenness[j];
                    betweenness[j] = tem;
                    tem = betweennessID[i];
                    betweennessID[i] = betweennessID[j];
                    betweennessID[j] = tem;
                }
                if(closeness[i] < closeness[j]){
                    tem2 = closeness[i];
                    closeness[i] = closeness[j];
                    closeness[j] = tem2;
                    tem = closenessID[i];
                    closenessID[i] = closenessID[j];
                    closenessID[j] = tem;
                }
                if(hIndex[i] < hIndex[j]){
                    tem = hIndex[i];
                    hIndex[i] = hIndex[j];
                    hIndex[j] = tem;
                    tem = hIndexID[i];
                    hIndexID[i] = hIndexID[j];
                    hIndexID[j] = tem;
                }
                if(graphCentrality[i] < graphCentrality[j]){
                    tem2 = graphCentrality[i];
                    graphCentrality[i] = graphCentrality[j];
                    graphCentrality[j] = tem2;
                    tem = graphCentralityID[i];
                    graphCentralityID[i] = graphCentralityID[j];
                    graphCentralityID[j] = tem;
                }
            }
        }
        String compo = "";
        String betwe = ""; // nodes that between most nodes, rank by score
        String betweID = "";
        String close = "";
        String closeID = "";
        String hin = "";
        String hinID = "";
        String gc = "";
        String gcID = "";

        compo += "Number of Components: " + cComponentID + "\t";
        betweID += "Betweenness node ID:\t";
        close += "Closeness:\t";
        closeID += "Closeness node ID:\t";
        hin += "hIndex:\t";
        hinID += "hIndex node ID:\t";
        gc += "GraphCen:\t";
        gcID += "GraphCen node ID:\t";
        // For example, dataPath "x/edges" with motif 5 and an enhanced run gives
        // "x/edges-5-emp.betclo".
        String writeDir = dts.d.dataPath + "-" + pset[0];
        if(emp != null)
            writeDir += "-emp";
        writeDir += ".betclo";
        BufferedWriter b = new BufferedWriter(new FileWriter(writeDir));
        betwe += "Betweenness:\t";
        for(int i = 1; i <= dts.g.nodeNum; i ++){
            compo += components[i] + ",";
            // Entries whose h-index is -1 are dropped. The other rankings look up each node's
            // unsorted h-index through nodeHIndex, so the same nodes are dropped from every list.
            // Datasets outside 60 to 69 have all zeros and drop nothing.
            if(hIndex[i] != -1) {
                hin += hIndex[i] + ",";
                hinID += hIndexID[i] + ",";
            }
            if(nodeHIndex[betweennessID[i]] != -1) {
                betwe += betweenness[i] + ",";
                betweID += betweennessID[i] + ",";
            }
            if(nodeHIndex[closenessID[i]] != -1) {
                close += closeness[i] + ",";
                closeID += closenessID[i] + ",";
            }
            if(nodeHIndex[graphCentralityID[i]] != -1){
                gc += graphCentrality[i] + ",";
                gcID += graphCentralityID[i] + ",";
            }
        }
        compo += "\n";
        betweID += "\n";
        betwe += "\n";
        closeID += "\n";
        close += "\n";
        hinID += "\n";
        hin += "\n";
        gc += "\n";
        gcID += "\n";
        // Line order in the file: components, h-index IDs and values, betweenness IDs and values,
        // closeness IDs and values, graph-centrality IDs and values.
        b.write(compo + hinID + hin + betweID + betwe + closeID + close + gcID + gc);
        b.flush();
        b.close();
    }

    /**
     * Collects the nodes of ground-truth clusters that have 5 to 10 members.
     * **/
    private static ArrayList<Integer> get_node_list(tool.Datasets dts) throws IOException {
        // Each line of the ground-truth file is one cluster, with node ids separated by
        // ground_truth_sp.
        BufferedReader reader = new BufferedReader(new FileReader(dts.d.ground_truth_dir));
        ArrayList<Integer> nodes = new ArrayList<>();  // nodes in PPI
        ArrayList<Integer> list = new ArrayList<>();  // nodes in graph & PPI
        String line = reader.readLine();
        while(line != null){
            String[] tem = line.split(dts.d.ground_truth_sp);
            // Lines with fewer than 5 or more than 10 fields are skipped.
            if(tem.length > 10 || tem.length < 5){
                line = reader.readLine();
                continue;
            }
            for(int i = 0; i < tem.length; i ++){
                int cnode = Integer.parseInt(tem[i]);
                // Entries of -1 are left out. The result is one flat list of node ids across all
                // kept clusters.
                if(cnode != -1 && !nodes.contains(cnode))
                    list.add(cnode);
            }
            line = reader.readLine();
        }
        return list;
    }


    /**
     * Print task 3 commands for several datasets, motifs and link settings
     */
    static void generateTask3QueriesMultiL(){
        // Prints task 3 commands. For each dataset and motif there is one "1,1" run, then runs
        // with delta 2 to 4, each with noe 1 and noe 2. For example, dataset 30, motif 5, delta 2,
        // noe 1 gives "nohup java -jar Main.jar 3 30 100 5 2,1 > mlog_d30_p5_delta2_noe1.out 2>&1
        // &".
        int queryNums = 100;
        int [] pset = {5,22,30,10,12};
        int[] dset = {30,31,32, 34, 35};
        int [] deset = {2,3,4};
        for(int did = 0; did < dset.length; did ++){
            int d = dset[did];
            for(int i = 0; i < pset.length; i ++){
                String str = "nohup java -jar Main.jar 3 ";
                System.out.println(str + d + " " + queryNums + " " + pset[i] + " 1,1" + "  > mlog_d" + d + "_p" + pset[i] +"_delta1" + "_noe" + 1 + ".out 2>&1 &");
                for(int j = 0; j < deset.length; j ++){
                    int noe = 1;
                    String str1 = str + d + " " + queryNums + " " + pset[i] + " " + deset[j] + "," + noe + " > mlog_d" + d + "_p" + pset[i] +"_delta" + deset[j] + "_noe" + noe + ".out 2>&1 &";
                    System.out.println(str1);
                    noe = 2;
                    str1 = str + d + " " + queryNums + " " + pset[i] + " " + deset[j] + "," + noe + " > mlog_d" + d + "_p" + pset[i] +"_delta" + deset[j] + "_noe" + noe + ".out 2>&1 &";
                    System.out.println(str1);
                }
            }
        }
    }

    static void generateTask3QueriesMultiP(int noe) {
        int queryNums = 100;
        int [] pset = {5,22,30,10,12};
        int[] dset = {30,31,35};
        int delta = 1;
        for(int did = 0; did < dset.length; did ++) {
            int d = dset[did];
            // Each unordered pair i<j of the five motifs makes one command, which is 10 per
            // dataset. Motifs 5 and 22 appear as "5,22" in the arguments and as "5_22" in the log
            // name.
            for (int i = 0; i < pset.length - 1; i++) {
                for(int j = i + 1; j < pset.length; j ++){
                    String str = "nohup java -jar Main.jar 3 ";
                    String s1 = pset[i] + "," + pset[j];
                    String s2 = pset[i] + "_" + pset[j];
                    String str1 = str + d + " " + queryNums + " " + s1 + " " + delta + "," + noe + " > mlog_d" + d
                            + "_p" + s2 +"_" + delta + "_noe" + noe + ".out 2>&1 &";
                    System.out.println(str1);
                }
            }
            // Builds strings for motif triples i<j<k, which gives C(5,3) = 10 combinations.
            for (int i = 0; i < pset.length - 2; i++) {
                for(int j = i + 1; j < pset.length - 1; j ++){
                    for(int k = j + 1; k < pset.length; k ++){
                        String str = "nohup java -jar Main.jar 3 ";
                        String s1 = pset[i] + "," + pset[j] + "," + pset[k];
                        String s2 = pset[i] + "_" + pset[j] + "_" + pset[k];
                        String str1 = str + d + " " + queryNums + " " + s1 + " " + delta + "," + noe + " > mlog_d" +
                                d + "_p" + s2 + "_delta" + delta + "_noe" + noe + ".out 2>&1 &";
                    }
                }
            }
            // Builds strings for motif quadruples, which gives C(5,4) = 5 combinations.
            for (int i = 0; i < pset.length - 3; i++) {
                for(int j = i + 1; j < pset.length - 2; j ++){
                    for(int k = j + 1; k < pset.length - 1; k ++){
                        for(int p = k + 1; p < pset.length; p ++){
                            String str = "nohup java -jar Main.jar 3 ";
                            String s1 = pset[i] + "," + pset[j] + "," + pset[k] + "," + pset[p];
                            String s2 = pset[i] + "_" + pset[j] + "_" + pset[k] + "_" + pset[p];
                            String str1 = str + d + " " + queryNums + " " + s1 + " " + delta + "," + noe + " > mlog_d" +
                                    d + "_p" + s2 + "_delta" + delta + "_noe" + noe + ".out 2>&1 &";
                        }
                    }
                }
            }
            // Builds the single string that holds all five motifs.
            String str = "nohup java -jar Main.jar 3 ";
            String s1 = pset[0] + "," + pset[1] + "," + pset[2] + "," + pset[3] + "," + pset[4];
            String s2 = pset[0] + "_" + pset[1] + "_" + pset[2] + "_" + pset[3] + "_" + pset[4];
            String str1 = str + d + " " + queryNums + " " + s1 + " " + delta + "," + noe + " > mlog_d" +
                    d + "_p" + s2 + "_delta" + delta + "_noe" + noe + ".out 2>&1 &";
        }
    }

    /**
     * For example, p {5,22} gives s "5_22_" and s1 "5,22" after the trailing comma is cut, which
     * leads to the log "log_d<d>p5_22_delta<delta>_noe<noe>.out". An empty p makes substring(0,
     * -1) throw StringIndexOutOfBoundsException.
     */
    static void generateTask3Queries(int d, int[] p, int delta, int noe){
        int queryNums = 100;
        String s = "";
        String s1 = "";
        for(int i = 0; i < p.length; i ++){
            s += p[i] + "_";
            s1 += p[i] + ",";
        }
        s1 = s1.substring(0, s1.length() - 1);
        String str = "nohup java -jar Main.jar 3 ";
        String str1 = str + d + " " + queryNums + " " + s1 + " " + delta + "," + noe + " > log_d" + d +
                "p" + s + "delta" + delta + "_noe" + noe + ".out 2>&1 &";
        System.out.println(str1);
    }

    /**
     * Prints one task 6 command per dataset and motif pair, 5 × 7 = 35 lines.
     */
    static void generateTask6Queries(int delta, int noe){
        int [] dset = {2,3,4,5,26};
        int [] pset = {1,2,5,22,30,10,12};
        int queryNums = 100;
        for(int i = 0; i < dset.length; i ++){
            int d = dset[i];
            for (int j = 0; j < pset.length; j ++){
                int p = pset[j];
                String str = "nohup java -jar Main.jar 6 ";
                String str1 = str + d + " " + queryNums + " " + p + " " + delta + "," + noe + " > log_d" + d +
                        "p" + p + "_delta" + delta + "_noe" + noe + ".out 2>&1 &";
                System.out.println(str1);
            }
        }
    }
    /**
     * For each dataset, prints five task 8 commands whose motif lists grow by six ids (1..6,
     * 1..12, ..., 1..30), logged as _1 to _5, followed by a blank line.
     */
    static void generateTask8Queries(){
        int [] dset = {29, 30, 31, 32, 34, 35, 36, 28};
        int queryNums = 100;
        for(int i = 0; i < dset.length; i ++){
            String str = "nohup java -jar Main.jar 8 ";
            String str1 = str + dset[i] + " " + queryNums + " " + "1,2,3,4,5,6" + " " + "1,1" + " > log_d" + dset[i] +
                    "_1" + ".out 2>&1 &";
            System.out.println(str1);
            str1 = str + dset[i] + " " + queryNums + " " + "1,2,3,4,5,6,7,8,9,10,11,12" + " " + "1,1" + " > log_d" + dset[i] +
                    "_2" + ".out 2>&1 &";
            System.out.println(str1);
            str1 = str + dset[i] + " " + queryNums + " " + "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18"
                    + " " + "1,1" + " > log_d" + dset[i] +
                    "_3" + ".out 2>&1 &";
            System.out.println(str1);
            str1 = str + dset[i] + " " + queryNums + " " + "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18" +
                    ",19,20,21,22,23,24" + " " + "1,1" + " > log_d" + dset[i] +
                    "_4" + ".out 2>&1 &";
            System.out.println(str1);
            str1 = str + dset[i] + " " + queryNums + " " + "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18" +
                    ",19,20,21,22,23,24,25,26,27,28,29,30" + " " + "1,1" + " > log_d" + dset[i] +
                    "_5" + ".out 2>&1 &";
            System.out.println(str1);
            System.out.println();
        }
    }

    /**
     * For each dataset, prints two task 5 commands (noe 1 and noe 2) for each delta from 1 to 4.
     * The motif lists get shorter as delta grows.
     */
    static void generateTask5Queries(){
        int[] dset = {34, 35, 36, 28};
        int queryNums = 100;
        for(int i = 0; i < dset.length; i ++){
            String str = "nohup java -jar Main.jar 5 ";
            int delta = 1;
            String str1 = str + dset[i] + " " + queryNums + " " + "1,2,5,22,30,18,20,21,14 "
                    + delta + "," + "1" + " > log_d" + dset[i] + "_delta" + delta + "_noe" + "1" +
                    ".out 2>&1 &";
            String str2 = str + dset[i] + " " + queryNums + " " + "2,5,22,30,18,20,21,14 "
                    + delta + "," + "2" + " > log_d" + dset[i] + "_delta" + delta + "_noe" + "2" +
                    ".out 2>&1 &";
            System.out.println(str1 + "\n" + str2);
            delta = 2;
            str1 = str + dset[i] + " " + queryNums + " " + "2,5,22,30,18,20,21,14 "
                    + delta + "," + "1" + " > log_d" + dset[i] + "_delta" + delta + "_noe" + "1" +
                    ".out 2>&1 &";
            str2 = str + dset[i] + " " + queryNums + " " + "22,30,18,20,21,14 "
                    + delta + "," + "2" + " > log_d" + dset[i] + "_delta" + delta + "_noe" + "2" +
                    ".out 2>&1 &";
            System.out.println(str1 + "\n" + str2);
            delta = 3;
            str1 = str + dset[i] + " " + queryNums + " " + "22,30,18,20,21,14 "
                    + delta + "," + "1" + " > log_d" + dset[i] + "_delta" + delta + "_noe" + "1" +
                    ".out 2>&1 &";
            str2 = str + dset[i] + " " + queryNums + " " + "22,30,18,20,21,14 "
                    + delta + "," + "2" + " > log_d" + dset[i] + "_delta" + delta + "_noe" + "2" +
                    ".out 2>&1 &";
            System.out.println(str1 + "\n" + str2);
            delta = 4;
            str1 = str + dset[i] + " " + queryNums + " " + "30,18,20,21,14 "
                    + delta + "," + "1" + " > log_d" + dset[i] + "_delta" + delta + "_noe" + "1" +
                    ".out 2>&1 &";
            str2 = str + dset[i] + " " + queryNums + " " + "30,18,20,21,14 "
                    + delta + "," + "2" + " > log_d" + dset[i] + "_delta" + delta + "_noe" + "2" +
                    ".out 2>&1 &";
            System.out.println(str1 + "\n" + str2);
        }
    }
    private static void checkBiCorrectness(tool.Datasets dts) {
        // s and t fall in 0 to nodeNum. A draw of 0 or s == t makes Bidirectional return early
        // and leaves SMPD_ST at -1.
        int s = (int)(Math.random()*(dts.g.nodeNum+1));
        int t = (int)(Math.random()*(dts.g.nodeNum+1));
        BFS bfs = new BFS();
        // searchPath returns the nodes on the path, so its size minus one is the BFS hop count.
        System.out.println(bfs.searchPath(s,t,dts.g.graph).size() - 1);
        // Motif 30 is fixed. SMPD_ST is printed right after the call, before anything else can
        // overwrite it.
        Bidirectional(30, dts.g, dts.d, s, t, "");
        System.out.println(SMPD_ST);
    }

    /**
     * Task 4
     */

    private static void F1_multi_link(String mainDir, graphReady g, Dataset ds, int dataId, int p) throws IOException {
        // Both tables are indexed by motif id minus one and give the node and edge counts of
        // motifs 1..30. Any p outside 1..30 throws ArrayIndexOutOfBoundsException.
        int[] p_nodes = {2, 3, 4, 4, 3, 5, 5, 5, 4, 4, 5, 5, 5, 5, 5, 4, 5, 5, 5, 5, 5, 4, 5, 5, 5, 5, 5, 5, 5, 5};
        int[] p_edges = {1, 2, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 9, 10};
        int pn = p_nodes[p - 1];
        int pe = p_edges[p - 1];
        // The loops add pn-2 entries "li,1" for li 2..pn-1 and pe-1 entries "li,2" for li 1..pe-1,
        // which makes pn+pe-3 in all. For example, p=6 gives pn 5 and pe 4, so there are six
        // links: "2,1", "3,1", "4,1", "1,2", "2,2", "3,2".
        String[] linkSet = new String[pn + pe - 3];
        int counter = 0;
        for(int li = 2; li < pn; li ++){
            linkSet[counter] = li + ",1";
            counter ++;
        }
        for(int li = 1; li < pe; li ++){
            linkSet[counter] = li + ",2";
            counter ++;
        }
        knnAllLinks(mainDir, g, ds, dataId, p, linkSet);
    }

    /**
     * Each regular file in the directory is one query's ranked neighbour list. The method returns
     * averaged precision and recall for k = 5, 10, ..., up to kMax.
     */
    static double[][] ppi_exe(String path, graphReady g, Ground_truth ppi, int kMax) throws IOException {
        ArrayList<String> files = new ArrayList<>();
        // listFiles returns null when path is not a readable directory, and tempList.length then
        // throws NullPointerException.
        File[] tempList = new File(path).listFiles();
        for (int i = 0; i < tempList.length; i++) {
            if (tempList[i].isFile()) {
                files.add(tempList[i].toString());
            }
        }
        // queryNum counts every directory entry, including subdirectories. Rows past files.size()
        // stay all false with scSize 0, so the scSize check below leaves them out.
        int queryNum = tempList.length;
        boolean[][] knnSig = new boolean[queryNum][kMax];
        int[] scSize = new int[queryNum];
        BufferedReader reader = null;
        for (int i = 0; i < files.size(); i++) {
            ArrayList<Integer> knn = new ArrayList<>();
            String dir = files.get(i);
            reader = new BufferedReader(new FileReader(dir));
            String s = reader.readLine();
            int counter = 1;
            while (s != null) {
                if(counter <= 9) { //skip the first nine lines
                    counter++;
                    s = reader.readLine();
                    continue;
                }
                int cid = counter - 9;
                String[] tem = s.split("\t");
                if(tem.length != 3 || !tem[0].equals("" + cid)){
                    s = reader.readLine();
                    continue;
                }
                int cn = Integer.parseInt(tem[1]);
                knn.add(cn);
                counter ++;
                s = reader.readLine();
            }
            reader.close();
            // the query node is the last "_" part of the file name
            String[] tem = dir.split(".txt")[0].split("_");
            // For example, ".../x_17.txt" gives query node 17. split takes a regex, so the dot in
            // ".txt" matches any character.
            int tn = Integer.parseInt(tem[tem.length - 1]);
            // A list longer than kMax throws ArrayIndexOutOfBoundsException on knnSig.
            for (int j = 0; j < knn.size(); j++) {
                int aknn = knn.get(j);
                knnSig[i][j] = ppi.runEach(aknn, tn);
            }

            // ppi.sc is read only after this query's runEach calls. Its size minus one is the
            // recall denominator.
            if (ppi.sc != null) {
                scSize[i] = ppi.sc.size() - 1;
            } else {
                scSize[i] = 0;
            }
        }

        // There is one row per multiple of 5, and a remainder of kMax is dropped. For example,
        // kMax 23 gives rows for k = 5, 10, 15 and 20.
        double[][] k_pr = new double[kMax / 5][2];
        for (int k = 5; k <= kMax; k += 5) {
            double accSum = 0.;
            double recSum = 0.;
            double recCount = 0;
            for (int i = 0; i < queryNum; i++) {
                double count = 0;
                for (int j = 0; j < k; j++) {
                    if (knnSig[i][j]) {
                        count++;
                    }
                }
                // Precision is hits/k and recall is hits/scSize, averaged only over queries with
                // scSize > 0. For example, 2 hits at k=5 with scSize 4 give 0.4 and 0.5. With no
                // such query, 0/0 gives NaN.
                if (scSize[i] != 0) {
                    recSum += count / scSize[i];
                    recCount++;
                    accSum += count / k;
                }
            }
            recSum = recSum / recCount;
            accSum = accSum / recCount;
            k_pr[k / 5 - 1][0] = accSum;
            k_pr[k / 5 - 1][1] = recSum;
        }
        return k_pr;
    }

    private static void ppi_node_get(String mainDir, graphReady g, Dataset ds, int dataId) throws IOException {
        Ground_truth ppi = new Ground_truth(ds.ground_truth_dir, ds.ground_truth_sp);

        ArrayList<Integer> tNodes = new ArrayList<>(); // node ids
        Initialize(ds, mainDir, g, tNodes, ppi);
        int queryNum = 100;
        int[] sa = new int[queryNum];
        // Draws 100 target nodes with replacement. An empty tNodes makes get(0) throw
        // IndexOutOfBoundsException.
        for (int j = 0; j < queryNum; j++) {
            int tid = (int) (Math.random() * tNodes.size());
            int t = tNodes.get(tid);
            sa[j] = t;
        }
        BufferedWriter writer = new BufferedWriter(new FileWriter(mainDir + "lmc_d" + dataId));
        // kMax is nodeNum-1, so a ranking may cover every other node.
        int kMax = g.nodeNum - 1;

        double[][][] p_k_pr = new double[4][kMax / 5][2];
        String dsdr = mainDir + "/localmotifcluster/out_d";
        // Reads the ranking folders for motifs 2 to 5, named
        // "<mainDir>/localmotifcluster/out_d<id>_p<p>".
        for (int p = 2; p <= 5; p++) {
            p_k_pr[p - 2] = ppi_exe(dsdr + dataId + "_p" + p, g, ppi, kMax);
        }

        // Each output row is one k value with eight columns: a precision and recall pair for each
        // motif from 2 to 5.
        for (int k = 0; k < (kMax / 5); k++) {
            for (int pid = 0; pid < 4; pid++) {
                writer.write(p_k_pr[pid][k][0] + "\t" + p_k_pr[pid][k][1] + "\t");
            }
            writer.write("\n");
        }
        writer.flush();
        writer.close();
    }

    private static void knnAllP(String mainDir, graphReady g, Dataset ds, String[] pset, int queryNum, String noe, enhanced_motif_path emp) throws IOException{
        // Both ground truths are read with tab separators. Queries come only from nodes present in
        // both.
        Ground_truth ppi_0 = new Ground_truth(ds.gt0, "\t");
        Ground_truth ppi_1 = new Ground_truth(ds.gt1, "\t");
        ArrayList<Integer> tNodes_0 = ppi_0.nodes; // node ids
        ArrayList<Integer> tNodes_1 = ppi_1.nodes;
        ArrayList<Integer> tNodes = new ArrayList<>();
        // contains makes this a linear scan for each node, O(n·m) overall.
        for(int i = 0; i < tNodes_0.size(); i ++){
            if(tNodes_1.contains(tNodes_0.get(i)))
                tNodes.add(tNodes_0.get(i));
        }
        int kMax = 100;
        int[] ps = new int[pset.length];
        String str = "";
        for(int pid = 0; pid < pset.length; pid ++) {
            ps[pid] = Integer.parseInt(pset[pid]);
            // For example, pset {"5","22"} gives ps {5,22} and str "5_22_" for the file names.
            str += pset[pid] + "_";
        }
        double[][][] res = kNN(mainDir, ps, g, ppi_0, ppi_1, tNodes, kMax, queryNum, noe, emp);
        double[][] p_k_pr_0 = res[0];
        double[][] p_k_pr_1 = res[1];
        // noe must have the form "delta,noe". A value without a comma throws
        // ArrayIndexOutOfBoundsException.
        int delta = Integer.parseInt(noe.split(",")[0]), noe2 = Integer.parseInt(noe.split(",")[1]);
        // For example, dataset 30, str "5_22_" and "1,1" give the file
        // "./log_d30_p5_22_delta1_noe1_gt0", plus a matching "_gt1".
        BufferedWriter b0 = new BufferedWriter(new FileWriter(mainDir + "log_d" + ds.id + "_p" + str + "delta" + delta
                + "_noe" + noe2 + "_gt0"));
        BufferedWriter b1 = new BufferedWriter(new FileWriter(mainDir + "log_d" + ds.id + "_p" + str + "delta" + delta
                + "_noe" + noe2 + "_gt1"));
        b0.write("d" + ds.id + "\n" + "p" + str + "\n" + "noe" + noe + "\n");
        b1.write("d" + ds.id + "\n" + "p" + str + "\n" + "noe" + noe + "\n");
        // Writes kMax rows, one per k from 1 to 100, each holding precision and recall.
        for(int k = 0; k < kMax; k ++){
            b0.write(p_k_pr_0[k][0] + "\t" + p_k_pr_0[k][1] + "\n");
            b1.write(p_k_pr_1[k][0] + "\t" + p_k_pr_1[k][1] + "\n");
        }
        b0.flush();
        b0.close();
        b1.flush();
        b1.close();
    }

    /**
     * Runs one 30-query kNN per link string for a single motif. The result goes to
     * "d<id>p<p>L<number of links>", with one precision and recall pair per link in each row.
     */
    private static void knnAllLinks(String mainDir, graphReady g, Dataset ds, int dataId, int p, String[] link) throws IOException{
        Ground_truth ppi = new Ground_truth(ds.ground_truth_dir, ds.ground_truth_sp);

        ArrayList<Integer> tNodes = new ArrayList<>(); // node ids
        BufferedWriter writer = new BufferedWriter(new FileWriter(mainDir + "d" + dataId + "p" +p + "L" + link.length));
        Initialize(ds, mainDir, g, tNodes, ppi);
        int kMax = g.nodeNum - 1;
        double[][][] p_k_pr = new double[link.length][kMax / 5][2];
        for(int linkid = 0; linkid < link.length; linkid ++) {
            String alink = link[linkid];
            p_k_pr[linkid] = kNN(writer, mainDir, p, g, ppi, tNodes, kMax, alink);
        }
        for(int k = 0; k < (kMax / 5); k ++){
            for(int pid = 0; pid < link.length; pid ++){
                writer.write(p_k_pr[pid][k][0] + "\t" + p_k_pr[pid][k][1] + "\t");
            }
            writer.write("\n");
        }
        writer.flush();
        writer.close();
    }
    /**
     * Like knnAllLinks but loops over motifs with no link string. The file name joins the first
     * and last motif ids, so {"2","5"} gives "d<index>p25".
     */
    private static void knn(String mainDir, graphReady g, Dataset[] ds, int dataIndex, String[] pset) throws IOException{
        Ground_truth ppi = new Ground_truth(ds[dataIndex].ground_truth_dir, ds[dataIndex].ground_truth_sp);

        ArrayList<Integer> tNodes = new ArrayList<>(); // node ids
        BufferedWriter writer = new BufferedWriter(new FileWriter(mainDir + "d" + dataIndex + "p" +
                pset[0] + pset[pset.length - 1]));
        Initialize(ds[dataIndex], mainDir, g, tNodes, ppi);
        int kMax = g.nodeNum - 1;
        double[][][] p_k_pr = new double[pset.length][kMax / 5][2];
        for(int pid = 0; pid < pset.length; pid ++) {
            int p = Integer.parseInt(pset[pid]);
            p_k_pr[pid] = kNN(writer, mainDir, p, g, ppi, tNodes, kMax);
        }
        for(int k = 0; k < (kMax / 5); k ++){
            for(int pid = 0; pid < pset.length; pid ++){
                writer.write(p_k_pr[pid][k][0] + "\t" + p_k_pr[pid][k][1] + "\t");
            }
            writer.write("\n");
        }
        writer.flush();
        writer.close();
    }

    /**
     * Appends ground-truth node ids other than -1 to tNodes without clearing it first, so the
     * caller passes an empty list.
     */
    private static void Initialize(Dataset d, String mainDir, graphReady g, ArrayList<Integer> tNodes, Ground_truth ppi) throws IOException{

        ArrayList<Integer> sNodes = ppi.nodes; // nodes in ground truth, s: start
        for(int i = 0; i < sNodes.size(); i ++){
            int id = sNodes.get(i);
            if(id != -1)
                tNodes.add(id);
        }
        System.out.println("Graph nodes in Ground truth: " + tNodes.size());
    }

    /**
     * Samples 30 query nodes with replacement from tNodes, ranks up to kMax nearest nodes by motif
     * path with early stopping, and scores the ranking against the ground truth at k = 5, 10, ...,
     * in steps of 5.
     */
    public static double[][] kNN(BufferedWriter writer, String mainDir, int p, graphReady g, Ground_truth ppi,
                                 ArrayList<Integer> tNodes, int kMax) throws IOException{
        double[][] k_pr = new double[kMax / 5][2];
        int queryNum = 30;
        long tSum = 0;
        System.out.print("Motif " + p + ": ");
        int [] sArray = new int[queryNum];
        int barNum = 10;
        boolean [][] knnSig = new boolean[queryNum][kMax];
        int [] scSize = new int[queryNum];
        for (int i = 0; i < queryNum; i ++) {
            // queryNum/barNum is 3, so a progress mark 0..9 prints every third query.
            if(i % (queryNum/barNum) == 0){
                System.out.print(i * barNum/queryNum + "->");
            }
            int sid = (int)(Math.random() * tNodes.size());
            int s = tNodes.get(sid);  // treated as query point
            sArray[i] = s;
            long t1 = System.currentTimeMillis();
            int[] ps = new int[1];
            ps[0] = p;
            motif_path mpf = new motif_path();
            // ps holds the one motif. The early-stop search returns the ranked neighbour ids, at
            // most kMax of them.
            ArrayList<Integer> knn = mpf.motif_path_early_stop(g, ps, "", s, kMax);
            long t2 = System.currentTimeMillis() - t1;
            tSum += t2;
            // for each s, compute its knn
            for(int j = 0; j < knn.size(); j ++){
                int aknn = knn.get(j);
                knnSig[i][j] = ppi.runEach(aknn, s); // The most similar vertex is itself
            }
            if(ppi.sc != null) {
                scSize[i] = ppi.sc.size() - 1;
            }
            else
                scSize[i] = 0;
        }
        // Average search time in whole milliseconds, since this is long division.
        System.out.println("time: " + tSum/queryNum);
        // Same scoring as ppi_exe: precision and recall averaged over queries whose cluster size
        // is non-zero.
        for(int k = 5; k <= kMax; k += 5) {
            double accSum = 0.;
            double recSum = 0.;
            double recCount = 0;
            // rank
            for (int i = 0; i < queryNum; i++) {
                double count = 0;
                for (int j = 0; j < k; j++) {
                    if (knnSig[i][j])
                        count++;
                }
                if (scSize[i] != 0) {
                    recSum += count / scSize[i];
                    recCount ++;
                    accSum += count / k;
                }
            }
            recSum = recSum / recCount;
            accSum = accSum / recCount;
            k_pr[k/5 - 1][0] = accSum;
            k_pr[k/5 - 1][1] = recSum;
        }
        return k_pr;
    }

    /**
     * Same flow as the single-motif kNN, except the link string alink is passed to
     * motif_path_early_stop and printed as the label.
     */
    public static double[][] kNN(BufferedWriter writer, String mainDir, int p, graphReady g, Ground_truth ppi,
                                 ArrayList<Integer> tNodes, int kMax, String alink) throws IOException{
        double[][] k_pr = new double[kMax / 5][2];
        int queryNum = 30;
        long tSum = 0;
        System.out.print("Link " + alink + ": ");
        int [][] smpdMatrix = new int[queryNum][];
        int [] sArray = new int[queryNum];
        int barNum = 10;
        boolean [][] knnSig = new boolean[queryNum][kMax];
        int [] scSize = new int[queryNum];
        for (int i = 0; i < queryNum; i ++) {
            if(i % (queryNum/barNum) == 0){
                System.out.print(i * barNum/queryNum + "->");
            }
            int sid = (int)(Math.random() * tNodes.size());
            int s = tNodes.get(sid);  // treated as query point
            sArray[i] = s;
            long t1 = System.currentTimeMillis();
            int[] ps = new int[1];
            ps[0] = p;
            motif_path mpf = new motif_path();
            ArrayList<Integer> knn = mpf.motif_path_early_stop(g, ps, alink, s, kMax);
            long t2 = System.currentTimeMillis() - t1;
            tSum += t2;
            // for each s, compute its knn
            for(int j = 0; j < knn.size(); j ++){
                int aknn = knn.get(j);
                knnSig[i][j] = ppi.runEach(aknn, s); // The most similar vertex is itself
            }
            if(ppi.sc != null) {
                scSize[i] = ppi.sc.size() - 1;
            }
            else
                scSize[i] = 0;
        }
        System.out.println("time: " + tSum/queryNum);
        for(int k = 5; k <= kMax; k += 5) {
            double accSum = 0.;
            double recSum = 0.;
            double recCount = 0;
            // rank
            for (int i = 0; i < queryNum; i++) {
                double count = 0;
                for (int j = 0; j < k; j++) {
                    if (knnSig[i][j])
                        count++;
                }
                if (scSize[i] != 0) {
                    recSum += count / scSize[i];
                    recCount ++;
                    accSum += count / k;
                }
            }
            recSum = recSum / recCount;
            accSum = accSum / recCount;
            k_pr[k/5 - 1][0] = accSum;
            k_pr[k/5 - 1][1] = recSum;
        }
        return k_pr;
    }
    /**
     * Holds the query nodes sampled by the last two-ground-truth kNN call, which replaces the
     * array on every call.
     */
    static int[] sArray = null;

    /**
     * Scores each sampled query's ranking against two ground truths at once, for every k from 1 to
     * kMax. It returns res[0] for the first and res[1] for the second, each indexed by k-1.
     */
    public static double[][][] kNN(String mainDir, int[] ps, graphReady g, Ground_truth ppi, Ground_truth ppi2,
                                   ArrayList<Integer> tNodes, int kMax, int queryNum, String noe,
                                   enhanced_motif_path emp) throws IOException{
        double[][] k_pr = new double[kMax][2];
        double[][] k_pr2 = new double[kMax][2];
        long tSum = 0;
        sArray = new int[queryNum];
        boolean [][] knnSig = new boolean[queryNum][kMax];
        boolean [][] knnSig2 = new boolean[queryNum][kMax];
        int [] scSize = new int[queryNum];
        int [] scSize2= new int[queryNum];
        for (int i = 0; i < queryNum; i ++) {
            int sid = (int)(Math.random() * tNodes.size());
            int s = tNodes.get(sid);  // treated as query point
            sArray[i] = s;
            ArrayList<Integer> knn = null;
            // Without an enhanced instance, a fresh motif_path ranks neighbours. Otherwise the
            // enhanced search runs with its injected edges, using the same motifs and link string.
            if(emp == null) {
                knn = new motif_path().motif_path_early_stop(g, ps, noe, s, kMax);
            }
            else {
                knn = emp.motif_path_early_stop(g, ps, noe, s, kMax);
            }
            // for each s, compute its knn
            for(int j = 0; j < knn.size(); j ++){
                int aknn = knn.get(j);
                knnSig[i][j] = ppi.runEach(aknn, s); // The most similar vertex is itself
                knnSig2[i][j] = ppi2.runEach(aknn, s);
            }
            // Each ground truth keeps its own sc, so each cluster size is read after that truth's
            // runEach calls.
            if(ppi.sc != null) {
                scSize[i] = ppi.sc.size() - 1;
            }
            else
                scSize[i] = 0;
            if(ppi2.sc != null) {
                scSize2[i] = ppi2.sc.size() - 1;
            }
            else
                scSize2[i] = 0;
            // Prints one line per ground truth for this query, with precision, recall and F1 at
            // every k.
            System.out.print("gt0\t");
            prinKNN(knnSig[i], scSize[i], kMax);
            System.out.print("gt1\t");
            prinKNN(knnSig2[i], scSize2[i], kMax);
        }
        // Aggregation over all queries, for k step 1 this time, with row k-1.
        for(int k = 1; k <= kMax; k ++) {
            double accSum = 0.;
            double recSum = 0.;
            double recCount = 0;
            // rank
            for (int i = 0; i < queryNum; i++) {
                double count = 0;
                for (int j = 0; j < k; j++) {
                    if (knnSig[i][j])
                        count++;
                }
                if (scSize[i] != 0) {
                    recSum += count / scSize[i];
                    recCount ++;
                    accSum += count / k;
                }
            }
            recSum = recSum / recCount;
            accSum = accSum / recCount;
            k_pr[k - 1][0] = accSum;
            k_pr[k - 1][1] = recSum;
        }
        for(int k = 1; k <= kMax; k ++) {
            double accSum = 0.;
            double recSum = 0.;
            double recCount = 0;
            // rank
            for (int i = 0; i < queryNum; i++) {
                double count = 0;
                for (int j = 0; j < k; j++) {
                    if (knnSig2[i][j])
                        count++;
                }
                if (scSize2[i] != 0) {
                    recSum += count / scSize2[i];
                    recCount ++;
                    accSum += count / k;
                }
            }
            recSum = recSum / recCount;
            accSum = accSum / recCount;
            k_pr2[k - 1][0] = accSum;
            k_pr2[k - 1][1] = recSum;
        }

        double[][][] res = new double[2][][];
        res[0]= k_pr;
        res[1] = k_pr2;

        return res;
    }

    /**
     * For one query, prints precision hits/k, recall hits/ascSize and F1 = 2PR/(P+R) for each k
     * from 1 to kMax. For example, 2 hits at k=4 with ascSize 8 give 0.5, 0.25 and about 0.333. An
     * ascSize of 0 leaves recCount 0 and prints NaN, as does P+R = 0 for F1.
     */
    private static void prinKNN(boolean[] aknnSig, int ascSize, int kMax) {
        for(int k = 1; k <= kMax; k ++) {
            double accSum = 0.;
            double recSum = 0.;
            double recCount = 0;
            double f1 = 0;
            // rank
            double count = 0;
            for (int j = 0; j < k; j++) {
                if (aknnSig[j])
                    count++;
            }
            if (ascSize != 0) {
                recSum += count / ascSize;
                recCount ++;
                accSum += count / k;
            }

            recSum = recSum / recCount;
            accSum = accSum / recCount;
            f1 = recSum * accSum * 2 / (recSum + accSum);
            System.out.print(accSum + "\t" + recSum + "\t" + f1 + "\t");
        }
        System.out.println();
    }
    private static ArrayList<String> calculateKNN(int s, Ground_truth ppi,int[] smpd,int k, graphReady g){
        // return the names of the k nodes with the smallest smpd values.
        int[] knnd = new int[k]; // store the lengths for the k-nearest neighbors
        int[] knni = new int[k]; // store the indexes for the k-nearest neighbors;
        // Empty slots start at Integer.MAX_VALUE with index -1, so any real distance displaces
        // them and values equal to MAX_VALUE never enter.
        for(int q = 0; q < knni.length; q ++){
            knnd[q] = Integer.MAX_VALUE;
            knni[q] = -1;
        }
        ArrayList<String> knn = new ArrayList<>();
        // rank
        for(int j = 0; j < smpd.length; j++){
            for(int q = 0; q < knni.length; q ++){
                if(smpd[j] < knnd[q]){
                    for(int t = knnd.length - 2; t >= q; t --) {
                        knnd[t + 1] = knnd[t]; //exchange
                        knni[t + 1] = knni[t];
                    }
                    knnd[q] = smpd[j];
                    knni[q] = j;
                    break;
                }
            }
        }
        // map the indexes to node names
        for(int q = 0; q < knni.length; q ++){
            // Slots still at -1, when fewer than k finite distances exist, are skipped. Filled
            // slots map to names through g.match.
            if(knni[q] != -1)
                knn.add(g.match[knni[q]]);
        }
        return knn;
    }

    /**
     * For each motif, keeps drawing random pairs until queryNum of them have a finite path. It
     * then reports the average HBSMP time, the average length and the share of reachable pairs.
     */
    public static void runonce(Dataset d, graphReady g, String[] pset, int queryNum, String linktype) throws IOException {
        String res = "";
        for(int pid = 0; pid < pset.length; pid ++) {
            double time = 0.;
            double spd = 0.;
            double unreachable = 0.;
            int p = Integer.parseInt(pset[pid]);
            for (int i = 0; i < queryNum;) {
                int s = 0;
                int t = 0;

                // The draws cover 0..nodeNum. Node 0 and equal pairs are drawn again.
                while(s == 0 || t == 0 || s == t) {
                    s = (int) (Math.random() * (g.nodeNum + 1));
                    t = (int) (Math.random() * (g.nodeNum + 1));
                }
                // SMPD_ST holds the length from this call only, so it is copied at once.
                long time_cost = Bidirectional(p, g, d, s, t, linktype);
                int csst = SMPD_ST;
                // Failed or unreachable pairs do not advance i, so the loop ends only after
                // queryNum reachable pairs. Unreachable ones are counted for the ratio, while -1
                // results are retried without being counted.
                if(time_cost == -1 || csst == -1 || csst == Integer.MAX_VALUE){
                    if(csst == Integer.MAX_VALUE)
                        unreachable ++;
                    continue;
                }
                i ++;
                time += time_cost;
                spd += csst;
                // Running values after i successes. The last column is i/(unreachable+i), so 8
                // successes and 2 unreachable pairs give 0.8.
                System.out.println("\td" + i + "\tp" + p + "\t" + time/i + "\t" + spd/i +
                        "\t" + i/(unreachable + i));
            }
            time = time / queryNum;
            spd = spd / queryNum;
            // Each motif adds three tab-separated columns: average time, average length and
            // reachable ratio.
            res += time + "\t" + spd + "\t" + queryNum/(unreachable + queryNum) + "\t";
        }
        System.out.println(res);
    }

    /**
     * Times HBSMP against motif_path with all the given motifs at once over queryNum random pairs,
     * and prints the running and final average times.
     */
    public static void time_pnum(Dataset d, graphReady g, String[] pset, int queryNum) throws IOException {
        int [] ps = new int[pset.length];
        for(int pid = 0; pid < pset.length; pid ++) {
            ps[pid] = Integer.parseInt(pset[pid]);
        }
        double time1 = 0.;
        double time2 = 0.;
        double time3 = 0.;
        double spd = 0.;
        double unreachable = 0.;
        for (int i = 0; i < queryNum;) {
            int s = 0;
            int t = 0;

            while (s == 0 || t == 0 || s == t) {
                s = (int) (Math.random() * (g.nodeNum + 1));
                t = (int) (Math.random() * (g.nodeNum + 1));
            }
            // The result is "<HBSMP ms>\t<motif_path ms>", or null for an invalid pair.
            String time_cost = Bidirectional(ps, g, d, s, t);
            // csst is fixed at 1, so only a null result from Bidirectional sends the loop back to
            // draw again.
            int csst = 1;
            if (time_cost == null || csst == -1 || csst == Integer.MAX_VALUE) {
                if (csst == Integer.MAX_VALUE)
                    unreachable++;
                continue;
            }
            String [] tem = time_cost.split("\t");
            time1 += Long.parseLong(tem[0]);
            time2 += Long.parseLong(tem[1]);
            spd += csst;
            i++;
            int i1 = i % (queryNum/10);
            // Running average times after i queries, labelled with the number of motifs used.
            System.out.println("\td" + d.id + "\t" + "pnum" + pset.length + "\t" + time1/i + "\t" + time2/i);
        }

        time1 = time1 / queryNum;
        time2 = time2 / queryNum;
        spd = spd / queryNum;
        System.out.println(time1 + "\t" + time2);
    }

    /**
     * Shared output of the Bidirectional and BiEfficiency calls. Each call resets it to -1 and
     * then sets it to the HBSMP length, so read it before the next call.
     */
    static int SMPD_ST = 0; // SMPD of the last Bidirectional query

    /**
     * Runs one single-motif HBSMP query and returns its time in milliseconds, or -1 when s equals
     * t or either id is 0.
     */
    private static long Bidirectional(int p, graphReady g, Dataset d, int s, int t, String linktype) {
        // SMPD_ST is reset first, so the early returns below leave -1 rather than a length from an
        // earlier query.
        SMPD_ST = -1;
        if(s == t){
            System.out.println("s = t!");
            return -1;
        }
        if(s == 0 || t == 0){
            System.out.println("s or t is 0!");
            return -1;
        }
        int[] singleMotif = new int[1];
        singleMotif[0] = p;

        long t1 = System.currentTimeMillis();
        HBSMP mpf = new HBSMP(g, singleMotif, linktype,  s, t);
        long time2 = System.currentTimeMillis() - t1;

        SMPD_ST = mpf.SPD;
        return time2;
    }

    /**
     * Times HBSMP, with the given link type, against motif_path, with an empty link string, for
     * the same pair and prints both. It returns {HBSMP ms, motif_path ms} or null for an invalid
     * pair. SMPD_ST takes the HBSMP length only.
     */
    private static long[] BiEfficiency(int p, graphReady g, Dataset d, int s, int t, String linktype) {
        SMPD_ST = -1;
        if (s == t) {
            System.out.println("s = t!");
            return null;
        }
        if (s == 0 || t == 0) {
            System.out.println("s or t is 0!");
            return null;
        }
        int[] singleMotif = new int[1];
        singleMotif[0] = p;

        long t1 = System.currentTimeMillis();
        HBSMP mpf = new HBSMP(g, singleMotif, linktype, s, t);
        long time2 = System.currentTimeMillis() - t1;

        t1 = System.currentTimeMillis();
        motif_path mpf2 = new motif_path(g, singleMotif, "", s, t);
        long time3 = System.currentTimeMillis() - t1;
        System.out.print("d" + d.id + "\t" + "p" + p + "\t" + "s" + s + "\t" + "t" + t + "\t" + time2 + "\t" + time3 + "\n");
        SMPD_ST = mpf.SPD;
        long[] res = new long[2];
        res[0] = time2;
        res[1] = time3;
        return res;
    }

    private static String Bidirectional(int[] p, graphReady g, Dataset d, int s, int t) {
        SMPD_ST = -1;
        if(s == t){
            System.out.println("s = t!");
            return null;
        }
        if(s == 0 || t == 0){
            System.out.println("s or t is 0!");
            return null;
        }
        String res = "";

        long t1 = System.currentTimeMillis();
        // Any exception from either search is caught and discarded, so the time up to the throw is
        // still recorded. This variant never sets SMPD_ST, which stays -1.
        try{
            HBSMP mpf = new HBSMP(g, p,"",  s, t);
        }
        catch (Exception e){}
        long time2 = System.currentTimeMillis() - t1;
        res += time2 + "\t";
        t1 = System.currentTimeMillis();
        try {
            motif_path mpf2 = new motif_path(g, p, "", s, t);
        }
        catch (Exception e){}
        time2 = System.currentTimeMillis() - t1;
        res += time2;

        return res;
    }

    /**
     * Runs HBSMP for every unordered pair among the first pairNum nodes of tNodes, filling
     * symmetric length and time matrices and several histograms and per-motif counters. The
     * per-motif arrays are indexed by motif id p, so their length must be greater than p.
     */
    private static long Bidirectional(int pairNum, ArrayList<Integer> tNodes, int p, int[][] SMPD_Matrix,
                                      long[][] time_Matrix, int slotNum, double[] time, int[] aveLength,
                                      int[] validNum, int[] overflowNum, int[] noPathNum, int[] aveTime,
                                      double[] spd, graphReady g, Dataset d)  {
        long timeSum = 0;
        for(int i = 0; i < pairNum; i ++){
            for(int j = i; j < pairNum; j ++){
                if(i == j) {
                    // The diagonal is set to 1 and no search runs for it.
                    SMPD_Matrix[i][j] = 1;
                    SMPD_Matrix[j][i] = 1;
                    continue;
                }
                int s = tNodes.get(i);
                int t = tNodes.get(j);
                int[] singleMotif = new int[1];
                singleMotif[0] = p;

                long t1 = System.currentTimeMillis();
                HBSMP mpf2 = new HBSMP(g, singleMotif, "", s, t);
                long time2 = System.currentTimeMillis() - t1;
                timeSum += time2;
                time_Matrix[i][j] = time2;
                time_Matrix[j][i] = time2;
                int timeSlot;
                // Up to 1000 ms goes in slot 0. Above that, the slot is floor(ln(time/1000)), so
                // 5000 ms gives 1 and 30000 ms gives 3, while 1001 to 2718 ms still gives 0. Slots
                // are capped at slotNum-1.
                if(time2 <= 1000)
                    timeSlot = 0;
                else {
                    timeSlot = (int) (Math.log(time2) - Math.log(1000)); // 1s = 1000ms
                }
                if(timeSlot > (slotNum-1))
                    timeSlot = slotNum-1; // overflow
                time[timeSlot] ++;

                int cspd = mpf2.SPD;
                SMPD_Matrix[i][j] = cspd;
                SMPD_Matrix[j][i] = cspd;
                // Only finite lengths add to the length sum and the valid count. -1 counts as an
                // overflow and Integer.MAX_VALUE as no path.
                if(cspd != -1 && cspd != Integer.MAX_VALUE){
                    aveLength[p] += cspd;
                    validNum[p] ++;
                }
                else{
                    if(cspd == -1) overflowNum[p] ++; // overflow
                    if(cspd == Integer.MAX_VALUE) noPathNum[p] ++; // no path
                    // In this branch cspd is -1 or Integer.MAX_VALUE, so the time is added only
                    // for no-path pairs.
                    if(cspd != -1) aveTime[p] += time2;
                }
                // Length histogram: lengths above slotNum-2, including Integer.MAX_VALUE, go in
                // bucket slotNum-2, and -1 goes in slotNum-1. With slotNum 10, length 12 lands in
                // 8 and -1 in 9.
                if(cspd > (slotNum-2)){
                    cspd = slotNum-2;
                }
                if(cspd == -1) cspd = slotNum-1;
                spd[cspd] ++;
            }
        }
        return timeSum;
    }

    /**
     * Runs one motif_path search per source among the first pairNum nodes, targeting the tNodes
     * list. It fills a symmetric matrix indexed by position in tNodes and returns the total search
     * time.
     */
    private static long single_sourced_SMPD(int pairNum, ArrayList<Integer> tNodes, int p, int[][] SMPD_Matrix,
                                            graphReady g) {
        long timeSum = 0;
        for(int i = 0; i < pairNum; i ++){

            int s = tNodes.get(i);
            int[] singleMotif = new int[1];
            singleMotif[0] = p;
            
            long t1 = System.currentTimeMillis();
            motif_path mpf = new motif_path(g, singleMotif, "", s, tNodes);
            long time2 = System.currentTimeMillis() - t1;
            timeSum += time2;
            int[] smpd_s = mpf.jump;
            for(int j = 0; j < tNodes.size(); j ++) {
                // smpd of (s,j)
                if(tNodes.get(j) == s){
                    // A node's own cell gets 1, matching the diagonal convention of the pairwise
                    // Bidirectional.
                    SMPD_Matrix[j][j] = 1;
                    continue;
                }
                // Rows and columns use each node's position from indexOf, so a duplicated id
                // always maps to its first position. Later sources overwrite the values earlier
                // sources wrote for the same pair.
                SMPD_Matrix[tNodes.indexOf(s)][j] = smpd_s[tNodes.get(j)];
                SMPD_Matrix[j][tNodes.indexOf(s)] = smpd_s[tNodes.get(j)];
            }
        }
        return timeSum;
    }

    /**
     * Runs a single-motif motif_path from s with no link string and returns its jump array of
     * distances, indexed by node id. The measured time stays local.
     */
    private static int[] single_source(int s,int p,  graphReady g) {
        long timeSum = 0;
        int[] singleMotif = new int[1];
        singleMotif[0] = p;

        long t1 = System.currentTimeMillis();
        motif_path mpf = new motif_path(g, singleMotif, "", s);
        long time2 = System.currentTimeMillis() - t1;
        timeSum += time2;
        int[] smpd_s = mpf.jump;
        return smpd_s;
    }

    /**
     * Same as the other single_source, but passes the link string alink to motif_path.
     */
    private static int[] single_source(int s,int p,  graphReady g, String alink) {
        long timeSum = 0;
        int[] singleMotif = new int[1];
        singleMotif[0] = p;

        long t1 = System.currentTimeMillis();
        motif_path mpf = new motif_path(g, singleMotif, alink, s);
        long time2 = System.currentTimeMillis() - t1;
        timeSum += time2;
        int[] smpd_s = mpf.jump;
        return smpd_s;
    }

}
