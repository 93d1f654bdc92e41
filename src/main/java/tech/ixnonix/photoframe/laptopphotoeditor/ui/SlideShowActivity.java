/*
 * Pages through a list of image paths taken from the launching intent's extras under
 * AppState.imageListKey, using a ViewPager with a circle page indicator, and opens on the page at
 * AppState.currentPosition.
 */
package tech.ixnonix.photoframe.laptopphotoeditor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

import unnamed.AppState;
import unnamed.SlidePagerAdapter;

public class SlideShowActivity extends AppCompatActivity
{

    public Activity activity = this;
    public CirclePageIndicator pageIndicator;
    public ViewPager viewPager;
    public SlidePagerAdapter pagerAdapter;
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_show);

        bindViews();
        setupPager();
    }

    public final void bindViews()
    {
        viewPager = findViewById(R.id.viewPager);
        pageIndicator = findViewById(R.id.pageIndicator);
    }

    public final void setupPager()
    {
        // The launching intent must carry extras, since getExtras is dereferenced directly.
        imagePaths = getIntent().getExtras().getStringArrayList(AppState.imageListKey);
        pagerAdapter = new SlidePagerAdapter(activity, imagePaths);
        viewPager.setAdapter(pagerAdapter);
        // The current item is set after the adapter so it has pages to choose from.
        viewPager.setCurrentItem(AppState.currentPosition);
        // The indicator is attached last, after the pager has its adapter and starting page.
        pageIndicator.setViewPager(viewPager);
    }
}
