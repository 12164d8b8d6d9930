{"AlertDialogShow": true, "MaxAds": 2, "AdsID_1": "com.doublewapp.sample.one", "AdsID_2": "com.doublewapp.sample.two"}
