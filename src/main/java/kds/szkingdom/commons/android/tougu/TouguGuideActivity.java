/*
 * Shows one guide image full screen; a tap stores a false flag under the guide preference and
 * closes the screen.
 */
package kds.szkingdom.commons.android.tougu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * The advisor newcomer guide: one full-screen image, gone (for good) on a tap.
 */
public class TouguGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundResource(R.drawable.kds_guide_image_1);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before finish; leaving with Back skips this write, so only a tap records
                // the flag.
                SharedPreferenceUtils.setPreference("PNAME_MY_GUIDE", "KEY_TG_INDIC", false);
                finish();
            }
        });
        setContentView(image);
    }
}
