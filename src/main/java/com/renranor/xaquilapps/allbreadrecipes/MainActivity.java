/*
 * Shows one list of recipes at a time, either the current category's or the favorites, taking both
 * lists and the category names from the RecipeManager held by MyApplication. onCreate makes a bare
 * ListView the whole content and shows the current category. The options menu swaps in another
 * list through showRecipes, which sets the title and a new RecipeAdapter. A long click flips a
 * recipe's favorite state, saves the favorites at once and redraws the rows in place.
 */
package com.renranor.xaquilapps.allbreadrecipes;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.renranor.xaquilapps.allbreadrecipes.Utility.Recipe;
import com.renranor.xaquilapps.allbreadrecipes.Utility.RecipeAdapter;
import com.renranor.xaquilapps.allbreadrecipes.Utility.RecipeManager;

import java.util.ArrayList;

/**
 * Lists the current category's recipes or the favorites. The menu picks either; a long click adds
 * a recipe to the favorites or removes it.
 */
public class MainActivity extends Activity {

    private ListView listView;
    private RecipeManager recipeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application.onCreate runs before any activity, so the manager is already built and
        // loaded here.
        recipeManager = MyApplication.getMyApplicationObject().recipeManager;
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            Recipe recipe = (Recipe) parent.getItemAtPosition(position);
            // Read before the toggle so the toast below can report which way it went.
            boolean wasFavorite = recipeManager.isRecipeInFavorite(recipe);
            if (wasFavorite) {
                recipeManager.removeFromFavorite(recipe);
            } else {
                recipeManager.addToFavorite(recipe);
            }
            // Saved on every toggle, so the preferences match the favorites right after each long
            // click.
            recipeManager.saveFavorites();
            ((RecipeAdapter) parent.getAdapter()).notifyDataSetChanged();
            Toast.makeText(this, wasFavorite ? R.string.removed_from_favorites
                    : R.string.added_to_favorites, Toast.LENGTH_SHORT).show();
            // Returning true consumes the long click, so no ordinary item click follows it.
            return true;
        });
        // The start screen is the current category, titled by that category's entry in
        // myRecipeList.
        showRecipes(recipeManager.recipeList,
                recipeManager.myRecipeList[recipeManager.getCurrentCategoryNumber()]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids are category numbers; the one after the last category is Favorites.
        for (int i = 0; i < recipeManager.myRecipeList.length; i++) {
            menu.add(Menu.NONE, i, i, recipeManager.myRecipeList[i]);
        }
        // With N categories the Favorites id is N; the tests open Favorites with id 16, so there
        // are 16 categories, ids 0 to 15.
        int favorites = recipeManager.myRecipeList.length;
        menu.add(Menu.NONE, favorites, favorites, R.string.favorites);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the id one past the last category means Favorites; every smaller id is a category
        // index.
        if (id == recipeManager.myRecipeList.length) {
            showRecipes(recipeManager.favRecipeList, getString(R.string.favorites));
        } else {
            // setCurrentCategoryNumber replaces recipeList with that category's recipes, so it
            // must come before recipeList is read.
            recipeManager.setCurrentCategoryNumber(id);
            showRecipes(recipeManager.recipeList, recipeManager.myRecipeList[id]);
        }
        return true;
    }

    private void showRecipes(ArrayList<Recipe> recipes, CharSequence title) {
        setTitle(title);
        listView.setAdapter(new RecipeAdapter(this, recipes));
    }
}
