package com.jalnotia.help.allinoneapp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens a service's website inside the app: the page at the "Urls" extra, titled with "Name".
 */
public class WebsScrin extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webs_scrin);
        setTitle(getIntent().getStringExtra("Name"));
        WebView webView = findViewById(R.id.web_view);
        // Links the page follows open here too, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("Urls"));
    }
}
