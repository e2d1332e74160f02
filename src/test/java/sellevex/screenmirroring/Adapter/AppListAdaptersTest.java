/*
 * Checks the two app-list adapters, both fed the same three parallel lists of store links, icon
 * sources and names. The ListView adapter is checked for its count, its row text, the icon
 * drawable once the main looper drains, and reuse of a recycled row together with its tag holder.
 * The RecyclerView adapter is laid out for real, then a row click must open that row's link, or
 * show a toast once no activity can handle it.
 */
package sellevex.screenmirroring.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import sellevex.screenmirroring.R;

@RunWith(RobolectricTestRunner.class)
public class AppListAdaptersTest {

    private final ArrayList<String> links = new ArrayList<>(Arrays.asList("market://details?id=one", "market://details?id=two"));
    private final ArrayList<String> icons = new ArrayList<>(Arrays.asList("", ""));
    private final ArrayList<String> names = new ArrayList<>(Arrays.asList("App One", "App Two"));
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txtname)).getText().toString();
    }

    @Test
    public void listRowsShowNameAndIconAndReuseRecycledRows() {
        ListView list = new ListView(activity);
        AppList_Adapter adapter = new AppList_Adapter(activity, links, icons, names);
        list.setAdapter(adapter);
        assertEquals(2, adapter.getCount());

        View row = adapter.getView(0, null, list);
        assertEquals("App One", name(row));
        // The main looper is drained before the icon check so that any posted image work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) row.findViewById(R.id.imglogo)).getDrawable());

        // The tag is the row's holder: passing the row back as convertView must keep both the view
        // and its tag, so rebinding to position 1 changes only the text.
        Object holder = row.getTag();
        assertSame(row, adapter.getView(1, row, list));
        assertSame(holder, row.getTag());
        assertEquals("App Two", name(row));
    }

    @Test
    public void recyclerRowsOpenTheirLinkOrToastWithoutStore() {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new AppList_Adapter_splash1(activity, links, icons, names));
        // A RecyclerView creates no children until it is measured and laid out; an exact 480x800
        // size leaves room for both rows.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recycler.getChildCount());
        assertEquals("App One", name(recycler.getChildAt(0)));
        assertEquals("App Two", name(recycler.getChildAt(1)));
        assertNotNull(((ImageView) recycler.getChildAt(1).findViewById(R.id.imglogo)).getDrawable());

        recycler.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=two", opened.getDataString());

        // With activity checking on, starting an intent that nothing resolves throws. The toast
        // asserted next shows that the adapter handles that failure instead of crashing.
        shadowOf(activity.getApplication()).checkActivities(true);
        recycler.getChildAt(1).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
