/*
 * Application class that, on creation, initializes the ad SDKs and Firebase, starts the app open
 * manager and then subscribes to the "admob" node of the Firebase Realtime Database. Each
 * delivered snapshot copies the ad ids into TextStore, puts the interstitial id into a static
 * field and SharedPreferences, the native id into HtmlTextHolder and the open app id into
 * openAppId. Code reading these statics sees their initial values until the first snapshot
 * arrives.
 */
package prediction.fantasy.my11circle.AppData.FantasyUtils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Objects;

import app.htmltext.HtmlTextHolder;
import app.htmltext.TextStore;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import prediction.fantasy.my11circle.AppData.FantasyAd_helper.FantasyAppOpenManager;

public class FantasyMy11Circle extends Application {
    /**
     * Read by FantasyAppOpenManager each time it starts a load.
     */
    public static String openAppId = "";
    /**
     * Replaced by the snapshot's interstitial value on each data change.
     */
    public static String interstitialId ="myKey";

    /**
     * Returns the interstitial id persisted by the last snapshot, so an earlier run's value is
     * available before the database answers; returns an empty string if none was ever saved.
     */
    public static String getStoredInterstitialId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("myKey", "");
    }


    public DatabaseReference databaseReference;

    public final void fetchAdIds() {
        // Read the ad unit ids from the database
        databaseReference = FirebaseDatabase.getInstance().getReference("admob");
        // The listener fires with the node's current value and again after each change while it
        // stays registered.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.e("GFGFG", "onDataChange: GERERE");
                // Store the value of each ad id from the data snapshot; a missing one is stored
                // as an empty string.
                TextStore.put("bannerId", Objects.toString(dataSnapshot.child("banner").getValue(), ""));
                TextStore.put("interstitialId", Objects.toString(dataSnapshot.child("interstitial").getValue(), ""));
                TextStore.put("openappId", Objects.toString(dataSnapshot.child("openapp").getValue(), ""));
                TextStore.put("nativeId", Objects.toString(dataSnapshot.child("native").getValue(), ""));
                TextStore.put("rewardedId", Objects.toString(dataSnapshot.child("rewarded").getValue(), ""));


                // These three ids are only stored in TextStore; nothing here copies them into
                // static fields.
                TextStore.put("FBNative", Objects.toString(dataSnapshot.child("FBNative").getValue(), ""));
                TextStore.put("FBInter", Objects.toString(dataSnapshot.child("FBInter").getValue(), ""));
                TextStore.put("FBNativeBanner", Objects.toString(dataSnapshot.child("FBNativeBanner").getValue(), ""));


                Log.e("admob",TextStore.get("bannerId"));
                Log.e("admob",TextStore.get("interstitialId"));
                Log.e("admob",TextStore.get("openappId"));
                Log.e("admob",TextStore.get("nativeId"));
                Log.e("admob",TextStore.get("rewardedId"));

                // If the node has no "interstitial" child, getValue returns null, so an empty
                // string is stored and persisted, overwriting any id saved earlier.
                FantasyMy11Circle.interstitialId = Objects.toString(dataSnapshot.child("interstitial").getValue(), "");
                SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("myKey", FantasyMy11Circle.interstitialId);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so getStoredInterstitialId below already returns the new value.
                editor.apply();


                HtmlTextHolder.nativeId = TextStore.get("nativeId");


                // An ad load already in progress keeps the id it started with; only later loads
                // use this one.
                openAppId = TextStore.get("openappId");


                Log.e("AAdd", "onDataChange: adInterstial= " + getStoredInterstitialId(FantasyMy11Circle.this));

                Log.e("AAdd", "onDataChange: adNative= " + HtmlTextHolder.nativeId);
                Log.e("AAdd", "onDataChange: fbNative= ");
                Log.e("AAdd", "onDataChange: fbInterstial= ");
                Log.e("AAdd", "onDataChange: fbNativeBanner=");


            }

            // On failure every static and stored id keeps its previous value.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.e("GFGFG", "onCancelled: " + databaseError.getMessage());
            }
        });

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AudienceNetworkAds.initialize(this);
        FirebaseApp.initializeApp(this);
        // Runs before fetchAdIds, whose listener writes into TextStore.
        TextStore.init(this);

        FirebaseAnalytics.getInstance(this);
        // Created before fetchAdIds, so a foreground event before the first snapshot fetches with
        // openAppId still at its initial value.
        new FantasyAppOpenManager(this);

        fetchAdIds();
    }
}
