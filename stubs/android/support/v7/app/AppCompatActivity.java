// Stand-in for the support library's AppCompatActivity: the library is served only as AARs that need
// their own resources and AppCompat theme, which a plain Maven build can't use. It adds nothing.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
