// Stand-in for eightbitlab.com.blurview.BlurAlgorithm (no blur is computed here).
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
