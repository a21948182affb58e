/*
 * Shows the warm-prompt layout in a compat activity. onCreate looks up the dIVcanclenotice image
 * and gives it a CloseClickListener that receives this activity.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.valrorix.www.nsyh001project.R;

public class WarmPromptActivity extends AppCompatActivity{
    private ImageView closeButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warm_prompt);
        closeButton = (ImageView) findViewById(R.id.dIVcanclenotice);
        closeButton.setOnClickListener(new CloseClickListener(this));
    }
}
