/*
 * Home screen that lists the project catalogue in an auto-fitting grid, filters it as the user
 * types, and opens a project's page list on tap. onCreate builds a fixed list of DataModel
 * entries, hands it to RecyclerViewAdapter with this activity as click listener, and wires the
 * search box to filter. A tap checks connectivity, starts NextActivity with the entry's folder and
 * page count, and advances the counter that displayAds uses to try an interstitial on every third
 * counted tap. The options menu offers sharing, contacting support by email and a privacy page.
 */
package com.syvarix.electronicsproject_part1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements RecyclerViewAdapter.ItemListener {
    RecyclerView recyclerView;
    AutoCompleteTextView autoCompleteTextView;
    /**
     * Adapter whose shown list is replaced by filter through updateList.
     */
    RecyclerViewAdapter adapter;
    /**
     * Tap counter for displayAds, running from 1 to 3; it goes back to 1 once the interstitial has
     * been tried.
     */
    int counter = 1;
    private AdView mAdView;
    /**
     * Full-screen ad first requested in onCreate and requested again by displayAds after each
     * showing.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Full, unfiltered catalogue; filter always searches this list, never the adapter's current
     * subset, so deleting search text brings hidden entries back.
     */
    ArrayList<DataModel> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply adView, recyclerView and autoCompleteTextView, which are looked
        // up below.
        setContentView(R.layout.activity_main);

        // Initialises the mobile ads SDK before either ad is requested.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The interstitial is requested here and again after each showing. displayAds shows it only
        // if the latest load has finished.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Banner ad view from the layout, requested once here.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recyclerView);
        autoCompleteTextView = findViewById(R.id.autoCompleteTextView);
        arrayList = new ArrayList<>();

        // Each entry gives title, icon, colour, the server folder name and the page count; the
        // last two are passed unchanged to NextActivity, which makes one page per count and
        // requests files from that folder, so both must match what the server holds.
        arrayList.add(new DataModel("Soler Charger", R.drawable.file_format_pdf, "#09A9FF", "solar-charger-circuit", 21));
        arrayList.add(new DataModel("Portable Power Bank", R.drawable.file_format_pdf, "#09A9FF", "portable-power-bank-circuit", 21));
        arrayList.add(new DataModel("Battery Charger Using SCR", R.drawable.file_format_pdf, "#09A9FF", "battery-charger-using-scr", 28));
        arrayList.add(new DataModel("DC-to-AC Power Converter", R.drawable.file_format_pdf, "#09A9FF", "dc-to-ac-converter", 25));
        arrayList.add(new DataModel("Mosquito Repellent", R.drawable.file_format_pdf, "#09A9FF", "mosquito-repellent-circuit", 22));
        arrayList.add(new DataModel("Fire Alarm System", R.drawable.file_format_pdf, "#09A9FF", "fire-alarm-system", 20));
        arrayList.add(new DataModel("FM Radio Circuit", R.drawable.file_format_pdf, "#09A9FF", "fm-radio-circuit", 20));
        arrayList.add(new DataModel("Bicycle Lock", R.drawable.file_format_pdf, "#09A9FF", "bicycle-lock-circuit", 31));
        arrayList.add(new DataModel("Smoke Detectors", R.drawable.file_format_pdf, "#09A9FF", "smoke-detectors-circuit", 32));
        arrayList.add(new DataModel("Drunk Driving Detector", R.drawable.file_format_pdf, "#09A9FF", "drunk-driving-detector-circuit", 21));
        arrayList.add(new DataModel("Water Level Detector", R.drawable.file_format_pdf, "#09A9FF", "water-level-detector", 19));
        arrayList.add(new DataModel("DTMF Decoder", R.drawable.file_format_pdf, "#09A9FF", "dtfm-decoder", 36));
        arrayList.add(new DataModel("Smoke Detector", R.drawable.file_format_pdf, "#09A9FF", "SMOKE-DETECTOR", 22));
        arrayList.add(new DataModel("The 555 Timer IC", R.drawable.file_format_pdf, "#09A9FF", "The-555-timer-IC-Circuit", 35));
        arrayList.add(new DataModel("LPG Gas Sensor", R.drawable.file_format_pdf, "#09A9FF", "lpg-gas-sensor-mq6-circuit", 29));
        arrayList.add(new DataModel("LED Light Circuit", R.drawable.file_format_pdf, "#09A9FF", "led-light-circuit-tri-color", 42));
        arrayList.add(new DataModel("Wiper Motor", R.drawable.file_format_pdf, "#09A9FF", "wiper-motor-circuit", 45));
        arrayList.add(new DataModel("Led Stage Lighting", R.drawable.file_format_pdf, "#09A9FF", "led-stage-lighting-cicuit", 41));
        arrayList.add(new DataModel("Air Flow Detection", R.drawable.file_format_pdf, "#09A9FF", "air-flow-detection", 35));
        arrayList.add(new DataModel("Broken Charger wire Alarm", R.drawable.file_format_pdf, "#09A9FF", "broken-charger-wire-alarm", 31));
        arrayList.add(new DataModel("Power suplly Failure Alarm", R.drawable.file_format_pdf, "#09A9FF", "power-supply-failure-alarm", 35));
        arrayList.add(new DataModel("FM  Booster Cuircuit", R.drawable.file_format_pdf, "#09A9FF", "fm-booster-circuit", 23));
        arrayList.add(new DataModel("Automatic Washroom Light", R.drawable.file_format_pdf, "#09A9FF", "automatic-washroom-light", 39));
        arrayList.add(new DataModel("Object Counter", R.drawable.file_format_pdf, "#09A9FF", "OBJECT-COUNTER-Circuit", 24));
        arrayList.add(new DataModel("Electronic Eye", R.drawable.file_format_pdf, "#09A9FF", "ELECTRONIC-EYE-Circuit", 27));
        arrayList.add(new DataModel("Fastest Flinger Indicators", R.drawable.file_format_pdf, "#09A9FF", "fastest-finger-indicators", 24));
        arrayList.add(new DataModel("Motion Sensor", R.drawable.file_format_pdf, "#09A9FF", "motion-sensors-circuit", 25));
        arrayList.add(new DataModel("Multipurpose Listening Device", R.drawable.file_format_pdf, "#09A9FF", "MULTIPURPOSE-LISTENING-DEVICE", 40));
        arrayList.add(new DataModel("Reverse Parking Sensor Circuit", R.drawable.file_format_pdf, "#09A9FF", "reverse-parking-sensor-circuit", 39));
        arrayList.add(new DataModel("DMTF System", R.drawable.file_format_pdf, "#09A9FF", "dmtf-systems-circuit", 29));
        arrayList.add(new DataModel("RJ Cable Tester", R.drawable.file_format_pdf, "#09A9FF", "RJ-cable-tester-circuit", 26));
        arrayList.add(new DataModel("Toy Piano", R.drawable.file_format_pdf, "#09A9FF", "TOY-PIANO-Circuit", 32));
        arrayList.add(new DataModel("DTMF Based Home Automation", R.drawable.file_format_pdf, "#09A9FF", "ftmf-based-home-automation", 36));
        arrayList.add(new DataModel("Humidity Indiator", R.drawable.file_format_pdf, "#09A9FF", "humidity-indicator-circuit", 47));
        arrayList.add(new DataModel("Electric Shock Gun", R.drawable.file_format_pdf, "#09A9FF", "electric-shock-gun", 24));
        arrayList.add(new DataModel("Low Power Emergency Light", R.drawable.file_format_pdf, "#09A9FF", "low-power-emergency-light", 33));
        arrayList.add(new DataModel("Polarity Tester", R.drawable.file_format_pdf, "#09A9FF", "polarity-tester-circuit", 31));
        arrayList.add(new DataModel("Electronic Siren Implementaion", R.drawable.file_format_pdf, "#09A9FF", "electronic-siren-implementaion", 25));
        arrayList.add(new DataModel("Latching of IC 555", R.drawable.file_format_pdf, "#09A9FF", "latching-of-ic-555-circuit", 25));
        arrayList.add(new DataModel("Security Lighting Circuit", R.drawable.file_format_pdf, "#09A9FF", "security-lighting-circuit", 23));
        arrayList.add(new DataModel("Light Activated Switch", R.drawable.file_format_pdf, "#09A9FF", "light-activated-switch", 37));
        arrayList.add(new DataModel("Musical Doorbell", R.drawable.file_format_pdf, "#09A9FF", "musical-doorbell-circuit", 26));
        arrayList.add(new DataModel("Electric Coin box by IC 555", R.drawable.file_format_pdf, "#09A9FF", "electronic-coin-box-by-ic-555", 23));
        arrayList.add(new DataModel("Directional Indicators", R.drawable.file_format_pdf, "#09A9FF", "directional-indicators-circuit", 20));
        arrayList.add(new DataModel("Battery Level Indicator", R.drawable.file_format_pdf, "#09A9FF", "battery-level-indicator", 24));
        arrayList.add(new DataModel("Day Night Indicator & Alarm", R.drawable.file_format_pdf, "#09A9FF", "dnimas", 22));
        arrayList.add(new DataModel("Continuity Tester", R.drawable.file_format_pdf, "#09A9FF", "continuity-tester-circuit", 25));
        arrayList.add(new DataModel("Traffic Light Controller", R.drawable.file_format_pdf, "#09A9FF", "traffic-light-controller", 27));
        arrayList.add(new DataModel("Light Based Switch By IC", R.drawable.file_format_pdf, "#09A9FF", "light-based-switch-using-ic", 25));
        arrayList.add(new DataModel("Voltage Cut off Delay Alarm", R.drawable.file_format_pdf, "#09A9FF", "high_and_low_voltage_cut_off_with_delay_and_alarm", 36));
        arrayList.add(new DataModel("Celphone Detector", R.drawable.file_format_pdf, "#09A9FF", "cellphone-detector-circuit", 30));
        arrayList.add(new DataModel("Door Guard", R.drawable.file_format_pdf, "#09A9FF", "door-guard-circuit", 35));
        arrayList.add(new DataModel("The Illuminated Christmas Tree", R.drawable.file_format_pdf, "#09A9FF", "the-illuminated-christmas-tree", 32));
        arrayList.add(new DataModel("OTL Amplifier", R.drawable.file_format_pdf, "#09A9FF", "OTL-amplifier-circuit", 22));
        arrayList.add(new DataModel("The SIMPLE CODE LOCK SYSTEM", R.drawable.file_format_pdf, "#09A9FF", "The-SIMPLE-CODE-LOCK-SYSTEM", 45));
        arrayList.add(new DataModel("Solid State Flashing Lamp", R.drawable.file_format_pdf, "#09A9FF", "solid-state-flashing-lamp", 31));
        arrayList.add(new DataModel("Blown Fuse", R.drawable.file_format_pdf, "#09A9FF", "blown-fuse-circuit", 21));

        // This activity is both the context and the ItemListener, so taps arrive in onItemClick.
        adapter = new RecyclerViewAdapter(this, arrayList, this);
        recyclerView.setAdapter(adapter);


        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every change using the whole current text, not only the changed part.
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Target column width of 500 pixels; AutoFitGridLayoutManager turns it into a span count
        // at layout time, for example 2 columns on a 1080-pixel-wide grid.
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(this, 500);

        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Called by the adapter with the tapped entry, which may come from a filtered list.
     */
    @Override
    public void onItemClick(DataModel item) {
        // Without a connection nothing is opened and the ad counter is left unchanged.
        if (InternetConnection.checkConnection(this)) {
            Intent intent = new Intent(this, NextActivity.class);
            // The extra keys "folder" and "numfiles" must match the ones NextActivity reads; a
            // missing count there defaults to 0 and gives an empty page list.
            intent.putExtra("folder", item.getFolder());
            intent.putExtra("numfiles", item.getNumFiles());
            startActivity(intent);
            // Each successful open advances the ad counter; see displayAds.
            displayAds();
        } else {
            CustomToast.showToast(this, "Please check your Internet connection", R.drawable.network_check);
        }

    }

    /**
     * Same menu resource as NextActivity, so both screens offer the same actions.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every branch returns true, including unknown ids, so no item is passed on to the superclass
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Shares a plain-text recommendation with a store link through a chooser; any
            // exception while starting it is ignored and the item still counts as handled.
            case R.id.share:
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.syvarix.electronicsproject_part1" + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
                return true;
            // Opens an email draft to support with a fixed subject through a chooser.
            case R.id.contact:
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Your Query !!!");
                startActivity(Intent.createChooser(intent, "Email via..."));
                return true;
            // WebViewActivity receives the page address and the screen title as the "url" and
            // "title" extras.
            case R.id.privacy:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "http://host.example/Privacy_policy.html");
                intent1.putExtra("title", "Privacy Policy");
                startActivity(intent1);
                return true;
            default:
                return true;
        }
    }


    /**
     * Case-insensitive substring search over the titles of the full list; empty text matches every
     * entry, since any string contains the empty string. Example: "smoke" keeps both Smoke
     * Detectors and Smoke Detector.
     */
    void filter(String text) {
        ArrayList<DataModel> temp = new ArrayList<>();
        for (DataModel d : arrayList) {
            if (d.getText().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        // The adapter receives a new list each time, so arrayList itself is never changed by
        // filtering.
        adapter.updateList(temp);
    }

    /**
     * Called once per successful item open. counter goes from 1 to 2 on the first call and from 2
     * to 3 on the second; the third call finds 3, tries the interstitial and resets to 1, so an ad
     * is attempted on every third open.
     */
    public void displayAds() {

        if (counter == 3) {
            // If the latest load has not finished, this turn is skipped rather than waited for,
            // and the count starts over.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Requests the next interstitial right after showing, so one can be ready three
                // opens later.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                counter = 1;
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                counter = 1;
            }
        } else {
            counter++;
        }

    }


}
