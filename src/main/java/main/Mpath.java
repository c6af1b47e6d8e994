package main;

import java.util.ArrayList;

public class Mpath {
	/**
	 * Prints the path's nodes on one line.
	 */
	public void SPout(ArrayList<Integer> path) {
		for (int v : path) System.out.print(v + " ");
		System.out.println();
	}
}
