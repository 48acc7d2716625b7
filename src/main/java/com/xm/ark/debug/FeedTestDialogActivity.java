/*
 * A debug dialog that loads one ad for a given position string into a container and shows the ad
 * worker's debug message. startFeedTest launches it with the position as an intent extra. onCreate
 * reads that extra, builds an AdWorker bound to the container and starts loading. The listener
 * shows the ad when it loads and writes the debug message on load or failure. onDestroy destroys
 * the worker and clears the field, so later callbacks find null and do nothing.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.SimpleAdListener;
import unnamed.CloseClickListener;
import unnamed.StringResolver;

public class FeedTestDialogActivity extends AppCompatActivity {

    public AdWorker adWorker;
    public TextView debugMessageView;

    /**
     * Stores the position in the intent under the same resolved key that onCreate reads back.
     */
    public static void startFeedTest(Context context, String posw) {
        Intent intent = new Intent(context, FeedTestDialogActivity.class);
        intent.putExtra(StringResolver.resolve(""), posw);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scenead_activity_feed_test_dialog);
        debugMessageView = (TextView) findViewById(R.id.debug_message);
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));

        TextView testAdNum = (TextView) findViewById(R.id.test_ad_num);
        // Returns null if the activity was started without the extra, and then the label text ends
        // in "null".
        String stringExtra = getIntent().getStringExtra(StringResolver.resolve(""));
        testAdNum.setText(StringResolver.resolve("") + stringExtra);

        FrameLayout flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        AdWorkerParams params = new AdWorkerParams();
        // The worker renders the ad into this container, so the layout must contain
        // fl_ad_container.
        params.setBannerContainer(flAdContainer);
        adWorker = new AdWorker(this, new SceneAdRequest(stringExtra), params, new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                // Reads the field through getAdWorker on each use, so a callback arriving after
                // onDestroy has cleared the field skips its work.
                if (FeedTestDialogActivity.getAdWorker(FeedTestDialogActivity.this) != null) {
                    FeedTestDialogActivity.getAdWorker(FeedTestDialogActivity.this).show(FeedTestDialogActivity.this);
                    TextView messageView = debugMessageView;
                    messageView.setText(FeedTestDialogActivity.getAdWorker(FeedTestDialogActivity.this).getDebugMessage());
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String errorMessage) {
                super.onAdFailed(errorMessage);
                if (FeedTestDialogActivity.getAdWorker(FeedTestDialogActivity.this) != null) {
                    TextView messageView = debugMessageView;
                    messageView.setText(FeedTestDialogActivity.getAdWorker(FeedTestDialogActivity.this).getDebugMessage());
                }
            }
        });
        // The tracking calls bracket load: prepare is sent before load, get right after load
        // returns.
        adWorker.trackMPrepare();
        adWorker.load();
        adWorker.trackMGet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys only once and nulls the field, which the listener's null checks depend on.
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }

    /**
     * Lets the anonymous listener read the activity's current worker, which is null after
     * onDestroy.
     */
    public static AdWorker getAdWorker(FeedTestDialogActivity feedTestDialogActivity) {
        AdWorker worker = feedTestDialogActivity.adWorker;
        return worker;
    }
}
