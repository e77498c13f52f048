// Stand-in for eightbitlab.com.blurview.RenderScriptBlur (no blur is computed here).
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
