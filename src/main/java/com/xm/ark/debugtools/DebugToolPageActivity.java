/*
 * Home page of the debug tools. It rebuilds the module list from AdShowDebug, CheckShowDebug,
 * ADLogPageDebug and InformationDisplay, then shows one colored button per module. Tapping a
 * button runs the module's runnable if it has one; otherwise it opens DebugToolSecondPageActivity
 * for that module.
 */
package com.xm.ark.debugtools;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

import unnamed.ADLogPageDebug;
import unnamed.AdShowDebug;
import unnamed.CheckShowDebug;
import unnamed.DebugModelManager;
import unnamed.InformationDisplay;

/**
 * 调试工具首页：建好各调试页的模块，每个模块一块它的颜色；点开运行模块的任务，没有任务的进入它的第二页
 */
public class DebugToolPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A shared list owned by DebugModelManager; the buttons are built from it after the
        // createDebugModel calls below.
        List<DebugModel> debugModels = DebugModelManager.getInstance(this).getDebugModels();
        // Cleared first, so the buttons reflect only the modules registered during this onCreate,
        // with nothing left from an earlier creation.
        debugModels.clear();
        new AdShowDebug().createDebugModel(this);
        new CheckShowDebug().createDebugModel(this);
        new ADLogPageDebug().createDebugModel(this);
        new InformationDisplay().createDebugModel(this);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // One button per module, in list order, showing the module's title and color.
        for (DebugModel debugModel : debugModels) {
            Button button = new Button(this);
            button.setText(debugModel.showTitle);
            button.setBackgroundColor(debugModel.color);
            // The check runs at click time, so a runnable set after the page was built is still
            // used.
            button.setOnClickListener(v -> {
                if (debugModel.getRunnable() != null) {
                    debugModel.getRunnable().run();
                } else {
                    // Passes only the module's tag; the second page looks the module up again
                    // through the manager.
                    DebugToolSecondPageActivity.start(this, debugModel);
                }
            });
            list.addView(button);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }
}
