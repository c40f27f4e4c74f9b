/*
 * Shows eight prayer fragments as swipeable pages in a ViewPager built in code rather than from a
 * layout. A FragmentPagerAdapter creates each fragment when its position is first needed, and
 * passes the activity to every newInstance call.
 */
package talsanor.android.myDOAHARIAN;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Launcher activity: the prayer pages FragmentTest10..FragmentTest17 as swipeable pages.
 */
public class ZuriatSOLEHNamaActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // FragmentPagerAdapter tags each fragment with the container id, as "android:switcher:" +
        // id + ":" + position, and StartApp.page finds pages by that tag, so the pager needs this
        // fixed id.
        pager.setId(R.id.pager);
        setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                case 0: return FragmentTest10.newInstance(ZuriatSOLEHNamaActivity.this);
                case 1: return FragmentTest11.newInstance(ZuriatSOLEHNamaActivity.this);
                case 2: return FragmentTest12.newInstance(ZuriatSOLEHNamaActivity.this);
                case 3: return FragmentTest13.newInstance(ZuriatSOLEHNamaActivity.this);
                case 4: return FragmentTest14.newInstance(ZuriatSOLEHNamaActivity.this);
                case 5: return FragmentTest15.newInstance(ZuriatSOLEHNamaActivity.this);
                case 6: return FragmentTest16.newInstance(ZuriatSOLEHNamaActivity.this);
                // With getCount at 8, default is reached only for position 7.
                default: return FragmentTest17.newInstance(ZuriatSOLEHNamaActivity.this);
                }
            }

            @Override
            public int getCount() {
                // Must equal the number of cases; raising it without adding a case would show
                // FragmentTest17 again on every extra page.
                return 8;
            }
        });
    }
}
