package com.fenranix.resturant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.fenranix.resturant.pojo.SliderModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pager adapter with one inflated page per slider model, made in the constructor and matched to a
 * new list in setSliderModels. getCount follows views, not sliderModels.
 */
public  class SliderImage extends PagerAdapter {
    private Context context;
    private ArrayList<View> views = new ArrayList<View>();

    ArrayList<SliderModel> sliderModels=new ArrayList<>();


    int[] imagess=new int[]{
            R.drawable.meal_img,R.drawable.mealimg,R.drawable.mealimg,R.drawable.mealimg
    };

    public SliderImage(Context context, FragmentManager fm,ArrayList<SliderModel> sliderModels) {
        this.context =context;
        this.sliderModels=sliderModels;

        LayoutInflater infalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One page per model. setSliderModels adds or drops pages to match a later list.
        for(int i=0;i<sliderModels.size();i++) {
            views.add(infalter.inflate(R.layout.slider_image, null));
        }

    }


    public void setSliderModels(ArrayList<SliderModel> sliderModels) {
        this.sliderModels = sliderModels;
        while (views.size() < sliderModels.size()) {
            views.add(LayoutInflater.from(context).inflate(R.layout.slider_image, null));
        }
        while (views.size() > sliderModels.size()) {
            views.remove(views.size() - 1);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // A view no longer in views (dropped by setSliderModels) reports POSITION_NONE and is
        // removed. A known view reports its index in views.
        int index = views.indexOf(object);
        if(index == -1) {
            return POSITION_NONE;
        }
        else {
            return index;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is reused for a position, and its image is loaded again on every
        // attach.
        View v = views.get(position);
        container.addView(v);
        initialViews(v, position);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void initialViews(View v, int i) {
        ImageView image = v.findViewById(R.id.slider_img);
        Glide.with(context).load("http://app.restaurant.example/public/uploads/"+sliderModels.get(i).getImage()).
                placeholder(R.drawable.ic_icon_img_placeholder).into(image);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    // Add a new page to the ViewPager
    public int addView(View newPage, int position) {
        // Inserting shifts every later page by one. Pages only refresh after notifyDataSetChanged.
        views.add(position, newPage);
        return position;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are the views themselves, so identity is the match.
        return view==o;
    }

}
