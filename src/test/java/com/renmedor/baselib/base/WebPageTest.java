/*
 * Follows the privacy link from the sign-in screen to the web page. The test taps the first
 * clickable span in the agreement checkbox's text and builds the web activity from the intent that
 * was started. It then checks the title bar, the URL the inner WebView loaded, and that the web
 * view is shown.
 */
package com.renmedor.baselib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.R;
import com.renmedor.newterritory.base.RenmeDorApp;
import com.renmedor.newterritory.ui.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page opened with onStartWebView shows its title and loads its url in X5WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void privacyLinkOpensTheWebPageWithTitleAndUrl() {
        RenmeDorApp app = (RenmeDorApp) RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/app/SignInActivity").navigation();
        // The route only records a start, so the class is checked before the sign-in screen is
        // built from that intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), opened.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, opened).setup().get();

        CheckBox agreement = signIn.findViewById(com.renmedor.newterritory.R.id.signin_checkbox);
        Spanned text = (Spanned) agreement.getText();
        // The first span of the agreement text is taken as the privacy link; if the spans were
        // reordered, the click would open a different page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);

        Intent web = shadowOf(signIn).getNextStartedActivity();
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, web).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.base_title_text)).getText().toString());
        // mWebview wraps a platform WebView; getView returns that inner view, whose shadow records
        // the last URL it loaded.
        WebView inner = (WebView) page.mWebview.getView();
        assertEquals("https://app.example/agreement/index.html", shadowOf(inner).getLastLoadedUrl());
        assertTrue(page.mWebview.isShown());
    }
}
