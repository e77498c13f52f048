package app.layout.compat;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base activity type. */
public abstract class AppActivity extends AppCompatActivity {
}
