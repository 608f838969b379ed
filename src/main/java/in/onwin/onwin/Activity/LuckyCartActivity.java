/*
 * Shows the activity_lucky_cart layout. Its back image starts HomeActivity and then finishes this
 * activity, which removes it from the back stack, so backing out of HomeActivity does not land
 * here again.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import in.onwin.onwin.R;

public class LuckyCartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_cart);

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LuckyCartActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
