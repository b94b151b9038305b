/*
 * Checks the RecipeManager that MyApplication built, using the real category files. A fresh
 * manager must read back saved favorites as JSON, and must find no favorites when nothing was
 * saved. Favorites must match on both category and number, and each category must load only its
 * own recipes. Each test starts with a new application and empty preferences, so no favorites
 * carry over between tests.
 */
package com.renranor.xaquilapps.allbreadrecipes.Utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renranor.xaquilapps.allbreadrecipes.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's RecipeManager: favorites in the preferences as JSON, and every category's asset file.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeManagerTest {
    private RecipeManager recipeManager;

    @Before
    public void setUp() {
        recipeManager = MyApplication.getMyApplicationObject().recipeManager;
    }

    @Test
    public void savedFavoritesAreLoadedBackByANewManager() {
        Recipe recipe = recipeManager.recipeList.get(1);
        // Quotes and a backslash in the title and an ingredient check that they are escaped when
        // saved and read back intact.
        recipe.title = "The \"best\" loaf \\ crust";
        recipe.ingredients[0] = "3 \"ripe\" bananas";
        recipeManager.addToFavorite(recipe);
        // Adding the same recipe twice must not make a second entry: three adds here, two
        // favorites loaded below.
        recipeManager.addToFavorite(recipe);
        Recipe plain = recipeManager.recipeList.get(0);
        // An empty ingredients array must come back with length 0, not null.
        plain.ingredients = new String[0];
        recipeManager.addToFavorite(plain);
        recipeManager.saveFavorites();

        // The new manager knows only what saveFavorites wrote to the preferences.
        RecipeManager next = new RecipeManager();
        next.loadAllFavouriteRecipes();
        assertEquals(2, next.favRecipeList.size());
        // Saved order is kept: the edited recipe first, the plain one second.
        assertEquals(0, next.favRecipeList.get(1).ingredients.length);
        Recipe loaded = next.favRecipeList.get(0);
        assertEquals(recipe.catNumber, loaded.catNumber);
        assertEquals(recipe.number, loaded.number);
        assertEquals(recipe.title, loaded.title);
        assertArrayEquals(recipe.ingredients, loaded.ingredients);
    }

    @Test
    public void nothingSavedGivesNoFavorites() {
        RecipeManager next = new RecipeManager();
        next.loadAllFavouriteRecipes();
        assertTrue(next.favRecipeList.isEmpty());
    }

    @Test
    public void favoritesMatchOnCategoryAndNumber() {
        Recipe banana = recipeManager.recipeList.get(0);
        recipeManager.addToFavorite(banana);
        // Switching to category 6 reloads recipeList; its first recipe shares banana's number but
        // not its category.
        recipeManager.setCurrentCategoryNumber(6);
        Recipe corn = recipeManager.recipeList.get(0);
        assertEquals(banana.number, corn.number);

        // A match on number alone would count corn as a favorite, and the remove would drop
        // banana.
        assertFalse(recipeManager.isRecipeInFavorite(corn));
        recipeManager.removeFromFavorite(corn);
        assertTrue(recipeManager.isRecipeInFavorite(banana));
    }

    @Test
    public void everyCategoryLoadsItsOwnRecipes() {
        for (int i = 0; i < recipeManager.myRecipeList.length; i++) {
            // Each switch must replace recipeList, so every recipe in it carries the new category
            // number.
            recipeManager.setCurrentCategoryNumber(i);
            assertFalse(recipeManager.recipeList.isEmpty());
            for (Recipe recipe : recipeManager.recipeList) {
                assertEquals(i, recipe.catNumber);
                assertNotNull(recipe.ingredients);
            }
        }
    }
}
