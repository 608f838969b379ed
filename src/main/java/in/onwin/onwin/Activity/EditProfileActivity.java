package in.onwin.onwin.Activity;

import android.support.v7.app.AppCompatActivity;

public class EditProfileActivity extends AppCompatActivity {
}
