/*
 * Shows a permissions screen whose storage row, camera row and two buttons all lead to the same
 * PermissionUtil.gotoPermission call. The back button closes the screen.
 */
package net.taltaria.activity.more;

import android.os.Bundle;
import android.view.View;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.utils.PermissionUtil;

public class PermissionActivity extends LCBaseActivity implements View.OnClickListener{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        setBackButton(this);
        findViewById(R.id.ll_storage).setOnClickListener(this);
        findViewById(R.id.ll_camera).setOnClickListener(this);
        findViewById(R.id.bt_permission1).setOnClickListener(this);
        findViewById(R.id.bt_permission2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // All four listeners registered in onCreate land in this branch, so which of them was
        // tapped does not change the call made.
        if(v.getId() == R.id.ll_storage||
           v.getId() == R.id.ll_camera||
           v.getId() == R.id.bt_permission1||
           v.getId() == R.id.bt_permission2
           ){
            PermissionUtil.gotoPermission(this);
        } else if(v.getId() == R.id.bt_back){
            this.finish();
        }
    }

}
