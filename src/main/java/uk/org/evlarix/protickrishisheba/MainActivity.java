package uk.org.evlarix.protickrishisheba;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.org.evlarix.protickrishisheba.fragments.HomeFragment;

/**
 * The launcher. It holds the title bar tv_toolbar and fragment_holder, where HomeFragment starts;
 * Back pops the fragments' back stack.
 */
public class MainActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the font that ProticKrishiShebaApplication configures.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.fragment_holder, new HomeFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to the screen before; on the home screen it leaves the app.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
