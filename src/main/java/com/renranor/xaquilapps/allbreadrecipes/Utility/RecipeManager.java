/*
 * Keeps the recipes of the current category, loaded from a JSON asset file, and the user's
 * favourites, stored in the app preferences as one JSON array string. Choosing a category with
 * setCurrentCategoryNumber reloads recipeList from "recipes_<n>.json". Favourites are read by
 * loadAllFavouriteRecipes, changed in memory by addToFavorite and removeFromFavorite, and written
 * back only by saveFavorites. loadAllFavouriteRecipes must run before the other favourite methods,
 * because it creates favRecipeList.
 */
package com.renranor.xaquilapps.allbreadrecipes.Utility;

import com.renranor.xaquilapps.allbreadrecipes.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeManager {
    public ArrayList<Recipe> recipeList;
    public ArrayList<Recipe> favRecipeList;
    /**
     * Filled with 0, 1, 2, … in step with recipeList, one index per loaded recipe.
     */
    public ArrayList<Integer> newImageNumbers;

    public static final String key_fav = "Favorites";
    /**
     * RecipeAdapter appends the category folder name and the "<number>.jpg" file name to this
     * base.
     */
    public static final String imageAddress = "https://recipe-images.example/recipes/Bread Recipes/";

    /**
     * Starts at 0, but recipeList stays null until initializeRecipesFromFile or
     * setCurrentCategoryNumber runs.
     */
    private int currentCategoryNumber = 0;

    /**
     * Indexed by catNumber, so the 16 entries allow categories 0 to 15; each name is also the
     * image folder name.
     */
    public final String[] myRecipeList=
       {"Banana Bread Recipes", "Biscuits and Scone Recipes", "Breakfast Bread Recipes",
        "Buns and Roll Recipes", "Challah Bread Recipes", "Christmas Bread Recipes",
        "Corn Bread Recipes", "Doughnut Recipes", "Easter Bread Recipes", "Fruit Bread Recipes",
        "Monkey Bread Recipes", "Muffin Recipes", "Pumpkin Bread Recipes", "Quick Bread Recipes",
        "Thanksgiving Bread Recipes", "Zucchini Bread Recipes"};

    public void loadAllFavouriteRecipes() {
        favRecipeList= new ArrayList<>();
        try {
            // When no favourites are stored, the default text is not a JSON array, so parsing
            // throws and favRecipeList is left empty.
            String preferenceString=MyApplication.getMyApplicationObject().preferences.getString(key_fav, " ");
            JSONArray recipesArray = new JSONArray(preferenceString);

            for (int j = 0; j < recipesArray.length(); j++) {
                JSONObject jobj = recipesArray.getJSONObject(j);
                // The one-argument loader is used because saved objects carry their own
                // "catNumber".
                Recipe theRecipe = Recipe.loadRecipeFromJsonObject(jobj);
                favRecipeList.add(theRecipe);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isRecipeInFavorite(Recipe theRecipe) {
        boolean isPresent = false;
        for (int i = 0; i < favRecipeList.size(); i++) {
            Recipe aRecipe = favRecipeList.get(i);
            // Matches on number and category rather than object identity, so a recipe freshly
            // loaded from the assets still matches its saved copy.
            if (aRecipe.number == theRecipe.number && aRecipe.catNumber == theRecipe.catNumber) {
                isPresent = true;
                break;
            }
        }
        return isPresent;
    }

    public void addToFavorite(Recipe recipe) {
        // The check keeps the same recipe from being added twice.
        if (!isRecipeInFavorite(recipe)) {
            favRecipeList.add(recipe);
        }
    }

    public void removeFromFavorite(Recipe recipe) {
        for (int i = 0; i < favRecipeList.size(); i++) {
            Recipe aRecipe = favRecipeList.get(i);
            if (aRecipe.number == recipe.number && aRecipe.catNumber == recipe.catNumber) {
                // Only the first match is removed; breaking right away also avoids reading the
                // list after its indexes have shifted.
                favRecipeList.remove(i);
                break;
            }
        }

    }

    /**
     * Rewrites the whole list each time: two favourites give "[{...}, {...}]", and none gives
     * "[]". apply() commits to memory at once and writes to disk in the background.
     */
    public void saveFavorites() {
        String jsonString = "[";
        for(int i=0;i<favRecipeList.size();i++){
            jsonString+=favRecipeList.get(i).convertToJsonString() + ", ";
        }
        if(favRecipeList.size()>=1)
            jsonString = jsonString.substring(0, jsonString.length() - 2);     //to remove last comma and space
        jsonString+="]";

        MyApplication.getMyApplicationObject().preferences.edit().putString(key_fav, jsonString).apply();
    }



    public int getCurrentCategoryNumber() {
        return currentCategoryNumber;
    }

    public void setCurrentCategoryNumber(int newCat) {
        currentCategoryNumber = newCat;
        // The recipes of the new category are loaded at once, replacing recipeList and
        // newImageNumbers.
        initializeRecipesFromFile();
    }

    public void initializeRecipesFromFile() {
        recipeList= new ArrayList<>();
        newImageNumbers = new ArrayList<>();

        try {
            // For example, category 3 reads the asset "recipes_3.json".
            String fileName = "recipes_" + currentCategoryNumber + ".json";

            String json = loadJsonStringFromAssetFile(fileName);
            JSONObject jobjAll = new JSONObject(json);
            JSONArray recipes = jobjAll.getJSONArray("recipes");
            for (int i = 0; i < recipes.length(); i++) {
                JSONObject jobj = recipes.getJSONObject(i);

                Recipe theRecipe = Recipe.loadRecipeFromJsonObject(jobj, currentCategoryNumber);
                recipeList.add(theRecipe);
                newImageNumbers.add(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String loadJsonStringFromAssetFile(String filename) {
        String json = null;
        MyApplication theApp = MyApplication.getMyApplicationObject();

        try {
            InputStream is = theApp.getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read error null is returned instead of the file text.
            return null;
        }
        return json;
    }
}
