// Stand-in for the support library's Fragment, which Glide 3.7.0 refers to.
package android.support.v4.app;

public class Fragment {}
