/*
 * Screen that only displays the activity_crowdfunding layout, with no further logic of its own.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrorix.www.nsyh001project.R;

public class CrowdfundingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfunding);
    }
}
