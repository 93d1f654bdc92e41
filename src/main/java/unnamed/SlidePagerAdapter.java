/*
 * Supplies a ViewPager with one ImageView per image path. The view is created when the pager needs
 * that page and removed when the pager drops it.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One full-size image per page.
 */
public class SlidePagerAdapter extends PagerAdapter
{

    public Activity activity;
    public ArrayList<String> imagePaths;

    public SlidePagerAdapter(Activity activity, ArrayList<String> imagePaths)
    {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount()
    {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the ImageView itself as the page key, so a plain identity
        // comparison matches view and key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // A new view is built each time and none are reused, so a page whose view was destroyed
        // decodes its image again.
        ImageView imageView = new ImageView(activity);
        imageView.setImageURI(Uri.parse(imagePaths.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes the same view that instantiateItem added, which the pager hands back as object.
        container.removeView((View) object);
    }
}
