// Stand-in for the ad SDK's (com.xm.ark) FunctionEntrance: its user feedback page (a text box; no server here).
package com.xm.ark.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class FunctionEntrance {

    public static void launchUserFeedBackActivity(Context context) {
        context.startActivity(new Intent(context, UserFeedbackActivity.class));
    }

    public static class UserFeedbackActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("意见反馈");
            EditText input = new EditText(this);
            input.setHint("请描述您遇到的问题");
            setContentView(input);
        }
    }
}
