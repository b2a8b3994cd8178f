/*
 * Page list for one project: reads the folder name and page count from the launching intent,
 * builds one entry per page, and shows them in the same auto-fitting grid and search box as the
 * home screen. A tapped page opens in PDFActivity with an address formed from the folder and the
 * page's file name. The options menu handles the same share, contact and privacy actions as
 * MainActivity.
 */
package com.syvarix.electronicsproject_part1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class NextActivity extends AppCompatActivity implements NextRecyclerViewAdapter.ItemListener {
    RecyclerView recyclerView;
    NextRecyclerViewAdapter adapter;

    /**
     * Full page list; filter searches this list and hands matching subsets to the adapter.
     */
    ArrayList<NextDataModel> arrayList;
    String folder;
    int numfiles;
    int counter = 1;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the home screen layout, so the search box, grid and banner view all come from
        // activity_main.
        setContentView(R.layout.activity_main);

        Intent intent = getIntent();
        // A missing count gives 0, so the loop below adds no pages.
        numfiles = intent.getIntExtra("numfiles", 0);
        folder = intent.getStringExtra("folder");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        // The banner view from the shared layout is hidden here and no ad is loaded into it.
        mAdView.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recyclerView);
        arrayList = new ArrayList<>();
        // Pages are numbered from 1 to numfiles inclusive; a count of 3 makes Page-1 to Page-3
        // with files page-1.pdf to page-3.pdf.
        for (int i = 1; i <= numfiles; i++) {
            arrayList.add(new NextDataModel("Page-" + i, R.drawable.file_format_pdf, "#09A9FF", "page-" + i + ".pdf"));
        }

        adapter = new NextRecyclerViewAdapter(this, arrayList, this);
        recyclerView.setAdapter(adapter);

        AutoCompleteTextView autoCompleteTextView = findViewById(R.id.autoCompleteTextView);
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every change, matching as in filter below.
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Same 500-pixel target column width as the home screen.
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(this, 500);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onItemClick(NextDataModel item) {
        // Without a connection, only the toast is shown.
        if (InternetConnection.checkConnection(this)) {
            Intent intent = new Intent(this, PDFActivity.class);
            // The address is the base path, then the folder, then the file; folder
            // solar-charger-circuit and page 2 end in /solar-charger-circuit/page-2.pdf.
            intent.putExtra("url", "http://host.example/eppdf/" + folder + "/" + item.getPdfFile());
            // The page label, such as Page-2, goes to PDFActivity as its title extra.
            intent.putExtra("title", item.getText());
            startActivity(intent);
        } else {
            CustomToast.showToast(this, "Please check your Internet connection", R.drawable.network_check);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Same handling as MainActivity: every branch returns true, including ids not listed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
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
            case R.id.contact:
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Your Query !!!");
                startActivity(Intent.createChooser(intent, "Email via..."));
                return true;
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
     * Case-insensitive substring match on page labels; "-1" keeps Page-1 and, where that many
     * pages exist, Page-10 to Page-19.
     */
    void filter(String text) {
        ArrayList<NextDataModel> temp = new ArrayList<>();
        for (NextDataModel d : arrayList) {
            if (d.getText().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        adapter.updateList(temp);
    }

}
