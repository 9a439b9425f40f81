// Stand-in for the support library's FragmentActivity: the base of the AppCompatActivity stand-in,
// and a type that javac needs to resolve Glide's Glide.with overloads. It adds nothing.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
