package tool;

/**
 * One row of the table in Datasets: where a graph file lies and how its lines are read.
 */
public class Dataset {
	public String dataPath;
	public String sp;
	public int edgeNum;
	public int nodeNum;
	public int nodeLine1 = 0;
	public int nodeLine2 = 1;
	public int weightLine = 2;
	// leading lines to skip; a normalized file starts with one header line
	public int startLine;
	public boolean weighted = false;
	public boolean ifNormalized = false;
	public boolean ifAdd1 = false;
	public boolean ifHigherOrder = false;
	public int id;
	public String gt0;
	public String gt1;
	public String ground_truth_dir;
	public String ground_truth_sp;
	public graphReady g;

	/**
	 * A raw edge list, normalized when it is loaded.
	 */
	public Dataset(String dataPath, String sp, int startLine) {
		this.dataPath = dataPath;
		this.sp = sp;
		this.startLine = startLine;
	}

	public Dataset(String dataPath, String sp, int startLine, boolean weighted, boolean ifAdd1) {
		this(dataPath, sp, startLine);
		this.weighted = weighted;
		this.ifAdd1 = ifAdd1;
	}

	public Dataset(String dataPath, String sp, int edgeNum, int nodeNum, int nodeLine1, int nodeLine2,
			int weightLine, int startLine, boolean weighted, boolean ifNormalized, boolean ifAdd1) {
		this(dataPath, sp, startLine, weighted, ifAdd1);
		this.edgeNum = edgeNum;
		this.nodeNum = nodeNum;
		this.nodeLine1 = nodeLine1;
		this.nodeLine2 = nodeLine2;
		this.weightLine = weightLine;
		this.ifNormalized = ifNormalized;
	}
}
