/*
 * Supplies recipes to an Android list view, one row per recipe showing the title, the preparation
 * time and a picture. Each row is inflated once and then reused. A holder with the row's child
 * views is kept as the view tag and read back when the list passes in a recycled row. Picasso
 * loads the picture from a URL built from the recipe's category name and number, and shows the
 * launcher icon until the picture arrives.
 */
package com.renranor.xaquilapps.allbreadrecipes.Utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renranor.xaquilapps.allbreadrecipes.MyApplication;
import com.renranor.xaquilapps.allbreadrecipes.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecipeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, and getCount and getItem read it on every call.
     */
    private ArrayList<Recipe> mDataSource;


    public RecipeAdapter(Context context, ArrayList<Recipe> mData) {
        mContext = context;
        mDataSource = mData;
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place in the list and not the
        // recipe itself.
        return position;
    }

    public static class ViewHolder {
        ImageView iconImage;
        TextView titleTextView;
        TextView overViewTextView;
        TextView prepTimeTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Recipe recipe = (Recipe) getItem(position);
        ViewHolder viewHolder;

        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list view adds the row to its parent itself.
            convertView = inflater.inflate(R.layout.recipe_layout, parent, false);
            viewHolder.iconImage = convertView.findViewById(R.id.recipe_image);
            viewHolder.titleTextView = convertView.findViewById(R.id.recipe_title);
            viewHolder.prepTimeTextView = convertView.findViewById(R.id.recipe_prepTime);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder, so findViewById is skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.titleTextView.setText(recipe.title);
        viewHolder.prepTimeTextView.setText(recipe.prepTime);
        // The URL is the base address, then the category name, then "/" and the number with
        // ".jpg"; catNumber 2 and number 5 give the folder "Breakfast Bread Recipes" and the file
        // 5.jpg.
        String imageUrl = RecipeManager.imageAddress + MyApplication.getMyApplicationObject().recipeManager.myRecipeList[recipe.catNumber]
                + "/" + recipe.number + ".jpg";
        // Picasso's into() replaces any earlier request for this ImageView, so a recycled row does
        // not show the previous recipe's picture.
        Picasso.with(MyApplication.getMyApplicationObject()).load(imageUrl).placeholder(R.mipmap.ic_launcher).into(viewHolder.iconImage);

        return convertView;
    }
}
