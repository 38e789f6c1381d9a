/*
 * Reads three string extras from the starting intent and shows the name with the id and the asset
 * image they select. The open button starts ProgressImageAltActivity with the same three values
 * unchanged.
 */
package com.rentarix.mods_with_skyblocks;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the entry picked on MainActivity or AltMainActivity, its name, number and image, and hands
 * the same three extras on to ProgressImageAltActivity, the first of the two progress screens.
 */
public class CategoryListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // These are final because the click listener below captures all three. A missing extra is
        // null, and string concatenation then prints it as "null" in the title and in the asset
        // path.
        final String imageId = getIntent().getStringExtra("U0em9y9q");
        final String itemName = getIntent().getStringExtra("rybsj13ue3shi");
        final String imageType = getIntent().getStringExtra("rybsj13ue3shinum");

        TextView titleText = findViewById(R.id.entry_name);
        // Name, a space, then id: name "Maps" with id "9" shows "Maps 9".
        titleText.setText(itemName + " " + imageId);

        ImageView imageView = findViewById(R.id.entry_image);
        // Type comes before id, so type "2" and id "3" load big/bevfpzzbeh23.jpg.
        imageView.setImageBitmap(ProgressImageAltActivity.loadAssetBitmap(this,
                "big" + "/" + "bevfpzzbeh" + imageType + imageId + ".jpg"));

        Button openButton = findViewById(R.id.entry_open);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryListActivity.this, ProgressImageAltActivity.class);
                intent.putExtra("U0em9y9q", imageId);
                intent.putExtra("rybsj13ue3shi", itemName);
                intent.putExtra("rybsj13ue3shinum", imageType);
                startActivity(intent);
            }
        });
    }
}
