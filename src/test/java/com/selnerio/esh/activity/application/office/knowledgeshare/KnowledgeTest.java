/*
 * Drives the knowledge screens under Robolectric against a backend rule built from a JSON data
 * file. Each test opens the view chooser with AppHost.openEntry(backend, 0, 0), taps a row or one
 * of its child views, and takes the next screen from AppHost.follow. Assertions read adapter row
 * counts net of header and footer views, text gathered recursively from rendered rows, and records
 * the backend holds once backend.settle() has run. Seeding, as in the paging test, happens before
 * any screen opens, so that the first load already sees the added articles.
 */
package com.selnerio.esh.activity.application.office.knowledgeshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.office.knowledgeshare.KnowledgeBean;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.BackendRule;

/** Browsing knowledge by view and category and searching it, reading, liking and favouriting an article. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule built
     * from the same data path.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/office-organization/data.json");

    /**
     * Collects the text of every TextView in a view tree, depth-first, each followed by a space; a
     * view that is neither a TextView nor a ViewGroup adds nothing. Callers only use contains, so
     * the trailing spaces do no harm.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test sits in the loop condition, so a plain View ends the loop before the
        // cast to ViewGroup is reached.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** 应用 ▸ 知识分享 ▸ the first knowledge view. */
    private KnowledgeShareActivity openKnowledge() throws Exception {
        // The cast fails the test at once if entry 0 of category 0 opens any screen other than the
        // category chooser.
        KnowledgeChooseCategoryActivity views = (KnowledgeChooseCategoryActivity) AppHost.openEntry(backend, 0, 0);
        ListView list = views.findViewById(R.id.list_view);
        // Row 0 must read 全部知识 before it is tapped, so a reordered list fails here instead of in a
        // later assertion.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("全部知识"));
        list.performItemClick(null, 0, 0);
        return (KnowledgeShareActivity) AppHost.follow(backend, views);
    }

    @Test
    public void knowledgeOfAViewIsListedAndSearched() throws Exception {
        KnowledgeShareActivity share = openKnowledge();
        ListView list = share.findViewById(R.id.lv_knowledge_list);
        // Counts data rows only; the first view is expected to hold two articles.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        EditText search = share.findViewById(R.id.edit_searchInput);
        search.setText("压缩机");
        // The query is submitted through the editor action, as the keyboard's search key would,
        // and the list is read again only after the backend settles.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backend.settle();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // getView at getHeaderViewsCount() renders the first data row, skipping any header rows.
        assertTrue(texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("压缩机故障排查"));
    }

    @Test
    public void aCategoryListsItsKnowledgeAlone() throws Exception {
        KnowledgeChooseCategoryActivity views = (KnowledgeChooseCategoryActivity) AppHost.openEntry(backend, 0, 0);
        ListView list = views.findViewById(R.id.list_view);
        ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(2).performClick();
        ListView items = ((KnowledgeShareActivity) AppHost.follow(backend, views)).findViewById(R.id.lv_knowledge_list);
        assertEquals(1, items.getAdapter().getCount() - items.getHeaderViewsCount() - items.getFooterViewsCount());
        assertTrue(texts(items.getAdapter().getView(items.getHeaderViewsCount(), null, items)).contains("压缩机故障排查"));
    }

    @Test
    public void articleIsLikedAndFavourited() throws Exception {
        KnowledgeShareActivity share = openKnowledge();
        ListView list = share.findViewById(R.id.lv_knowledge_list);
        // Position getHeaderViewsCount() is the first article, k-1.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        KnowledgeDetailActivity detail = (KnowledgeDetailActivity) AppHost.follow(backend, share);
        // Robolectric's WebView shadow records the last URL loaded, which must be the article's
        // file URL.
        assertEquals("https://api.fieldservice.example/files/k-1.html",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.contentTV)).getLastLoadedUrl());
        detail.findViewById(R.id.ll_good).performClick();
        backend.settle();
        assertEquals("已点赞", ((TextView) detail.findViewById(R.id.tv_good)).getText().toString());
        // Runs any work the like posted to the main thread before the favourite tap.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.ll_star).performClick();
        backend.settle();
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.tv_star)).getText().toString());
        // Both taps are stored as StaffKnowledge records: the first carries the article id k-1,
        // the second type 3.
        assertEquals(2, backend.records("StaffKnowledge").size());
        assertEquals("k-1", backend.records("StaffKnowledge").get(0).get("id").getAsString());
        assertEquals(3, backend.records("StaffKnowledge").get(1).get("type").getAsInt());
    }

    @Test
    public void articlesShowOnceAfterReturningFromTheSecondPage() throws Exception {
        // i runs from 3 to 21, adding 19 copies of k-1 with ids k-3 to k-21; with the data file's
        // own two articles that makes 21, enough that a second page must be fetched.
        for (int i = 3; i <= 21; i++) {
            // deepCopy keeps the ID change off the stored k-1 record.
            JsonObject copy = backend.find("Knowledge", "ID", "k-1").deepCopy();
            copy.addProperty("ID", "k-" + i);
            backend.records("Knowledge").add(copy);
        }
        KnowledgeShareActivity share = openKnowledge();
        ListView list = share.findViewById(R.id.lv_knowledge_list);
        ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0).performClick();
        backend.settle();
        assertEquals(21, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // Opening an article, finishing it and then resuming share through the instrumentation
        // plays out a return from the detail screen.
        AppHost.follow(backend, share).finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(share);
        backend.settle();
        // Set.add returns false for an id already seen, so any article listed twice after the
        // resume fails the assertion.
        Set<String> shown = new HashSet<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            assertTrue(shown.add(((KnowledgeBean.ResultValueBean) list.getItemAtPosition(i)).getID()));
        }
    }
}
