// Stand-in for androidx.appcompat.app.AppCompatDelegate: the stand-in widgets need no view factory or saved state.
package androidx.appcompat.app;

import android.os.Bundle;

public class AppCompatDelegate {
    public void installViewFactory() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
