/*
 * Robolectric tests for the web page screen and the image viewer, both built from the intent a
 * caller would send. WebViewActivity reads its address from "url" and its title from "title", and
 * the tests check the address through the shadow WebView's last loaded URL, so no page is fetched.
 * ImageActivity reads its paths from "pic" and its first page from "position".
 */
package com.priravo.yibaifen.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UrlConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebAndImageTest {

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    private static WebViewActivity open(String url) {
        // Builds the intent the way callers do; every page gets the same title so each can be
        // checked against it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "报名须知");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsARelativeUrlFromTheServerAndAnAbsoluteOneAsItIs() {
        WebViewActivity page = open("mobile/web/help.htm?id=3");
        assertEquals("报名须知", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // A path without a scheme is appended to SERVER_URL, so "mobile/web/help.htm?id=3" becomes
        // SERVER_URL + "mobile/web/help.htm?id=3".
        assertEquals(UrlConstant.SERVER_URL + "mobile/web/help.htm?id=3",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // A full address is loaded unchanged; the .invalid host is reserved and never resolves,
        // and only the requested URL is compared.
        page = open("http://example.invalid/page.html");
        assertEquals("http://example.invalid/page.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void imageViewerPagesThroughThePicturesItGets() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putStringArrayListExtra("pic", new ArrayList<>(Arrays.asList("upload/a.png", "upload/b.png", "upload/c.png")))
                .putExtra("position", 1);
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The "position" extra of 1 opens the second of the three pictures.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // Lets pending work on the pager settle before the position and child count are read.
        TestServer.waitFor(() -> true);
        assertEquals(2, pager.getCurrentItem());
        // At the last of three pages the pager holds two pages, the current one and page 1 beside
        // it, which matches ViewPager's default of one page kept on each side.
        assertEquals(2, pager.getChildCount());
    }
}
