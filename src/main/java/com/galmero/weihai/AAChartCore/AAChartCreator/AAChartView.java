package com.galmero.weihai.AAChartCore.AAChartCreator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galmero.commonlib.DSBridge.DWebView;
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAOptions;
import com.google.gson.Gson;

/**
 * A web view that draws charts. It loads the chart page (assets/AAChartView.html) once and hands it
 * each chart as the JSON of its AAOptions; the page draws it and reports taps on points back
 * through the "AndroidInterface" object, which reach {@link #callBack}.
 */
public class AAChartView extends DWebView {
    /** The page that draws the charts. */
    public static final String CHART_PAGE = "file:///android_asset/AAChartView.html";

    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);

        void chartViewClickEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel clickEventMessage);
    }

    public AAChartViewCallBack callBack;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean chartPageReady;
    /** The draw call waiting for the chart page to finish loading. */
    private String pendingScript;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageEvents(), "AndroidInterface");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url != null && url.startsWith(CHART_PAGE)) {
                    chartPageReady = true;
                    if (pendingScript != null) {
                        String script = pendingScript;
                        pendingScript = null;
                        evaluateJavascript(script, null);
                    }
                }
                if (callBack != null) {
                    callBack.chartViewDidFinishLoad(AAChartView.this);
                }
            }
        });
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        aa_drawChartWithChartOptions(chartModel.aa_toAAOptions());
    }

    /** Draws the chart anew (loading the chart page first when it is not showing). */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        runChartScript("aaDrawChart(" + options.toJson() + ", " + options.clickEventEnabled + ", "
                + options.touchEventEnabled + ")");
    }

    /** Replaces the chart already drawn with these options. */
    public void aa_refreshChartWithChartOptions(AAOptions options) {
        runChartScript("aaRefreshChart(" + options.toJson() + ", " + options.clickEventEnabled + ", "
                + options.touchEventEnabled + ")");
    }

    public void aa_showTheSeriesElementContent(int elementIndex) {
        runChartScript("aaShowSeries(" + elementIndex + ", true)");
    }

    public void aa_hideTheSeriesElementContent(int elementIndex) {
        runChartScript("aaShowSeries(" + elementIndex + ", false)");
    }

    private void runChartScript(String script) {
        if (chartPageReady) {
            evaluateJavascript(script, null);
        } else {
            // Only the latest chart counts: a draw waiting for the page replaces an older one.
            if (pendingScript == null || script.startsWith("aaDrawChart")) {
                pendingScript = script;
            } else {
                pendingScript = pendingScript + "; " + script;
            }
            super.loadUrl(CHART_PAGE);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (!url.startsWith("javascript:")) {
            chartPageReady = false;
        }
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        chartPageReady = false;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /** Messages from the chart page; they arrive on a background thread and are passed on on the main one. */
    private class PageEvents {
        @JavascriptInterface
        public void clickEventMessage(String message) {
            final AAMoveOverEventMessageModel model = new Gson().fromJson(message, AAMoveOverEventMessageModel.class);
            mainHandler.post(() -> {
                if (callBack != null) callBack.chartViewClickEventMessage(AAChartView.this, model);
            });
        }

        @JavascriptInterface
        public void moveOverEventMessage(String message) {
            final AAMoveOverEventMessageModel model = new Gson().fromJson(message, AAMoveOverEventMessageModel.class);
            mainHandler.post(() -> {
                if (callBack != null) callBack.chartViewMoveOverEventMessage(AAChartView.this, model);
            });
        }

        @JavascriptInterface
        public void showLog(String message) {
            Log.d("AAChartView", message);
        }
    }
}
