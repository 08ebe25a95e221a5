/*
 * The item framework in a real RecyclerView: two models on one layout get different view types,
 * each binds its own row, and a click reports the model's current position.
 */
package app.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemFrameworkTest {
    /**
     * Base model for both row kinds: each passes the same platform layout and binds its text with
     * the bound position appended, such as Inbox@0.
     */
    abstract static class Row extends ItemModel<Row> {
        final String text;

        Row(String text) {
            super(android.R.layout.simple_list_item_1);
            this.text = text;
        }

        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            TextView label = holder.findView(android.R.id.text1);
            label.setText(text + "@" + position);
        }
    }

    /**
     * Title and Entry differ only by class, which is enough for the adapter to give them distinct
     * view types despite the shared layout.
     */
    static class Title extends Row {
        Title(String text) {
            super(text);
        }
    }

    static class Entry extends Row {
        Entry(String text) {
            super(text);
        }
    }

    @Test
    public void modelsBindTheirRowsAndReportPositionsOnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ItemAdapter<Row> adapter = new ItemAdapter<>();
        List<Integer> clicks = new ArrayList<>();
        adapter.addItem(new Title("Inbox"), false);
        Entry entry = new Entry("Mail");
        // setClickListener returns the model, so it can be passed straight to addItem; the
        // listener records the position it is handed.
        adapter.addItem(entry.setClickListener((holder, item, position) -> clicks.add(position)), false);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out by hand makes the RecyclerView create and bind its rows without
        // a real window pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertTrue(entry.isViewType(android.R.layout.simple_list_item_1));
        assertEquals("Inbox@0", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Mail@1", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        assertTrue(entry.bound);

        adapter.removeItem(0, false);
        // The Mail row was bound at position 1, but after the title is removed the click reports
        // 0. So the position is read at click time rather than kept from binding.
        list.getChildAt(1).performClick();
        assertEquals(List.of(0), clicks);
    }
}
