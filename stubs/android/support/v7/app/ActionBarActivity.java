// Stand-in for appcompat-v7's ActionBarActivity: the appcompat-v7 versions served are AARs without
// this class. It is a plain Activity, which is all MainMagazineActivity uses of it.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
