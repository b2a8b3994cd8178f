/*
 * Builds its screen in code as a vertical column inside a scroll view. It then downloads the PDF
 * named by the url extra on a background AsyncTask and renders every page to a Bitmap with PdfBox.
 * Back on the main thread it adds one full-width ImageView per page. On any IOException the task
 * returns null, and the user sees a toast instead of pages; nothing is retried.
 */
package com.syvarix.electronicsproject_part1;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * One page of a project: downloads the PDF at the "url" extra and shows each of its pages as an
 * image, under the "title" extra.
 */
public class PDFActivity extends AppCompatActivity {
    /**
     * This is the column the rendered pages are appended to, in page order; only onPostExecute
     * fills it.
     */
    LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));

        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);

        // PdfBox's Android port needs its resources initialised before a document is loaded, so
        // this runs before the task starts.
        PDFBoxResourceLoader.init(getApplicationContext());
        new PdfLoadingTask().execute(getIntent().getStringExtra("url"));
    }

    /**
     * Downloads and renders off the main thread. The result is null when the file can't be fetched
     * or read.
     */
    class PdfLoadingTask extends AsyncTask<String, Void, ArrayList<Bitmap>> {

        @Override
        protected ArrayList<Bitmap> doInBackground(String... urls) {
            // Try-with-resources closes both the network stream and the document, whether
            // rendering succeeds or throws.
            try (InputStream in = new URL(urls[0]).openStream(); PDDocument document = PDDocument.load(in)) {
                PDFRenderer renderer = new PDFRenderer(document);
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                // Every page is rendered into memory before any is shown, so a long PDF shows
                // nothing until its last page is done.
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    bitmaps.add(renderer.renderImage(i));
                }
                return bitmaps;
            } catch (IOException e) {
                Log.e("PDFActivity", "Could not load " + urls[0], e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
            if (bitmaps == null) {
                CustomToast.showToast(PDFActivity.this, "This page could not be loaded", R.drawable.network_check);
                return;
            }
            for (Bitmap bitmap : bitmaps) {
                ImageView image = new ImageView(PDFActivity.this);
                // Lets the view's height follow the bitmap's aspect ratio inside the full width.
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
