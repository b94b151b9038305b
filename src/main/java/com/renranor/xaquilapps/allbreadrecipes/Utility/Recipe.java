/*
 * Holds one bread recipe and converts it to and from JSON. The loaders read the same keys that
 * convertToJsonString writes, so a favourite saved as text can be read back. The one-argument
 * loader takes the category from the stored "catNumber" value, while asset recipes use the
 * two-argument loader with the category given by the caller. Both numbers are written as quoted
 * strings and parsed back with Integer.parseInt.
 */
package com.renranor.xaquilapps.allbreadrecipes.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe {
    /**
     * Index into RecipeManager.myRecipeList; that name is also the image folder for the recipe.
     */
    public int catNumber;
    /**
     * Together with catNumber this identifies a recipe for favourite matching and for the image
     * file name.
     */
    public int number;
    public String title;
    public String overView;
    public String instructions;
    public String prepTime;
    public String[] ingredients;


    /**
     * On a JSONException while reading "catNumber", the stack trace is printed and null is
     * returned.
     */
    public static Recipe loadRecipeFromJsonObject(JSONObject object) {
        Recipe theRecipe = null;

        try {
            int cat = Integer.parseInt(object.getString("catNumber"));
            theRecipe = loadRecipeFromJsonObject(object, cat);

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return theRecipe;
    }
    /**
     * Fields are set in order, so a missing key stops the filling: the returned recipe keeps the
     * fields set before that key and null for the rest.
     */
    public static Recipe loadRecipeFromJsonObject(JSONObject object, int catNum) {
        Recipe theRecipe = new Recipe();

        try {
            theRecipe.catNumber = catNum;
            theRecipe.number = Integer.parseInt(object.getString("number"));
            theRecipe.title = object.getString("name");
            theRecipe.overView = object.getString("overview");
            theRecipe.instructions = object.getString("instructions");
            theRecipe.prepTime = object.getString("time");
            JSONArray ingsArray = object.getJSONArray("ingredients");
            theRecipe.ingredients = new String[ingsArray.length()];
            for (int i = 0; i < ingsArray.length(); i++) {
                // toString turns non-string array elements into text as well.
                theRecipe.ingredients[i] = ingsArray.get(i).toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return theRecipe;
    }

    /**
     * Builds the JSON by hand. Backslashes are doubled before quotes are escaped, so the backslash
     * added before a quote is not doubled again; a title a"b becomes a\"b.
     */
    public String convertToJsonString() {
        String jstring = "{";

        jstring += "\"catNumber\": \"" + catNumber + "\", ";
        jstring += "\"number\": \"" + number + "\", ";
        jstring += "\"name\": \"" + title.replace("\\", "\\\\").replace("\"", "\\\"") + "\", ";
        jstring += "\"overview\": \"" + overView.replace("\\", "\\\\").replace("\"", "\\\"") + "\", ";
        jstring += "\"instructions\": \"" + instructions.replace("\\", "\\\\").replace("\"", "\\\"") + "\", ";
        jstring += "\"time\": \"" + prepTime.replace("\\", "\\\\").replace("\"", "\\\"") + "\", ";
        jstring += "\"ingredients\": [";
        for (int i = 0; i < ingredients.length; i++) {
            jstring += "\"" + ingredients[i].replace("\\", "\\\\").replace("\"", "\\\"") + "\", ";
        }
        // Guarded because an empty list has no trailing ", " to strip, and the output then ends
        // with "ingredients": []}.
        if (ingredients.length > 0)
            jstring = jstring.substring(0, jstring.length() - 2);     //to remove last comma and space
        jstring += "]}";
        return jstring;
    }
}
