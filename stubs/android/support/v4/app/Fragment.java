// Stand-in for the support library's Fragment: only a type that javac needs to resolve Glide's
// Glide.with overloads. Nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}
