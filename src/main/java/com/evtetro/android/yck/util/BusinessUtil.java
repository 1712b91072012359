/*
 * Opens the launcher module's login page through LHRouter with isCrossApp set, and once a result
 * comes back calls onEvent with a null view, code -1 and null data, whatever the result code.
 */
package com.evtetro.android.yck.util;

import androidx.fragment.app.FragmentActivity;

import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.router.LHRouter;

public class BusinessUtil {
    public static void gotoLogin(FragmentActivity context,OnEvent onEvent){
        LHRouter.builder("launcher", "login")
                .query("isCrossApp", true)
                .startForResult(context,((resultCode, data) -> {
                    if(onEvent!=null){
                        onEvent.callback(null,-1,null);
                    }
                }));
    }
}
