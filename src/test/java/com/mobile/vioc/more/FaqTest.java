/*
 * Opens the FAQ screen from the drawer and checks it against the bundled faq.json asset. Every
 * entry under mainContent must become one group, in the same order, whose header shows its name
 * and whose single child shows its content. It then checks that opening a second question closes
 * the first.
 */
package com.mobile.vioc.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.main.MainScreen;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(AppTestRunner.class)
public class FaqTest {

    @Test
    public void showsEachQuestionWithItsAnswerOneOpenAtATime() throws Exception {
        MainScreen.signedIn("more-faq@example.com", "Secret#123");
        ValvolineLaunchActivity activity = MainScreen.launch();
        MainScreen.drawer(activity, 1, R.id.navigation_faq);

        JsonArray entries;
        try (InputStream in = activity.getAssets().open("faq.json")) {
            entries = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("mainContent");
        }
        ExpandableListView list = activity.findViewById(R.id.expanded_faq);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(entries.size(), adapter.getGroupCount());
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            // Views are built straight from the adapter rather than read from the screen, so every
            // entry is checked even if the list lays out only the rows that fit.
            View question = adapter.getGroupView(i, false, null, list);
            View answer = adapter.getChildView(i, 0, true, null, list);
            assertEquals(entry.get("name").getAsString(), ((TextView) question.findViewById(R.id.txt_exp_parent)).getText().toString());
            assertEquals(entry.get("content").getAsString(), ((TextView) answer.findViewById(R.id.txt_exp_child)).getText().toString());
        }

        // a tapped question opens; tapping another closes the first
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(list.isGroupExpanded(0));
        // With group 0 open, flat positions run 0 for its question, 1 for its answer and 2 for the
        // second question; waiting for the extra row makes sure child view 2 is that second
        // question before it is tapped.
        TestBackend.waitFor("the answer row", () -> list.getChildCount() > entries.size());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(list.isGroupExpanded(1));
        assertFalse(list.isGroupExpanded(0));
    }
}
