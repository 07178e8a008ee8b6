// Stand-in for the support library's FragmentActivity, which Glide 3.7.0 refers to.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {}
