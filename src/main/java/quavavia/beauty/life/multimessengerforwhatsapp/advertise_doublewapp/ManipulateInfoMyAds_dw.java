/*
 * Picks the first promoted app whose ID has no nonzero mark in the "MyPref" preferences and is not
 * installed on the device, then launches MyAdsActivity_dw for it. All the work runs in the
 * constructor. It walks the ID list in order, checks each candidate with isThisAppInstalled, and
 * stops at the first match, so at most one activity starts per construction.
 */
package quavavia.beauty.life.multimessengerforwhatsapp.advertise_doublewapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ManipulateInfoMyAds_dw {

    private Context context;
    private Intent intent;
    private boolean adShow = false;
    private SharedPreferences sharedPreferences;
    public PackageManager pm;
    private int maxAds;
    private ArrayList<String> adsID;

    public ManipulateInfoMyAds_dw(Context context, int maxAds, ArrayList<String> adsID) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Log.d("PackageID", context.getPackageName());

        // Only the first maxAds entries are scanned. For example, with IDs [a, b, c], a stored as
        // 1 (written when its ad image was tapped) and b not installed, b is chosen with AdIndex
        // 2. If nothing qualifies, no activity starts.
        int i = 0;
        while (i < maxAds) {

            int check = sharedPreferences.getInt(adsID.get(i), 0);
            boolean isApplied = isThisAppInstalled(adsID.get(i));

            if (check == 0 && !isApplied) {

                Log.d("Index", String.valueOf(i));

                intent = new Intent(context, MyAdsActivity_dw.class);
                intent.putExtra("AdID", adsID.get(i));
                // AdIndex is one-based so it matches the numbered Ads_ folders the activity loads
                // its images from.
                intent.putExtra("AdIndex", i + 1);

                adShow = true;

                break;
            }

            i++;

        }

        if (adShow) {
            context.startActivity(intent);
        }
    }

    /**
     * Fetches the full installed-package list on every call and compares package names exactly.
     * Returns false when none match.
     */
    private boolean isThisAppInstalled(String appID) {
        pm = context.getPackageManager();
        boolean isAppInstalled = false;
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            if (packageInfo.packageName.equals(appID)) {
                isAppInstalled = true;
                break;
            }

        }
        return isAppInstalled;
    }
}
