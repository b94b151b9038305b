/*
 * Builds, at app start, the one RecipeManager and the private preferences, which the activity and
 * the tests reach through the static getMyApplicationObject.
 */
package com.renranor.xaquilapps.allbreadrecipes;

import android.app.Application;
import android.content.SharedPreferences;

import com.renranor.xaquilapps.allbreadrecipes.Utility.RecipeManager;

/**
 * The app's one object. It holds the preferences and the one RecipeManager, loaded at start.
 */
public class MyApplication extends Application {
    private static MyApplication myApplicationObject;

    public SharedPreferences preferences;
    public RecipeManager recipeManager;

    public static MyApplication getMyApplicationObject() {
        return myApplicationObject;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the static getter returns this object to anything called after this point.
        myApplicationObject = this;
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        recipeManager = new RecipeManager();
        recipeManager.loadAllFavouriteRecipes();
        recipeManager.initializeRecipesFromFile();
    }
}
