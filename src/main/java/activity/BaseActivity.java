package activity;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens that host fragments (the gallery): an AppCompat FragmentActivity. */
public abstract class BaseActivity extends AppCompatActivity {
}
