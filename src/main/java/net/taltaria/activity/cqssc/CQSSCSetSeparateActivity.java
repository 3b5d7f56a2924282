/*
 * Lets the user pick how numbers for one lottery are separated, and saves that choice per lottery
 * id. The screen resolves the id and fills a spinner from a string array. It then restores the
 * saved spinner position and, for position 3, the saved custom character. Choosing position 3
 * shows a text field, and any other position hides and empties it. Pressing OK validates the
 * field, writes the position (and, for position 3, the character) to preferences, and closes with
 * RESULT_OK once the dialog button is pressed.
 */
package net.taltaria.activity.cqssc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.regex.Pattern;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;

/**
 * Android 重庆时时彩 设置分隔符 
 * */

public class CQSSCSetSeparateActivity extends LCBaseActivity {
    private Spinner sp_1;
    private EditText et_field1;// 自定义字段
    private Button bt_OK;
    /**
     * Lottery id used in the title and as the suffix of both preference keys, so each lottery
     * keeps its own separator.
     */
    private String lotid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_separate);
        super.setBackButton(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        et_field1 = (EditText) findViewById(R.id.et_field1);

        // The intent extra wins; the stored preference, defaulting to "kl8", is used only when the
        // extra is absent or empty.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("lotid")) {
            lotid = (String) getIntent().getExtras().get("lotid");
        }
        if (StringUtils.isEmpty(lotid)) {
            lotid = PreferencesUtils.getString(this, "PREFERENCE_SSC_LOTID", "kl8");
        }
        // Every "old" substring is removed, so an id ending in "old" shares its keys and title
        // with the id without it.
        lotid = lotid.replace("old", "");
        tv_title.setText("设置" + LotteryNumberUtils.getLotnameByLotid(lotid) + "分隔符");

        ArrayAdapter<String> adpter = new ArrayAdapter<String>(this, R.layout.spinner_showed_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }

            @Override
            public int getCount() {// 设置展开不显示自带的最后一项
                // Reporting one fewer item hides the last string of the array from the spinner and
                // its dropdown, so that entry can never be selected.
                return super.getCount() - 1;
            }
        };// 初始化

                adpter.setDropDownViewResource(R.layout.spinner_option_items);
        adpter.addAll(getResources().getStringArray(R.array.separate_titles));

        sp_1 = (Spinner) findViewById(R.id.sp_1);

        sp_1.setAdapter(adpter);

        // The saved position is read under the same per-lottery key that submitRemind writes.
        int separate = PreferencesUtils.getInt(this, "separate_" + lotid);
        sp_1.setSelection(separate);

        // Position 3 is the custom-separator entry, so the field is shown and filled with the
        // character saved for this lottery.
        if (sp_1.getSelectedItemPosition() == 3) {
            et_field1.setVisibility(View.VISIBLE);
            String zdy_separate = PreferencesUtils.getString(this, "separate_zdy_" + lotid);
            et_field1.setText(zdy_separate);
        }

        sp_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // Picking position 3 reloads the saved value, which discards any unsaved edit.
                // Leaving it clears the field so no stale text is validated later.
                if (arg2 == 3) {
                    String zdy_separate = PreferencesUtils.getString(CQSSCSetSeparateActivity.this, "separate_zdy_" + lotid);
                    et_field1.setText(zdy_separate);
                    et_field1.setHint("填写自定义分隔符");
                    et_field1.setVisibility(View.VISIBLE);
                } else {
                    et_field1.setVisibility(View.GONE);
                    et_field1.setText("");
                }


            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        bt_OK = (Button) findViewById(R.id.bt_OK);
        bt_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!checkfields()) {
                    return;
                }
                submitRemind();

            }
        });
    }

    // 检查全部字段
    private boolean checkfields() {
        // Only position 3 is checked; every other position passes. The trimmed text must be
        // exactly one character and not a digit: " ," trims to "," and passes, "ab" fails the
        // length check, and "7" fails the digit check.
        String field1_string = et_field1.getText().toString();

        if (sp_1.getSelectedItemPosition() == 3) {
            if (field1_string.trim().length() == 0) {
                LoginRegisterUtils.setErrorTips(et_field1, "不能为空");
                return false;
            }
            if (field1_string.trim().length() > 1) {
                LoginRegisterUtils.setErrorTips(et_field1, "不能大于1位");
                return false;
            }
            // "[0-9]*" also matches an empty string, but empty input was already rejected above,
            // so here it only rejects a single digit.
            Pattern pattern = Pattern.compile("[0-9]*");
            if (pattern.matcher(field1_string.trim()).matches()) {
                LoginRegisterUtils.setErrorTips(et_field1, "分隔符不能是数字");
                return false;
            }
        }

        return true;
    }

    // 提交
    private void submitRemind() {

        // The position is stored for every choice. The custom character is written only for
        // position 3, so an earlier custom value stays stored when another separator is chosen.
        PreferencesUtils.putInt(this, "separate_" + lotid, sp_1.getSelectedItemPosition());
        if (sp_1.getSelectedItemPosition() == 3) {
            PreferencesUtils.putString(this, "separate_zdy_" + lotid, et_field1.getText().toString().trim());
        }


        // Settings are already saved at this point. The result is set and the screen finished only
        // from the dialog button, so dismissing the dialog another way leaves this screen open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("保存成功").setMessage("");

        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent();

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        builder.show();

    }

}
