/*
 * Checks the track list and the hand-off to the player in one run. It expects 20 rows and checks
 * the first row's texts. It then taps the fifth row, takes the Intent that was started without
 * launching it, and opens DetailHijaiyahActivity with that Intent.
 */
package com.talvevex.elsapitaloka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheTracksAndOpensTheTappedOne() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.list_lagu);
        assertEquals(20, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1. Elsa - Aia Mato Papisahan", ((TextView) first.findViewById(R.id.txt_nama)).getText().toString());
        assertEquals("Top Lagu Minang", ((TextView) first.findViewById(R.id.txt_versi)).getText().toString());

        // Position 4 is the fifth row; its id is also passed as 4.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailHijaiyahActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("EXTRA_SUARA", 0));
        assertEquals("5. Elsa - Balulua TangihKaDado", started.getStringExtra("EXTRA_JUDUL"));

        // JUnit runs @Before methods only for their own test class, so the 245,600 ms media setup
        // is applied by hand before the detail screen is opened.
        new DetailHijaiyahActivityTest().everyTrackLasts245600Ms();
        DetailHijaiyahActivityTest.assertShowsTrack(DetailHijaiyahActivityTest.open(started), 5);
    }
}
