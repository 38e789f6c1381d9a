/*
 * Reads the same three extras as the screens before it and shows the name alone, without the id,
 * above the image those extras select in the assets. Nothing is passed on from here.
 */
package com.rentarix.mods_with_skyblocks;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The end of the chain that ProgressImageActivity's next button opens: the entry's name and its
 * big image.
 */
public class ImageDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        String imageId = getIntent().getStringExtra("U0em9y9q");
        String itemName = getIntent().getStringExtra("rybsj13ue3shi");
        String imageType = getIntent().getStringExtra("rybsj13ue3shinum");

        TextView titleText = findViewById(R.id.entry_name);
        // Unlike CategoryListActivity, the title carries no id, so it equals the name string
        // exactly.
        titleText.setText(itemName);

        ImageView imageView = findViewById(R.id.entry_image);
        // Same path rule as CategoryListActivity: type "2" and id "3" give big/bevfpzzbeh23.jpg.
        imageView.setImageBitmap(ProgressImageAltActivity.loadAssetBitmap(this,
                "big" + "/" + "bevfpzzbeh" + imageType + imageId + ".jpg"));
    }
}
