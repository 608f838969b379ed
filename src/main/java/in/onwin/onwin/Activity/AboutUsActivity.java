/*
 * Shows a fixed layout titled "About Us". Its back image calls onBackPressed, so leaving this
 * screen works the same as the system back key.
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import in.onwin.onwin.R;

/**
 * Shows the app's about text.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_title)).setText("About Us");
        // findViewById only works after setContentView has inflated the layout; called any
        // earlier, it would return null here.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
