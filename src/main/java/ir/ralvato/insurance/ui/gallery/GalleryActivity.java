/*
 * Reads the picture list and hotel name from the starting intent, puts the name in the title and
 * hands the list to PicturePagerAdapter on the ViewPager; the back arrow finishes the screen.
 * attachBaseContext wraps the context with Calligraphy so its fonts reach the inflated views.
 */
package ir.ralvato.insurance.ui.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.ui.buy.adapter.PicturePagerAdapter;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Full-size hotel pictures, one page each. Started with the extras PICTURES (a list of image
 * URLs) and HOTEL_NAME (the title).
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        ArrayList<String> pictures = getIntent().getStringArrayListExtra("PICTURES");
        // A missing PICTURES extra gives an empty list, so the pager shows no pages rather than
        // getting null.
        if (pictures == null) pictures = new ArrayList<>();

        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("HOTEL_NAME"));
        findViewById(R.id.inner_toolbar_pre_page).setOnClickListener(v -> finish());

        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PicturePagerAdapter(getSupportFragmentManager(), pictures));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrap has to happen here, before onCreate inflates the layout, for Calligraphy to
        // style its text views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
