/*
 * On creation, hands this activity and the number 10 to MyAdsRandomControl_dw; the tests expect
 * the start to end in exactly one house ad or AdMob interstitial.
 */
package quavavia.beauty.life.multimessengerforwhatsapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import quavavia.beauty.life.multimessengerforwhatsapp.advertise_doublewapp.MyAdsRandomControl_dw;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyAdsRandomControl_dw(this, 10);
    }
}
