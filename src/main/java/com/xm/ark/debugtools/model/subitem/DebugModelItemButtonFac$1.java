package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

public class DebugModelItemButtonFac$1 extends DebugModelItemButtonFac.MISettingButton2 {
    public DebugModelItemButtonFac this$0;
    public final DebugModel val$debugModel;

    public DebugModelItemButtonFac$1(DebugModelItemButtonFac fac, String showTitle, DebugModel debugModel, DebugModel debugModel1) {
        super(showTitle, debugModel);
        this.val$debugModel = debugModel1;
    }

    @Override
    public void onClick(Context context) {
        DebugToolSecondPageActivity.start(context, val$debugModel);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
