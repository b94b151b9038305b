/*
 * Starts MainActivity under Robolectric and checks what a user sees: the first category's title
 * and rows, a category chosen from the menu, and a favorite added and then removed by long clicks.
 * The assertions rest on the bundled recipe data, such as two recipes each in categories 0 and 6,
 * and on 16 categories, so that menu id 16 is Favorites.
 */
package com.renranor.xaquilapps.allbreadrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renranor.xaquilapps.allbreadrecipes.Utility.Recipe;
import com.renranor.xaquilapps.allbreadrecipes.Utility.RecipeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the launcher activity through the app's jobs: start, category, favorites.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView listView;

    @Before
    public void setUp() {
        // setup() takes the activity through onCreate to resumed, so the list and its adapter
        // already exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast holds because onCreate sets a bare ListView as the whole content view.
        listView = (ListView) shadowOf(activity).getContentView();
    }

    @Test
    public void startShowsCategoryZeroWithTitleTimeAndImage() {
        assertEquals("Banana Bread Recipes", activity.getTitle().toString());
        assertEquals(2, listView.getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("Classic Banana Bread",
                ((TextView) row.findViewById(R.id.recipe_title)).getText().toString());
        assertEquals("75 min", ((TextView) row.findViewById(R.id.recipe_prepTime)).getText().toString());
        // Checks only that some image was set on the row, not which one.
        assertNotNull(((ImageView) row.findViewById(R.id.recipe_image)).getDrawable());
    }

    @Test
    public void choosingACategoryShowsItsRecipes() {
        // Menu ids equal category numbers, so id 6 opens category 6.
        shadowOf(activity).clickMenuItem(6);
        assertEquals("Corn Bread Recipes", activity.getTitle().toString());
        assertEquals(2, listView.getCount());
        Recipe recipe = (Recipe) listView.getAdapter().getItem(1);
        assertEquals("Honey Corn Bread", recipe.title);
        // catNumber confirms the row belongs to the chosen category, not to the previous one.
        assertEquals(6, recipe.catNumber);
    }

    @Test
    public void longClickAddsAFavoriteThatFavoritesShowsAndASecondRemovesIt() {
        // Position 1 in category 0 is Banana Nut Bread; no favorites exist yet, so this toggle
        // adds it.
        longClick(1);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // The title is already in the stored string, so the click saved to the preferences without
        // any further step.
        assertTrue(preferenceString().contains("Banana Nut Bread"));

        shadowOf(activity).clickMenuItem(16);
        assertEquals("Favorites", activity.getTitle().toString());
        assertEquals(1, listView.getCount());
        assertEquals("Banana Nut Bread", ((Recipe) listView.getAdapter().getItem(0)).title);

        // On the favorites screen position 0 is that same recipe, so this toggle removes it, the
        // list empties and the stored JSON array becomes empty.
        longClick(0);
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listView.getCount());
        assertEquals("[]", preferenceString());
    }

    private void longClick(int position) {
        // Calls the listener directly with a null view; the activity's listener reads only the
        // parent and position.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, position, position);
    }

    private String preferenceString() {
        // With a null default a missing key makes contains throw, so the test fails instead of
        // passing.
        return MyApplication.getMyApplicationObject().preferences.getString(RecipeManager.key_fav, null);
    }
}
