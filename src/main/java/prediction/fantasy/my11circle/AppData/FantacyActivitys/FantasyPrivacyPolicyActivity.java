/*
 * Shows the privacy policy in a WebView with JavaScript enabled and a progress dialog up while it
 * loads. The WebViewClient dismisses that dialog when a page finishes, reports load errors through
 * a log line, a toast and an alert dialog, and keeps link clicks inside the same WebView.
 */
package prediction.fantasy.my11circle.AppData.FantacyActivitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import prediction.fantasy.my11circle.R;

public class FantasyPrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Shown before the first load and read in onPageFinished. The isShowing check makes later page
     * finishes, such as after link clicks, do nothing.
     */
    public ProgressDialog progressDialog;
    @Override
    public void onBackPressed() {

        getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantasy_privacy_policy);
        WebView webView = findViewById(R.id.webView);

        WebSettings web_settings = webView.getSettings();
        web_settings.setJavaScriptEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // A single dialog is created up front and reused; each error overwrites its title, message
        // and button before showing it again.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        progressDialog = ProgressDialog.show(this, "Privacy Policy", "Loading...");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: "+url);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("Main", "Error: " + description);
                Toast.makeText(FantasyPrivacyPolicyActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                mAlertDialog.setTitle("Error");
                mAlertDialog.setMessage(description);
                mAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Returning does nothing extra: an AlertDialog button dismisses its dialog
                        // by default.
                        return;
                    } });
                mAlertDialog.show();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                Log.i("Main", "Processing webview url click...");
                // Loading the URL here and returning true tells the WebView the click is handled,
                // so every navigation stays in this view instead of opening another app.
                view.loadUrl(url);
                return true;
            }
        });

        //Load the URL
        webView.loadUrl("https://docs.example/p/privacy-policy.html");

    }
}
