/*
 * Tests PDFActivity against a real local HTTP server. Before each test, PdfBox builds a two-page
 * PDF in memory, one page filled red and one blue, and the server offers it at one path on a free
 * port; the server stops after each test. Native graphics mode makes Robolectric render real
 * pixels, so the tests can check the centre colour of each page shown. A request to a path the
 * server does not offer checks the failure toast.
 */
package com.syvarix.electronicsproject_part1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFActivityTest {
    HttpServer server;

    /** Serves a PDF of two pages, one red and one blue, at /eppdf/fire-alarm-system/page-2.pdf. */
    @Before
    public void serve() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // PdfBox must be initialised before it can build and save the document here, just as
        // PDFActivity initialises it before loading.
        PDFBoxResourceLoader.init(context);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            // Each row is one page's fill as red, green and blue in 0 to 1: the first page red,
            // the second blue.
            for (float[] rgb : new float[][]{{1, 0, 0}, {0, 0, 1}}) {
                // A 100 by 100 page filled edge to edge, so pixel (50, 50) of the rendered page
                // has the page's colour.
                PDPage page = new PDPage(new PDRectangle(100, 100));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.setNonStrokingColor(rgb[0], rgb[1], rgb[2]);
                    content.addRect(0, 0, 100, 100);
                    content.fill();
                }
            }
            document.save(pdf);
        }
        // Port 0 lets the system pick a free port, and open reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/eppdf/fire-alarm-system/page-2.pdf", exchange -> {
            // The declared length is the exact byte count written next.
            exchange.sendResponseHeaders(200, pdf.size());
            exchange.getResponseBody().write(pdf.toByteArray());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Delay 0 stops the server at once, without waiting for exchanges still running.
        server.stop(0);
    }

    PDFActivity open(String path) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFActivity.class)
                .putExtra("url", url).putExtra("title", "Page-2");
        return (PDFActivity) StartApp.start(intent);
    }

    @Test
    public void showsEachPageOfTheDownloadedPdf() throws Exception {
        PDFActivity viewer = open("/eppdf/fire-alarm-system/page-2.pdf");
        // The download runs on AsyncTask's background thread, so the test polls until the first
        // page view appears.
        StartApp.waitFor(() -> viewer.pages.getChildCount() > 0);
        assertEquals("Page-2", viewer.getTitle());
        assertEquals(2, viewer.pages.getChildCount());
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            Bitmap page = ((BitmapDrawable) ((ImageView) viewer.pages.getChildAt(i)).getDrawable()).getBitmap();
            // Color.RED and Color.BLUE are opaque, matching the solid fills.
            assertEquals(colours[i], page.getPixel(50, 50));
        }
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        // No context matches this path, so the server answers 404. URL.openStream then throws
        // FileNotFoundException, an IOException, which leads to the null result.
        PDFActivity viewer = open("/eppdf/fire-alarm-system/page-99.pdf");
        StartApp.waitFor(() -> ShadowToast.showedToast("This page could not be loaded"));
        assertTrue(ShadowToast.showedToast("This page could not be loaded"));
        // A failure adds no page views.
        assertEquals(0, viewer.pages.getChildCount());
    }
}
